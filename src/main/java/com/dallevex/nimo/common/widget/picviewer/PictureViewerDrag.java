/*
 * Builds tap and release reports on top of the zooming view. The parent's touch handling runs
 * first, then a second gesture detector used only to confirm single taps, then a switch that
 * tracks the down point and a moved flag. The switch and the tap callback share the moved flag: it
 * is reset on each ACTION_DOWN and set once the finger leaves the slop on either axis or a second
 * finger lands. Nothing is reported, and the flag is not updated, while no listener is set.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A {@link PictureViewer} that reports its touches to an {@link OnViewDownUpListener}, so that its
 * page can close on a tap or on a steep swipe. A release that moved less than the touch slop and is
 * not followed by a second tap is a tap (onSingleUp); a release that moved is onUp.
 */
public class PictureViewerDrag extends PictureViewer {

    private OnViewDownUpListener onViewDownUpListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;
    private final GestureDetector gestureDetector;

    public PictureViewerDrag(Context context) {
        this(context, null);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop in pixels for this display; a move within it on both axes still counts as a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                OnViewDownUpListener listener = onViewDownUpListener;
                if (listener != null && !moved) {
                    listener.onSingleUp(e.getRawX(), e.getRawY());
                }
                return true;
            }
        });
    }

    public void setOnViewDownUpListener(OnViewDownUpListener onViewDownUpListener) {
        this.onViewDownUpListener = onViewDownUpListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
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
                    // A release without movement reports nothing here; it may still reach
                    // onSingleUp later through the detector.
                    listener.onUp(x, y);
                }
                break;
            default:
                break;
        }
        // Returns the parent's result, which is always true, so the view keeps receiving the
        // gesture.
        return handled;
    }
}
