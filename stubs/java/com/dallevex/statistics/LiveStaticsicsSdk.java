// Stand-in for the analytics SDK (com.dallevex.statistics), outside code that no registry serves.
// It takes the app's settings and events and sends nothing (the analytics servers can't be had);
// in debug mode each event is logged. The device's mid is a random id kept for the installation.
package com.dallevex.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.UUID;

public final class LiveStaticsicsSdk {

    private static final String TAG = "LiveStatistics";
    private static final String PREFS = "live_statistics";
    private static final String KEY_MID = "mid";

    private static volatile boolean debugMode;

    private LiveStaticsicsSdk() {
    }

    public static synchronized String getMid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mid = sp.getString(KEY_MID, null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_MID, mid).apply();
        }
        return mid;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
    }

    public static void setCommonFieldProvider(LiveCommonFieldProvider provider) {
    }

    public static void setCountry(String country) {
    }

    public static void setUserId(String uid) {
    }

    public static void setExperiment(String experiment) {
    }

    public static void start() {
    }

    public static void lockCommonFields() {
    }

    public static void unlockCommonFields() {
    }

    public static void reportEvent(String eventId, String label, String desc, String cref, String ref, String crefId,
                                   String refId, String prop, StatisticsContent content) {
        if (debugMode) {
            Log.d(TAG, "event " + eventId + " " + (content != null ? content : ""));
        }
    }

    public static void reportValueEvent(String eventId, String label, long value, StatisticsContent content) {
        if (debugMode) {
            Log.d(TAG, "value event " + eventId + "=" + value + " " + (content != null ? content : ""));
        }
    }
}
