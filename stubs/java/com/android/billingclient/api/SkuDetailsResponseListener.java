// Stand-in for Google Play Billing Library's SkuDetailsResponseListener (the library is not served on Maven Central).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
