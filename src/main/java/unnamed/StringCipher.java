/*
 * Five static accessors, all of which delegate to get, so every one of them gives the same text
 * for a given index. The private constructor prevents instances.
 */
package unnamed;

/**
 * The code's string pool, reached by index. Its table is not part of this source: every index
 * gives the empty string.
 */
public final class StringCipher {
  private StringCipher() {}

  public static String get(int index) {
    return "";
  }

  public static String text(int index) {
    return get(index);
  }

  public static String lookup(int index) {
    return get(index);
  }

  public static String decode(int index) {
    return get(index);
  }

  public static String decrypt(int index) {
    return get(index);
  }
}
