package com.dallevex.nimo.commons.views.widget.movescale;

import android.view.MotionEvent;

/**
 * What a view that can be dragged around wants to hear from MoveGesture: the finger going down,
 * a long press and each scroll step. Each hook does nothing by default (onDown and onScroll
 * consume nothing); override the ones the view needs.
 */
public abstract class MoveListener {

    protected boolean onDown(MotionEvent event) {
        return false;
    }

    protected void onLongPress(MotionEvent event) {
    }

    /**
     * One scroll step: down is the event that started the gesture, move the current one, and
     * distanceX/distanceY how far the finger went since the last step.
     */
    protected boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        return false;
    }
}
