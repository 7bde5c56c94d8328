/*
 * Keeps the floating view as a child of the resumed activity's content view. addFloatWithParams
 * stores the params before looking for that content, so a call made while no activity is usable is
 * not lost: the next addFloat reuses them. It moves the view out of a previous activity's content
 * when needed, and otherwise only updates its layout. The context passed to the constructor is not
 * used.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.livingroom.floating.bean.InsideParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Shows the floating window inside the app without the overlay permission: the view goes into
 * the content of the activity in front, and moves to the next activity when it comes to the front
 * (the caller adds it again then).
 */
public class InsideWindowManager implements IFloatingManager {
    private static final String TAG = "InsideWindowManager";

    /**
     * These are the last non-null params given. addFloat reuses them.
     */
    private IFloatParams params = new InsideParams();

    public InsideWindowManager(Context context) {
    }

    @Override
    public void addFloat(ViewGroup parent) {
        addFloatWithParams(parent, params);
    }

    @Override
    public void addFloatWithParams(ViewGroup parent, IFloatParams floatParams) {
        if (parent == null) {
            return;
        }
        if (floatParams != null) {
            params = floatParams;
        }
        ViewGroup content = currentContent();
        if (content == null) {
            LogUtil.debug(TAG, "no activity in front, the window waits");
            return;
        }
        // A different parent means the view still sits in an earlier activity. It has to be
        // removed there first, because a view with a parent cannot be added again.
        if (parent.getParent() != content) {
            detachFloat(parent);
            content.addView(parent, InsideViewAdapter.Companion.toLayoutParams(params));
        } else {
            InsideViewAdapter.Companion.applyParams(parent, params);
        }
        // This keeps the window above the other children of the content view, including views
        // added after it.
        parent.bringToFront();
    }

    @Override
    public void removeFloat(ViewGroup parent) {
        detachFloat(parent);
    }

    @Override
    public void removeFloatWithParams(ViewGroup parent, IFloatParams floatParams) {
        if (parent == null) {
            return;
        }
        if (floatParams != null) {
            params = floatParams;
        }
        // Despite its name, this only moves or resizes the view and leaves it attached.
        InsideViewAdapter.Companion.applyParams(parent, params);
    }

    @Override
    public void detachFloat(ViewGroup parent) {
        if (parent != null && parent.getParent() instanceof ViewGroup) {
            ((ViewGroup) parent.getParent()).removeView(parent);
        }
    }

    private static ViewGroup currentContent() {
        Activity activity = BaseAppManager.getInstance().getResumedActivity();
        // A finishing activity's content is about to go away, so the view waits for the next
        // resumed activity instead.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity.findViewById(android.R.id.content);
    }
}
