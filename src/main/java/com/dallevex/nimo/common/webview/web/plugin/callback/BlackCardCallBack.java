/*
 * Callback contract through which a black-card purchase result is delivered as seven string
 * fields, with CALLBACK_NAME as its fixed identifier.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface BlackCardCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "BlackCardCallBack";
    void onBlackCardResult(String transactionId, String blackCardPrice,
                           String originPrice, String dayNumber, String startHour,
                           String endHour, String inComeType);
}
