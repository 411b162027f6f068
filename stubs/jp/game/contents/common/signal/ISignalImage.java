// Plain stand-in for the in-house engine's image signal: Name() is the asset file name.
package jp.game.contents.common.signal;

public interface ISignalImage {
  String Name();
}
