package com.dallevex.nimo.common.widget.picviewer;

import android.view.MotionEvent;

/**
 * Told of the touches on a {@link PictureViewerDrag}: the finger going down, a tap ending
 * (onSingleUp), any other release (onUp), and every event as it comes (onEvent). Coordinates are
 * the screen's (raw).
 */
public interface OnViewDownUpListener {

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onEvent(MotionEvent event);

    void onSingleUp(float x, float y);
}
