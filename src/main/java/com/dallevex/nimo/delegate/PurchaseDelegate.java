package com.dallevex.nimo.delegate;

import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;

/**
 * A fragment that runs purchases for a page (web recharge, first recharge, black card...). The page
 * hands it the package to buy and the view that shows progress and results; the order/payment
 * callbacks carry what the page's script reports about the order.
 */
public interface PurchaseDelegate {
    /**
     * Buys a charge package picked on the page; delegates whose pages sell no package (a
     * subscription, an expression, a one-diamond order) keep this default and ignore it.
     */
    default void onPurchase(ChargePkgItemBean bean, String businessId) {
    }

    void setPurchaseViewDelegate(PurchaseViewDelegate delegate);

    void onPaymentStarted(String businessOrderId, String title, String amount, String anchorId, String roomType);

    void onPaymentResult(String anchorId, String productId, String productName, String amount, String chargeGroup, String activityId, String roomType);

    void onOrderCreated(String businessOrderId, String retryProductId, String retryTime, String paySuccessRedirect, String payCancelRedirect, String source, String region, String countryCode, String pageOrderNo, String gemExtra, String gemQuantity, String gemPricingPloy, String appFlyerData);

    void onPaymentDone(String productName, String price, String currencyType, String productCode, String goodsCode, boolean isAutoRenewal);
}
