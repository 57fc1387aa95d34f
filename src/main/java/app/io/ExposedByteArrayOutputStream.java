/*
 * Gives callers the stream's internal buffer array itself; only its first size() bytes hold
 * written data, the rest is spare capacity.
 */
package app.io;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    public final byte[] getBuf() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }
}
