/*
 * Maps device locales to LCID strings and back, applies a chosen LCID to a Context's resources,
 * and keeps language state in the "language_file_preference" store. getSystemLcid turns the
 * device's first locale into one of the LCID constants, while resolveLocale goes the other way;
 * wrapWithLocale and applyLocale both use resolveLocale to build the Locale they install.
 * applyLocale is the only method here that writes the app LCID, which the getStoredAppLcid
 * variants read back. saveSystemLocale writes the device language and country that the getSaved
 * methods and getSystemCountry read, and the remaining save/get pairs keep resource-language
 * values under their own keys.
 */
package com.dallevex.nimo.common_utils;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dallevex.nimo.baseapi.manager.CommonManager;

import java.util.Locale;

public class LanguageUtil {
    /**
     * Each LCID is a decimal string compared with equals throughout, so a value such as "01033" or
     * " 1033" matches no constant.
     */
    public static final String ARABIC_LCID = "1025"; // Arabic
    public static final String CHINESE_TRADITIONAL_LCID = "1028"; // Chinese-Traditional
    public static final String GERMAN_LCID = "1031"; // German
    public static final String ENGLISH_LCID = "1033"; // English
    public static final String SPANISH_LCID = "1034"; // Spanish
    public static final String FRENCH_LCID = "1036"; // French
    public static final String ITALIAN_LCID = "1040"; // Italian
    public static final String JAPANESE_LCID = "1041"; // Japanese
    public static final String KOREAN_LCID = "1042"; // Korean
    public static final String PORTUGUESE_LCID = "1046"; // Portuguese-Brazil
    public static final String RUSSIAN_LCID = "1049"; // Russian
    public static final String THAI_LCID = "1054"; // Thai
    public static final String TURKISH_LCID = "1055"; // Turkish
    public static final String INDONESIAN_LCID = "1057"; // Indonesian
    public static final String VIETNAMESE_LCID = "1066"; // Vietnamese
    public static final String HINDI_LCID = "1081"; // Hindi
    public static final String MALAY_LCID = "1086"; // Malay
    public static final String FILIPINO_LCID = "1124"; // Filipino

    /**
     * getSystemLcid never returns the German, French, Italian, Korean or Russian entries listed
     * here. Only resolveLocale and getLanguageDisplayName handle those LCIDs.
     */
    public static final String[] SUPPORTED_LCIDS = new String[]{
            ARABIC_LCID, CHINESE_TRADITIONAL_LCID, GERMAN_LCID, ENGLISH_LCID, SPANISH_LCID,
            FRENCH_LCID, ITALIAN_LCID, JAPANESE_LCID, KOREAN_LCID, PORTUGUESE_LCID,
            RUSSIAN_LCID, THAI_LCID, TURKISH_LCID, INDONESIAN_LCID, VIETNAMESE_LCID,
            HINDI_LCID, MALAY_LCID, FILIPINO_LCID
    };

    /**
     * Detect the current LCID of the device
     */
    public static String getSystemLcid() {
        // Reads the device's current locale, not the app's stored choice, and maps its language
        // code to an LCID.
        Context context = CommonManager.getAppContext();
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the user's top
        // preference; earlier releases expose only the single deprecated locale field. Every
        // method here that reads the device locale repeats this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        String lang = locale.getLanguage();
        if (locale == null || TextUtils.isEmpty(lang)) {
            return ENGLISH_LCID;
        }
        // Only the language part is compared, so every Chinese locale, whatever its script or
        // region, maps to the Traditional LCID, and English from any region maps to 1033.
        if (lang.startsWith("zh")) {
            return CHINESE_TRADITIONAL_LCID;
        } else if (lang.startsWith("en")) {
            return ENGLISH_LCID;
        } else if (lang.equals("in") || lang.equals("id")) {
            return INDONESIAN_LCID;
        } else if (lang.equals("vi")) {
            return VIETNAMESE_LCID;
        } else if (lang.equals("ms")) {
            return MALAY_LCID;
        } else if (lang.equals("fil") || lang.equals("tl")) {
            return FILIPINO_LCID;
        } else if (lang.equals("th")) {
            return THAI_LCID;
        } else if (lang.equals("pt")) {
            return PORTUGUESE_LCID;
        } else if (lang.equals("es")) {
            return SPANISH_LCID;
        } else if (lang.equals("hi")) {
            return HINDI_LCID;
        } else if (lang.equals("tr")) {
            return TURKISH_LCID;
        } else if (lang.equals("ar")) {
            return ARABIC_LCID;
        } else if (lang.equals("ja")) {
            return JAPANESE_LCID;
        }
        // A language with no branch, such as "de" or "ko", lands here and reads as English.
        return ENGLISH_LCID;
    }

    /**
     * Get the system country code, falling back to the saved one when it is empty
     */
    public static String getSystemCountry() {
        // Stays "US" only when reading the configuration throws; an empty device country takes the
        // saved one instead.
        String country = "US"; // default country

        try {
            Context context = CommonManager.getAppContext();
            Configuration config = context.getResources().getConfiguration();

            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }

            // Only use saved country if current one is empty
            if (CommonUtil.isNullOrEmpty(locale.getCountry())) {
                country = getSavedSystemCountry();
            } else {
                country = locale.getCountry(); // Use current device country
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return country;
    }

    /**
     * Get the system language code from the current config
     */
    public static String getSystemLanguage() {
        // Unlike getSystemLcid this returns the raw code, e.g. "in" rather than "1057", and it
        // never falls back to the saved language.
        String language = "en"; // default language

        try {
            Context context = CommonManager.getAppContext();
            Configuration config = context.getResources().getConfiguration();

            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }

            language = locale.getLanguage(); // Use current device language
        } catch (Exception e) {
            e.printStackTrace();
        }
        return language;
    }

    /**
     * Returns "" when no LCID has been stored; applyLocale writes this key.
     */
    public static String getStoredAppLcid() {
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_app_language_lcid", "");
    }

    /**
     * Get the stored application language LCID as an integer
     * If not set, default to English (1033)
     *
     * @return The application language LCID as an integer
     */
    public static int getStoredAppLcidAsInt() {
        // Same key as getStoredAppLcid. The empty default becomes 1033, the English LCID. A stored
        // value that is not a decimal integer makes Integer.parseInt throw NumberFormatException,
        // which this method does not catch.
        String lcidStr = SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_app_language_lcid", "");
        if (TextUtils.isEmpty(lcidStr)) {
            return 1033; // Default to English if not set
        } else {
            return Integer.parseInt(lcidStr);
        }
    }

    /**
     * Same read as the no-argument overload, but it uses the caller's Context instead of the one
     * from CommonManager.
     */
    public static String getStoredAppLcid(Context context) {
        return SharedPreferenceManager.getString(context, "language_file_preference", "language_key_app_language_lcid", "");
    }

    /**
     * Wrap the context with the specified locale (API 24+ only, otherwise the context is returned as is)
     */
    public static Context wrapWithLocale(Context context, String languageLcid) {
        // Below API 24 the context comes back unchanged, so on those releases the locale has to be
        // set through applyLocale, which edits the resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigContext(context, languageLcid);
        } else {
            return context;
        }
    }

    /**
     * Create a new context with the specified configuration
     */
    private static Context createConfigContext(Context context, String languageLcid) {
        try {
            // Copies the configuration, so the passed context keeps its own settings and only the
            // new context returned below sees the chosen locale.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            Locale locale = resolveLocale(context, languageLcid);

            config.setLocale(locale);
            // Setting the list explicitly leaves the chosen locale as its only entry, so code
            // reading getLocales().get(0) finds it.
            config.setLocales(new LocaleList(locale));
            return context.createConfigurationContext(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, in which case the caller gets its original context
        // back.
        return context;
    }

    /**
     * Apply locale to the resources
     */
    public static void applyLocale(Context context, String languageLcid) {
        // Unlike wrapWithLocale, this changes the shared Resources configuration of the given
        // context directly and then records the LCID as the app's choice.
        try {
            // Get the resources of the application
            Resources appResources = context.getResources();
            DisplayMetrics dm = appResources.getDisplayMetrics();
            Configuration config = appResources.getConfiguration();

            // Set language according to the given LCID
            Locale locale = resolveLocale(context, languageLcid);
            // Configuration.setLocale exists from API 17; older releases only have the public
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }

            // Update configuration
            appResources.updateConfiguration(config, dm);
            // The LCID is written only after updateConfiguration returns, so if an earlier step
            // throws, the stored choice keeps its old value.
            SharedPreferenceManager.putString("language_file_preference", "language_key_app_language_lcid", languageLcid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolve the Locale for the given LCID, keeping the current one when its language already matches
     */
    public static Locale resolveLocale(Context context, String languageLcid) {
        // For each known LCID, the current locale is kept when its language already matches, which
        // preserves the device's region; otherwise a fixed locale is built. Example: a device on
        // en_GB with 1033 gets en_GB back, and a device on fr_FR with 1046 gets pt_BR.
        try {
            // Get the current configuration
            Configuration config = context.getResources().getConfiguration();
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }
            // A null or empty LCID skips every branch and returns the current device locale. So
            // does an LCID that is not one of the constants.
            if (!CommonUtil.isNullOrEmpty(languageLcid)) {
                if (languageLcid.equals(ENGLISH_LCID)) {
                    // If the system is already English, use the current system locale
                    if (locale.getLanguage().startsWith("en")) {
                        // Keep using the device's English configuration
                        return locale;
                    }
                    return Locale.ENGLISH;
                } else if (languageLcid.equals(INDONESIAN_LCID)) {
                    // If Indonesian is selected, use Indonesian BCP-47 tag and ensure ID
                    if (locale.getLanguage().equals("in") || locale.getLanguage().equals("id")) {
                        return locale; // keep current Indonesian device configuration
                    }
                    // The new locale uses the legacy "in" code, the same form the check above
                    // accepts.
                    return new Locale("in", "ID");
                } else if (languageLcid.equals(VIETNAMESE_LCID)) {
                    if (locale.getLanguage().equals("vi")) {
                        return locale;
                    }
                    return new Locale("vi", "VN");
                } else if (languageLcid.equals(FILIPINO_LCID)) {
                    if (locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl")) {
                        return locale;
                    }
                    // From API 21 the three-letter "fil" code is used with country PH; older
                    // releases get the bare "tl" locale.
                    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            ? new Locale("fil", "PH")
                            : new Locale("tl");
                } else if (languageLcid.equals(MALAY_LCID)) {
                    if (locale.getLanguage().equals("ms")) {
                        return locale;
                    }
                    return new Locale("ms", "MY");
                } else if (languageLcid.equals(THAI_LCID)) {
                    if (locale.getLanguage().equals("th")) {
                        return locale;
                    }
                    return new Locale("th", "TH");
                } else if (languageLcid.equals(CHINESE_TRADITIONAL_LCID)) {
                    if (locale.getLanguage().startsWith("zh")) {
                        return locale;
                    }
                    // Locale.CHINESE has language "zh" and no country, unlike the other defaults,
                    // which all carry a region.
                    return Locale.CHINESE;
                } else if (languageLcid.equals(PORTUGUESE_LCID)) {
                    if (locale.getLanguage().equals("pt")) {
                        return locale;
                    }
                    return new Locale("pt", "BR");
                } else if (languageLcid.equals(SPANISH_LCID)) {
                    if (locale.getLanguage().equals("es")) {
                        return locale;
                    }
                    return new Locale("es", "MX");
                } else if (languageLcid.equals(HINDI_LCID)) {
                    if (locale.getLanguage().equals("hi")) {
                        return locale;
                    }
                    return new Locale("hi", "IN");
                } else if (languageLcid.equals(TURKISH_LCID)) {
                    if (locale.getLanguage().equals("tr")) {
                        return locale;
                    }
                    return new Locale("tr", "TR");
                } else if (languageLcid.equals(ARABIC_LCID)) {
                    if (locale.getLanguage().equals("ar")) {
                        return locale;
                    }
                    return new Locale("ar", "SA");
                } else if (languageLcid.equals(JAPANESE_LCID)) {
                    if (locale.getLanguage().equals("ja")) {
                        return locale;
                    }
                    return new Locale("ja", "JP");
                } else if (languageLcid.equals(RUSSIAN_LCID)) {
                    if (locale.getLanguage().equals("ru")) {
                        return locale;
                    }
                    return new Locale("ru", "RU");
                } else if (languageLcid.equals(KOREAN_LCID)) {
                    if (locale.getLanguage().equals("ko")) {
                        return locale;
                    }
                    return new Locale("ko", "KR");
                } else if (languageLcid.equals(GERMAN_LCID)) {
                    if (locale.getLanguage().equals("de")) {
                        return locale;
                    }
                    return new Locale("de", "DE");
                } else if (languageLcid.equals(ITALIAN_LCID)) {
                    if (locale.getLanguage().equals("it")) {
                        return locale;
                    }
                    return new Locale("it", "IT");
                } else if (languageLcid.equals(FRENCH_LCID)) {
                    if (locale.getLanguage().equals("fr")) {
                        return locale;
                    }
                    return new Locale("fr", "FR");
                }
            }
            // Default fallback: use the current system locale
            return locale;
        } catch (Exception e) {
            // Any exception while reading the configuration ends in the English locale below.
            e.printStackTrace();
        }

        // Final fallback to English
        return Locale.ENGLISH;
    }

    /**
     * Save the current system language and country
     */
    public static void saveSystemLocale() {
        // Records the device locale's language and country, which getSavedSystemLanguage and
        // getSavedSystemCountry return later. getSystemCountry uses the saved country when the
        // live one is empty.
        try {
            Context context = CommonManager.getAppContext();
            Configuration config = context.getResources().getConfiguration();
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }
            SharedPreferenceManager.putString("language_file_preference", "language_key_system_language", locale.getLanguage());
            SharedPreferenceManager.putString("language_file_preference", "language_key_system_country", locale.getCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the saved system language
     */
    public static String getSavedSystemLanguage() {
        // Defaults to "en" when saveSystemLocale has not stored a language.
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_system_language", "en");
    }

    /**
     * Get the saved system country
     */
    public static String getSavedSystemCountry() {
        // Defaults to "ID" when no country has been saved, and getSystemCountry passes that
        // default through.
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_system_country", "ID");
    }

    /**
     * This and the save/get pairs below each keep one resource-language value under its own key in
     * the same preference file. Every getter defaults to "".
     */
    public static void saveResourceLcid(String resourceLcid) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_lcid", resourceLcid);
    }

    public static String getResourceLcid() {
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_resource_language_lcid", "");
    }

    public static void saveResourceLanguageName(String resourceLanguageName) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_name", resourceLanguageName);
    }

    public static String getResourceLanguageName() {
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_resource_language_name", "");
    }

    public static void saveResourceCountryCode(String countryCode) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_resource_language_country_code", countryCode);
    }

    public static String getResourceCountryCode() {
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_resource_language_country_code", "");
    }

    /**
     * Kept under a separate key from saveResourceLcid, so the previous and the current resource
     * LCID can be held at once.
     */
    public static void saveLastResourceLcid(String lastResourceLcid) {
        SharedPreferenceManager.putString("language_file_preference", "language_key_last_resource_language_lcid", lastResourceLcid);
    }

    public static String getLastResourceLcid() {
        return SharedPreferenceManager.getString(CommonManager.getContext(), "language_file_preference", "language_key_last_resource_language_lcid", "");
    }

    public static String getLanguageDisplayName(String lcid) {
        // Returns each language's name written in its own script, or "" for an LCID without an
        // entry. lcid must not be null, since equals is called on it.
        return lcid.equals(CHINESE_TRADITIONAL_LCID) ? "繁體中文" :
                lcid.equals(ENGLISH_LCID) ? "English" :
                        lcid.equals(INDONESIAN_LCID) ? "Bahasa Indonesia" :
                                lcid.equals(FILIPINO_LCID) ? "Filipino" :
                                        lcid.equals(THAI_LCID) ? "ภาษาไทย" :
                                                lcid.equals(MALAY_LCID) ? "Bahasa Malaysia" :
                                                        lcid.equals(VIETNAMESE_LCID) ? "Tiếng Việt" :
                                                                lcid.equals(PORTUGUESE_LCID) ? "Português" :
                                                                        lcid.equals(SPANISH_LCID) ? "Español" :
                                                                                lcid.equals(HINDI_LCID) ? "हिन्दी" :
                                                                                        lcid.equals(TURKISH_LCID) ? "Türkçe" :
                                                                                                lcid.equals(JAPANESE_LCID) ? "日本語" :
                                                                                                        lcid.equals(RUSSIAN_LCID) ? "Русский" :
                                                                                                                lcid.equals(KOREAN_LCID) ? "한국어" :
                                                                                                                        lcid.equals(FRENCH_LCID) ? "Français" :
                                                                                                                                lcid.equals(GERMAN_LCID) ? "Deutsch" :
                                                                                                                                        lcid.equals(ITALIAN_LCID) ? "Italiano" :
                                                                                                                                                lcid.equals(ARABIC_LCID) ? "عربية" :
                                                                                                                                                        "";
    }
}
