package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A {@link PictureViewer} that reports its touches to an {@link OnViewDownUpListener}, so that its
 * page can close on a tap or on a steep swipe. A release that moved less than the touch slop is a
 * tap (onSingleUp); any other release is onUp.
 */
public class PictureViewerDrag extends PictureViewer {

    private OnViewDownUpListener onViewDownUpListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;

    public PictureViewerDrag(Context context) {
        this(context, null);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewDownUpListener(OnViewDownUpListener onViewDownUpListener) {
        this.onViewDownUpListener = onViewDownUpListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        OnViewDownUpListener listener = onViewDownUpListener;
        if (listener == null) {
            return handled;
        }
        listener.onEvent(event);
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                listener.onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    listener.onUp(x, y);
                } else {
                    listener.onSingleUp(x, y);
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
