/*
 * Extends BaseJsCallBackPlugin with a result method taking a nullable string, plus a CALLBACK_NAME
 * constant equal to the interface's own name.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface BindPhoneCallBack : BaseJsCallBackPlugin {
    companion object {
        const val CALLBACK_NAME = "BindPhoneCallBack"
    }

    fun onBindPhoneResult(result: String?)
}
