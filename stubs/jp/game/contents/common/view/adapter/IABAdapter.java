// Plain stand-in for the in-house engine's in-app billing adapter, implemented by the Activity.
package jp.game.contents.common.view.adapter;

import jp.game.contents.common.iab.BillingFlowListener;

public interface IABAdapter {
  void billingInitialize();
  void billingFlowStart(String id, BillingFlowListener listener);
}
