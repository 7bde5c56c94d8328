/*
 * SurfaceView that renders video through a CPU render agent, created anew each time its surface is
 * created. It sizes itself from the video dimensions and a scale type. Video sizes arrive through
 * the IVideoSizeCallBack registered with NiMoOMXAgent. A new size picks ClipOverspread or Fit by
 * aspect ratio, pushes that choice to NiMoMediaManager, and posts a relayout when the computed
 * size differs from the measured one. onMeasure then sizes the view from the stored parent size
 * and the player's video size. init must run before the surface and size callbacks are used.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;

public class NiMoSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IVideoSizeCallBack, INiMoVideoView {
    private static final String TAG = "NiMoSurfaceView";
    /**
     * Last video size seen by onVideoSizeChanged, used only to detect changes. Layout reads the
     * video size from NiMoOMXAgent instead.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Container size set by setViewSize. Zero means unset, and onMeasure then fills it from the
     * measure spec.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    private NiMoImage.ScaleType videoScaleType = NiMoImage.ScaleType.Fit;
    private NiMoBaseRenderAgent renderAgent;
    //视频比例接近这两种比例时使用ClipOverspread，否则使用Fit
    private float[] aspectRatios;
    private IRenderLifeCycleCallback lifeCycleCallback;

    /**
     * Posted rather than called directly, so requestLayout runs on the view's thread. Callers
     * remove any pending copy first, so a burst of changes gives one layout pass.
     */
    private Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            NiMoLogManager.debug(TAG, "requestLayout");
            requestLayout();
        }
    };

    public NiMoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NiMoSurfaceView(Context context) {
        this(context, null);
    }

    public NiMoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void init() {
        // aspectRatios is assigned here, so onVideoSizeChanged must not run before init.
        getHolder().addCallback(this);
        aspectRatios = new float[]{0.56666666f,0.5625f};
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
    }


    @Override
    public void destroy() {
        if (renderAgent != null) {
            renderAgent.release();
            renderAgent = null;
        }
    }

    @Override
    public void setVideoScaleType(NiMoImage.ScaleType videoScaleType) {
        switch (videoScaleType) {
            case Fit:
                this.videoScaleType = NiMoImage.ScaleType.Fit;
                break;
            case Original:
                this.videoScaleType = NiMoImage.ScaleType.Original;
                break;
            case Overspread:
                this.videoScaleType = NiMoImage.ScaleType.Overspread;
                break;
            case ClipOverspread:
                this.videoScaleType = NiMoImage.ScaleType.ClipOverspread;
                break;
            default:
                break;
        }
    }

    @Override
    public void applyScaleType() {
        NiMoMediaManager.getInstance().setScaleType(videoScaleType);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Zero sizes and an unchanged size are ignored.
        if(width!=0 && height!=0 && !(videoWidth==width&&videoHeight==height)){
            NiMoLogManager.verbose(TAG, "videoWidth:%d videoHeight:%d", width, height);
            float videoRatio = width/(height *1.0f);
            // The tolerance is 0.05 either way. For example, 540x960 gives 0.5625 and selects
            // ClipOverspread, while 1920x1080 gives about 1.78 and selects Fit.
            if( Math.abs(aspectRatios[0]-videoRatio)<=0.05  || Math.abs(aspectRatios[1]-videoRatio)<=0.05){
                setVideoScaleType(NiMoImage.ScaleType.ClipOverspread);
                applyScaleType();
            }else{
                setVideoScaleType(NiMoImage.ScaleType.Fit);
                applyScaleType();
            }
            requestLayoutIfNeeded(width, height);
        }
    }

    private void requestLayoutIfNeeded(int width, int height) {
        NiMoLogManager.verbose(TAG, "requestLayoutIfNeed, width = %d, mVideoWidth= %d, height = %d, mVideoHeight = %d", width, videoWidth, height,
                videoHeight);
        if(width==videoWidth && height==videoHeight){
            return;
        }
        videoWidth = width;
        videoHeight = height;
        // The new render size is compared with the current measured size, and a layout is posted
        // only when they differ.
        int[] renderSize = computeRenderSize(getMeasuredWidth(), getMeasuredHeight());
        if (renderSize[0] != getMeasuredWidth() || renderSize[1] != getMeasuredHeight()) {
            NiMoLogManager.debug(TAG, "requestLayoutIfNeed success");
            removeCallbacks(layoutRunnable);
            post(layoutRunnable);
        } else {
            NiMoLogManager.verbose(TAG, "requestLayoutIfNeed fail  renderSize[0] = %d, measureWidth = %d, renderSize[1]= %d, measureHeight = %d,",
                    renderSize[0], getMeasuredWidth(), renderSize[1], getMeasuredHeight());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        NiMoLogManager.info(TAG, "surfaceCreated");
        // Registered again because surfaceDestroyed removes the callback. Clearing the stored size
        // makes the next report count as a change, even if the video size is the same.
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        videoWidth = 0;
        videoHeight = 0;
        // The previous agent, only stopped in surfaceDestroyed, is released here before its
        // replacement is created.
        if (renderAgent != null) {
            renderAgent.release();
        }
        renderAgent = new NiMoCPURenderAgent();
        renderAgent.setLifeCycleCallback(lifeCycleCallback);
        // The callback, decoder and surface are all set before start().
        renderAgent.setDecoder(NiMoDecodePool.getDecoder(1));
        renderAgent.setSurface(getHolder().getSurface());
        renderAgent.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        NiMoLogManager.debug(TAG, "surfaceChanged(%d,%d)", width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        NiMoLogManager.info(TAG, "surfaceDestroyed");
        NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
        if (renderAgent == null) {
            NiMoLogManager.verbose(TAG, "mRenderAgent == null");
        } else {
            // The agent is stopped but kept, so getRenderAgent still returns it until the next
            // surfaceCreated or destroy releases it.
            renderAgent.stop();
        }
    }

    @Override
    public void setViewSize(int width, int height) {
        NiMoLogManager.debug(TAG, "setParentSize(%d,%d)", width, height);
        // Only an actual change schedules a relayout.
        if(parentHeight!= height || parentWidth != width){
            parentWidth= width;
            parentHeight= height;
            removeCallbacks(layoutRunnable);
            post(layoutRunnable);
        }
    }


    @Override
    public NiMoBaseRenderAgent getRenderAgent() {
        return renderAgent;
    }

    @Override
    public void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        // width and height are unused. The callback is invoked synchronously with the player's
        // current frame, or with null when there is no player.
        BasePlayer currentPlayer = NiMoOMXAgent.getInstance().getPlayer();
        if (currentPlayer != null) {
            callback.onCaptureFrame(currentPlayer.getCurrentFrame());
        } else {
            callback.onCaptureFrame(null);
        }
    }


    @Override
    public void setLifeCycleCallback(IRenderLifeCycleCallback lifeCycleCallback) {
        // The callback reaches an agent only when surfaceCreated builds the next one. The current
        // agent keeps its old callback.
        if (this.lifeCycleCallback != lifeCycleCallback) {
            this.lifeCycleCallback = lifeCycleCallback;
        }
    }


    private int[] computeRenderSize(int parentWidth, int parentHeight) {
        // The output array starts out holding the parent size and is handed to computeDisplaySize.
        // Its values are truncated to int.
        float[] outDisplaySize = new float[]{parentWidth, parentHeight};
        NiMoImage.computeDisplaySize(videoScaleType, NiMoOMXAgent.getInstance().getVideoWidth(), NiMoOMXAgent.getInstance().getVideoHeight(),
                parentWidth, parentHeight, outDisplaySize);
        return new int[]{(int) outDisplaySize[0], (int) outDisplaySize[1]};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        //未设置父容器尺寸时使用测量尺寸
        if(this.parentWidth==0){
            this.parentWidth= parentWidth;
        }
        if(this.parentHeight==0){
            this.parentHeight= parentHeight;
        }
        // Once the stored parent size is set, later measure specs are ignored until setViewSize
        // changes it.
        int[] renderSize = computeRenderSize(this.parentWidth, this.parentHeight);
        NiMoLogManager.verbose(TAG, "onMeasure %d-%d to %d-%d", this.parentWidth, this.parentHeight, renderSize[0], renderSize[1]);
        setMeasuredDimension(renderSize[0], renderSize[1]);
    }

    @Override
    public void reset() {

    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void resume() {


    }

}
