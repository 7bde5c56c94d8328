/*
 * Runs subscription purchases for a host screen that reports a payment choice through
 * onPaymentDone and receives outcomes through a PurchaseViewDelegate. The PurchaseController is
 * created in onActivityCreated, and onActivityResult is forwarded to it. Every delegate call is
 * skipped until setPurchaseViewDelegate supplies a non-null delegate. A balance listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.dallevex.nimo.payments.ui.subs;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;

public class SubscriptionFragment extends Fragment implements PurchaseDelegate, PurchaseView {

    /**
     * Null until onActivityCreated, so onPaymentDone and onActivityResult ignore any calls made
     * before then.
     */
    private PurchaseController purchaseController;

    private BalanceUpdateListener balanceListener;

    //订阅delegate
    private PurchaseViewDelegate viewDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                if (viewDelegate != null) {
                    // Any diamond change reports order id "null" and status 3 through showError,
                    // the same method that purchase success uses.
                    viewDelegate.showError("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null) {
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so diamond updates stop reaching this fragment's
        // delegate.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }


    public void setPurchaseViewDelegate(PurchaseViewDelegate delegate) {
        this.viewDelegate = delegate;
    }

    public void onPaymentDone(String hostId, String productId, String productName, String amount, String paymentMethod, boolean isAutoRenewable) {
        // Order types follow the same mapping as MySubscribeActivity: method "1" gives "104" or
        // "101", any other method gives "102" or "103". No diamond balance check is made here
        // before the purchase starts.
        String orderType;
        if ("1".equals(paymentMethod)) {
            orderType = isAutoRenewable ? "104" : "101";
        } else {
            orderType = isAutoRenewable ? "102" : "103";
        }

        if (purchaseController != null) {
            purchaseController.startPurchase(PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(isAutoRenewable ? 1 : 0)
                    .productName(productName)
                    .orderType(orderType)
                    .anchorId(hostId)
                    .businessId("1047")
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionProvider.getCountryCode())
                    .build());
        }
    }

    /**
     * onPaymentStarted, onPaymentResult and onOrderCreated have empty bodies; only onPaymentDone
     * starts a purchase.
     */
    public void onPaymentStarted(String hostId, String productId, String productName, String amount, String paymentMethod) {

    }

    public void onPaymentResult(String hostId, String productId, String productName, String amount, String paymentMethod, String extra1, String extra2) {

    }

    public void onOrderCreated(String hostId, String productId, String productName, String amount, String paymentMethod, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8) {

    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (viewDelegate != null) {
            // Passes 1 as the second argument; hideLoading passes the same 1 together with false.
            viewDelegate.setProgressVisible(visible, 1);
        }
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        String orderId = result.getBusinessOrderId();
        // Status defaults to 2 and becomes 1 when purchase data is present; success is delivered
        // through showError along with the business order id.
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
            // Failures reach showMessage with the raw reason code and the order id, with no
            // vendor-code mapping as in the activity.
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
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void showNetworkError() {

    }
}
