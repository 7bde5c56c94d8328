package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.graphics.Bitmap;

/**
 * Receives one captured video frame; the bitmap is null when no frame could be taken.
 */
public interface NiMoCaptureFrameCallback {

    void onCaptureFrame(Bitmap bitmap);
}
