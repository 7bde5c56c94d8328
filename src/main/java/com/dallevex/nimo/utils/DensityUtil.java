/*
 * Converts between dp, sp and pixels and answers questions about screen size and shape. Width,
 * height, density and densityDpi all come from one DisplayMetrics object cached by
 * initDisplayMetrics on the first call with a non-null context, and the min and max screen sizes
 * are cached in turn from those values. The shape checks read fresh metrics from the context or
 * window they are given, except isLongScreen, which mixes the cached width with the real display
 * height.
 */
package com.dallevex.nimo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

    private static final float ROUND_OFFSET = 0.5f;

    /**
     * Zero means not yet computed; after the first call the stored value is returned without
     * reading the metrics again.
     */
    private static int minScreenSize = 0;

    private static int maxScreenSize = 0;

    /**
     * Set once from the first non-null context and then shared by every getter whatever context
     * they pass; until then a null context leaves it null, so the first getter call needs a real
     * context.
     */
    private static DisplayMetrics displayMetrics = null;
    private static int cachedDensity = 0;
    private static int cachedDensityDpi = 0;

    public static int getMinScreenSize(Context context)
    {
        if (minScreenSize > 0)
        {
            return minScreenSize;
        }
        else
        {
            minScreenSize = Math.min(getScreenWidth(context), getScreenHeight(context));
            return minScreenSize;
        }
    }

    public static int getMaxScreenSize(Context context)
    {
        if (maxScreenSize > 0)
        {
            return maxScreenSize;
        }
        else
        {
            maxScreenSize = Math.max(getScreenWidth(context), getScreenHeight(context));
            return maxScreenSize;
        }
    }

    public static int spToPx(Context context, float spValue) {
        if (null == context) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 14sp at
        // scaledDensity 2.75 is 38.5, plus 0.5 gives 39.
        return (int) (spValue * scale + ROUND_OFFSET);
    }

    public static int dpToPx(Context context, float dpValue) {
        if (null == context) {
            return 0;
        }
        final float scale = getDensity(context);
        // Uses the cached density: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + ROUND_OFFSET);
    }

    public static int pxToDp(Context context, float pxValue) {
        if (null == context) {
            return 0;
        }
        final float scale = getDensity(context);
        // Divides by the density and rounds the same way: 100px at density 2.75 is about 36.36,
        // giving 36.
        return (int) (pxValue / scale + ROUND_OFFSET);
    }

    public static int getScreenWidth(Context context) {
        initDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        initDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }

    public static float getDensity(Context context) {
        initDisplayMetrics(context);
        return displayMetrics.density;
    }

    public static int getDensityDpi(Context context) {
        initDisplayMetrics(context);
        return displayMetrics.densityDpi;
    }

    private static synchronized void initDisplayMetrics(Context context) {
        // Synchronized so concurrent first calls assign once; after that the null check skips the
        // lookup.
        if (displayMetrics == null && context!=null) {
            Resources resources = context.getResources();
            displayMetrics = resources.getDisplayMetrics();
        }
    }


    public static boolean isLandscape(Context context)
    {
        if (context == null)
        {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context)
    {
        if (context == null)
        {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }



    public static boolean isSmallScreen(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display through the activity's window manager into a fresh DisplayMetrics
        // instead of the cached one.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int density = dm.densityDpi;

        // shorter screen side in dp
        double x = Math.min(screenWidth, screenHeight) / (density / (double)DisplayMetrics.DENSITY_DEFAULT);

        // The cut is 360dp on the shorter side: 1080px at 480dpi is 1080 / 3 = 360dp, which counts
        // as small.
        return x <= (double)360;
    }

    /**
     * 是否为短屏
     *
     * @param context
     * @return false是长屏，true是短屏
     */
    public static boolean isShortScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height over width, so the answer depends on orientation: portrait 1920x1080 equals 16/9
        // and is short, 2340x1080 gives about 2.17 and is long; in landscape the ratio is below 1,
        // so it is short.
        float screenRate = (float) dm.heightPixels / dm.widthPixels;
        if (screenRate <= (float)16 / 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为长屏: the counterpart of isShortScreen, from the real (full display) size.
     */
    public static boolean isLongScreen(Context context) {
        // Takes the shorter and longer of the cached width and the real height, so orientation
        // does not matter: 1080 and 2400 give about 2.22, above 16/9, so long; width > 0 guards
        // the division.
        int width = Math.min(getScreenWidth(context), getRealScreenHeight(context));
        int height = Math.max(getScreenWidth(context), getRealScreenHeight(context));
        return width > 0 && (float) height / width > (float) 16 / 9;
    }

    /**
     * The shorter side of a Context that is no activity, in the same 360dp measure as the
     * activity overload.
     */
    public static boolean isSmallScreen(Context context) {
        if (context instanceof Activity) {
            return isSmallScreen((Activity) context);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Same 360dp rule as the Activity overload, but from the resources' metrics because only
        // an Activity offers getWindowManager.
        double x = Math.min(dm.widthPixels, dm.heightPixels) / (dm.densityDpi / (double) DisplayMetrics.DENSITY_DEFAULT);
        return x <= (double) 360;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        // getRealMetrics covers the whole display including system bars; without a window manager
        // it falls back to the cached height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * dip2px, dp2px and toPx all return dpToPx, so they share its null and rounding rules.
     */
    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int toPx(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        return spToPx(context, spValue);
    }
}
