/*
 * Steps through integers from first toward last by step, including last, and marks itself empty at
 * construction when the order of the bounds contradicts the sign of step.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private boolean hasNext;
    private final int step;
    private int next;
    private final int e;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.e = last;
        boolean notEmpty = true;
        if (this.step > 0) {
            if (first > last) {
                notEmpty = false;
            }
        } else if (first < last) {
            notEmpty = false;
        }
        this.hasNext = notEmpty;
        this.next = (notEmpty ? first : last);
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int i = next;
        // The end test relies on next landing exactly on e: for 1 to 7 with step 3 it yields 1, 4,
        // 7 and then stops.
        if (i == this.e) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            next += this.step;
        }
        return i;
    }
}
