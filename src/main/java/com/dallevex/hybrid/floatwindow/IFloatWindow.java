package com.dallevex.hybrid.floatwindow;

/**
 * A view floating over the app's screens.
 */
public interface IFloatWindow {

    void show();

    void hide();

    boolean isShowing();
}
