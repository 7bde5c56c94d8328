/*
 * Keeps a static registry of overlay windows keyed by tag. with returns a Builder that collects
 * the view, size, position and listener. build checks the view and the tag, registers a new
 * OverlayWindow and shows it at once, holding the same class lock that get and destroy take. Each
 * OverlayWindow owns layout params that its touch listener moves during a drag, and destroy is the
 * only path out of the registry.
 */
package com.dallevex.hybrid.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Views floating over the app in a system overlay window, one per tag: built with
 * {@link #with(Context)}, found again with {@link #get(String)}. A window is shown when built,
 * can be dragged, and tells its listener when a drag ends. Without the overlay permission the view
 * is not added (logged). The activity filter and desktop flag are kept as given; the window
 * floats over every screen while it is shown.
 */
public final class FloatWindow {

    private static final String TAG = "FloatWindow";
    private static final String DEFAULT_TAG = "default_float_window";

    /**
     * setY's type for a position given as a share of the screen height.
     */
    public static final int SCREEN_HEIGHT = 1;

    /**
     * Every registered window by tag; read and written only under the FloatWindow class lock,
     * since get and destroy are static synchronized and build synchronizes on the same class.
     */
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    public static Builder with(@NonNull Context context) {
        // The builder keeps the application context, so the window and setY's resource lookup do
        // not hold on to the calling activity.
        return new Builder(context.getApplicationContext());
    }

    @Nullable
    public static synchronized IFloatWindow get(@NonNull String tag) {
        return windows.get(tag);
    }

    public static synchronized void destroy(@NonNull String tag) {
        // An unknown tag yields null here, which fails the instanceof test, so destroying a
        // missing window does nothing.
        IFloatWindow window = windows.remove(tag);
        if (window instanceof OverlayWindow) {
            ((OverlayWindow) window).dismiss();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        /**
         * Without setTag every window uses this one tag, so a second untagged build throws until
         * the first is destroyed.
         */
        private String tag = DEFAULT_TAG;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private boolean desktopShow;
        private boolean filterShow = true;
        private Class<?>[] filterActivities = new Class<?>[0];
        private ViewStateListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(@NonNull View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /**
         * @param type  {@link #SCREEN_HEIGHT}: ratio is a share of the screen height
         * @param ratio the share, 0 to 1
         */
        public Builder setY(int type, float ratio) {
            if (type == SCREEN_HEIGHT) {
                // Only SCREEN_HEIGHT is handled; another type leaves y as it was. Example:
                // heightPixels 2000 and ratio 0.25 give y = 500, truncated by the int cast.
                this.y = (int) (context.getResources().getDisplayMetrics().heightPixels * ratio);
            }
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /**
         * @param show       true to show only over these activities, false to show over all others
         * @param activities the activities
         */
        public Builder setFilter(boolean show, @NonNull Class<?>[] activities) {
            this.filterShow = show;
            this.filterActivities = activities;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        public IFloatWindow build() {
            if (view == null) {
                throw new IllegalArgumentException("a float window needs a view");
            }
            synchronized (FloatWindow.class) {
                // A tag already in the registry is refused rather than replaced, so the old window
                // is not lost from the registry while it is still on screen.
                if (windows.containsKey(tag)) {
                    throw new IllegalArgumentException("float window " + tag + " exists, destroy it first");
                }
                OverlayWindow window = new OverlayWindow(this);
                // The window is registered before show, so if show cannot add the view it stays
                // registered with nothing on screen until destroy frees its tag.
                windows.put(tag, window);
                window.show();
                return window;
            }
        }
    }

    private static final class OverlayWindow implements IFloatWindow {
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private final View view;
        private final ViewStateListener listener;
        private boolean added;
        private boolean showing;

        @SuppressLint("ClickableViewAccessibility")
        OverlayWindow(Builder builder) {
            this.windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
            this.view = builder.view;
            this.listener = builder.listener;
            // Overlay type on Android O and later, the older phone type before; FLAG_NOT_FOCUSABLE
            // leaves key input and focus to the app underneath.
            params = new WindowManager.LayoutParams(builder.width, builder.height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Top-left gravity makes params.x and params.y plain pixel offsets from the screen's
            // top-left corner, which the drag math below relies on.
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = builder.x;
            params.y = builder.y;
            view.setOnTouchListener(new View.OnTouchListener() {
                private float downX;
                private float downY;
                private int startX;
                private int startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX();
                            downY = event.getRawY();
                            startX = params.x;
                            startY = params.y;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The new position is the start position plus the finger's travel
                            // since DOWN: start x 20, down at raw x 100, now at 160 gives x = 80.
                            params.x = startX + (int) (event.getRawX() - downX);
                            params.y = startY + (int) (event.getRawY() - downY);
                            // Before the view is added there is no window to update, but the new
                            // position is still kept in params for a later addView.
                            if (added) {
                                windowManager.updateViewLayout(view, params);
                            }
                            if (listener != null) {
                                listener.onPositionUpdate(params.x, params.y);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (listener != null) {
                                listener.onMoveAnimEnd();
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

        @Override
        public void show() {
            // addView runs once per window; later calls only make the view visible. A failure,
            // such as no overlay permission, is logged and leaves showing and the listener
            // untouched.
            if (!added) {
                try {
                    windowManager.addView(view, params);
                    added = true;
                } catch (RuntimeException e) {
                    Log.w(TAG, "can not add the float window (overlay permission?)", e);
                    return;
                }
            }
            view.setVisibility(View.VISIBLE);
            showing = true;
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void hide() {
            // Hiding only sets the view GONE; the view stays added, so show can bring it back
            // without a new addView.
            view.setVisibility(View.GONE);
            showing = false;
            if (listener != null) {
                listener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        /**
         * Called only from destroy; removes the view at once, and skips the window manager if the
         * view was never added.
         */
        void dismiss() {
            if (added) {
                windowManager.removeViewImmediate(view);
                added = false;
            }
            showing = false;
        }
    }
}
