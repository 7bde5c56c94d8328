package com.dallevex.nimo;

/**
 * Logger that the app hands to AppProvider; LogUtil writes through it, and through its own
 * logcat logger when none is set.
 */
public interface ILog {

    void infoFormatted(String tag, String message, Object... args);

    void errorFormatted(String tag, String message, Object... args);

    void debugFormatted(String tag, String message, Object... args);

    void debugFormattedSecondary(String tag, String message, Object... args);

    void verboseFormatted(String tag, String message, Object... args);

    void debug(String tag, String message);

    void verbose(String tag, String message);

    void warning(String tag, String message);

    void error(String tag, String message);

    void info(String tag, String message);
}
