/*
 * Runs a recharge purchase for an incentive project and reports loading and outcomes to a
 * PurchaseViewDelegate that the host sets. A balance listener is registered with BalanceManager in
 * onCreate and removed in onDestroy. The PurchaseController is built in onActivityCreated, so
 * onPaymentStarted and onActivityResult do nothing before then. onPaymentStarted packs the product
 * data into PaymentParams and hands them to the controller, which calls back through the
 * PurchaseView methods here; each of those forwards to the delegate when one is set and is dropped
 * otherwise.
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

/**
 * 激励项目收益充值，通用化的UI面板
 */
public class IncentiveRechargeFragment extends Fragment implements PurchaseDelegate, PurchaseView {

    /**
     * Created in onActivityCreated and null before that; every use checks for null.
     */
    private PurchaseController purchaseController;
    /**
     * 与当前fragment的view层交互
     */
    private PurchaseViewDelegate viewDelegate;

    /**
     * 余额更新的监听处理
     */
    private BalanceUpdateListener balanceUpdateListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 这里增加余额更新的回调，统一放到这里处理
        balanceUpdateListener = new BalanceUpdateListener() {

            // Any diamond balance change reaches the view layer as showError with the literal text
            // "null" and code 3; the new balance value itself is not passed on.
            @Override
            public void onDiamondUpdated(long websumBalance) {
                if (viewDelegate != null) {
                    viewDelegate.showError("null", 3);
                }
            }
        };
        // BalanceManager is a shared singleton, so this listener must be removed in onDestroy or
        // it would keep this fragment reachable after destruction.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The controller gets this fragment both as its PurchaseView, through the constructor, and
        // as the fragment it works with, through attachFragment.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from a screen the controller started is handed back to it; results that arrive
        // before onActivityCreated are discarded.
        if (null != purchaseController) {
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }

    /**
     * May be called at any time, including with null, because every callback checks the delegate
     * before using it.
     */
    public void setPurchaseViewDelegate(PurchaseViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    public void onPaymentStarted(String anchorId, String productId, String productName, String price, String chargeGroup) {
        if (purchaseController != null) {
            // Product type is fixed at 0, and order type, business id and channel id are fixed
            // strings; only product, price, charge group and anchor vary per call, and the country
            // code is read from RegionProvider when the call is made.
            PaymentParams params = PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(0)
                    .productName(productName)
                    .orderType("106")
                    .chargeGroup(chargeGroup)
                    .anchorId(anchorId)
                    .businessId("1002")
                    .channelId("200")
                    .amount(price)
                    .countryCode(RegionProvider.getCountryCode())
                    .build();
            purchaseController.startPurchase(params);
        }
    }

    /**
     * A no-op here, like the other empty callbacks; only loading, success and failure reach the
     * view delegate.
     */
    @Override
    public void onPaymentResult(String iconsList, String productId, String productName, String productType, String currency, String price, String discount) {

    }

    @Override
    public void onPaymentDone(String orderId, String productId, String productType, String orderType, String errorCode, boolean hasDiscount) {

    }

    @Override
    public void onOrderCreated(String iconListFront, String iconListBack, String campaign, String buttonType, String currency, String price, String productId, String productType, String productRegion, String productName, String fjCategory, String gameId, String sku) {

    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (viewDelegate != null) {
            viewDelegate.setProgressVisible(visible, 1);
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        // Success also goes through showError, with the business order id and a code that says
        // whether purchase data came back; for example, a result with null purchase data yields
        // showError(orderId, 2).
        String orderId = result.getBusinessOrderId();
        // 1: 有购买数据，2: 无购买数据
        int purchaseResult = 1;
        if (result.getPurchaseData() == null) {
          purchaseResult = 2;
        }
        if (viewDelegate != null) {
            viewDelegate.showError(orderId, purchaseResult);
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseResult response) {
        if (viewDelegate != null) {
            // Passes the reason code and business order id to the delegate; nothing is retried
            // here.
            viewDelegate.showMessage(response.getReasonCode(), response.getBusinessOrderId());
        }
    }

    @Override
    public void hideLoading() {
        // Behaves the same as setLoadingVisible(false).
        if (viewDelegate != null) {
            viewDelegate.setProgressVisible(false, 1);
        }
    }
}
