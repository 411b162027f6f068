// Plain stand-in for the in-house engine's scroll list: lays parts out in a column inside an area and scrolls them by drag.
package jp.game.contents.common.view.drawable.factory;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.view.drawable.DrawableParts;

public class DrawableScrollList {
  private static final float BAR_WIDTH = 4f;
  private final List<DrawableParts> parts;
  private final RectF area;
  private final float content;
  private final Paint paint = new Paint();
  private float scroll;

  /** The parts themselves are updated and drawn by their owner; the list only places and scrolls them. */
  DrawableScrollList(List<DrawableParts> parts, RectF area) {
    this.parts = new ArrayList<>(parts);
    this.area = new RectF(area);
    float y = area.top;
    for (DrawableParts p : this.parts) {
      p.P(new PointF(area.centerX() - p.W() / 2f, y));
      y += p.H();
    }
    content = y - area.top;
  }

  public void update() {
  }

  /** Draws a scroll bar when the parts are taller than the area. */
  public void draw(Canvas canvas) {
    if (content <= area.height()) return;
    float h = area.height() * area.height() / content;
    float top = area.top + (area.height() - h) * (-scroll) / (content - area.height());
    paint.setColor(Color.GRAY);
    canvas.drawRect(area.right - BAR_WIDTH, top, area.right, top + h, paint);
  }

  /** Scrolls vertically by the drag's movement, kept within the content. */
  public void drag(PointF from, PointF to, boolean start, boolean end) {
    float next = Math.max(Math.min(0f, area.height() - content), Math.min(0f, scroll + to.y - from.y));
    float dy = next - scroll;
    scroll = next;
    if (dy == 0) return;
    for (DrawableParts p : parts) p.P(new PointF(p.P().x, p.P().y + dy));
  }
}
