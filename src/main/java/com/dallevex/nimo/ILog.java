package com.dallevex.nimo;

/**
 * Logger that AppProvider hands to the app's code; LogImpl is the app's implementation.
 */
public interface ILog {

    void logInfo(String tag, String msg, Object... args);

    void logError(String tag, String msg, Object... args);

    void logDebug(String tag, String msg, Object... args);

    void logWarn(String tag, String msg, Object... args);

    void logVerbose(String tag, String msg, Object... args);

    void logInfo(String tag, String msg);

    void logError(String tag, String msg);

    void logDebug(String tag, String msg);

    void logWarn(String tag, String msg);

    void logVerbose(String tag, String msg);
}
