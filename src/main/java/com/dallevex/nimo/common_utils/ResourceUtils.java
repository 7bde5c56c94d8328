package com.dallevex.nimo.common_utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * android resource utils
 *
 */
public class ResourceUtils {

    /**
     * argb is a color resource id; 0 is treated as "no resource" and gives white.
     */
    public static int getColor2(Context context, int argb) {
        if (argb == 0) {
            return Color.WHITE;
        }

        if (null == context) {
            return getColor2(context, argb);
        }

        return context.getResources().getColor(argb);
    }
    /**
     * Resolved through the application context's resources, not the given context's.
     */
    public static ColorStateList getColorStateList2(Context context, int id){
        return context.getApplicationContext().getResources().getColorStateList(id);
    }
    /**
     * Any failure, such as an unknown id, gives "" instead of throwing.
     */
    public static String getString2(Context context, int id) {
        String newString = "";

        try {
            newString = context.getResources().getString(id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return newString;
    }

    /**
     * 获取格式化的字符串
     */
    public static String getFormattedString(Context context, int id, Object... formatArgs) {
        // A missing id or a format error gives "" instead of throwing.
        String newString = "";

        try {
            newString = context.getResources().getString(id, formatArgs);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return newString;
    }

    public static String getMetaData(Context context, String key) {
        return getMetaDataValue(context, key, "");
    }

    public static float getDimension2(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    /**
     * Returns the dimension in pixels, not dp.
     */
    public static int getDimensionPixelSize2(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Bundle.getString returns the default for a non-String entry, which is what lets the int
     * lookup below run. An int 0 cannot be told from an absent key. Boolean or float entries give
     * defaultValue.
     */
    public static synchronized String getMetaDataValue(Context context, String key, String defaultValue) {
        ApplicationInfo info;

        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }

        Bundle metaData = info.metaData;
        if (metaData == null) {
            return defaultValue;
        }

        // string values first, then non-zero int values
        String value = metaData.getString(key, "");
        if (value != null && value.length() != 0) {
            return value;
        }

        int intValue = metaData.getInt(key, 0);
        return intValue != 0 ? String.valueOf(intValue) : defaultValue;
    }

    /**
     * getIdentifier returns 0 for an unknown name, which gives "".
     */
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id > 0) {
            return context.getString(id);
        } else {
            return "";
        }
    }

    /**
     * 0 when no drawable of that name exists.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name,
                "drawable", context.getPackageName());
    }

    public static int getXmlId(Context context, String name) {
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }

    public static int getViewId(Context context, String id) {
        return context
                .getResources()
                .getIdentifier(id, "id", context.getPackageName());
    }

    public static Drawable getDrawable2(Context context, int resId) {
        // The themed overload exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(resId, context.getTheme());
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * 1、不受任何异常影响，返回白色
     * 2、color 长度不对 返回白色
     * 3、长度为7 ，和9 正常解析
     */
    public static int safeParseColor(String color) {
        // Only "#RRGGBB" or "#AARRGGBB" shapes reach parseColor; e.g. "#FF0000" is opaque red,
        // while "#F00" or "red" stay white. Bad hex digits throw inside the try and also give
        // white.
        int ret = Color.WHITE;
        try {
            if (!TextUtils.isEmpty(color)
                    && color.charAt(0) == '#'
                    && (color.length() == 7 || color.length() == 9))
            ret = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
