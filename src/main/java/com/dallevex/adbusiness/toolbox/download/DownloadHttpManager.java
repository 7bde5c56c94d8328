/*
 * Reports an ad's download event state in two ways: an HTTP request to each of the config's
 * conversion URLs, and a conversion request through the NS AdTrackService. For configs where
 * isTTAd is true, reportDownloadState first fills one shared parameter map with an event_type and
 * device fields from the IAdDelegate. For isGDTAd configs, a non-empty source is appended to each
 * URL as an action parameter instead. Each HTTP callback maps the state and its outcome to a stat
 * code and reports it. fillDeviceParams is public and is also used by the video play reporting.
 */
package com.dallevex.adbusiness.toolbox.download;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 广告下载请求管理
 */
public class DownloadHttpManager {

    private static final String TAG = "DownloadHttpManager";

    /**
     * Maps the event to event_type: 2 and 3 pass through and every other value, including 0 or
     * negative, becomes 1, so event 5 gives "1". A null map is ignored.
     */
    private static void putEventType(Map<String, String> params, int event) {
        if (params == null) {
            return;
        }

        int eventType = 1;
        if (event == 2) {
            eventType = 2;
        } else if (event == 3) {
            eventType = 3;
        }

        params.put("event_type", "" + eventType);
    }

    /**
     * Same report with a null source, so appendTrackParam leaves GDT conversion URLs unchanged.
     */
    public static void reportDownloadStateWithoutSource(final AdConfig config, final int state, final int elp, final Map<String, String> env) {
        reportDownloadState(config, state, elp, null, env);
    }

    /**
     * Sends one HTTP request per non-empty conversion URL, then one conversion request carrying
     * state as event and elp as f. The conversion request is sent whether or not any URL exists.
     * config must be non-null because it is dereferenced at once. The same params map goes to
     * every URL request and stays empty for non-TT configs. Callbacks run asynchronously, so this
     * returns before any result is known.
     */
    public static void reportDownloadState(final AdConfig config, final int state, final int elp, String source, final Map<String, String> env) {
        IAdDelegate delegate = HyAdManagerInner.getAdDelegate();
        final HashMap<String, String> params = new HashMap<>();
        // Only TT configs get event_type and device fields. fillDeviceParams returns early on a
        // null delegate, which leaves only event_type.
        if (config.isTTAd()) {
            putEventType(params, state);
            fillDeviceParams(params, delegate, config);
        }
        List<String> conversionUrls = config.getConversionUrl();
        config.getConversionLink();

        if (!AdRequestUtil.isEmpty(conversionUrls)) {
            for (String conversionUrl : conversionUrls) {
                if (TextUtils.isEmpty(conversionUrl)) {
                    continue;
                }

                // Taken per URL so each logged cost measures its own request.
                final long startTime = AdLogUtil.getStartTime();

                // GDT URLs carry the state inside the URL itself through appendTrackParam, not
                // through params.
                if (config.isGDTAd()) {
                    conversionUrl = appendTrackParam(state, source, conversionUrl);
                }

                AdHttpManager.request(conversionUrl, params, false,
                        new AdHttpSimpleListener() {
                            @Override
                            public void onSuccess(String url, String response) {
                                AdLogUtil.logCost("reportDownloadState success state = " + state + " -- config.isTTAd() = " + config.isTTAd(), startTime);
                                // A null parsed result reports no stat at all, unlike onError,
                                // which always reports the failure code.
                                AdResult result = AdJsonUtil.parseResult(config.getAdOrigin(), response);
                                if (result == null) {
                                    return;
                                }

                                // isSuccessCode judges the parsed code per ad origin. A
                                // non-success code counts as failure, so state 2 reports 3004.
                                if (!AdRequestUtil.isSuccessCode(config.getAdOrigin(), result.code)) {
                                    AdLogUtil.info(TAG, "id = "
                                            + config.getId() + "  view id = "
                                            + config.getViewid() + " state = " + state);
                                    AdStatsUtil.report(getStatCode(state, false));
                                } else {
                                    AdStatsUtil.report(getStatCode(state, true));
                                }
                            }

                            @Override
                            public void onError(String url, String response) {
                                AdLogUtil.info(TAG, "id = "
                                        + config.getId() + "  view id = "
                                        + config.getViewid() + " state = " + state);
                                AdStatsUtil.report(getStatCode(state, false));
                                AdLogUtil.logCost("reportDownloadState onError state = " + state + " -- config.isTTAd() = " + config.isTTAd(), startTime);
                            }
                        });
            }
        }

        // The track request is built even when there are no conversion URLs. o is 2 in landscape
        // and 1 otherwise.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = env;

        ConversionReq conversionReq = new ConversionReq();
        conversionReq.track = trackReq;
        conversionReq.event = state;
        conversionReq.f = elp;


        // Every callback only logs, so an outcome here produces no stat and no retry.
        NS.get(AdTrackService.class).conversion(conversionReq).enqueue(new NSCallback<TrackRsp>() {

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(TAG, "reportDownloadState onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "reportDownloadState onError" + e.getMessage());

            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "reportDownloadState onCancelled");

            }
        });


    }

    /**
     * Returns url unchanged when source is null or empty. Otherwise it maps state to an action
     * type (2 to 7, 3 to 6, anything else to 5) and lets appendActionParam add it with source, so
     * state 3 yields action type 6.
     */
    private static String appendTrackParam(int state, String source, String url) {
        if (TextUtils.isEmpty(source)) {
            return url;
        }

        int actionType = 5;
        if (state == 2) {
            actionType = 7;
        } else if (state == 3) {
            actionType = 6;
        }

        return AdRequestUtil.appendActionParam(url, actionType, source);
    }

    /**
     * Reads each device field from the delegate, plus network type and root flag from
     * AdDeviceUtil, and writes them into params, overwriting any existing keys of the same name. A
     * null delegate writes nothing; otherwise params must be non-null.
     */
    public static void fillDeviceParams(Map<String, String> params, IAdDelegate delegate, AdConfig config) {
        if (delegate == null) {
            return;
        }

        String appVersion = delegate.getAppVersion();
        String osVersion = delegate.getOsVersion();
        int width = delegate.getScreenWidth();
        int height = delegate.getScreenHeight();
        String openUdid = delegate.getOpenUdid();
        int networkType = AdDeviceUtil.getNetworkType(HyAdManagerInner.getApplication());
        String ntStr = "" + networkType;
        String density = delegate.getDisplayDensity();
        // A null config gives an empty extra value, and the key is still written.
        String ext = config != null ? config.getExt() : "";
        int sdkVersion = delegate.getOsApi();
        String simOperator = delegate.getSimOperator();
        int isRoot = AdDeviceUtil.getRootFlag();
        String manufacturer = delegate.getManufacturer();
        String model = delegate.getDeviceModel();
        String language = delegate.getLanguage();
        String buildSerial = delegate.getBuildSerial();
        String rom = delegate.getRom();
        String buildAbi = delegate.getCpuAbi();


        params.put("app_version", appVersion);
        params.put("os_version", osVersion);
        // Numbers are concatenated into strings because params holds only strings.
        params.put("width", "" + width);
        params.put("height", "" + height);
        params.put("openudid", openUdid);
        params.put("nt", ntStr);
        params.put("display_density", density);
        params.put("extra", ext);
        params.put("os_api", "" + sdkVersion);
        params.put("sim_op", simOperator);
        params.put("root", "" + isRoot);
        params.put("manufacturer", manufacturer);
        params.put("device_model", model);
        params.put("language", language);
        params.put("build_serial", buildSerial);
        params.put("rom", rom);
        params.put("cpu_abi", buildAbi);
    }

    /**
     * Pairs success and failure codes per state: 2 gives 3003/3004, 3 gives 3005/3006, and any
     * other state falls back to 3001/3002.
     */
    private static int getStatCode(int eventState, boolean success) {
        int code = success ? 3001 : 3002;

        if (eventState == 2) {
            code = success ? 3003 : 3004;
        } else if (eventState == 3) {
            code = success ? 3005 : 3006;
        }

        return code;
    }
}
