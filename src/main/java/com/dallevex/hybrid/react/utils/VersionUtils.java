/*
 * Turns the text into exactly three numbers; extra parts are ignored and missing ones stay 0.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

/**
 * Versions written "major.minor.patch": parsed to numbers, missing or non-numeric parts are 0.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static int[] parseVersion(String version) {
        int[] result = new int[3];
        if (TextUtils.isEmpty(version)) {
            return result;
        }
        String[] parts = version.trim().split("\\.");
        for (int i = 0; i < result.length && i < parts.length; i++) {
            try {
                // The regex cuts each part at its first non-digit, so "1.2.3-beta" gives [1, 2,
                // 3]; a part like "x" or an overflowing number fails to parse and becomes 0.
                result[i] = Integer.parseInt(parts[i].replaceAll("[^0-9].*$", ""));
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }
}
