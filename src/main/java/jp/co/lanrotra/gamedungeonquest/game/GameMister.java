package jp.co.lanrotra.gamedungeonquest.game;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;

/**
 * Titles (しょうごう), levels 0 (none) to 8. Title n of TITLES has bit n in misterId and keeps its
 * level in the decimal digit worth 10^n of misterLevel, as GameClassStep does for class steps.
 */
public class GameMister {
  public static final int LEVEL_MAX = 8;

  private static final GameSignalSkill[] TITLES = {
      GameSignalSkill.M_SPIKE, GameSignalSkill.M_UNDEAD, GameSignalSkill.M_HEALING, GameSignalSkill.M_VANPIRE,
      GameSignalSkill.M_BREAK, GameSignalSkill.M_MULTI, GameSignalSkill.M_SAKURA, GameSignalSkill.M_SKILL
  };

  private static int index(GameSignalSkill title) {
    for (int i = 0; i < TITLES.length; i++) {
      if (TITLES[i].Id() == title.Id()) { return i; }
    }
    return -1;
  }

  private static long alloc(int index) {
    long alloc = 1;
    for (int i = 0; i < index; i++) { alloc *= 10; }
    return alloc;
  }

  public static int getMisterLevel(GamePlayerData player, GameSignalSkill title) {
    int index = index(title);
    return (index < 0) ? 0 : (int) ((player.getMisterLevel() / alloc(index)) % 10);
  }

  /** One level up, up to LEVEL_MAX. It is stored with the player by GameDatabase.saveGamePlayer. */
  public static void misterUpTo(GamePlayerData player, GameSignalSkill title) {
    int index = index(title);
    if (index < 0 || getMisterLevel(player, title) >= LEVEL_MAX) { return; }
    player.setMisterId(player.getMisterId() | (1L << index));
    player.setMisterLevel(player.getMisterLevel() + alloc(index));
  }

  public static String misterName(GameSignalSkill title) {
    return title.Name();
  }
}
