package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;

/**
 * A video view that NiMoVideoViewContainer creates, sizes and drives through the playback life
 * cycle. init/destroy add and remove the view's surface handling; the playback steps a view has
 * nothing to do for are left as they are.
 */
public interface INiMoVideoView {

    void init();

    void destroy();

    default void start() {
    }

    void pause();

    void stop();

    void resume();

    void reset();

    default void release() {
    }

    void captureFrame(int width, int height, NiMoCaptureFrameCallback callback);

    void setVideoScaleType(NiMoImage.ScaleType scaleType);

    void applyScaleType();

    void setViewSize(int width, int height);

    void setLifeCycleCallback(IRenderLifeCycleCallback callback);

    NiMoBaseRenderAgent getRenderAgent();

    View getRealView();
}
