/*
 * Extends BaseJsCallBackPlugin with a tab-selection method taking a nullable tab string and a
 * no-argument click method; TAB_FIRST_CHARGE holds one tab value to compare against.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface CouponCallBack : BaseJsCallBackPlugin {
    companion object {
        const val CALLBACK_NAME = "CouponCallBack"
        const val TAB_FIRST_CHARGE = "FirstChargeTab"
    }

    fun onCouponTabSelected(tab: String?)

    fun onCouponClick()
}
