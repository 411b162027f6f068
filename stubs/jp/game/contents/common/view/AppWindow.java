// Plain stand-in for the in-house engine's window: the reference-space screen rect.
package jp.game.contents.common.view;

import android.graphics.PointF;
import android.graphics.RectF;

public class AppWindow {
  private final float width, height;

  public AppWindow(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public RectF R() { return new RectF(0, 0, width, height); }

  /** Top-left that puts r at the window's centre-bottom. */
  public PointF CBPos(RectF r) { return new PointF((width - r.width()) / 2f, height - r.height()); }
}
