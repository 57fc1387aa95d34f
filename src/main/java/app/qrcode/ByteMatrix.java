/*
 * Stores a grid of byte cells row by row, with get and set taking (x, y) but indexing data[y][x].
 * It can fill every cell with one value and print the grid, showing 1 and 0 as digits and any
 * other value as blank.
 */
package app.qrcode;

/**
 * QR码矩阵包装类。
 */
public final class ByteMatrix {
  private final byte[][] data;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    this.data = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public void fill(byte value) {
    for (int y = 0; y < this.height; y++) {
      for (int x = 0; x < this.width; x++) {
        data[y][x] = value;
      }
    }
  }

  public byte get(int x, int y) {
    return data[y][x];
  }

  /**
   * Returns the live backing array, not a copy, so writes through it change this matrix;
   * MaskScorer reads it directly.
   */
  public byte[][] getArray() {
    return this.data;
  }

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }

  public void set(int x, int y, int value) {
    // The cast keeps the low 8 bits, so set(x, y, 257) stores 1.
    data[y][x] = (byte) value;
  }

  public void setBoolean(int x, int y, boolean value) {
    data[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
    for (int y = 0; y < this.height; y++) {
      byte[] bytesY = this.data[y];
      for (int x = 0; x < this.width; x++) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
