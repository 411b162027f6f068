// Plain stand-in for the in-house engine's sound device: it plays nothing and remembers what was asked.
package jp.game.contents.common.system;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalSound;

public class AppAudio {
  private final List<ISignalSound> played = new ArrayList<>();
  private String track;
  private boolean paused, musicOff, soundOff;

  public synchronized void playSound(ISignalSound sound) {
    if (!soundOff && sound != null) played.add(sound);
  }
  public synchronized void playMusic(String file) { track = file; paused = false; }
  public synchronized void playMusic() { paused = false; }
  public synchronized void pauseMusic() { paused = true; }
  public synchronized void setMusicOff(boolean off) { musicOff = off; }
  public synchronized void setSoundOff(boolean off) { soundOff = off; }

  /** The track that is sounding now: null while music is off or paused. */
  public synchronized String Music() { return musicOff || paused ? null : track; }
  public synchronized boolean isMusicOff() { return musicOff; }
  public synchronized boolean isSoundOff() { return soundOff; }
  public synchronized List<ISignalSound> Played() { return new ArrayList<>(played); }
}
