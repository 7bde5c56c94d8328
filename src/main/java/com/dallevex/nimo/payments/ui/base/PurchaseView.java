/*
 * Callbacks a purchase screen implements to show a purchase's success or failure and its loading,
 * empty and network-error states.
 */
package com.dallevex.nimo.payments.ui.base;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

/**
 * 购买型View接口
 *
 */
public interface PurchaseView {

    void onPurchaseSucceeded(PurchaseResult result);

    void hideLoading();

    void onPurchaseFailed(PurchaseResult result);

    void setLoadingVisible(boolean show);

    void setEmptyVisible(boolean empty);

    void showNetworkError();
}
