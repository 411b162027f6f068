// Plain stand-in for the in-house billing wrapper's purchase callback.
package jp.game.contents.common.iab;

public interface BillingFlowListener {
  void onPurchased(String sku);
  void onPurchaseFailed(String sku);
}
