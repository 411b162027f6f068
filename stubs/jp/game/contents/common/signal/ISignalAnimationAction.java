// Plain stand-in for the in-house engine's animation action (one frame sequence).
package jp.game.contents.common.signal;

public interface ISignalAnimationAction {
  String Signal();
  String Key(int frame);
  boolean Loop();
  boolean Keep();
  /** Updates per frame. */
  int Speed();
}
