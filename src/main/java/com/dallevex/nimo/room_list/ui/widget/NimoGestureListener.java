package com.dallevex.nimo.room_list.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that claims every gesture at its first touch, so the detector goes on to
 * report scrolls and flings; subclasses override only the callbacks they need.
 */
public class NimoGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
