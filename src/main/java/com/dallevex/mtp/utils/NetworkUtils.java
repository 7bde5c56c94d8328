/*
 * Reports the device's network state from the context held by MTPApi.CONTEXT: whether the active
 * network is connected, a coarse name for it, and the SSID of the connected wifi. Each method
 * reads the system services afresh on every call and returns false, "none" or "" when the context
 * or service is missing, so callers never see null.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The state of the device's network.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is connected; false without a context or a network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the active network counts; a connected network that is not the default one is not
        // reported.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The active network by name: "wifi" (also ethernet), "2G", "3G", "4G" (LTE and newer),
     * "unknown" for another connection, "none" without a context or a connected network.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkName() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Ethernet is reported as "wifi", so "wifi" means any connection that is not mobile.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile subtypes map to generations; for example NETWORK_TYPE_HSPA falls to the
                // default and gives "3G".
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "unknown";
                    // Any subtype not listed above, including ones added to the platform later,
                    // counts as 3G.
                    default:
                        return "3G";
                }
            default:
                return "unknown";
        }
    }

    /** The SSID of the connected wifi without its quotes; "" when it is not known. */
    @SuppressWarnings("deprecation")
    public static String getWifiSsid() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null) {
            return "";
        }
        // The wifi service is taken from the application context, which outlives any activity
        // context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The platform returns UNKNOWN_SSID when the name is not available to the app; that
        // becomes "".
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Every quote character is removed, including one inside the name itself.
        return ssid.replace("\"", "");
    }
}
