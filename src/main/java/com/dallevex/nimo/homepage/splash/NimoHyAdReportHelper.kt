/*
 * Implements IAdReport by forwarding each call straight to the static HyAdBusinessSdk methods.
 * Callers depend on the interface rather than on the SDK. The class holds no state, so one
 * instance can be shared. Most calls pass their arguments through unchanged. Click, close and
 * impression reports add a fixed true as the second SDK argument, and reportAdEvent passes null
 * for its second one.
 */
package com.dallevex.nimo.homepage.splash

import android.view.View
import com.dallevex.adbusiness.HyAdBusinessSdk
import com.dallevex.adbusiness.HyAdParams
import com.dallevex.adbusiness.HyAdVideoParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum
import com.dallevex.nimo.homepage.splash.api.IAdReport

class NimoHyAdReportHelper: IAdReport {
    override fun reportAdView(adId: String?, view: View?, extras: Map<String, String?>?) {
        HyAdBusinessSdk.reportAdView(adId, view, extras)
    }

    override fun requestAd(
        adId: String?,
        params: HyAdParams?,
        callback: IHyAdCallBack?,
        extra: Any?,
        extras: Map<String, String?>?
    ) {
        // All five arguments go to the SDK in the same order, so callbacks arrive through the
        // SDK's own IHyAdCallBack.
        HyAdBusinessSdk.requestAd(adId,params,callback,extra,extras)
    }

    override fun reportAdClick(adId: String?, extras: Map<String, String?>?) {
        // The constant true is always sent here; callers cannot choose another value through this
        // interface.
        HyAdBusinessSdk.reportAdClick(adId, true, extras)
    }

    override fun reportAdClose(adId: String?, extras: Map<String, String?>?) {
        HyAdBusinessSdk.reportAdClose(adId, true, extras)
    }

    override fun reportAdEvent(adId: String?) {
        // The interface gives no extras for this event, so null is passed as the SDK's second
        // argument.
        return HyAdBusinessSdk.reportAdEvent(adId, null)
    }

    /**
     * The orientation is passed on unchanged.
     */
    override fun getAdQueryParams(orientation: Int): String {
        return HyAdBusinessSdk.getAdQueryParams(orientation)
    }

    override fun reportAdImpression(adId: String?, extras: Map<String, String?>?) {
        HyAdBusinessSdk.reportAdImpression(adId, true, extras)
    }

    override fun reportVideoEvent(
        adId: String?,
        params: HyAdVideoParam,
        extras: Map<String, String?>?
    ) {
        // Video events need a non-null HyAdVideoParam, while reportVideoState below accepts null
        // for both the param and the state.
        HyAdBusinessSdk.reportVideoEvent(adId, params, extras)
    }

    override fun reportVideoState(
        adId: String?,
        videoParam: HyAdVideoParam?,
        state: AdVideoStateEnum?,
        extras: Map<String, String?>?
    ) {
        HyAdBusinessSdk.reportVideoState(adId, videoParam, state, extras)
    }



}
