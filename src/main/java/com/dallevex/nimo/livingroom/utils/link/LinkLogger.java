/*
 * Adapts IMintLogger to the static KLog logger: each logging or setting call passes to the
 * matching KLog method. init should run first. It records logDir, creates the directory if
 * missing, and configures KLog: stdout printing and DEBUG minimum level when LOG_ENABLED,
 * otherwise INFO, plus a 15 MB file limit and auto flush. Because KLog is static, every instance
 * shares one configuration.
 */
package com.dallevex.nimo.livingroom.utils.link;

import android.content.Context;
import android.util.Log;

import com.dallevex.mint.common.logutils.IMintLogger;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;

public class LinkLogger implements IMintLogger {

    /**
     * Holds the directory given to init; getLogDir returns this value rather than asking KLog.
     */
    private String logDir = "";

    @Override
    public void init(Context context, String appName, String logDir, boolean LOG_ENABLED) {
        this.logDir = logDir;
        File file = new File(logDir);
        if (!file.exists()) {
            // Creates the directory and any missing parents before KLog.init receives the path.
            file.mkdirs();
        }
        KLog.init(context, logDir);
        KLog.setAppName(appName);
        KLog.setPrintStdout(LOG_ENABLED);
        KLog.setMinLevel(LOG_ENABLED ? Log.DEBUG : Log.INFO);
        // The value is in megabytes, the same unit setFileMaxSize takes.
        KLog.setFileMaxSize(15);
        KLog.setAutoFlush(true);
    }

    @Override
    public String getLogDir() {
        return logDir;
    }

    @Override
    public void setPrintStdout(boolean printStdout) {
        KLog.setPrintStdout(printStdout);
    }

    @Override
    public void setMinLevel(int minLevel) {
        KLog.setMinLevel(minLevel);
    }

    @Override
    public boolean isLogEnable() {
        return KLog.isLogEnable();
    }

    @Override
    public void setLogEnable(boolean enable) {
        KLog.setLogEnable(enable);
    }

    @Override
    public void setFileMaxSize(int maxSizeInMB) {
        KLog.setFileMaxSize(maxSizeInMB);
    }

    @Override
    public void setMaxFileCount(int cnt) {
        KLog.setMaxFileCount(cnt);
    }

    @Override
    public void log(int level, String text) {

    }

    @Override
    public void verbose(Object src, String format, Object... args) {
        KLog.verbose(src, format, args);
    }

    @Override
    public void verbose(Object src, String text) {
        KLog.verbose(src, text);
    }

    @Override
    public void verbose(String text) {
        KLog.verbose(text);
    }

    @Override
    public void debug(Object src, String format, Object... args) {
        KLog.debug(src, format, args);
    }

    @Override
    public void debug(Object src, String text) {
        KLog.debug(src, text);
    }


    @Override
    public void debug(Object src, Throwable tr) {
        KLog.debug(src, tr);
    }

    @Override
    public void debug(String text) {
        KLog.debug(text);
    }

    @Override
    public void debug(String text, Throwable tr) {
        KLog.debug(text, tr);
    }

    @Override
    public void info(Object src, String text) {
        KLog.info(src, text);
    }

    @Override
    public void info(Object src, String format, Object... args) {
        KLog.info(src, format, args);
    }

    @Override
    public void info(String text) {
        KLog.info(text);
    }

    @Override
    public void warn(Object src, String format, Object... args) {
        KLog.warn(src, format, args);
    }

    @Override
    public void warn(Object src, String text) {
        KLog.warn(src, text);
    }

    /**
     * Unlike the other text-only overloads, this one passes a fixed "WARN" source to KLog's
     * two-argument warn.
     */
    @Override
    public void warn(String text) {
        KLog.warn("WARN", text);
    }

    @Override
    public void error(Object src, String format, Object... args) {
        KLog.error(src, format, args);
    }

    @Override
    public void error(Object src, String text) {
        KLog.error(src, text);
    }

    @Override
    public void error(Object src, Throwable tr) {
        KLog.error(src, tr);
    }

    @Override
    public void error(String text) {
        KLog.error(text);
    }

    @Override
    public void error(String text, Throwable tr) {
        KLog.error(text, tr);
    }

    @Override
    public boolean isLoggable(int level) {
        return KLog.isLoggable(level);
    }

    @Override
    public void flush() {
        KLog.flush();
    }
}
