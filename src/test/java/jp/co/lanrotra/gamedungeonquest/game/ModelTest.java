/*
 * Checks the model rules without any screen: GameDatabase round trips for party members, saved
 * skills and shop items; AP recovery over time; LM's handling of huge longs; formation levels;
 * mister levels; damage rules; and one enemy's multi-path attack. setUp gives each test a fresh
 * Context and AppSystem, which the GameDatabase and GameSharedPreferences calls take. Many checks
 * build a second object, such as a new GameAP or GameFormation, to show a value was stored and not
 * just held in memory.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.game.util.LM;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;

/** Saved state and the model rules: GameDatabase, GameAP, LM, GameFormation, GameMister, GameCommand. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
  private Context ctx;
  private AppSystem sys;

  @Before
  public void setUp() {
    ctx = RuntimeEnvironment.getApplication();
    sys = new AppSystem(ctx, 480, 800, 480f, 800f);
  }

  /**
   * Gives member n values that differ per n, so a loaded row can be rebuilt from its member number
   * and compared field by field. For example, n = 2 yields level 2, vit 102, str 22, mgc 32, class
   * step level 20 and mister id 4.
   */
  private GamePlayer member(int n) {
    GamePlayer p = new GamePlayer(GameSignalPlayer.P4, sys);
    p.setMember(n); p.setName("M" + n); p.setLv(n); p.setVit(100 + n); p.setStr(20 + n); p.setMgc(30 + n);
    p.setSkillId(GameSignalSkill.SPIKE.Id()); p.setSkillLevel(n);
    p.setSubSkillId(GameSignalSkill.HEALING.Id()); p.setSubSkillLevel(2 * n);
    p.setClassSkillId(GameSignalSkill.C_FIRE.Id()); p.setClassSkillLevel(3 * n);
    p.setClassStepId(4L * n); p.setClassStepLevel(10L * n);
    p.setMisterId(1L << n); p.setMisterLevel(100L * n);
    return p;
  }

  @Test
  public void partyMembersAreSavedAndLoadedWhole() {
    // The database starts with no party, and each save then gives the player a positive id.
    assertTrue(GameDatabase.loadGamePlayer(sys, ctx).isEmpty());
    for (int n = 1; n <= 2; n++) {
      GamePlayer p = member(n);
      GameDatabase.saveGamePlayer(p, sys, ctx);
      assertTrue(p.getId() > 0);
    }
    List<GamePlayer> loaded = GameDatabase.loadGamePlayer(sys, ctx);
    assertEquals(2, loaded.size());
    assertNotEquals(loaded.get(0).getId(), loaded.get(1).getId());
    for (GamePlayer p : loaded) {
      // Load order is not relied on: the expected member is rebuilt from each loaded member
      // number.
      GamePlayer e = member(p.getMember());
      assertEquals(GameSignalPlayer.P4, p.getSignal());
      assertEquals(e.getName(), p.getName());
      assertEquals(e.getLv(), p.getLv());
      assertEquals(e.getVit(), p.getVit());
      assertEquals(e.getStr(), p.getStr());
      assertEquals(e.getMgc(), p.getMgc());
      assertEquals(e.getSkillId(), p.getSkillId());
      assertEquals(e.getSkillLevel(), p.getSkillLevel());
      assertEquals(e.getSubSkillId(), p.getSubSkillId());
      assertEquals(e.getSubSkillLevel(), p.getSubSkillLevel());
      assertEquals(e.getClassSkillId(), p.getClassSkillId());
      assertEquals(e.getClassSkillLevel(), p.getClassSkillLevel());
      assertEquals(e.getClassStepId(), p.getClassStepId());
      assertEquals(e.getClassStepLevel(), p.getClassStepLevel());
      assertEquals(e.getMisterId(), p.getMisterId());
      assertEquals(e.getMisterLevel(), p.getMisterLevel());
    }
    // A second save of a loaded member updates it in place.
    GamePlayer first = loaded.get(0);
    first.setSubSkillLevel(77);
    GameDatabase.saveGamePlayer(first, sys, ctx);
    loaded = GameDatabase.loadGamePlayer(sys, ctx);
    assertEquals(2, loaded.size());
    assertEquals(77, loaded.get(0).getSubSkillLevel());
  }

  @Test
  public void savedSkillsAndShopItemsAreSavedLoadedAndDeleted() {
    // An empty saved skill table loads as null, not as an empty list.
    assertNull(GameDatabase.loadSaveSkill(sys, ctx));
    GameDatabase.saveSaveSkill(5, 10, sys, ctx);
    GameDatabase.saveSaveSkill(6, 20, sys, ctx);
    // Each row is an int[] holding the row id used by deleteSaveSkill at [0], the skill id at [1]
    // and the level at [2].
    List<int[]> skills = GameDatabase.loadSaveSkill(sys, ctx);
    assertEquals(2, skills.size());
    assertEquals(6, skills.get(1)[1]);
    assertEquals(20, skills.get(1)[2]);
    GameDatabase.deleteSaveSkill(skills.get(0)[0], sys, ctx);
    skills = GameDatabase.loadSaveSkill(sys, ctx);
    assertEquals(1, skills.size());
    assertEquals(6, skills.get(0)[1]);

    assertNull(GameDatabase.loadGameShopItem(sys, ctx));
    GameShopItem item = new GameShopItem();
    item.setId(3); item.setShopId(7); item.setRType(-2); item.setRValue(500);
    item.setItem1(631); item.setNeed1(40); item.setItem2(231); item.setNeed2(2);
    // Saving an item with the same id twice keeps one row, and that row holds the later value 600.
    GameDatabase.saveGameShopItem(item, sys, ctx);
    item.setRValue(600);
    GameDatabase.saveGameShopItem(item, sys, ctx);
    List<GameShopItem> items = GameDatabase.loadGameShopItem(sys, ctx);
    assertEquals(1, items.size());
    assertEquals(3, items.get(0).getId());
    assertEquals(7, items.get(0).getShopId());
    assertEquals(-2, items.get(0).getRType());
    assertEquals(600, items.get(0).getRValue());
    assertEquals(231, items.get(0).getItem2());
    assertEquals(2, items.get(0).getNeed2());
    // Deleting the only item makes the load return null again.
    GameDatabase.deleteGameShopItem(item, sys, ctx);
    assertNull(GameDatabase.loadGameShopItem(sys, ctx));
  }

  @Test
  public void apRecoversWithTimeUpToMaxAndFasterWithLunaBonus1() {
    // A new GameAP starts full, and setApNow is stored, since a second GameAP reads 2.
    GameAP ap = new GameAP(ctx, 0);
    int max = ap.getApMax();
    assertEquals(max, ap.getApNow());
    long unit = ap.getApUnit();
    ap.setApNow(2);
    assertEquals(2, new GameAP(ctx, 0).getApNow());
    // Backdating the AP time by three units plus one second gives 2 + 3 = 5. With constructor
    // argument 1, the same time gives 2 + 6 = 8, capped at max.
    GameSharedPreferences.saveApTime(System.currentTimeMillis() - 3 * unit - 1000, ctx);
    assertEquals(5, ap.getApNow());
    assertEquals(Math.min(max, 8), new GameAP(ctx, 1).getApNow());
    // A thousand units back fills AP only up to max.
    GameSharedPreferences.saveApTime(System.currentTimeMillis() - 1000 * unit, ctx);
    assertEquals(max, ap.getApNow());
    // A raised max is kept, and a full AP waits for time again.
    ap.setApMax(max + 5);
    assertEquals(max + 5, new GameAP(ctx, 0).getApMax());
    assertEquals(max, new GameAP(ctx, 0).getApNow());
  }

  @Test
  public void lmSaturatesInsteadOfWrapping() {
    // Inputs whose exact result lies outside the long range must come out as Long.MAX_VALUE or
    // Long.MIN_VALUE, never as a wrapped value of the other sign.
    assertEquals(Long.MAX_VALUE, LM.M(Long.MAX_VALUE / 2, 3.0));
    assertEquals(Long.MIN_VALUE, LM.M(-Long.MAX_VALUE / 2, 3.0));
    assertEquals(Long.MAX_VALUE, LM.A(Long.MAX_VALUE - 1, 5));
    assertEquals(Long.MIN_VALUE, LM.A(Long.MIN_VALUE + 1, -5));
    assertEquals(150, LM.M(100, 1.5));
    assertEquals(-3, LM.A(2, -5));
  }

  @Test
  public void formationLevelUpIsKept() {
    // With the ATTACK formation saved, doAttack turns 1000 into 1010 at first, and into 1020 after
    // a level up. The later value is read by a new GameFormation from storage.
    GameSharedPreferences.saveFormation(GameFormation.Formation.ATTACK.Id(), ctx);
    GameFormation formation = new GameFormation(sys, ctx);
    assertEquals(1010, formation.doAttack(1000, new ArrayList<GamePlayer>()));
    boolean up = false;
    // Calls doLevelup until it reports a level up, at most 200 times.
    for (int i = 0; i < 200 && !up; i++) {
      up = formation.doLevelup();
    }
    assertTrue(up);
    assertEquals(1020, new GameFormation(sys, ctx).doAttack(1000, new ArrayList<GamePlayer>()));
  }

  @Test
  public void misterLevelsUpToEightAndNoFurther() {
    GamePlayer p = new GamePlayer(GameSignalPlayer.P4, sys);
    // Twelve steps on M_HEALING stop at level 8. The single M_SKILL step and the untouched M_SPIKE
    // show that each mister skill keeps its own level on the same player.
    for (int i = 0; i < 12; i++) {
      GameMister.misterUpTo(p, GameSignalSkill.M_HEALING);
    }
    GameMister.misterUpTo(p, GameSignalSkill.M_SKILL);
    assertEquals(8, GameMister.getMisterLevel(p, GameSignalSkill.M_HEALING));
    assertEquals(1, GameMister.getMisterLevel(p, GameSignalSkill.M_SKILL));
    assertEquals(0, GameMister.getMisterLevel(p, GameSignalSkill.M_SPIKE));
  }

  @Test
  public void damageFollowsTheElementTriangleAndDefence() {
    GameFormation formation = new GameFormation(sys, ctx);
    GamePlayer p = new GamePlayer(GameSignalPlayer.P4, sys);
    p.setStr(100);
    p.setFormation(formation);
    List<GamePlayer> party = new ArrayList<>();
    party.add(p);
    GameSignalEnemy signal = GameSignalEnemy.ENEMY1;
    GameEnemy enemy = new GameEnemy(0, 0, 0, new Drawable(new RectF(0, 0, 480, 800)), signal, sys, new DrawableStatus(new RectF(0, 0, 480, 800)));
    // At an equal type, the expected damage is the strength, 100, minus the enemy's StrDef.
    long plain = 100 - signal.StrDef();
    // FIRE beats WIND, WATER beats FIRE, WIND beats WATER.
    GameSignalType[] order = { GameSignalType.FIRE, GameSignalType.WATER, GameSignalType.WIND };
    // i is the enemy's type. order[(i + 1) % 3] beats it for double damage, and order[(i + 2) % 3]
    // loses to it for half. For example, a FIRE enemy takes double from WATER and half from WIND.
    int i = java.util.Arrays.asList(order).indexOf(signal.Type());
    assertEquals(plain, new GameCommand(order[i], 1)._calcDamage(p, enemy, party, formation, 1.0, 0.0));
    assertEquals(plain * 2, new GameCommand(order[(i + 1) % 3], 1)._calcDamage(p, enemy, party, formation, 1.0, 0.0));
    assertEquals(plain / 2, new GameCommand(order[(i + 2) % 3], 1)._calcDamage(p, enemy, party, formation, 1.0, 0.0));
    // Defence above the attack leaves no damage.
    p.setStr(signal.StrDef());
    assertEquals(0, new GameCommand(signal.Type(), 1)._calcDamage(p, enemy, party, formation, 1.0, 0.0));

    // A magic guard takes the guard's magic, not its strength, off an enemy's hit.
    GamePlayer guard = new GamePlayer(GameSignalPlayer.P4, sys);
    guard.setStr(0);
    guard.setMgc(1000000);
    guard.setSkillId(GameSignalSkill.MAGICG.Id());
    guard.setSkillLevel(10);
    guard.setFormation(formation);
    guard.setSkillValue();
    guard.in(0, formation);
    boolean guarded = false;
    // Tries up to 40 enemy hits; one zero-damage hit is enough, so the guard need not act on every
    // hit.
    for (int n = 0; n < 40 && !guarded; n++) {
      guarded = GameCommand._calcDamage(enemy, guard, 1.0, 0) == 0;
    }
    assertTrue(guarded);
  }

  @Test
  public void gatyaBodyAddsLunaBonusFromItsOwnSlotsLevel() {
    // GATYABODYSP in the main slot at level 12 gives luna bonus 2, and GATYABODY in the sub slot
    // at level 9 gives 3.
    GamePlayer main = new GamePlayer(GameSignalPlayer.P4, sys);
    main.setSkillId(GameSignalSkill.GATYABODYSP.Id());
    main.setSkillLevel(12);
    main.setGatyaBody();
    assertEquals(2, main.getLunaBonus());
    GamePlayer sub = new GamePlayer(GameSignalPlayer.P4, sys);
    sub.setSubSkillId(GameSignalSkill.GATYABODY.Id());
    sub.setSubSkillLevel(9);
    sub.setGatyaBody();
    assertEquals(3, sub.getLunaBonus());
  }

  @Test
  public void rikudouAttackEndsTheEnemysTurnOnce() {
    GameFormation formation = new GameFormation(sys, ctx);
    List<GamePlayer> party = new ArrayList<>();
    for (int n = 0; n < 3; n++) {
      GamePlayer p = new GamePlayer(GameSignalPlayer.P4, sys);
      // Three members with VIT 1000000 form the party for sixty attacks.
      p.setVit(1000000);
      p.setFormation(formation);
      p.setSkillValue();
      p.in(n, formation);
      party.add(p);
    }
    GameEnemy enemy = new GameEnemy(0, 0, 0, new Drawable(new RectF(0, 0, 480, 800)), GameSignalEnemy.ENEMY218, sys, new DrawableStatus(new RectF(0, 0, 480, 800)));
    int[] ends = {0};
    // Counts onAnimationEnd and ignores the other callbacks.
    DrawableAnimationListener listener = new DrawableAnimationListener() {
      @Override
      public void onAnimationEnd() {
        ends[0]++;
      }

      @Override
      public void onAnimationEvent(int param) {
      }

      @Override
      public void onMotionEnd() {
      }
    };
    // Each of its five paths is picked at random; sixty attacks take each of them.
    for (int turn = 1; turn <= 60; turn++) {
      enemy.rikudouAttackTo(party.get(0), party, listener);
      // Runs 200 frames of updates for the enemy and each member after every attack. The end count
      // must then equal the turn number, so each attack ends exactly once.
      for (int f = 0; f < 200; f++) {
        enemy.update();
        party.forEach(GamePlayer::update);
      }
      assertEquals(turn, ends[0]);
    }
  }
}
