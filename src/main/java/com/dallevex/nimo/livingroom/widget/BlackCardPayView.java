/*
 * Receives payment results for a black-card purchase and passes them to a web page through the
 * blackCardResult JavaScript callback. showError reports the fixed code 102, then asks
 * BlackCardManager to refresh the subscription relation and clears its pending flag. showMessage
 * shows a toast chosen from the parsed response code and reports the raw code. Nothing reaches the
 * page until setCallbackId supplies a non-null ID, and progress updates are ignored.
 */
package com.dallevex.nimo.livingroom.widget;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.utils.ToastUtil;

public class BlackCardPayView implements PurchaseViewDelegate {
    private String callbackId;
    private WebViewManager webViewManager;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public BlackCardPayView(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    @Override
    public void setProgressVisible(boolean isVisible, int progressText) {

    }

    @Override
    public void showError(String detailMessage, int responseCode) {
        if (callbackId != null) {
            // The format puts the code inside a quoted inner object, e.g. {code = "{code: 102}"}.
            callJs("blackCardResult", callbackId, String.format("{code = \"{code: %s}\"}", String.valueOf(102)));
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
            BlackCardManager.Companion.getInstance().setPending(false);
        }
    }

    @Override
    public void showMessage(int responseCode, String msg) {
        // Parsed codes 113, 128 and 129 share the cancel message, 125 shows the duplicate-renewal
        // message, and any other code shows the generic failure. The page still receives the
        // unparsed responseCode.
        switch (PaymentUtils.parsedResponseCode(responseCode)) {
            case 113:
            case 128:
            case 129:
                ToastUtil.showLongResource(R.string.charge_cancel_text);
                break;
            case 125:
                ToastUtil.showLongResource(R.string.card_popup_duplicate_renew);
                break;
            default:
                ToastUtil.showLongResource(R.string.dialog_recharge_fail);
                break;
        }
        if (callbackId != null) {
            callJs("blackCardResult", callbackId, String.format("{code = \"{code: %s}\"}", String.valueOf(responseCode)));
        }
    }

    private void callJs(String method, String callbackId, String result) {
        if (webViewManager != null && callbackId != null) {
            webViewManager.handleJsCallback(method, callbackId, result);
        }
    }
}
