package com.dallevex.hybrid.floatwindow;

/**
 * Hears what happens to a float window: shown, hidden, dragged, and the end of a drag.
 */
public interface ViewStateListener {

    void onShow();

    void onHide();

    void onPositionUpdate(int x, int y);

    void onMoveAnimEnd();
}
