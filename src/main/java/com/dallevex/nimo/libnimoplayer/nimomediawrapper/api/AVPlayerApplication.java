/*
 * Initializes the media engine once per process through a lazily created singleton. The caller
 * fills a Builder with the context, environment id, paths, keys and listener, then passes it to
 * init. init turns the builder's flags into the engine's signal and report info and installs the
 * global listener before starting the engine. The realtime cache path is set only after the engine
 * starts. The initialized flag is shared by every caller, so once an init succeeds, later calls
 * return true without reading their builder.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;

/**
 * Sets up the media engine (HYSDK) that the live and replay players run on: the app id of the
 * environment, the log and realtime cache paths, the stat report and the global listener.
 */
public class AVPlayerApplication {

    private static final String TAG = "AVPlayerApplication";

    /**
     * Volatile so that threads skipping the lock in getInstance see a fully built instance.
     */
    private static volatile AVPlayerApplication instance;

    /**
     * Set only at the end of a successful init. Read and written only inside the synchronized
     * init.
     */
    private volatile boolean initialized;

    private AVPlayerApplication() {
    }

    public static AVPlayerApplication getInstance() {
        // The first check avoids the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from making two instances.
        if (instance == null) {
            synchronized (AVPlayerApplication.class) {
                if (instance == null) {
                    instance = new AVPlayerApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first successful init counts; a builder that is disabled or lacks a context leaves
     * the engine as it is, so a later call may still init it.
     */
    public synchronized boolean init(Builder builder) {
        // Once init has succeeded, any later builder is ignored, even if its settings differ.
        if (initialized) {
            return true;
        }
        // Returns before touching the engine, leaving initialized false, so a later call with a
        // valid builder can still init.
        if (builder == null || !builder.enabled || builder.context == null) {
            YCLog.info(TAG, "init skipped, player disabled or no context");
            return false;
        }
        // testEnv picks the debug run environment; its default, false, picks the official one.
        HYConstant.RunEnvType runEnvType = builder.testEnv
                ? HYConstant.RunEnvType.overseasDebug : HYConstant.RunEnvType.overseasOfficial;
        // The enabled value passed here is always true, because a disabled builder has already
        // returned above.
        HYConstant.SignalClientInfo signalInfo = new HYConstant.SignalClientInfo(builder.appKey, "", runEnvType, builder.enabled);
        HYConstant.MonitorReportInfo reportInfo = new HYConstant.MonitorReportInfo(builder.appName, builder.statUrl, "");
        // The listener is set before the engine init call. With a null listener the call is
        // skipped, so whatever listener was set before stays.
        if (builder.globalListener != null) {
            HYSDK.getInstance().setGlobalListener(builder.globalListener);
        }
        // channel and extraInfo only appear in this log line; init passes neither to the engine.
        YCLog.info(TAG, "init appName:" + builder.appName + " channel:" + builder.channel + " extra:" + builder.extraInfo);
        // On failure initialized stays false and the cache path is not applied, so the next init
        // call tries again. The listener set above stays in place.
        if (!HYSDK.getInstance().init(builder.context, builder.environment, builder.logPath, signalInfo, reportInfo)) {
            YCLog.info(TAG, "init HYSDK failed");
            return false;
        }
        // The cache path defaults to null, and a null or empty path skips this call.
        if (!TextUtils.isEmpty(builder.realtimeCachePath)) {
            HYSDK.getInstance().setRealtimeCachePath(builder.realtimeCachePath);
        }
        initialized = true;
        return true;
    }

    /**
     * Each setter returns the builder for chaining. Unset fields keep their defaults: environment
     * 0, testEnv false, enabled true, empty strings, and null context, listener and cache path.
     * Without a context, init returns false.
     */
    public static class Builder {
        private int environment;
        private Context context;
        private String appName = "";
        private String extraInfo = "";
        private String logPath = "";
        private String realtimeCachePath;
        private String appKey = "";
        private String channel = "";
        private String statUrl = "";
        private boolean testEnv;
        /**
         * Defaults to true; setEnabled(false) makes init return false without starting the engine.
         */
        private boolean enabled = true;
        private HYLiveGlobalListenerAdapter globalListener;

        /**
         * The engine's app id: 80 for the test environment, 81 for the official one.
         */
        public Builder setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder setRealtimeCachePath(String realtimeCachePath) {
            this.realtimeCachePath = realtimeCachePath;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setStatUrl(String statUrl) {
            this.statUrl = statUrl;
            return this;
        }

        public Builder setTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setGlobalListener(HYLiveGlobalListenerAdapter globalListener) {
            this.globalListener = globalListener;
            return this;
        }
    }
}
