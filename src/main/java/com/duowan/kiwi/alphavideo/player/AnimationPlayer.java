/*
 * Plays an alpha video. An EffectDecoder decodes into a Surface backed by a SurfaceTexture, and
 * each decoded frame is latched into an OES texture and drawn by OesFilter through an EglCore
 * built on the SurfaceTexture passed to the constructor. Decoder callbacks drive the flow: the
 * size report sets the crop offset and scale matrix and fires onStart, each frame renders, and
 * finishing clears the view and fires onComplete unless playback failed. A Timer watchdog started
 * by start() stops playback and reports an error when callbacks stall.
 */
package com.duowan.kiwi.alphavideo.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.duowan.kiwi.alphavideo.decoder.EffectDecoder;
import com.duowan.kiwi.alphavideo.gles.OesFilter;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AnimationPlayer implements IAnimationPlayer {
    private static final String TAG = "AnimationPlayer";
    /**
     * The watchdog first checks after this many ms, then rechecks every quarter of it (500 ms). A
     * gap this long since the last decoder callback counts as a stall.
     */
    private static final int TIMEOUT_MS = 2000;
    private int viewWidth;
    private int viewHeight;

    /**
     * Decoded video size. Colour and alpha sit side by side in a frame, so only half this width is
     * shown as the image.
     */
    private int realWidth;
    private int realHeight;

    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private IStateListener stateListener;
    private OesFilter filter;
    private EffectDecoder decoder;
    private Timer stopCheckTimer;

    private AssetFileDescriptor assetFd;
    /**
     * Set on decoder error or stop() so a later onFinishDecode reports no completion; start()
     * clears it again.
     */
    private boolean failed = false;


    /**
     * Wall-clock time of the last size report or decoded frame, read by the watchdog on the Timer
     * thread.
     */
    private long lastFrameTime = 0;
    private boolean repeat = false;
    private int repeatCount;

    /**
     * When true, freezeFrame skips clearing and leaves the last drawn frame in place.
     */
    private boolean renderDisabled = false;


    /**
     * Order matters: createOutputSurface returns early when filter is null, so the filter must
     * exist first.
     */
    public AnimationPlayer(SurfaceTexture surfaceTexture) {
        createFilter(surfaceTexture);
        initDecoder();
        createOutputSurface();
    }

    private void createFilter(SurfaceTexture surfaceTexture) {
        filter = new OesFilter(surfaceTexture);
        // renderDisabled is still false here, so the new output is cleared and presented once.
        freezeFrame();
    }

    private void setTextureOffset(float offset) {
        if (filter != null) {
            filter.updateFrame(offset);
        }
    }

    private void updateFilterMatrix() {
        if (filter != null) {
            filter.updateMatrix(viewWidth, viewHeight, realWidth / 2, realHeight); //左右输出需要设置realVideoSize一半
        }
    }

    private void initDecoder() {
        decoder = EffectDecoder.create();
        decoder.setVideoCallback(videoCallback);
    }


    private void createOutputSurface() {
        try {
            if (filter == null) {
                return;
            }
            // Texture name 0 is only a placeholder. Detaching at once leaves the SurfaceTexture
            // free to be attached in renderFrame to a texture created by OesFilter.
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.detachFromGLContext();
            surface = new Surface(surfaceTexture);

        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "createOutputSurface:%s", e.getMessage());
        }
    }


    private void renderFrame() {
        try {
            // On the first frame, and after unbindResource, a new external texture is created and
            // attached before updateTexImage latches the newest decoded image.
            if (filter.getTextureId() < 0) { //detach 时候置 -1
                int textureId = filter.createTexture();
                surfaceTexture.attachToGLContext(textureId);
            }
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
            }
            filter.draw();

        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "render:%s", e.getMessage());
        }

    }


    EffectDecoder.IVideoCallback videoCallback = new EffectDecoder.IVideoCallback() {
        @Override
        public void onVideoSizeChanged(int realVideoWidth, int realVideoHeight, int strideWidth, int strideHeight) {
            AlphaVideoLog.infoFormat(TAG, "onVideoConfig realVideoSize(%d,%d) strideSize(%d,%d)", realVideoWidth, realVideoHeight, strideWidth, strideHeight);
            // Refreshing the time here keeps the watchdog from firing while the decoder is
            // configuring.
            lastFrameTime = System.currentTimeMillis();

            realWidth = realVideoWidth;
            realHeight = realVideoHeight;
            if (filter != null) {
                filter.setImageSize(strideWidth, strideHeight, realVideoWidth);
            }

            // 纹理偏移量：(strideSize - realVideoSize) / 2 (整数像素) 按 strideSize 归一化
            float offset = (float) ((strideWidth - realVideoWidth) / 2) / strideWidth;
            // Example: stride 1088 and real 1080 give (8 / 2) / 1088 ≈ 0.00368. The integer
            // halving means an odd gap such as 7 rounds down to 3 pixels.
            setTextureOffset(offset);
            // Must follow the assignments above, because the matrix uses the new realWidth and
            // realHeight.
            updateFilterMatrix();
            if (stateListener != null) {
                stateListener.onStart();
            }
        }

        @Override
        public void onFrameDecoded() {
            lastFrameTime = System.currentTimeMillis();
            renderFrame();
        }

        @Override
        public void onError(Exception e) {
            // failed is set and repeat cleared so the end-of-decode callback reports no completion
            // after an error.
            failed = true;
            repeat = false;
            if (stateListener != null) {
                stateListener.onError(e);
            }
        }

        @Override
        public void onFinishDecode() {
            // Clears the view and stops the watchdog; completion is reported only for a run that
            // neither failed nor was stopped.
            freezeFrame();
            cancelStopCheck();
            if (stateListener != null && !failed) {
                stateListener.onComplete();
            }
        }
    };

    @Override
    public void setDataSource(String videoPath) {
        // Any asset descriptor from an earlier source is closed first, since a path source no
        // longer needs it.
        closeAssetFd();
        if (decoder != null) {
            decoder.setDataSource(videoPath);
        }

    }

    @Override
    public void setDataSource(AssetManager assetManager, String videoPath) {
        closeAssetFd();
        try {
            assetFd = assetManager.openFd(videoPath);

        } catch (IOException e) {
            e.printStackTrace();
            closeAssetFd();
        }

        // If openFd failed, assetFd is null and the decoder keeps its previous source.
        if (decoder != null && assetFd != null) {
            decoder.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getDeclaredLength());
        }
    }

    @Override

    public void setScaleType(ScaleType scaleType) {
        if (filter != null) {
            filter.setScaleType(scaleType);
        }
    }

    @Override
    public void setStateListener(IStateListener iStateListener) {
        this.stateListener = iStateListener;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        // The same size is a no-op, so the matrix is recomputed only on a real change.
        if (this.viewWidth == width && this.viewHeight == height)
            return;
        this.viewWidth = width;
        this.viewHeight = height;
        if (filter != null) {
            filter.setViewSize(width, height);
        }
        updateFilterMatrix();
    }

    @Override
    public void setHandler(Handler handler) {

    }

    @Override
    public void setHandlerThread(HandlerThread handlerThread) {

    }


    @Override
    public void start() {

        if (decoder != null) {
            // The watchdog starts before decoding, so a decoder that never calls back still ends
            // in stop() and onError.
            scheduleStopCheck();
            failed = false;
            decoder.setSurface(surface);
            decoder.startDecoding();
        }
    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {

    }


    @Override
    public void stop() {
        if (decoder != null) {
            // failed is set so any later onFinishDecode reports no completion.
            failed = true;
            repeat = false;
            repeatCount = 0;
            decoder.stopDecoding();
            closeAssetFd();
            Surface holder = null;
            try {
                // Draws once through a temporary Surface on the decoder's SurfaceTexture. Failures
                // are ignored, and the temporary Surface is released in finally.
                holder = new Surface(surfaceTexture);
                Rect rect = new Rect(0, 0, viewWidth, viewHeight);
                Canvas canvas = holder.lockCanvas(rect);
                canvas.drawColor(0xffffff);
                holder.unlockCanvasAndPost(canvas);
            } catch (Exception ignored) {
            } finally {
                if (holder != null) {
                    holder.release();
                }
            }
        }
    }

    @Override
    public void unbindResource() {
        try {
            if (filter != null) {
                // Detaching and deleting the texture leaves id -1, so the next renderFrame creates
                // and attaches a fresh texture. A null surfaceTexture throws here and is only
                // logged.
                surfaceTexture.detachFromGLContext();
                filter.adjustCropCoords(); //相当于销毁
            }
        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "unbindResource:%s", e.getMessage());
        }
    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void release() {


        // The watchdog is cancelled first. The decoder is stopped before the Surface and
        // SurfaceTexture it writes into are released, and the filter goes last. Any Throwable is
        // only logged.
        try {
            cancelStopCheck();
            if (decoder != null) {
                decoder.stopDecoding();
                decoder.release();
                decoder = null;
            }
            releaseSurfaces();
            if (filter != null) {
                filter.release();
                filter = null;
            }
            closeAssetFd();
            AlphaVideoLog.info(TAG, "AnimationPlayer release success ");
        } catch (Throwable e) {
            AlphaVideoLog.info(TAG, "AnimationPlayer release failed :" + e.getMessage());
        }
        // These resets run even when teardown threw. Zeroed sizes mean the next setSurfaceSize
        // with non-zero values is fully applied.
        stateListener = null;
        realWidth = realHeight = viewHeight = viewWidth = 0;
    }

    private void releaseSurfaces() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;

        }
    }

    @Override
    public void freezeFrame() {
        if (filter != null && !renderDisabled) {
            filter.clearBackground(true);
        }
    }

    @Override
    public void setRepeat(boolean repeat, int count) {
        this.repeat = repeat;
        this.repeatCount = count;
    }

    @Override
    public void setRenderDisabled(boolean disabled) {
        this.renderDisabled = disabled;
    }

    /**
     * Checks run on the Timer's own thread, first after 2000 ms and then every 500 ms.
     * lastFrameTime changes only on decoder callbacks, so if none arrives within 2000 ms of start
     * the first check calls stop() and reports onError.
     */
    private void scheduleStopCheck() {
        AlphaVideoLog.info(TAG, "scheduleStopCheckTask");
        cancelStopCheck();
        stopCheckTimer = new Timer();
        stopCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long span = System.currentTimeMillis() - lastFrameTime;
                if (span >= TIMEOUT_MS) {
                    AlphaVideoLog.infoFormat(TAG, "mp4 decoder don't work over %d second , so render stop", TIMEOUT_MS / 1000);
                    if (stopCheckTimer != null) {
                        stopCheckTimer.cancel();
                    }
                    stop();

                    if (stateListener != null) {
                        stateListener.onError(new Exception("decoder don't work"));
                    }
                }

            }
        }, TIMEOUT_MS, TIMEOUT_MS / 4);
    }

    /**
     * cancel stops future checks, and the timer is dropped so the next schedule creates a new one.
     */
    private void cancelStopCheck() {
        if (stopCheckTimer != null) {
            stopCheckTimer.cancel();
            stopCheckTimer.purge();
            stopCheckTimer = null;
        }
    }

    /**
     * Close errors are printed and the field is cleared either way, so a repeat call does nothing.
     */
    private void closeAssetFd() {
        if (assetFd != null) {
            try {
                assetFd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            assetFd = null;
        }
    }
}
