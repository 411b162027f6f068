// Plain stand-in for the in-house engine's game-service (sign-in) adapter, implemented by the Activity.
package jp.game.contents.common.view.adapter;

public interface GSVAdapter {
  void execBeginUserInitiatedSignIn();
}
