/*
 * Contract for requesting ads and reporting their view, impression, click, close and video events
 * by ad id. The app's implementation forwards every call to HyAdBusinessSdk.
 */
package com.dallevex.nimo.homepage.splash.api

import android.view.View
import com.dallevex.adbusiness.HyAdParams
import com.dallevex.adbusiness.HyAdVideoParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum

interface IAdReport {
    /**
     * extra is an arbitrary object, while extras is a string map like in the report calls.
     */
    fun requestAd(adId:String?, params: HyAdParams?, callback: IHyAdCallBack?, extra: Any?, extras: Map<String, String?>?)

    fun reportAdEvent(adId:String?)

    fun reportAdView(adId:String?,view: View?,extras: Map<String, String?>?)

    fun reportAdImpression(adId: String?, extras: Map<String, String?>?)

    fun reportAdClick(adId: String?, extras: Map<String, String?>?)

    fun reportAdClose(adId: String?, extras: Map<String, String?>?)

    /**
     * Declared nullable; an override may narrow this to a non-null String.
     */
    fun getAdQueryParams(orientation:Int):String?

    fun reportVideoEvent(adId: String?, params: HyAdVideoParam, extras: Map<String, String?>?)

    fun reportVideoState(adId: String?, videoParam: HyAdVideoParam?, state: AdVideoStateEnum?, extras: Map<String, String?>?)
}
