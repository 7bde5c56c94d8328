package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

import java.util.List;

/**
 * Register results and updates arrive as string codes: "1" means bind phone and "2" means bind
 * email, per the docs below.
 */
public interface RegisterCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "RegisterCallBack";
    /**
     * registerListType  1  ---  RegisterListResult_bindPhone
     *                   2  ---  RegisterListResult_bindEmail
     * @param registerListType --- register List type
     */
    void onRegisterResult(List<String> registerListType);

    /**
     * registerListType  1  ---  RegisterListResult_bindPhone
     *                   2  ---  RegisterListResult_bindEmail
     * @param registerListType --- register List type
     */
    void onRegisterUpdate(List<String> registerListType);
}
