/*
 * Runs online jobs against GameServerStub, which setUp starts on the port from the server URL in
 * settings.properties and tearDown stops. setUp also stores a three-member party strong enough to
 * win every fight, and AP max 100. One test uploads another player's party through load() and then
 * sees its helper arrive in a raid. The other clears the loop boss and then checks that a later
 * helper request returns this party. load() passes a GameOnline to SurfaceViewMain.load and waits
 * on its listener.
 */
package jp.co.lanrotra.gamedungeonquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.GameServerStub;
import jp.co.lanrotra.gamedungeonquest.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.loadable.LoadableListener;

/** A raid with helpers from the stand-in game server, and a record upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RaidJobsTest {
  /**
   * The three kinds stored as the party and expected back as helpers.
   */
  private static final GameSignalPlayer[] PARTY = {GameSignalPlayer.P1, GameSignalPlayer.P13, GameSignalPlayer.P25};
  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * A 480x800 system shared by member().
   */
  private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);

  @Before
  public void setUp() throws Exception {
    Properties settings = new Properties();
    settings.load(ctx.getAssets().open("settings.properties"));
    // Only the port is taken from the configured URL.
    GameServerStub.start(new URL(settings.getProperty("server")).getPort());
    // A strong party and AP for any quest, so every fight is won.
    for (int i = 0; i < PARTY.length; i++) {
      // A power of 50000000 goes into HP, attack and magic alike.
      GameDatabase.saveGamePlayer(member(PARTY[i], i + 1, PARTY[i].Name(), 50000000), sys, ctx);
    }
    GameSharedPreferences.saveApMax(100, ctx);
  }

  @After
  public void tearDown() {
    GameServerStub.stop();
  }

  @Test
  public void raidGetsTheHelpersAnotherPlayerUploaded() throws Exception {
    Host host = new Host();
    // Uploads another player's party, whose one helper is named Ally.
    assertTrue(load(host, new GameOnline("other", "Other", 30, 0, 0, true, Arrays.asList(member(GameSignalPlayer.P5, 1, "Ally", 5000)))));

    host.tap("クエスト");
    host.pick("Raid");
    host.tap(240, 400);
    host.tap("ほかのパーティときょうりょくする");
    // The online name exists by this point and is shown on the next screen.
    String name = GameSharedPreferences.loadOnlineName(ctx);
    assertNotNull(host.find(name));
    host.tap(240, 400);
    assertNotNull(host.find("えんぐんをようせいちゅう"));

    // The helpers join once an enemy has fallen after the server answered.
    for (int i = 0; i < 200 && host.find("Ally とうちゃく") == null; i++) {
      host.tap(40, 754);
      host.frames(10);
      Thread.sleep(10);
    }
    assertNotNull(host.texts(), host.find("Ally とうちゃく"));
    // The raid does not change the online name.
    assertEquals(name, GameSharedPreferences.loadOnlineName(ctx));
    assertNotNull(GameSharedPreferences.loadOnlineID(ctx));
  }

  @Test
  public void loopBossClearUploadsTheRecord() throws Exception {
    Host host = new Host();
    host.tap("クエスト");
    host.pick("Whirlpool Guardian");
    // Plays on until the quest list is drawn again, after the clear.
    for (int i = 0; i < 100 && host.find("クエスト") == null; i++) {
      host.tap(40, 754);
      host.frames(10);
    }
    assertNotNull(GameSharedPreferences.loadOnlineID(ctx));
    assertNotNull(GameSharedPreferences.loadOnlineName(ctx));

    // Another player's helper request now gets this party.
    GameOnline ask = new GameOnline("third", "Third", 1, 0, 0, false, Arrays.asList(member(GameSignalPlayer.P5, 1, "x", 1)));
    boolean ok = false;
    // Retries for up to 100 rounds of 50 ms, since the upload can land after the first request.
    for (int i = 0; i < 100 && !ok; i++) {
      Thread.sleep(50);
      ok = load(host, ask);
    }
    assertTrue(ok);
    Set<String> names = new HashSet<>();
    for (GamePlayer p : ask.getHelpers()) {
      names.add(p.getName());
    }
    // The helpers carry the three party names, in any order.
    assertEquals(new HashSet<>(Arrays.asList(PARTY[0].Name(), PARTY[1].Name(), PARTY[2].Name())), names);
  }

  private GamePlayer member(GameSignalPlayer kind, int member, String name, int power) {
    GamePlayer p = new GamePlayer(kind, sys);
    p.setId(member);
    p.setMember(member);
    p.setName(name);
    p.setLv(1);
    p.setVit(power);
    p.setStr(power);
    p.setMgc(power);
    return p;
  }

  /** Runs a GameOnline through the engine's load, as SceneGame does; true on success. */
  private boolean load(Host host, GameOnline online) throws InterruptedException {
    // An array, so the anonymous listener can write the result; it stays null until a callback
    // runs.
    final Boolean[] ok = new Boolean[1];
    SurfaceViewMain view = host.view();
    view.load(online, new LoadableListener() {
      @Override
      public void onLoadSuccess() {
        ok[0] = true;
      }

      @Override
      public void onLoadFailed() {
        ok[0] = false;
      }
    });
    // Polls up to 200 times at 20 ms, advancing one frame each time so work posted to the main
    // looper can run.
    for (int i = 0; i < 200 && ok[0] == null; i++) {
      Thread.sleep(20);
      host.frames(1);
    }
    // A null result, when no callback ran, counts as a failure.
    return Boolean.TRUE.equals(ok[0]);
  }
}
