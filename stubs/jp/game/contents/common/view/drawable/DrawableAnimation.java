// Plain stand-in for the in-house engine's frame animation: shows its model's image anchored at the bottom centre and times each action.
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalAnimationAction;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

public class DrawableAnimation extends Drawable {
  /** Frames played per action (the stand-in has one image per model). */
  public static final int FRAMES = 4;
  private ISignalAnimationAction action;
  private int tick;
  private boolean ended, reported;

  public DrawableAnimation(PointF pos, DrawableMotion motion, ISignalImage model, ISignalAnimationAction action,
      ISignalAnimationAction[] all, AppSystem sys) {
    super(model, sys);
    P(pos);
    setMotion(motion);
    setAction(action);
  }

  /** Restarts the animation, even with the same action. */
  public void setAction(ISignalAnimationAction a) {
    action = a;
    tick = 0;
    ended = false;
  }

  @Override
  public void setListener(DrawableListener l) {
    super.setListener(l);
    reported = false;
  }

  /** P() is the bottom-centre anchor. */
  @Override
  public RectF R() {
    return new RectF(pos.x - width / 2f, pos.y - height, pos.x + width / 2f, pos.y);
  }

  @Override
  protected boolean holdListener() {
    return listener instanceof DrawableAnimationListener && !reported;
  }

  @Override
  public void update() {
    super.update();
    if (action == null || ended) return;
    if (++tick < FRAMES * Math.max(1, action.Speed())) return;
    if (action.Loop()) {
      tick = 0;
    } else {
      ended = true;
    }
    // Each listener hears at most one end (a looping action reports its first cycle).
    if (!(listener instanceof DrawableAnimationListener) || reported) return;
    DrawableAnimationListener l = (DrawableAnimationListener) listener;
    reported = true;
    if (motion == null) listener = null;
    l.onAnimationEnd();
  }

  @Override
  public void draw(Canvas canvas) {
    // A finished one-shot action that is not kept shows nothing.
    if (ended && !action.Keep()) return;
    super.draw(canvas);
  }
}
