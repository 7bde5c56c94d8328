/*
 * A web fragment for the pre-charge page adds a "CouponCallBack" plugin to its web view manager
 * during initViews. The companion create packs the url and display flags into the fragment
 * arguments and marks the url as pending open before the fragment is shown.
 */
package com.dallevex.nimo.payments.ui

import android.os.Bundle

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.event.CouponReceiveEvent
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper

class PreChargeWebFragment : WebViewFragment() {

    override fun initViews() {
        super.initViews()
        getWebViewManager()?.let {
            // Coupon clicks from the page are posted as CouponReceiveEvent, and only when
            // something is subscribed. Tab changes sent by the page are ignored.
            it.registerPlugin("CouponCallBack", object : CouponCallBack {
                override fun onCouponClick() {
                    EventBusManager.postIfSubscribed(CouponReceiveEvent())
                }

                override fun onCouponTabSelected(tab: String?) {}
            })
        }
    }

    companion object {
        /**
         * The values go into the arguments Bundle, so they survive fragment recreation.
         * markPendingOpen is called here at creation, before the fragment is attached.
         */
        fun create(url: String?, isHideBackGround: Boolean, status: Int): WebViewFragment {
            val fragment = PreChargeWebFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("isHideBackGround", isHideBackGround)
            args.putInt("status", status)
            fragment.arguments = args
            NiMoWebViewCollectorHelper.markPendingOpen(url)
            return fragment
        }
    }
}
