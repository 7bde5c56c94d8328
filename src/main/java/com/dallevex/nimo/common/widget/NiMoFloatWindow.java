/*
 * Shows a content view in its own WindowManager window that covers the screen and dims what lies
 * behind it. The constructor reads the screen width, wraps the content in a BackgroundView that
 * centres it at two thirds of the screen width, measures it, and fills in the window LayoutParams.
 * show adds the wrapper to the window manager, and dismiss removes it and notifies the listener;
 * the showing flag records which of the two happened last. Calling setView while showing swaps in
 * the new wrapper and centres it on the screen.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class NiMoFloatWindow {

    private Context context;
    private View contentView;
    private View backgroundView;
    /**
     * Subtracted from target coordinates in updatePosition so that a point names the content's
     * centre. measureContent sets them to half the measured size, with the status bar height added
     * to Y, and initLayoutParams resets them.
     */
    private float offsetX;
    private float offsetY;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    private boolean showing;
    private DismissListener dismissListener;
    private int screenWidth;

    public NiMoFloatWindow(Context context) {
        this(context, null);
    }

    public NiMoFloatWindow(Context context, View contentView) {
        this.context = context;

        // screenWidth must be known before the content view is sized
        initWindowManager();
        setView(contentView);
        // initLayoutParams sets offsetX to 0 and offsetY to the status bar height, overwriting the
        // values that setView just measured.
        initLayoutParams();
    }

    public Context getContext() {
        return context;
    }

    public WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public void setView(View contentView) {
        if (contentView != null) {
            BackgroundView bgView = new BackgroundView(getContext());
            bgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Two thirds of the screen width, rounded; e.g. 1080 px gives 720 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (screenWidth / 1.5 + 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            bgView.addView(contentView, layoutParams);
            // measureContent stores this wrapper in contentView, so getContentView and the dismiss
            // listener see the wrapper, not the view passed in.
            backgroundView = bgView;
            updateView(bgView);
        }
    }


    private void updateView(View contentView) {

        if (contentView != null) {
            if (isShowing()) {
                // The old wrapper is removed before measureContent replaces contentView with the
                // new one.
                getWindowManager().removeView(this.contentView);
                measureContent(contentView);
                getWindowManager().addView(this.contentView, getLayoutParams());
                // Centres the new wrapper on the screen using the offsets from the new
                // measurement.
                updatePosition(getDisplayMetrics().widthPixels / 2, getDisplayMetrics().heightPixels / 2, true);
            } else {
                measureContent(contentView);
            }
        }
    }

    private void measureContent(View contentView) {
        if (contentView != null) {
            this.contentView = contentView;
            // The constant UNSPECIFIED is passed as the whole spec, i.e. unspecified mode with
            // size 0, so the wrapper measures at its natural size.
            contentView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // e.g. a 72 px status bar and a 400 px high wrapper give offsetY 272.
            offsetY = (getStatusBarHeight(getContext()) + contentView.getMeasuredHeight() / 2);
            offsetX = (contentView.getMeasuredWidth() / 2);
        }
    }

    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            // Creating the params runs initLayoutParams on them, so the constructor's call fills
            // in the same values twice.
            initLayoutParams();
        }
        return layoutParams;
    }

    public DisplayMetrics getDisplayMetrics() {
        if (displayMetrics == null) {
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public View getContentView() {
        return contentView;
    }

    private void initWindowManager() {

        // Uses the application context's window manager and the default display's metrics;
        // screenWidth must be set before setView sizes the content.
        windowManager = (WindowManager) getContext().getApplicationContext().
                getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    private void initLayoutParams() {

        // Outside-touch watching delivers ACTION_OUTSIDE to the window. Not-touch-modal passes
        // touches outside it to the windows behind. Dim-behind darkens them by dimAmount.
        getLayoutParams().flags = getLayoutParams().flags
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getLayoutParams().dimAmount = 0.2f; // 背景灰色透明度

        getLayoutParams().type = getWindowType();


        // The window covers the whole screen, so the x and y set below only matter if the size
        // changes.
        getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;

        getLayoutParams().gravity = Gravity.LEFT | Gravity.TOP;
        getLayoutParams().format = PixelFormat.RGBA_8888;
        getLayoutParams().alpha = 1f;
        offsetX = 0;
        offsetY = getStatusBarHeight(getContext());

        // e.g. a 1080 by 1920 screen with a 72 px status bar gives x 1080 and y 480 - 72 = 408.
        getLayoutParams().x = (int) (displayMetrics.widthPixels - offsetX);
        getLayoutParams().y = (int) ((displayMetrics.heightPixels * 1 / 4)
                - offsetY);

    }

    public static int getWindowType() {
        // Below KitKat the type is TYPE_PHONE. From KitKat to M it is TYPE_TOAST, except on M with
        // a "xiaomi" ROM, which keeps TYPE_PHONE. N and N_MR1 fall through to TYPE_PHONE, and O
        // and above use TYPE_APPLICATION_OVERLAY.
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String romType = RomPreferenceManager.getMobileRomType();
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M || !"xiaomi".equals(romType)) {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return type;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; if it is not found, the result
        // stays 0.
        int resourceId = context.getResources().
                getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 更新悬浮框的位置
     *
     * @param x             X坐标，从左向右增加
     * @param y             Y坐标，从上向下增加
     * @param calibratePosi 是否校准参数
     */
    private void updatePosition(float x, float y, boolean calibratePosi) {
        // With calibration the point is taken as the content centre and the offsets are removed.
        // The window must already be added, since updateViewLayout changes an attached view.
        if (getContentView() == null) {
            return;
        }

        if (calibratePosi) {
            getLayoutParams().x = (int) (x - offsetX);
            getLayoutParams().y = (int) (y - offsetY);
        } else {
            getLayoutParams().x = (int) x;
            getLayoutParams().y = (int) y;
        }

        getWindowManager().updateViewLayout(this.contentView, getLayoutParams());
    }


    public void show() {
        if (getContentView() == null) {
            return;
        }

        // Any exception from addView is printed and swallowed, and showing stays false, so a later
        // dismiss does nothing.
        try {
            getWindowManager().addView(getContentView(), getLayoutParams());
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (getContentView() == null) {
            return;
        }

        if (isShowing()) {
            getWindowManager().removeView(getContentView());
            if (dismissListener != null) {
                // The listener receives the BackgroundView wrapper.
                dismissListener.onDismiss(contentView);
            }
            showing = false;
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Root of the window. It swallows the back key and taps on itself and outside it, so neither
     * closes the window; only dismiss removes it.
     */
    class BackgroundView extends RelativeLayout {

        public BackgroundView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Without a dispatcher state, e.g. before the view is attached, the key takes the
                // default path.
                if (getKeyDispatcherState() == null) {
                    return super.dispatchKeyEvent(event);
                }

                // A first back press starts tracking and is consumed. A tracked, uncancelled
                // release is also consumed, so no back action reaches anything else.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);

            } else {
                return super.dispatchKeyEvent(event);
            }
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final int action = event.getAction();
            // Releases and outside touches are consumed with no action; other touch actions get
            // RelativeLayout's default handling.
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return super.onTouchEvent(event);
        }
    }


    public interface DismissListener {

        void onDismiss(View contentView);
    }
}
