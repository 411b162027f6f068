// Plain stand-in for the in-house engine's drawable callback.
package jp.game.contents.common.view.drawable.listener;

public interface DrawableListener {
  void onMotionEnd();
}
