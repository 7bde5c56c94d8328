package com.dallevex.hybrid.react.oak;

/**
 * Takes the React layer's log lines into the host app's log.
 */
public interface ILogHandler {

    /**
     * @param priority an android.util.Log priority (Log.DEBUG, Log.INFO, ...)
     */
    void log(int priority, String tag, String message);
}
