/*
 * A FrameLayout that applies each setVisibility call, logs it and then reports the requested value
 * to registered listeners. The listener list is created on first add, rejects duplicates by
 * equals, and is copied before dispatch. Hiding the view also logs the current call stack.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;

public class VisibilityAwareFrameLayout
        extends FrameLayout {
    private static final String logTag = "VisibilityAwareFrameLayout";

    /**
     * Stays null until the first addVisibilityChangeListener call; removal and dispatch both
     * return early while it is null.
     */
    private ArrayList<OnVisibilityChangeListener> visibilityChangeListeners = null;

    public VisibilityAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public VisibilityAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addVisibilityChangeListener(OnVisibilityChangeListener listener) {
        if (visibilityChangeListeners == null) {
            visibilityChangeListeners = new ArrayList<OnVisibilityChangeListener>();
        }
        // Uses equals, so a listener added twice is stored once and notified once per call.
        if (!visibilityChangeListeners.contains(listener)) {
            visibilityChangeListeners.add(listener);
        }
    }

    public void removeVisibilityChangeListener(OnVisibilityChangeListener listener) {
        if (visibilityChangeListeners == null) {
            return;
        }
        visibilityChangeListeners.remove(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.debug(logTag, "setVisibility=" + visibility);
        if (visibility != View.VISIBLE) {
            final String stack = Log.getStackTraceString(new Throwable());
            HyExtLogger.debug(logTag, stack);
        }
        // Listeners hear about every call, even one that passes the visibility the view already
        // has, because no comparison with the previous state is made.
        if (visibilityChangeListeners == null) {
            return;
        }

        // Dispatching from a clone lets a listener register or unregister listeners during its
        // callback without a ConcurrentModificationException.
        ArrayList<OnVisibilityChangeListener> listeners
                = (ArrayList<OnVisibilityChangeListener>)visibilityChangeListeners.clone();
        for (OnVisibilityChangeListener listener : listeners) {
            listener.onVisibilityChanged(visibility);
        }
    }
}
