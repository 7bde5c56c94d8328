/*
 * Stores and reads region and language choices in SharedPreferences: the SIM country, a per-user
 * flag that a country was bound, a cached IP country that expires after 30 days, and the area and
 * language codes the user picked. The IP cache time is kept in seconds on both the write and the
 * read side. The language file is one area_lan string that getLanguageFile splits back into a
 * pair.
 */
package com.dallevex.nimo.homepage.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import kotlin.Pair;

public class RegionUtils {
    /**
     * 30 days in seconds, 2,592,000, compared with second-based timestamps, not milliseconds.
     */
    private static final long cacheValiditySeconds    = 30 * 24 * 60 * 60L;

    /**
     * Returns null when the telephony service or its SIM country ISO is absent; otherwise the code
     * in upper case.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        TelephonyManager root = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (root != null && root.getSimCountryIso() != null) {
            countryCode = root.getSimCountryIso().toUpperCase();
        }
        return countryCode;
    }

    public static boolean isCountryBoundBefore(){
        // The key includes the current user id, so each account has its own flag.
        return SharedPreferenceManager.getBoolean("user_country_preference", "country_bind_before_" + UserMgr.getInstance().getUdbUserId(), false);
    }

    public static void markCountryBound(){
        SharedPreferenceManager.putBoolean("user_country_preference", "country_bind_before_" + UserMgr.getInstance().getUdbUserId(), true);
    }

    public static String getCachedIpCountry(){
        String cachedCountry = SharedPreferenceManager.getString("user_country_preference", "cache_ip_country", "");
        long cachedTime = SharedPreferenceManager.getLong("user_country_preference", "cache_ip_time", 0);
        // An empty cache or an age of 30 days or more gives null; a country cached 31 days ago is
        // 2,678,400 s old, so null.
        if(CommonUtil.isNullOrEmpty(cachedCountry) || (System.currentTimeMillis() /1000 - cachedTime) >= cacheValiditySeconds){
            return null;
        }
        return cachedCountry;
    }

    public static void cacheIpCountry(String country){
        SharedPreferenceManager.putString("user_country_preference", "cache_ip_country", country);
        // Country and time are written together, so the age check always measures from the latest
        // country.
        SharedPreferenceManager.putLong("user_country_preference", "cache_ip_time", System.currentTimeMillis() /1000);
    }

    /**
     * 用户选择的内容
     */
    public static String getAreaSelectedCode(){
        // Returns null when nothing was saved.
        return SharedPreferenceManager.getString("language_file_preference",
                "area_selected_code", (String) null);
    }
    public static void setAreaSelectedCode(String code){
        SharedPreferenceManager.putString("language_file_preference",
                "area_selected_code", code);
    }

    public static String getAreaSelectedLanCode(){
        return SharedPreferenceManager.getString("language_file_preference",
                "area_selected_lan_code", (String) null);
    }
    public static void setAreaSelectedLanCode(String code){
        SharedPreferenceManager.putString("language_file_preference",
                "area_selected_lan_code", code);
    }

    public static void saveLanguageFile(String areaCode, String lanCode) {
        // Joined with an underscore so getLanguageFile can split it back.
        SharedPreferenceManager.putString("language_file_preference", "language_file_preference", areaCode+"_"+lanCode);
    }
    public static Pair<String, String> getLanguageFile() {
        String[] values = SharedPreferenceManager.getString("language_file_preference",
                "language_file_preference", "").split("_");
        // Anything other than exactly two parts gives null: an empty value splits to one part, and
        // a code containing an underscore gives more than two. ID_id gives the pair (ID, id).
        if(values ==null || values.length != 2) return null;
        String areaCode = values[0];
        String lanCode  = values[1];
        return new Pair<>(areaCode, lanCode);
    }
}
