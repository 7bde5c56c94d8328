package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

/**
 * Success is returnCode "0" as a string. Only needOpenCoins is typed boolean; the amounts are
 * strings.
 */
public interface SubscriptionCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "SubscriptionCallBack";

    /**
     *
     * @param orderId --- 订单 id
     * @param diamond --- 钻石数量
     * @param diamondLeft   --- 用户剩余钻石
     * @param diamondFree   --- 用户剩余免费钻石
     * @param returnCode    ---  如果支付成功，code 返回 0；
     * @param needOpenCoins  ---    如果RW连续包月支付失败，needOpenCoins返回 true，否则返回false;
     */
    void onSubscriptionResult(String orderId, String diamond, String diamondLeft,
                              String diamondFree, String returnCode, boolean needOpenCoins);

}
