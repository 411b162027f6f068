// Plain stand-in for the in-house engine's part (list row): a drawable that carries child drawables and a key.
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

public class DrawableParts extends Drawable {
  private final List<Drawable> parts = new ArrayList<>();
  private Object key;

  public DrawableParts(ISignalImage image, AppSystem sys) { super(image, sys); }
  /** A new part with the template's image, size, position and colour; no children and no key. */
  public DrawableParts(DrawableParts template) { super(template); }

  /** The child keeps its offset to this part and moves with it. */
  public void addPartDrawable(Drawable d) {
    d.setParent(this);
    parts.add(d);
  }
  public void setKey(Object k) { key = k; }
  public Object getKey() { return key; }

  @Override
  public void update() {
    super.update();
    for (Drawable d : new ArrayList<>(parts)) d.update();
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (!visible()) return;
    for (Drawable d : parts) d.draw(canvas);
  }

  @Override
  public void clear() {
    for (Drawable d : parts) d.clear();
    parts.clear();
    super.clear();
  }
}
