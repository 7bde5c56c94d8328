package com.dallevex.adbusiness.util;

import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.util.Map;

/**
 * Stat codes of the ad toolbox, handed to the app's IHyAdMonitorDelegate when one is set.
 */
public final class AdStatsUtil {

    private AdStatsUtil() {
    }

    public static void report(int code) {
        reportWithMessage(code, null, null);
    }

    public static void reportWithMessage(int code, String message, Map<String, String> extras) {
        AdLogUtil.debug("AdStatsUtil", "report " + code + " " + message);
        IHyAdMonitorDelegate delegate = HyAdManagerInner.getMonitorDelegate();
        if (delegate != null) {
            delegate.onReport(code, message, extras);
        }
    }
}
