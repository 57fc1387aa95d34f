/*
 * Immutable candidate in the encoder's search, holding the tail of a token chain, the current
 * mode, the open binary-shift run length and the bit cost. Each transition returns a new state, so
 * HighLevelEncoder can branch many candidates from one, prune them with dominates and write the
 * cheapest with toBitArray.
 */
package encoder;

import java.util.LinkedList;
import com.google.zxing.common.BitArray;

final class EncoderState {

  static final EncoderState INITIAL =
      new EncoderState(Token.EMPTY, HighLevelEncoder.MODE_UPPER, 0, 0);

  private final Token token;
  private final int mode;
  private final int shiftLength;
  private final int cost;

  private EncoderState(Token token, int mode, int shiftLength, int cost) {
    this.token = token;
    this.mode = mode;
    this.shiftLength = shiftLength;
    this.cost = cost;
  }

  /**
   * Punct or digit mode first latches to upper, paying that latch's bit length. The byte's cost
   * then depends on the run length: 18 bits at 0 or 31, 9 at 62, 8 otherwise.
   */
  EncoderState addBinaryChar(int index) {
    Token token = this.token;
    int mode = this.mode;
    int cost = this.cost;
    if (mode == HighLevelEncoder.MODE_PUNCT || mode == HighLevelEncoder.MODE_DIGIT) {
      int latch = HighLevelEncoder.MODE_SWITCH_COSTS[mode][HighLevelEncoder.MODE_UPPER];
      token = token.add(latch & 0xffff, latch >> 16);
      mode = HighLevelEncoder.MODE_UPPER;
      cost += latch >> 16;
    }

    int extraBitCount = 0;
    switch (shiftLength) {
      case 0:
        extraBitCount = 18;
        break;
      case 31:
        extraBitCount = 18;
        break;
      case 62:
        extraBitCount = 9;
        break;
      default:
        extraBitCount = 8;
    }

    EncoderState state =
        new EncoderState(token, mode, shiftLength + 1, cost + extraBitCount);
    // Reaching 2078 closes the run at the next index, so a following byte opens a new one.
    if (state.shiftLength == 2078) {
      state = state.endBinaryShift(index + 1);
    }
    return state;
  }

  /**
   * Writes the open run as one binary-shift token over the bytes just before index, e.g. length 3
   * ended at 10 covers bytes 7 to 9; cost is unchanged because addBinaryChar already paid it.
   */
  EncoderState endBinaryShift(int index) {
    if (shiftLength == 0) {
      return this;
    }
    Token token = this.token.addBinaryShift(index - shiftLength, shiftLength);
    return new EncoderState(token, mode, 0, this.cost);
  }

  int getShiftLength() {
    return shiftLength;
  }

  int getCost() {
    return cost;
  }

  int getMode() {
    return mode;
  }

  /**
   * After paying to latch into other's mode, this state must cost no more than other; 10 extra
   * bits count when other has an open run and this has none or a longer one.
   */
  boolean dominates(EncoderState other) {
    int shiftCost = cost + (HighLevelEncoder.MODE_SWITCH_COSTS[mode][other.mode] >> 16);
    if (other.shiftLength > 0 && (shiftLength == 0 || shiftLength > other.shiftLength)) {
      shiftCost += 10;
    }
    return shiftCost <= other.cost;
  }

  EncoderState latchTo(int mode, int value) {
    int cost = this.cost;
    Token token = this.token;
    if (mode != this.mode) {
      int latch = HighLevelEncoder.MODE_SWITCH_COSTS[this.mode][mode];
      token = token.add(latch & 0xffff, latch >> 16);
      cost += latch >> 16;
    }
    // Digit-mode codes are 4 bits and all others 5; the latch code is written only when the mode
    // actually changes.
    int latchModeBitCount = mode == HighLevelEncoder.MODE_DIGIT ? 4 : 5;
    token = token.add(value, latchModeBitCount);
    return new EncoderState(token, mode, 0, cost + latchModeBitCount);
  }

  EncoderState shiftTo(int mode, int value) {
    int cost = this.cost;
    Token token = this.token;
    // The shift code's width follows the current mode, and the returned state keeps that mode for
    // the next character.
    int thisModeBitCount = this.mode == HighLevelEncoder.MODE_DIGIT ? 4 : 5;
    token = token.add(HighLevelEncoder.SHIFT_TABLE[this.mode][mode], thisModeBitCount);
    token = token.add(value, 5);
    return new EncoderState(token, this.mode, 0, cost + thisModeBitCount + 5);
  }

  BitArray toBitArray(byte[] input) {
    // previous() links newest to oldest, so addFirst reverses the chain before the tokens write
    // their bits.
    Token token = endBinaryShift(input.length).token;
    LinkedList<Token> symbols = new LinkedList<>();
    while (token != null) {
      symbols.addFirst(token);
      token = token.previous();
    }
    BitArray bitArray = new BitArray();
    for (Token symbol : symbols) {
      symbol.writeTo(bitArray, input);
    }

    return bitArray;
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d",
        HighLevelEncoder.MODE_NAMES[mode], cost, shiftLength);
  }

}
