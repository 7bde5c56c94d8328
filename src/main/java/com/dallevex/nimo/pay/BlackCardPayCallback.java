/*
 * Turns purchase outcomes for the card subscription into toasts, tracking events and JavaScript
 * callbacks to the page held by WebViewManager. Web callbacks go to the function "blackCardResult"
 * and are sent only once setCallbackId has stored an id; without it, toasts and tracking still
 * run. onPurchaseFinished reports fixed code 102 and refreshes card state in BlackCardManager,
 * while onPurchaseCompleted reports the raw reason code with a failure toast.
 */
package com.dallevex.nimo.pay;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseViewCallback;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;

/**
 * 黑卡支付
 */
public class BlackCardPayCallback implements PurchaseViewCallback {
    private WebViewManager webViewManager;
    private String callbackId;

    public BlackCardPayCallback(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    /**
     * Must be set before the purchase result arrives, otherwise no web callback is sent.
     */
    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public void onPurchaseFinished(PurchaseResult purchaseResult) {
        // Maps the result to 2 when it has no purchase data and 1 otherwise, and hands it to
        // onPurchaseError.
        onPurchaseError(purchaseResult.getBusinessOrderId(),
                purchaseResult.getPurchaseData() == null ? 2 : 1);
    }

    @Override
    public void onPurchaseCompleted(PurchaseResult purchaseResult) {
        // Shows the toast and sends the raw reason code to the page before the tracking below.
        reportFailure(purchaseResult.getReasonCode(), purchaseResult.getBusinessOrderId());
        // Parsed code 113 also logs the page-show event for the card buy toast.
        if (PaymentUtils.parsedResponseCode(purchaseResult.getReasonCode()) == 113) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/card/buy/toast", null);
        }
        int errCode = purchaseResult.getReasonCode();
        String orderNo = purchaseResult.getBusinessOrderId();
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("reason", String.valueOf(errCode));
        extraMap.put("orderId", orderNo);
        extraMap.put("activity", "card");
        // The failure event carries the raw reason code, the order id and the fixed activity tag
        // "card".
        DataTrackerManager.getInstance().trackEventWithoutExtra("charge_fail_shown", extraMap);
    }

    @Override
    public void onPurchaseState(boolean isPending, int errCode) {

    }

    @Override
    public void onPurchaseError(String orderNo, int errCode) {
        // Without a callback id nothing happens here, including the BlackCardManager refresh.
        if (this.callbackId != null) {
            invokeWebCallback("blackCardResult", this.callbackId,
                    String.format("{code = \"{code: %s}\"}", String.valueOf(102)));
            // Re-requests the subscription relation, then clears the pending flag.
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
            BlackCardManager.Companion.getInstance().setPending(false);
        }
    }

    private void reportFailure(int errCode, String orderNo) {
        // The toast is chosen by parsed code: 113, 128 and 129 show the cancel text, 125 the
        // duplicate-renewal text, and anything else the generic failure text.
        int parsedCode = PaymentUtils.parsedResponseCode(errCode);
        if (parsedCode == 113
                || parsedCode == 128
                || parsedCode == 129) {
            ToastUtil.showLongResource(R.string.charge_cancel_text);
        } else if (parsedCode == 125) {
            ToastUtil.showLongResource(R.string.card_popup_duplicate_renew);
        } else {
            ToastUtil.showLongResource(R.string.dialog_recharge_fail);
        }

        //充值失败回调给H5
        if (this.callbackId != null) {
            // The page receives the raw errCode, not the parsed one; for errCode 7 the argument is
            // {code = "{code: 7}"}.
            invokeWebCallback("blackCardResult", this.callbackId,
                    String.format("{code = \"{code: %s}\"}", String.valueOf(errCode)));
        }
    }

    private void invokeWebCallback(String funcName, String callBackId, String params) {
        // Skips the call when either the manager or the id is null.
        if (webViewManager != null && callBackId != null) {
            webViewManager.handleJsCallback(funcName, callBackId, params);
        }
    }
}
