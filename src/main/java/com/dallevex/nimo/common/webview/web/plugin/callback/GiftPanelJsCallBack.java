/*
 * Callback contract forwarding a gift-panel action code as an int, under the name CALLBACK_NAME.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface GiftPanelJsCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "GiftPanelJsCallBack";

    void onGiftPanelAction(int action);
}
