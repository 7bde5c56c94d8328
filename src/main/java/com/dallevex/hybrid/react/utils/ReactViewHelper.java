/*
 * Delays a task until a view has a size, and lets a cleanup object force any pending task to run.
 * runWhenLaidOut runs the task at once when the view already has a nonzero width or height;
 * otherwise registerPreDrawListener attaches a pre-draw listener that runs it on the first
 * pre-draw where both sides are nonzero. That listener is recorded in the given
 * OnPreDrawListenerCleanup, whose cleanup() detaches each recorded listener and runs its task if
 * it has not run yet.
 */
package com.dallevex.hybrid.react.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactViewHelper {

    private static final String LOG_TAG = "ReactViewHelper";

    /**
     * 在 {@link ViewTreeObserver.OnPreDrawListener} 注册后执行
     *
     * @param view     注册的目标 view(rn view)
     * @param runnable 执行的操作
     */
    private synchronized static void registerPreDrawListener(
            @NonNull final OnPreDrawListenerCleanup cleanup,
            @NonNull final View view,
            @NonNull final Runnable runnable) {
        final OnPreDrawListener listener = new OnPreDrawListener() {
            // Lets autoCleanup skip a task that onPreDraw has already run, so a task runs at most
            // once between the two paths.
            private boolean ran;

            @Override
            public boolean onPreDraw() {
                int width = view.getWidth();
                int height = view.getHeight();

                if (width != 0 && height != 0) {
                    ReactLog.logInfo(LOG_TAG, "onPreDraw2 target view size is not 0");
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ran = true;
                    runnable.run();
                    return true;
                }

                ReactLog.logDebug(LOG_TAG, "wait onPreDraw2 until target size is not 0");
                // Returning true in both branches never cancels the pending draw; the listener
                // stays attached until a later pre-draw sees both sides nonzero.
                return true;
            }

            @Override
            public void autoCleanup() {
                ReactLog.logInfo(LOG_TAG, "onPreDraw2 auto cleanup");
                try {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (ran) {
                        return;
                    }
                    ran = true;
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Recorded before attaching so that a later cleanup() can detach it and run its task even
        // if no qualifying pre-draw ever comes.
        cleanup.addListener(listener);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public synchronized static void runWhenLaidOut(
            @NonNull final OnPreDrawListenerCleanup cleanup,
            @NonNull final View view,
            @NonNull final Runnable runnable
    ) {
        int width = view.getWidth();
        int height = view.getHeight();

        // This check passes when either side is nonzero while the listener needs both, so a view
        // of width 0 and height 40 runs the task here at once.
        if (width != 0 || height != 0) {
            runnable.run();
            return;
        }

        ReactLog.logError(LOG_TAG, "wait onPreDraw1 until target size is not 0");
        registerPreDrawListener(cleanup, view, runnable);
    }

    public static class OnPreDrawListenerCleanup implements Cleanup {

        /**
         * Guarded by its own lock in addListener and cleanup so adding cannot interleave with
         * draining; adding the same listener twice keeps one entry.
         */
        private final List<OnPreDrawListener> listeners = Collections.synchronizedList(new ArrayList<>());

        public void addListener(OnPreDrawListener listener) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        @Override
        public boolean cleanup() {
            synchronized (listeners) {
                for (OnPreDrawListener listener : listeners) {
                    listener.autoCleanup();
                }
                listeners.clear();
            }

            return true;
        }
    }

    private interface OnPreDrawListener extends ViewTreeObserver.OnPreDrawListener {
        void autoCleanup();
    }

}
