/*
 * Checks that CompareVersions.str1BiggerStr2 compares dotted parts as numbers: 1.10 beats 1.9, but
 * 2.1 does not beat 2.1.0, and 1.0 does not beat 1.0.1.
 */
package com.daltetra.mcmsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompareVersionsTest {

    @Test
    public void comparesPartsAsNumbers() {
        assertTrue(CompareVersions.str1BiggerStr2("1.10", "1.9"));
        assertFalse(CompareVersions.str1BiggerStr2("2.1", "2.1.0"));
        assertFalse(CompareVersions.str1BiggerStr2("1.0", "1.0.1"));
    }
}
