/*
 * Maps the device locale to numeric LCID strings, stores the app language and a snapshot of the
 * system locale under keys of the "language_file_preference" file, and builds Locale,
 * Configuration and Context objects for a chosen LCID. setAppLanguage is the only method here that
 * writes the app-language key, and getSavedLanguageLcid, getSavedLanguageId, getLanguage and the
 * other getters read it back. saveSystemLocaleInfo writes the language and country that
 * getSavedSystemLanguage and getSavedSystemCountry return, and getSystemCountry falls back to that
 * stored country. resolveLocale turns an LCID into a Locale, and both setAppLanguage and
 * buildLocalizedContext go through it.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dallevex.nimo.provider.AppProvider;

import java.util.Locale;

public class LanguageUtil {
    /**
     * Each LCID is kept as a decimal string because the preference store and the comparisons in
     * this class all work on strings.
     */
    public static final String LCID_ARABIC = "1025";
    public static final String LCID_CHINESE_TRADITIONAL = "1028";
    public static final String LCID_GERMAN = "1031";
    public static final String LCID_ENGLISH = "1033";
    public static final String LCID_SPANISH = "1034";
    public static final String LCID_FRENCH = "1036";
    public static final String LCID_ITALIAN = "1040";
    public static final String LCID_JAPANESE = "1041";
    public static final String LCID_KOREAN = "1042";
    public static final String LCID_PORTUGUESE = "1046";
    public static final String LCID_RUSSIAN = "1049";
    public static final String LCID_THAI = "1054";
    public static final String LCID_TURKISH = "1055";
    public static final String LCID_INDONESIAN = "1057";
    public static final String LCID_VIETNAMESE = "1066";
    public static final String LCID_HINDI = "1081";
    public static final String LCID_MALAY = "1086";
    public static final String LCID_FILIPINO = "1124";

    /**
     * Holds the same eighteen codes as the constants above, written as literals, so a new language
     * has to be added in both places.
     */
    public static final String[] SUPPORTED_LCIDS = new String[]{
            "1025", "1028", "1031", "1033", "1034", "1036", "1040", "1041", "1042",
            "1046", "1049", "1054", "1055", "1057", "1066", "1081", "1086", "1124"
    };

    /**
     * Matches only the language part of the first device locale, never the country, so zh-CN and
     * zh-TW both give 1028 and en-GB gives 1033. Indonesian is checked as both "in" and "id"
     * because Java's Locale may report the older "in" code. Any language without a branch here,
     * for example "ru", returns 1033.
     */
    public static String getSystemLcid() {
        Configuration config = AppProvider.getContext().getResources().getConfiguration();
        Locale currentLocale;
        // From API 24 the configuration holds a locale list and its first entry is the preferred
        // one; older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = config.getLocales().get(0);
        } else {
            currentLocale = config.locale;
        }

        String language = currentLocale.getLanguage();
        // An empty language code gives English, 1033.
        if (currentLocale == null || TextUtils.isEmpty(language)) {
            return "1033";
        }

        if (language.startsWith("zh")) {
            return "1028";
        }
        if (language.startsWith("en")) {
            return "1033";
        }
        if (language.equals("in") || language.equals("id")) {
            return "1057";
        }
        if (language.equals("vi")) {
            return "1066";
        }
        if (language.equals("fr")) {
            return "1036";
        }
        if (language.equals("ms")) {
            return "1086";
        }
        if (language.equals("fil") || language.equals("tl")) {
            return "1124";
        }
        if (language.equals("th")) {
            return "1054";
        }
        if (language.equals("pt")) {
            return "1046";
        }
        if (language.equals("es")) {
            return "1034";
        }
        if (language.equals("hi")) {
            return "1081";
        }
        if (language.equals("tr")) {
            return "1055";
        }
        if (language.equals("ar")) {
            return "1025";
        }
        if (language.equals("ja")) {
            return "1041";
        }
        return "1033";
    }

    /**
     * Returns the device locale's country code. If that code is empty, it returns the stored
     * snapshot from getSavedSystemCountry, which is "ID" until saveSystemLocaleInfo has stored
     * one. Any exception gives "US".
     */
    public static String getSystemCountry() {
        try {
            Configuration config = AppProvider.getContext().getResources().getConfiguration();
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = config.getLocales().get(0);
            } else {
                currentLocale = config.locale;
            }

            if (CommonUtil.isNullOrEmpty(currentLocale.getCountry())) {
                return getSavedSystemCountry();
            }
            return currentLocale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
            return "US";
        }
    }

    /**
     * Returns the raw language code of the first device locale, for example "in" or "zh", and "en"
     * if reading the configuration throws.
     */
    public static String getSystemLanguage() {
        try {
            Configuration config = AppProvider.getContext().getResources().getConfiguration();
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = config.getLocales().get(0);
            } else {
                currentLocale = config.locale;
            }
            return currentLocale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            return "en";
        }
    }

    /**
     * Returns an empty string until setAppLanguage has stored a language.
     */
    public static String getSavedLanguageLcid() {
        return SharedPreferenceManager.getString("language_file_preference", "language_key_app_language_lcid", "");
    }

    /**
     * Parses the stored LCID as an int, giving 1033 when none is stored. A stored value that is
     * not numeric makes parseInt throw NumberFormatException, and this method does not catch it.
     */
    public static int getSavedLanguageId() {
        String lcid = SharedPreferenceManager.getString("language_file_preference", "language_key_app_language_lcid", "");
        if (TextUtils.isEmpty(lcid)) {
            return 1033;
        }
        return Integer.parseInt(lcid);
    }

    /**
     * Reads the same key as getSavedLanguageLcid, but through the given context instead of the
     * app-wide one from AppProvider.
     */
    public static String getSavedLanguageLcidFrom(Context context) {
        return SharedPreferenceManager.getString(context, "language_file_preference", "language_key_app_language_lcid", "");
    }

    /**
     * On API 24 and later it returns a new context whose resources use the LCID's locale. On older
     * releases it returns the base context unchanged.
     */
    public static Context createLocalizedContext(Context baseContext, String lcid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return buildLocalizedContext(baseContext, lcid);
        }
        return baseContext;
    }

    private static Context buildLocalizedContext(Context baseContext, String lcid) {
        try {
            // Copies the configuration so that the base context's own Resources are not changed;
            // createConfigurationContext then builds a separate context from the copy.
            Configuration config = new Configuration(baseContext.getResources().getConfiguration());
            Locale targetLocale = resolveLocale(baseContext, lcid);
            config.setLocale(targetLocale);
            // Replaces the whole locale list with this one locale, so no other device locales
            // remain as resource fallbacks in the new context.
            config.setLocales(new LocaleList(targetLocale));
            return baseContext.createConfigurationContext(config);
        } catch (Exception e) {
            e.printStackTrace();
            return baseContext;
        }
    }

    /**
     * Changes the configuration of the context's Resources in place and then stores the LCID.
     * Because the store comes after updateConfiguration, an exception in any earlier step leaves
     * the saved language unchanged; the exception is caught and printed.
     */
    public static void setAppLanguage(Context context, String lcid) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            Locale targetLocale = resolveLocale(context, lcid);

            // setLocale exists only from API 17, so older releases assign the public locale field
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(targetLocale);
            } else {
                config.locale = targetLocale;
            }
            resources.updateConfiguration(config, metrics);
            SharedPreferenceManager.putString("language_file_preference", "language_key_app_language_lcid", lcid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps the current locale when it already matches the requested language.
    public static Locale resolveLocale(Context context, String lcid) {
        // For example, with LCID 1046 on a pt-PT device the pt-PT locale is returned as it is,
        // while on an en-US device it becomes pt-BR. An empty or unknown LCID returns the current
        // locale unchanged, and any exception returns Locale.ENGLISH.
        try {
            Configuration config = context.getResources().getConfiguration();
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = config.getLocales().get(0);
            } else {
                currentLocale = config.locale;
            }

            if (!CommonUtil.isNullOrEmpty(lcid)) {
                if (lcid.equals("1033")) {
                    if (!currentLocale.getLanguage().startsWith("en")) {
                        // Locale.ENGLISH carries no country, so the region part of the resources
                        // is left unset.
                        currentLocale = Locale.ENGLISH;
                    }
                } else if (lcid.equals("1057")) {
                    if (!currentLocale.getLanguage().equals("in") && !currentLocale.getLanguage().equals("id")) {
                        currentLocale = new Locale("in", "ID");
                    }
                } else if (lcid.equals("1036")) {
                    if (!currentLocale.getLanguage().equals("fr")) {
                        currentLocale = new Locale("fr", "FR");
                    }
                } else if (lcid.equals("1066")) {
                    if (!currentLocale.getLanguage().equals("vi")) {
                        currentLocale = new Locale("vi", "VN");
                    }
                } else if (lcid.equals("1124")) {
                    if (!currentLocale.getLanguage().equals("fil") && !currentLocale.getLanguage().equals("tl")) {
                        // API 21 and later use the "fil" code with the Philippines as country;
                        // older releases get a plain "tl" locale with no country.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            currentLocale = new Locale("fil", "PH");
                        } else {
                            currentLocale = new Locale("tl");
                        }
                    }
                } else if (lcid.equals("1086")) {
                    if (!currentLocale.getLanguage().equals("ms")) {
                        currentLocale = new Locale("ms", "MY");
                    }
                } else if (lcid.equals("1054")) {
                    if (!currentLocale.getLanguage().equals("th")) {
                        currentLocale = new Locale("th", "TH");
                    }
                } else if (lcid.equals("1028")) {
                    if (!currentLocale.getLanguage().startsWith("zh")) {
                        // Locale.CHINESE is language-only "zh", so the country-neutral Chinese
                        // resources are chosen rather than a regional set.
                        currentLocale = Locale.CHINESE;
                    }
                } else if (lcid.equals("1046")) {
                    if (!currentLocale.getLanguage().equals("pt")) {
                        currentLocale = new Locale("pt", "BR");
                    }
                } else if (lcid.equals("1034")) {
                    if (!currentLocale.getLanguage().equals("es")) {
                        currentLocale = new Locale("es", "MX");
                    }
                } else if (lcid.equals("1081")) {
                    if (!currentLocale.getLanguage().equals("hi")) {
                        currentLocale = new Locale("hi", "IN");
                    }
                } else if (lcid.equals("1055")) {
                    if (!currentLocale.getLanguage().equals("tr")) {
                        currentLocale = new Locale("tr", "TR");
                    }
                } else if (lcid.equals("1025")) {
                    if (!currentLocale.getLanguage().equals("ar")) {
                        currentLocale = new Locale("ar", "SA");
                    }
                } else if (lcid.equals("1041")) {
                    if (!currentLocale.getLanguage().equals("ja")) {
                        currentLocale = new Locale("ja", "JP");
                    }
                } else if (lcid.equals("1049")) {
                    if (!currentLocale.getLanguage().equals("ru")) {
                        currentLocale = new Locale("ru", "RU");
                    }
                } else if (lcid.equals("1042")) {
                    if (!currentLocale.getLanguage().equals("ko")) {
                        currentLocale = new Locale("ko", "KR");
                    }
                } else if (lcid.equals("1031")) {
                    if (!currentLocale.getLanguage().equals("de")) {
                        currentLocale = new Locale("de", "DE");
                    }
                } else if (lcid.equals("1040")) {
                    if (!currentLocale.getLanguage().equals("it")) {
                        currentLocale = new Locale("it", "IT");
                    }
                }
            }
            return currentLocale;
        } catch (Exception e) {
            e.printStackTrace();
            return Locale.ENGLISH;
        }
    }

    /**
     * Stores the first device locale's language and country as two separate strings, so they can
     * be read later through getSavedSystemLanguage and getSavedSystemCountry.
     */
    public static void saveSystemLocaleInfo() {
        try {
            Configuration config = AppProvider.getContext().getResources().getConfiguration();
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = config.getLocales().get(0);
            } else {
                currentLocale = config.locale;
            }
            SharedPreferenceManager.putString("language_file_preference", "language_key_system_language", currentLocale.getLanguage());
            SharedPreferenceManager.putString("language_file_preference", "language_key_system_country", currentLocale.getCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSavedSystemLanguage() {
        // Defaults to "en" until saveSystemLocaleInfo has run.
        return SharedPreferenceManager.getString("language_file_preference", "language_key_system_language", "en");
    }

    public static String getSavedSystemCountry() {
        // Defaults to "ID" until saveSystemLocaleInfo has run; getSystemCountry returns this value
        // when the live country code is empty.
        return SharedPreferenceManager.getString("language_file_preference", "language_key_system_country", "ID");
    }

    /**
     * The resource-language LCID, name and country code are three independent keys, each written
     * by its setter as given and read back with an empty-string default.
     */
    public static void setResourceLanguageLcid(String lcid) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_lcid", lcid);
    }

    public static String getResourceLanguageLcid() {
        return SharedPreferenceManager.getString("language_file_preference", "language_key_resource_language_lcid", "");
    }

    public static void setResourceLanguageName(String name) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_name", name);
    }

    public static String getResourceLanguageName() {
        return SharedPreferenceManager.getString("language_file_preference", "language_key_resource_language_name", "");
    }

    public static void setResourceLanguageCountryCode(String countryCode) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_country_code", countryCode);
    }

    public static String getResourceLanguageCountryCode() {
        return SharedPreferenceManager.getString("language_file_preference", "language_key_resource_language_country_code", "");
    }

    /**
     * Kept under its own key, apart from the current resource LCID, so both values can be stored
     * at the same time.
     */
    public static void setLastResourceLanguageLcid(String lcid) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_last_resource_language_lcid", lcid);
    }

    public static String getLastResourceLanguageLcid() {
        return SharedPreferenceManager.getString("language_file_preference", "language_key_last_resource_language_lcid", "");
    }

    /**
     * Returns the language's name in its own script, for use in a language picker, and an empty
     * string for an LCID with no branch, such as an empty one. A null LCID throws
     * NullPointerException from the first equals call.
     */
    public static String getLanguageDisplayName(String lcid) {
        if (lcid.equals("1028")) {
            return "繁體中文";
        }
        if (lcid.equals("1033")) {
            return "English";
        }
        if (lcid.equals("1057")) {
            return "Bahasa Indonesia";
        }
        if (lcid.equals("1124")) {
            return "Filipino";
        }
        if (lcid.equals("1054")) {
            return "ภาษาไทย";
        }
        if (lcid.equals("1086")) {
            return "Bahasa Malaysia";
        }
        if (lcid.equals("1066")) {
            return "Tiếng Việt";
        }
        if (lcid.equals("1046")) {
            return "Português";
        }
        if (lcid.equals("1034")) {
            return "Español";
        }
        if (lcid.equals("1081")) {
            return "हिन्दी";
        }
        if (lcid.equals("1055")) {
            return "Türkçe";
        }
        if (lcid.equals("1041")) {
            return "日本語";
        }
        if (lcid.equals("1049")) {
            return "Русский";
        }
        if (lcid.equals("1042")) {
            return "한국어";
        }
        if (lcid.equals("1036")) {
            return "Français";
        }
        if (lcid.equals("1031")) {
            return "Deutsch";
        }
        if (lcid.equals("1040")) {
            return "Italiano";
        }
        if (lcid.equals("1025")) {
            return "عربية";
        }
        return "";
    }

    /**
     * The app language's LCID, as {@link #getSavedLanguageLcid()}; getAppLanguage and
     * getLanguageCode are the other names callers use (getAppLanguageId is the numeric form).
     */
    public static String getLanguage() {
        return getSavedLanguageLcid();
    }

    /**
     * Returns the same stored string as getLanguage, which is empty while no language is saved.
     */
    public static String getAppLanguage() {
        return getSavedLanguageLcid();
    }

    /** The app language's id as {@link #getLanguageId()}: its callers parse it. */
    public static String getAppLanguageId() {
        return getLanguageId();
    }

    /**
     * The app language's LCID as a number's text, English (1033) while none is saved: its callers
     * parse it (request language ids).
     */
    public static String getLanguageId() {
        return String.valueOf(getSavedLanguageId());
    }

    /**
     * Returns the stored LCID string, not an ISO language code such as "en".
     */
    public static String getLanguageCode() {
        return getSavedLanguageLcid();
    }
}
