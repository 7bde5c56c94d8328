/*
 * Wraps a Toast's context so that window additions made through its application context cannot
 * throw. getApplicationContext hands out a wrapper whose window service is a WindowManagerWrapper.
 * That wrapper forwards every call to the real WindowManager. In addView, it catches
 * BadTokenException, logs it and passes the stored toast to the optional BadTokenListener; it logs
 * any other Throwable as an error. Nothing from addView is rethrown, so the caller continues
 * normally.
 */
package com.dallevex.nimo.utils.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.dallevex.nimo.baseapi.util.LogUtil;

final class SafeToastContext extends ContextWrapper {

    /**
     * Optional; when it is null, bad-token failures are only logged.
     */
    private BadTokenListener badTokenListener;
    /**
     * Kept only so it can be handed to badTokenListener when addView fails with a bad token.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private Toast toast;

    SafeToastContext(Context base, Toast toast) {
        super(base);
        this.toast = toast;
    }

    /**
     * Returns a new wrapper on every call, around the base context's application context, so
     * window-service lookups made through it reach WindowManagerWrapper.
     */
    @Override
    public Context getApplicationContext() {
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    public void setBadTokenListener(BadTokenListener badTokenListener) {
        this.badTokenListener = badTokenListener;
    }

    private final class ApplicationContextWrapper extends ContextWrapper {

        private ApplicationContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            // Only the window service is replaced; every other name goes to the wrapped
            // application context unchanged.
            if(Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /**
     * Every method forwards to the wrapped manager; only addView adds exception handling around
     * the call.
     */
    private final class WindowManagerWrapper implements WindowManager {

        private static final String TAG = "WindowManagerWrapper";
        private final WindowManager windowManager;

        private WindowManagerWrapper(WindowManager base) {
            this.windowManager = base;
        }

        @Override
        public Display getDefaultDisplay() {
            return windowManager.getDefaultDisplay();
        }

        @Override
        public void removeViewImmediate(View view) {
            windowManager.removeViewImmediate(view);
        }

        /**
         * A BadTokenException is logged at verbose level and reported to the listener if one is
         * set. Any other Throwable is logged as an error. Either way, addView returns without
         * throwing.
         */
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            try {
                LogUtil.info(TAG, "WindowManager's addView(view, params) has been hooked.");
                windowManager.addView(view, params);
            } catch (WindowManager.BadTokenException e) {
                String message = e.getMessage();
                LogUtil.verbose(TAG, message);
                if(badTokenListener != null) {
                    badTokenListener.onBadToken(toast);
                }
            } catch (Throwable e) {
                LogUtil.error(TAG, "[addView]", e);
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            windowManager.updateViewLayout(view, params);
        }

        @Override
        public void removeView(View view) {
            windowManager.removeView(view);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return windowManager.getCurrentImeTouchRegion();
        }
    }
}
