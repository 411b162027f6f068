package jp.co.lanrotra.gamedungeonquest.game.util;

import android.graphics.Color;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * Makes the engine's text drawables: over an image (buttons, icons) or in a plain box.
 * Callers set the text, size, alignment and position; the text starts white.
 */
public class GameTextDrawableGenerator {
  public static DrawableText generate(ISignalImage image, AppSystem system) {
    DrawableText text = new DrawableText(image, system);
    text.setTextColor(Color.WHITE);
    return text;
  }

  public static DrawableText generate(RectF rect, AppSystem system) {
    DrawableText text = new DrawableText(rect, system);
    text.setTextColor(Color.WHITE);
    return text;
  }
}
