/*
 * Stand-in for Tencent Mars' log front end, com.tencent.mars.xlog.Log (Mars is served by no
 * registry this build uses). Lines at or above the level go to the installed implementation (the
 * Xlog file appender once one is opened) and, while the console is open, to android.util.Log.
 */
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * All state is static and volatile, so logging needs no setup call; until setLogImp is called,
 * lines go only to the console.
 */
public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /** Where the lines go. */
    public interface LogImp {
        void write(int level, String tag, String message);

        void appenderClose();

        void appenderFlush(boolean isSync);

        void setAppenderMode(int mode);
    }

    private static volatile LogImp logImp;
    private static volatile boolean consoleLogOpen = true;
    private static volatile int level = LEVEL_VERBOSE;
    private static volatile boolean fsProtMode;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void setAppenderMode(int mode) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setAppenderMode(mode);
        }
    }

    /** Whether files are written so that a crash leaves no half line (kept; lines are whole here). */
    public static void setFsProtMode(boolean mode) {
        fsProtMode = mode;
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    public static void f(String tag, String format, Object... args) {
        log(LEVEL_FATAL, tag, format(format, args));
    }

    public static void hyLogE(String tag, long logId, String format, Object... args) {
        log(LEVEL_ERROR, tag, "[" + logId + "] " + format(format, args));
    }

    public static void hyLogW(String tag, long logId, String format, Object... args) {
        log(LEVEL_WARN, tag, "[" + logId + "] " + format(format, args));
    }

    public static void hyLogI(String tag, long logId, String format, Object... args) {
        log(LEVEL_INFO, tag, "[" + logId + "] " + format(format, args));
    }

    public static void hyLogD(String tag, long logId, String format, Object... args) {
        log(LEVEL_DEBUG, tag, "[" + logId + "] " + format(format, args));
    }

    public static void hyLogV(String tag, long logId, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, "[" + logId + "] " + format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable t, String format, Object... args) {
        StringWriter trace = new StringWriter();
        if (t != null) {
            t.printStackTrace(new PrintWriter(trace));
        }
        log(LEVEL_ERROR, tag, (format == null ? "" : format(format, args)) + "  " + trace);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // A format that does not fit its arguments gives the raw format text here rather than
            // the exception String.format throws.
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void log(int lineLevel, String tag, String message) {
        if (lineLevel < level) {
            return;
        }
        LogImp imp = logImp;
        if (imp != null) {
            imp.write(lineLevel, tag, message);
        }
        if (consoleLogOpen) {
            // Levels shift by android.util.Log.VERBOSE (2): DEBUG 1 becomes 3 and WARN 3 becomes
            // 5, while ERROR and FATAL both become ERROR 6.
            android.util.Log.println(lineLevel >= LEVEL_ERROR ? android.util.Log.ERROR
                    : lineLevel + android.util.Log.VERBOSE, tag, message);
        }
    }
}
