/*
 * Places the floating view in the system window manager as an overlay. Every call that takes
 * params first runs apply, then updates the view's layout if it is already shown, or adds it if it
 * is not. removeFloatWithParams only moves or resizes a shown window. removeFloat and detachFloat
 * take the window away, the latter synchronously.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.nimo.livingroom.floating.bean.AnyPlaceParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Shows the floating window over every app, as a system overlay window (needs the overlay
 * permission). The window's params are those of the last {@link AnyPlaceParams} given.
 */
public class AnyPlaceWindowManager implements IFloatingManager {
    private static final String TAG = "AnyPlaceWindowManager";

    private final WindowManager windowManager;
    private final AnyPlaceParams defaultParams = new AnyPlaceParams();
    /**
     * These are the params last applied. addFloat reuses them.
     */
    private AnyPlaceParams params = defaultParams;

    public AnyPlaceWindowManager(Context context) {
        // The application context is used so the overlay does not hold on to an activity.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void addFloat(ViewGroup parent) {
        addFloatWithParams(parent, params);
    }

    @Override
    public void addFloatWithParams(ViewGroup parent, IFloatParams floatParams) {
        if (parent == null || windowManager == null) {
            return;
        }
        apply(floatParams);
        // The view counts as shown once it is attached or has a parent. Adding it twice would
        // throw, and so would updating a view that was never added.
        if (parent.isAttachedToWindow() || parent.getParent() != null) {
            windowManager.updateViewLayout(parent, params.getLayoutParams());
        } else {
            windowManager.addView(parent, params.getLayoutParams());
        }
    }

    @Override
    public void removeFloat(ViewGroup parent) {
        if (parent == null || windowManager == null) {
            return;
        }
        if (parent.isAttachedToWindow() || parent.getParent() != null) {
            windowManager.removeView(parent);
        }
    }

    @Override
    public void removeFloatWithParams(ViewGroup parent, IFloatParams floatParams) {
        if (parent == null || windowManager == null) {
            return;
        }
        apply(floatParams);
        if (parent.isAttachedToWindow() || parent.getParent() != null) {
            windowManager.updateViewLayout(parent, params.getLayoutParams());
        } else {
            LogUtil.debug(TAG, "update skipped: the window is not shown");
        }
    }

    @Override
    public void detachFloat(ViewGroup parent) {
        if (parent == null || windowManager == null) {
            return;
        }
        if (parent.isAttachedToWindow() || parent.getParent() != null) {
            // Unlike removeView, removeViewImmediate detaches the view before returning.
            windowManager.removeViewImmediate(parent);
        }
    }

    /**
     * An AnyPlaceParams is kept by reference, so the caller's later changes to it apply at the
     * next update. Any other params are copied into defaultParams. A null argument keeps the
     * current params.
     */
    private void apply(IFloatParams floatParams) {
        if (floatParams instanceof AnyPlaceParams) {
            params = (AnyPlaceParams) floatParams;
        } else if (floatParams != null) {
            defaultParams.copyFrom(floatParams);
            params = defaultParams;
        }
    }
}
