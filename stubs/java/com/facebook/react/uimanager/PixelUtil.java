// Stand-in for React Native's com.facebook.react.uimanager.PixelUtil: dp to px with the display
// density.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public final class PixelUtil {

    private PixelUtil() {
    }

    /** toPixelFromDIP under the short name that the app's React build calls. */
    public static float a(float value) {
        return toPixelFromDIP(value);
    }

    public static float toPixelFromDIP(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixelFromDIP(double value) {
        return toPixelFromDIP((float) value);
    }

    public static float toDIPFromPixel(float value) {
        return value / Resources.getSystem().getDisplayMetrics().density;
    }
}
