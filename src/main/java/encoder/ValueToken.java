/*
 * Holds one fixed-width value in the encoder's token chain, narrowed to short; writeTo appends it
 * with bitCount bits, and toString prints those bits zero-padded, e.g. value 5 in 5 bits gives
 * <00101>.
 */
package encoder;

import com.google.zxing.common.BitArray;

final class ValueToken extends Token {

  private final short value;
  private final short bitCount;

  ValueToken(Token previous, int value, int bitCount) {
    super(previous);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  void writeTo(BitArray bitArray, byte[] input) {
    bitArray.appendBits(value, bitCount);
  }

  @Override
  public String toString() {
    int value = this.value & ((1 << bitCount) - 1);
    value |= 1 << bitCount;
    return '<' + Integer.toBinaryString(value | (1 << bitCount)).substring(1) + '>';
  }

}
