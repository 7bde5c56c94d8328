package com.duowan.kiwi.alphavideo.log;

/**
 * A log that the host app hands to AlphaVideoLog.
 */
public interface ILog {

    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
