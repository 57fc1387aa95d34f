/*
 * Encodes text into an Aztec symbol with ZXing's Encoder and scales it into a BitMatrix at least
 * as large as requested. The encode overloads read charset, error-correction percentage and layer
 * count from optional hints, falling back to defaults. encodeAztec rejects any format other than
 * AZTEC, converts the text to bytes and passes the resulting symbol to renderMatrix. renderMatrix
 * enlarges each module into a square block and centres the result.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  /**
   * Used when no CHARACTER_SET hint is given; String.getBytes replaces characters this charset
   * cannot map.
   */
  private static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

  private static BitMatrix encodeAztec(String contents, BarcodeFormat format,
                                       int width, int height, Charset charset,
                                       int eccPercent, int layers) {

    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    AztecCode aztecCode = Encoder.encode(contents.getBytes(charset),
            eccPercent,
            layers);
    return renderMatrix(aztecCode, width, height);
  }


  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    final BitMatrix input = code.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Largest whole scale that fits both axes. Example: a 15x15 symbol in a 100x80 request gives
    // min(6, 5) = 5, a 75x75 image, left padding 12 and top padding 2. A request smaller than the
    // symbol yields the symbol's own size, scale 1 and no padding.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

    // Padding centres the scaled code within the requested dimensions.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) {

    Charset charset = DEFAULT_CHARSET;
    // Defaults are 33 percent error correction and 0 layers; a layer value of 0 lets Encoder
    // choose the symbol size.
    int eccPercent = 33;
    int layers = 0;

    if (hints != null) {
      // Hint values are read through toString, so an Integer or a numeric String both work; a
      // non-numeric value throws NumberFormatException and an unknown charset name makes
      // Charset.forName throw.
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }

    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }
}
