/*
 * Renders text as a barcode bitmap through ZXing's MultiFormatWriter. It returns null when the
 * text is null or when the writer rejects the input with IllegalArgumentException. A character-set
 * hint is attached only when charsetFor finds a character above 255, and the resulting bit matrix
 * is copied row by row into an ARGB pixel array that fills a new bitmap.
 */
package app.util;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeBitmapKt {
    /**
     * WriterException from the writer is not caught and reaches the caller. The bitmap takes the
     * matrix's own width and height, which the writer decides from imgWidth and imgHeight.
     */
    public static final Bitmap encodeToBitmap(String contents, BarcodeFormat format, int imgWidth, int imgHeight) throws WriterException {
        EnumMap hints;
        Intrinsics.checkNotNullParameter(format, "format");
        if (contents == null) {
            return null;
        }
        String charset = charsetFor(contents);
        // Passing null hints leaves the choice of encoding to the writer.
        if (charset != null) {
            hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        } else {
            hints = null;
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            matrix = writer.encode(contents, format, imgWidth, imgHeight, hints);
            Intrinsics.checkNotNullExpressionValue(matrix, "writer.encode(contents, …gWidth, imgHeight, hints)");
        } catch (IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are stored row by row: module (x, y) goes to index y * width + x. For example, x
        // = 3 on row 2 of a 10-wide matrix lands at 23.
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        // Both loops test their bound only after a step, so these guards keep a zero-size matrix
        // from calling get(0, 0).
        if (height > 0) {
            int y = 0;
            while (true) {
                int nextY = y + 1;
                int offset = y * width;
                if (width > 0) {
                    int x = 0;
                    while (true) {
                        int nextX = x + 1;
                        // Set modules are drawn opaque black, the rest white
                        pixels[offset + x] = matrix.get(x, y) ? ViewCompat.MEASURED_STATE_MASK : -1;
                        if (nextX >= width) {
                            break;
                        }
                        x = nextX;
                    }
                }
                if (nextY >= height) {
                    break;
                }
                y = nextY;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // UTF-8 is only requested when a character lies outside ISO-8859-1
    private static final String charsetFor(CharSequence text) {
        int length = text.length();
        int i = 0;
        while (i < length) {
            char charAt = text.charAt(i);
            i++;
            if (charAt > 255) {
                return "UTF-8";
            }
        }
        return null;
    }
}
