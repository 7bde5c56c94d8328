package com.dallevex.nimo.libnimoplayer.nimoplayer.touch;

import android.view.MotionEvent;

/**
 * A consumer that implements this hears the gestures made on the player's view.
 */
public interface OnTouchGestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onLongPress(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * The finger left the view (up or cancel) after a gesture.
     */
    void onEndGesture(MotionEvent event);
}
