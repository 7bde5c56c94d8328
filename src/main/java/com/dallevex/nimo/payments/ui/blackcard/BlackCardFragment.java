/*
 * Runs black card purchases: the page reports a chosen product through onPaymentDone, which builds
 * PaymentParams and starts the purchase controller created in onActivityCreated. Controller events
 * come back through the PurchaseView methods and the result callbacks, then reach the page through
 * the PurchaseViewDelegate given to setPurchaseViewDelegate. The purchasePending flag gates both
 * progress updates and results, so a started purchase reports its result once. Failures are also
 * logged to DataTrackerManager, and a balance listener stays registered from onCreate to
 * onDestroy.
 */
package com.dallevex.nimo.payments.ui.blackcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;

import java.util.HashMap;

public class BlackCardFragment extends Fragment implements PurchaseDelegate, PurchaseView {

    private BalanceUpdateListener balanceListener;
    private PurchaseViewDelegate viewDelegate;
    private boolean purchasePending;

    private PurchaseController purchaseController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamondCount) {
                if (viewDelegate != null) {
                    // Any diamond update goes to the delegate as showError with the string "null"
                    // and code 3, whether or not a purchase is pending.
                    viewDelegate.showError("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller exists only from here on; before this, onPaymentDone and onActivityResult
        // do nothing.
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
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void setPurchaseViewDelegate(PurchaseViewDelegate delegate) {
        // Can be set or replaced at any time; while it is null, every update and result is
        // dropped, though the pending flag is still cleared.
        viewDelegate = delegate;
    }

    @Override
    public void onPaymentDone(String skuDetail, String productId, String productName, String price, String currencySymbol,
        boolean isAutoRenewal) {
        // Auto-renewal picks order type "112" and product type 1, otherwise "113" and 0. For
        // example, a one-off card gives orderType "113" and productType 0.
        String orderType = isAutoRenewal ? "112" : "113";
        if (purchaseController != null) {
            purchasePending = true;
            // Business and channel ids are fixed, the price string goes in unchanged as the
            // amount, and the country is read from RegionProvider at call time.
            purchaseController.startPurchase(PaymentParams.newBuilder()
                .productId(productId)
                .productType(isAutoRenewal ? 1 : 0)
                .productName(productName)
                .orderType(orderType)
                .businessId("1047")
                .channelId("200")
                .amount(price)
                .countryCode(RegionProvider.getCountryCode())
                .build());
        }
    }

    public void onPurchaseState(boolean visible, int state) {
        // Progress is shown only while a purchase is pending, so controller updates that arrive
        // before onPaymentDone or after the result are not shown.
        if (viewDelegate != null && purchasePending) {
            viewDelegate.setProgressVisible(visible, state);
        }
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        if (purchasePending) {
            String orderId = result.getBusinessOrderId();
            // Success is reported through showError, with code 1 when the result carries purchase
            // data and code 2 when it does not.
            int responseCode = result.getPurchaseData() == null ? 2 : 1;
            if (viewDelegate != null) {
                viewDelegate.showError(orderId, responseCode);
            }
            purchasePending = false;
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        if (purchasePending) {
            if (viewDelegate != null) {
                viewDelegate.showMessage(result.getReasonCode(), result.getBusinessOrderId());
            }
            // The extra page-show event fires only when the parsed reason code is 113.
            if (PaymentUtils.parsedResponseCode(result.getReasonCode()) == 113) {
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/card/buy/toast", null);
            }
            int code = result.getReasonCode();
            HashMap<String, String> map = new HashMap<>();
            // The raw reason code is tracked as its decimal string (7 becomes "7"), along with the
            // business order id and the fixed activity tag "card".
            map.put("reason", String.valueOf(code));
            map.put("orderId", result.getBusinessOrderId());
            map.put("activity", "card");
            DataTrackerManager.getInstance().trackEventWithoutExtra("charge_fail_shown", map);

            // Cleared after tracking, so each failure is logged once and later results are
            // ignored.
            purchasePending = false;
        }
    }

    /**
     * The remaining PurchaseDelegate callbacks are left empty; this fragment starts purchases only
     * from onPaymentDone.
     */
    @Override
    public void onPurchase(ChargePkgItemBean packageItem, String payId) {

    }

    @Override
    public void onPaymentStarted(String productId, String productName, String price, String currencySymbol,
        String currencyCode) {

    }

    @Override
    public void onPaymentResult(String productId, String orderId, String skuDetail, String productName, String price,
        String currencySymbol, String currencyCode) {

    }

    @Override
    public void onOrderCreated(String tokenString, String receiptURL, String productName, String productId, String txId,
        String price, String currencySymbol, String currencyCode, String txType, String eleSign, String email,
        String promotionCode, String sourceInfo) {

    }

    /**
     * The purchase controller's loading (state 1) and consuming (state 4) phases, passed on as
     * onPurchaseState.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        onPurchaseState(visible, 1);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        onPurchaseState(visible, 4);
    }

    @Override
    public void hideLoading() {
        onPurchaseState(false, 1);
    }

    /**
     * The big-spender prompt belongs to the wallet screen; this page shows none.
     */
    @Override
    public void showNetworkError() {
    }
}
