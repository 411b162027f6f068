package jp.co.lanrotra.gamedungeonquest.game.util;

/**
 * Long arithmetic for damage values that saturates at Long.MIN_VALUE / Long.MAX_VALUE instead of
 * wrapping.
 */
public class LM {
  /** a times b, truncated toward zero; the double to long cast saturates (NaN gives 0). */
  public static long M(long a, double b) {
    return (long) ((double) a * b);
  }

  /** a plus b (b may be negative), saturating on overflow. */
  public static long A(long a, long b) {
    long r = a + b;
    if (((a ^ r) & (b ^ r)) < 0) {
      return (a < 0) ? Long.MIN_VALUE : Long.MAX_VALUE;
    }
    return r;
  }
}
