/*
 * Sends two tracking events through DataTrackerManager: the app's package name under
 * "app_cheat_packagename", and the device's CPU ABI and model under "cpu_abi".
 */
package com.dallevex.nimo.tracker;

import android.content.Context;
import android.os.Build;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class AppStartReporter {

    /**
     * Only gates the extra log line in report(); the events are sent whether it is set or not.
     */
    private static boolean debug = false;

    private static void report(String eventId, Map<String, String> map) {
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, map);
        if (debug) {
            LogUtil.debug("dq-push", "eventId=" + eventId + ",map=" + map);
        }
    }

    public static void reportPackageName(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("from", context.getPackageName());
        report("app_cheat_packagename", map);
    }

    public static void reportDeviceInfo() {
        Map<String, String> map = new HashMap<>();
        // Build.CPU_ABI holds only the primary ABI, so any other ABIs the device supports are not
        // reported.
        map.put("cpu", Build.CPU_ABI);
        map.put("model", Build.MODEL);
        report("cpu_abi", map);
    }
}
