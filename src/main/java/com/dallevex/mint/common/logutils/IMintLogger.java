/*
 * Contract for a pluggable log backend: setup and limits (directory, minimum level, enable flag,
 * file size and count), per-level write methods that take a tag source with plain or format text,
 * and flush. MintLog forwards its debug, info and error calls to an installed instance.
 */
package com.dallevex.mint.common.logutils;

import android.content.Context;

/**
 * The log backend that MintLog writes through; the app hands its own in MintLog.setLogger.
 */
public interface IMintLogger {

    void init(Context context, String appName, String logDir, boolean LOG_ENABLED);

    String getLogDir();

    void setPrintStdout(boolean printStdout);

    void setMinLevel(int minLevel);

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    void setFileMaxSize(int maxSizeInMB);

    void setMaxFileCount(int cnt);

    void log(int level, String text);

    void verbose(Object src, String format, Object... args);

    void verbose(Object src, String text);

    void verbose(String text);

    void debug(Object src, String format, Object... args);

    void debug(Object src, String text);

    void debug(Object src, Throwable tr);

    void debug(String text);

    void debug(String text, Throwable tr);

    /**
     * Receives every MintLog info-level call, including c(), log() and the format overloads, whose
     * text MintLog has already formatted.
     */
    void info(Object src, String text);

    void info(Object src, String format, Object... args);

    void info(String text);

    void warn(Object src, String format, Object... args);

    void warn(Object src, String text);

    void warn(String text);

    void error(Object src, String format, Object... args);

    void error(Object src, String text);

    /**
     * Receives MintLog.error(Object, Throwable) and exception() with the Throwable itself, not a
     * string of it.
     */
    void error(Object src, Throwable tr);

    void error(String text);

    void error(String text, Throwable tr);

    boolean isLoggable(int level);

    void flush();
}
