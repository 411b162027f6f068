// Plain stand-in for the in-house engine's sound signal: Name() is the sound file name.
package jp.game.contents.common.signal;

public interface ISignalSound {
  String Name();
}
