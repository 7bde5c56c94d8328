/*
 * Acts as the view side of a purchase flow. onCreate registers a balance listener with the
 * BalanceManager singleton, and onDestroy removes it. onActivityCreated builds a
 * PurchaseControllerImpl bound to this fragment. onOrderCreated turns order fields into
 * PaymentParams and starts the purchase through that controller, which reports back through the
 * PurchaseView callbacks; those calls are relayed to the PurchaseViewDelegate the host sets. The
 * controller exists only after onActivityCreated and the delegate only after
 * setPurchaseViewDelegate, so the methods that use them check for null and otherwise do nothing.
 */
package com.dallevex.nimo.payments.ui;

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
import com.dallevex.nimo.utils.LogUtil;

public class ExpressionRechargeFragment extends Fragment implements PurchaseDelegate, PurchaseView {

    /**
     * Set by the host through setPurchaseViewDelegate and may stay null, so each use below is
     * guarded.
     */
    private PurchaseViewDelegate viewDelegate;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private BalanceUpdateListener balanceListener;

    /**
     * Null until onActivityCreated, so onActivityResult and onOrderCreated skip their work if they
     * are called earlier.
     */
    private PurchaseController purchaseController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a diamond balance change this only notifies the delegate, with the fixed order id
        // "null" and status 3; the diamond count itself is not passed on.
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamonds) {
                if (viewDelegate != null) {
                    viewDelegate.showError("null", 3);
                }
            }
        };

        // Registered here and removed in onDestroy, so the listener is active for the fragment's
        // whole lifetime.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller gets this fragment both as its PurchaseView in the constructor and
        // through attachFragment.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null) {
            // Forwarding lets the controller handle results of screens it launched from this
            // fragment.
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so balance updates stop reaching this fragment
        // once it is destroyed.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    public void setPurchaseViewDelegate(PurchaseViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public void onPaymentStarted(String orderId, String productName, String productId, String productType, String price) {

    }

    @Override
    public void onPaymentResult(String orderId, String productName, String productId, String productType, String price, String currencyCode, String countryCode) {

    }

    @Override
    public void onPaymentDone(String orderId, String productName, String productId, String productType, String currencyCode, boolean isProductConsumabled) {

    }

    /**
     * Builds PaymentParams from the order fields and starts the purchase. Product type is always
     * 0, business and channel ids are fixed strings, overUuid becomes fansExpressionId, and the
     * country code is read from RegionProvider at call time.
     */
    public void onOrderCreated(String nickName, String anchorId, String overUuid, String isInviteOrder, String productId,
                              String productName, String verifyToken, String verifyRoomId, String amount, String orderType,
                              String liveType, String billingCurrency, String activityId) {
        if (purchaseController != null) {
            purchaseController.startPurchase(PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(0)
                    .productName(productName)
                    .orderType(orderType)
                    .anchorId(anchorId)
                    .businessId("1002")
                    .activityId(activityId)
                    .fansExpressionId(overUuid)
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionProvider.getCountryCode())
                    .build());
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (viewDelegate != null) {
            // Progress is relayed with type 1, the same value hideLoading uses.
            viewDelegate.setProgressVisible(visible, 1);
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        // The business order id and the status chosen below go to the delegate's showError.
        String orderId = result.getBusinessOrderId();
        // 2 when no purchase data came back, 1 otherwise
        int status = (result.getPurchaseData() == null) ? 2 : 1;
        LogUtil.log("huehn showSuccess");
        if (viewDelegate != null) {
            viewDelegate.showError(orderId, status);
        }
    }

    @Override
    public void onPurchaseFailed(final PurchaseResult result) {
        LogUtil.log("huehn showFailure");
        if (viewDelegate != null) {
            // On failure the delegate gets the result's reason code and business order id.
            viewDelegate.showMessage(result.getReasonCode(), result.getBusinessOrderId());
        }
    }

    @Override
    public void hideLoading() {
        if (viewDelegate != null) {
            // Has the same effect as setLoadingVisible(false).
            viewDelegate.setProgressVisible(false, 1);
        }
    }

    @Override
    public void showNetworkError() {

    }

}
