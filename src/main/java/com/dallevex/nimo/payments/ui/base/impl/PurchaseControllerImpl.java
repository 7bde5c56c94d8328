/*
 * Connects a purchase screen to the payment service. It binds to an activity or fragment,
 * registers as that owner's lifecycle observer, and drives a BasePayPresenter and the shared
 * PurchaseManager service through onCreate, onStart, onResume, onStop and onDestroy. A token
 * fetched on each resume is kept in a field and passed into every purchase request, and
 * startPurchase picks the presenter call from the order type. Results that come back through
 * onActivityResult are turned into PurchaseResult objects and dispatched through the service. The
 * listener added to the service between start and stop updates the PurchaseView and asks for a
 * fresh token after a finished or failed purchase. attachActivity or attachFragment must run
 * before any lifecycle event or startPurchase, because they create the presenter those calls use.
 */
package com.dallevex.nimo.payments.ui.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.base.BasePayPresenter;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.utils.LogUtil;

public class PurchaseControllerImpl implements LifecycleObserver, PurchaseController {
    private static final String TAG = "PurchaseController";
    /**
     * These are the extra keys read from the result Intent in onActivityResult. A missing
     * returnCode is read as 1, so an Intent without it takes the failure branch.
     */
    private static final String RETURN_CODE_KEY = "returnCode";
    private static final String ERR_MSG_KEY = "errMsg";
    private static final String IN_APP_PURCHASE_DATA_KEY = "inAppPurchaseData";
    private BasePayPresenter<PurchaseView> presenter;
    private PurchaseView view;
    private Activity activity;
    /**
     * Holds the last token from requestToken. It is null until the first good response, and it is
     * cleared again by any failed one; startPurchase passes whatever value is here at that moment.
     */
    private String token;

    /**
     * Only the view is stored here. The presenter and activity stay null until attachActivity or
     * attachFragment calls bindActivity.
     */
    public PurchaseControllerImpl(PurchaseView view) {
        this.view = view;
    }

    @Override
    public void attachActivity(FragmentActivity attachedActivity) {
        // Binding comes before addObserver because adding an observer to a lifecycle that is
        // already past CREATED replays ON_CREATE at once, and onCreate uses the presenter and
        // activity.
        bindActivity(attachedActivity);
        attachedActivity.getLifecycle().addObserver(this);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        // If the fragment has no activity yet, getActivity() gives null and bindActivity throws.
        bindActivity(fragment.getActivity());
        fragment.getLifecycle().addObserver(this);
    }

    private void bindActivity(FragmentActivity attachedActivity) {
        // A null or destroyed activity is rejected with an unchecked exception, so the controller
        // is never left without a presenter.
        if (attachedActivity == null || attachedActivity.isDestroyed()) {
            throw new RuntimeException("can't attached to a null or destroyed activity!");
        }

        this.activity = attachedActivity;
        // Each bind makes a new presenter. Its view is attached later, in onCreate.
        this.presenter = new BasePayPresenter<>(attachedActivity);
    }

    @Override
    public void startPurchase(PaymentParams paymentParams) {
        // Order types "104" and "101" go to purchaseWithDiamond, and every other value goes to
        // purchaseProduct, including null, since equals is called on the literal. Both calls get
        // the current token, which is still null if no token response has arrived.
        if ("104".equals(paymentParams.getOrderType()) || "101".equals(paymentParams.getOrderType())) {
            presenter.purchaseWithDiamond(token, paymentParams);
        } else {
            presenter.purchaseProduct(token, paymentParams);
        }
    }

    @Override
    public void onActivityResult(int requestCodeH5, int resultCodeOK, Intent data) {
        // Request code 4002 with returnCode 0 parses the purchase, passes it to handlePurchase and
        // dispatches a 200 result. Any other returnCode dispatches 202 with that code as the
        // reason. A null Intent dispatches nothing.
        if (requestCodeH5 == 4002) {
            if (data != null) {
                int returnCode = data.getIntExtra(RETURN_CODE_KEY, 1);
                if (returnCode == 0) {
                    try {
                        // If parse throws DeveloperPayloadNullException, handlePurchase and the
                        // 200 dispatch are skipped. A 202 result with reason -1 is dispatched
                        // instead, and the raw inAppPurchaseData extra is reported.
                        PurchaseData purchaseData = PurchaseData.parse(data);
                        PurchaseManager.getService().handlePurchase(purchaseData);
                        // State 4 is not 5, so when this result reaches purchaseResultListener it
                        // takes the checkOrderStatus branch and keeps the loading view shown.
                        PurchaseResult result = PurchaseResult.newBuilder(200)
                                .state(4)
                                .purchaseData(purchaseData)
                                .build();
                        PurchaseManager.getService().dispatchPurchaseCompleted(result);
                    } catch (DeveloperPayloadNullException e) {
                        e.printStackTrace();
                        PurchaseResult result = PurchaseResult.newBuilder(202)
                                .reasonCode(-1).debugMessage("develop payload is null").build();
                        PurchaseManager.getService().dispatchPurchaseCompleted(result);
                        PaymentReport.reportDeveloperPayloadError(
                                data.getStringExtra(IN_APP_PURCHASE_DATA_KEY)
                        );
                    }
                } else {
                    String errMsg = data.getStringExtra(ERR_MSG_KEY);
                    PurchaseResult result = PurchaseResult.newBuilder(202)
                            .reasonCode(returnCode).debugMessage(errMsg).build();
                    PurchaseManager.getService().dispatchPurchaseCompleted(result);
                }
            }
        } else if (requestCodeH5 == 2001) {
            // Request code 2001 does not dispatch on success. It queries purchases for types 0 and
            // 1 instead, while a failure takes the same 202 path as 4002.
            if (data != null) {
                int returnCode = data.getIntExtra(RETURN_CODE_KEY, 1);
                if (returnCode == 0) {
                    PurchaseManager.getService().queryPurchases(0);
                    PurchaseManager.getService().queryPurchases(1);
                } else {
                    String errMsg = data.getStringExtra(ERR_MSG_KEY);
                    PurchaseResult result = PurchaseResult.newBuilder(202)
                            .reasonCode(returnCode).debugMessage(errMsg).build();
                    PurchaseManager.getService().dispatchPurchaseCompleted(result);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The view is attached to the presenter before PurchaseManager is initialized with the
        // bound activity.
        presenter.attachView(view);
        PurchaseManager.initialize(activity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This registration is paired with the removal in onStop, so the listener is added and
        // removed once per start/stop cycle.
        PurchaseManager.getService().addOnPurchaseResultListener(purchaseResultListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A new token is requested on every resume. tokenListener replaces the field when the
        // response arrives.
        presenter.requestToken(tokenListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        PurchaseManager.getService().removeOnPurchaseListener(purchaseResultListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        presenter.detachView();
    }

    /**
     * Retries on code 106 share one budget of 3 held in retryCount. The counter is reset to 3 only
     * when that budget runs out or when some other error code arrives.
     */
    private ResponseListener<TokenResponseBean> tokenListener = new ResponseListener<TokenResponseBean>() {
        private int retryCount = 3;

        @Override
        public void onResponse(int returnCode, TokenResponseBean data) {
            handleTokenResponse(returnCode, data);
        }

        private void handleTokenResponse(int returnCode, TokenResponseBean response) {
            int result = PaymentUtils.parsedResponseCode(returnCode);
            // The token is stored only when the parsed code is 100 and the response has a
            // non-empty token. A 100 with an empty token falls through to the last branch and
            // clears it.
            if (result == 100 && response != null && !TextUtils.isEmpty(response.getToken())) {
                token = response.getToken();
            } else if (result == 106) {
                token = null;
                if (retryCount <= 0) {
                    LogUtil.log(TAG, "getToken retry 3 times failed");
                    retryCount = 3;
                } else {
                    if (presenter != null) {
                        presenter.requestToken(this);
                        retryCount--;
                        LogUtil.log(TAG, "getToken failed and retry");
                    }
                }
            } else {
                // Any other code clears the token and restores the full retry budget.
                token = null;
                retryCount = 3;
                LogUtil.log(TAG, "server error:" + returnCode);
            }
        }
    };



    private PurchaseResultListener purchaseResultListener = new PurchaseResultListener() {
        @Override
        public void onPurchasing(int state) {
            // State 1 shows loading and records the charge_charging_shown event. State 2 hides
            // loading and shows the empty view, and state 3 shows loading. Any other state changes
            // nothing.
            switch (state) {
                case 1:
                    //show billing loading
                    view.setLoadingVisible(true);
                    DataTrackerManager.getInstance().onEvent("charge_charging_shown", null);
                    break;
                case 2:
                    //show consuming loading
                    view.setLoadingVisible(false);
                    view.setEmptyVisible(true);
                    break;
                case 3:
                    view.setLoadingVisible(true);
                    break;
            }
        }

        @Override
        public void onPurchaseReady() {

        }

        @Override
        public void onPurchaseCompleted(@NonNull PurchaseResult result) {
            // A 200 result with state 5 counts as success. A 200 in any other state goes to an
            // order status check, 101 only hides loading, and every other code counts as failure.
            if (result.getResultCode() == 200) {
                if (result.getState() == 5) {
                    view.setLoadingVisible(false);
                    view.onPurchaseSucceeded(result);
                    // After the success callback, a result flagged as richer also triggers
                    // showNetworkError on the view.
                    if (result.isRicher()) {
                        view.showNetworkError();
                    }

                    if (presenter != null) {
                        // A new token is requested after each completed purchase, so the next
                        // startPurchase uses the token from that response.
                        presenter.requestToken(tokenListener);
                    }
                } else {
                    // If there is no presenter, neither the status check nor the loading change
                    // happens.
                    if (presenter != null) {
                        presenter.checkOrderStatus(result.getPurchaseData());
                        view.setLoadingVisible(true);
                    }
                }
            } else if (result.getResultCode() == 101) {
                view.hideLoading();
            } else {
                LogUtil.log(TAG, result.getDebugMessage());

                view.setLoadingVisible(false);
                view.onPurchaseFailed(result);

                // A failed purchase also refreshes the token through the same retrying
                // tokenListener.
                if (presenter != null) {
                    presenter.requestToken(tokenListener);
                }
            }
        }
    };
}
