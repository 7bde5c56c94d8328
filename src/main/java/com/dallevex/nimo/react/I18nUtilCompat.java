package com.dallevex.nimo.react;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Locale;

/**
 * Lays React pages out in the direction of the app's language: right to left for a right-to-left
 * language (Arabic, ...), left to right otherwise.
 */
public final class I18nUtilCompat {

    private I18nUtilCompat() {
    }

    public static void setup(Context context) {
        Locale locale = CommonUtil.getCurrentLocale();
        boolean rtl = locale != null
                && TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        I18nUtil i18nUtil = I18nUtil.getInstance();
        i18nUtil.allowRTL(context, rtl);
        i18nUtil.forceRTL(context, rtl);
    }
}
