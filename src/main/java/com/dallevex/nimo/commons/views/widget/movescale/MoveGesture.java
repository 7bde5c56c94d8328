/*
 * Forwards three GestureDetector callbacks to a MoveListener fixed at construction. A null
 * listener is allowed: each hook then does nothing, and onDown and onScroll report the event as
 * not consumed.
 */
package com.dallevex.nimo.commons.views.widget.movescale;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands the down, long-press and scroll gestures of a GestureDetector to a MoveListener.
 */
public class MoveGesture extends GestureDetector.SimpleOnGestureListener {

    private final MoveListener listener;

    public MoveGesture(MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listener != null && listener.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (listener != null) {
            listener.onLongPress(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The listener's answer goes straight back to the detector as whether the scroll was
        // consumed.
        return listener != null && listener.onScroll(e1, e2, distanceX, distanceY);
    }
}
