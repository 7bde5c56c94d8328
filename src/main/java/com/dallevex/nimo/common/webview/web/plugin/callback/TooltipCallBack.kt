/*
 * Extends BaseJsCallBackPlugin with toggleTooltip, taking a non-null text, a Boolean and an Int,
 * plus a CALLBACK_NAME constant equal to the interface name.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface TooltipCallBack : BaseJsCallBackPlugin {
    companion object {
        const val CALLBACK_NAME = "TooltipCallBack"
    }

    fun toggleTooltip(text: String, position: Boolean, radio: Int)
}
