/*
 * Forwards React log lines to LogUtil, mapping each android.util.Log priority to the matching
 * level and passing tag and message through unchanged.
 */
package com.dallevex.nimo.react;

import android.util.Log;

import com.dallevex.hybrid.react.oak.ILogHandler;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Writes the React layer's log lines into the app's log, at their level.
 */
class ReactLogHandler implements ILogHandler {

    @Override
    public void log(int priority, String tag, String message) {
        switch (priority) {
            case Log.VERBOSE:
                LogUtil.verbose(tag, message);
                break;
            case Log.DEBUG:
                LogUtil.debug(tag, message);
                break;
            case Log.WARN:
                LogUtil.warning(tag, message);
                break;
            case Log.ERROR:
            // ASSERT has no case body of its own and falls through to the error log.
            case Log.ASSERT:
                LogUtil.error(tag, message);
                break;
            // INFO and any unknown priority end up at info level, so no line is dropped.
            default:
                LogUtil.info(tag, message);
                break;
        }
    }
}
