/*
 * Copies an InputStream into an OutputStream in fixed-size chunks and drains a whole stream into a
 * byte array. readBytes collects into a ByteArrayOutputStream through copyTo$default, which
 * supplies the 8192-byte buffer, and copyTo loops until read returns -1.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class StreamsKt {
    public static final long copyTo(InputStream $this$copyTo, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter($this$copyTo, "$this$copyTo");
        Intrinsics.checkNotNullParameter(out, "out");

        byte[] buffer = new byte[bufferSize];
        // The running total is a long so that streams longer than Integer.MAX_VALUE bytes are
        // still counted.
        long bytesCopied = 0;
        for (int bytes = $this$copyTo.read(buffer); bytes >= 0; bytes = $this$copyTo.read(buffer)) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
        }
        return bytesCopied;
    }

    // Uses the default buffer size of 8192 when bit 2 of the mask is set.
    public static long copyTo$default(InputStream $this$copyTo, OutputStream out, int bufferSize, int mask, Object unused) throws IOException {
        return copyTo($this$copyTo, out, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    public static final byte[] readBytes(InputStream $this$readBytes) throws IOException {
        Intrinsics.checkNotNullParameter($this$readBytes, "$this$readBytes");
        // The starting capacity is the larger of 8192 and available(), so a stream reporting 20000
        // available bytes starts with a 20000-byte buffer instead of growing.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, $this$readBytes.available()));
        copyTo$default($this$readBytes, buffer, 0, 2, null);
        byte[] bytes = buffer.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
        return bytes;
    }
}
