package util.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    /**
     * Shared empty instance, built with start 1 above end 0; Companion.a and k both return it.
     */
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
        return d() > e();
    }

    @Override
    public boolean equals(Object other) {
        // Any two empty ranges are equal whatever their bounds, so hashCode gives every empty
        // range -1.
        return (other instanceof IntRange) && ((isEmpty() && ((IntRange) other).isEmpty()) || (d() == ((IntRange) other).d() && e() == ((IntRange) other).e()));
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: d() 2 and e() 5 give 67; large values wrap silently in int arithmetic.
        return (d() * 31) + e();
    }

    public Integer n() {
        return e();
    }

    public Integer o() {
        return d();
    }

    @Override
    public String toString() {
        return d() + ".." + e();
    }

    public static final IntRange k() {
        return EMPTY;
    }
}
