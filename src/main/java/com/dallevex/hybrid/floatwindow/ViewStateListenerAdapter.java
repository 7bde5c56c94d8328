package com.dallevex.hybrid.floatwindow;

/**
 * A float window listener that hears nothing until a subclass overrides what it needs.
 */
public class ViewStateListenerAdapter implements ViewStateListener {

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPositionUpdate(int x, int y) {
    }

    @Override
    public void onMoveAnimEnd() {
    }
}
