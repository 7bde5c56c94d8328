/*
 * Classifies crash throwables as ignorable and checks split-APK installs. isIgnorable accepts a
 * TimeoutException on the finalizer watchdog thread. It also accepts any throwable in the cause
 * chain that is a known WebView loading failure, a DeadSystemException, or a null pointer raised
 * directly inside View.sendAccessibilityEventUncheckedInternal. checkSplitsCompatible reads a
 * manifest meta-data flag and, only when it is set, demands enough installed split APKs.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.DeadSystemException;
import android.util.AndroidRuntimeException;

import java.util.concurrent.TimeoutException;

public class ExceptionUtils {

    private static final String SPLITS_REQUIRED_KEY = "com.android.vending.splits.required";

    public static boolean isIgnorable(Thread thread, Throwable throwable) {
        return isFinalizerTimeout(thread, throwable) || isIgnorableError(throwable);
    }

    /**
     * A NameNotFoundException leaves splitsRequired false, so the app counts as compatible.
     */
    public static boolean checkSplitsCompatible(Context context) {
        boolean splitsRequired = false;
        boolean splitsCompatible = false;
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                splitsRequired = app.metaData.getBoolean(SPLITS_REQUIRED_KEY, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!splitsRequired) {
            splitsCompatible = true;
        } else {
            ApplicationInfo app = context.getApplicationInfo();
            // When splits are required, the check needs Lollipop or later, where splitSourceDirs
            // exists, and at least six split paths; five fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && app.splitSourceDirs != null
                    && app.splitSourceDirs.length >= 6) {
                splitsCompatible = true;
            }
        }
        return splitsCompatible;
    }

    private static boolean isFinalizerTimeout(Thread thread, Throwable throwable) {
        // Matches by thread name, so a TimeoutException from any other thread is not ignored here.
        return "FinalizerWatchdogDaemon".equals(thread.getName()) && throwable instanceof TimeoutException;
    }

    private static boolean isIgnorableError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        if (isWebViewError(throwable)) {
            return true;
        }

        if (isDeadSystemError(throwable)) {
            return true;
        }

        if (isAccessibilityNpe(throwable)) {
            return true;
        }
        // None of the checks matched, so the cause is tried next. The recursion ends with false
        // when getCause returns null.
        return isIgnorableError(throwable.getCause());
    }

    private static boolean isWebViewError(Throwable throwable) {
        // Every check below matches on the message, so a throwable without one is not a WebView
        // error.
        if (throwable == null || throwable.getLocalizedMessage() == null) {
            return false;
        }
        if (throwable instanceof AndroidRuntimeException
                && throwable.getLocalizedMessage().contains("android.webkit.WebViewFactory$MissingWebViewPackageException")) {
            return true;
        }
        // ClassNotFoundException is a checked exception, not a RuntimeException, so it needs its
        // own test.
        if (throwable instanceof ClassNotFoundException
                && throwable.getLocalizedMessage().contains("com.android.webview.chromium.WebViewChromiumFactoryProviderForP")) {
            return true;
        }
        if (throwable instanceof RuntimeException && throwable.getLocalizedMessage().contains("Cannot load WebView")) {
            return true;
        }

        return (throwable instanceof PackageManager.NameNotFoundException &&
                throwable.getLocalizedMessage().contains("com.google.android.webview"));
    }

    private static boolean isDeadSystemError(Throwable throwable) {
        // DeadSystemException exists only from API 24, hence the version test before instanceof.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && throwable instanceof DeadSystemException;
    }

    // NullPointerException whose top frame is View.sendAccessibilityEventUncheckedInternal
    private static boolean isAccessibilityNpe(Throwable throwable) {
        // The length test keeps index 0 from failing on an empty stack trace.
        if (!(throwable instanceof NullPointerException) || throwable.getStackTrace().length < 1) {
            return false;
        }
        StackTraceElement stackTraceElement = throwable.getStackTrace()[0];
        return "android.view.View".equals(stackTraceElement.getClassName()) &&
                "sendAccessibilityEventUncheckedInternal".equals(stackTraceElement.getMethodName());
    }
}
