/*
 * Classifies the current connection from the active NetworkInfo. Every public query goes through
 * activeNetwork, which turns a null context, a missing service or a SecurityException into null,
 * and null or not-connected info then means no network or NETWORK_NONE. getNetworkType maps wifi
 * directly and mobile by its telephony subtype.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's connection: whether there is one, and its kind. The kinds are the codes the
 * requests report: NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G; NETWORK_MOBILE for a mobile
 * network of another generation, NETWORK_NONE without a connection.
 */
public class NetworkManager {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_2G = 5;
    public static final int NETWORK_3G = 6;
    public static final int NETWORK_4G = 7;

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network counts: with both wifi and mobile up, this is true only when the
        // system chose wifi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * NETWORK_WIFI, the mobile generation (NETWORK_2G/3G/4G or NETWORK_MOBILE), or NETWORK_NONE.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return mobileClass(info.getSubtype());
        }
        // Connected types that are neither wifi nor mobile, such as ethernet, fall back to
        // NETWORK_MOBILE.
        return NETWORK_MOBILE;
    }

    public static int getNetworkClass(Context context) {
        return getNetworkType(context);
    }

    private static int mobileClass(int subtype) {
        // EDGE gives NETWORK_2G, HSPAP gives NETWORK_3G and LTE gives NETWORK_4G; any subtype not
        // listed, including NETWORK_TYPE_NR and NETWORK_TYPE_UNKNOWN, gives NETWORK_MOBILE.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }
}
