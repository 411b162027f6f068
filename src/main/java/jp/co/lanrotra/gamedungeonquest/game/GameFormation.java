package jp.co.lanrotra.gamedungeonquest.game;

import android.content.Context;

import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.util.LM;
import jp.game.contents.common.system.AppSystem;

/**
 * The equipped party formation and its level (1 to MAX_LV, kept in mst_formation). Each formation
 * strengthens one part of the battle, more with each level.
 */
public class GameFormation {
  public static final int MAX_LV = 99;

  public enum Formation {
    BASIC(0, "きほんのじん", 0f),      // skill levels up
    ATTACK(1, "こうげきのじん", -16f), // attack up
    GUARD(2, "まもりのじん", 16f),     // damage taken down
    BREAK(3, "くずしのじん", -8f),     // enemy defence down
    ELEMENT(4, "ぞくせいのじん", 0f),  // advantageous element up
    HEAL(5, "いやしのじん", 8f),       // party heal each turn
    PRINCESS(6, "ひめのじん", 8f),     // the weakest member heals each turn
    TREASURE(7, "たからのじん", 0f);   // extra treasure roll

    private final int ID;
    private final String NAME;
    private final float SHIFT;

    Formation(int id, String name, float shift) {
      ID = id;
      NAME = name;
      SHIFT = shift;
    }
    public int Id() { return ID; }
    public String Name() { return NAME; }

    public static Formation findById(int id) {
      for (Formation f : values()) {
        if (f.ID == id) { return f; }
      }
      return BASIC;
    }
  }

  private final AppSystem mySystem;
  private final Context myContext;
  private final Formation equip;
  private int lv;
  private final Random rnd = new Random();

  public GameFormation(AppSystem system, Context ctx) {
    mySystem = system;
    myContext = ctx;
    equip = Formation.findById(GameSharedPreferences.loadFormation(ctx));
    lv = loadLv(equip, system, ctx);
  }

  /** The saved level of formation f; 1 while it has none. */
  public static int loadLv(Formation f, AppSystem system, Context ctx) {
    int lv = 1;
    List<int[]> rows = GameDatabase.loadFormation(system, ctx);
    if (rows != null) {
      for (int[] row : rows) {
        if (row[1] == f.Id()) { lv = row[2]; }
      }
    }
    return lv;
  }

  public Formation getEquipFormation() { return equip; }

  public int doAddSkillLv() { return (equip == Formation.BASIC) ? lv / 10 : 0; }

  /** Shifts where member index stops walking in; ATTACK stands forward, GUARD back. */
  public float positionOffsetX(int index) { return equip.SHIFT * index; }

  public long doAttack(long attack, List<GamePlayer> players) {
    return (equip == Formation.ATTACK) ? LM.A(attack, LM.M(attack, lv / 100.0)) : attack;
  }

  public long doDamageCut(long damage, GamePlayer target) {
    return (equip == Formation.GUARD && damage > 0) ? damage - LM.M(damage, lv / 200.0) : damage;
  }

  /** The amount taken off an enemy defence; 0 for none. */
  public long doDefDown(long enemyDef) {
    return (equip == Formation.BREAK && enemyDef > 0) ? LM.M(enemyDef, lv / 200.0) : 0;
  }

  /** Damage multiplier against the element this one beats. */
  public double doElementalUp() { return (equip == Formation.ELEMENT) ? 2.0 + lv / 100.0 : 2.0; }

  /** Damage divisor against the element that beats this one. */
  public long doElementalDown() { return 2; }

  /** HP healed on every living member after the party's turn. */
  public long doHealing() { return (equip == Formation.HEAL) ? lv * 10L : 0; }

  /** Percent of Vit healed on the member with the lowest Vit after the party's turn. */
  public long doHealingPrincess() { return (equip == Formation.PRINCESS) ? 5 + lv / 3 : 0; }

  public boolean doTreasure() { return equip == Formation.TREASURE && rnd.nextInt(200) < lv; }

  /** After a clear: one chance in (level + 1) to level up, saved at once. */
  public boolean doLevelup() {
    if (lv >= MAX_LV || rnd.nextInt(lv + 1) != 0) { return false; }
    lv++;
    GameDatabase.saveFormation(equip.Id(), lv, mySystem, myContext);
    return true;
  }
}
