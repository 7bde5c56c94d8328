/*
 * Looks up the Wi-Fi MAC address, and returns a fixed string for each of two type values.
 */
package com.dallevex.nimo.network.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dallevex.nimo.utils.NetworkManager;

public class NetworkUtil {

    /**
     * Returns an empty string when Wi-Fi is not connected, the Wi-Fi service is unavailable or
     * there is no connection info; otherwise returns whatever the platform reports.
     */
    public static String getMacAddress(Context context) {
        String mEthernetMac = "";
        if (NetworkManager.isWifiConnected(context.getApplicationContext())) {
            WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr == null) {
                return "";
            }
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            mEthernetMac = wifiInfo == null ? "" : wifiInfo.getMacAddress();
        }
        return mEthernetMac;
    }

    /**
     * Only types 1 and 2 map to a constant; any other type returns null, so callers must handle
     * null.
     */
    public static String getEncodedByType(int type) {
        if (type == 1) {
            return "c2NyZWVuIG1hcIPC";
        } else if (type == 2) {
            return "cuFxxDSU9MCv8qdH";
        }
        return null;
    }
}
