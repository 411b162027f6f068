package jp.co.lanrotra.gamedungeonquest;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class EventJobsTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  @Test
  public void explore() {
    party(999999);
    Host h = new Host();
    h.frames(2);
    h.tap("クエスト");
    h.frames(10);
    h.shown().forEach(System.out::println);
    pick(h, "Brave Road");
    for (int i = 0; i < 40; i++) {
      h.frames(10);
      System.out.println("--- " + i);
      h.shown().forEach(System.out::println);
    }
  }

  /** Stores the three starting members, each with the given HP and attack, and AP enough for every quest. */
  private void party(int power) {
    AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);
    GameSignalPlayer[] kinds = {GameSignalPlayer.P1, GameSignalPlayer.P13, GameSignalPlayer.P25};
    for (int i = 0; i < kinds.length; i++) {
      GamePlayer p = new GamePlayer(kinds[i], sys);
      p.setMember(i + 1);
      p.setName(kinds[i].Name());
      p.setLv(1);
      p.setVit(power);
      p.setStr(power);
      p.setMgc(power);
      GameDatabase.saveGamePlayer(p, sys, ctx);
    }
    GameSharedPreferences.saveApMax(100, ctx);
  }

  private void pick(Host h, String name) {
    for (int i = 0; i < 20; i++) {
      ShadowCanvas.TextHistoryEvent e = h.find(name);
      if (e != null && e.y > 100 && e.y < 590) {
        h.tap(e.x + 2, e.y - 4);
        h.frames(20);
        return;
      }
      drag(h, 300, 500, 300, 200);
    }
    throw new AssertionError("no quest " + name + " in " + h.texts());
  }

  private void drag(Host h, float x0, float y0, float x1, float y1) {
    touch(h, MotionEvent.ACTION_DOWN, x0, y0);
    touch(h, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
    touch(h, MotionEvent.ACTION_MOVE, x1, y1);
    touch(h, MotionEvent.ACTION_UP, x1, y1);
    h.frames(2);
  }

  private void touch(Host h, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
    h.activity.dispatchTouchEvent(ev);
    ev.recycle();
  }
}
