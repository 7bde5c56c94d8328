/*
 * Reports the active network as a short type name, a "type|subtype|extra" detail string and a 1/0
 * connected flag, all read from the NetworkInfo that activeNetwork returns. getNetworkType finds
 * its own context through AndroidUtils.getContext, while the other two methods use the context
 * they are given. A missing context, a failed lookup and having no active network all reach
 * callers as a null NetworkInfo, and each method turns that into its own empty answer.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dallevex.security.utils.AndroidUtils;

/**
 * The device's network: its type ("wifi", "2g", "3g", "4g", "5g", "mobile", "none"), its details
 * and whether it is connected.
 */
public class Network {

    /**
     * The checks run in order: not connected, then Wi-Fi, then any non-mobile type. Only a mobile
     * network reaches the subtype switch.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork(AndroidUtils.getContext());
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Any other non-mobile type gives its type name in lower case, or "unknown" when the
            // name is null.
            return info.getTypeName() != null ? info.getTypeName().toLowerCase() : "unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Subtypes not listed above, including NETWORK_TYPE_UNKNOWN, fall back to "mobile".
            default:
                return "mobile";
        }
    }

    /**
     * "type|subtype|extra info" of the active network; "" when there is none.
     */
    public static String getNetworkDetail(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        // A null extra info becomes an empty last field, so the string always has two "|"
        // separators.
        return info.getTypeName() + "|" + info.getSubtypeName() + "|" + (info.getExtraInfo() != null ? info.getExtraInfo() : "");
    }

    /**
     * 1 when connected, 0 when not.
     */
    public static long getNetworkStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? 1 : 0;
    }

    /**
     * Returns null for a null context, a missing ConnectivityManager or any exception, so each
     * caller needs only one null check.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
