/*
 * Renders text as a QR code bit matrix: encode validates its arguments and reads the
 * error-correction and margin hints, ZXing's Encoder builds the module grid, and renderMatrix
 * scales that grid by a whole-number factor and centres it in the requested size, enlarging the
 * size when it is too small.
 */
package qrcode.write;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * This object renders a QR Code as a {@link BitMatrix}.
 */
public final class QrCodeWriter implements Writer {

    /**
     * Each set module becomes a multiple-by-multiple square of set pixels. Example: a 21x21 grid
     * with quiet zone 4 in 100x100 gives qrWidth 29, multiple min(100/29, 100/29) = 3, and
     * leftPadding (100 - 63) / 2 = 18.
     */
    private static BitMatrix renderMatrix(QRCode qrCode, int dstWidth, int dstHeight, int quietZone) {
        ByteMatrix input = qrCode.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }

        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        // The output is never smaller than the code plus its quiet zone on both sides; requesting
        // 0x0 gives exactly qrWidth by qrHeight with multiple 1.
        dstWidth = Math.max(dstWidth, qrWidth);
        dstHeight = Math.max(dstHeight, qrHeight);

        int multiple = Math.min(dstWidth / qrWidth, dstHeight / qrHeight);

        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions.
        int leftPadding = (dstWidth - (inputWidth * multiple)) / 2;
        // Padding is measured from the grid without its quiet zone, so all leftover pixels, quiet
        // zone included, are split evenly around the code, with any odd pixel going to the right
        // or bottom.
        int topPadding = (dstHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(dstWidth, dstHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Contents is dereferenced here, so null fails with a NullPointerException before the
        // other checks.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // Defaults are level L and a four-module quiet zone; hint values go through toString, so
        // an enum constant or its name, and an Integer or a numeric string, are all accepted.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        return renderMatrix(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, quietZone);
    }

}
