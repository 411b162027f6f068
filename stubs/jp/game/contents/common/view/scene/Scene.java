// Plain stand-in for the in-house engine's scene base: it updates and draws its registered drawables.
package jp.game.contents.common.view.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;

public abstract class Scene {
  protected SurfaceViewController ctr;
  protected SceneMgrController mgr;
  private final List<Drawable> drawables = new ArrayList<>();

  public Scene(SurfaceViewController ctr, SceneMgrController mgr) {
    this.ctr = ctr;
    this.mgr = mgr;
  }

  public void addDrawable(Drawable d) { drawables.add(d); }
  public void removeDrawable(Drawable d) { drawables.remove(d); }

  public void clear() {
    for (Drawable d : new ArrayList<>(drawables)) d.clear();
    drawables.clear();
  }
  public void update() {
    for (Drawable d : new ArrayList<>(drawables)) d.update();
  }
  public void draw(Canvas canvas) {
    for (Drawable d : new ArrayList<>(drawables)) d.draw(canvas);
  }

  /** true = handled (the key is consumed). */
  public boolean back() { return false; }
  /** true = consumed. */
  public boolean tap(PointF p) { return false; }
  public boolean fling(PointF from, PointF to) { return false; }
  public boolean drag(PointF from, PointF to, boolean start, boolean end) { return false; }
  public void sensor(float x, float y, float z) { }
  public int fillColor() { return Color.BLACK; }
}
