/*
 * Hosts the subscription web page and turns its subscription requests into purchases. The page
 * calls the registered SubscriptionCallBack plugin. submitSubscription then picks an order type,
 * checks the diamond balance when the payment method is "1", and hands PaymentParams to a
 * PurchaseController that was given this activity as its PurchaseView. onPurchaseSucceeded and
 * onPurchaseFailed send the outcome back three ways: to the page through the JavaScript function
 * __subscribePayCallback__, to other listeners through a SubscribeResultEvent, and to
 * DataTrackerManager as tracking events.
 */
package com.dallevex.nimo.payments.ui.subs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.payments.ui.UserAccountActivity;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的订阅页面
 */
public class MySubscribeActivity extends WebBrowserActivity implements PurchaseView {

    /**
     * Created in onCreate before super.onCreate, with this activity passed both as the constructor
     * argument and to attachActivity.
     */
    private PurchaseController purchaseController;

    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate added.
     */
    private BalanceUpdateListener balanceListener;

    /**
     * Puts url and title into the intent extras and sets the shared showPermissionDialog flag to
     * true before the page starts.
     */
    public static void launch(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, MySubscribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        PermissionExtraInfoManager.getInstance().getExtraInfo().setShowPermissionDialog(true);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller and the balance listener are both set up before super.onCreate runs.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachActivity(this);

        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                // Any diamond balance change, whatever its value, reports status 6 to the page.
                sendPayCallback(6);
            }
        };

        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; webViewManager is an inherited field that this class
        // never assigns.
        webViewManager.registerPlugin("SubscriptionCallBack", new SubscriptionCallBack() {
            @Override
            public void onSubscriptionResult(String hostId, String productId, String productName, String amount, String paymentMethod, boolean isAutoRenewable) {
                // The subscription is submitted only when Lock.tryAcquireWithTag returns true;
                // otherwise the page's request is dropped without any feedback.
                if (Lock.tryAcquireWithTag(2131296981)) {
                    submitSubscription(hostId, productId, productName, amount, paymentMethod, isAutoRenewable);
                }
            }
        });
    }

    /**
     * 提交订阅
     */
    private void submitSubscription(String hostId, String productId, String productName, String amount, String paymentMethod, boolean isAutoRenewable) {
        // The order type depends on the payment method and on renewal. Method "1" gives "104" when
        // auto-renewable and "101" otherwise; any other method, null included, gives "102" or
        // "103". For example, method "2" with isAutoRenewable false yields "103".
        String orderType;
        if ("1".equals(paymentMethod)) {
            try {
                // If amount does not parse, the catch below only logs, the balance check is
                // skipped, and the purchase still goes ahead.
                double amtVal = Double.parseDouble(amount);
                //钻石支付金额不够时候提示进行充值
                if (BalanceManager.getInstance().getDiamond() < amtVal) {
                    // Example: amount "50" with a diamond balance of 30 shows this dialog and
                    // returns without any purchase, while a balance of exactly 50 passes. The
                    // positive button opens UserAccountActivity with "subscription" and 0; the
                    // negative button only dismisses.
                    new CommonTextDialog(this)
                            .setMessage(ResourceUtils.getString(2131757302))
                            .setPositiveText(ResourceUtils.getString(2131755455))
                            .setNegativeText(ResourceUtils.getString(2131757766))
                            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    UserAccountActivity.startWithFrom(MySubscribeActivity.this, "subscription", 0);
                                    dialog.dismiss();
                                }
                            }).setCanceledOnTouchOutside(true)
                            .show();
                    return;
                }

            } catch (NumberFormatException nfe) {
                LogUtil.log("Subscription", "subscription amount is not a valid number");
            }
            orderType = isAutoRenewable ? "104" : "101";
        } else {
            orderType = isAutoRenewable ? "102" : "103";
        }
        // Every subscription carries the fixed business id "1047" and channel id "200".
        // productType is 1 for auto-renewable and 0 otherwise, and amount is passed on as the
        // original string.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so balance changes no longer call
        // sendPayCallback on this destroyed page.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        LogUtil.log("Subscription", "success");
        // Status is 1 when the result carries purchase data and 5 otherwise, which includes a null
        // result.
        int status = 5;
        if (result != null && result.getPurchaseData() != null) {
            status = 1;
        }
        sendPayCallback(status);

        //通知订阅结果
        postSubscribeResult(0);

        ToastUtil.showToast(CommonUtil.formatString(getResources().getString(2131757777), ""));

        Map<String, String> map = new HashMap<>();
        // A null result is tracked with the literal string "null" as its order id.
        map.put("orderId", result != null ? result.getBusinessOrderId() : "null");
        DataTrackerManager.getInstance().trackEvent("subscribe_success", map);
    }

    @Override
    public void onPurchaseFailed(PurchaseResult purchaseResult) {
        int errorCode = purchaseResult.getReasonCode();

        LogUtil.log("Subscription", "failed!! errorCode:" + errorCode);
        // The failure event (1) is posted before the reason code is mapped, so listeners get it
        // whatever the vendor code turns out to be.
        postSubscribeResult(1);

        // The reason code is mapped through PaymentUtils.parsedResponseCode. Vendor code 113 sends
        // status 4 with its own toast; every other code sends status 2 with a general failure
        // toast. The raw, unmapped code is what gets tracked.
        int vendorCode = PaymentUtils.parsedResponseCode(errorCode);
        if (vendorCode == 113) {
            sendPayCallback(4);
            ToastUtil.showToast(ResourceUtils.getString(2131757772));
        } else {
            sendPayCallback(2);
            ToastUtil.showToast(ResourceUtils.getString(2131757774));
        }

        Map<String, String> map = new HashMap<>();
        map.put("reason", String.valueOf(errorCode));
        map.put("orderId", purchaseResult.getBusinessOrderId());
        DataTrackerManager.getInstance().trackEvent("subscribe_failed", map);

    }

    /**
     * Builds {"status":n}, and JSONObject.quote turns it into a JavaScript string literal, so the
     * page receives text rather than an object. For example, status 1 evaluates
     * __subscribePayCallback__("{\"status\":1}").
     */
    private void sendPayCallback(int status) {
        Map<String, Integer> data = new HashMap<>();
        data.put("status", status);
        JSONObject jsStr = new JSONObject(data);
        webViewManager.evaluateScript("javascript:__subscribePayCallback__(" + JSONObject.quote(jsStr.toString()) + ")");
    }

    /**
     * Posted on the event bus with 0 for success and 1 for failure, for listeners outside this
     * page.
     */
    private void postSubscribeResult(int result) {
        SubscribeResultEvent event = new SubscribeResultEvent(result);
        EventBusManager.post(event);
    }

    /**
     * The loading, empty and network-error callbacks of PurchaseView have empty bodies here, so
     * such view updates change nothing on this page.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoadingVisible(boolean visible) {

    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void showNetworkError() {

    }
}
