package com.dallevex.oak.miniapp.delegate;

/**
 * Routes mini app logging to the host; logLevel is a plain int.
 */
public interface IMiniAppLogDelegate {
    /**
     * 输出日志
     *
     * @param logLevel log level
     * @param tag      log tag
     * @param msg      log content
     */
    void printLog(int logLevel, String tag, String msg);
}
