// Plain stand-in for the in-house engine's linear move from -> to over a fixed number of updates, with an optional alpha fade.
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public class DrawableMoveMotion extends DrawableMotion {
  public static final int DURATION = 10;
  private final PointF from, to;
  private final int alphaFrom, alphaTo;
  private int t;

  public DrawableMoveMotion(PointF from, PointF to) { this(from, to, -1, -1); }
  public DrawableMoveMotion(PointF from, PointF to, int alphaFrom, int alphaTo) {
    this.from = new PointF(from.x, from.y);
    this.to = new PointF(to.x, to.y);
    this.alphaFrom = alphaFrom;
    this.alphaTo = alphaTo;
  }

  @Override
  public PointF next() {
    if (isEnd()) return new PointF(0, 0);
    t++;
    return new PointF((to.x - from.x) / DURATION, (to.y - from.y) / DURATION);
  }
  @Override
  public boolean isEnd() { return t >= DURATION; }
  @Override
  public int alpha() {
    return alphaFrom < 0 ? -1 : alphaFrom + (alphaTo - alphaFrom) * t / DURATION;
  }
}
