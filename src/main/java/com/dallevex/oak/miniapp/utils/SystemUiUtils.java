package com.dallevex.oak.miniapp.utils;

import android.content.res.Resources;

/**
 * System bar sizes of the device.
 */
public final class SystemUiUtils {

    private SystemUiUtils() {
    }

    /**
     * Height of the status bar in px, 0 when the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
