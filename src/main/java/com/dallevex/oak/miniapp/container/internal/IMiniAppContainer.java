package com.dallevex.oak.miniapp.container.internal;

/**
 * What a mini app's fragment asks of the container that hosts it: its load states, its size and
 * place on screen, and its look (position, size, alpha, visibility).
 */
public interface IMiniAppContainer {

    void showLoading();

    void showContent();

    /**
     * @param msg the reason to show, may be null
     */
    void showError(String msg);

    int getContainerWidth();

    int getContainerHeight();

    /**
     * {left, top, right, bottom} of the container
     */
    int[] getContainerBounds();

    void setContainerVisible(boolean visible);

    void onParentVisibilityChanged(boolean parentVisible);

    void setPosition(int x, int y, boolean animation, long duration);

    void setSize(int width, int height);

    void setAlpha(double alpha, boolean animation, long duration);
}
