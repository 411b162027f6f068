// Plain stand-in for the billing library's product details: only the product id.
package com.android.billingclient.api;

public class SkuDetails {
  private final String sku;

  public SkuDetails(String sku) { this.sku = sku; }

  public String getSku() { return sku; }
}
