package com.dallevex.hybrid.framework.ui;

/**
 * Shows how the page's content loads: loading, loaded or failed.
 */
public interface CrossPlatformFrameHost {

    void onLoadStart();

    void onLoadFinished();

    void onLoadError();
}
