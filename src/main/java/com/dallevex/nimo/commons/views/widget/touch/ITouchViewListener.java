/*
 * Callbacks for press, each scroll step with the original down event and the current move event,
 * and release.
 */
package com.dallevex.nimo.commons.views.widget.touch;

import android.view.MotionEvent;

public interface ITouchViewListener {

    void onDown(MotionEvent event);
    void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY);
    void onUp(MotionEvent event);
}
