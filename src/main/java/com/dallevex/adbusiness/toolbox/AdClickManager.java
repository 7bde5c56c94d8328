/*
 * Handles an ad click. `click2` parses the config JSON and dispatches by origin to a handler, and
 * each handler hands the host a landing URL through `IHyAdCallBack` and starts click reporting.
 * For tt, rtb, BS, DF and InMobi ads, the handler calls back right away from config fields and
 * then queues `reportClickAsync`. On a pool thread, that hits each click-tracking URL and then the
 * inner track service. For gdt ads, a click URL built from `destUrl` and touch coordinates is
 * requested first, and only its response produces the landing URL or an error callback. Stats 4001
 * are reported before click requests, 4002 on success paths and 4003 on failure paths.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告项点击统一处理管理类
 */
public class AdClickManager {
    private static final String TAG = "AdClickManager";



    /**
     * 点击广告并且通过回调方式拿出跳转url
     */
    public static void click2(String adConfigJson,
                                     HyAdParams hyAdParams,
                                     IHyAdCallBack adCallBack,
                                     Object extras,
                                     Map<String, String> env) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(adConfigJson);
        if (adConfig == null) {
            return;
        }
        AdLogUtil.info(TAG, "click start adId:" + adConfig.getId() + "viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());
        String adOrigin = adConfig.getAdOrigin();
        //穿山甲广告
        if (TextUtils.equals(adOrigin, "tt")) {
            handleToutiaoClick(adConfigJson, adCallBack, extras, adConfig, env);
        }
        //gdt广告
        else if (TextUtils.equals(adOrigin, "gdt")) {
            handleGdtClick(adConfigJson, adConfig, hyAdParams, adCallBack, extras, env);
        }
        //rtb广告与穿山甲的广告处理方式一样
        else if (TextUtils.equals(adOrigin, "rtb")) {
            // rtb first calls back and queues the normal click report like tt, then fires its
            // third-party URLs from the calling thread with responses ignored; these are in
            // addition to the click-URL list sent by `reportClickUrls`.
            handleToutiaoClick(adConfigJson, adCallBack, extras, adConfig, env);
            //rtb广告需要第三方点击上报
            List<String> thirdClick = adConfig.getThirdClick();
            if (!AdRequestUtil.isEmpty(thirdClick)) {
                for (String s : AdRequestUtil.processRtbUrls(thirdClick)) {
                    // Entries left empty by `processRtbUrls` are skipped rather than requested.
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    // Each third-party request carries only the device code `o`: 2 on a pad, 1
                    // otherwise.
                    Map<String, String> params = new HashMap<>(1);
                    params.put("o", AdDeviceUtil.isPad() ? "2" : "1");
                    AdHttpManager.request(s, params, false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String requestUrl, String response) {

                        }

                        @Override
                        public void onError(String requestUrl, String response) {

                        }
                    });
                }
            }
        }
        // DF广告
        else if (adConfig.isDFAd()) {
            handleDestUrlClick(adConfigJson, adCallBack, extras, adConfig, env);
        }
        // InMobi广告
        else if (adConfig.isInMobi()) {
            handleInMobiClick(adConfigJson, adCallBack, extras, adConfig, env);
        }
        // BS广告
        else if (adConfig.isBSAd()) {
            handleToutiaoClick(adConfigJson, adCallBack, extras, adConfig, env);
        }
    }

    /**
     * rtb 第三方点击直接上报
     */
    public static void reportRtbThirdClick(String adConfigJson) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(adConfigJson);
        if (adConfig == null) {
            return;
        }
        if (!TextUtils.equals(adConfig.getAdOrigin(), "rtb")) {
            return;
        }
        AdLogUtil.info(TAG, "click start adId:" + adConfig.getId() + "viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());
        //rtb广告需要第三方点击上报
        List<String> thirdClick = adConfig.getThirdClick();
        if (!AdRequestUtil.isEmpty(thirdClick)) {
            for (String s : AdRequestUtil.processRtbUrls(thirdClick)) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                Map<String, String> params = new HashMap<>(1);
                params.put("o", AdDeviceUtil.isPad() ? "2" : "1");
                AdHttpManager.request(s, params, false, new IAdHttpListener() {
                    @Override
                    public void onSuccess(String requestUrl, String response) {

                    }

                    @Override
                    public void onError(String requestUrl, String response) {

                    }
                });
            }
        }
    }

    /**
     * 穿山甲广告点击，通过业务方加载跳转
     */
    private static void handleToutiaoClick(String adConfigJson,
                                                  IHyAdCallBack adCallBack,
                                                  Object extras,
                                                  AdConfig adConfig,
                                                  Map<String, String> env) {
        String url = adConfig.getLandingUrl();
        if (adCallBack != null) {
            if (!TextUtils.isEmpty(url)) {
                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.create(adConfig.getInteractionType(),
                        url,
                        adConfig.getTitle(),
                        adConfig.getDescription(),
                        adConfig.getAppName()), extras);
            } else {
                AdLogUtil.info(TAG,
                        "toutiao callback url is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
            }
        }
        reportClickAsync(adConfig, env);
    }

    /**
     * DF广告点击，使用 destUrl 回调业务方落地页并上报点击。
     */
    private static void handleDestUrlClick(String adConfigJson,
                                                 IHyAdCallBack adCallBack,
                                                 Object extras,
                                                 AdConfig adConfig,
                                                 Map<String, String> env) {
        if (adConfig == null) {
            AdLogUtil.error(TAG, "config is null, adConfig=" + adConfigJson);
            return;
        }
        String recordedDestUrl = AdRequestUtil.processDestUrl(adConfig.getDestUrl());
        if (!TextUtils.isEmpty(recordedDestUrl)) {
            if (adCallBack != null) {
                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.create(adConfig.getInteractionType(),
                        recordedDestUrl,
                        adConfig.getTitle(),
                        adConfig.getDescription(),
                        adConfig.getAppName()), extras);
            }
        } else {
            AdLogUtil.error(TAG, "destUrl is empty, adConfig=" + adConfigJson);
        }
        reportClickAsync(adConfig, env);
    }

    /**
     * InMobi广告点击，并通过业务方加载跳转
     */
    private static void handleInMobiClick(String adConfigJson,
                                                IHyAdCallBack adCallBack,
                                                Object extras,
                                                AdConfig adConfig,
                                                Map<String, String> env) {
        if (adConfig == null) {
            AdLogUtil.error(TAG, "clickInMobi, config is null, adConfig=" + adConfigJson);
            return;
        }
        String recordedLandingUrl = adConfig.getLandingUrl();
        if (!TextUtils.isEmpty(recordedLandingUrl)) {
            if (adCallBack != null) {
                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam
                        .create(adConfig.getInteractionType(), recordedLandingUrl, adConfig.getTitle(), adConfig.getDescription(), adConfig.getAppName()), extras);
            }
        } else {
            AdLogUtil.error(TAG, "clickInMobi, landingUrl is empty, adConfig=" + adConfigJson);
        }
        reportClickAsync(adConfig, env);
    }


    /**
     * Moves all click reporting onto `AdThreadPoolManager`, so the host's callback has already run
     * before any report request is made.
     */
    private static void reportClickAsync(final AdConfig config, final Map<String, String> env) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportClick(config, env);
            }
        });
    }

    /**
     * Click-tracking URLs are handled first, then the inner track service gets the config's
     * landing URL, even for DF ads whose callback used the processed `destUrl`.
     */
    private static void reportClick(AdConfig adConfig, Map<String, String> env) {
        reportClickUrls(adConfig);
        reportInnerClick(adConfig, adConfig.getLandingUrl(), env);
    }

    /**
     * 逐个调用click接口，后台统计
     */
    private static void reportClickUrls(AdConfig config) {
        if (config == null) {
            AdLogUtil.error(TAG, "config is null");
            return;
        }
        final boolean isInMobi = config.isInMobi();
        if (isInMobi && AdExposureCacheManager.isExposed(config.getUuid(), true)) {
            AdLogUtil.debug(TAG, "is reported InMobi ad");
            return;
        }
        String adOrigin = config.getAdOrigin();
        List<String> clickList = config.getClickUrl();
        // DF与InMobi广告的点击链接需先经过处理
        if (config.isDFAd()) {
            clickList = AdRequestUtil.processDfUrls(clickList);
        } else if (isInMobi) {
            clickList = AdRequestUtil.processInMobiUrls(clickList);
        }

        // 4001 is reported once per config when the list is non-empty, then each URL is requested
        // separately and reports its own 4002 or 4003.
        if (!AdRequestUtil.isEmpty(clickList)) {
            AdStatsUtil.report(4001);
            for (String s : clickList) {
                // Taken per request so `logCost` measures each URL's own round trip.
                final long currentTime = AdLogUtil.currentTime();
                AdHttpManager.request(s, null, false,
                        new AdHttpSimpleListener() {
                            @Override
                            public void onSuccess(String requestUrl, String response) {
                                AdLogUtil.logCost("click clickCommonAd TouTiao success", currentTime);
                                // DF与BS广告不需要判断返回值
                                if (config.isDFAd() || config.isBSAd()) {
                                    AdStatsUtil.report(4002);
                                    return;
                                }
                                // Other origins parse the body by origin and test an
                                // origin-specific success code. A successful InMobi click records
                                // the exposure, which blocks later clicks on the same uuid from
                                // being sent again.
                                AdResult adResult = AdJsonUtil.parseResult(adOrigin, response);
                                if (adResult != null) {
                                    if (AdRequestUtil.isSuccessCode(adOrigin, adResult.code)) {
                                        if (isInMobi) {
                                            AdExposureCacheManager.recordExposure(config, true);
                                        }
                                        AdStatsUtil.report(4002);
                                    } else {
                                        AdStatsUtil.report(4003);
                                    }
                                } else {
                                    AdStatsUtil.report(4003);
                                }
                            }

                            @Override
                            public void onError(String requestUrl, String response) {
                                AdLogUtil.logCost("click clickCommonAd TouTiao error", currentTime);
                                AdStatsUtil.report(4003);
                            }
                        });
            }
        }
    }

    /**
     * 广告点击上报，插件内部后台统计
     */
    private static void reportInnerClick(AdConfig adConfig, String uri, Map<String, String> env) {
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isPad() ? 2 : 1;
        trackReq.e = adConfig.getE();
        trackReq.env = env;

        ClickReq clickReq = new ClickReq();
        clickReq.track = trackReq;
        clickReq.landingUrl = uri;
        NS.get(AdTrackService.class).click(clickReq).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> trackRspResponse) {
                AdLogUtil.info(TAG, "reportInnerClick onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "reportInnerClick onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "reportInnerClick onCancelled");
            }
        });
    }


    /**
     * gdt广告点击，需要处理302跳转与json两种返回
     */
    private static void handleGdtClick(final String adConfigJson,
                                             final AdConfig adConfig,
                                             final HyAdParams hyAdParams,
                                             final IHyAdCallBack adCallBack,
                                             final Object extras,
                                             final Map<String, String> env) {
        final int interactionType = adConfig.getInteractionType();
        final String title = adConfig.getTitle();
        String destUrl = adConfig.getDestUrl();
        final String uuid = adConfig.getUuid();
        int width = 0,
                downX = 0,
                downY = 0,
                upX = 0,
                upY = 0,
                height = 0;
        if (hyAdParams != null) {
            width = hyAdParams.width;
            downX = hyAdParams.downX;
            downY = hyAdParams.downY;
            upX = hyAdParams.upX;
            upY = hyAdParams.upY;
            height = hyAdParams.height;
        }
        AdStatsUtil.report(4001);
        if (!TextUtils.isEmpty(destUrl)) {
            final long currentTime = AdLogUtil.currentTime();
            // With `useDirect` set, the response body is taken as the redirect target and used
            // directly as the landing URL; otherwise it is parsed as a gdt JSON result.
            final boolean useDirect = shouldUseDirect(interactionType);
            AdHttpManager.request(AdRequestUtil.buildGdtClickUrl(destUrl,
                    width, downX, downY, upX, upY, height),
                    null,
                    useDirect,
                    new AdHttpSimpleListener() {
                        @Override
                        public void onSuccess(String requestUrl, String response) {
                            AdLogUtil.logCost("clickGdt success", currentTime);
                            // An empty body is treated as a failure on both paths: error callback
                            // and 4003.
                            if (TextUtils.isEmpty(response)) {
                                onGdtResponseEmpty(adConfigJson, adConfig, requestUrl, adCallBack, extras);
                                return;
                            }
                            // The direct path calls back with the response string as the URL and
                            // reports that same string to the inner track service.
                            if (useDirect) {
                                AdLogUtil.info(TAG, "gdt 302 url callback success"
                                        + response + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                                if (adCallBack != null) {
                                    adCallBack.clickCallback(adConfigJson, HyAdCallbackParam
                                            .create(interactionType, response, title, adConfig.getDescription(), adConfig.getAppName()), extras);
                                }
                                reportInnerClick(adConfig, response, env);
                                AdStatsUtil.report(4002);
                            } else {
                                // A null parse result, a non-zero `ret` or missing `data` each end
                                // in an error callback and 4003 through the matching helper.
                                AdGdtResult result = AdJsonUtil.parseGdtResult(response);
                                if (result == null) {
                                    onGdtJsonEmpty(adConfigJson, adConfig, requestUrl, adCallBack, extras);
                                    return;
                                }

                                if (result.ret != 0) {
                                    onGdtResultError(adConfigJson, adConfig, requestUrl, result, adCallBack, extras);
                                    return;
                                }

                                AdGdtUrl data = result.data;
                                if (data == null) {
                                    onGdtJsonEmpty(adConfigJson, adConfig, requestUrl, adCallBack, extras);
                                    return;
                                }

                                // The `clickid` is recorded under the ad's uuid before `dstlink`
                                // is checked, so it is kept even when the click then fails on an
                                // empty `dstlink`.
                                AdDownLoadManager.recordClick(uuid, data.clickid);
                                String landingUrl = adConfig.getLandingUrl();
                                String dstlink = data.dstlink;
                                // The download link is decoded and re-encoded before being
                                // appended to the config's landing URL as a `downloadurl` query
                                // parameter, and that combined URL is both called back and
                                // reported.
                                if (!TextUtils.isEmpty(dstlink)) {
                                    dstlink = AdStringUtil.decodeUrl(dstlink);
                                    landingUrl = landingUrl + "&downloadurl=" + AdStringUtil.encodeUrl(dstlink);
                                    if (adCallBack != null) {
                                        adCallBack.clickCallback(adConfigJson, HyAdCallbackParam
                                                .create(interactionType, landingUrl, title, adConfig.getDescription(), adConfig.getAppName()), extras);
                                    }
                                    reportInnerClick(adConfig, landingUrl, env);
                                    AdStatsUtil.report(4002);
                                    AdLogUtil.info(TAG, "gdt json url callback success"
                                            + landingUrl + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                                } else {
                                    onGdtDstUrlEmpty(adConfigJson, adConfig, requestUrl, adCallBack, extras);
                                }

                            }
                        }

                        @Override
                        public void onError(String requestUrl, String response) {
                            AdLogUtil.logCost("clickGdt error", currentTime);
                            AdLogUtil.info(TAG, "gdt click url callback error"
                                    + response + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                            if (adCallBack != null) {
                                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
                            }
                            AdStatsUtil.report(4003);
                        }
                    });
        } else {
            AdLogUtil.info(TAG, "gdt dest url is empty click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
            if (adCallBack != null) {
                adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
            }
            AdStatsUtil.report(4003);
        }
    }

    /**
     * 返回 true 时请求直接取302跳转后的地址
     */
    private static boolean shouldUseDirect(int interactionType) {
        return HyAdManagerInner.isEnabled() || interactionType != 2;
    }

    /**
     * Calls back with `createError(-1, 2)` when a callback is present, reports 4003 and logs that
     * `dstlink` was empty.
     */
    private static void onGdtDstUrlEmpty(String adConfigJson,
                                               AdConfig adConfig,
                                               String requestUrl,
                                               IHyAdCallBack adCallBack,
                                               Object extras) {
        if (adCallBack != null) {
            adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
        }
        AdStatsUtil.report(4003);
        AdLogUtil.info(TAG, "gdt click url callback error dsturl is empty click adId:"
                + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    /**
     * Same error callback and 4003 as the other gdt failures; the log includes the server's `ret`
     * and `msg`.
     */
    private static void onGdtResultError(String adConfigJson,
                                               AdConfig adConfig,
                                               String requestUrl,
                                               AdGdtResult result,
                                               IHyAdCallBack adCallBack,
                                               Object extras) {
        if (adCallBack != null) {
            adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
        }
        AdStatsUtil.report(4003);
        AdLogUtil.info(TAG, "gdt click url callback error"
                + result.ret + result.msg + " click adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    /**
     * Used both for an unparseable body and for a result without `data`.
     */
    private static void onGdtJsonEmpty(String adConfigJson,
                                             AdConfig adConfig,
                                             String requestUrl,
                                             IHyAdCallBack adCallBack,
                                             Object extras) {
        if (adCallBack != null) {
            adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
        }

        AdStatsUtil.report(4003);
        AdLogUtil.info(TAG, "gdt click url callback error json result is empty click adId:"
                + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }

    /**
     * Used when the HTTP call succeeded but returned an empty body, on either the direct or the
     * JSON path.
     */
    private static void onGdtResponseEmpty(String adConfigJson,
                                                 AdConfig adConfig,
                                                 String requestUrl,
                                                 IHyAdCallBack adCallBack,
                                                 Object extras) {
        if (adCallBack != null) {
            adCallBack.clickCallback(adConfigJson, HyAdCallbackParam.createError(-1, 2), extras);
        }
        AdStatsUtil.report(4003);
        AdLogUtil.info(TAG, "gdt click url callback error response is empty click adId:"
                + adConfig.getId() + " viewID:" + adConfig.getViewid());
    }



}
