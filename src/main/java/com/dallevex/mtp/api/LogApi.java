/*
 * Logging contract with six levels, verbose, debug, info, warn, error and wtf. Each level comes in
 * five forms: a bare message, a message with a target object, a format with arguments, a message
 * with a throwable, and a throwable with a target. It also has a bare-throwable verbose call, a
 * flush and a level check.
 */
package com.dallevex.mtp.api;

/**
 * Logging of the MTP modules; {@link LogApiDelegate} hands the calls to the app's logger.
 */
public interface LogApi {
    void verbose(String format);

    void verbose(Object target, String format);

    void verbose(Object target, String format, Object... args);

    void verbose(Object target, String format, Throwable throwable);

    void verbose(Object target, Throwable throwable);

    void debug(String format);

    void debug(Object target, String format);

    void debug(Object target, String format, Object... args);

    void debug(Object target, String format, Throwable throwable);

    void debug(Object target, Throwable throwable);

    void info(String format);

    void info(Object target, String format);

    void info(Object target, String format, Object... args);

    void info(Object target, String format, Throwable throwable);

    void info(Object target, Throwable throwable);

    void warn(String format);

    void warn(Object target, String format);

    void warn(Object target, String format, Object... args);

    void warn(Object target, String format, Throwable throwable);

    void warn(Object target, Throwable throwable);

    void error(String format);

    void error(Object target, String format);

    void error(Object target, String format, Object... args);

    void error(Object target, String format, Throwable throwable);

    void error(Object target, Throwable throwable);

    void wtf(String format);

    void wtf(Object target, String format);

    void wtf(Object target, String format, Object... args);

    void wtf(Object target, String format, Throwable throwable);

    void wtf(Object target, Throwable throwable);

    /**
     * This is the only call that takes a throwable with neither a target nor a message.
     */
    void verbose(Throwable ex);

    void flush();

    /**
     * Callers can check this before building a message for a given level.
     */
    boolean isLoggable(int level);
}
