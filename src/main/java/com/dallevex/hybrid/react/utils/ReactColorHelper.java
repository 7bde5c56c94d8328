package com.dallevex.hybrid.react.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colors that pages pass as text ("#RRGGBB", "#AARRGGBB" or a color name).
 */
public final class ReactColorHelper {

    private ReactColorHelper() {
    }

    public static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * The color's alpha as a view alpha, from 0 to 1.
     */
    public static float getAlpha(int color) {
        return Color.alpha(color) / 255f;
    }
}
