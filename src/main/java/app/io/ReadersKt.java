/*
 * Copies a Reader into a Writer in fixed-size chunks and reads a whole Reader into a String.
 * readText writes into a StringWriter through copyTo$default, which picks the buffer size, and
 * copyTo keeps reading until the reader reports end of stream.
 */
package app.io;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;

public final class ReadersKt {
    public static final long copyTo(Reader $this$copyTo, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter($this$copyTo, "$this$copyTo");
        Intrinsics.checkNotNullParameter(out, "out");

        char[] buffer = new char[bufferSize];
        long charsCopied = 0;
        // read returns -1 at end of stream, which ends the loop; the count returned is the number
        // of chars copied.
        for (int chars = $this$copyTo.read(buffer); chars >= 0; chars = $this$copyTo.read(buffer)) {
            out.write(buffer, 0, chars);
            charsCopied += chars;
        }
        return charsCopied;
    }

    // Uses the default buffer size of 8192 when bit 2 of the mask is set.
    public static long copyTo$default(Reader $this$copyTo, Writer out, int bufferSize, int mask, Object unused) throws IOException {
        return copyTo($this$copyTo, out, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    public static final String readText(Reader $this$readText) throws IOException {
        Intrinsics.checkNotNullParameter($this$readText, "$this$readText");
        StringWriter buffer = new StringWriter();
        // Mask 2 selects the 8192 default, so the 0 passed as bufferSize is ignored.
        copyTo$default($this$readText, buffer, 0, 2, null);
        String text = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }
}
