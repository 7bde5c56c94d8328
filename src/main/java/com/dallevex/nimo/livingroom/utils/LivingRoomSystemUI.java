package com.dallevex.nimo.livingroom.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * The status and navigation bars of a player screen: full screen in landscape, bars hidden while
 * the video is watched and shown again on demand.
 */
public class LivingRoomSystemUI {

    private final WeakReference<Activity> activityRef;

    /**
     * The screen draws under the bars (the replay player): the layout does not move when they
     * show or hide.
     */
    private final boolean layoutStable;

    public LivingRoomSystemUI(Activity activity, boolean layoutStable) {
        this.activityRef = new WeakReference<>(activity);
        this.layoutStable = layoutStable;
    }

    /**
     * Adds or clears the window's full-screen flag (no status bar).
     */
    public void setFullscreen(boolean fullscreen) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Shows the bars, or hides the status and navigation bars; hidden with sticky, a swipe from
     * the edge shows them for a moment only.
     */
    public void setSystemUiVisible(boolean visible, boolean sticky) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(systemUiFlags(visible, sticky, layoutStable));
    }

    /**
     * Hides the bars until the user swipes them in.
     */
    public void hide() {
        setSystemUiVisible(false, true);
    }

    static int systemUiFlags(boolean visible, boolean sticky, boolean layoutStable) {
        int flags = layoutStable
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_VISIBLE;
        if (!visible) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags |= sticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        return flags;
    }

    private Window getWindow() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity.getWindow();
    }
}
