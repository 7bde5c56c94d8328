/*
 * Callback contract that passes a web-size bean describing a size change to the implementer.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.event.H5WebSizeBean;

public interface SizeJsCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "SizeJsCallBack";

    void onSizeChanged(H5WebSizeBean webSizeBean);
}
