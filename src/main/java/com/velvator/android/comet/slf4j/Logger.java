package com.velvator.android.comet.slf4j;

/**
 * Writes one log line; level is one of android.util.Log's priorities, msg a format for args.
 */
public interface Logger {

    int log(int level, String tag, String msg, Object... args);

}
