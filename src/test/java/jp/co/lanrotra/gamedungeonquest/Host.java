package jp.co.lanrotra.gamedungeonquest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import jp.game.contents.common.view.SurfaceViewMain;

/** The host's part: starts GameDungeonQuest as Android would, and plays taps, the back key and frames on it. */
public class Host {
  public final GameDungeonQuest activity = Robolectric.buildActivity(GameDungeonQuest.class).setup().get();

  public void tap(float x, float y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
    frames(1);
  }

  /** Taps the first drawn text that contains the given words, a little inside its start. */
  public void tap(String words) {
    ShadowCanvas.TextHistoryEvent e = find(words);
    if (e == null) {
      throw new AssertionError("no text \"" + words + "\" in " + texts());
    }
    tap(e.x + 2, e.y - 4);
  }

  public boolean back() {
    boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    frames(1);
    return handled;
  }

  public void frames(int n) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) n * SurfaceViewMain.FRAME_MS));
  }

  /** The texts that the current frame draws, each as "(x,y) text". */
  public List<String> shown() {
    ShadowCanvas sc = frame();
    List<String> out = new ArrayList<>();
    for (int i = 0; i < sc.getTextHistoryCount(); i++) {
      ShadowCanvas.TextHistoryEvent e = sc.getDrawnTextEvent(i);
      out.add(String.format("(%.0f,%.0f) %s", e.x, e.y, e.text));
    }
    return out;
  }

  /** All the current frame's texts joined by new lines. */
  public String texts() {
    ShadowCanvas sc = frame();
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < sc.getTextHistoryCount(); i++) {
      b.append(sc.getDrawnTextEvent(i).text).append('\n');
    }
    return b.toString();
  }

  public ShadowCanvas.TextHistoryEvent find(String words) {
    ShadowCanvas sc = frame();
    for (int i = 0; i < sc.getTextHistoryCount(); i++) {
      if (sc.getDrawnTextEvent(i).text.contains(words)) {
        return sc.getDrawnTextEvent(i);
      }
    }
    return null;
  }

  private ShadowCanvas frame() {
    Canvas c = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    activity.getWindow().getDecorView().draw(c);
    return shadowOf(c);
  }

  private void touch(int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
    activity.dispatchTouchEvent(ev);
    ev.recycle();
  }
}
