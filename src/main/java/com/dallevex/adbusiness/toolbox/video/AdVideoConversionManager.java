/*
 * Reports ad video playback to the track service through NS AdTrackService.play, and for TT and
 * GDT configs also to each of the config's play URLs over HTTP. Each public entry point parses the
 * ad config from a JSON string and logs and returns when the config or the param is null.
 * reportConversionProgress turns the current position into a whole percentage and lets
 * AdConversionCacheManager decide whether to send it. reportVideoStatus and
 * reportVideoPlayEffectiveById send fixed codes in the p field. reportVideoStateChange drives the
 * per-URL HTTP path through sendVideoStateReport and sendPlayUrlRequest.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdHttpSimpleListener;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdJsonUtil;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Description: 广告视频播放进度上报管理 */
public class AdVideoConversionManager {

    private static final String TAG = "AdVideoConversionManager";

    /**
     * Sent in PlayReq.p in place of a percentage: 200 for break or finish, 300 for any other
     * state, and 400 for an effective play.
     */
    private static final int PLAY_STATUS_END = 200;
    private static final int PLAY_STATUS_NORMAL = 300;
    private static final int PLAY_STATUS_EFFECTIVE = 400;//播放有效数据上报


    /**
     * Sends a play request only when the cache returns a progress that isValidProgress accepts,
     * with that progress in p.
     */
    public static void reportConversionProgress(String adExtraData, final HyAdVideoParam param, Map<String, String> env) {
        AdConfig config = AdJsonUtil.parseAdConfig(adExtraData);
        if (config == null || param == null || TextUtils.isEmpty(config.getUuid())) {
            AdLogUtil.error(TAG, "conversionAd config == null || param == null || TextUtils.isEmpty(config.getId())");
            return;
        }

        // Rejects negative positions, positions past the total duration, and a zero duration,
        // before the duration is used as the divisor.
        if (param.getCurPosition() < 0 || param.getCurPosition() > param.getTotalDuration() || param.getTotalDuration() == 0) {
            AdLogUtil.info(TAG, "param.getCurPosition() = " + param.getCurPosition());
            return;
        }

        double progress = (double) param.getCurPosition() / param.getTotalDuration();
        if (HyAdManagerInner.isProgressLogEnabled()) {
            AdLogUtil.debug(TAG, "progress = " + progress);
        }
        // Truncates to a whole percentage: position 37000 of 120000 gives 0.3083 and progressInt
        // 30.
        int progressInt = (int) (progress * 100);

        // The cache returns -1 when nothing should be sent. isValidProgress then decides whether
        // the returned value goes out.
        int newProgress = AdConversionCacheManager.updateConversionProgress(config.getId(), progressInt, param.getCurPosition());
        config.getPlayLink();
        if (!AdAnchorConversionState.isValidProgress(newProgress)) {
            AdLogUtil.info(TAG, "isValidProgress return false, newProgress = " + newProgress);
            return;
        }
        AdLogUtil.info(TAG, "newProgress = " + newProgress);

        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = env;

        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        playReq.p = newProgress;
        playReq.a = param.getAction();
        playReq.d = (int) param.getCurPosition();
        playReq.bf = param.getBufferFlag();

        NS.get(AdTrackService.class).play(playReq).enqueue(new NSCallback<TrackRsp>() {

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(TAG, "conversionAd onResponse");

            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "conversionAd onError" + e.getMessage());

            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "conversionAd onCancelled");
            }
        });

    }

    /**
     * Sends 200 for break or finish states and 300 for any other state, without touching the play
     * URLs.
     */
    public static void reportVideoStatus(String adExtraData, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam param, Map<String, String> env) {
        AdConfig config = AdJsonUtil.parseAdConfig(adExtraData);
        if (config == null || param == null) {
            AdLogUtil.info(TAG, "config == null || param == null");
            return;
        }

        reportVideoStatusToHuya(config, adVideoStateEnum, param, env);

    }

    /**
     * Always sends the effective-play code 400 along with the current position.
     */
    public static void reportVideoPlayEffectiveById(String adExtraData, final HyAdVideoParam param, Map<String, String> env) {
        AdConfig config = AdJsonUtil.parseAdConfig(adExtraData);
        if (config == null || param == null) {
            AdLogUtil.info(TAG, "config == null || param == null");
            return;
        }

        reportVideoPlayEffectiveToHuya(config, param, env);
    }


    /**
     * Resume is never reported. TT configs send every other state when the position is positive,
     * GDT configs send only break and finish, and any other origin sends nothing. No track-service
     * request is made on this path.
     */
    public static void reportVideoStateChange(String adData, final AdVideoStateEnum state, final HyAdVideoParam param) {
        final AdConfig config = AdJsonUtil.parseAdConfig(adData);
        if (config == null || param == null) {
            AdLogUtil.info(TAG, "config == null || param == null");
            return;
        }

        if (AdVideoStateEnum.STATE_RESUME_PLAY.equals(state)) {
            return;// 视频回到前台，不需要上报
        }

        if (config.isTTAd()) {
            if (param == null || param.getCurPosition() <= 0) {
                AdLogUtil.info(TAG, "param.getCurPosition() <= 0");
                return;
            }
            sendVideoStateReport(config, state, param);
        } else if (config.isGDTAd()) {
            if (isPlayEndState(state)) {
                sendVideoStateReport(config, state, param);
            }
        }
    }


    /**
     * Writes the state code as event_type and the play time as video_play_time. A current position
     * from 1 to 999 is raised to 1000 on the param object itself, so later readers of param see
     * 1000, while 0 stays 0.
     */
    private static void putVideoPlayEvent(Map<String, String> params, int event, HyAdVideoParam param) {
        if (params == null) {
            return;
        }

        params.put("event_type", "" + event);
        if (param != null) {
            if ((param.getCurPosition() > 0) && (param.getCurPosition() < 1000)) {
                param.setCurPosition(1000L);
            }

            params.put("video_play_time", "" + param.getPlayTime());
        }



    }

    /**
     * TT configs send event_type and device fields in params with the URL unchanged. GDT configs
     * send empty params and carry the video data in the URL through fillVideoParams. One params
     * map is shared by all URLs.
     */
    private static void sendVideoStateReport(AdConfig config, AdVideoStateEnum state, HyAdVideoParam param) {
        IAdDelegate delegate = HyAdManagerInner.getAdDelegate();
        final HashMap<String, String> params = new HashMap<>();
        if (config.isTTAd()) {
            putVideoPlayEvent(params, state.getOriginalCode(), param);
            DownloadHttpManager.fillDeviceParams(params, delegate, config);
        }

        List<String> playUrls = config.getPlayUrl();
        if (!AdRequestUtil.isEmpty(playUrls)) {
            for (String playUrl : playUrls) {
                if (TextUtils.isEmpty(playUrl)) {
                    continue;
                }

                if (config.isGDTAd()) {
                    playUrl = AdRequestUtil.fillVideoParams(playUrl, param);
                }
                sendPlayUrlRequest(config, state, params, playUrl, "playUrl");
            }
        }
    }

    /**
     * The outcome is only logged: a non-success code or an error reports no stat here, unlike
     * download reporting.
     */
    private static void sendPlayUrlRequest(final AdConfig config, final AdVideoStateEnum state, Map<String, String> params, String url, final String urlType) {
        AdHttpManager.request(
                url,
                params,
                false,
                new AdHttpSimpleListener() {

                    @Override
                    public void onSuccess(String url, String response) {
                        AdResult result = AdJsonUtil.parseResult(config.getAdOrigin(), response);
                        if (result == null) {
                            return;
                        }

                        if (!AdRequestUtil.isSuccessCode(config.getAdOrigin(), result.code)) {
                            AdLogUtil.info(TAG, "id = "
                                    + config.getId() + "  view id = "
                                    + config.getViewid() + " state = " + state);

                        }
                    }

                    @Override
                    public void onError(String url, String response) {
                        AdLogUtil.info(TAG, "id = "
                                + config.getId() + "  view id = "
                                + config.getViewid() + " state = " + state);

                    }
                });
    }

    /**
     * The log line includes the param's string form along with the uuid and state.
     */
    private static void reportVideoStatusToHuya(AdConfig config, AdVideoStateEnum adVideoStateEnum, HyAdVideoParam param, Map<String, String> env) {
        AdLogUtil.info(TAG, String.format("reportVideoStatusToHuya, uuid: %s, adVideoStateEnum: %s, hyAdVideoParam: %s", config.getUuid(), adVideoStateEnum, param));

        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        trackReq.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = env;

        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        // Break and finish share code 200; every other state, including resume, gets 300.
        playReq.p = isPlayEndState(adVideoStateEnum) ? PLAY_STATUS_END : PLAY_STATUS_NORMAL;
        playReq.a = param.getAction();
        playReq.d = (int) param.getCurPosition();
        playReq.bf = param.getBufferFlag();

        NS.get(AdTrackService.class).play(playReq).enqueue(new NSCallback<TrackRsp>() {

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onResponse");

            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onError" + e.getMessage());

            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onCancelled");
            }
        });

    }

    public static void reportVideoPlayEffectiveToHuya(AdConfig config, HyAdVideoParam param, Map<String, String> env) {
        AdLogUtil.info(TAG, String.format("reportVideoPlayEffectiveToHuya, uuid: %s, hyAdVideoParam: %s", config.getUuid(), param));

        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        // Same orientation mapping as the other requests, written negated: portrait gives 1,
        // landscape gives 2.
        trackReq.o = !AdDeviceUtil.isLandscape() ? 1 : 2;
        trackReq.e = config.getE();
        trackReq.env = env;

        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        playReq.p = PLAY_STATUS_EFFECTIVE;
        playReq.a = param.getAction();
        playReq.d = (int) param.getCurPosition();
        playReq.bf = param.getBufferFlag();

        // Callbacks only log, and they reuse the reportRTBVideoStatus text of the status report.
        NS.get(AdTrackService.class).play(playReq).enqueue(new NSCallback<TrackRsp>() {

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onError" + e.getMessage());

            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "reportRTBVideoStatus onCancelled");

            }
        });

    }


    /**
     * True only for STATE_BREAK_PLAY and STATE_FINISH_PLAY. Calling equals on the constant makes a
     * null state return false.
     */
    private static boolean isPlayEndState(AdVideoStateEnum adVideoStateEnum){
        return AdVideoStateEnum.STATE_BREAK_PLAY.equals(adVideoStateEnum) || AdVideoStateEnum.STATE_FINISH_PLAY.equals(adVideoStateEnum);

    }
}
