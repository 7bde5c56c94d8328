package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * Converts between density-independent pixels and pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** Pixels for the dp value on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
