package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Told by the offscreen surface when its first frame is drawn and when drawing fails.
 */
public interface IOMXOffScreenRenderListener {

    void onRenderStart(long startTimeMs);

    void onRenderError();
}
