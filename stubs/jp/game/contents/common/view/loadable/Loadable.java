// Plain stand-in for the in-house engine's loadable: work the engine runs off the main thread.
package jp.game.contents.common.view.loadable;

import jp.game.contents.common.system.AppSystem;

public interface Loadable {
  void load(AppSystem system) throws Exception;
}
