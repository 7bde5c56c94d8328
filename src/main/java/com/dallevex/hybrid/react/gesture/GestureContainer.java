/*
 * A FrameLayout that, on every touch event it receives, asks its parent chain to stop or resume
 * intercepting touches according to the flag set by setDisallowInterceptTouchEvent.
 */
package com.dallevex.hybrid.react.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GestureContainer extends FrameLayout {

    private boolean disallowIntercept = false;

    public GestureContainer(@NonNull Context context) {
        super(context);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event rather than once, because a parent ViewGroup clears this request
        // when a new gesture starts with ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }
}
