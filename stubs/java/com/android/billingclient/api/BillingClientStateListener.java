// Stand-in for Google Play Billing Library's BillingClientStateListener (the library is not served on Maven Central).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
