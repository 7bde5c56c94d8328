package com.dallevex.adbusiness;

import android.view.View;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;

import java.util.Map;

/**
 * Entry of the ad business SDK that the app calls; adId is the ad's config JSON. Each call goes to
 * the toolbox (HyAdManagerInner), which runs it on the ad thread pool. The boolean of the report
 * calls asks for that asynchronous run; the toolbox always runs them so.
 */
public final class HyAdBusinessSdk {

    private static final String SDK_VERSION = "1.0.0";

    private HyAdBusinessSdk() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getAdQueryParams(int orientation) {
        return HyAdManagerInner.getAdQueryParams(orientation);
    }

    /**
     * A click on the ad: reported, and its target handed to callback.
     */
    public static void requestAd(String adId, HyAdParams params, IHyAdCallBack callback, Object extra,
                                 Map<String, String> extras) {
        HyAdManagerInner.reportClick(adId, params, callback, extra, extras);
    }

    public static void reportAdView(String adId, View view, Map<String, String> extras) {
        HyAdManagerInner.exposeAd(adId, view, extras);
    }

    public static void reportAdImpression(String adId, boolean async, Map<String, String> extras) {
        HyAdManagerInner.exposeAd(adId, null, extras);
    }

    public static void reportAdClick(String adId, boolean async, Map<String, String> extras) {
        HyAdManagerInner.reportClick(adId, null, null, null, extras);
    }

    public static void reportAdClose(String adId, boolean async, Map<String, String> extras) {
        HyAdManagerInner.skipAd(adId, extras);
    }

    /**
     * An exposure of the ad's landing page.
     */
    public static void reportAdEvent(String adId, Map<String, String> extras) {
        HyAdManagerInner.reportExposureExtras(adId, extras);
    }

    public static void reportVideoEvent(String adId, HyAdVideoParam param, Map<String, String> extras) {
        HyAdManagerInner.reportVideoEvent(adId, param, extras);
    }

    public static void reportVideoState(String adId, HyAdVideoParam param, AdVideoStateEnum state,
                                        Map<String, String> extras) {
        HyAdManagerInner.reportVideoState(adId, param, state, extras);
    }
}
