// Plain stand-in for the in-house engine's drawable: an image (or a bare rect) with position, motion, listener, parent and effect.
package jp.game.contents.common.view.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

public class Drawable {
  private static final int HIGHLIGHT_ALPHA = 96;
  protected final Bitmap bitmap;
  protected final float width, height;
  protected final PointF pos = new PointF();
  protected final Paint paint = new Paint();
  protected int alpha;
  protected int color = Color.TRANSPARENT;
  protected DrawableMotion motion;
  protected DrawableListener listener;
  private DrawableProgressBarEffect effect;
  private Drawable parent;
  private final List<Drawable> children = new ArrayList<>();

  public Drawable(ISignalImage image, AppSystem sys) {
    bitmap = image == null ? null : sys.image(image.Name());
    width = bitmap == null ? 0 : bitmap.getWidth();
    height = bitmap == null ? 0 : bitmap.getHeight();
  }

  public Drawable(RectF rect) {
    bitmap = null;
    width = rect.width();
    height = rect.height();
    pos.set(rect.left, rect.top);
  }

  /** Copies image, size, position, alpha and colour (not motion, listener, parent or children). */
  protected Drawable(Drawable t) {
    bitmap = t.bitmap;
    width = t.width;
    height = t.height;
    pos.set(t.pos);
    alpha = t.alpha;
    color = t.color;
  }

  public PointF P() { return new PointF(pos.x, pos.y); }
  public void P(PointF p) { move(p.x - pos.x, p.y - pos.y); }

  /** Moves this drawable and, with it, every child. */
  private void move(float dx, float dy) {
    if (dx == 0 && dy == 0) return;
    pos.offset(dx, dy);
    for (Drawable c : children) c.move(dx, dy);
  }

  public RectF R() { return new RectF(pos.x, pos.y, pos.x + width, pos.y + height); }
  public float W() { return width; }
  public float H() { return height; }

  /** 0 = fully visible, 255 = invisible. */
  public void setAlpha(int a) { alpha = Math.max(0, Math.min(255, a)); }
  public void setColor(int c) { color = c; }
  public void setEffect(DrawableProgressBarEffect e) { effect = e; }

  /** Replaces the motion (null removes it) and drops the current listener. */
  public void setMotion(DrawableMotion m) {
    motion = m;
    listener = null;
  }
  public void setListener(DrawableListener l) { listener = l; }

  /** The child keeps its current offset and follows the parent's later moves. */
  public void setParent(Drawable p) {
    if (p == this) return;
    if (parent != null) parent.children.remove(this);
    parent = p;
    if (p != null) p.children.add(this);
  }

  public boolean collision(PointF p) { return MyCalc.collision(R(), p); }

  /** Whether the listener must outlive the end of the motion (an animation end is still due). */
  protected boolean holdListener() { return false; }

  public void update() {
    DrawableMotion m = motion;
    if (m == null) return;
    PointF d = m.next();
    move(d.x, d.y);
    if (m.alpha() >= 0) setAlpha(m.alpha());
    if (!m.isEnd() || motion != m) return;
    motion = null;
    DrawableListener l = listener;
    if (l == null) return;
    // Cleared before the call, so a listener set inside the callback survives.
    if (!holdListener()) listener = null;
    l.onMotionEnd();
  }

  protected boolean visible() { return alpha < 255 && (motion == null || motion.visible()); }

  public void draw(Canvas canvas) {
    if (!visible()) return;
    RectF r = R();
    paint.reset();
    paint.setAlpha(255 - alpha);
    drawImage(canvas, r);
    if (color != Color.TRANSPARENT) {
      paint.setColor(color);
      paint.setAlpha(HIGHLIGHT_ALPHA * (255 - alpha) / 255);
      canvas.drawRect(r, paint);
    }
    if (effect != null) effect.draw(canvas, P());
  }

  protected void drawImage(Canvas canvas, RectF r) {
    if (bitmap != null) canvas.drawBitmap(bitmap, null, r, paint);
  }

  public void clear() {
    motion = null;
    listener = null;
    setParent(null);
    for (Drawable c : new ArrayList<>(children)) c.parent = null;
    children.clear();
  }
}
