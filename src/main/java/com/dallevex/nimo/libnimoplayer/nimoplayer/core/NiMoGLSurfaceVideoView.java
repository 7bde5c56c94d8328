/*
 * Shows decoded video on a SurfaceView whose surface is handed to the singleton NiMoOMXAgent and,
 * through a render agent, to the media manager. Surface callbacks drive the flow: surfaceCreated
 * builds and attaches a fresh NiMoGPURenderAgent, surfaceChanged and surfaceRedrawNeeded push the
 * current scale mode with the stored surface and parent sizes, and surfaceDestroyed detaches the
 * agent and clears the surface. Video size callbacks pick a scale type from the video's aspect
 * ratio, which also fixes the scale mode sent to setSurfaceScale. Playback controls forward to the
 * agent's off-screen surface.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;

public class NiMoGLSurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback, SurfaceHolder.Callback2,
        IVideoSizeCallBack, INiMoVideoView {
    private static final String TAG = "NiMoGLSurfaceVideoView";
    private int videoWidth = 0;
    private int videoHeight = 0;
    private float[] aspectRatios;
    private NiMoBaseRenderAgent<NiMoGLSurfaceVideoView> renderAgent;
    private IRenderLifeCycleCallback lifeCycleCallback;
    /**
     * Parent size from setViewSize, sent with the surface size on every setSurfaceScale call; both
     * pairs stay 0 until their callbacks run.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    /**
     * Set by surfaceCreated, surfaceChanged and surfaceRedrawNeeded; each scale push checks that
     * its surface is non-null and valid first.
     */
    private SurfaceHolder surfaceHolder;
    private NiMoImage.ScaleType scaleType = NiMoImage.ScaleType.Fit;
    private NiMoScaleMode scaleMode = NiMoScaleMode.AspectFit;
    /**
     * While true, onMeasure skips video-based sizing and uses default SurfaceView measuring.
     */
    private boolean ignoreVideoSize = true;

    public NiMoGLSurfaceVideoView(Context context) {
        super(context);
        init();
    }

    public NiMoGLSurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiMoGLSurfaceVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor calls this once; it registers the holder callback and this view as a video
     * size listener, and installs an OMX surface-changed listener that reapplies the current scale
     * mode with the latest stored sizes.
     */
    @Override
    public void init() {
        getHolder().addCallback(this);
        aspectRatios = new float[2];
        aspectRatios[0] = 0.56666666f;
        aspectRatios[1] = 9.0f / 16;

        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        NiMoOMXAgent.getInstance().setSurfaceChangedListener(new NiMoOMXAgent.OMXSurfaceChanged() {
            @Override
            public void onSurfaceChanged() {
                NiMoLogManager.debug(TAG, "onOMXSurfaceChanged width:%d height:%d parentWidth:%d parentHeight:%d", surfaceWidth, surfaceHeight, parentWidth, parentHeight);
                if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                    NiMoOMXAgent.getInstance().setSurfaceScale(surfaceHolder.getSurface(), surfaceWidth, surfaceHeight,
                            parentWidth, parentHeight, scaleMode);
                }
            }
        });
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        NiMoLogManager.debug(TAG, "current Width:%d current Height:%d" , width, height);
        // Float division: 720x1280 gives 0.5625, within 0.05 of both references, so
        // ClipOverspread; 1920x1080 gives about 1.78 and falls to Fit. A height of 0 yields
        // Infinity or NaN, which fails both checks and also gives Fit.
        float ratio = width / (1.0f * height);
        videoWidth = width;
        videoHeight = height;
        // Videos close to one of the reference aspect ratios are clipped to fill the view
        if (Math.abs(aspectRatios[0] - ratio) <= 0.05 || Math.abs(aspectRatios[1] - ratio) <= 0.05) {
            setVideoScaleType(NiMoImage.ScaleType.ClipOverspread);
            applyScaleType();
        } else {
            setVideoScaleType(NiMoImage.ScaleType.Fit);
            applyScaleType();
        }
    }

    /**
     * Maps the image scale type to a surface scale mode, with Original sharing AspectFit with Fit,
     * and pushes it at once if the surface is valid; otherwise the stored mode is applied on the
     * next surfaceRedrawNeeded or OMX surface change.
     */
    @Override
    public void setVideoScaleType(NiMoImage.ScaleType type) {
        switch (type) {
            case Overspread:
                scaleType = NiMoImage.ScaleType.Overspread;
                scaleMode = NiMoScaleMode.FillParent;
                break;
            case ClipOverspread:
                scaleType = NiMoImage.ScaleType.ClipOverspread;
                scaleMode = NiMoScaleMode.ClipToBounds;
                break;
            case Fit:
                scaleType = NiMoImage.ScaleType.Fit;
                scaleMode = NiMoScaleMode.AspectFit;
                break;
            case Original:
                scaleType = NiMoImage.ScaleType.Original;
                scaleMode = NiMoScaleMode.AspectFit;
                break;
            default:
                break;
        }
        if (this.surfaceHolder != null && this.surfaceHolder.getSurface() != null && this.surfaceHolder.getSurface().isValid()) {
            NiMoOMXAgent.getInstance().setSurfaceScale(this.surfaceHolder.getSurface(), surfaceWidth, surfaceHeight, parentWidth, parentHeight, scaleMode);
        }
    }

    /**
     * Forwards the image scale type to the media manager; setVideoScaleType alone only updates the
     * surface scale mode, so onVideoSizeChanged calls both.
     */
    @Override
    public void applyScaleType() {
        NiMoMediaManager.getInstance().setScaleType(scaleType);
    }

    @Override
    public NiMoBaseRenderAgent getRenderAgent(){
        return this.renderAgent;
    }

    /**
     * The callback is read only in surfaceCreated, so a change reaches the render agent built at
     * the next surface creation, not the current one.
     */
    @Override
    public void setLifeCycleCallback(IRenderLifeCycleCallback callback) {
        if (this.lifeCycleCallback != callback) {
            this.lifeCycleCallback = callback;
        }
    }

    /**
     * pause, stop and destroy all pause the agent's off-screen surface; resume is the only call
     * that restarts it.
     */
    @Override
    public void pause() {
        NiMoOMXAgent.getInstance().pauseOffScreenSurface();
    }

    @Override
    public void stop() {
        NiMoOMXAgent.getInstance().pauseOffScreenSurface();
    }

    @Override
    public void resume() {
        NiMoOMXAgent.getInstance().resumeOffScreenSurface();
    }

    @Override
    public void reset() {

    }

    @Override
    public void destroy() {
        NiMoOMXAgent.getInstance().pauseOffScreenSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        NiMoLogManager.info(TAG,"surfaceCreated");
        // Zeroing the video size makes onMeasure use default measuring until the next size
        // callback arrives.
        videoWidth = 0;
        videoHeight = 0;
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        // A new render agent is built on every surface creation; surfaceDestroyed detaches the
        // previous one and it is released here.
        if (renderAgent != null) {
            renderAgent.release();
        }
        renderAgent = new NiMoGPURenderAgent();
        renderAgent.setLifeCycleCallback(lifeCycleCallback);
        // 2 is the decoder type of NiMoGPUDecoder
        renderAgent.setDecoder(NiMoDecodePool.getDecoder(2));
        renderAgent.setView(this);
        renderAgent.attach();
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        NiMoLogManager.info(TAG,"surfaceChanged(%d,%d)" , width, height);
        this.surfaceHolder = holder;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        if (holder != null && holder.getSurface() != null && this.surfaceHolder.getSurface().isValid()) {
            surfaceRedrawNeeded(holder);
        }
    }

    /**
     * Stores the parent size only; it takes effect on the next scale push, not immediately.
     */
    @Override
    public void setViewSize(int width, int height) {
        NiMoLogManager.info(TAG,"setParentSize(%d,%d)" , width, height);
        this.parentWidth = width;
        this.parentHeight = height;
    }

    /**
     * The render agent is detached but kept so the next surfaceCreated can release it; any
     * exception is only logged at debug level, and the steps after the failing one are skipped.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        NiMoLogManager.info(TAG,"GLSurfaceVideoView surfaceDestroyed");
        try {
            NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
            if (renderAgent != null) {
                renderAgent.detach();
            }
            NiMoOMXAgent.getInstance().clearSurface(surfaceHolder.getSurface());
        } catch (Exception e) {
            NiMoLogManager.debug(TAG, "surfaceDestroyed:%s", e.getMessage());
        }
    }

    /**
     * Clears the OMX surface listener and releases the off-screen surface; the render agent and
     * the video size registration are left as they are.
     */
    @Override
    public void release() {
        NiMoLogManager.info(TAG,"GLSurfaceVideoView release");
        NiMoOMXAgent.getInstance().setSurfaceChangedListener(null);
        NiMoOMXAgent.getInstance().releaseOffScreenSurface();
    }

    /**
     * width and height are unused; the listener receives getScreenShot's result directly on the
     * calling thread.
     */
    @Override
    public void captureFrame(int width, int height, NiMoCaptureFrameCallback listener) {
        listener.onCaptureFrame(NiMoOMXAgent.getInstance().getScreenShot());
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        NiMoLogManager.info(TAG,"surfaceRedrawNeeded");
        this.surfaceHolder = holder;
        if (holder != null && holder.getSurface() != null && this.surfaceHolder.getSurface().isValid()) {
            NiMoOMXAgent.getInstance().setSurfaceScale(this.surfaceHolder.getSurface(), surfaceWidth, surfaceHeight, parentWidth, parentHeight, scaleMode);
        }
        NiMoOMXAgent.getInstance().requestRender();
    }

    public Surface getSurface() {
        return surfaceHolder != null ? surfaceHolder.getSurface() : null;
    }

    /**
     * Seeds the result with the parent size, lets computeDisplaySize overwrite it for the current
     * scale type, and truncates to int, so 607.5 becomes 607.
     */
    private int[] computeScaledSize(int parentWidth, int parentHeight) {
        float[] size = new float[]{parentWidth, parentHeight};
        NiMoImage.computeDisplaySize(scaleType, videoWidth, videoHeight, parentWidth, parentHeight, size);
        return new int[]{(int) size[0], (int) size[1]};
    }

    /**
     * Video-based sizing needs a known video size, a scale type other than Fit and ignoreVideoSize
     * false; otherwise the default SurfaceView measure runs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        NiMoLogManager.debug(TAG,"onMeasure parentWidth:%d  parentHeight:%d",width,height);
        if (videoWidth > 0 && videoHeight > 0 && scaleType != NiMoImage.ScaleType.Fit && !ignoreVideoSize) {
            int[] measuredSize = computeScaledSize(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec));
            NiMoLogManager.debug(TAG, "onMeasure %d-%d to %d-%d", videoWidth, videoHeight, measuredSize[0], measuredSize[1]);
            setMeasuredDimension(measuredSize[0], measuredSize[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public View getRealView() {
        return this;
    }
}
