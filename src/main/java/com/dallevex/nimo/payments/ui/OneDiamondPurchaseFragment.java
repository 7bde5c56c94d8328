/*
 * Starts a single product purchase and reports its progress and outcome to a PurchaseViewDelegate
 * set by the host. The controller is created in onActivityCreated and attached to this fragment.
 * onPaymentResult builds PaymentParams with fixed order, business and channel ids and passes them
 * to the controller. The controller's callbacks are then mapped onto delegate calls, and activity
 * results are forwarded to the controller.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.utils.LogUtil;

public class OneDiamondPurchaseFragment extends Fragment implements PurchaseDelegate, PurchaseView {
    public static final String TAG = "OneDiamondRechargeFragment";

    private PurchaseController purchaseController;
    private PurchaseViewDelegate viewDelegate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller only exists from here on, so onPaymentResult and onActivityResult do
        // nothing before onActivityCreated.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);
    }

    @Override
    public void onPaymentStarted(String businessOrderId, String title, String amount, String anchorId, String roomtype) {

    }

    @Override
    public void onOrderCreated(String businessOrderId, String retryProductId, String retryTime, String paySuccessRedirect, String payCancelRedirect, String source, String region, String countryCode, String pageOrderNo, String gemExtra, String gemQuantity, String gemPricingPloy, String appFlyerData) {

    }

    @Override
    public void onPaymentDone(String businessOrderId, String title, String amount, String anchorId, String popFlag, boolean timeFlag) {

    }

    public void setPurchaseViewDelegate(PurchaseViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    /**
     * Starts a purchase for the given product; nothing happens if the controller has not been
     * created yet.
     */
    public void onPaymentResult(String anchorId, String productId, String productName, String amount, String chargeGroup, String activityId, String roomType) {
        if (purchaseController != null) {
            LogUtil.e(TAG, "anchorId:" + anchorId + ",productId:" + productId + ",productName:" + productName + ",amount:" + amount);
            // Product type 0, order type "107", business id "1002" and channel "200" are fixed,
            // and the country code comes from RegionProvider.
            PaymentParams paymentParams = PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(0)
                    .productName(productName)
                    .orderType("107")
                    .activityId(activityId)
                    .roomType(roomType)
                    .chargeGroup(chargeGroup)
                    .anchorId(anchorId)
                    .businessId("1002")
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionProvider.getCountryCode())
                    .build();
            purchaseController.startPurchase(paymentParams);
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (viewDelegate != null) {
            // Passes progress type 1 with each visibility change; hideLoading uses the same type.
            viewDelegate.setProgressVisible(visible, 1);
        }
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        String orderId = result.getBusinessOrderId();
        // The status is 1 when the result carries purchase data and 2 otherwise, and it is sent
        // with the order id through the delegate's showError.
        int status = 2;
        if (result.getPurchaseData() != null) {
            status = 1;
        }
        if (viewDelegate != null) {
            viewDelegate.showError(orderId, status);
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        if (viewDelegate != null) {
            // Forwards the failure reason code and the business order id to the delegate.
            viewDelegate.showMessage(result.getReasonCode(), result.getBusinessOrderId());
        }
    }

    @Override
    public void hideLoading() {
        if (viewDelegate != null) {
            viewDelegate.setProgressVisible(false, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null){
            // Lets the controller finish purchase flows that return through an activity result.
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }
}
