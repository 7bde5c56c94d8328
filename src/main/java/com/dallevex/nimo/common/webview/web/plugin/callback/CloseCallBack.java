/*
 * Callback contract with a single no-argument close request, identified by CALLBACK_NAME.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface CloseCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "CloseCallBack";
    void close();

}
