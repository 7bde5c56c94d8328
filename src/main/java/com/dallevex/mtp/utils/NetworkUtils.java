package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
