/*
 * Reads the display metrics of the given context's resources to report the pixel size, the density
 * and an estimated diagonal. The context must not be null.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen: size in pixels, density and its physical size.
 */
public class Screen {

    /**
     * "width*height*densityDpi".
     */
    public static String getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
    }

    public static String getDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    /**
     * The diagonal in inches, two decimals.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Dividing pixels by dots per inch on each axis gives inches. For example, 1080/400 = 2.7
        // and 1920/400 = 4.8, so the diagonal is sqrt(7.29 + 23.04), about 5.51.
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(java.util.Locale.US, "%.2f", Math.sqrt(x * x + y * y));
    }

    public static long getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static long getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
