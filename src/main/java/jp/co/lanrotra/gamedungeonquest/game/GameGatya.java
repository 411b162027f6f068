package jp.co.lanrotra.gamedungeonquest.game;

import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;

/**
 * One gacha roll, made on construction. GATYA draws skills of rarity 1 to 6 (getSort 10001 to
 * 10006), GATYASP rarity 4 to 9 and the active skills (getSort 20000 and up); rarer skills come
 * less often. The rolled skill starts at its LevelOffset.
 */
public class GameGatya {
  private final GameSignalSkill skill;

  public GameGatya(GameSignalSkill pool) {
    boolean sp = (pool.Id() == GameSignalSkill.GATYASP.Id());
    int total = 0;
    for (GameSignalSkill s : GameSignalSkill.values()) {
      total += weight(s, sp);
    }
    int roll = (total > 0) ? new Random().nextInt(total) : 0;
    GameSignalSkill hit = pool;
    for (GameSignalSkill s : GameSignalSkill.values()) {
      roll -= weight(s, sp);
      if (weight(s, sp) > 0 && roll < 0) {
        hit = s;
        break;
      }
    }
    skill = hit;
  }

  private static int weight(GameSignalSkill s, boolean sp) {
    int sort = s.getSort();
    if (sort >= 20000) { return sp ? 1 : 0; }
    int rarity = sort - 10000;
    if (sp) { return (rarity >= 4 && rarity <= 9) ? 10 - rarity : 0; }
    return (rarity >= 1 && rarity <= 6) ? 7 - rarity : 0;
  }

  public GameSignalSkill getSkillSignal() { return skill; }
  public int getSkillId() { return skill.Id(); }
  public int getSkillLv() { return Math.max(1, skill.LevelOffset()); }
}
