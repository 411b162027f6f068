// Plain stand-in for the in-house engine's idle motion: stands still and never ends.
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public class DrawableStayMotion extends DrawableMotion {
  @Override
  public PointF next() { return new PointF(0, 0); }
}
