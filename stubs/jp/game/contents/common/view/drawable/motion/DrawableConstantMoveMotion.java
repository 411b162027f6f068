// Plain stand-in for the in-house engine's constant move: v per update, forever or for count updates.
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public class DrawableConstantMoveMotion extends DrawableMotion {
  private final PointF v;
  private final int count;
  private int done;

  public DrawableConstantMoveMotion(PointF v) { this(v, -1); }
  public DrawableConstantMoveMotion(PointF v, int count) {
    this.v = new PointF(v.x, v.y);
    this.count = count;
  }

  @Override
  public PointF next() {
    if (isEnd()) return new PointF(0, 0);
    done++;
    return new PointF(v.x, v.y);
  }
  @Override
  public boolean isEnd() { return count >= 0 && done >= count; }
}
