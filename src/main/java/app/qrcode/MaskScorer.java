/*
 * Computes penalty scores for a masked matrix under four rules: runs of equal cells, uniform 2x2
 * blocks, 1011101 sequences beside light cells, and dark-light imbalance. Each scorer reads the
 * backing array directly and treats 1 as dark. getDataMaskBit separately reports whether a mask
 * pattern's condition holds at a cell.
 */
package app.qrcode;

/**
 * 掩码模式评分器。
 */
final class MaskScorer {

  /**
   * 规则1：行与列中连续相同模块的罚分之和。
   *
   * @param matrix 掩码后的QR矩阵。
   * @return 规则1的罚分。
   */
  static int calculateScore(ByteMatrix matrix) {
    return scoreRuns(matrix, true) + scoreRuns(matrix, false);
  }

  /**
   * 按行或按列统计：连续五个及以上相同模块得分3，再加超出五个的部分。
   */
  private static int scoreRuns(ByteMatrix matrix, boolean rows) {
    int firstDim = rows ? matrix.getHeight() : matrix.getWidth();
    int secondDim = rows ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int score = 0;
    for (int i = 0; i < firstDim; i++) {
      int runX = 0;
      // Because runX starts at 0, the first cell of each line always yields a run of 1, whatever
      // bitsX holds.
      byte bitsX = -1;
      for (int j = 0; j < secondDim; j++) {
        byte bit = rows ? array[i][j] : array[j][i];
        if (bit == bitsX) {
          runX++;
        } else {
          // A run of 7 scores 3 + (7 - 5) = 5; a run of 4 scores nothing.
          if (runX >= 5) {
            score += 3;
            score += runX - 5;
          }
          bitsX = bit;
          runX = 1;
        }
      }
      // The final run of a line is only closed here, after the inner loop ends.
      if (runX >= 5) {
        score += 3;
        score += runX - 5;
      }
    }
    return score;
  }

  /**
   * 规则2：每个2x2相同块得分3。N2 = 3。
   */
  static int scoreBlocks(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int score = 0;
    // Windows overlap and stop one short of each edge so that x + 1 and y + 1 stay in bounds; a
    // uniform 3x3 area holds four windows and scores 12.
    for (int y = 0; y < height - 1; y++) {
      for (int x = 0; x < width - 1; x++) {
        int value = array[y][x];
        boolean blocksSame = value == array[y][x + 1]
            && value == array[y + 1][x]
            && value == array[y + 1][x + 1];
        if (blocksSame) {
          score++;
        }
      }
    }
    return score * 3;
  }

  /**
   * 规则3：每个类定位图案得分40。N3 = 40。
   */
  static int scoreFinderPatterns(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int score = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] rowArray = array[y];
        // The x + 6 bound is tested first, so the pattern reads never overrun. The light check
        // clamps to the row, so a pattern at an edge with no room beyond it counts as bordered by
        // light cells.
        if (x + 6 < width
            && rowArray[x] == 1
            && rowArray[x + 1] == 0
            && rowArray[x + 2] == 1
            && rowArray[x + 3] == 1
            && rowArray[x + 4] == 1
            && rowArray[x + 5] == 0
            && rowArray[x + 6] == 1
            && (isWhiteRun(rowArray, x - 4, x)
                || isWhiteRun(rowArray, x + 7, x + 11))) {
          score++;
        }
        if (y + 6 < height
            && array[y][x] == 1
            && array[y + 1][x] == 0
            && array[y + 2][x] == 1
            && array[y + 3][x] == 1
            && array[y + 4][x] == 1
            && array[y + 5][x] == 0
            && array[y + 6][x] == 1
            && (isWhiteColumnRun(array, x, y - 4, y)
                || isWhiteColumnRun(array, x, y + 7, y + 11))) {
          score++;
        }
      }
    }
    return score * 40;
  }

  /**
   * 规则4：模块平衡评分。黑白差N4 = 10。
   */
  static int scoreBalance(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int darkCells = 0;
    for (int y = 0; y < height; y++) {
      byte[] rowArray = array[y];
      for (int x = 0; x < width; x++) {
        if (rowArray[x] == 1) {
          darkCells++;
        }
      }
    }
    int totalCells = matrix.getHeight() * matrix.getWidth();
    int delta = Math.abs(darkCells * 2 - totalCells);
    // Integer division floors the ratio: for 441 cells with 260 dark, delta is 79, 790 / 441 is 1,
    // and the score is 10; each further five percent from half adds 10. With zero cells, this
    // throws ArithmeticException.
    return delta * 10 / totalCells * 10;
  }

  /**
   * 获取数据掩码位值，基于掩码模式和位位置。
   *
   * @param maskPattern 数据掩码使用的掩码模式，0-7之间。
   * @param x           数据位列位置。
   * @param y           数据位行位置。
   * @return 掩码条件成立时返回 true。
   */
  static boolean getDataMaskBit(int maskPattern, int x, int y) {
    int rawResult;
    switch (maskPattern) {
      case 0:
        rawResult = (y + x) & 1;
        break;
      case 1:
        rawResult = y & 1;
        break;
      case 2:
        rawResult = x % 3;
        break;
      case 3:
        rawResult = (y + x) % 3;
        break;
      case 4:
        rawResult = (y / 2 + x / 3) & 1;
        break;
      case 5:
        int temp = y * x;
        rawResult = (temp % 3) + (temp & 1);
        break;
      case 6:
        temp = y * x;
        rawResult = ((temp % 3) + (temp & 1)) & 1;
        break;
      case 7:
        rawResult = ((y * x % 3) + ((y + x) & 1)) & 1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    // For pattern 0 at x = 1, y = 2, the sum 3 is odd, so the result is false; for nonnegative
    // coordinates, pattern 5 holds only when x * y is a multiple of 6.
    return rawResult == 0;
  }

  /**
   * 检查一维数组范围内是否没有值为1的元素。
   * 允许负索引和越界索引。
   */
  private static boolean isWhiteRun(byte[] array, int from, int to) {
    // Clamping lets callers pass ranges such as x - 4 at the left edge; a range emptied by
    // clamping returns true.
    from = Math.max(from, 0);
    to = Math.min(to, array.length);
    for (int i = from; i < to; i++) {
      if (array[i] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * 检查二维数组某列范围内是否没有值为1的元素。
   * 允许负索引和越界索引。
   */
  private static boolean isWhiteColumnRun(byte[][] array, int x, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, array.length);
    for (int i = from; i < to; i++) {
      if (array[i][x] == 1) {
        return false;
      }
    }
    return true;
  }
}
