package com.dallevex.oak.miniapp.container;

/**
 * A panel that hosts one mini app inside a page of the host app; the host tells it when the page
 * shows or hides it, and may allow it to be resized, moved or scaled.
 */
public interface IMiniAppPanelContainer {

    void onVisibilityChanged(boolean show);

    void setResizable(boolean enabled);

    void setMovable(boolean enabled);

    int getOffsetX();

    int getOffsetY();

    void setScale(double scale, boolean animated, long duration);
}
