package com.dallevex.adbusiness.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device query JSON that anchor order reports carry in their info parameter (URL-safe
 * Base64 of its UTF-8 bytes, as the report server reads it).
 */
public final class AdEncryptUtil {

    private AdEncryptUtil() {
    }

    public static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
