// Plain stand-in for the in-house billing wrapper (no store is reached). Purchases answer unpaid; only test code
// may set the private paid flag, and nothing in the program does.
package jp.game.contents.common.iab;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class Billing {
  private static boolean paid = false;
  private final Handler main = new Handler(Looper.getMainLooper());
  private Application application;

  public void initialize(Application app) { application = app; }

  /** Answers on the main thread with one SkuDetails per id asked. */
  public void querySkuDetails(List<String> productIds, QuerySkuDetailsResponseListener listener) {
    if (application == null) {
      main.post(() -> listener.onFailed("billing not initialized"));
      return;
    }
    List<SkuDetails> list = new ArrayList<>();
    for (String id : productIds) list.add(new SkuDetails(id));
    main.post(() -> listener.onSuccess(list));
  }

  /** Answers on the main thread: onPurchased when paid, else onPurchaseFailed. */
  public void launchBillingFlow(Activity activity, SkuDetails sku, BillingFlowListener listener) {
    if (listener == null) return;
    final boolean ok = paid;
    main.post(() -> {
      if (ok) listener.onPurchased(sku.getSku());
      else listener.onPurchaseFailed(sku.getSku());
    });
  }
}
