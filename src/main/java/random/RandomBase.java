package random;

import kotlin.random.Random;

/**
 * Adapts a java.util.Random to the Kotlin Random API by forwarding calls to the delegate.
 */
public abstract class RandomBase extends Random {
    public abstract java.util.Random getDelegate();

    @Override
    public int nextInt() {
        return getDelegate().nextInt();
    }
}
