// Plain stand-in for the in-house engine's animation callback.
package jp.game.contents.common.view.drawable.listener;

public interface DrawableAnimationListener extends DrawableListener {
  void onAnimationEnd();
  void onAnimationEvent(int param);
  void onMotionEnd();
}
