/*
 * Stores the night-mode flag in private SharedPreferences under a fixed file name and key.
 */
package com.dallevex.libnightshift.util;

import android.content.Context;

/**
 * 夜间模式状态的保存，与 NightShiftManager.init 读取的是同一个文件和 key
 */
public final class NightShiftUtils {

    private static final String SP_NAME = "them_day_night";
    private static final String SP_KEY = "them_day_night";

    private NightShiftUtils() {
    }

    public static void saveNightMode(Context context, boolean nightMode) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller does not wait on the disk write.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(SP_KEY, nightMode)
                .apply();
    }
}
