package com.velvator.android.comet;

import android.util.Log;

import com.velvator.android.comet.slf4j.LoggerFactory;

/**
 * Log calls of the resource repository (downloader, sandbox), passed on to the logger that
 * {@link LoggerFactory} holds.
 */
public final class RepoLog {

    private RepoLog() {
    }

    public static void debug(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().log(Log.DEBUG, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().log(Log.INFO, tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().log(Log.WARN, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().log(Log.ERROR, tag, msg, args);
    }
}
