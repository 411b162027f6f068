// Plain stand-in for the in-house engine's looping background: once started, its image repeats horizontally across the screen as it moves.
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

public class DrawableHorizontalLoop extends Drawable {
  private final float screenWidth;
  private boolean loop;

  public DrawableHorizontalLoop(ISignalImage image, AppSystem sys) {
    super(image, sys);
    screenWidth = sys.refWidth();
  }

  public void startHorizontalLoop() { loop = true; }

  @Override
  protected void drawImage(Canvas canvas, RectF r) {
    if (!loop || width <= 0) {
      super.drawImage(canvas, r);
      return;
    }
    float x = r.left % width;
    if (x > 0) x -= width;
    for (; x < screenWidth; x += width) super.drawImage(canvas, new RectF(x, r.top, x + width, r.bottom));
  }
}
