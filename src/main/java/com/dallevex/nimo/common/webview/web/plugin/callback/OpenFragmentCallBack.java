/*
 * Callback contract for opening or closing a popup layer, selected by a two-character type code.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface OpenFragmentCallBack extends BaseJsCallBackPlugin {

    /**
     * The codes are strings, so "1" is not the same as "01".
     */
    String FRAGMENT_TYPE_01 ="01";   //01  大弹层
    String FRAGMENT_TYPE_02 ="02";   //02  小弹层
    String FRAGMENT_TYPE_03 ="03";   //03  关闭弹层
    String CALLBACK_NAME = "OpenFragmentCallBack";

    /** 01  大弹层
      * 02  小弹层
      * 03  关闭弹层
     */
    void onOpenFragment(String taskType);
}
