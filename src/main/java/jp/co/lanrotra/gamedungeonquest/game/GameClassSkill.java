/*
 * Gives, for one member and one class skill, the strength to apply. Each public method fixes the
 * asked skill and hands the member to one shared check, which yields the member's class skill
 * level or 0.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;

/**
 * Class-skill strength of a member: the level of its class skill when that is the asked one,
 * else 0 (no effect). GameClassStep.adjustClassSkill* turns it into the effect.
 */
public class GameClassSkill {
  /**
   * Compares by Id, so a null member, a different class skill or a negative stored level all come
   * out as 0; for example a member holding C_FIRE at level 3 gets 3 from fires and 0 from waters.
   */
  private static int level(GamePlayerData player, GameSignalSkill classSkill) {
    return (player != null && player.getClassSkillId() == classSkill.Id()) ? Math.max(0, player.getClassSkillLevel()) : 0;
  }

  /**
   * Each of these differs only in the signal it passes.
   */
  public static int fires(GamePlayerData player) { return level(player, GameSignalSkill.C_FIRE); }
  public static int waters(GamePlayerData player) { return level(player, GameSignalSkill.C_WATER); }
  public static int winds(GamePlayerData player) { return level(player, GameSignalSkill.C_WIND); }
  public static int earths(GamePlayerData player) { return level(player, GameSignalSkill.C_EARTH); }
  public static int skys(GamePlayerData player) { return level(player, GameSignalSkill.C_SKY); }
  public static int seas(GamePlayerData player) { return level(player, GameSignalSkill.C_SEA); }
  public static int samurais(GamePlayerData player) { return level(player, GameSignalSkill.C_SAMURAI); }
  public static int brabes(GamePlayerData player) { return level(player, GameSignalSkill.C_BRABE); }
  public static int travels(GamePlayerData player) { return level(player, GameSignalSkill.C_TRAVEL); }
  public static int vendors1(GamePlayerData player) { return level(player, GameSignalSkill.C_VENDOR1); }
  public static int vendors2(GamePlayerData player) { return level(player, GameSignalSkill.C_VENDOR2); }
}
