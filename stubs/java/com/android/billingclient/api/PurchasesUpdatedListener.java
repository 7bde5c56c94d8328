// Stand-in for Google Play Billing Library's PurchasesUpdatedListener (the library is not served on Maven Central).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
