// Plain stand-in for the in-house engine's geometry helpers. Every result is a new PointF; arguments are never changed.
package jp.game.contents.common.util;

import android.graphics.PointF;
import android.graphics.RectF;

public class MyCalc {
  public static PointF add(PointF a, PointF b) { return new PointF(a.x + b.x, a.y + b.y); }
  public static PointF addX(PointF p, float dx) { return new PointF(p.x + dx, p.y); }
  public static PointF addY(PointF p, float dy) { return new PointF(p.x, p.y + dy); }
  /** Grows (or with a negative d shrinks) both sides of a size by d. */
  public static PointF scale(PointF size, float d) { return new PointF(size.x + d, size.y + d); }
  /** Top-left that centres r on point. */
  public static PointF center(PointF point, RectF r) {
    return new PointF(point.x - r.width() / 2f, point.y - r.height() / 2f);
  }
  /** The following give the top-left that puts self at the named place inside ref. */
  public static PointF centerTop(RectF self, RectF ref) {
    return new PointF(ref.centerX() - self.width() / 2f, ref.top);
  }
  public static PointF centerBottom(RectF self, RectF ref) {
    return new PointF(ref.centerX() - self.width() / 2f, ref.bottom - self.height());
  }
  public static PointF leftCenter(RectF self, RectF ref) {
    return new PointF(ref.left, ref.centerY() - self.height() / 2f);
  }
  public static PointF leftBottom(RectF self, RectF ref) {
    return new PointF(ref.left, ref.bottom - self.height());
  }
  public static PointF rightBottom(RectF self, RectF ref) {
    return new PointF(ref.right - self.width(), ref.bottom - self.height());
  }
  public static boolean collision(RectF r, PointF p) {
    return p.x >= r.left && p.x <= r.right && p.y >= r.top && p.y <= r.bottom;
  }
}
