/*
 * Static helpers that clamp longs and ints into a pair of bounds or against a single bound, plus
 * builders for descending progressions and half-open ranges.
 */
package util.range;

import kotlin.ranges.IntProgression;

class f_2 extends e_2 {
    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        // Example: coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0; equal bounds
        // always return that bound.
        if (minimumValue <= maximumValue) {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
    }

    public static long d(long value, long maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    public static int c(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    public static long b(long value, long minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static int a(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static IntProgression downTo(int from, int to) {
        // Example: downTo(5, 2) yields 5, 4, 3, 2; a from below to gives an empty progression.
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static IntRange until(int from, int to) {
        // Subtracting one from Integer.MIN_VALUE would overflow, so that case returns the empty
        // range; otherwise until(0, 3) covers 0..2 and until(3, 3) is the empty 3..2.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.a() : new IntRange(from, to - 1);
    }
}
