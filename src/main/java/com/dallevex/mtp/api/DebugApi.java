package com.dallevex.mtp.api;

/**
 * <code>DebugApi</code> 主要是一些debug接口的整理与分发
 */
public interface DebugApi {

    /**
     * Takes a format string with arguments rather than a prebuilt message.
     */
    void log(String format, Object... args);

    void logException(Throwable throwable, String format, Object... args);

    void logIf(boolean condition, String format, Object... args);
}
