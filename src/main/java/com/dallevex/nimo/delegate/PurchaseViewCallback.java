/*
 * Receives purchase progress and error events tagged by business type, plus completion and finish
 * events carrying a PurchaseResult.
 */
package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

public interface PurchaseViewCallback {
    void onPurchaseState(boolean showProgress, int bizType);

    void onPurchaseError(String message, int bizType);

    void onPurchaseCompleted(PurchaseResult purchaseResult);

    void onPurchaseFinished(PurchaseResult purchaseResult);
}
