package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

import java.util.List;

/**
 * Business list results and updates arrive as lists of string type codes: "1" for state and "2"
 * for status, per the docs below.
 */
public interface BusinessCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "BusinessCallBack";
    /**
     * businessType:  1    ---  BusinessListResult_state
     *                2    ---  BusinessListResult_status
     * @param businessType --- business List type
     */
    void onBusinessListResult(List<String> businessType);

    /**
     * businessType:  1    ---  BusinessListResult_state
     *                2    ---  BusinessListResult_status
     * @param businessType --- business List type
     */
    void onBusinessListUpdate(List<String> businessType);
    /**
     * businessType: 0   --- 取消业务
     *               1   --- 未开通
     *               2   --- 开通
     *               4   --- 黑卡业务
     *
     * @param businessType --- business List type
     */
    void onBusinessResult(String businessType);
}
