/*
 * Gives RandomBase its delegate by fetching it from implStorage on every call. If
 * implStorage.get() returns null, the non-null check throws.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class StorageRandom extends RandomBase {

    private final ImplStorage implStorage = new ImplStorage();

    @Override // random.RandomBase
    public Random getDelegate() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
