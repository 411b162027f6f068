// Plain stand-in for the in-house engine's load callback, called on the main thread.
package jp.game.contents.common.view.loadable;

public interface LoadableListener {
  void onLoadSuccess();
  void onLoadFailed();
}
