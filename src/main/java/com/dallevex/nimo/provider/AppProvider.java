/*
 * Holds process-wide app state in static fields: the Application, user info, base URL, logger and
 * a cached process name. init stores the Application and creates a fresh UserInfo. Getters that
 * need these call ensureInitialized first; if init never ran, it reads the current Application
 * from android.app.ActivityThread by reflection and initialises with it. The context, package name
 * and debug flag all come from that Application, while getAppInfo and getProcessName build their
 * values on first call and then cache them.
 */
package com.dallevex.nimo.provider;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dallevex.nimo.ILog;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.ProcessUtil;

import java.lang.reflect.Method;

/**
 * 应用相关信息提供
 */
public class AppProvider {

    private static volatile String baseUrl;
    private static Commons.UserInfo userInfo;
    private static Commons.AppInfo appInfo;

    private static volatile ILog logger;
    private static volatile Application application;
    private static volatile String processName;
    /**
     * Set when the application start failed; base activities then skip their setup and the splash
     * opens the error screen.
     */
    public static volatile boolean initFailed;

    private static volatile boolean initialized;

    /**
     * Each call replaces userInfo with a new empty object, so a repeated init drops earlier user
     * data; initialized is set only after the fields are assigned.
     */
    public static void init(Application app) {
        application = app;
        userInfo = new Commons.UserInfo();
        baseUrl = "https://api.streaming.example";

        initialized = true;
    }

    public static Application getApplication() {
        ensureInitialized();
        return application;
    }

    /**
     * The context and package name getters all go through getApplication, so any of them can
     * trigger the lazy initialisation.
     */
    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context getApplicationContext() {
        return getContext();
    }

    public static String getPackageName() {
        return getPackageName2();
    }

    public static String getAppPackageName() {
        return getPackageName2();
    }

    public static boolean isDebug() {
        return isDebuggable();
    }

    public static String getPackageName2() {
        return getApplication().getPackageName();
    }

    /**
     * On API 28 and above this uses Application.getProcessName; on older versions it calls
     * ActivityThread.currentProcessName by reflection. If the first attempt yields null,
     * ProcessUtil's lookup is tried, and a non-null result is cached for later calls.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                processName = (String) invokeActivityThreadMethod("currentProcessName");
            }

            if (processName == null) {
                processName = ProcessUtil.getCurrentProcessName(getContext());
            }
        }
        return processName;
    }

    public static Commons.UserInfo getUserInfo() {
        ensureInitialized();
        return userInfo;
    }

    /**
     * Unlike getUserInfo, these two do not trigger initialisation; they return 0 while userInfo is
     * null.
     */
    public static long getUserId() {
        return userInfo != null ? userInfo.getUserId() : 0;
    }

    public static long getUdbUserId() {
        return userInfo != null ? userInfo.getUdbUserId() : 0;
    }

    public static Commons.AppInfo getAppInfo() {
        if (appInfo == null) {
            appInfo = new Commons.AppInfo();
        }
        return appInfo;
    }

    public static ILog getLogger() {
        return logger;
    }

    public static void setLogger(ILog logger) {
        AppProvider.logger = logger;
    }

    /**
     * 获取服务器地址
     * @return 服务器地址
     */
    public static String getBaseUrl() {
        ensureInitialized();
        return baseUrl;
    }

    public static boolean isDebuggable() {
        return getAppInfo().isDebuggable();
    }

    public static boolean isSpecialChannel() {
        return BuildChannel.isTestEnv();
    }

    /**
     * If init already ran but application is null, only the application is read again, and
     * userInfo and baseUrl are kept.
     */
    private static void ensureInitialized() {
        if (!initialized) {
            init(readCurrentApplication());
        } else if (application == null) {
            application = readCurrentApplication();
        }
    }

    private static Application readCurrentApplication() {
        return (Application) invokeActivityThreadMethod("currentApplication");
    }

    /**
     * Calls a static, no-argument method of ActivityThread; for a static method, the receiver
     * passed to invoke is ignored. Any failure prints the stack trace and returns null.
     */
    private static Object invokeActivityThreadMethod(String methodName) {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method m = cls.getDeclaredMethod(methodName);
            m.setAccessible(true);
            return m.invoke(cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
