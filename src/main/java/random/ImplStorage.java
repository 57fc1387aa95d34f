/*
 * Gives each thread its own Random, created lazily on that thread's first get.
 */
package random;

import java.util.Random;

final class ImplStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
