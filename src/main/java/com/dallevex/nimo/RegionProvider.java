/*
 * Keeps the app's region settings in static fields shared by the whole process. These are the
 * location country, the content region, an app id, a region level, a locale id, a locate-way code
 * and a consent flag. Most getters and setters lock on the class, and the many alias getters all
 * pass through a few base accessors. Setters for a single field ignore empty input, while
 * setRegion(3 args) and setLocaleId fall back to defaults. The language pair is cached in memory
 * and saved to SharedPreferences as "language_region", and it is read back from there while the
 * cached pair is incomplete.
 */
package com.dallevex.nimo;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

import kotlin.Pair;

/**
 * 国家地区地域提供工具类
 *
 * Two places are kept apart: the country the device is in (location, from the SIM, the last IP
 * or the server) and the content region with its language that the lists show. The region start
 * task sets both; until then the defaults below answer.
 */
public class RegionProvider {
    /**
     * Startup defaults; they answer every getter until one of the setters below replaces them.
     */
    private static String regionCode = "ID";
    private static String countryCode = "ID";
    private static String appId = "1057";
    private static int regionLevel = 0;
    /**
     * An empty pair counts as unset, so getLanguage falls back to the saved preference.
     */
    private static Pair<String, String> languageLocale = new Pair("", "");

    /**
     * Example: setRegion("", "TH", null) leaves countryCode "TH", regionCode "TH" and appId
     * "1000". If both region and country are empty, regionCode takes that empty country value
     * while countryCode keeps its old one.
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

        // Unlike setAppId, an empty id here resets appId to "1000" instead of keeping the previous
        // value.
        if (TextUtils.isEmpty(applicationId)) {
            appId = "1000";
        } else {
            appId = applicationId;
        }
    }

    /**
     * This and the next two single-field setters keep the previous value on null or empty input.
     */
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

    /**
     * Any int is stored, with no range check.
     */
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
        // This method does not lock, unlike the setters above; the pair is replaced before it is
        // saved.
        languageLocale = new Pair(language, region);

        // The value is written as first + "_" + second, e.g. ("en", "US") becomes "en_US"; the
        // same string serves as preference file and key.
        SharedPreferenceManager.putString("language_file_preference", "language_file_preference", languageLocale.getFirst() + "_" + languageLocale.getSecond());
    }

    public static Pair<String, String> getLanguage(Context context) {
        // The cached pair is only used when both parts are non-empty.
        if (!TextUtils.isEmpty(languageLocale.getFirst()) && !TextUtils.isEmpty(languageLocale.getSecond())) {
            return languageLocale;
        }

        String languageStr = SharedPreferenceManager.getString(context, "language_file_preference", "language_file_preference", "");
        // A saved value needs exactly one underscore: "en_US" splits into two parts, while a value
        // with none or with two underscores gives a part count other than two and yields null.
        String[] arrays = languageStr.split("_");
        if (arrays == null || arrays.length != 2) {
            return null;
        }

        // The value read from preferences is not stored back into languageLocale, so later calls
        // read preferences again until setLanguage runs.
        return new Pair(arrays[0], arrays[1]);
    }

    private static final String DEFAULT_LOCALE_ID = "1000";

    private static String localeId = DEFAULT_LOCALE_ID;
    /**
     * How the location country was found (LocateWay: 1 SIM, 2 IP, ...); 0 until known.
     */
    private static int locateWay = 0;
    /**
     * Whether the location falls under the consent rules (GDPR).
     */
    private static boolean enabled = false;

    // Location country

    public static synchronized void setCountry(String country) {
        // Goes through setCountryCode, so empty input is ignored.
        setCountryCode(country);
    }

    public static synchronized String getCountry() {
        return countryCode;
    }

    public static String getLocationRegion() {
        // This and the aliases down to getRegionName all return countryCode.
        return getCountry();
    }

    public static String getCurrentCountryCode() {
        return getCountry();
    }

    public static String getRegionCountryCode() {
        return getCountry();
    }

    public static String getNation() {
        return getCountry();
    }

    public static String getRegionName() {
        return getCountry();
    }

    // Content region

    public static synchronized void setRegion(String region) {
        // Goes through setRegionCode, so empty input is ignored.
        setRegionCode(region);
    }

    public static synchronized String getRegion() {
        return regionCode;
    }

    public static String getCurrentRegion() {
        return getRegion();
    }

    /**
     * The numeric id of the app's region service ("1000" when none was given).
     */
    public static String getArea() {
        // getArea, getRegionId, getCountryId and getNodeId all return appId as set by setRegion or
        // setAppId.
        return getAppId();
    }

    public static String getRegionId() {
        return getAppId();
    }

    public static String getCountryId() {
        return getAppId();
    }

    public static String getNodeId() {
        return getAppId();
    }

    // Content language

    public static synchronized void setLocaleId(String id) {
        // Unlike setCountryCode and setRegionCode, null or empty restores the default instead of
        // keeping the old value.
        localeId = TextUtils.isEmpty(id) ? DEFAULT_LOCALE_ID : id;
    }

    public static synchronized String getLocaleId() {
        return localeId;
    }

    /**
     * The content language as a number; the default 1000 when it is not one.
     */
    public static int getLocaleLcid() {
        try {
            // Example: "1033" gives 1033, while a non-numeric id such as "abc" throws and falls to
            // the default.
            return Integer.parseInt(getLocaleId());
        } catch (NumberFormatException e) {
            return Integer.parseInt(DEFAULT_LOCALE_ID);
        }
    }

    public static void setLanguageId(String id) {
        setLocaleId(id);
    }

    public static String getLanguageId() {
        // The getters from here to getCountryLanguage all return localeId. The no-argument
        // getLanguage returns this id string and is separate from getLanguage(Context), which
        // returns the pair.
        return getLocaleId();
    }

    public static String getLangId() {
        return getLocaleId();
    }

    public static String getContentLanguage() {
        return getLocaleId();
    }

    public static String getClientLanguage() {
        return getLocaleId();
    }

    public static String getLanguageCode() {
        return getLocaleId();
    }

    public static String getLanguage() {
        return getLocaleId();
    }

    public static String getCountryLanguage() {
        return getLocaleId();
    }

    // How the location was found

    public static synchronized void setLcid(int way) {
        // setLcid, getLcid and getLocateWay all use the locateWay field.
        locateWay = way;
    }

    public static synchronized int getLcid() {
        return locateWay;
    }

    public static int getLocateWay() {
        return getLcid();
    }

    // Consent rules

    public static synchronized void setEnabled(boolean isEnabled) {
        // The only writer of enabled, which stays false until called.
        enabled = isEnabled;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }
}
