/*
 * Adapts a java.util.Random delegate to Kotlin's Random. nextBits keeps the top bitCount bits of a
 * single delegate int.
 */
package random;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public abstract class RandomBase extends Random {
    public abstract java.util.Random getDelegate();

    @Override
    public int nextBits(int bitCount) {
        return RandomKt.takeUpperBits(getDelegate().nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return getDelegate().nextInt();
    }
}
