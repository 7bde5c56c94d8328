/*
 * Contract for a surface-backed alpha video player: data source, scale type, surface size,
 * playback control, repeat and render settings, and teardown through unbindResource and release.
 */
package com.duowan.kiwi.alphavideo.player;

import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.kiwi.alphavideo.gles.ScaleType;

public interface IAnimationPlayer {
    void start();
    void pause();
    void resume();
    void setSurfaceSize(int width ,int height);
    void stop();
    void freezeFrame();
    void setHandler(Handler handler);
    void setHandlerThread(HandlerThread handlerThread);
    void setSurfaceTexture(SurfaceTexture mSurfaceTexture);
    void unbindResource();
    void setDataSource(String path);
    void setDataSource(AssetManager assetManager, String path);

    void setScaleType(ScaleType scaleType);

    void setMuted(boolean muted);
    void setStateListener(IStateListener iStateListener);
    void setRenderDisabled(boolean disable);
    /**
     * AnimationPlayer stores both values. stop clears both, and a decoder error clears only the
     * flag.
     */
    void setRepeat(boolean repeat, int repeatCount);

    void release();
}
