/*
 * Answers whether the first dotted version is strictly newer than the second, comparing parts left
 * to right as numbers.
 */
package com.daltetra.mcmsdk.utils;

/**
 * Compares dotted version strings part by part as numbers; a missing or non-numeric part counts
 * as 0, so "2.1" equals "2.1.0".
 */
public class CompareVersions {

    public static boolean str1BiggerStr2(String str1, String str2) {
        // A null version has no parts, so every position reads as 0; for example, null compared
        // with "0.0" is not bigger.
        String[] parts1 = str1 == null ? new String[0] : str1.trim().split("\\.");
        String[] parts2 = str2 == null ? new String[0] : str2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long part1 = i < parts1.length ? toNumber(parts1[i]) : 0;
            long part2 = i < parts2.length ? toNumber(parts2[i]) : 0;
            // The first differing part decides: "2.10" against "2.9" compares 10 with 9 and
            // returns true, although plain string order would say the opposite.
            if (part1 != part2) {
                return part1 > part2;
            }
        }
        // Equal versions, such as "2.1" and "2.1.0", return false.
        return false;
    }

    private static long toNumber(String part) {
        try {
            // A part such as "3-beta" fails to parse and counts as 0.
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
