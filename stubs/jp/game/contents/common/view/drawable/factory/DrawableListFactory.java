// Plain stand-in for the in-house engine's list factory.
package jp.game.contents.common.view.drawable.factory;

import android.graphics.RectF;

import java.util.List;

import jp.game.contents.common.view.drawable.DrawableParts;

public class DrawableListFactory {
  /** horizontal and vertical name the scroll directions; this stand-in always scrolls vertically. */
  public static DrawableScrollList create(List<DrawableParts> parts, RectF area, boolean horizontal, boolean vertical) {
    return new DrawableScrollList(parts, area);
  }
}
