/*
 * Wraps SDK startup and event wiring behind one process-wide singleton. init2 validates a Builder,
 * reads two feature switches from SharedPreferences, picks a run environment and starts the SDK;
 * when the SDK reports init it logs in, and its events are forwarded to the static globalListener.
 * A MediaHandler on the main looper handles two media message kinds: one writes fresh remote
 * switch values to the same preferences, and the other fans a video link state out to the
 * registered AppHandlers. context, appId and both switch fields are assigned only in init2, so
 * their getters return null or the default true until init2 has run.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hydt.Hydt;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IHYSDKEventListener;
import com.dallevex.sdk.newapi.ILoginSessionEventListener;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK初始化接口
 */
public class HYSdkApplication {
    private final static String LOG_TAG = HYSdkApplication.class.getName();
    //-------------------------------InitInfo------------------------
    private Context context;
    private String appId;
    /**
     * Set only at the end of init2, so a repeated init2 call after a full run returns early and
     * changes nothing.
     */
    private boolean initialized = false;

    //--------------------------------------------------------------
    //------------------------------Setting-------------------------
    private boolean isDebug = true;
    /**
     * Defaults to true and is overwritten in init2 from preferences; values written later by
     * onNotifyDynConfig reach these fields only on the next init2 in a new instance.
     */
    private boolean useHysdkPlayer = true;
    private boolean useHyRtmpPublisher = true;
    /**
     * Static and shared by the init callback and loginListener; each forward checks for null, so
     * events are dropped while no listener is set.
     */
    private static HYLiveGlobalListenerAdapter globalListener;
    //--------------------------------------------------------------
    private static volatile HYSdkApplication instance;
    /**
     * The preferences file and keys shared by init2, which reads them, and onNotifyDynConfig,
     * which writes them.
     */
    private static String prefsName = "hysdkWrapper";
    private static String KEY_USE_HYSDK = "isUseHysdk";
    private static String KEY_USE_HY_RTMP_PUBLISHER = "IsUseHyRtmpPublisher";
    public static HYSdkApplication getInstance() {
        if (instance == null) {
            synchronized (HYSdkApplication.class) {
                if (instance == null) {
                    instance = new HYSdkApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Returns whatever the SDK holds as its default session, which may be null before login;
     * callers here check for null.
     */
    public IUserLoginSession getLoginSession() {
        return HYSDK.getInstance().getDefaultLoginSession();
    }

    /**
     * 切换登录用户的uid和token，token为空时使用testToken
     */
    public synchronized void setUserInfo(long uid, String token) {
        // An empty or null token is replaced by a fixed placeholder, so changeUserLogin always
        // receives a non-empty token.
        String userToken = TextUtils.isEmpty(token)?"testToken":token;
        IUserLoginSession loginSession = getLoginSession();
        // With no session yet the switch is skipped and only the log line runs.
        if (loginSession != null) {
            loginSession.changeUserLogin(uid, userToken);
        }
        YCLog.info(LOG_TAG, "setUserInfo, userUid:%s", uid);
    }

    public synchronized boolean isDebug() {
        return isDebug;
    }

    public void init2(Builder builder) {
        HYSdkApplication hyapp = this;
        // Throws when the builder, its context or appKey is missing, or when both the uid is
        // negative and the token is empty. With Builder defaults (userUid -1, token empty) this
        // throws unless a uid of 0 or more is set or token is assigned directly.
        if (builder == null || builder.context == null || (builder.userUid < 0 && TextUtils.isEmpty(builder.token)) || TextUtils.isEmpty(builder.appKey)) {
            throw new RuntimeException("HYSdkApplication builder param is null or invalid params!");
        }
        // The initialized check comes after validation, so a bad builder throws even on a second
        // call.
        if (hyapp.initialized) {
            return;
        }
        hyapp.context = builder.context;
        // Missing keys read as true, so on a first run both the SDK player and the RTMP publisher
        // are enabled.
        hyapp.useHysdkPlayer = hyapp.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(KEY_USE_HYSDK, true);
        hyapp.useHyRtmpPublisher = hyapp.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(KEY_USE_HY_RTMP_PUBLISHER, true);
        YCLog.info(LOG_TAG, "HYSdkApplication init, isUseHysdkPlayer:%b, isUseHyRtmpPublisher:%b", hyapp.useHysdkPlayer, hyapp.useHyRtmpPublisher);
        hyapp.isDebug = builder.debug;
        // 根据海外与调试标志选择运行环境
        final HYConstant.RunEnvType runtime;
        // overseas and debug select one of four environments, e.g. overseas true with debug false
        // gives overseasOfficial.
        if (builder.overseas) {
            runtime = builder.debug ? HYConstant.RunEnvType.overseasDebug : HYConstant.RunEnvType.overseasOfficial;
        } else {
            runtime = builder.debug ? HYConstant.RunEnvType.domesticDebug : HYConstant.RunEnvType.domesticOfficial;
        }
        // Blank monitor fields are filled with defaults, which also changes the caller's Builder
        // object.
        if (TextUtils.isEmpty(builder.monitorProductName)) {
            builder.monitorProductName = "sampleapp";
        }
        if (TextUtils.isEmpty(builder.statUrl)) {
            builder.statUrl = "https://stats.example";
        }
        if (TextUtils.isEmpty(builder.configUrl)) {
            builder.configUrl = "https://config.example";
        }
        // 保存appId，构造监控上报与信令配置
        hyapp.appId = builder.appId;
        // Both config objects are built before init so the anonymous listener can capture them for
        // the later login call.
        HYConstant.MonitorReportInfo reportInfo = new HYConstant.MonitorReportInfo(builder.monitorProductName, builder.statUrl, builder.configUrl);
        HYConstant.SignalClientInfo signalClientInfo = new HYConstant.SignalClientInfo(builder.appKey, builder.appSecret, runtime, true);

        // SDK初始化完成后再登录
        HYSDK.getInstance().init(builder.context, builder.appId, new IHYSDKEventListener() {
            @Override
            public void onSdkInitResult(boolean ret) {
                // Login runs inside the init callback whatever ret is, using the captured builder
                // uid and the shared static loginListener.
                HYSDK.getInstance().login(builder.userUid, 0, "", signalClientInfo, reportInfo, loginListener);
                YCLog.info(LOG_TAG, "HYSdkApplication init, HySMGlobalInfo init");
                IUserLoginSession loginSession = HYSDK.getInstance().getDefaultLoginSession();
                if (loginSession != null) {
                    loginSession.setSessionConfig(406, 1);
                }

                // The outer listener is told about init only after login has been requested and
                // the session config applied.
                if (globalListener != null) {
                    globalListener.onSdkInitResult(ret);
                }
            }

            @Override
            public void onAudioPlaybackData(int audiotype, long timestamp, byte[] data) {
                if (globalListener != null) {
                    globalListener.onAudioPlaybackData(audiotype, timestamp, data);
                }
            }

            @Override
            public void onUsbAudioDeviceReconnectResult(int result) {
                if (globalListener != null) {
                    globalListener.onUsbAudioDeviceReconnectResult(result);
                }
            }

            @Override
            public void onAudioUsbOtgPlug(int plug) {
                if (globalListener != null) {
                    globalListener.onAudioUsbOtgPlug(plug);
                }
            }

            @Override
            public void onAudioHeadsetPlug(int plug) {
                if (globalListener != null) {
                    globalListener.onAudioHeadsetPlug(plug);
                }
            }

            @Override
            public void onAudioBluetoothConnect(int connect) {
                if (globalListener != null) {
                    globalListener.onAudioBluetoothConnect(connect);
                }
            }

            @Override
            public void onNetworkStatus(boolean type) {
                // Network status skips globalListener and goes through the singleton to the
                // AppHandlers instead.
                HYSdkApplication.getInstance().notifyNetworkStatus(type);
            }

            @Override
            public void onAudioLoopbackAndMicRemix(int dataSize, long mixTime, byte[] data) {

            }

            @Override
            public void onAudioLoopbackRecordError(int code) {

            }
        });

        // A null listener in the builder leaves any earlier static listener in place instead of
        // clearing it.
        if (builder.listener != null) {
            globalListener = builder.listener;
        }

        // 注册消息处理，处理云控配置更新和连麦状态
        HYMedia.getInstance().addMsgHandler(new MediaHandler(this, Looper.getMainLooper()));

        // Marked initialized only after every step above has run; an exception earlier leaves it
        // false so init2 can be retried.
        Hydt.getInstance().init();
        hyapp.initialized = true;
    }

    /**
     * Public fields with chained setters; token has no setter and is set by assigning the field
     * directly.
     */
    public static class Builder {
        public int userUid = -1;//用户id
        public String token = "";//用户token
        public String appId;//注册的APPId
        public String appKey;//注册的appKey
        public String appSecret;//注册的appSecret
        /**
         * Defaults to true, so the overseas environments are chosen unless setOverseas(false) is
         * called.
         */
        public boolean overseas = true;//是否海外出口
        public boolean debug = false;

        public Context context;
        public HYLiveGlobalListenerAdapter listener;//sdk各种回调事件通知
        public String monitorProductName;
        public String statUrl;//统计上报地址
        public String configUrl;//配置服务地址

        /**
         * @param context 上下文
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUserUid(int userUid) {
            this.userUid = userUid;
            return this;
        }

        public Builder setAppKey(String key) {
            this.appKey = key;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /**
         * 是否是海外出口
         */
        public Builder setOverseas(boolean overseas) {
            this.overseas = overseas;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setListener(HYLiveGlobalListenerAdapter listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setMonitorProductName(String productName) {
            this.monitorProductName = productName;
            return this;
        }

        public Builder setStatUrl(String statUrl) {
            this.statUrl = statUrl;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }
    }


    /**
     * One static instance serves every login, and each callback forwards to globalListener only
     * when one is set.
     */
    private static final ILoginSessionEventListener loginListener = new ILoginSessionEventListener() {
        @Override
        public void onLoginVerify(int errCode) {
            if (globalListener != null) {
                globalListener.onLoginVerify(errCode);
            }
        }

        @Override
        public void onNoAvailableVPInfo(int protocol, long clientIp, long connectCounter, int connectResult) {
            if (globalListener != null) {
                globalListener.onNoAvailableVPInfo(protocol, clientIp, connectCounter, connectResult);
            }
        }

        //时间戳
        @Override
        public void onHYStreamServerTimeSync(long serverTime, long localTime) {
            if (globalListener != null) {
                globalListener.onHYStreamServerTimeSync(serverTime, localTime);
            }
        }

        @Override
        public void onMediaSdkReady(long lServerIP, long timestamp, int avReadyCode) {
            if (globalListener != null) {
                globalListener.onMediaSdkReady(lServerIP, timestamp, avReadyCode);
            }
        }

        @Override
        public void onAudioFrameDecodedback(int result, long timestamp, byte[] data) {

        }

        @Override
        public void onAppIdChanged(int oldAppId, int newAppId) {

        }
    };

    public boolean isUseHysdkPlayer() {
        return useHysdkPlayer;
    }

    public boolean isUseHyRtmpPublisher() {
        return useHyRtmpPublisher;
    }

    public String getAppId() {
        return appId;
    }


    /**
     * 添加到消息回调中的handler会收到通知，各个回调事件的封装
     */
    public abstract static class AppHandler {
        /**
         * 上下麦状态改变
         */
        public void onVideoLinkState(int linkState) {
        }

        public void onNetworkStatus2(boolean ret){
        }
    }

    /**
     * Guarded by lock; add and remove run under it, and notifications copy the list under it
     * before calling out.
     */
    private List<AppHandler> appHandlers = new ArrayList<AppHandler>();
    private final Object lock = new Object();

    /**
     * Duplicates are kept, so a handler added twice is called twice per event, and remove drops
     * one entry per call.
     */
    public void addHandler(AppHandler handler) {
        YCLog.info(LOG_TAG, "addHandler handler=" + handler);

        synchronized (lock) {
            appHandlers.add(handler);
        }
    }

    public void removeHandler(AppHandler handler) {
        YCLog.info(LOG_TAG, "removeHandler handler=" + handler);

        synchronized (lock) {
            appHandlers.remove(handler);
        }
    }

    private void notifyVideoLinkState(int linkState) {
        // Handlers run on a snapshot taken under the lock, so a handler may add or remove handlers
        // during its callback without disturbing the loop, and the lock is not held while user
        // code runs.
        List<AppHandler> tempHandlers = new ArrayList<AppHandler>();
        synchronized (lock) {
            tempHandlers.addAll(appHandlers);
        }
        for (AppHandler handler : tempHandlers) {
            handler.onVideoLinkState(linkState);
        }
    }

    /**
     * Reached from the SDK network callback on whatever thread the SDK uses, not from
     * MediaHandler.
     */
    private void notifyNetworkStatus(boolean isConnect) {
        List<AppHandler> tempHandlers = new ArrayList<AppHandler>();
        synchronized (lock) {
            tempHandlers.addAll(appHandlers);
        }
        for (AppHandler item : tempHandlers) {
            item.onNetworkStatus2(isConnect);
        }
    }


    /**
     * 处理云控配置更新和连麦状态消息
     */
    private static class MediaHandler extends Handler {
        /**
         * Holds the app weakly instead of strongly, so the handler alone does not keep it
         * reachable.
         */
        WeakReference<HYSdkApplication> appRef;

        /**
         * Built with the main looper in init2, so handleMessage and the AppHandler callbacks it
         * triggers run on the main thread.
         */
        public MediaHandler(HYSdkApplication app, Looper looper) {
            super(looper);
            appRef = new WeakReference<>(app);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 307 persists the current remote switch values; 101 carries a
                // VideoLinkInfo in obj whose state goes to the AppHandlers; any other code is
                // ignored.
                case 307:
                    appRef.get().onNotifyDynConfig();
                    break;
                case 101:
                    YCMessage.VideoLinkInfo videoLinkInfo = (YCMessage.VideoLinkInfo)msg.obj;
                    appRef.get().notifyVideoLinkState(videoLinkInfo.state);
                    YCLog.info( LOG_TAG, "onVideoLinkInfo status################now:"+videoLinkInfo.state);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the remote config and stores it for the next init2; the running fields useHysdkPlayer
     * and useHyRtmpPublisher are left unchanged.
     */
    private void onNotifyDynConfig() {
        // Each switch is written with its own apply, so the two keys are stored asynchronously in
        // two separate edits.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(KEY_USE_HYSDK, isUseHysdkPlayerConfig()).apply();
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(KEY_USE_HY_RTMP_PUBLISHER, isUseHyRtmpPublisherConfig()).apply();
        YCLog.info(LOG_TAG, "onNotifyDynConfig, isUseHysdkPlayer:%b, isUseHyRtmpPublisher:%b", isUseHysdkPlayerConfig(), isUseHyRtmpPublisherConfig());
    }

    private boolean isUseHysdkPlayerConfig() {
        String ret = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        // A missing value or "0" means off and any other string means on, e.g. null gives false,
        // "0" gives false and "1" gives true.
        return !(ret == null || ret.equals("0"));
    }

    private boolean isUseHyRtmpPublisherConfig() {
        String ret = HYMedia.getInstance().getSdkConfig("useHyRtmpPublisher");
        return !(ret == null || ret.equals("0"));
    }

    /**
     * HDR能力检测
     */
    public int queryHDRSupport2(int param) {
        // Passes param straight to the media layer and returns its int result unchanged.
        return HYMedia.getInstance().queryHDRSupport(param);
    }

}
