package encoder;

import com.google.zxing.common.BitArray;

/**
 * Writes input[start] to input[start + byteCount - 1] as a binary shift: the shift code and its
 * length, then each byte in 8 bits.
 */
final class BinaryShiftToken extends Token {

  private final short start;
  private final short byteCount;

  BinaryShiftToken(Token previous, int start, int byteCount) {
    super(previous);
    this.start = (short) start;
    this.byteCount = (short) byteCount;
  }

  @Override
  void writeTo(BitArray bitArray, byte[] input) {
    for (int i = 0; i < byteCount; i++) {
      // A header comes before the first byte, and again before byte 31 when there are at most 62.
      if (i == 0 || (i == 31 && byteCount <= 62)) {
        bitArray.appendBits(31, 5);
        if (byteCount > 62) {
          bitArray.appendBits(byteCount - 31, 16);
        } else if (i == 0) {
          bitArray.appendBits(Math.min(byteCount, 31), 5);
        } else {
          bitArray.appendBits(byteCount - 31, 5);
        }
      }
      bitArray.appendBits(input[start + i], 8);
    }
  }
}
