/*
 * Exercises the hub menus by tapping drawn text through Host and checking what
 * GameSharedPreferences and GameDatabase keep. Tests store their preconditions, such as quest
 * progress, treasures and stones, before building the Host that reads them. Two @After methods run
 * after every test: unpaid clears Billing's paid flag through reflection, and stopServer stops
 * GameServerStub. The restart test finishes one Activity and builds a second to show that the
 * state persists.
 */
package jp.co.lanrotra.gamedungeonquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.GameServerStub;
import jp.co.lanrotra.gamedungeonquest.game.GameShopItem;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.system.AppAudio;

/** The shop, luna stones, luna bonus with music and sound, and a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class HubJobsTest {
  /**
   * Treasure count given to every enemy, so an exchange leaves SEED less the item's needs.
   */
  private static final int SEED = 100000;
  /** The first quest progress that GameSignalShop.findBy opens a shop for. */
  private static final int SHOP_OPEN = 3;
  /**
   * Shared by every preference and database call.
   */
  private final Context ctx = RuntimeEnvironment.getApplication();

  @After
  public void unpaid() throws ReflectiveOperationException {
    // The flag is static, so it is cleared after each test to keep a paid state from carrying
    // over.
    paid(false);
  }

  /** The billing stand-in's paid flag, which only test code sets. */
  private static void paid(boolean paid) throws ReflectiveOperationException {
    // A private static field, so it is set with a null target once made accessible.
    Field flag = Billing.class.getDeclaredField("paid");
    flag.setAccessible(true);
    flag.setBoolean(null, paid);
  }

  @Test
  public void shopGreetsOnceListsTheDailyItemsAndExchangesTreasures() {
    // With no quest progress stored yet, tapping the shop leaves the greeting flag at 0.
    new Host().tap("ショップ");
    assertEquals(0, GameSharedPreferences.loadShopFirst(ctx)); // no shop before SHOP_OPEN
    GameSharedPreferences.saveQuestProgress(SHOP_OPEN, ctx);
    // Every enemy gets SEED treasures, so any item's needs can be paid.
    for (GameSignalEnemy e : GameSignalEnemy.values()) {
      GameSharedPreferences.saveItemTreasure(SEED, e.Signal(), ctx);
    }
    Host host = new Host();
    host.tap("ショップ");
    assertNotNull(host.find("ショップへようこそ"));
    // The greeting is marked as shown.
    assertEquals(1, GameSharedPreferences.loadShopFirst(ctx));
    // The centre tap dismisses the greeting.
    host.tap(240, 400);

    List<GameShopItem> items = GameDatabase.loadGameShopItem(host.view().System(), ctx);
    // The daily list holds four items.
    assertEquals(4, items.size());
    long now = System.currentTimeMillis();
    Calendar expiry = Calendar.getInstance();
    expiry.setTimeInMillis(GameSharedPreferences.loadShopUpdateTime(ctx));
    // The refresh time is after now and at most a day away, with one second of slack.
    assertTrue(expiry.getTimeInMillis() > now && expiry.getTimeInMillis() <= now + 24 * 3600 * 1000L + 1000);
    // Hour plus minute is 0 only when both are 0, so the refresh falls at midnight.
    assertEquals(0, expiry.get(Calendar.HOUR_OF_DAY) + expiry.get(Calendar.MINUTE));

    // The first item is the row after the refresh row.
    List<String> shown = host.shown();
    // Index of the refresh row; the first item is drawn in the row after it.
    int refresh = 0;
    while (!shown.get(refresh).contains("ルナストーン1こで")) refresh++;
    // Strips the "(x,y) " prefix from shown(), so "(40,300) name" taps "name".
    host.tap(shown.get(refresh + 1).substring(shown.get(refresh + 1).indexOf(' ') + 1));
    host.tap("こうかんする");

    GameShopItem item = items.get(0);
    Map<String, Integer> left = new HashMap<>();
    // Needs can name the same enemy twice, so they are summed per enemy from SEED; needs of 2 and
    // 3 of one kind leave SEED - 5.
    int[][] needs = {{item.getItem1(), item.getNeed1()}, {item.getItem2(), item.getNeed2()}, {item.getItem3(), item.getNeed3()}};
    for (int[] need : needs) {
      String s = GameSignalEnemy.findById(need[0]).Signal();
      left.put(s, left.getOrDefault(s, SEED) - need[1]);
    }
    for (Map.Entry<String, Integer> e : left.entrySet()) {
      assertEquals((int) e.getValue(), GameSharedPreferences.loadItemTreasure(e.getKey(), ctx));
    }
    // Reward types: -1 is coins, -2 jewels and -99 pieces; any other value is a skill, saved with
    // its type at index 1 and its value at index 2.
    switch (item.getRType()) {
      case -1:
        assertEquals(item.getRValue(), GameSharedPreferences.loadItemCoin(ctx));
        assertNotNull(host.find(String.format(" %dまい", item.getRValue())));
        break;
      case -2:
        assertEquals(item.getRValue(), GameSharedPreferences.loadItemJewel(ctx));
        break;
      case -99:
        assertEquals(item.getRValue(), GameSharedPreferences.loadItemPiece(ctx));
        break;
      default:
        int[] skill = GameDatabase.loadSaveSkill(host.view().System(), ctx).get(0);
        assertEquals(item.getRType(), skill[1]);
        assertEquals(item.getRValue(), skill[2]);
    }
    assertEquals(1, GameSharedPreferences.loadShopCompleted(item.getId(), ctx));
    // The tally starts counting toward the ガチャ after this first exchange.
    assertNotNull(host.find("あと9かいこうかんでガチャGET"));
  }

  @Test
  public void lunaStonesComeDailyFromAPaidPackAndFromTheReview() throws ReflectiveOperationException {
    Host host = new Host();
    // The free stone can be taken once, and the button is gone on the next visit.
    host.tap("ルナストーン");
    host.tap("むりょうでもらう");
    assertEquals(1, GameSharedPreferences.loadStoneNum(ctx));
    host.tap("ルナストーン");
    assertNull(host.find("むりょうでもらう"));

    String pack = GameStone.getBuyStoneListName(GameStone.getBuyStoneIds()[0]);
    host.tap(pack);
    host.frames(3);
    // While unpaid, buying the pack leaves the count at 1.
    assertEquals(1, GameSharedPreferences.loadStoneNum(ctx));
    paid(true);
    host.tap("ルナストーン");
    host.tap(pack);
    host.frames(3);
    // Once paid, the pack adds 3, so 1 becomes 4.
    assertEquals(4, GameSharedPreferences.loadStoneNum(ctx));
    assertNotNull(host.find(" 4こ"));

    host.tap("ルナストーン");
    host.tap("レビューをかく");
    // The review button opens the market URL and adds a stone, so 4 becomes 5.
    Intent market = shadowOf(host.activity).getNextStartedActivity();
    assertEquals(GameStone.getBuyStoneOfMarketUrl(), market.getDataString());
    assertEquals(5, GameSharedPreferences.loadStoneNum(ctx));
    assertNotNull(host.find(" 5こ"));
  }

  @Test
  public void lunaBonusMusicAndSoundAreSavedShownAndApplied() {
    Host host = new Host();
    AppAudio audio = host.view().Audio();
    host.tap("ルナボーナス");
    host.tap("クリアボーナスUP");
    // The clear bonus is saved as 4, and なし saves 0.
    assertEquals(4, GameSharedPreferences.loadLunaBonus(ctx));
    assertNotNull(host.find("クリアボーナスUP"));
    host.tap("ルナボーナス");
    host.tap("なし");
    assertEquals(0, GameSharedPreferences.loadLunaBonus(ctx));
    assertNull(host.find("クリアボーナスUP"));

    host.tap("おんがく ON");
    // The ON label turns music off, saves 1 and is redrawn as OFF.
    assertEquals(1, GameSharedPreferences.loadMusicOff(ctx));
    assertTrue(audio.isMusicOff());
    assertNotNull(host.find("おんがく OFF"));
    host.tap("こうかおん ON");
    assertEquals(1, GameSharedPreferences.loadSoundOff(ctx));
    assertTrue(audio.isSoundOff());
    // With sound off, the tap that turns it back on plays no sound, so the played count stays the
    // same.
    int played = audio.Played().size();
    host.tap("こうかおん OFF");
    assertEquals(played, audio.Played().size());
    assertEquals(0, GameSharedPreferences.loadSoundOff(ctx));
    assertFalse(audio.isSoundOff());
  }

  @Test
  public void everythingIsStillThereAfterARestart() {
    // Progress is set before the shop is opened, so the shop opens here.
    GameSharedPreferences.saveQuestProgress(SHOP_OPEN, ctx);
    Host host = new Host();
    host.tap("ルナストーン");
    host.tap("むりょうでもらう");
    host.tap("ルナボーナス");
    host.tap("APかいふくそくどUP");
    host.tap("おんがく ON");
    host.tap("こうかおん ON");
    host.tap("ショップ");
    // Dismisses the greeting and then closes the shop.
    host.tap(240, 400);
    host.tap("とじる");
    // Read before the restart so the daily list can be compared with the one after it.
    List<GameShopItem> items = GameDatabase.loadGameShopItem(host.view().System(), ctx);
    // The second Host starts a new Activity that reads only saved state.
    host.activity.finish();

    Host again = new Host();
    AppAudio audio = again.view().Audio();
    assertTrue(audio.isMusicOff() && audio.isSoundOff());
    assertNotNull(again.find("おんがく OFF"));
    assertNotNull(again.find("こうかおん OFF"));
    assertNotNull(again.find("APかいふくそくどUP"));
    // The free stone is still counted after the restart.
    assertNotNull(again.find(" 1こ"));
    assertEquals(3, GameDatabase.loadGamePlayer(again.view().System(), ctx).size());
    again.tap("ショップ");
    // The greeting does not repeat once it has been shown.
    assertNull(again.find("ショップへようこそ"));
    assertNotNull(again.find("こうかんしたいモノ"));
    // The same first item means the daily list was kept.
    assertEquals(items.get(0).getRType(), GameDatabase.loadGameShopItem(again.view().System(), ctx).get(0).getRType());
  }

  @After
  public void stopServer() {
    GameServerStub.stop();
  }

  @Test
  public void theServersDataCompensationComesWithARefreshAndGrantsItsOption() throws Exception {
    // One shop row in a temporary TSV; its coin:5000,jewel:30 option is what the test asserts
    // below.
    File item = File.createTempFile("shopitem", ".tsv");
    item.deleteOnExit();
    Files.write(item.toPath(), "-9999\t1\t1\t2\t2\t1\t3\t0\tcoin:5000,jewel:30\n".getBytes(StandardCharsets.UTF_8));
    // The server is given the port and the file path.
    GameServerStub.main(new String[] {String.valueOf(GameServerStub.PORT), item.getPath()});
    GameSharedPreferences.saveQuestProgress(SHOP_OPEN, ctx);
    // The greeting is already marked, so the shop opens straight to its list.
    GameSharedPreferences.saveShopFirst(1, ctx);
    // 20 stones pay for the refreshes; the loop stops when they run out.
    GameSharedPreferences.saveStoneNum(20, ctx);
    GameSharedPreferences.saveItemTreasure(2, GameSignalEnemy.ENEMY1.Signal(), ctx);
    GameSharedPreferences.saveItemTreasure(1, GameSignalEnemy.ENEMY2.Signal(), ctx);
    Host host = new Host();
    host.tap("ショップ");
    // The item comes on the loader's thread; a list made before it has none, the next refresh has it.
    do {
      // Gives the loader's thread time before each refresh.
      Thread.sleep(20);
      host.tap("ルナストーン1こで");
      host.tap("ルナストーンを1こしょうひしてこうしん");
    } while (host.find("データほてん") == null && GameSharedPreferences.loadStoneNum(ctx) > 0);
    host.tap("データほてん");
    host.tap("こうかんする");
    assertEquals(5000, GameSharedPreferences.loadItemCoin(ctx));
    assertEquals(30, GameSharedPreferences.loadItemJewel(ctx));
    assertNotNull(host.find(" 5000まい"));
    assertNotNull(host.find(" 30こ"));
    // The exchange used both ENEMY1 treasures, so 2 became 0.
    assertEquals(0, GameSharedPreferences.loadItemTreasure(GameSignalEnemy.ENEMY1.Signal(), ctx));
    // The exchange is recorded under id 3.
    assertEquals(1, GameSharedPreferences.loadShopCompleted(3, ctx));
  }
}
