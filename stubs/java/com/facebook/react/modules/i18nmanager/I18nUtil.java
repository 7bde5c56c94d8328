// Stand-in for React Native's com.facebook.react.modules.i18nmanager.I18nUtil: whether pages are
// laid out right to left (the app's setting, else the locale's direction).
package com.facebook.react.modules.i18nmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Keeps two right-to-left flags in private preferences: forcing wins; otherwise layout is
 * right-to-left only when allowed (default true) and the default locale reads right to left.
 */
public class I18nUtil {

    private static final String SHARED_PREFS_NAME = "com.facebook.react.modules.i18nmanager.I18nUtil";
    private static final String KEY_FOR_PREFS_ALLOWRTL = "RCTI18nUtil_allowRTL";
    private static final String KEY_FOR_PREFS_FORCERTL = "RCTI18nUtil_forceRTL";

    private static final I18nUtil INSTANCE = new I18nUtil();

    private I18nUtil() {
    }

    public static I18nUtil getInstance() {
        return INSTANCE;
    }

    public boolean isRTL(Context context) {
        if (isPref(context, KEY_FOR_PREFS_FORCERTL, false)) {
            return true;
        }
        return isPref(context, KEY_FOR_PREFS_ALLOWRTL, true)
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public void allowRTL(Context context, boolean allowRTL) {
        setPref(context, KEY_FOR_PREFS_ALLOWRTL, allowRTL);
    }

    public void forceRTL(Context context, boolean forceRTL) {
        setPref(context, KEY_FOR_PREFS_FORCERTL, forceRTL);
    }

    private boolean isPref(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    private void setPref(Context context, String key, boolean value) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
