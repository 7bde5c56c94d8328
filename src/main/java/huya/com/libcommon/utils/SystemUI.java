package huya.com.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import huya.com.libcommon.CommonApplication;

/**
 * Sizes of the screen and the system bars, read from the application's resources and display.
 */
public class SystemUI {

    private SystemUI() {
    }

    private static DisplayMetrics displayMetrics() {
        return CommonApplication.getContext().getResources().getDisplayMetrics();
    }

    /** Width of the display area in pixels (in the current orientation, without system bars). */
    public static int getDisplayWidth() {
        return displayMetrics().widthPixels;
    }

    /** Height of the display area in pixels (in the current orientation, without system bars). */
    public static int getDisplayHeight() {
        return displayMetrics().heightPixels;
    }

    public static float getDisplayDensity() {
        return displayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        return dimenOfSystem("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimenOfSystem("navigation_bar_height");
    }

    private static int dimenOfSystem(String name) {
        Resources res = CommonApplication.getContext().getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Real size of the screen, system bars included. */
    private static Point realSize(Activity activity) {
        Point point = new Point();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getRealSize(point);
        return point;
    }

    public static int getScreenRealWidth(Activity activity) {
        return realSize(activity).x;
    }

    public static int getScreenRealHeight(Activity activity) {
        return realSize(activity).y;
    }

    public static int getScreenMinSize(Activity activity) {
        Point p = realSize(activity);
        return Math.min(p.x, p.y);
    }

    public static int getScreenMaxSize(Activity activity) {
        Point p = realSize(activity);
        return Math.max(p.x, p.y);
    }

    /**
     * True when the real screen is no longer than 16:9, that is, a classic screen with no room
     * for more than the video beside the bars.
     */
    public static boolean is16V9Screen(Activity activity) {
        Point p = realSize(activity);
        int max = Math.max(p.x, p.y);
        int min = Math.min(p.x, p.y);
        if (min == 0) {
            return true;
        }
        return max * 9 <= min * 16;
    }

    /** Draws a view that is not attached into a bitmap of the size it measures itself to. */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
