/*
 * A FrameLayout that passes each size change on to registered listeners and logs every
 * setVisibility call. When the view is hidden, it also logs a stack trace. Listeners sit in a list
 * that is created on first add and that rejects duplicates. onSizeChanged runs the base class
 * first, then calls each listener with the new and old dimensions from a snapshot of the list.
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

public class SizeAwareFrameLayout
        extends FrameLayout {
    private static final String logTag = "SizeAwareFrameLayout";

    /**
     * Stays null until the first addSizeChangeListener call, so removal and dispatch both treat
     * null as meaning there are no listeners.
     */
    private ArrayList<OnSizeChangeListener> sizeChangeListeners = null;

    public SizeAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListeners == null) {
            return;
        }
        // Iterating over a clone lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException; such changes take effect from the next size
        // change.
        ArrayList<OnSizeChangeListener> listeners = (ArrayList<OnSizeChangeListener>)sizeChangeListeners.clone();
        for (OnSizeChangeListener listener : listeners) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void addSizeChangeListener(OnSizeChangeListener listener) {
        if (sizeChangeListeners == null) {
            sizeChangeListeners = new ArrayList<OnSizeChangeListener>();
        }
        // contains compares with equals, so adding the same listener twice registers it once, and
        // it is called once per change.
        if (!sizeChangeListeners.contains(listener)) {
            sizeChangeListeners.add(listener);
        }
    }

    public void removeSizeChangeListener(OnSizeChangeListener listener) {
        if (sizeChangeListeners == null) {
            return;
        }
        sizeChangeListeners.remove(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.debug(logTag, "setVisibility=" + visibility);
        // Any value other than VISIBLE, such as INVISIBLE or GONE, also logs the current call
        // stack, which shows which caller hid the view.
        if (visibility != View.VISIBLE) {
            final String stack = Log.getStackTraceString(new Throwable());
            HyExtLogger.debug(logTag, stack);
        }
    }
}
