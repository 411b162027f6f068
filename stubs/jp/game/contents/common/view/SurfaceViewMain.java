// Plain stand-in for the in-house engine's main view: frame loop, scaling, touch and key routing, audio and loading.
package jp.game.contents.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SurfaceViewMain extends View implements SurfaceViewController {
  public static final int FRAME_MS = 33;
  private static final float TOUCH_SLOP = 8f;

  private final Handler handler;
  private final AppSystem system;
  private final AppWindow window;
  private final List<Scene> retired = new ArrayList<>();
  private final SceneMgrController sceneMgr = this::setScene;
  private final Runnable frame = this::frame;
  private Scene scene;
  private boolean running;
  private IABAdapter iab;
  private GASAdapter gas;
  private GSVAdapter gsv;
  private int streams;
  private ISignalSound[] sounds;
  private PointF down, last;
  private boolean moved;

  public SurfaceViewMain(Context ctx, Activity act, Handler handler, AppSystem sys) {
    super(ctx);
    this.handler = handler;
    this.system = sys;
    this.window = new AppWindow(sys.refWidth(), sys.refHeight());
    setFocusable(true);
  }

  /** Makes s current at once; the old scene is cleared at the next frame. */
  public void setScene(Scene s) {
    if (scene != null && scene != s) retired.add(scene);
    scene = s;
    if (!running && s != null) {
      running = true;
      handler.postDelayed(frame, FRAME_MS);
    }
  }

  public SceneMgrController getSceneMgr() { return sceneMgr; }

  private void frame() {
    for (Scene old : new ArrayList<>(retired)) old.clear();
    retired.clear();
    if (scene == null) {
      running = false;
      return;
    }
    scene.update();
    invalidate();
    handler.postDelayed(frame, FRAME_MS);
  }

  public void clear() {
    handler.removeCallbacks(frame);
    running = false;
    for (Scene old : retired) old.clear();
    retired.clear();
    if (scene != null) scene.clear();
    scene = null;
    system.audio().pauseMusic();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (scene == null) return;
    canvas.drawColor(scene.fillColor());
    canvas.save();
    canvas.scale(system.width() / system.refWidth(), system.height() / system.refHeight());
    scene.draw(canvas);
    canvas.restore();
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (scene == null) return false;
    PointF p = new PointF(e.getX() * system.refWidth() / system.width(),
        e.getY() * system.refHeight() / system.height());
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        down = p;
        last = p;
        moved = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (down == null) break;
        if (!moved && Math.hypot(p.x - down.x, p.y - down.y) < TOUCH_SLOP) break;
        scene.drag(last, p, !moved, false);
        moved = true;
        last = p;
        break;
      case MotionEvent.ACTION_UP:
        if (down == null) break;
        if (!moved) {
          scene.tap(p);
        } else {
          scene.drag(last, p, false, true);
          scene.fling(down, p);
        }
        down = null;
        break;
      case MotionEvent.ACTION_CANCEL:
        down = null;
        break;
    }
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && scene != null) return scene.back();
    return false;
  }

  public void setAudio(int streams, ISignalSound[] sounds) {
    this.streams = streams;
    this.sounds = sounds;
  }

  public void setAdapter(IABAdapter a) { iab = a; }
  public void setAdapter(GASAdapter a) { gas = a; }
  public void setAdapter(GSVAdapter a) { gsv = a; }

  public void playMusic() { system.audio().playMusic(); }
  public void pauseMusic() { system.audio().pauseMusic(); }

  @Override public Context Context() { return getContext(); }
  @Override public AppSystem System() { return system; }
  @Override public AppWindow Window() { return window; }
  @Override public AppAudio Audio() { return system.audio(); }
  @Override public IABAdapter IAB() { return iab; }
  @Override public void playSound(ISignalSound sound) { system.audio().playSound(sound); }
  @Override public void playMusic(String file) { system.audio().playMusic(file); }
  @Override public void setMusicOff(boolean off) { system.audio().setMusicOff(off); }
  @Override public void setSoundOff(boolean off) { system.audio().setSoundOff(off); }

  @Override
  public void load(final Loadable l, final LoadableListener li) {
    new Thread(() -> {
      boolean ok = true;
      try {
        l.load(system);
      } catch (Exception e) {
        system.exceptionStack().stack(e);
        ok = false;
      }
      if (li == null) return;
      handler.post(ok ? li::onLoadSuccess : li::onLoadFailed);
    }).start();
  }
}
