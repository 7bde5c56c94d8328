// Stand-in for Google Play Billing Library's AcknowledgePurchaseResponseListener (the library is not served on Maven Central).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
