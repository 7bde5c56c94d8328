/*
 * Keeps the global configuration and pluggable handlers for the React Native layer in static
 * fields that the rest of the code reads through getters. initialize records the Application and
 * overrides the default config path, bundle path and base module names only for non-empty
 * arguments. It then starts bridge preloading, bundle preparation and the sandbox file watcher.
 * Handlers for statistics, state views, module fetching, requests and exceptions start on built-in
 * defaults that only log or fail, so their getters are non-null from the start. The event
 * registry, module registry, force-disable handler, executor and host activity class start null
 * and have @Nullable getters.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactSandboxFileObserver;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HYReact {
    private static final String logTag = "HYReact";
    /**
     * The default reporter writes a debug line through logNotImplemented for each callback and
     * drops the entry.
     */
    private static final IReactStatisticsReport defaultStatisticsReport = new IReactStatisticsReport() {
        @Override
        public void onReactReport(ReactReportEntry entry) {
            logNotImplemented("report1");
        }

        @Override
        public void onDownloadReport(DownloadReportEntry entry) {
            logNotImplemented("report2");
        }
    };
    private static final IReactStateViewCreator defaultStateViewCreator = new IReactStateViewCreator() {
        @Override
        public void onCreateLoadingView(ViewGroup container) {
            logNotImplemented("createLoadingView");
        }

        @Override
        public void onCreateEmptyView(ViewGroup container) {
            logNotImplemented("createErrorView");
        }
    };
    /**
     * The default fetcher invokes the callback synchronously with null for every module name, so
     * the caller's callback has run before fetch returns. It also reports a null set of module
     * entries.
     */
    private static final IReactModuleFetcher defaultModuleFetcher = new IReactModuleFetcher() {
        @Override
        public void fetch(String moduleName, OnFetcherCallback callback) {
            callback.onResult(null);
        }

        @Override
        public Set<Map.Entry<String, String>> getModuleEntries() {
            return null;
        }
    };
    /**
     * The default exception handler drops every exception after a debug log line and ignores props
     * and data.
     */
    private static final IReactExceptionHandler defaultExceptionHandler = new IReactExceptionHandler() {
        @Override
        public void handleSoftJavascriptException(JavascriptSoftException exception, @Nullable Map<String, String> props, @Nullable Map<String, Object> data) {
            logNotImplemented("soft");
        }

        @Override
        public void handleJavascriptException(JavascriptException exception, @Nullable Map<String, String> props, @Nullable Map<String, Object> data) {
            logNotImplemented("fatal");
        }

        @Override
        public void handleException(Throwable exception, @Nullable Map<String, String> props, @Nullable Map<String, Object> data) {
            logNotImplemented("unknown");
        }
    };
    /**
     * The default request handler fails every request at once. If a callback is given, it receives
     * a JceError with code -1, message "notImplemented" and a new RuntimeException. A null
     * callback makes the call a no-op.
     */
    private static final IReactRequestHandler defaultRequestHandler = new IReactRequestHandler() {
        @Override
        public void sendRequest(Map<String, Object> params, int policy, JceCallback callback) {
            if (callback != null) {
                JceError error = new JceError(-1, "notImplemented", new RuntimeException());
                callback.onError(error);
            }
        }
    };
    private static IReactStatisticsReport statisticsReport = defaultStatisticsReport;
    private static IReactStateViewCreator stateViewCreator = defaultStateViewCreator;
    private static IReactModuleFetcher moduleFetcher = defaultModuleFetcher;
    private static IReactEventRegistry eventRegistry = null;
    private static IReactModuleRegistry moduleRegistry = null;
    private static IForceDisableModuleHandler forceDisableModuleHandler = null;
    private static IReactRequestHandler requestHandler = defaultRequestHandler;
    private static IReactExceptionHandler exceptionHandler = defaultExceptionHandler;
    /**
     * Stays null until setExecutor is called, so callers of getExecutor must handle null.
     */
    private static Executor executor = null;
    private static Application application = null;
    /**
     * These defaults stay in force whenever initialize receives a null or empty value for the
     * matching argument.
     */
    private static String configPath = "assets://rn/hyrnbundle.json";
    private static String bundlePath = "assets://rn";
    private static String baseModuleName = "kiwi-Base";
    private static String extBaseModuleName = "kiwi-ExtSDK";
    /**
     * Overwritten on every initialize call, unlike the string settings, which keep their previous
     * value when the argument is empty.
     */
    private static boolean disablePreload = false;
    private static Class<? extends Activity> hostActivityClass = null;

    private HYReact() {
    }

    /**
     * Formats "<message> notImplemented" with Locale.US and logs it at debug level under the
     * HYReact tag. For example, "soft" logs "soft notImplemented".
     */
    private static void logNotImplemented(String message) {
        String content = String.format(Locale.US, "%s notImplemented", message);
        Log.d(logTag, content);
    }

    /**
     * Shorthand that passes null for every path and name, which keeps the current values, and
     * false for disablePreload.
     */
    public static void initialize(Application app) {
        initialize(app, null, null, null, null, null, false);
    }

    /**
     * Must run before anything calls getApplication. A second call replaces the application,
     * changes only the strings given as non-empty, and always resets disablePreload. For example,
     * initialize(app) after initialize(app, "x", ..., true) keeps configPath "x" but sets
     * disablePreload back to false.
     */
    public static void initialize(Application app, String configPath, String bundlePath, String baseModuleName, String extBaseModuleName, String sandboxPath, boolean disablePreload) {
        // Stored first so that getApplication already succeeds inside the preload and prepare
        // calls below.
        HYReact.application = app;

        if (!TextUtils.isEmpty(configPath)) {
            HYReact.configPath = configPath;
        }
        if (!TextUtils.isEmpty(bundlePath)) {
            HYReact.bundlePath = bundlePath;
        }
        if (!TextUtils.isEmpty(baseModuleName)) {
            HYReact.baseModuleName = baseModuleName;
        }
        if (!TextUtils.isEmpty(extBaseModuleName)) {
            HYReact.extBaseModuleName = extBaseModuleName;
        }
        // The sandbox path is not kept in this class. A non-empty value goes straight to
        // ReactCommon, and an empty one leaves whatever ReactCommon already holds.
        if (!TextUtils.isEmpty(sandboxPath)) {
            ReactCommon.setSandboxPath(sandboxPath);
        }

        // Assigned before preload() so that anything reading isDisablePreload during preloading
        // sees the value passed to this call.
        HYReact.disablePreload = disablePreload;
        HYRNBridgeManager.getInstance().preload();
        HYRNBundleManager.getInstance().prepare();

        // Logs the arguments as passed, not the resulting fields, so a setting that kept its
        // default shows up as null here.
        ReactLog.logInfo(logTag,
                "initialize \nconfigPath=%s \nbundlePath=%s \nbaseModuleName=%s \nextBaseModuleName=%s "
                        + "\nsandboxPath=%s \ndisablePreload=%s",
                configPath, bundlePath, baseModuleName, extBaseModuleName, sandboxPath, disablePreload);
        // Started last, after the sandbox path above has been applied.
        ReactSandboxFileObserver.getInstance().startWatching();
    }

    @NonNull
    public static Application getApplication() {
        // Fails fast with IllegalStateException when initialize has not run, instead of returning
        // null despite @NonNull.
        if (application == null) {
            throw new IllegalStateException("you must call HYReact.initialize(Application) first");
        }
        return application;
    }

    @NonNull
    public static String getConfigPath() {
        return configPath;
    }

    @NonNull
    public static String getBundlePath() {
        return bundlePath;
    }

    @NonNull
    public static String getBaseModuleName() {
        return baseModuleName;
    }

    @NonNull
    public static String getExtBaseModuleName() {
        return extBaseModuleName;
    }

    public static boolean isDisablePreload() {
        return disablePreload;
    }

    public static void setStatisticsReport(@NonNull IReactStatisticsReport statisticsReport) {
        HYReact.statisticsReport = statisticsReport;
    }

    @NonNull
    public static IReactStatisticsReport getStatisticsReport() {
        return statisticsReport;
    }

    public static void setStateViewCreator(@NonNull IReactStateViewCreator stateViewCreator) {
        HYReact.stateViewCreator = stateViewCreator;
    }

    @NonNull
    public static IReactStateViewCreator getStateViewCreator() {
        return stateViewCreator;
    }

    public static void setModuleFetcher(IReactModuleFetcher moduleFetcher) {
        HYReact.moduleFetcher = moduleFetcher;
    }

    @NonNull
    public static IReactModuleFetcher getModuleFetcher() {
        return moduleFetcher;
    }

    public static void setRequestHandler(@NonNull IReactRequestHandler requestHandler) {
        HYReact.requestHandler = requestHandler;
    }

    @NonNull
    public static IReactRequestHandler getRequestHandler() {
        return requestHandler;
    }

    /**
     * Until this is called, getEventRegistry returns null. The module registry and force-disable
     * handler below behave the same way.
     */
    public static void setEventRegistry(@NonNull IReactEventRegistry eventRegistry) {
        HYReact.eventRegistry = eventRegistry;
    }

    @Nullable
    public static IReactEventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public static void setModuleRegistry(@NonNull IReactModuleRegistry moduleRegistry) {
        HYReact.moduleRegistry = moduleRegistry;
    }

    @Nullable
    public static IReactModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    /**
     * While this stays unset, HYReactRouter treats every module as enabled, because its check
     * consults the handler only when one is installed.
     */
    public static void setForceDisableModuleHandler(@NonNull IForceDisableModuleHandler forceDisableModuleHandler) {
        HYReact.forceDisableModuleHandler = forceDisableModuleHandler;
    }

    @Nullable
    public static IForceDisableModuleHandler getForceDisableModuleHandler() {
        return forceDisableModuleHandler;
    }

    public static void setExceptionHandler(@NonNull IReactExceptionHandler exceptionHandler) {
        HYReact.exceptionHandler = exceptionHandler;
    }

    @NonNull
    public static IReactExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    @Nullable
    public static Executor getExecutor() {
        return executor;
    }

    public static void setExecutor(@NonNull Executor executor) {
        HYReact.executor = executor;
    }


    /**
     * When this is never set, HYReactRouter falls back to its own built-in host activity.
     */
    public static void setHostActivityClass(@NonNull Class<? extends Activity> hostActivityClass) {
        HYReact.hostActivityClass = hostActivityClass;
    }

    @Nullable
    public static Class<? extends Activity> getHostActivityClass() {
        return hostActivityClass;
    }
}
