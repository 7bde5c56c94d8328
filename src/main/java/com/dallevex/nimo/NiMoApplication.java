/*
 * Serves as the application entry point: it prepares the process in attachBaseContext, finishes
 * start-up in onCreate and tracks foreground and background state for the main process.
 * attachBaseContext installs MultiDex and split support and initializes AppProvider. onCreate
 * installs an RxJava error handler, runs the base start-up and registers activity lifecycle
 * callbacks in the main and stream processes. Those callbacks count started activities to detect
 * when the app comes to the front or goes to the back; on each switch they update the static
 * inBackground flag, the multi-process data source, a sticky event, HYSDK and push-permission
 * reporting. Static helpers read and write push-related preferences.
 */
package com.dallevex.nimo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Trace;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.dallevex.mtp.crashreport.CrashHandler;
import com.dallevex.nimo.apiunseal.Unseal;
import com.dallevex.nimo.common.dynamicFeature.SplitCompatWrapper;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.homepage.util.NotificationCheck;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.initializer.StreamerAppInitializer;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.utils.AudioFocusUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.ReflectUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.sdk.newapi.HYSDK;
import com.squareup.picasso.Picasso;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.performance.ANRError;
import huya.com.libcommon.performance.ANRWatchDog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * app入口
 */
public class NiMoApplication extends CommonApplication {

    /**
     * Starts true and is changed only by the main process's lifecycle callbacks: false when the
     * first activity starts, true when the last one stops.
     */
    public static boolean inBackground = true;

    private final static String TAG = "NiMoApplication";
    /**
     * Set once releaseWebView has run its one-time WebView creation and split reinstall.
     */
    private boolean resourcesReleased = false;

    @Override
    protected void attachBaseContext(Context base) {
        Trace.beginSection("NiMoApplication.attachBaseContext");
        super.attachBaseContext(base);

        // The three installs share one try, so a throw from one skips those after it; the error is
        // only logged and start-up goes on.
        try {
            MultiDex.install(base);
            Unseal.bypassHiddenApi();
            SplitCompatWrapper.install(base);
        } catch (Throwable e) {
            LogUtil.errorFormatted(TAG, "attachBaseContext:%s", e.getMessage());
        }
        // Runs even if the installs failed, so AppProvider is initialized with this application
        // either way.
        AppProvider.init(this);
        Trace.endSection();
    }

    @Override
    public void onCreate() {

        Trace.beginSection("NiMoApplication.onCreate");
        try {
            LogUtil.info(TAG, "NiMoApplication init start");
            // A failed request whose subscribe has no error consumer goes to RxJava's global error
            // handler: it is logged, and the app goes on.
            RxJavaPlugins.setErrorHandler(e -> LogUtil.errorFormatted(TAG, "RxJava error:%s", e.getMessage()));
            // The RxJava handler above is already in place here, so it covers any RxJava error
            // reported during the base start-up and after it.
            super.onCreate();
            // Lifecycle callbacks are registered only in the main and stream processes; other
            // processes get none.
            if (isMainProcess || isStreamProcess) {
                registerLifecycleCallbacks();
            }
            IFlavorConfig config = FlavorManager.getFlavorConfig();
            // Streamer start-up runs only in the stream process with a debug flavor config; a null
            // config skips it.
            if (isStreamProcess && (null != config) && config.isDebug()) {
                StreamerAppInitializer.initStreamer(AppProvider.getApplication());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Gives the stream process its own WebView data directory, which Android 9 and
                    // later require when a second process uses WebView; it must be called before
                    // the process first uses WebView.
                    WebView.setDataDirectorySuffix("streamer");
                }
            }
            LogUtil.info(TAG, "NiMoApplication init end");
        } catch (Throwable e) {
            // Any failure sets AppProvider.initFailed and is logged instead of crashing the app,
            // and the trace section still ends below.
            AppProvider.initFailed = true;
            LogUtil.errorFormatted(TAG, "NiMoApplication final initial failed Reason:%s", e.getMessage());
        }
        Trace.endSection();
    }

    /**
     * Starts the ANR watchdog with value 2000 only for builds whose version name contains SNAPSHOT
     * and that run in the test environment; otherwise it does nothing.
     */
    private void setupAnrWatchDog() {
        String env = AppProvider.getAppInfo().getVersionName();
        if (!TextUtils.isEmpty(env) && env.contains("SNAPSHOT") && BuildChannel.isTestEnv()) {
            ANRWatchDog anrWatchDog = new ANRWatchDog(2000);
            anrWatchDog.setANRListener(new ANRWatchDog.ANRListener() {
                @Override
                public void onAppNotResponding(ANRError error) {
                    try {
                        StringWriter stringWriter = new StringWriter();
                        PrintWriter writer = new PrintWriter(stringWriter);
                        error.printStackTrace(writer);
                        LogUtil.error("ANR-Watchdog", stringWriter.toString());
                        CrashHandler instance = CrashHandler.instance();
                        Class<? extends CrashHandler> aClass = instance.getClass();
                        // getDeclaredMethod searches only the runtime class of the CrashHandler
                        // instance, not its superclasses; if the method is absent, the exception
                        // is swallowed and only the log line above remains.
                        Method m = aClass.getDeclaredMethod("reportJavaException", Throwable.class);
                        m.setAccessible(true);
                        m.invoke(instance, error);
                    } catch (Exception ignored) {
                        //ignored
                    }
                }
            });
            anrWatchDog.start();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the main process reapplies the saved language after a configuration change.
        if (isMainProcess) {
            LanguageUtil.setAppLanguage(this, LanguageUtil.getSavedLanguageLcid());
        }
    }

    /**
     * 注册 Activity 生命周期的回调
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Number of started minus stopped activities, changed only in the main process; for
            // example, A starts (0 to 1, foreground), B starts (2), A stops (1), B stops (0,
            // background).
            private int startedActivityCount = 0;

            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                if (isMainProcess || isStreamProcess) {
                    // releaseWebView does its work only until resourcesReleased is set.
                    releaseWebView(activity);
                }
                LogUtil.infoFormatted(TAG, "create: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isMainProcess) {
                    // Only the move from zero to one started activity counts as coming to the
                    // front, so switching between activities sends no events.
                    if (startedActivityCount == 0) {
                        inBackground = false;
                        releaseAudioFocus();
                        LogUtil.info(TAG, ">>>> bring to front");
                        LogUtil.infoFormatted(TAG, "bring to front-mBackGround=%b", inBackground);
                        MultiProcessDataSource.setBackground(false);
                        EventBusManager.postSticky(new LivingAppForeGround(1004, false));

                        HYSDK.getInstance().onAppBackground(false);

                        //回到前台 上报一次
                        NotificationCheck.INSTANCE.reportPushPermissionChange(CommonApplication.getContext());
                    }
                    startedActivityCount++;
                }
                LogUtil.infoFormatted(TAG, "start: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (isMainProcess) {
                    // Records the resumed activity's name for crash reports, in the main process
                    // only.
                    NiMoCrashDebugApi.setCrashKey("--CurrentActivity", activity.getLocalClassName());
                }

                LogUtil.infoFormatted(TAG, "resumed: %s, isFinish: %s, isDestroy: %s", activity.getLocalClassName(), activity.isFinishing(), activity.isDestroyed());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.infoFormatted(TAG, "paused: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isMainProcess) {
                    // Decremented before the check, so the last stop brings the count to zero and
                    // triggers the background work once.
                    startedActivityCount--;
                    if (startedActivityCount == 0) {
                        inBackground = true;
                        LogUtil.infoFormatted(TAG, "bring to end-mBackGround=%b", inBackground);
                        MultiProcessDataSource.setBackground(true);
                        EventBusManager.postSticky(new LivingAppForeGround(1004, true));

                        HYSDK.getInstance().onAppBackground(true);

                        //切换到后台快照一次权限
                        NotificationCheck.INSTANCE.snapshotPushPermission(CommonApplication.getContext());

                        //离开前台 上报一次开关状态
                        reportPushPermission();
                    }
                }

                LogUtil.infoFormatted(TAG, "onStop: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtil.infoFormatted(TAG, "saved state: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.infoFormatted(TAG, "destroyed: %s", activity.getLocalClassName());
            }
        });
    }

    //向埋点系统上传当前推送权限是否关闭
    private void reportPushPermission() {
        // Sends on or off under the status key of the app_pushpermission event.
        boolean areNotificationsEnabled = NotificationsUtils.areNotificationsEnabled(getContext());
        Map<String, String> reportData = new HashMap<>();
        reportData.put("status", areNotificationsEnabled ? "on" : "off");
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_pushpermission", reportData);
    }

    /**
     * 首次创建 Activity 时创建并销毁一次 WebView，并重新加载分包资源。
     *
     * @param activity
     */
    private void releaseWebView(final Activity activity) {
        // Runs once per process: the main process defers the work to the first idle moment of the
        // current looper, while the stream process does it at once.
        try {
            if (!resourcesReleased) {
                if (isMainProcess) {
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            LogUtil.info(TAG, "handleResourcesException in isMainProcess");

                            if (activity != null) {
                                new NimoWebView(activity).destroy();
                            }
                            SplitCompatWrapper.install(getApplicationContext());
                            resourcesReleased = true;
                            // Returning false removes this idle handler, so it runs once; until
                            // one has run, each new activity queues another.
                            return false;
                        }
                    });
                } else if (isStreamProcess) {
                    LogUtil.info(TAG, "handleResourcesException in StreamProcess");
                    new NimoWebView(activity).destroy();
                    SplitCompatWrapper.install(getApplicationContext());
                    resourcesReleased = true;
                }
            }
        } catch (Exception e) {
            // This catch covers only the scheduling and the stream-process path; an exception
            // inside the idle handler is raised later, outside it.
            LogUtil.info(TAG, "handleWebView Exception" + e.getMessage());
            e.printStackTrace();
        }

    }

    private void releaseAudioFocus() {
        // Requests audio focus; called when the main process comes to the front.
        AudioFocusUtil.requestFocus();
    }

    @Override
    public void onClearMemory() {
        // Delegates to clearMemoryCache, which subclasses can override.
        clearMemoryCache();
    }

    protected void clearMemoryCache() {
        Picasso picasso = Picasso.with(CommonApplication.getContext());
        try {
            // If this throws, the Picasso cache is not cleared, since both steps share one try.
            DemandPlayerManager.getInstance().clearPlayCallBack();
            //通过反射清空 Picasso 的内存缓存
            ReflectUtil.invokeMethod(ReflectUtil.getFieldValue(picasso, ReflectUtil.findField(picasso.getClass(), "cache")), "clear", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPushMessagePermission(boolean pushMessagePermission) {
        try {
            // Stored with the same name for file and key and with first argument 2; an error is
            // printed and the value is not saved.
            SharedPreferenceManager.putBoolean(2, "pushMessagePermission", "pushMessagePermission", pushMessagePermission);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isPushMessagePermissionEnabled() {
        boolean pushMessagePermission = true;
        try {
            // Returns true when the value was never set; any error while reading gives false
            // instead.
            pushMessagePermission = SharedPreferenceManager.getBoolean(2, "pushMessagePermission", "pushMessagePermission", true);
        } catch (Throwable e) {
            e.printStackTrace();
            pushMessagePermission = false;
        }
        return pushMessagePermission;
    }

    private static final String BANNER_NOTIFICATION_FILE = "push_setting";
    private static final String BANNER_NOTIFICATION_KEY = "banner_notification_on";

    /**
     * Whether pushes are also shown as an in-app banner (push settings switch); on until the user
     * turns it off.
     */
    public static boolean isBannerNotificationOn() {
        return SharedPreferenceManager.getBoolean(BANNER_NOTIFICATION_FILE, BANNER_NOTIFICATION_KEY, true);
    }

    public static void setBannerNotificationOn(boolean on) {
        // Writes the switch that isBannerNotificationOn reads, using the same file and key.
        SharedPreferenceManager.putBoolean(BANNER_NOTIFICATION_FILE, BANNER_NOTIFICATION_KEY, on);
    }
}
