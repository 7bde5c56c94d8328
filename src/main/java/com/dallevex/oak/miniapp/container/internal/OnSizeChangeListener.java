package com.dallevex.oak.miniapp.container.internal;

/**
 * Told when a view's size changes (new and old width and height, in pixels).
 */
public interface OnSizeChangeListener {

    void onSizeChanged(int currentWidth, int currentHeight, int oldWidth, int oldHeight);
}
