/*
 * Looks up app resources: colours, strings, dimensions, drawables, identifiers by name, manifest
 * meta-data and asset streams, plus hex colour parsing. The methods ending in "2",
 * getFormattedString(Context, ...), getMetaDataValue and getInputStream do the work with the
 * Context they are given. The many short aliases below pass through them, using
 * AppProvider.getContext() when no Context or a null one is given. String lookups return "" on any
 * failure, a colour id of 0 gives white, and meta-data prefers a string value over a non-zero int.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dallevex.nimo.provider.AppProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * android resource utils
 *
 */
public class ResourceUtils {

    public static int getColor2(Context context, int argb) {
        // An id of 0 returns Color.WHITE with no lookup.
        if (argb == 0) {
            return Color.WHITE;
        }

        if (null == context) {
            return getColor2(AppProvider.getContext(), argb);
        }

        // Resources.getColor(int) resolves without a theme.
        return context.getResources().getColor(argb);
    }
    public static ColorStateList getColorStateList2(Context context, int id){
        // Resolved through the application context, so the caller's own theme and configuration
        // are not used; a null context throws.
        return context.getApplicationContext().getResources().getColorStateList(id);
    }
    public static String getString2(Context context, int id) {
        String newString = "";

        try {
            // A missing id throws Resources.NotFoundException, and a null context throws
            // NullPointerException; both are caught and "" is returned.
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
        String newString = "";

        try {
            // The format arguments fill the string's placeholders; a format mismatch is caught as
            // well and gives "".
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
        // Resources.getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at
        // least 1.
        return context.getResources().getDimensionPixelSize(id);
    }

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

    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 when no resource has this name, which gives "".
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id > 0) {
            return context.getString(id);
        } else {
            return "";
        }
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when the name is not found; the caller must check this before
        // using the id.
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
        // From API 21, theme attributes in the drawable are resolved with the context's theme.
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
        int ret = Color.WHITE;
        try {
            // Examples: "#FF0000" (7 chars) and "#80FF0000" (9) parse; "FF0000" without '#' and
            // "#F00" stay white; "#GGGGGG" makes parseColor throw, which is caught and leaves
            // white.
            if (!TextUtils.isEmpty(color)
                    && color.charAt(0) == '#'
                    && (color.length() == 7 || color.length() == 9))
            ret = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    // Lookups through the application's resources; the overloads with a Context use that one.

    public static String getString(int id) {
        // The int-only overloads always use the application context.
        return getString2(AppProvider.getContext(), id);
    }

    public static String getString(Context context, int id) {
        // A null context falls back to the application context.
        return getString2(context != null ? context : AppProvider.getContext(), id);
    }

    public static String getString(Context context, int id, Object... formatArgs) {
        return getFormattedString(context != null ? context : AppProvider.getContext(), id, formatArgs);
    }

    /**
     * The aliases from here to getText all resolve through getString.
     */
    public static String getString4(int id) {
        return getString(id);
    }

    public static String getString4(Context context, int id) {
        return getString(context, id);
    }

    public static String getString5(int id) {
        return getString(id);
    }

    public static String getString5R(int id) {
        return getString(id);
    }

    public static String string(int id) {
        return getString(id);
    }

    public static String getContextString(Context context, int id) {
        return getString(context, id);
    }

    public static String getLocalizedString(Context context, int id) {
        return getString(context, id);
    }

    public static String getStringByContext(Context context, int id) {
        return getString(context, id);
    }

    public static String getText(Context context, int id) {
        return getString(context, id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        return getFormattedString(AppProvider.getContext(), id, formatArgs);
    }

    public static int getColor(int id) {
        return getColor2(AppProvider.getContext(), id);
    }

    public static int getColor(Context context, int id) {
        // The context is passed on unchanged, even when null, since getColor2 does its own
        // fallback.
        return getColor2(context, id);
    }

    public static int getColor4(int id) {
        return getColor(id);
    }

    public static int getColor5(Context context, int id) {
        return getColor(context, id);
    }

    public static int getAppColor(int id) {
        return getColor(id);
    }

    public static int getResColor(int id) {
        return getColor(id);
    }

    public static int getColorCompat(Context context, int id) {
        return getColor(context, id);
    }

    public static float getDimension(int id) {
        return getDimension2(AppProvider.getContext(), id);
    }

    public static float getDimension(Context context, int id) {
        // Unlike getDimensionPixelSize2, a null context here falls back to the application
        // context.
        return getDimension2(context != null ? context : AppProvider.getContext(), id);
    }

    public static float getDimension3(Context context, int id) {
        return getDimension(context, id);
    }

    public static int getDimensionPixelSize(int id) {
        return getDimensionPixelSize2(AppProvider.getContext(), id);
    }

    public static int getDimensionPixelSize3(int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPixelSize3R(int id) {
        return getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return getDrawable2(AppProvider.getContext(), id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return getDrawable2(context != null ? context : AppProvider.getContext(), id);
    }

    public static Drawable getDrawable3(Context context, int id) {
        return getDrawable(context, id);
    }

    public static Drawable getDrawable4(int id) {
        return getDrawable(id);
    }

    public static Drawable drawable4(int id) {
        return getDrawable(id);
    }

    public static Drawable loadDrawable(int id) {
        return getDrawable(id);
    }

    /**
     * The drawable tinted with the colour resource; the tint goes on a mutated copy, so other
     * users of the drawable keep theirs.
     */
    public static Drawable getTintedDrawable(int drawableId, int colorId) {
        Drawable drawable = getDrawable(drawableId);
        if (drawable == null) {
            return null;
        }
        // DrawableCompat.wrap makes setTint work on API levels below 21 as well.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, getColor(colorId));
        return wrapped;
    }

    public static int parseColor(String color) {
        // Uses the same rules as safeParseColor, including white for any rejected input.
        return safeParseColor(color);
    }

    /**
     * A file of the app's assets; null when it cannot be opened.
     */
    public static InputStream getInputStream(Context context, String fileName) {
        try {
            // The caller must close the returned stream; a missing file throws IOException and
            // gives null.
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
