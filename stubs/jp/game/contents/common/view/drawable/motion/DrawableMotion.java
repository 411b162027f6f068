// Plain stand-in for the in-house engine's motion base: each update yields a displacement for the drawable.
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public abstract class DrawableMotion {
  /** Advances one update and returns how far the drawable moves in it. */
  public abstract PointF next();
  public boolean isEnd() { return false; }
  /** The alpha to set after this update, or -1 to leave it. */
  public int alpha() { return -1; }
  public boolean visible() { return true; }
}
