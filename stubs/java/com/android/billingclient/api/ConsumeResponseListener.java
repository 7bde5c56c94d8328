// Stand-in for Google Play Billing Library's ConsumeResponseListener (the library is not served on Maven Central).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
