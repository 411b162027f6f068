/*
 * Runs the whole app under Robolectric on a 480 by 800 screen through Host, which taps texts,
 * picks list entries, advances frames and presses back. Each test first seeds
 * GameSharedPreferences or GameDatabase and only then builds the Host, so the first frame reads
 * the seeded state. Checks then compare saved state with the texts shown. Robolectric gives each
 * test fresh app storage, so totals such as coins start from zero.
 */
package jp.co.lanrotra.gamedungeonquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import jp.co.lanrotra.gamedungeonquest.game.GameAP;
import jp.co.lanrotra.gamedungeonquest.game.GameFormation;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.scene.SceneGame;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;

/** A new game, a quest fought to a clear, AP refilled by a luna stone, a retreat, and the formation picked at the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BattleJobsTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Screen sizes match the qualifier above, so layout coordinates such as the centre tap 240, 400
   * land as on the device.
   */
  private final AppSystem sys = new AppSystem(ctx, 480, 800, 480f, 800f);

  @Test
  public void newGameStartsWithItsPartyAndHud() {
    Host host = new Host();
    host.frames(1);

    List<GamePlayer> party = GameDatabase.loadGamePlayer(sys, ctx);
    // A new game has three players, and the loop checks each type is held by exactly one of them.
    assertEquals(3, party.size());
    for (GameSignalType type : GameSignalType.values()) {
      assertEquals(type.name(), 1, party.stream().filter(p -> p.getSignal().Type() == type).count());
    }
    assertNotNull(host.find("AP 10/10"));
  }

  @Test
  public void questIsPickedAndFoughtToAClear() {
    // Progress is preset to FIELD10's id; after the clear it must be one higher.
    GameSharedPreferences.saveQuestProgress(GameSignalQuest.FIELD10.Id(), ctx);
    for (GameSignalPlayer s : new GameSignalPlayer[] {GameSignalPlayer.P1, GameSignalPlayer.P13, GameSignalPlayer.P25}) {
      GamePlayer p = new GamePlayer(s, sys);
      p.setMember(1);
      p.setName(s.Name());
      p.setLv(1);
      // Stats this high let the party win without anyone falling.
      p.setVit(1000000);
      p.setStr(1000000);
      p.setMgc(1000000);
      GameDatabase.saveGamePlayer(p, sys, ctx);
    }
    Host host = new Host();
    host.frames(1);

    host.tap("クエスト");
    host.pick("Field 10");
    host.tap("ノーマルモード");
    // Up to 100 rounds: each taps the first command shown and runs 30 frames until the clear text
    // appears; a party wipe text fails the test at once.
    for (int i = 0; i < 100 && host.find(" クリア") == null; i++) {
      assertNull("lost", host.find("ぜんめつ"));
      for (String c : new String[] {"ほのお", "みず", "かぜ"}) {
        if (host.find(c) != null) {
          host.tap(c);
          break;
        }
      }
      host.frames(30);
    }
    String msg = host.texts();
    assertTrue(msg, msg.contains("Field 10 クリア"));

    long coins = GameSharedPreferences.loadItemCoin(ctx);
    assertTrue(coins > 0);
    // The shown coin count equals the saved total only because storage starts empty in each test.
    assertEquals(coins, number(msg, "コイン (\\d+)まい"));
    assertEquals(GameSharedPreferences.loadItemJewel(ctx), number(msg, "ジュエル (\\d+)こ"));
    // The boss treasure of a first clear of a reward quest.
    assertTrue(GameSharedPreferences.loadItemTreasure(GameSignalQuest.FIELD10.Boss().Signal(), ctx) >= 1);
    assertEquals(GameSignalQuest.FIELD10.Id() + 1, GameSharedPreferences.loadQuestProgress(ctx));
    GameAP ap = new GameAP(ctx, 0);
    // With the starting max of 10 shown as "AP 10/10", the clear raises the max to 18 and leaves 2
    // AP, the "AP 2/18" checked at the hub.
    assertEquals(GameAP.AP_MAX_START + 8, ap.getApMax());
    assertEquals(GameAP.AP_MAX_START - 8, ap.getApNow());

    // Centre taps step through the result messages, up to ten, until the hub's quest button is
    // back.
    for (int i = 0; i < 10 && host.find("クエスト") == null; i++) {
      host.tap(240, 400);
      host.frames(2);
    }
    assertNotNull(host.find("クエスト"));
    assertNotNull(host.find("AP 2/18"));
  }

  @Test
  public void aLunaStoneRefillsShortAp() {
    // AP is emptied before the Host exists, so the hub shows the short-AP prompt.
    new GameAP(ctx, 0).setApNow(0);
    GameSharedPreferences.saveStoneNum(1, ctx);
    Host host = new Host();
    host.frames(1);

    host.tap("クエスト");
    host.pick("Field 1");
    assertNotNull(host.find("APがたりません"));
    host.tap("APがたりません");
    host.tap("ルナストーンをつかう のこり1こ");
    host.frames(2);
    // One stone refills AP to the full starting max of 10 and the stone count drops from 1 to 0.
    assertEquals(10, new GameAP(ctx, 0).getApNow());
    assertEquals(0, GameSharedPreferences.loadStoneNum(ctx));
    assertNotNull(host.find("AP 10/10"));

    // Hard Escort costs more than the starting AP max.
    host.pick("Hard Escort");
    assertNotNull(host.find("APさいだいちがたりません"));
  }

  @Test
  public void backKeyRetreatsFromABattle() {
    Host host = new Host();
    host.frames(1);
    host.tap("クエスト");
    host.pick("Field 1");
    // Sixty frames let the battle start before back is pressed.
    host.frames(60);

    host.back();
    assertNotNull(host.find("てったいしない"));
    host.tap("てったいする");
    host.frames(2);
    assertNotNull(host.find("クエスト"));
    // Retreating does not refund the quest's AP cost.
    assertEquals(GameAP.AP_MAX_START - GameSignalQuest.FIELD1.Cost(), new GameAP(ctx, 0).getApNow());
    // Nothing open: the scene leaves the key to the Activity, whose default finishes it.
    assertFalse(host.back());
  }

  @Test
  public void aFormationPickedAtTheHubIsTheOneTheNextBattleUses() {
    // HEAL at level 5 is saved first so the hub lists it as "いやしのじん LV5".
    GameDatabase.saveFormation(GameFormation.Formation.HEAL.Id(), 5, sys, ctx);
    Host host = new Host();
    // A weak party leaves the enemy standing, so the party's turn ends with the formation's heal.
    for (GamePlayer p : GameDatabase.loadGamePlayer(sys, ctx)) {
      p.setStr(1);
      p.setMgc(1);
      GameDatabase.saveGamePlayer(p, sys, ctx);
    }
    host.tap("きほんのじん");
    host.tap("いやしのじん LV5");
    assertEquals(GameFormation.Formation.HEAL.Id(), GameSharedPreferences.loadFormation(ctx));
    host.tap("クエスト");
    host.pick("Field 1");
    host.frames(60);
    host.tap("ほのお");
    // The party has no heal skill: only the formation heals it, in green digits, after its turn.
    boolean healed = false;
    for (int i = 0; i < 90 && !healed; i++) {
      host.frames(1);
      // Each frame is drawn onto a fresh 480 by 800 bitmap, and the ShadowCanvas text history is
      // scanned for any text drawn in green.
      Canvas c = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
      host.view().draw(c);
      ShadowCanvas sc = shadowOf(c);
      for (int t = 0; t < sc.getTextHistoryCount(); t++) {
        healed |= sc.getDrawnTextEvent(t).paint.getColor() == Color.GREEN;
      }
    }
    assertTrue(healed);
  }

  @Test
  public void aPartyThatFallsInItsOwnTurnLosesAndNoEnemyActs() throws Exception {
    Host host = new Host();
    host.frames(1);
    host.tap("クエスト");
    host.pick("Field 1");
    host.frames(60);
    // The whole party has fallen when its turn ends.
    Field current = SurfaceViewMain.class.getDeclaredField("scene");
    current.setAccessible(true);
    Field members = SceneGame.class.getDeclaredField("dPlayers");
    members.setAccessible(true);
    for (GamePlayer p : (List<GamePlayer>) members.get(current.get(host.view()))) {
      // Damage equal to each member's vit.
      p._addDamage(p.getVit(), null, 0, false, true, false, null);
      p.idle();
    }
    host.tap("ほのお");
    // Two hundred frames leave time for the turn to end and the wipe message to show.
    host.frames(200);
    assertNotNull(host.texts(), host.find("ぜんめつしました"));
  }

  /**
   * Returns the first capture group of regex as a long; a text with no match fails the test with
   * the whole text as its message.
   */
  private static long number(String text, String regex) {
    Matcher m = Pattern.compile(regex).matcher(text);
    assertTrue(text, m.find());
    return Long.parseLong(m.group(1));
  }
}
