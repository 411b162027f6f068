// Plain stand-in for the in-house billing wrapper's product query callback.
package jp.game.contents.common.iab;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface QuerySkuDetailsResponseListener {
  void onSuccess(List<SkuDetails> skuDetailsList);
  void onFailed(String message);
}
