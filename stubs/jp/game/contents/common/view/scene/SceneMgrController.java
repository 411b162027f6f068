// Plain stand-in for the in-house engine's scene switcher.
package jp.game.contents.common.view.scene;

public interface SceneMgrController {
  void setScene(Scene scene);
}
