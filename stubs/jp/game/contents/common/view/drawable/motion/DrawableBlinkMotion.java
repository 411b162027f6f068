// Plain stand-in for the in-house engine's blink: toggles visibility every interval updates until replaced.
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public class DrawableBlinkMotion extends DrawableMotion {
  private final int interval;
  private int t;

  public DrawableBlinkMotion(int interval) { this.interval = Math.max(1, interval); }

  @Override
  public PointF next() {
    t++;
    return new PointF(0, 0);
  }
  @Override
  public boolean visible() { return (t / interval) % 2 == 0; }
}
