// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the network type the engine reports with its metrics, worked out from the platform.
package com.dallevex.sdk.live;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MonitorReport {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** "wifi", "mobile", "none" or "unknown". */
    public static String getNetWorkType() {
        Context context = sContext;
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return "unknown";
    }
}
