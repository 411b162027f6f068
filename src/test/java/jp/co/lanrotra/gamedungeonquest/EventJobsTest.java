/*
 * Plays event quests from a fresh start and checks what each one saves. Each test stores a party
 * and preferences through GameSharedPreferences and GameDatabase, then calls quest(), which builds
 * a Host and opens the named quest from the list. The command, fight and retreat helpers drive
 * turns by finding drawn text with Host.find and tapping it. Each test then asserts on the saved
 * preferences, the database and the texts the current frame draws. All calls share the one
 * application Context, ctx.
 */
package jp.co.lanrotra.gamedungeonquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import jp.co.lanrotra.gamedungeonquest.game.GameEnemySkill;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.game.contents.common.system.AppSystem;

/** Game over and continue, route choice, and each event quest, played from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class EventJobsTest {
  /**
   * Used as HP and attack so that the party's plain attacks end each fight the tests need to win.
   */
  private static final int STRONG = 999999;
  /**
   * The three command kinds cycled by turn index i % 3, so turn 4 plays みず.
   */
  private static final String[] COMMANDS = {"ほのお", "みず", "かぜ"};
  /**
   * The Robolectric application, shared by every preference and database call and by sys().
   */
  private final Context ctx = RuntimeEnvironment.getApplication();

  @Test
  public void gameOverContinuesWithAStoneOrLosesTheDrops() {
    // Every member has HP 1 and only the first has attack STRONG, so one enemy falls and the party
    // is then wiped out.
    party(new int[]{1, 1, 1}, new int[]{STRONG, 1, 1}, 0);
    GameSharedPreferences.saveStoneNum(2, ctx);
    Host h = quest("Field 1");
    command(h, "ほのお");
    // A coin line of " 0まい" is absent once the kill has paid.
    assertNull("the fire member's kill brings coins", h.find(" 0まい"));
    // Plays turns until the stone prompt shows 2 left.
    fight(h, "みず", "ルナストーンをつかう のこり2こ");
    h.tap("ルナストーンをつかう");
    h.frames(30);
    // Using one stone takes the count from 2 to 1.
    assertEquals(1, GameSharedPreferences.loadStoneNum(ctx));
    assertNotNull("the battle goes on", h.find("みず"));
    fight(h, "みず", "ルナストーンをつかう のこり1こ");
    h.tap("つかわない");
    h.frames(5);
    assertNotNull(h.find("ぜんめつしました"));
    // AP 100 set by party(), less the 3 that Field 1 takes.
    assertEquals(100 - 3, GameSharedPreferences.loadApNow(0, ctx));
    // Declining the stone loses the coins won, and the stone count stays at 1.
    assertEquals(0, GameSharedPreferences.loadItemCoin(ctx));
    assertEquals(1, GameSharedPreferences.loadStoneNum(ctx));
    // The centre of the 480x800 screen moves on from the wipe-out message.
    h.tap(240, 400);
    h.frames(5);
    assertNotNull(h.find("クエスト"));
  }

  @Test
  public void braveRouteChoiceLeadsTheQuestOn() {
    strongParty();
    Host h = quest("Brave Road");
    // Fights until the road choice is drawn.
    fight(h, "みず", "ちえのみちをいく");
    assertNotNull(h.find("ゆうきのみちをいく"));
    h.tap("ちえのみちをいく");
    h.frames(120);
    // Both road labels contain みちをいく, so null means no choice is drawn at all.
    assertNull(h.find("みちをいく"));
    assertNotNull("the wise road's enemy comes next", h.find("Monster 122"));
    // Each road is played the same way: fight until that label shows, take it, then let the next
    // stage start.
    for (String road : new String[]{"あかのみちをいく", "ひかりのみちをいく", "だいちのみちをいく"}) {
      fight(h, "みず", road);
      h.tap(road);
      h.frames(120);
    }
    assertNotNull("the last road still has an enemy of its own", h.find("Monster 126"));
  }

  @Test
  public void santaLowersItsLevelForStonesAndAwardsWithItsCount() {
    strongParty();
    // Santa count 1 under key 202206 is drawn as LV2 below; count 0 is drawn as LV1.
    GameSharedPreferences.saveSanta(202206, 1, ctx);
    GameSharedPreferences.saveStoneNum(3, ctx);
    Host h = quest("Santa Fight");
    assertNotNull(h.find("Santa Fight LV2"));
    h.tap("ルナストーン3こでLVをさげる");
    h.frames(2);
    // Spending 3 stones takes the stone count from 3 to 0 and the santa count from 1 to 0.
    h.tap("ルナストーンを3こつかう のこり3こ");
    h.frames(2);
    assertEquals(0, GameSharedPreferences.loadSanta(202206, ctx));
    assertEquals(0, GameSharedPreferences.loadStoneNum(ctx));
    h.tap("Santa Fight LV1");
    h.frames(30);
    assertNotNull(h.find("Monster 631"));
    fight(h, "みず", "クリア");
    int santa = GameSharedPreferences.loadSanta(202206, ctx);
    List<int[]> skills = GameDatabase.loadSaveSkill(sys(), ctx);
    // A null skill list counts as 0, so a count of 0 with no saved skill passes.
    assertEquals("a skill is saved exactly when the santa count rises", santa, skills == null ? 0 : skills.size());
  }

  @Test
  public void kimeraFightsTheChosenTreasureMonster() {
    strongParty();
    // Two treasures of enemy5, offered as "Treasure 5 2こ".
    GameSharedPreferences.saveItemTreasure(2, "enemy5", ctx);
    Host h = quest("Whirlpool Chimera");
    h.tap(240, 400);
    h.frames(5);
    h.tap("Treasure 5 2こ");
    h.frames(30);
    // The chosen treasure's number, 5, is stored as the chimera.
    assertEquals(5, GameSharedPreferences.loadKimera(ctx));
    assertNotNull(h.find("Monster 5"));
  }

  @Test
  public void waRetreatCountsAsAClear() {
    strongParty();
    Host h = quest("Wa Tower");
    // Dismisses the opening and gives 90 frames for the battle to start.
    h.tap(240, 400);
    h.frames(90);
    command(h, "みず");
    assertNull(h.find(" 0まい"));
    retreat(h);
    assertNotNull(h.find("Wa Tower クリア"));
    assertTrue("the drops are kept", GameSharedPreferences.loadItemCoin(ctx) > 0);
    // AP 100 less the 30 that Wa Tower takes.
    assertEquals(100 - 30, GameSharedPreferences.loadApNow(0, ctx));
  }

  @Test
  public void loopResumesFromTheSavedTensAndSavesANewBest() {
    strongParty();
    GameSharedPreferences.saveLoopCount(10, ctx);
    Host h = quest("Endless Whirlpool");
    // Capped at 60 turns, and stops as soon as the saved loop count leaves 10.
    for (int i = 0; i < 60 && GameSharedPreferences.loadLoopCount(ctx) == 10; i++) {
      command(h, COMMANDS[i % 3]);
    }
    assertEquals("the tenth enemy from 10 makes 11", 11, GameSharedPreferences.loadLoopCount(ctx));
  }

  @Test
  public void loopBossClearRaisesTheNextLevel() {
    strongParty();
    GameSharedPreferences.saveLoopBoss(3, ctx);
    // Taken before the quest, so the saved update time must be later than it.
    long before = System.currentTimeMillis();
    Host h = quest("Whirlpool Guardian");
    fight(h, "みず", "クリア");
    // Clearing boss level 3 saves 4 as the next level and 3 as the cleared level.
    assertEquals(4, GameSharedPreferences.loadLoopBoss(ctx));
    assertEquals(3, GameSharedPreferences.loadLoopBossClearLv(ctx));
    assertTrue(GameSharedPreferences.loadLoopBossUpdateTime(ctx) > before);
  }

  @Test
  public void bigBoss2KeepsItsHpAcrossAttempts() {
    strongParty();
    Host h = quest("Wounded Giant");
    h.tap("ノーマルモード");
    h.frames(90);
    // The boss's guard (ぜったいぼうぎょ) may take a turn's hits: attack until its HP stock shows a hit.
    String full = "\n" + GameEnemySkill.isHpStock(GameSignalQuest.BIGBOSS2.Boss()) + "\n";
    // At most 5 turns, for as long as the full HP is still drawn.
    for (int i = 0; i < 5 && h.texts().contains(full); i++) {
      command(h, "みず");
    }
    retreat(h);
    int hp = GameSharedPreferences.loadBigbossHp(1012, ctx);
    // The HP is strictly between 0 and full, so the boss took damage but did not fall.
    assertTrue("retreat keeps the hit boss's HP: " + hp, hp > 0 && hp < GameEnemySkill.isHpStock(GameSignalQuest.BIGBOSS2.Boss()));
    h.tap("クエスト");
    h.frames(5);
    h.pick("Wounded Giant");
    assertNull("no mode choice while HP is stored", h.find("ノーマルモード"));
    retreat(h);
    // Retreating at once leaves the stored HP unchanged, which shows the attempt started from it.
    assertEquals("the next attempt started from the stored HP", hp, GameSharedPreferences.loadBigbossHp(1012, ctx));
  }

  @Test
  public void escortEndsWhenTheVipFalls() {
    // Members who counter every plain hit cannot fall; only the VIP can.
    party(new int[]{1, 1, 1}, new int[]{1, 1, 1}, GameSignalSkill.WA4_G1.Id());
    Host h = quest("Escort");
    fight(h, "みず", "ぜんめつしました");
    // AP 100 less 25 for Escort.
    assertEquals(100 - 25, GameSharedPreferences.loadApNow(0, ctx));
  }

  @Test
  public void whirlpoolRoomsOpeningFightPays() {
    strongParty();
    Host h = quest("Whirlpool Rooms");
    // Fights until the room choice shows.
    fight(h, "みず", "いっぱんルーム");
    h.tap("いっぱんルーム");
    h.frames(60);
    assertNull("the opening fight pays, so the rooms have coins to multiply", h.find(" 0まい"));
  }

  /**
   * Builds a new AppSystem for a 480x800 screen on each call.
   */
  private AppSystem sys() {
    return new AppSystem(ctx, 480, 800, 480, 800);
  }

  private void strongParty() {
    party(new int[]{STRONG, STRONG, STRONG}, new int[]{STRONG, STRONG, STRONG}, 0);
  }

  /** Stores the three starting kinds with the given HP and attack (and a main skill at LV 999), and AP 100 of 100. */
  private void party(int[] vit, int[] str, int skillId) {
    // Kind i goes to member slot i + 1, so the slots are 1 to 3.
    GameSignalPlayer[] kinds = {GameSignalPlayer.P1, GameSignalPlayer.P13, GameSignalPlayer.P25};
    for (int i = 0; i < kinds.length; i++) {
      GamePlayer p = new GamePlayer(kinds[i], sys());
      p.setMember(i + 1);
      p.setName(kinds[i].Name());
      p.setLv(1);
      p.setVit(vit[i]);
      p.setStr(str[i]);
      // Magic is given the same value as attack.
      p.setMgc(str[i]);
      // A skillId of 0 leaves the members' skills as they are.
      if (skillId > 0) {
        p.setSkillId(skillId);
        p.setSkillLevel(999);
      }
      GameDatabase.saveGamePlayer(p, sys(), ctx);
    }
    GameSharedPreferences.saveApMax(100, ctx);
    GameSharedPreferences.saveApNow(100, ctx);
  }

  /** Starts the program and picks the quest from the quest list. */
  private Host quest(String name) {
    // Two frames let the first scene draw before the quest button is looked for.
    Host h = new Host();
    h.frames(2);
    h.tap("クエスト");
    h.frames(5);
    h.pick(name);
    return h;
  }

  /** Taps a command slot of the kind and lets the turn play out. */
  private void command(Host h, String kind) {
    // Only texts drawn below y 700 are taken as command slots, so the same word in a message is
    // not tapped; with no slot, the frames still pass.
    ShadowCanvas.TextHistoryEvent e = h.find(kind);
    if (e != null && e.y > 700) {
      // Taps 20 above the text's baseline, inside the slot.
      h.tap(e.x, e.y - 20);
    }
    // 120 frames give the turn time to play out.
    h.frames(120);
  }

  /** The back key's retreat; a tap while the turn still plays is not taken, so it is tried again. */
  private void retreat(Host h) {
    h.back();
    // At most 10 tries, and it stops once the retreat button is gone.
    for (int i = 0; i < 10 && h.find("てったいする") != null; i++) {
      h.tap("てったいする");
      h.frames(30);
    }
  }

  /** Plays the kind of command turn after turn until the words show. */
  private void fight(Host h, String kind, String until) {
    // Checks before each turn, so words already shown return at once; after 80 turns the test
    // fails and lists the drawn texts.
    for (int i = 0; i < 80; i++) {
      if (h.find(until) != null) {
        return;
      }
      command(h, kind);
    }
    throw new AssertionError("no \"" + until + "\" in " + h.texts());
  }
}
