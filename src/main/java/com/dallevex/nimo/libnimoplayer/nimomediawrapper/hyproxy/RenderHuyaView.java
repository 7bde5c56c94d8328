/*
 * Provides a layout view that serves as the render target for the VOD player. setRenderCallback
 * immediately reports a created surface whose holder wraps this view, and the holder's bindPlayer
 * stores the player's internal player and asks it to attach this view through setVideoView.
 * Rotation, sample size, aspect ratio and video size are recorded in a RenderMeasure followed by a
 * layout request, and frame capture is delegated to the bound player when it is a HyVodPlayer.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.AspectRatio;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IRender;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.RenderMeasure;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.lang.ref.WeakReference;

/**
 * 渲染工具类
 */

public class RenderHuyaView extends HYMVideoLayout implements IRender {
    private static final String logTag = RenderHuyaView.class.getName();
    /**
     * Set only through the holder's bindPlayer; captureFrame reads it.
     */
    public IPlayer currentPlayer;
    private IRenderCallback renderCallback;
    private boolean ready = false;
    private RenderMeasure measure = new RenderMeasure();

    public RenderHuyaView(Context context) {
        this(context, null);
    }

    public RenderHuyaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RenderHuyaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        if (this.renderCallback != null) {
            // The callback is invoked at once with a 0×0 size, and a new holder is built on every
            // call.
            this.renderCallback.onSurfaceCreated(new InternalRenderHolder(this), 0, 0);
        }
    }

    @Override
    public void setVideoRotation(int value) {
        measure.setVideoRotation(value);
        // The rotation goes both to the measure and to the view's own rotation.
        setRotation(value);
    }

    @Override
    public void setVideoSampleSize(int width, int height) {
        // Non-positive sizes are ignored and trigger no layout request.
        if (width > 0 && height > 0) {
            measure.setVideoSampleSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {
        measure.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        measure.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    public void captureFrame(int path, int type, NiMoCaptureFrameCallback captureFrameCallback) {
        // Any other player type is ignored, and its callback is never invoked.
        if (currentPlayer != null && currentPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) currentPlayer).captureFrame(captureFrameCallback);
        }
    }

    @Override
    public void markReady() {
        // Set only here and never cleared.
        ready = true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    private static final class InternalRenderHolder implements IRenderHolder {
        /**
         * A weak reference keeps the holder from holding the view alive; if the view has been
         * collected, bindPlayer does nothing.
         */
        private WeakReference<RenderHuyaView> viewRef;

        public InternalRenderHolder(RenderHuyaView surfaceView) {
            viewRef = new WeakReference<>(surfaceView);
        }

        @Override
        public void bindPlayer(IPlayer player) {
            RenderHuyaView renderHuyaView = viewRef.get();
            if (player != null && renderHuyaView != null) {
                BaseInternalPlayer internalPlayer = player.getInternalPlayer();
                // The internal player is stored (a HyVodPlayer returns itself), and setVideoView
                // then adds this layout to the engine.
                renderHuyaView.currentPlayer = internalPlayer;
                internalPlayer.setVideoView(renderHuyaView);
            }
        }
    }
}
