/*
 * Declares a logger with five levels, each taking either a format with arguments or a plain
 * message; how text is formatted and where it goes is left to the implementation.
 */
package com.dallevex.nimo.baseapi.log;

/**
 * Logger of the libraries, set through CommonFeatureApi.setLog.
 */
public interface ILog {

    void info(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void debug(String tag, String format, Object... args);

    void warn(String tag, String format, Object... args);

    void verbose(String tag, String format, Object... args);

    void info(String tag, String msg);

    void error(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void verbose(String tag, String msg);
}
