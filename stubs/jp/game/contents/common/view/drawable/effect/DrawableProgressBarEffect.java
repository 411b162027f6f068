// Plain stand-in for the in-house engine's progress bar effect, drawn with its owner drawable.
package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

public class DrawableProgressBarEffect {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float width, height;
  private int frame = 1;
  private final Point offset = new Point();
  private int valueColor = Color.GREEN, backColor = Color.BLACK, frameColor = Color.WHITE;
  private int max = 1, value;
  private String title;
  private int titleSize, titleAlign, titleColor, titleOutline;

  /** size of the bar, a scale applied to it, and the frame line width. */
  public void setRect(Point size, float scale, int frame) {
    width = size.x * scale;
    height = size.y * scale;
    this.frame = frame;
  }
  /** Alignment (0, 0 = top-left at the owner's position) and the offset from the owner's position. */
  public void setRectPosition(int alignH, int alignV, Point offset) {
    this.offset.set(offset.x, offset.y);
  }
  public void setValueColor(int c) { valueColor = c; }
  public void setMaxColor(int back, int frame) {
    backColor = back;
    frameColor = frame;
  }
  public void setMax(int m) { max = m; }
  public void setValue(int v) { value = v; }
  /** A null title removes it. align: 0 left, 1 centre, 2 right; outline is the text's shadow colour. */
  public void setTitle(String t, int size, int align, int color, int outline) {
    title = t;
    titleSize = size;
    titleAlign = align;
    titleColor = color;
    titleOutline = outline;
  }

  /** Draws the bar at the owner's position plus the offset. */
  public void draw(Canvas canvas, PointF owner) {
    RectF r = new RectF(owner.x + offset.x, owner.y + offset.y, owner.x + offset.x + width, owner.y + offset.y + height);
    paint.reset();
    paint.setColor(backColor);
    canvas.drawRect(r, paint);
    float rate = max > 0 ? Math.max(0f, Math.min(1f, (float) value / max)) : 0f;
    paint.setColor(valueColor);
    canvas.drawRect(r.left, r.top, r.left + r.width() * rate, r.bottom, paint);
    paint.setColor(frameColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(frame);
    canvas.drawRect(r, paint);
    if (title == null) return;
    paint.setTextSize(titleSize);
    paint.setTextAlign(titleAlign == 1 ? Paint.Align.CENTER : titleAlign == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
    float x = titleAlign == 1 ? r.centerX() : titleAlign == 2 ? r.right : r.left;
    float y = r.centerY() + titleSize * 0.3f;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(titleColor);
    paint.setShadowLayer(1f, 1f, 1f, titleOutline);
    canvas.drawText(title, x, y, paint);
  }
}
