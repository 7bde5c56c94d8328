/*
 * Callback contract delivering a first-charge result, including transaction ids, diamond and coin
 * amounts and frame and animation images, all passed as strings.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface FirstChargeCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "FirstChargeCallBack";

    void onFirstChargeResult(String transactionId, String payTransaction,
                             String diamond, String coins, String originalCoins,
                             String frameImg, String animImg);
}
