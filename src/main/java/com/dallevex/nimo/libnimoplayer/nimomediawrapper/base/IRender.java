package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.view.View;

/**
 * The view that shows a player's video. When its surface is ready it hands an
 * {@link IRenderHolder} to the callback, which binds the player to it.
 */
public interface IRender {

    void setRenderCallback(IRenderCallback renderCallback);

    void setVideoRotation(int degree);

    void setVideoSampleSize(int width, int height);

    void setAspectRatio(AspectRatio aspectRatio);

    void updateVideoSize(int videoWidth, int videoHeight);

    void captureFrame(int path, int type, NiMoCaptureFrameCallback callback);

    void markReady();

    boolean isReady();

    View getRenderView();

    interface IRenderHolder {
        void bindPlayer(IPlayer player);
    }

    interface IRenderCallback {
        void onSurfaceCreated(IRenderHolder renderHolder, int width, int height);
    }
}
