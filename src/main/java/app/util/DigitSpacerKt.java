package app.util;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class DigitSpacerKt {
    public static final String splitDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Every character must be a digit; any other character makes parseInt throw
        // NumberFormatException.
        Collection digits = new ArrayList(text.length());
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            Integer digit = Integer.valueOf(Integer.parseInt(String.valueOf(charAt)));
            digits.add(digit);
        }
        // Joins the digits with single spaces, so "123" becomes "1 2 3" and "" becomes "".
        return kotlin.collections.e_2.m(kotlin.collections.k_2.y(digits), " ", null, null, 0, null, null, 62, null);
    }
}
