/*
 * Wraps a native logging library behind static calls. init validates an XLogConfig and pushes its
 * console, file size, file count, protection and API settings. It then opens the file appender
 * and, when the native library loaded, installs it as the Log implementation. init runs under the
 * class lock and succeeds at most once. The setters, appender calls and log methods forward to Log
 * or Xlog afterwards, and the level and mode constants define the ranges checkConfig accepts.
 */
package com.dallevex.mtp.xlog;

import android.os.Build;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public final class XLogClient {
    /**
     * LEVEL_ALL and LEVEL_VERBOSE are the same value 0, so nothing downstream can tell them apart;
     * checkConfig accepts levels 0 to 6 inclusive.
     */
    public final static int LEVEL_ALL = 0;
    public final static int LEVEL_VERBOSE = 0;
    public final static int LEVEL_DEBUG = 1;
    public final static int LEVEL_INFO = 2;
    public final static int LEVEL_WARN = 3;
    public final static int LEVEL_ERROR = 4;
    public final static int LEVEL_FATAL = 5;
    public final static int LEVEL_NONE = 6;

    /**
     * Only 0 and 1 pass checkConfig; any other appender mode makes init fail.
     */
    public final static int MODE_ASYNC = 0;
    public final static int MODE_SYNC = 1;

    private final static String TAG = "XLogClient";

    /**
     * Set only at the end of a successful init and never cleared in this class, so every later
     * init call returns false.
     */
    private static boolean sInitialized;

    private XLogClient() {
    }

    /**
     * A rejected config logs the reason and leaves sInitialized false, so a later call with a
     * corrected config can still succeed. The file and API settings are pushed before appenderOpen
     * is called.
     */
    public static synchronized boolean init(XLogConfig config) {
        if (sInitialized) {
            Log.e(TAG, "has init, return");
            return false;
        }

        if (!checkConfig(config)) {
            Log.e(TAG, "check config false, return");
            return false;
        }

        Log.setConsoleLogOpen(config.consoleLogOpen);
        Xlog.setMaxFileSize(config.maxFileSize);
        Xlog.setMaxFileCount(config.maxFileCount);
        Xlog.setFsProtMode(config.fsProtMode);

        Xlog.setApiLevel(config.apiLevel);
        Xlog.appenderOpen(config.level, config.appenderMode
                , config.cacheDir, config.logDir, config.namePrefix, null);

        // Without the native library the Log facade keeps its previous implementation, yet init
        // still reports true.
        if (Xlog.loadLibSuccess) {
            Log.setLogImp(new Xlog());
        }

        sInitialized = true;
        return true;
    }

    /**
     * Opens an appender without touching sInitialized or running the config check, and does
     * nothing when the native library failed to load.
     */
    public static void openAppender(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        if (Xlog.loadLibSuccess) {
            Xlog.appenderOpen(level, mode, cacheDir, logDir, namePrefix, null);
        }
    }

    public static void closeAppender() {
        Log.appenderClose();
    }

    public static void flushAppender(boolean isSync) {
        Log.appenderFlush(isSync);
    }

    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    /**
     * From API 21 up the call goes straight through. On older devices an UnsatisfiedLinkError from
     * the native call is caught and printed, so the level change is lost but the caller keeps
     * running.
     */
    public static void setLogLevel(int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.setLevel(level);
        } else {
            try {
                Log.setLevel(level);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
    }

    public static void setAppenderMode(int mode) {
        Log.setAppenderMode(mode);
    }

    public static void setFsProtMode(boolean fsProtMode) {
        Log.setFsProtMode(fsProtMode);
    }

    public static void setConsoleLogOpen(boolean open) {
        Log.setConsoleLogOpen(open);
    }

    public static void setMaxFileSize(long maxfilesize) {
        Xlog.setMaxFileSize(maxfilesize);
    }

    public static void setMaxFileCount(int maxfilecount) {
        Xlog.setMaxFileCount(maxfilecount);
    }

    /**
     * The cast passes a null array rather than a one-element array holding null, so Log.hyLogE
     * receives args == null; the same holds for the other wrappers without format arguments.
     */
    public static void logError(final String tag, long logId, String sql) {
        logErrorFormatted(tag, logId, sql, (Object[]) null);
    }

    public static void logWarn(String tag, long logId, String sql) {
        logWarnFormatted(tag, logId, sql, (Object[]) null);
    }

    public static void logInfo(String tag, long logId, String sql) {
        logInfoFormatted(tag, logId, sql, (Object[]) null);
    }

    public static void logDebug(String tag, long logId, String sql) {
        logDebugFormatted(tag, logId, sql, (Object[]) null);
    }

    public static void logVerbose(String tag, long logId, String sql) {
        logVerboseFormatted(tag, logId, sql, (Object[]) null);
    }

    public static void log(String tag, String msg) {
        logFormatted(tag, msg, (Object[]) null);
    }

    /**
     * Writes through Log.f, the only path here that carries no log id; log(tag, msg) also ends up
     * here.
     */
    public static void logFormatted(String tag, String format, Object... args) {
        Log.f(tag, format, args);
    }

    public static void logErrorFormatted(String tag, long logId, String format, Object... args) {
        Log.hyLogE(tag, logId, format, args);
    }

    public static void logWarnFormatted(String tag, long logId, String format, Object... args) {
        Log.hyLogW(tag, logId, format, args);
    }

    public static void logInfoFormatted(String tag, long logId, String format, Object... args) {
        Log.hyLogI(tag, logId, format, args);
    }

    public static void logDebugFormatted(String tag, long logId, String format, Object... args) {
        Log.hyLogD(tag, logId, format, args);
    }

    public static void logVerboseFormatted(String tag, long logId, String format, Object... args) {
        Log.hyLogV(tag, logId, format, args);
    }

    public static void logStackTrace(String tag, Throwable t, String file, Object... args) {
        Log.printErrStackTrace(tag, t, file, args);
    }

    /**
     * Checks run in order and stop at the first failure, logging which field was bad. cacheDir is
     * not checked, and zero passes the size and count checks: maxFileSize 0 with maxFileCount 0 is
     * accepted, while -1 in either is rejected.
     */
    private static boolean checkConfig(XLogConfig config) {
        if (config == null) {
            Log.e(TAG, "xlog config is null, return");
            return false;
        }

        if (config.level < LEVEL_ALL || config.level > LEVEL_NONE) {
            Log.e(TAG, "xlog config level is wrong, return");
            return false;
        }

        if (config.appenderMode < MODE_ASYNC || config.appenderMode > MODE_SYNC) {
            Log.e(TAG, "xlog config mode is wrong, return");
            return false;
        }


        if (config.logDir == null) {
            Log.e(TAG, "xlog config logDir is null, return");
            return false;
        }

        if (config.namePrefix == null) {
            Log.e(TAG, "xlog config namePrefix is null, return");
            return false;
        }

        if (config.maxFileSize < 0) {
            Log.e(TAG, "xlog config maxFileSize<0, return");
            return false;
        }

        if (config.maxFileCount < 0) {
            Log.e(TAG, "xlog config maxFileCount<0, return");
            return false;
        }

        return true;
    }
}
