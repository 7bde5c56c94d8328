/*
 * Turns each log call into one line for logcat and, under a shared lock, for a rolling file. Every
 * public level method calls log, which drops the call when logging is off or the level is below
 * the minimum, appends any stack trace, then hands the text to writeLine. The file writer opens on
 * the first write, stays open between writes, and closes when the directory or app name changes, a
 * write fails or the file reaches its size limit; the next write then reopens it. Settings are
 * volatile fields read without the lock.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: each line goes to logcat (when printing to stdout is on) and to a log file in
 * the directory given to {@link #init(Context, String)} (when file output is on). The file
 * "&lt;app name&gt;.log" is rolled over to ".1", ".2", ... once it passes the size limit; the
 * oldest beyond the file count is deleted. A tag is the class name of the object passed as
 * source, or the string itself.
 */
public final class KLog {

    /**
     * Guards logDir, writer, processName and the file itself, so a roll-over and a write never
     * interleave; closeWriter relies on callers holding it.
     */
    private static final Object LOCK = new Object();
    private static final String DEFAULT_NAME = "app";

    private static volatile boolean logEnable = true;
    private static volatile boolean printStdout = true;
    private static volatile boolean fileEnabled = true;
    private static volatile boolean autoFlush;
    private static volatile int minLevel = Log.VERBOSE;
    /**
     * Default limit is 10 MiB, 10485760 bytes.
     */
    private static volatile long fileMaxSize = 10L * 1024 * 1024;
    /**
     * Counts the live file too: with 3, the file, .1 and .2 are kept.
     */
    private static volatile int maxFileCount = 3;
    private static volatile String appName = DEFAULT_NAME;
    private static File logDir;
    private static Writer writer;
    private static String processName = "";

    private KLog() {
    }

    public static void init(Context context, String dir) {
        synchronized (LOCK) {
            // Closes any open writer so the next line opens a file in the new directory; a null or
            // empty dir leaves logDir null, and file output then does nothing while logcat output
            // goes on.
            closeWriter();
            logDir = dir == null || dir.isEmpty() ? null : new File(dir);
            // The process name fills the brackets of every file line; without a context they stay
            // empty.
            processName = context == null ? "" : Utils.getProcessName(context);
        }
    }

    public static void setAppName(String name) {
        synchronized (LOCK) {
            // The file name comes from appName, so the writer on the old name is closed before
            // switching.
            closeWriter();
            appName = name == null || name.isEmpty() ? DEFAULT_NAME : name;
        }
    }

    public static void setPrintStdout(boolean print) {
        printStdout = print;
    }

    public static void setFileEnabled(boolean enabled) {
        fileEnabled = enabled;
    }

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    /** Size limit of one log file, in megabytes. */
    public static void setFileMaxSize(int megabytes) {
        // The long factors keep the product from overflowing int: 2048 gives 2147483648, one past
        // Integer.MAX_VALUE; 0 or less makes every write roll the file over first.
        fileMaxSize = megabytes * 1024L * 1024L;
    }

    public static void setMaxFileCount(int count) {
        // At least 1, where roll-over just deletes the full file.
        maxFileCount = Math.max(1, count);
    }

    public static void setAutoFlush(boolean flush) {
        autoFlush = flush;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static boolean isLoggable(int level) {
        return logEnable && level >= minLevel;
    }

    public static void flush() {
        synchronized (LOCK) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    // A failed flush drops the writer; the next writeLine opens the file again in
                    // append mode.
                    closeWriter();
                }
            }
        }
    }

    public static void verbose(String text) {
        log(Log.VERBOSE, null, text, null);
    }

    public static void verbose(Object src, String text) {
        log(Log.VERBOSE, src, text, null);
    }

    public static void verbose(Object src, String format, Object... args) {
        log(Log.VERBOSE, src, format(format, args), null);
    }

    public static void debug(String text) {
        log(Log.DEBUG, null, text, null);
    }

    public static void debug(String text, Throwable tr) {
        log(Log.DEBUG, null, text, tr);
    }

    public static void debug(Object src, String text) {
        log(Log.DEBUG, src, text, null);
    }

    public static void debug(Object src, Throwable tr) {
        log(Log.DEBUG, src, "", tr);
    }

    public static void debug(Object src, String format, Object... args) {
        log(Log.DEBUG, src, format(format, args), null);
    }

    public static void info(String text) {
        log(Log.INFO, null, text, null);
    }

    public static void info(Object src, String text) {
        log(Log.INFO, src, text, null);
    }

    public static void info(Object src, String format, Object... args) {
        log(Log.INFO, src, format(format, args), null);
    }

    public static void warn(String text) {
        log(Log.WARN, null, text, null);
    }

    public static void warn(Object src, String text) {
        log(Log.WARN, src, text, null);
    }

    public static void warn(Object src, String format, Object... args) {
        log(Log.WARN, src, format(format, args), null);
    }

    public static void error(String text) {
        log(Log.ERROR, null, text, null);
    }

    public static void error(String text, Throwable tr) {
        log(Log.ERROR, null, text, tr);
    }

    public static void error(Object src, String text) {
        log(Log.ERROR, src, text, null);
    }

    public static void error(Object src, Throwable tr) {
        log(Log.ERROR, src, "", tr);
    }

    public static void error(Object src, String format, Object... args) {
        log(Log.ERROR, src, format(format, args), null);
    }

    private static String format(String format, Object... args) {
        // Without arguments the text is returned untouched, so a literal percent sign survives; a
        // pattern that does not fit its arguments is logged raw instead of throwing.
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    /**
     * A String is used as is, a Class or any other object gives a simple class name, which is
     * empty for an anonymous class.
     */
    private static String tag(Object src) {
        if (src == null) {
            return appName;
        }
        if (src instanceof String) {
            return (String) src;
        }
        if (src instanceof Class) {
            return ((Class<?>) src).getSimpleName();
        }
        return src.getClass().getSimpleName();
    }

    private static void log(int level, Object src, String text, Throwable tr) {
        // Runs before the tag and stack trace are built, so filtered calls cost little.
        if (!isLoggable(level)) {
            return;
        }
        String tag = tag(src);
        String message = text == null ? "" : text;
        if (tr != null) {
            message = message + '\n' + Log.getStackTraceString(tr);
        }
        if (printStdout) {
            Log.println(level, tag, message);
        }
        if (fileEnabled) {
            writeLine(level, tag, message);
        }
    }

    private static void writeLine(int level, String tag, String message) {
        synchronized (LOCK) {
            if (logDir == null) {
                return;
            }
            try {
                File file = new File(logDir, appName + ".log");
                // Length is checked on every write, so once the file reaches the limit the open
                // writer is closed and the roll-over below runs on a closed file.
                if (writer != null && file.length() >= fileMaxSize) {
                    closeWriter();
                }
                if (writer == null) {
                    if (file.length() >= fileMaxSize) {
                        rollOver(file);
                    }
                    // If the directory cannot be made the line is dropped, and the next write
                    // tries again.
                    if (!logDir.exists() && !logDir.mkdirs()) {
                        return;
                    }
                    writer = new FileWriter(file, true);
                }
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                // Level letter by offset above VERBOSE (2): WARN is 5, 5 - 2 = 3, giving 'W';
                // ASSERT (7) gives 'A', and levels out of range clamp to 'V' or 'A'.
                writer.write(time + ' ' + "VDIWEA".charAt(Math.max(0, Math.min(5, level - Log.VERBOSE)))
                        + '/' + tag + " [" + processName + "] " + message + '\n');
                if (autoFlush) {
                    writer.flush();
                }
            } catch (IOException e) {
                // A write error drops the writer and the line; the next call reopens the file.
                closeWriter();
            }
        }
    }

    private static void rollOver(File file) {
        // Shifts backups from the oldest down: with a count of 3, .2 is deleted, .1 becomes .2,
        // then the live file becomes .1.
        for (int i = maxFileCount - 1; i >= 1; i--) {
            File older = new File(file.getPath() + '.' + i);
            if (i == maxFileCount - 1) {
                older.delete();
            } else if (older.exists()) {
                older.renameTo(new File(file.getPath() + '.' + (i + 1)));
            }
        }
        if (maxFileCount > 1) {
            file.renameTo(new File(file.getPath() + ".1"));
        } else {
            file.delete();
        }
    }

    /**
     * Called only under LOCK; setting writer to null is what makes writeLine reopen the file.
     */
    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is given up either way
            }
            writer = null;
        }
    }
}
