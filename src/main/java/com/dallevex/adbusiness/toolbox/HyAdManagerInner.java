/*
 * Central static hub for the ad SDK. `init` stores the Application, a wrapped host delegate and an
 * optional channel name. Later calls read these back through `getApplication`, `getAdDelegate` and
 * `getChannelName`. Exposure, click, close, download, anchor-order and `postVideoState` reports do
 * any cheap checks on the calling thread, then hand the work to the `AdThreadPoolManager` pool.
 * The other video reports run on the caller's thread, and `skipAd` enqueues an asynchronous NS
 * request. Query builders turn delegate and device data into a JSON string, and the log, monitor
 * and size-limit settings are plain static fields.
 */
package com.dallevex.adbusiness.toolbox;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.HyAdAnchorOrderParam;
import com.dallevex.adbusiness.HyAdBusinessSdk;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdThirdReportMgr;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.toolbox.video.AdVideoConversionManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Every member is static, so one configuration is shared process-wide by the caller's thread, the
 * main handler and the pool threads.
 */
public class HyAdManagerInner {
    private static final String TAG = "HyAdManagerInner";
    /**
     * Set only by `setAdDelegate` during `init`; it holds a wrapper around the host's
     * `IHyAdDelegate`, not the host object itself.
     */
    private static IAdDelegate adDelegate;
    private static Application application;
    private static String channelName;
    /**
     * Returned by `getChannelName` whenever `init` never received a non-empty channel name.
     */
    private static String defaultChannelName = "AdBusinessChannel";

    /**
     * Exclusive upper bound passed to `randomDelay`, so an anchor show report waits 0 to 4999 ms.
     */
    private static final int showDelayMs = 5000;//锚点展示后[0,5s)的随机延迟上报
    private static final int timeoutMs = 3000;
    private static final int retryTimeoutMs = 3000;

    private static final double UNIT_MILLION = 1000000;//100w
    /**
     * Bound to the main looper; `showAnchorOrder` uses it only to schedule the delayed report, and
     * the work itself then moves to the pool.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static boolean enabled = true;
    public static boolean isEnabled() {
        return enabled;
    }
    public static void setEnabled(boolean e) {
        enabled = e;
    }

    private static boolean debugEnabled = false;
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
    public static void setDebugEnabled(boolean debugEnabled) {
        HyAdManagerInner.debugEnabled = debugEnabled;
    }

    private static boolean progressLogEnabled = false;
    public static boolean isProgressLogEnabled() {
        return progressLogEnabled;
    }
    public static void setProgressLogEnabled(boolean progressLogEnabled) {
        HyAdManagerInner.progressLogEnabled = progressLogEnabled;
    }

    public static String getChannelName() {
        // `TextUtils.isEmpty` treats null and "" alike, so both fall back to the default name.
        if (TextUtils.isEmpty(channelName)) {
            return defaultChannelName;
        }
        return channelName;
    }

    ///////////////////////////////////////////////
    public static void exposeAd(final String adGson, final View view, final Map<String, String> extraParams) {
        // The View reference is captured and used on a pool thread, so `AdExposureManager`
        // receives it off the main thread.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doReportExposure(adGson, view, extraParams);
            }
        });
    }

    public static void reportExposureExtras(final String adGson, final Map<String, String> extraParams) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdExposureManager.reportLandingExposure(adGson, extraParams);
            }
        });
    }

    /**
     * The network check runs on the caller's thread before anything is queued, so an offline click
     * never reaches `AdClickManager`.
     */
    public static void reportClick(final String adGson, final HyAdParams hyAdParams, final IHyAdCallBack callBack, final Object extraParam, final Map<String, String> extraParams) {
        // 点击上报放到子线程处理
        if(!AdDeviceUtil.isNetworkAvailable()) {
            // Offline, the callback fires synchronously on the caller's thread with code -1 and
            // error type 1; with a null callback the offline case returns silently.
            if(callBack != null) {
                HyAdCallbackParam hyAdCallbackParam = new HyAdCallbackParam().setCode(-1);
                hyAdCallbackParam.setErrorType(1);
                callBack.clickCallback(adGson, hyAdCallbackParam, extraParam);
            }
            return;
        }
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doReportClick(adGson, hyAdParams, callBack, extraParam, extraParams);
            }
        });
    }

    public static void reportClose(final String adGson) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doReportClose(adGson);
            }
        });
    }

    public static void startDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doStartDownload(adGson, downloadType, extraParams);
            }
        });
    }

    public static void pauseDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doPauseDownload(adGson, downloadType, extraParams);
            }
        });
    }

    public static void cancelDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doCancelDownload(adGson, downloadType, extraParams);
            }
        });
    }

    /**
     * Returns "" rather than null when the delegate is missing, when building fails, or when any
     * exception escapes, so callers always get a string.
     */
    public static String getAdQueryParams(final int orientation) {
        try {
            JSONObject jsonObject = buildAdQueryJson(orientation);
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        } catch (Exception e) {
            AdLogUtil.info(TAG, "getAdQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds an "ad" object to the base query, e.g. `(1, 3, 2)` yields the device JSON plus
     * "ad":{"reqCnt":3,"rspCnt":2}; without a delegate it returns "".
     */
    public static String getAdReceiveQueryParams(final int orientation, final int adReqCnt, final int adRcvCnt){
        try {
            JSONObject jsonObject = buildAdQueryJson(orientation);
            JSONObject ad = new JSONObject();
            ad.put("reqCnt", adReqCnt);
            ad.put("rspCnt", adRcvCnt);
            if (jsonObject != null) {
                jsonObject.put("ad", ad);
                return jsonObject.toString();
            }
        } catch (Exception e) {
            AdLogUtil.info(TAG, "getAdRcvQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds {network, device, sdkVersion}, mixing values the host delegate supplies with values
     * `AdDeviceUtil` reads directly. It returns null when there is no delegate or any put fails.
     */
    private static JSONObject buildAdQueryJson(final int orientation) {
        IAdDelegate huyaDelegate = getAdDelegate();
        if (huyaDelegate == null) {
            AdLogUtil.info(TAG, "getAdQueryJsonObject delegate is null");
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject network = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject ad = new JSONObject();
        try {
            network.put("ip", AdDeviceUtil.getIpAddress());
            network.put("ipv6", AdDeviceUtil.getIpv6Address());
            network.put("net", huyaDelegate.getNetworkType());
            // `getApplication` may return null here if `init` never ran; what the util methods do
            // with null is left to them.
            network.put("carrier", AdDeviceUtil.getCarrier(getApplication()));
            network.put("ssid", AdDeviceUtil.getSsid(getApplication()));
            device.put("androidId", huyaDelegate.getAndroidId());
            device.put("ua", AdDeviceUtil.getUserAgent());
            device.put("deviceType", 1);
            device.put("os", 2);
            device.put("osv", huyaDelegate.getOsVersion());
            device.put("vendor", huyaDelegate.getVendor());
            device.put("model", huyaDelegate.getModel());
            device.put("lan", huyaDelegate.getLanguage());
            device.put("dvw", huyaDelegate.getScreenWidth());
            device.put("dvh", huyaDelegate.getScreenHeight());
            device.put("dpi", AdDeviceUtil.getDpi(getApplication()));
            // The caller's orientation value is copied unchanged into the device object.
            device.put("orientation", orientation);
            device.put("imsi", huyaDelegate.getImsi());
            device.put("root", huyaDelegate.isRooted());
            device.put("buildSerial", huyaDelegate.getBuildSerial());
            device.put("rom", huyaDelegate.getRom());
            device.put("cpuAbi", huyaDelegate.getCpuAbi());
            jsonObject.put("network", network);
            jsonObject.put("device", device);
            jsonObject.put("sdkVersion", HyAdBusinessSdk.getSdkVersion());
            return jsonObject;
        } catch (Exception e) {
            AdLogUtil.info(TAG, "getAdQueryJsonObject error" + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    private static void doReportExposure(final String adGson, final View targetView,
                                         final Map<String, String> extraParams) {
        AdExposureManager.exposeAd(adGson, targetView, extraParams);
    }

    private static void doReportClick(final String adGson, final HyAdParams hyAdParams,
                                      final IHyAdCallBack callBack, final Object extraParam,
                                      final Map<String, String> extraParams) {
        AdClickManager.click2(adGson, hyAdParams, callBack, extraParam, extraParams);
    }

    private static void doReportClose(final String adGson) {
        AdClickManager.reportRtbThirdClick(adGson);
    }

    private static void doStartDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdDownLoadManager.startDownLoad(adGson, downloadType, extraParams);
    }

    private static void doPauseDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdDownLoadManager.completeDownLoad(adGson, downloadType, extraParams);
    }

    private static void doCancelDownload(final String adGson, final int downloadType, final Map<String, String> extraParams) {
        AdDownLoadManager.completeInstallApk(adGson, downloadType, extraParams);
    }

    /**
     * Logs an error on every call while unset but still returns null, so callers must tolerate
     * null before `init`.
     */
    public static Application getApplication() {
        if (application == null) {
            Log.e(TAG, "sdk application is null, please check init method");
        }
        return application;
    }

    ///////////////////////////////////////////////
    public static void init(Application app, IHyAdDelegate hyAdDelegate, String channelName) {
        // The Application is replaced on every `init`, even with null.
        HyAdManagerInner.application = app;
        // An empty name leaves any earlier channel name in place, so a second `init` without a
        // name keeps the first one.
        if (!TextUtils.isEmpty(channelName)) {
            HyAdManagerInner.channelName = channelName;
        }
        // The delegate is installed before `onInit`, so the host's `onInit` can already reach it
        // through `getAdDelegate`.
        setAdDelegate(hyAdDelegate);
        if (hyAdDelegate != null) {
            hyAdDelegate.onInit();
        }
    }

    /**
     * Logs on every call while unset; after `init`, `setAdDelegate` has always stored a wrapper,
     * so the value is non-null.
     */
    public static IAdDelegate getAdDelegate() {
        if (adDelegate == null) {
            Log.e(TAG, "huya delegate is null, please check init method");
        }
        return adDelegate;
    }

    private static void setAdDelegate(IHyAdDelegate delegate) {
        // The host delegate is always wrapped, even when it is null, so the null check in
        // `getAdDelegate` only catches a missing `init`.
        adDelegate = new AdDelegate(delegate);
    }

    /**
     * Anchor show reports are spread out in time: each one waits a random 0 to 4999 ms, then runs
     * `reportOrderWithKey` on the pool, including the key from the param.
     */
    public static void showAnchorOrder(String hyAdGson, HyAdAnchorOrderParam param) {
        //解析广告锚点相关信息，构造对象
        String anchorId;
        AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(hyAdGson);
        // `anchorId` is assigned inside the condition only after config and param pass the null
        // checks. Because it is assigned exactly once, it is effectively final, and the anonymous
        // Runnable can capture it.
        if(anchorConfig == null || param == null || TextUtils.isEmpty((anchorId = anchorConfig.getAnchorId()))) {
            AdLogUtil.error(TAG, "anchorOrderShow config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }
        //展示后[0,5s)的随机延迟上报
        int delayMs = randomDelay(showDelayMs);
        // The handler supplies only the delay; the inner hop to the pool keeps the report off the
        // main thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdAnchorOrderManager.reportOrderWithKey(anchorId, param.getUid(), param.getPresenterUid(), param.getTraceId(), param.getKey());
                    }
                });
            }
        }, delayMs);
    }

    /**
     * One shared Random serves all delays; `nextInt(5000)` returns a value from 0 to 4999.
     */
    private static Random random = new Random();
    private static int randomDelay(int maxDelay) {
        return random.nextInt(maxDelay);
    }

    /**
     * Same guard as the show path, but the click report goes straight to the pool with no delay
     * and no key.
     */
    public static void clickAnchorOrder(String hyAdGson, HyAdAnchorOrderParam param) {
        String anchorId;
        AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(hyAdGson);
        if(anchorConfig == null || param == null || TextUtils.isEmpty((anchorId = anchorConfig.getAnchorId()))) {
            AdLogUtil.error(TAG, "anchorOrderClick config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.reportOrder(anchorId, param.getUid(), param.getPresenterUid(), param.getTraceId());
            }
        });
    }

    /**
     * Close reports go to `reportOrderCheck`, with the same guard and no delay.
     */
    public static void closeAnchorOrder(String hyAdGson, HyAdAnchorOrderParam param) {
        String anchorId;
        AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(hyAdGson);
        if(anchorConfig == null || param == null || TextUtils.isEmpty((anchorId = anchorConfig.getAnchorId()))) {
            AdLogUtil.error(TAG, "anchorOrderClose config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.reportOrderCheck(anchorId, param.getUid(), param.getPresenterUid(), param.getTraceId());
            }
        });
    }

    /**
     * Turns playback position into a whole percent and reports it only when
     * `AdAnchorConversionManager` returns a progress that `AdAnchorConversionState` accepts.
     */
    public static void reportAnchorOrderConversion(String hyAdGson, HyAdAnchorOrderParam param) {
        String anchorId;
        AdAnchorConfig anchorConfig = AdJsonUtil.parseAnchorConfig(hyAdGson);
        if(anchorConfig == null || param == null || TextUtils.isEmpty((anchorId = anchorConfig.getAnchorId()))) {
            AdLogUtil.error(TAG, "anchorOrderConversion config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        //进度计算
        long curPosition = param.getCurPosition();
        long duration = param.getDuration();
        // Rejects negative positions, positions past the end and zero duration. The zero check
        // avoids division by zero, and a negative duration also fails because any position of 0 or
        // more exceeds it.
        if(curPosition < 0 || curPosition > duration || duration == 0) {
            AdLogUtil.info(TAG, "param.getCurPosition() = " + param.getCurPosition());
            return;
        }
        double progress = (double) curPosition / duration;
        if (isProgressLogEnabled()) {
            AdLogUtil.debug(TAG, "progress = " + progress);
        }
        // The cast truncates, e.g. 45000/60000 gives 75, and 59999/60000 gives 99 rather than 100.
        int progressPercent = (int) (progress * 100);
        // Recording happens on the caller's thread; whether a report follows depends only on the
        // value `recordConversion` returns for this anchor.
        int newProgress = AdAnchorConversionManager.recordConversion(anchorId, progressPercent, curPosition);
        if(AdAnchorConversionState.isValidProgress(newProgress)) {
            AdLogUtil.info(TAG, "newProgress = " + newProgress);
            AdThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    AdAnchorOrderManager.reportProgress(anchorId, param.getUid(), param.getPresenterUid(), newProgress);
                }
            });
        }
    }

    ///////////////////////////////////////////////
    public static void reportVideoConversion(String adGson, final HyAdVideoParam param, Map<String, String> extraParams) {
        // These three video reports call `AdVideoConversionManager` directly on the caller's
        // thread, unlike `postVideoState`, which goes through the pool.
        AdVideoConversionManager.reportConversionProgress(adGson, param, extraParams);
    }

    public static void reportVideoState(String adGson, HyAdVideoParam param, AdVideoStateEnum endState, Map<String, String> extraParams) {
        AdVideoConversionManager.reportVideoStatus(adGson, endState, param, extraParams);
    }

    public static void reportVideoEvent(String adGson, HyAdVideoParam param, Map<String, String> extraParams) {
        AdVideoConversionManager.reportVideoPlayEffectiveById(adGson, param, extraParams);
    }

    public static void postVideoState(String adGson, HyAdVideoParam param, AdVideoStateEnum endState) {
        // Unlike `reportVideoState`, this variant uses `reportVideoStateChange` and runs on the
        // pool, taking no extra params.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdVideoConversionManager.reportVideoStateChange(adGson, endState, param);
            }
        });
    }

    ///////////////////////////////////////////////
    public static void skipAd(String hyAdGson, Map<String, String> extraParams) {
        // Null or empty input returns before parsing; any other unparsable JSON is caught by the
        // null check on the parsed config.
        if (TextUtils.isEmpty(hyAdGson)) {
            AdLogUtil.error(TAG, "adConfig is null");
            return;
        }

        AdConfig adConfig = AdJsonUtil.parseAdConfig(hyAdGson);
        if (adConfig == null) {
            AdLogUtil.error(TAG, "config == null");
            return;
        }
        AdLogUtil.info(TAG, "skipAd start adId:"+ adConfig.getId() + " viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());
        TrackReq trackReq = new TrackReq();
        trackReq.ua = AdDeviceUtil.getUserAgent();
        // Set to 2 in landscape and 1 otherwise, the same mapping `RewardAdReportManager` uses.
        trackReq.o = AdDeviceUtil.isLandscape() ? 2 : 1;
        trackReq.e = adConfig.getE();
        trackReq.env = extraParams;

        // The request is enqueued asynchronously, so `skipAd` returns at once; every callback
        // outcome is only logged, and nothing reaches the caller.
        NS.get(AdTrackService.class).close(trackReq).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLogUtil.info(TAG, "skipAd onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLogUtil.info(TAG, "skipAd onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLogUtil.info(TAG, "skipAd onCancelled");
            }
        });

    }

    ///////////////////////////////////////////////
    public static String getThirdPartyReportUrl(int type, String sourceUrl) {
        return HyAdThirdReportMgr.getInstance().getReportUrl(type, sourceUrl);
    }

    /**
     * Returns on a null or empty list, skips blank entries, and sends each remaining URL as its
     * own request with no extra params.
     */
    private static void sendThirdPartyUrls(List<String> urlList) {
        if (AdRequestUtil.isEmpty((Collection<?>) urlList)) {
            return;
        }
        for (String url : urlList) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            AdHttpManager.sendRequest(url, AdRequestUtil.buildRequestParams(url, (Map<String, String>) null));
        }
    }


    ///////////////////////////////////////////////
    ///////////////////////////////////////////////

    private static IHyAdLogDelegate logDelegate;
    /**
     * Stored as given and returned as is; no default exists, so the getter returns null until it
     * is set.
     */
    public static IHyAdLogDelegate getLogDelegate() {
        return logDelegate;
    }
    public static void setLogDelegate(IHyAdLogDelegate logDelegate) {
        HyAdManagerInner.logDelegate = logDelegate;
    }

    private static IHyAdMonitorDelegate monitorDelegate;
    public static IHyAdMonitorDelegate getMonitorDelegate() {
        return monitorDelegate;
    }
    public static void setMonitorDelegate(IHyAdMonitorDelegate monitorDelegate) {
        HyAdManagerInner.monitorDelegate = monitorDelegate;
    }

    private static int maxLength = 100;
    /**
     * Input is in kilobytes and stored in bytes; a negative value is logged and ignored, while 0
     * is accepted.
     */
    public static void setMaxLength(final int maxLengthInKB) {
        AdLogUtil.info(TAG, "maxLengthInKB = " + maxLengthInKB);
        if (maxLengthInKB < 0) {
            return;
        }
        // For example, 100 becomes 102400; inputs above 2097151 exceed the int range in this
        // multiplication.
        maxLength = maxLengthInKB * 1024;
    }
    public static int getMaxLength() {
        return maxLength;
    }
}
