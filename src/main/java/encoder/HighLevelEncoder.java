/*
 * Searches for a low-cost bit encoding of a byte array. encode walks the input once, expanding
 * every surviving EncoderState through stepChar or, for a carriage return plus line feed or '.',
 * ',' or ':' followed by a space, through stepShift; after each step prune drops dominated states.
 * The cheapest final state becomes the BitArray. charCodes, MODE_SWITCH_COSTS and SHIFT_TABLE set
 * which characters each mode holds and what switching costs.
 */
package encoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import com.google.zxing.common.BitArray;

public final class HighLevelEncoder {

  static final String[] MODE_NAMES = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

  static final int MODE_UPPER = 0;
  static final int MODE_LOWER = 1;
  static final int MODE_DIGIT = 2;
  static final int MODE_MIXED = 3;
  static final int MODE_PUNCT = 4;

  // Latch codes between modes: the low 16 bits hold the code, the high bits its bit length.
  static final int[][] MODE_SWITCH_COSTS = {
      {0, 327708, 327710, 327709, 656318},
      {590318, 0, 327710, 327709, 656318},
      {262158, 590300, 0, 590301, 932798},
      {327709, 327708, 656318, 0, 327710},
      {327711, 656380, 656382, 656381, 0},
  };

  /**
   * charCodes[mode][byte] is the character's code in that mode, or 0 if the mode cannot hold it;
   * e.g. 'C' in upper mode is 'C' - 'A' + 2 = 4, and space is 1 in upper, lower and digit.
   */
  private static final int[][] charCodes;
  static {
    charCodes = new int[5][256];
    charCodes[MODE_UPPER][' '] = 1;
    for (int c = 'A'; c <= 'Z'; c++) {
      charCodes[MODE_UPPER][c] = c - 'A' + 2;
    }
    charCodes[MODE_LOWER][' '] = 1;
    for (int c = 'a'; c <= 'z'; c++) {
      charCodes[MODE_LOWER][c] = c - 'a' + 2;
    }
    charCodes[MODE_DIGIT][' '] = 1;
    for (int c = '0'; c <= '9'; c++) {
      charCodes[MODE_DIGIT][c] = c - '0' + 2;
    }
    charCodes[MODE_DIGIT][','] = 12;
    charCodes[MODE_DIGIT]['.'] = 13;
    int[] mixedTable = {
        0, ' ', 1, 2, 3, 4, 5, 6, 7, '\b', '\t', '\n',
        11, '\f', '\r', 27, 28, 29, 30, 31, '@', '\\',
        '^', '_', '`', '|', '~', 127,
    };
    for (int i = 0; i < mixedTable.length; i++) {
      charCodes[MODE_MIXED][mixedTable[i]] = i;
    }
    int[] punctTable = {
        0, '\r', 0, 0, 0, 0, '!', '\'', '#', '$', '%', '&', '\'',
        '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<',
        '=', '>', '?', '[', ']', '{', '}',
    };
    // Zero slots are skipped, so punct indices 2 to 5 stay empty here and are reached only as the
    // pair codes that stepShift passes in.
    for (int i = 0; i < punctTable.length; i++) {
      if (punctTable[i] > 0) {
        charCodes[MODE_PUNCT][punctTable[i]] = i;
      }
    }
  }

  // Shift codes between modes; -1 where no shift is possible.
  static final int[][] SHIFT_TABLE;
  static {
    SHIFT_TABLE = new int[6][6];
    for (int[] table : SHIFT_TABLE) {
      Arrays.fill(table, -1);
    }
    SHIFT_TABLE[MODE_UPPER][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_LOWER][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_LOWER][MODE_UPPER] = 28;
    SHIFT_TABLE[MODE_MIXED][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_DIGIT][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_DIGIT][MODE_UPPER] = 15;
  }

  private final byte[] input;

  public HighLevelEncoder(byte[] input) {
    this.input = input;
  }

  /**
   * Keeps a state only if no kept state dominates it, and drops kept states it dominates. As
   * dominates accepts equal cost, of two identical states the earlier one survives.
   */
  private static Collection<EncoderState> prune(Iterable<EncoderState> states) {
    List<EncoderState> stateList = new LinkedList<>();

    for (EncoderState state : states) {
      boolean stateDominatesOthers = true;
      Iterator<EncoderState> stateListIterator = stateList.iterator();
      while (stateListIterator.hasNext()) {
        EncoderState oldState = stateListIterator.next();
        if (oldState.dominates(state)) {
          stateDominatesOthers = false;
          break;
        }
        if (state.dominates(oldState)) {
          stateListIterator.remove();
        }
      }
      if (stateDominatesOthers) {
        stateList.add(state);
      }
    }
    return stateList;
  }

  /**
   * Builds every next state for one byte, masked to 0 to 255 to index charCodes. Each mode holding
   * the byte gets a latch edge and, where SHIFT_TABLE allows, a shift edge, both after closing any
   * open run once. If the current mode already holds the byte, only latches to that mode or to
   * digit are tried, with no shifts. A binary edge is added when a run is open or the current mode
   * lacks the byte. Example: 'a' in upper mode latches to lower with code 2, has no upper-to-lower
   * shift, and also gets a binary edge.
   */
  private void addCharEdges(EncoderState state, int index, Collection<EncoderState> result) {
    char ch = (char) (input[index] & 0xff);
    int charInCurrentTable = charCodes[state.getMode()][ch];
    boolean isUpperCaseOrWhiteSpace = charInCurrentTable > 0;
    EncoderState start = null;
    for (int mode = 0; mode <= 4; ++mode) {
      int charInMode = charCodes[mode][ch];
      if (charInMode > 0) {
        if (start == null) {
          start = state.endBinaryShift(index);
        }
        if (!isUpperCaseOrWhiteSpace || mode == state.getMode() || mode == MODE_DIGIT) {
          result.add(start.latchTo(mode, charInMode));
        }
        if (!isUpperCaseOrWhiteSpace && SHIFT_TABLE[state.getMode()][mode] >= 0) {
          result.add(start.shiftTo(mode, charInMode));
        }
      }
    }
    if (state.getShiftLength() > 0 || charCodes[state.getMode()][ch] == 0) {
      result.add(state.addBinaryChar(index));
    }
  }

  /**
   * Pair code ch is 2 to 5: latch to punct with code ch, or shift there unless already in punct.
   * For '. ' and ', ' (3 and 4) a digit path is added too: 16 - ch gives 13 or 12, the digit codes
   * of '.' and ',', then 1, the digit space; the second latchTo adds no switch. An open run can
   * instead take both bytes as binary.
   */
  private static void addShiftEdges(EncoderState state, int index, int ch,
                                    Collection<EncoderState> result) {
    EncoderState start = state.endBinaryShift(index);

    result.add(start.latchTo(MODE_PUNCT, ch));
    if (state.getMode() != MODE_PUNCT) {
      result.add(start.shiftTo(MODE_PUNCT, ch));
    }

    if (ch == 3 || ch == 4) {
      result.add(start.
          latchTo(MODE_DIGIT, 16 - ch).
          latchTo(MODE_DIGIT, 1));
    }
    if (state.getShiftLength() > 0) {
      result.add(state.addBinaryChar(index).addBinaryChar(index + 1));
    }
  }

  private Collection<EncoderState> stepChar(Iterable<EncoderState> states, int index) {
    Collection<EncoderState> result = new LinkedList<>();
    for (EncoderState state : states) {
      addCharEdges(state, index, result);
    }
    return prune(result);
  }

  private static Collection<EncoderState> stepShift(Iterable<EncoderState> states, int index,
                                                    int ch) {
    Collection<EncoderState> result = new LinkedList<>();
    for (EncoderState state : states) {
      addShiftEdges(state, index, ch, result);
    }
    return prune(result);
  }

  public BitArray encode() {
    Collection<EncoderState> states = Collections.singletonList(EncoderState.INITIAL);
    for (int index = 0; index < input.length; index++) {
      // A missing next byte reads as 0, so the last byte never starts a pair.
      int nextChar = index + 1 < input.length ? input[index + 1] : 0;
      int shiftFound = 0;
      switch (input[index]) {
        case '\r':
          shiftFound = (nextChar == '\n' ? 2 : 0);
          break;
        case '.':
          shiftFound = (nextChar == ' ' ? 3 : 0);
          break;
        case ',':
          shiftFound = (nextChar == ' ' ? 4 : 0);
          break;
        case ':':
          shiftFound = (nextChar == ' ' ? 5 : 0);
          break;
      }
      if (shiftFound > 0) {
        states = stepShift(states, index, shiftFound);
        // stepShift consumed both bytes of the pair, so the loop skips the second.
        index++;
      } else {
        states = stepChar(states, index);
      }
    }

    // Picks the lowest cost; an empty input skips the loop and converts INITIAL itself.
    return Collections.min(states, new Comparator<EncoderState>() {
      @Override
      public int compare(EncoderState a, EncoderState b) {
        return a.getCost() - b.getCost();
      }
    }).toBitArray(input);
  }
}
