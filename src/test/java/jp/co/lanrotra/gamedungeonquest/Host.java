package jp.co.lanrotra.gamedungeonquest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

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

  /** Presses the back key; false when the scene left it to the Activity, whose default finishes it. */
  public boolean back() {
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    frames(1);
    return !activity.isFinishing();
  }

  /** A finger drawn up or down the screen at x 300. */
  public void drag(float fromY, float toY) {
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i <= 6; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 300, fromY + (toY - fromY) * Math.min(i, 5) / 5, 0);
      activity.dispatchTouchEvent(e);
      e.recycle();
      frames(1);
    }
  }

  /** Scrolls the open list until the row named exactly so is inside it, taps it and lets 90 frames pass. */
  public void pick(String name) {
    for (int i = 0; i < 20; i++) {
      boolean above = false;
      for (String row : shown()) {
        String[] xy = row.substring(1, row.indexOf(')')).split(",");
        float y = Float.parseFloat(xy[1]);
        if (row.endsWith(") " + name) && y > 100 && y < 590) {
          tap(Float.parseFloat(xy[0]) + 2, y - 4);
          frames(90);
          return;
        }
        above |= row.endsWith(") " + name) && y <= 100;
      }
      drag(above ? 200 : 500, above ? 500 : 200);
    }
    throw new AssertionError("no row " + name + " in " + texts());
  }

  public SurfaceViewMain view() {
    return (SurfaceViewMain) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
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
