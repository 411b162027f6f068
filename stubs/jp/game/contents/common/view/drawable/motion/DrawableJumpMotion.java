// Plain stand-in for the in-house engine's jump: an arc from -> to under gravity; power is the initial vertical speed (negative = up).
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

public class DrawableJumpMotion extends DrawableMotion {
  private static final float GRAVITY = 0.5f;
  private final PointF from, to;
  private final float power, accel;
  private final int steps;
  private int delay, t;

  public DrawableJumpMotion(PointF from, PointF to, float power) { this(from, to, power, 0); }
  public DrawableJumpMotion(PointF from, PointF to, float power, int delay) {
    this.from = new PointF(from.x, from.y);
    this.to = new PointF(to.x, to.y);
    this.power = power;
    this.delay = delay;
    float dy = to.y - from.y;
    double disc = (double) power * power + 2 * GRAVITY * dy;
    double n = disc >= 0 ? (-power + Math.sqrt(disc)) / GRAVITY : -power / GRAVITY;
    steps = Math.max(1, (int) Math.round(n));
    // The acceleration is adjusted so that the arc lands exactly on to after steps updates.
    accel = 2f * (dy - power * steps) / ((float) steps * steps);
  }

  private PointF at(int k) {
    return new PointF(from.x + (to.x - from.x) * k / steps, from.y + power * k + accel * k * k / 2f);
  }

  @Override
  public PointF next() {
    if (delay > 0) {
      delay--;
      return new PointF(0, 0);
    }
    if (isEnd()) return new PointF(0, 0);
    PointF a = at(t), b = at(++t);
    return new PointF(b.x - a.x, b.y - a.y);
  }
  @Override
  public boolean isEnd() { return t >= steps; }
}
