package jp.co.lanrotra.gamedungeonquest.game.util;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;

/**
 * Stat growth limits and mix costs.
 */
public class GameLevelupCalculator {
  private static final int JEWEL_PER_LEVEL = 10;

  /** The gain that fits under GamePlayer.MAX_STATUS; never negative. */
  public static int checkStatusUp(int current, int gain) {
    return (int) Math.max(0, Math.min((long) gain, (long) GamePlayer.MAX_STATUS - current));
  }

  /** The signed change of a stat when the class base moves from baseOld to baseNew, keeping the stat within 0..MAX_STATUS. */
  public static int checkStatusUpForClass(int current, int baseOld, int baseNew) {
    long next = Math.max(0, Math.min((long) GamePlayer.MAX_STATUS, (long) current + baseNew - baseOld));
    return (int) (next - current);
  }

  /** Jewels needed to raise a saved skill to level. */
  public static int needJewel(int level) {
    return Math.max(1, level) * JEWEL_PER_LEVEL;
  }
}
