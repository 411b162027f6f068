// Plain stand-in for the in-house engine's analytics adapter, implemented by the Activity.
package jp.game.contents.common.view.adapter;

public interface GASAdapter {
  void trackEvent(String category, String action, String label, long value);
}
