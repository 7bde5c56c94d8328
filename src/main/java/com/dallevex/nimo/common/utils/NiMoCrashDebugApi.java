package com.dallevex.nimo.common.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoCrashDebugApi implements DebugApi {

    @Override
    public void log(String message, Object... args) {
        LogUtil.errorFormatted("NiMoCrashDebugApi", message, args);
    }

    @Override
    public void logException(Throwable e, String message, Object... args) {
        LogUtil.errorFormatted("NiMoCrashDebugApi", message, args);
        if (e != null) {
            LogUtil.e("NiMoCrashDebugApi", e);
        }
    }

    /**
     * Logs only when the expression is false, so the message describes a failed condition.
     */
    @Override
    public void logIf(boolean expression, String message, Object... args) {
        if (expression)
            return;

        LogUtil.errorFormatted("NiMoCrashDebugApi", message, args);
    }

    /**
     * Any exception from Crashlytics is printed and swallowed, so callers never see it.
     */
    public static void setCrashKey(String key,String value){
        try {
            FirebaseCrashlytics.getInstance().setCustomKey(key,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a handled error (a resource that failed to load, a bad state) in the error log under
     * the given tag; the app goes on.
     */
    public static void reportError(String tag, String message) {
        LogUtil.error(tag, message);
    }
}
