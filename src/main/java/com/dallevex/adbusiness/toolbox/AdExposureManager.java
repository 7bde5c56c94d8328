/*
 * Sends ad impression reports for a JSON ad config. exposeAd sends the RTB third-party pings, the
 * ad's own impression URLs and an NS impression track call. reportLandingExposure sends only a
 * landing track call. Both skip the reporting when AdExposureCacheManager already holds the
 * config's uuid, and both then record the exposure there. Outcomes are only logged or counted
 * through AdStatsUtil.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdExposureManager {

    private static final String logTag = "AdExposureManager";

    /**
     * Every request is asynchronous, so the method returns once they are all enqueued. An empty or
     * unparsable config returns before anything is sent.
     */
    public static void exposeAd(String config, View view, final Map<String, String> env) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(config);
        if (adConfig == null) {
            return;
        }

        // These third-party pings come before the repeat check below, so they go out on every call
        // with the same uuid.
        if (adConfig.isRTBType()) {
            List<String> thirdImpressionList = adConfig.getThirdImpression();
            List<String> finalThirdImpression;
            if (!AdRequestUtil.isEmpty(thirdImpressionList)) {
                finalThirdImpression = AdRequestUtil.buildThirdPartyUrls(thirdImpressionList);
                for (String impression : finalThirdImpression) {
                    if (!TextUtils.isEmpty(impression)) {
                        Map<String, String> impressionEnv = new HashMap<>(1);
                        // The "o" value is "2" when isAlternativeOs() is true and "1" otherwise.
                        // req.o below follows the same rule.
                        impressionEnv.put("o", AdDeviceUtil.isAlternativeOs() ? "2" : "1");
                        // Both callbacks are empty, so ping results are neither logged nor
                        // counted.
                        AdHttpManager.request(impression, impressionEnv, false, new IAdHttpListener() {
                            @Override
                            public void onSuccess(String reqUrl, String response) {
                            }

                            @Override
                            public void onError(String reqUrl, String response) {
                            }
                        });
                    }
                }
            } else {
                AdLogUtil.info(logTag, "thirdImpression == null");
            }
        }

        // An already-seen uuid reports 2003 with the ad id and stops here. Otherwise 2000 is
        // reported and the first-party exposure goes on.
        if (AdExposureCacheManager.isExposed(adConfig.getUuid())) {
            AdLogUtil.info(logTag, "exposure repeat adid:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
            AdStatsUtil.reportWithMessage(2003, adConfig.getId(), null);
            return;
        } else {
            AdStatsUtil.report(2000);
        }

        AdLogUtil.info(logTag, "exposure start adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());

        List<String> imprUrls = adConfig.getImpressionUrl();
        // DF and InMobi impression URLs are rebuilt by AdRequestUtil. Any other origin sends the
        // configured list as it is.
        if (adConfig.isDFAd()) {
            imprUrls = AdRequestUtil.buildDfUrls(imprUrls);
        } else if (adConfig.isInMobi()) {
            imprUrls = AdRequestUtil.buildInMobiUrls(imprUrls);
        }

        if (!AdRequestUtil.isEmpty(imprUrls)) {
            for (String url : imprUrls) {
                // Each URL gets its own listener, so its stats are reported once per URL. For ads
                // that are neither DF nor BS, the body is parsed by adOrigin. A success code
                // reports 2001 and records the exposure, and any other code reports 2002. A body
                // that is not valid JSON reports nothing. DF and BS ads report 2001 on any
                // successful reply.
                AdHttpSimpleListener listener = new AdHttpSimpleListener() {
                    @Override
                    public void onSuccess(String reqUrl, String response) {
                        AdLogUtil.debug(logTag, "reqUrl:" + reqUrl + ", response:" + response);
                        if (!adConfig.isDFAd() &&  !adConfig.isBSAd()) {
                            AdResult adResult = AdJsonUtil.parseResult(adConfig.getAdOrigin(), response);
                            if (adResult == null) {
                                return;
                            }

                            if (!AdRequestUtil.isSuccessCode(adConfig.getAdOrigin(), adResult.code)) {
                                AdStatsUtil.report(2002);
                            } else {
                                AdExposureCacheManager.recordExposure(adConfig);
                                AdStatsUtil.report(2001);
                            }
                        } else {
                            AdStatsUtil.report(2001);
                        }

                    }

                    @Override
                    public void onError(String reqUrl, String response) {
                        AdStatsUtil.reportWithMessage(2002, response, null);
                        AdLogUtil.info(logTag, "exposure error adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
                    }
                };

                AdHttpManager.requestWithOptions(url, null, true, false, listener);
            }
        }

        // Carries the user agent, the OS flag, the config's "e" value and the caller's env map.
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isAlternativeOs() ? 2 : 1;
        req.e = adConfig.getE();
        req.env = env;
        NSCall<TrackRsp> impression = NS.get(AdTrackService.class).impression(req);
        impression.enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(logTag, "exposureAd onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(logTag, "exposureAd onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(logTag, "exposureAd onCancelled");
            }
        });

        // Recording right after enqueueing marks the uuid as exposed whatever the requests later
        // return. A second call is blocked even while they are still in flight.
        AdExposureCacheManager.recordExposure(adConfig);
    }

    /**
     * Shares the exposure cache with exposeAd, so whichever runs first for a uuid makes the other
     * return early.
     */
    public static void reportLandingExposure(String config, final Map<String, String> env) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(config);
        if (adConfig == null) {
            return;
        }

        if (AdExposureCacheManager.isExposed(adConfig.getUuid())) {
            AdLogUtil.info(logTag, "exposureAdInner repeat adid:" + adConfig.getId() + " viewID:" + adConfig.getViewid());
            AdStatsUtil.reportWithMessage(2003, adConfig.getId(), null);
            return;
        }
        TrackReq req = new TrackReq();
        req.ua = AdDeviceUtil.getUserAgent();
        req.o = AdDeviceUtil.isAlternativeOs() ? 2 : 1;
        req.e = adConfig.getE();
        req.env = env;
        NSCall<TrackRsp> impression = NS.get(AdTrackService.class).landingImpression(req);
        impression.enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(logTag, "exposureAdInner onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(logTag, "exposureAdInner onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(logTag, "exposureAdInner onCancelled");
            }
        });

        // As in exposeAd, the exposure is recorded once the call is enqueued, not when it
        // succeeds.
        AdExposureCacheManager.recordExposure(adConfig);
    }
}
