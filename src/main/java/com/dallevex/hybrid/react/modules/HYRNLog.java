package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.ReactLog;

/**
 * Writes a page's log lines into the app's log, under the page's tag.
 */
public class HYRNLog extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNLog";

    public HYRNLog(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void debug(String tag, String message) {
        ReactLog.logDebug(tag, "%s", message);
    }

    @ReactMethod
    public void info(String tag, String message) {
        ReactLog.logInfo(tag, "%s", message);
    }

    @ReactMethod
    public void error(String tag, String message) {
        ReactLog.logError(tag, "%s", message);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
