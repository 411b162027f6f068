/*
 * Builds each in-game message as a DrawableMessage placed over the given area, with "\n" marking
 * its line breaks. Most methods wrap fixed text. A few splice in enemy, skill and quest names or
 * the caller's numbers. generateGameClear and generateSaveSkillSell assemble their text line by
 * line and add a line only when its value is set.
 */
package jp.co.lanrotra.gamedungeonquest.game.util;

import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessage;
import jp.game.contents.common.system.AppSystem;

/**
 * Makes the game's messages, each shown over area.
 */
public class GameMessageGenerator {
  public static DrawableMessage generateShopFirst(RectF area, AppSystem system) {
    return new DrawableMessage("ショップへようこそ\nトレジャーをあつめて\nいろいろなモノとこうかんできます\nこうかんリストはまいにち0じにかわります", area, system);
  }

  /**
   * The count in this message is fixed text; the skill name comes from GameSignalSkill.GATYAEX, so
   * renaming that skill changes the message with it.
   */
  public static DrawableMessage generateShopExCountGettin(RectF area, AppSystem system) {
    return new DrawableMessage("10かいこうかんしたので\n" + GameSignalSkill.GATYAEX.Name() + "をGET\nスキルリストにはいりました", area, system);
  }

  /**
   * Names the two treasures through the treasure names of ENEMY631 and ENEMY231, so the hint
   * follows any change to those enemies' data.
   */
  public static DrawableMessage generateShopItemHintMedal(RectF area, AppSystem system) {
    return new DrawableMessage(GameSignalEnemy.ENEMY631.TreasureName() + "と" + GameSignalEnemy.ENEMY231.TreasureName()
        + "は\nスキルをうるとてにはいります", area, system);
  }

  /**
   * Both names are inserted exactly as passed, quest on a line of its own after the enemy; null
   * arguments would show up as the text "null".
   */
  public static DrawableMessage generateShopItemHint(String quest, String enemy, RectF area, AppSystem system) {
    return new DrawableMessage(enemy + "は\n" + quest + "\nにでるようです", area, system);
  }

  /**
   * This only builds the notice text; setting AP to zero is left to whoever shows it.
   */
  public static DrawableMessage generateBadError(RectF area, AppSystem system) {
    return new DrawableMessage("データがこわれています\nAPが0になりました", area, system);
  }

  /**
   * The clear summary: the gains of the run, then the level-up report.
   */
  public static DrawableMessage generateGameClear(GameSignalQuest quest, int coin, int jewel, int piece,
      GameSignalSkill newSkill, int newSkillLv, int blackJewel, HashMap<GameSignalEnemy, Integer> treasures,
      GameSignalEnemy reward, int stoneUp, int apUp, List<String> report, String formationReport,
      RectF area, AppSystem system) {
    // Lines are added in a fixed order: quest name, coin and jewel (always shown, even at zero),
    // the optional pieces, skills, treasures, reward, stones and AP, then the formation report,
    // then the level-up lines.
    StringBuilder s = new StringBuilder(quest.Name()).append(" クリア\n");
    s.append("コイン ").append(coin).append("まい\nジュエル ").append(jewel).append("こ\n");
    if (piece > 0) { s.append("ルナピース ").append(piece).append("こ\n"); }
    if (newSkill != null) { s.append(newSkill.Name()).append(" LV").append(newSkillLv).append(" をGET\n"); }
    if (blackJewel > 0) { s.append(GameSignalSkill.BLACKJEWEL.Name()).append(" LV").append(blackJewel).append(" をGET\n"); }
    // Treasures come out in HashMap iteration order, which is unspecified, so their order on
    // screen can differ between runs; treasures must not be null, though it may be empty.
    for (Map.Entry<GameSignalEnemy, Integer> e : treasures.entrySet()) {
      s.append(e.getKey().TreasureName()).append(" ").append(e.getValue()).append("こ\n");
    }
    if (reward != null) { s.append(reward.TreasureName()).append(" をGET\n"); }
    if (stoneUp > 0) { s.append("ルナストーン ").append(stoneUp).append("こ\n"); }
    if (apUp > 0) { s.append("APさいだいち +").append(apUp).append("\n"); }
    if (formationReport != null) { s.append(formationReport).append("\n"); }
    // report must not be null; an empty list adds nothing.
    for (String line : report) { s.append(line).append("\n"); }
    // trim() drops the trailing "\n" left by the last appended line.
    return new DrawableMessage(s.toString().trim(), area, system);
  }

  public static DrawableMessage generateGameOver(RectF area, AppSystem system) {
    return new DrawableMessage("ぜんめつしました\nてにいれたモノはうしなわれました", area, system);
  }

  public static DrawableMessage generateRaidNameCreated(String name, RectF area, AppSystem system) {
    return new DrawableMessage("あなたのオンラインネームは\n" + name + "\nにきまりました", area, system);
  }

  public static DrawableMessage generateShortageLV(RectF area, AppSystem system) {
    return new DrawableMessage("APさいだいちがたりません\nほかのクエストをクリアして\nAPさいだいちをふやしましょう", area, system);
  }

  public static DrawableMessage generateShortageAP(long apUnit, RectF area, AppSystem system) {
    // Integer division turns apUnit into whole seconds and truncates, e.g. 300000 shows 300 and
    // 299999 shows 299; anything under 1000 shows 0.
    return new DrawableMessage("APがたりません\nAPは" + (apUnit / 1000) + "びょうに1かいふくします", area, system);
  }

  public static DrawableMessage generateKimera(RectF area, AppSystem system) {
    return new DrawableMessage("キメラクエスト\nもっているトレジャーのモンスターと\nたたかいます\nかつとそのスキルがてにはいることも", area, system);
  }

  public static DrawableMessage generateRaid(RectF area, AppSystem system) {
    return new DrawableMessage("レイドクエスト\nほかのパーティにえんぐんを\nたのむことができます", area, system);
  }

  public static DrawableMessage generateWa(RectF area, AppSystem system) {
    return new DrawableMessage("わクエスト\nまけてもてったいしても\nクリアあつかいになります", area, system);
  }

  public static DrawableMessage generateSaveSkillSell(GameSignalSkill skill, long coin, int piece, String luna, String sun,
      RectF area, AppSystem system) {
    // Unlike the clear summary, each extra line here is prefixed with "\n", so nothing trails and
    // no trim is needed.
    StringBuilder s = new StringBuilder(skill.Name()).append("をうりました\nコイン ").append(coin).append("まいGET");
    if (piece > 0) { s.append("\nルナピース ").append(piece).append("こGET"); }
    // luna and sun are ready-made lines from the caller; null leaves them out.
    if (luna != null) { s.append("\n").append(luna); }
    if (sun != null) { s.append("\n").append(sun); }
    return new DrawableMessage(s.toString(), area, system);
  }
}
