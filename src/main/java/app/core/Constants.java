/*
 * Publishes two int constants taken from a private array at class load.
 */
package app.core;

/**
 * 常量类。
 */
public final class Constants {
  private static final int[] values = {1, 2};
  public static final int first = values[0];
  public static final int second = values[1];
}
