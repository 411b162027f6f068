/*
 * Drives the skill and party screens end to end through a Host, tapping drawn labels and then
 * checking both the screen and what GameDatabase and GameSharedPreferences hold. Each test first
 * seeds saved skills, coins or jewels straight into storage, then opens a screen by tapping its
 * menu label. It calls frames between taps where the screen needs updates to settle. Storage is
 * read with the same Context and AppSystem the screens use, so each assertion sees what a tap just
 * wrote.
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

import jp.co.lanrotra.gamedungeonquest.game.GameClassSkill;
import jp.co.lanrotra.gamedungeonquest.game.GameClassStep;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameLevelupCalculator;
import jp.game.contents.common.system.AppSystem;

/** The saved skills (sort, filter, learn, sell, mix), the party list, the class step up and class up, the class skill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SkillJobsTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  private final AppSystem sys = new AppSystem(ctx, 480, 800, 480f, 800f);

  /**
   * Each call adds a separate row, even for a skill already saved, as the ten rows of the learn
   * test show.
   */
  private void save(GameSignalSkill skill, int lv) {
    GameDatabase.saveSaveSkill(skill.Id(), lv, sys, ctx);
  }

  /**
   * Builds a list row label as drawn, with its leading space; FIRE1 at level 6 gives the same "
   * FIRE1 LV6" that the mix test spells out by hand.
   */
  private String row(GameSignalSkill skill, int lv) {
    return String.format(" %s LV%d", skill.Name(), lv);
  }

  /**
   * Reloads the party on every call, so each assertion reads the latest saved state.
   */
  private List<GamePlayer> members() {
    return GameDatabase.loadGamePlayer(sys, ctx);
  }

  @Test
  public void savedSkillsSortAndFilterAndTheChoiceIsSaved() {
    save(GameSignalSkill.FIRE1, 3);
    save(GameSignalSkill.FIRE2, 2);
    save(GameSignalSkill.BLACKJEWEL, 1);
    Host host = new Host();
    host.tap("スキル");
    String fire2 = row(GameSignalSkill.FIRE2, 2), black = row(GameSignalSkill.BLACKJEWEL, 1);
    // Descending by sort value: FIRE2 (10002) over FIRE1 (10001), and the sort-0 skill last.
    String t = host.texts();
    assertTrue(t, t.indexOf(fire2) < t.indexOf(row(GameSignalSkill.FIRE1, 3)) && t.indexOf(fire2) < t.indexOf(black));

    // One tap on the sort button stores sort choice 1 and turns the order over, so the sort-0
    // BLACKJEWEL row now comes ahead of FIRE2.
    host.tap("ならびかえ");
    host.frames(10);
    assertEquals(1, GameSharedPreferences.loadSaveSkillSort(ctx));
    t = host.texts();
    assertTrue(t, t.indexOf(black) < t.indexOf(fire2));

    // Filter 1 hides FIRE2 and keeps BLACKJEWEL. After closing and reopening, the label レア1 shows
    // and FIRE2 stays hidden, so the filter is read back from preferences.
    host.tap("すべて");
    host.frames(10);
    assertEquals(1, GameSharedPreferences.loadSaveSkillFilt(ctx));
    assertNull(host.find(fire2));
    assertNotNull(host.find(black));
    host.tap("とじる");
    host.frames(10);
    host.tap("スキル");
    assertNotNull(host.find("レア1"));
    assertNull(host.find(fire2));
  }

  @Test
  public void learntSkillLandsOnTheMemberAndLeavesTheSavedList() {
    // Nine rows sort above WATER1 LV5, so it lies below the list until the list is dragged up.
    for (int lv = 11; lv < 20; lv++) save(GameSignalSkill.FIRE2, lv);
    save(GameSignalSkill.WATER1, 5);
    Host host = new Host();
    host.tap("スキル");
    host.drag(550, 150);
    // The flow is the row, then the learn button, then member 0's name, then the main-skill
    // button; the member takes the row's skill and its saved level.
    host.tap(row(GameSignalSkill.WATER1, 5));
    host.frames(10);
    host.tap("スキルしゅとく");
    host.frames(10);
    host.tap(members().get(0).getName());
    host.frames(10);
    host.tap("メインスキルにする");
    host.frames(10);

    GamePlayer learnt = members().get(0);
    assertEquals(GameSignalSkill.WATER1.Id(), learnt.getSkillId());
    assertEquals(5, learnt.getSkillLevel());
    // Ten rows were saved and one was learnt, leaving the nine FIRE2 rows. The list stays open,
    // still showing FIRE2 LV19 and the sort button.
    assertEquals(9, GameDatabase.loadSaveSkill(sys, ctx).size());
    assertNull(host.find(row(GameSignalSkill.WATER1, 5)));
    assertNotNull(host.find(row(GameSignalSkill.FIRE2, 19)));
    assertNotNull(host.find("ならびかえ"));
  }

  @Test
  public void soldSkillPaysItsPriceOnceAndGoesWhenItsMessageIsClosedWithBack() {
    // Starting from 100 coins lets the payout be told apart from a fresh balance.
    GameSharedPreferences.saveItemCoin(100, ctx);
    save(GameSignalSkill.FIRE2, 3);
    save(GameSignalSkill.WIND1, 1);
    Host host = new Host();
    host.tap("スキル");
    host.tap(row(GameSignalSkill.FIRE2, 3));
    host.frames(10);
    host.tap("スキルをうる");
    host.frames(10);
    // The price is the level times 4000, so 3 times 4000 is 12000 and the balance becomes 100 +
    // 12000 = 12100.
    host.tap("コイン12000まいでうる");
    assertEquals(100 + 3 * 4000, GameSharedPreferences.loadItemCoin(ctx));
    // Back must be taken by the open message. Only then does the sold row leave the list, while
    // WIND1 stays and the coin count reads 12100.
    assertTrue(host.back());
    host.frames(10);
    assertNull(host.find(row(GameSignalSkill.FIRE2, 3)));
    assertNotNull(host.find(row(GameSignalSkill.WIND1, 1)));
    assertNotNull(host.find(" 12100まい"));
    assertEquals(1, GameDatabase.loadSaveSkill(sys, ctx).size());
  }

  @Test
  public void twoOfTheSameSkillMixUpForJewels() {
    // FIRE1 rows at levels 4 and 5 mix into one at level 6, priced at needJewel(6). Seeding that
    // price plus 7 must leave exactly 7 jewels.
    long need = GameLevelupCalculator.needJewel(6);
    GameSharedPreferences.saveItemJewel(need + 7, ctx);
    save(GameSignalSkill.FIRE1, 4);
    save(GameSignalSkill.FIRE1, 5);
    Host host = new Host();
    host.tap("スキル");
    host.tap(row(GameSignalSkill.FIRE1, 4));
    host.frames(10);
    host.tap(row(GameSignalSkill.FIRE1, 5));
    host.frames(10);
    host.tap(String.format(" FIRE1 LV6/ジュエル%dまい", need));
    host.frames(10);

    assertEquals(7, GameSharedPreferences.loadItemJewel(ctx));
    List<int[]> left = GameDatabase.loadSaveSkill(sys, ctx);
    // Both source rows are gone and one new row remains, with index 1 the skill id and index 2 the
    // level.
    assertEquals(1, left.size());
    assertEquals(GameSignalSkill.FIRE1.Id(), left.get(0)[1]);
    assertEquals(6, left.get(0)[2]);
    assertNotNull(host.find(row(GameSignalSkill.FIRE1, 6)));
    assertNull(host.find(row(GameSignalSkill.FIRE1, 4)));
    assertNotNull(host.find(" 7こ"));
  }

  @Test
  public void classStepUpIsRefusedWithTheStartingCoinsAndPaidWhenTheyAreEnough() {
    Host host = new Host();
    host.tap("パーティ");
    host.tap("ステップアップ");
    host.frames(10);
    host.tap(members().get(0).getSignal().Name());
    host.frames(10);
    // With the starting 0 coins the 1000000-coin step up is refused. The cancel choice stays up,
    // and neither the coins nor member 0's step level change.
    host.tap("コイン1000000まいでステップアップ");
    assertNotNull(host.find("やめる"));
    assertEquals(0, GameSharedPreferences.loadItemCoin(ctx));
    assertEquals(0, GameClassStep.getStepLevel(members().get(0)));

    // With 1000000 + 5 coins the same button pays, leaving 5 coins and raising member 0 from step
    // level 0 to 1.
    GameSharedPreferences.saveItemCoin(1000000 + 5, ctx);
    host.tap("コイン1000000まいでステップアップ");
    host.frames(10);
    assertEquals(5, GameSharedPreferences.loadItemCoin(ctx));
    assertEquals(1, GameClassStep.getStepLevel(members().get(0)));
    assertNotNull(host.find(" 5まい"));
  }

  @Test
  public void partyListClosesWithItsButtonAndOpensAgain() {
    Host host = new Host();
    host.tap("パーティ");
    host.tap("とじる");
    // Twenty frames give the list time to close before its switch button is looked for.
    host.frames(20);
    assertNull(host.find("きりかえ"));
    host.tap("パーティ");
    assertNotNull(host.find("きりかえ"));
  }

  @Test
  public void classUpTurnsTheFirstStarterIntoItsSecondRowClass() {
    Host host = new Host();
    host.tap("パーティ");
    // Class up for member 0, through the HP+ choice and the button naming P12, turns its signal
    // into P12.
    host.tap("クラスアップ");
    host.frames(10);
    host.tap("HP+");
    host.frames(10);
    host.tap(GameSignalPlayer.P12.Name() + "にクラスアップ");
    host.frames(10);
    assertEquals(GameSignalPlayer.P12, members().get(0).getSignal());
  }

  @Test
  public void mixedClassSkillIsLearntAsAClassSkillAndShownInThePartyList() {
    // 360000 jewels is exactly the price shown for mixing FIRE3 and WATER3 at level 99 into
    // C_EARTH LV99.
    GameSharedPreferences.saveItemJewel(360000, ctx);
    save(GameSignalSkill.FIRE3, 99);
    save(GameSignalSkill.WATER3, 99);
    Host host = new Host();
    host.tap("スキル");
    host.tap(row(GameSignalSkill.FIRE3, 99));
    host.frames(10);
    host.tap(row(GameSignalSkill.WATER3, 99));
    host.frames(10);
    host.tap(" C_EARTH LV99/ジュエル360000まい");
    host.frames(10);
    host.tap(row(GameSignalSkill.C_EARTH, 99));
    host.frames(10);
    host.tap("スキルしゅとく");
    host.frames(10);
    host.tap(members().get(0).getName());
    host.frames(10);
    host.tap("クラススキルにする");
    host.frames(10);
    // earths reads 99 from member 0, and loadSaveSkill gives null rather than an empty list once
    // the last saved row is used.
    assertEquals(99, GameClassSkill.earths(members().get(0)));
    assertNull(GameDatabase.loadSaveSkill(sys, ctx));
    // The emptied skill list has closed.
    host.tap("パーティ");
    // Each きりかえ tap moves the party rows on to their next view.
    for (int i = 0; i < 3; i++) {
      host.tap("きりかえ");
      host.frames(10);
    }
    // The third step of the rows is the class skill view.
    assertNotNull(host.find(" C_EARTHLV99"));
  }
}
