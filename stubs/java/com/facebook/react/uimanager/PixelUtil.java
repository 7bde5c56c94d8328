// Stand-in for React Native's com.facebook.react.uimanager.PixelUtil: dp to px with the display
// density.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public final class PixelUtil {

    private PixelUtil() {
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
