package com.dallevex.nimo.common_utils;

import android.content.Context;
import android.text.TextUtils;

import kotlin.Pair;

/**
 * 国家地区地域提供工具类
 *
 */
public class RegionProvider {
    /**
     * Defaults returned until setRegion or one of the single setters runs.
     */
    private static String regionCode = "ID";
    private static String countryCode = "ID";
    private static String appId = "1057";
    private static int regionLevel = 0;
    private static Pair<String, String> languageLocale = new Pair("", "");

    /**
     * An empty country keeps the previous countryCode. An empty region copies country as given,
     * even when that is empty too. An empty applicationId resets appId to "1000" rather than
     * keeping the old value.
     */
    public static synchronized void setRegion(String region, String country, String applicationId) {
        if (!TextUtils.isEmpty(country)) {
            countryCode = country;
        }

        if (!TextUtils.isEmpty(region)) {
            regionCode = region;
        } else {
            regionCode = country;
        }

        if (TextUtils.isEmpty(applicationId)) {
            appId = "1000";
        } else {
            appId = applicationId;
        }
    }

    public static synchronized void setCountryCode(String country) {
        if (!TextUtils.isEmpty(country)) {
            countryCode = country;
        }
    }

    public static synchronized void setRegionCode(String region) {
        if (!TextUtils.isEmpty(region)) {
            regionCode = region;
        }
    }

    public static synchronized void setAppId(String applicationId) {
        if (!TextUtils.isEmpty(applicationId)) {
            appId = applicationId;
        }
    }

    public static synchronized String getRegionCode() {
        return regionCode;
    }

    public static synchronized String getCountryCode() {
        return countryCode;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized void setRegionLevel(int level) {
        regionLevel = level;
    }

    public static synchronized int getRegionLevel() {
        return regionLevel;
    }

    /**
     * 缓存语言和地区，并以 "language_region" 的形式保存到 SharedPreferences
     */
    public static void setLanguage(Context context, String language, String region) {
        // Persisted as language_region; e.g. "en" and "US" are stored as "en_US".
        languageLocale = new Pair(language, region);

        SharedPreferenceManager.putString2(context, "language_file_preference", "language_file_preference", languageLocale.getFirst() + "_" + languageLocale.getSecond());
    }

    /**
     * The in-memory pair wins only when both parts are non-empty. Otherwise the stored string is
     * parsed, and the parsed pair is not cached. The empty default, or a part containing "_", does
     * not split into exactly two and gives null.
     */
    public static Pair<String, String> getLanguage(Context context) {
        if (!TextUtils.isEmpty(languageLocale.getFirst()) && !TextUtils.isEmpty(languageLocale.getSecond())) {
            return languageLocale;
        }

        String languageStr = SharedPreferenceManager.getString3(context, "language_file_preference", "language_file_preference", "");
        String[] arrays = languageStr.split("_");
        if (arrays == null || arrays.length != 2) {
            return null;
        }

        Pair<String, String> pair = new Pair(arrays[0], arrays[1]);
        return pair;
    }
}
