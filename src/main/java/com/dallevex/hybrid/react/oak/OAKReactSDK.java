/*
 * Wires an OAKReactConfig into HYReact at app start. Without a config it only calls the
 * one-argument HYReact.initialize. With one, it installs each non-null handler, registry and
 * fetcher first, then calls HYReact.initialize with the bundle settings, then sets the host
 * activity class. The private helpers adapt the config's own interfaces to HYReact's: log calls
 * are formatted and forwarded, statistics reports are chained to the previous reporter and echoed
 * as SDK events, and React exceptions become fatal-error callbacks with parsed stack frames.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

import java.util.Map;

public final class OAKReactSDK {
    /**
     * Same as passing a null config.
     */
    public static void initialize(@NonNull final Application application) {
        OAKReactSDK.initialize(application, null);
    }

    public static void initialize(@NonNull final Application application, @Nullable final OAKReactConfig config) {
        if (config != null) {
            final ILogHandler logHandler = config.logHandler;
            // Each handler is installed only when set, so an absent one leaves HYReact's current
            // setting in place.
            if (logHandler != null) {
                registerLogHandler(logHandler);
            }
            final ISDKEventHandler sdkEventHandler = config.sdkEventHandler;
            if (sdkEventHandler != null) {
                registerEventHandler(sdkEventHandler);
            }
            final IFatalErrorHandler fatalErrorHandler = config.fatalErrorHandler;
            if (fatalErrorHandler != null) {
                registerFatalErrorHandler(fatalErrorHandler);
            }
            final IForceDisableModuleHandler forceDisableModuleHandler = config.forceDisableModuleHandler;
            if (forceDisableModuleHandler != null) {
                HYReact.setForceDisableModuleHandler(forceDisableModuleHandler);
            }
            final IReactEventRegistry eventRegistry = config.eventRegistry;
            if (eventRegistry != null) {
                HYReact.setEventRegistry(eventRegistry);
            }
            final IReactModuleRegistry moduleRegistry = config.moduleRegistry;
            if (moduleRegistry != null) {
                HYReact.setModuleRegistry(moduleRegistry);
            }
            final IReactRequestHandler requestHandler = config.requestHandler;
            if (requestHandler != null) {
                HYReact.setRequestHandler(requestHandler);
            }
            final IReactModuleFetcher moduleFetcher = config.moduleFetcher;
            if (moduleFetcher != null) {
                HYReact.setModuleFetcher(moduleFetcher);
            }
            final IReactStateViewCreator stateViewCreator = config.stateViewCreator;
            if (stateViewCreator != null) {
                HYReact.setStateViewCreator(stateViewCreator);
            }

            // Runs after the handlers and registries above are installed and before the host
            // activity class is set. Null bundle values from the config are passed through
            // unchanged.
            HYReact.initialize(application, config.appId, config.appSecret, config.appVersion, config.bundleUrl, config.bundleHost, config.debugMode);

            final Class<? extends Activity> defaultActivity = config.defaultActivity;
            if (defaultActivity != null) {
                HYReact.setHostActivityClass(defaultActivity);
            }
        } else {
            HYReact.initialize(application);
        }
    }

    private static void registerLogHandler(@NonNull final ILogHandler logHandler) {
        // The three format-based calls are expanded with String.format before reaching the
        // handler, tagged with the matching Log priority. logPriority already has a finished
        // message and priority and forwards them unchanged.
        ReactLog.setLogger(new ReactLog.ILogger() {
            @Override
            public void logDebug(String tag, String format, Object... args) {
                logHandler.log(Log.DEBUG, tag, String.format(format, args));
            }

            @Override
            public void logInfo(String tag, String format, Object... args) {
                logHandler.log(Log.INFO, tag, String.format(format, args));
            }

            @Override
            public void logError(String tag, String format, Object... args) {
                logHandler.log(Log.ERROR, tag, String.format(format, args));
            }

            @Override
            public void logPriority(int priority, String subTag, String message) {
                logHandler.log(priority, subTag, message);
            }
        });
    }

    private static void registerEventHandler(@NonNull final ISDKEventHandler sdkEventHandler) {
        // Captured now, so the wrapper keeps calling whatever reporter HYReact held at
        // registration, which is before HYReact.initialize runs.
        final IReactStatisticsReport statisticsReport = HYReact.getStatisticsReport();
        HYReact.setStatisticsReport(new IReactStatisticsReport() {
            @Override
            public void onReactReport(ReactReportEntry reportEntry) {
                // The previous reporter sees each entry first. The SDK event handler then receives
                // it as "kOpenSuccess" with the entry's event parameters.
                statisticsReport.onReactReport(reportEntry);
                sdkEventHandler.event("kOpenSuccess", reportEntry.toEventParams());
            }

            @Override
            public void onDownloadReport(DownloadReportEntry entry) {
                // Downloads follow the same order and are sent as "kDownloadEvent".
                statisticsReport.onDownloadReport(entry);
                sdkEventHandler.event("kDownloadEvent", entry.toEventParams());
            }
        });
    }

    private static void registerFatalErrorHandler(@NonNull final IFatalErrorHandler fatalErrorHandler) {
        HYReact.setExceptionHandler(new IReactExceptionHandler() {
            @Override
            public void handleSoftJavascriptException(JavascriptSoftException e, @Nullable Map<String, String> extraSet, @Nullable Map<String, Object> extraStore) {
                // Soft JavaScript errors report TYPE_SOFT, with stack frames parsed from the
                // exception's message string.
                StackFrame[] frames = StackTraceHelper.convertJsStackTrace(e.getMessage());
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_SOFT, e.getMessage(), frames, extraSet, extraStore);
            }

            @Override
            public void handleJavascriptException(JavascriptException e, @Nullable Map<String, String> extraSet, @Nullable Map<String, Object> extraStore) {
                // JavaScript exceptions report TYPE_FATAL, with frames parsed the same way.
                StackFrame[] frames = StackTraceHelper.convertJsStackTrace(e.getMessage());
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_FATAL, e.getMessage(), frames, extraSet, extraStore);
            }

            @Override
            public void handleException(Throwable e, @Nullable Map<String, String> extraSet, @Nullable Map<String, Object> extraStore) {
                // Any other Throwable reports TYPE_UNKNOWN, with frames taken from its Java stack
                // trace. In all three cases extraSet and extraStore pass through unchanged.
                StackFrame[] frames = StackTraceHelper.convertJavaStackTrace(e);
                fatalErrorHandler.onFatalError(IFatalErrorHandler.ExceptionType.TYPE_UNKNOWN, e.getMessage(), frames, extraSet, extraStore);
            }
        });
    }
}
