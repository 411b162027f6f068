// Plain stand-in for the in-house engine's text drawable: an optional image with '\n'-separated lines drawn over it.
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

public class DrawableText extends Drawable {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String text = "";
  private int textSize = 16;
  private int textColor = Color.WHITE;
  private int alignH, alignV;
  private final PointF offset = new PointF();
  private boolean clip;
  private float clipX;

  public DrawableText(ISignalImage image, AppSystem sys) { super(image, sys); }
  public DrawableText(RectF rect, AppSystem sys) { super(rect); }

  public void setText(String t) { text = t == null ? "" : t; }
  public void setTextSize(int size) { textSize = size; }
  public void setTextColor(int c) { textColor = c; }
  /** h: 0 left, 1 centre, 2 right; v: 0 top, 1 centre. */
  public void setTextAlign(int h, int v) {
    alignH = h;
    alignV = v;
  }
  public void setTextOffset(PointF p) { offset.set(p.x, p.y); }
  /** When on, the text is clipped to the box from x (relative to its left edge) to its right edge. */
  public void setTextClipFor(boolean on, float x) {
    clip = on;
    clipX = x;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (!visible() || text.isEmpty()) return;
    RectF r = R();
    String[] lines = text.split("\n", -1);
    textPaint.setTextSize(textSize);
    textPaint.setColor(textColor);
    textPaint.setAlpha(Color.alpha(textColor) * (255 - alpha) / 255);
    textPaint.setTextAlign(alignH == 1 ? Paint.Align.CENTER : alignH == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
    float x = (alignH == 1 ? r.centerX() : alignH == 2 ? r.right : r.left) + offset.x;
    float top = (alignV == 1 ? r.centerY() - lines.length * textSize / 2f : r.top) + offset.y;
    if (clip) {
      canvas.save();
      canvas.clipRect(r.left + clipX, r.top, r.right, r.bottom);
    }
    for (int i = 0; i < lines.length; i++) {
      // The baseline sits about a fifth of the size above the bottom of each line box.
      canvas.drawText(lines[i], x, top + (i + 0.8f) * textSize, textPaint);
    }
    if (clip) canvas.restore();
  }
}
