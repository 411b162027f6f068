// Plain stand-in for the in-house engine's app-wide system object (sizes, caches, audio, error log).
package jp.game.contents.common.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AppSystem {
  private final Context context;
  private final int width, height;
  private final float refWidth, refHeight;
  private final ExceptionStack exceptions = new ExceptionStack();
  private final AppAudio audio = new AppAudio();
  private final AppData data = new AppData();
  private final Map<String, Bitmap> images = new HashMap<>();

  public AppSystem(Context ctx, int w, int h, float refW, float refH) {
    context = ctx;
    width = w;
    height = h;
    refWidth = refW;
    refHeight = refH;
  }

  public Context Context() { return context; }
  public ExceptionStack exceptionStack() { return exceptions; }
  public AppAudio audio() { return audio; }
  public AppData data() { return data; }
  /** Device size in pixels and the reference (scene) size. */
  public int width() { return width; }
  public int height() { return height; }
  public float refWidth() { return refWidth; }
  public float refHeight() { return refHeight; }

  /** Decodes assets/<name> once and keeps it; null when the asset is missing or unreadable. */
  public synchronized Bitmap image(String name) {
    if (name == null) return null;
    if (images.containsKey(name)) return images.get(name);
    Bitmap bmp = null;
    try (InputStream in = context.getAssets().open(name)) {
      bmp = BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      exceptions.stack(e);
    }
    images.put(name, bmp);
    return bmp;
  }
}
