/*
 * Checks GameOnline's raid helper exchange against GameServerStub, a server started on the port of
 * the server URL in the app's settings.properties asset and stopped after each test. One
 * GameOnline uploads its party and a second asks for helpers. Both go through SurfaceViewMain.load
 * with a LoadableListener while the test pumps the main looper until a result arrives. A second
 * test never starts the server and expects the failure callback.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameServerStub;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.loadable.LoadableListener;

/** Raid helpers and record upload through the engine's load, against the stand-in server at the setting's address. */
@RunWith(RobolectricTestRunner.class)
public class GameOnlineTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  private final AppSystem system = new AppSystem(ctx, 480, 800, 480f, 800f);
  /**
   * Built on the main looper's Handler, the same looper that load() below idles while it waits.
   */
  private final SurfaceViewMain view = new SurfaceViewMain(ctx, null, new Handler(Looper.getMainLooper()), system);

  /**
   * Stops the server after every test, passed or failed, so none is left running into the next
   * one.
   */
  @After
  public void tearDown() {
    GameServerStub.stop();
  }

  @Test
  public void helperRequestGetsThePartyAnotherIdUploaded() throws Exception {
    Properties settings = new Properties();
    try (InputStream in = ctx.getAssets().open("settings.properties")) {
      settings.load(in);
    }
    // Only the port of the configured URL is used, and the stub must be listening before any
    // GameOnline loads.
    GameServerStub.start(new URL(settings.getProperty("server")).getPort());
    List<GamePlayer> mine = Arrays.asList(member(GameSignalPlayer.P4, 1, 5));

    // Uploads a party of two, P5 at level 40 and P6 at level 41, under the true flag; assertTrue
    // needs onLoadSuccess.
    assertTrue(load(new GameOnline("A", "エー", 10, 2, 1, true,
        Arrays.asList(member(GameSignalPlayer.P5, 1, 40), member(GameSignalPlayer.P6, 2, 41)))));
    // Asks with its own one-member party under the false flag; its helpers are the party uploaded
    // above.
    GameOnline ask = new GameOnline("B", "ビー", 3, 0, 0, false, mine);
    assertTrue(load(ask));
    List<GamePlayer> helpers = ask.getHelpers();
    assertEquals(2, helpers.size());
    // The second helper is the P6 member built by member(P6, 2, 41). Every field must arrive
    // unchanged, including class step level 9000000000, which lies beyond the int range.
    GamePlayer h = helpers.get(1);
    assertEquals(GameSignalPlayer.P6, h.getSignal());
    assertEquals("m2", h.getName());
    assertEquals(41, h.getLv());
    assertEquals(141, h.getVit());
    assertEquals(241, h.getStr());
    assertEquals(341, h.getMgc());
    assertEquals(7, h.getSkillId());
    assertEquals(42, h.getSkillLevel());
    assertEquals(8, h.getSubSkillId());
    assertEquals(9000000000L, h.getClassStepLevel());
    // The helper's id is new: it is neither the asker's member id 1 nor the first helper's id.
    assertTrue(h.getId() != 1 && h.getId() != helpers.get(0).getId());
  }

  @Test
  public void noServerListeningCallsOnLoadFailed() throws Exception {
    // With no start call nothing listens on the port, so the load must end in onLoadFailed and
    // leave getHelpers null.
    GameOnline online = new GameOnline("A", "エー", 3, 0, 0, false, Arrays.asList(member(GameSignalPlayer.P4, 1, 5)));
    assertFalse(load(online));
    assertNull(online.getHelpers());
  }

  /**
   * Derives every stat from lv so each field can be checked after the round trip. For example, lv
   * 41 gives vit 141, str 241, mgc 341 and skill level 42.
   */
  private GamePlayer member(GameSignalPlayer signal, int id, int lv) {
    GamePlayer p = new GamePlayer(signal, system);
    p.setId(id);
    p.setName("m" + id);
    p.setLv(lv);
    p.setVit(100 + lv);
    p.setStr(200 + lv);
    p.setMgc(300 + lv);
    p.setSkillId(7);
    p.setSkillLevel(lv + 1);
    p.setSubSkillId(8);
    p.setClassStepLevel(9000000000L);
    return p;
  }

  /** Runs ctr.load as SceneGame does and waits for the listener: true on success. */
  private boolean load(GameOnline online) throws InterruptedException {
    // A one-slot array lets the anonymous listener record the outcome, and null means no callback
    // yet.
    final Boolean[] result = new Boolean[1];
    view.load(online, new LoadableListener() {
      @Override
      public void onLoadSuccess() {
        result[0] = true;
      }

      @Override
      public void onLoadFailed() {
        result[0] = false;
      }
    });
    // Polls at most 300 times with 50 ms sleeps, about 15 seconds, idling the main looper each
    // time so queued callbacks run. If neither callback came, assertNotNull then fails.
    for (int i = 0; i < 300 && result[0] == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertNotNull(result[0]);
    return result[0];
  }
}
