package com.dallevex.nimo.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of an activity: its colour and alpha, transparent or not, dark or light icons, and
 * the padding that keeps a toolbar below it.
 */
public class StatusBarUtil {

    /**
     * Height of the status bar in pixels, 0 when the system gives none.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Colours the status bar; statusBarAlpha (0 to 255) darkens the colour by that much black.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = windowOf(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static void setStatusBarColor(Activity activity, int color, int statusBarAlpha) {
        setColor(activity, color, statusBarAlpha);
    }

    /**
     * As setColor, with the colour's own opacity scaled by alpha (0 to 1).
     */
    public static void setStatusBarColor(Activity activity, int color, int statusBarAlpha, float alpha) {
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        setColor(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)), statusBarAlpha);
    }

    /**
     * Draws the content under a transparent status bar; alpha (0 to 1) lays that much black over
     * it.
     */
    public static void setTranslucent(Activity activity, float alpha) {
        Window window = windowOf(activity);
        if (window == null) {
            return;
        }
        layoutUnderStatusBar(window);
        int a = Math.round(255 * Math.max(0f, Math.min(1f, alpha)));
        window.setStatusBarColor(Color.argb(a, 0, 0, 0));
    }

    public static void setStatusBarAlpha(Activity activity, float alpha) {
        setTranslucent(activity, alpha);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucent(activity, 0f);
    }

    /**
     * Transparent status bar over the content when transparent, else the plain black bar.
     */
    public static void setStatusBarTransparent(Activity activity, boolean transparent) {
        if (transparent) {
            setTranslucent(activity, 0f);
        } else {
            setColor(activity, Color.BLACK, 0);
            Window window = windowOf(activity);
            if (window != null) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Dark icons on a light status bar when light, light icons otherwise.
     */
    public static void setLightMode(Activity activity, boolean light) {
        Window window = windowOf(activity);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    /**
     * Dark icons (a dark font) when dark.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }

    /**
     * Moves the view's content below the status bar, for a view drawn under a transparent bar.
     */
    public static void setToolbarPadding(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static Window windowOf(Activity activity) {
        return activity == null ? null : activity.getWindow();
    }

    private static void layoutUnderStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return Color.alpha(color) << 24 | red << 16 | green << 8 | blue;
    }
}
