package encoder;

import com.google.zxing.common.BitArray;

abstract class Token {

  static final Token EMPTY = new ValueToken(null, 0, 0);

  private final Token previous;

  Token(Token previous) {
    this.previous = previous;
  }

  final Token previous() {
    return previous;
  }

  final Token add(int value, int bitCount) {
    return new ValueToken(this, value, bitCount);
  }

  final Token addBinaryShift(int start, int byteCount) {
    return new BinaryShiftToken(this, start, byteCount);
  }

  abstract void writeTo(BitArray bitArray, byte[] input);
}
