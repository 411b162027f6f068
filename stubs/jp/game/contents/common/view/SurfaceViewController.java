// Plain stand-in for the in-house engine's view controller handed to every scene.
package jp.game.contents.common.view;

import android.content.Context;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;

public interface SurfaceViewController {
  Context Context();
  AppSystem System();
  AppWindow Window();
  AppAudio Audio();
  IABAdapter IAB();
  void playSound(ISignalSound sound);
  void playMusic(String file);
  void setMusicOff(boolean off);
  void setSoundOff(boolean off);
  /** Runs l.load off the main thread, then posts li's callback to the main thread. */
  void load(Loadable l, LoadableListener li);
}
