/*
 * Hosts a purchase controller for a caller that only holds a PurchaseViewCallback. doPurchase
 * hands parameters to the controller, and the controller reports back through the PurchaseView
 * methods, which relay to the callback. The controller exists only from onActivityCreated on, so a
 * doPurchase made earlier stores the callback but starts nothing. The purchasePending flag lets
 * just one success or failure through per started purchase, and a balance listener is registered
 * from onCreate to onDestroy.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.delegate.PurchaseContainerDelegate;
import com.dallevex.nimo.delegate.PurchaseViewCallback;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;

public class PayContainerFragment extends Fragment implements PurchaseContainerDelegate, PurchaseView {

    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private BalanceUpdateListener balanceListener;
    private PurchaseViewCallback viewCallback;
    private boolean purchasePending;

    private PurchaseController purchaseController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamondCount) {
                if (viewCallback != null) {
                    // Every diamond update reaches the callback as an error with the string "null"
                    // and code 3, whatever its count and whether or not a purchase is pending.
                    viewCallback.onPurchaseError("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        purchaseController = new PurchaseControllerImpl(this);
        // The controller is built with this fragment as its view and then attached, so its reports
        // land in the PurchaseView methods below.
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (purchaseController != null) {
            // Activity results reach the controller only once it exists; results that arrive
            // earlier are dropped.
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void doPurchase(PaymentParams params, PurchaseViewCallback callback) {
        this.viewCallback = callback;
        if (purchaseController != null) {
            // Set before starting, so a result that startPurchase reports synchronously is still
            // delivered.
            purchasePending = true;
            purchaseController.startPurchase(params);
        }
    }

    public void onPurchaseState(boolean visible, int state) {
        // Unlike the result methods, state changes are forwarded whether or not a purchase is
        // pending.
        if (viewCallback != null) {
            viewCallback.onPurchaseState(visible, state);
        }
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        if (purchasePending) {
            if (viewCallback != null) {
                viewCallback.onPurchaseFinished(result);
            }
            purchasePending = false;
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        if (purchasePending) {
            if (viewCallback != null) {
                // A failed result goes to the callback's onPurchaseCompleted, and the flag is
                // cleared even when no callback is set.
                viewCallback.onPurchaseCompleted(result);
            }
            purchasePending = false;
        }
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
