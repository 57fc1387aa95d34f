/*
 * Closed integer range with step 1 built on IntProgression, with one shared empty instance (1..0)
 * reachable through k() or Companion.a(). All empty ranges compare equal and hash to -1, while
 * non-empty ones compare by first and last.
 */
package util.range;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    private static final IntRange EMPTY = new IntRange(1, 0);
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange a() {
            return IntRange.k();
        }
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        // Example: 5..3 equals 1..0 because both are empty, but 1..3 does not equal an
        // IntProgression 1..3 that is not an IntRange.
        return (other instanceof IntRange) && ((isEmpty() && ((IntRange) other).isEmpty()) || (getFirst() == ((IntRange) other).getFirst() && getLast() == ((IntRange) other).getLast()));
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: getFirst() 2 and getLast() 5 give 67; large values wrap silently in int arithmetic.
        return (getFirst() * 31) + getLast();
    }

    public Integer n() {
        return getLast();
    }

    public Integer o() {
        return getFirst();
    }

    @Override
    public String toString() {
        // Empty ranges print their bounds too, so k() shows "1..0".
        return getFirst() + ".." + getLast();
    }

    public static final IntRange k() {
        return EMPTY;
    }
}
