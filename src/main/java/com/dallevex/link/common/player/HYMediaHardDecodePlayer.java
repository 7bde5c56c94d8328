/*
 * Plays a remote link stream through the SDK's RTC player with hardware decoding, writing decoded
 * frames into a Surface backed by an external OES GL texture, with SDK rendering turned off.
 * startLinkPlayer stores the anchor and stream settings and the GL handler. startPlayer then posts
 * work to that handler, where initPlayer builds the texture, SurfaceTexture and Surface and
 * creates the player around that Surface. Each decoded frame arrives through onFrameAvailable,
 * which latches it into the texture and hands the texture id, coded size and texture size to
 * decodeData. Player setup and teardown run in runnables on the GL handler, guarded by lock, and
 * teardown also frees the texture and surfaces.
 */
package com.dallevex.link.common.player;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES11;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES31;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.common.capability.CountFrameTimeLog;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import java.lang.ref.WeakReference;

public class HYMediaHardDecodePlayer extends BaseHYMediaPlayer implements
        SurfaceTexture.OnFrameAvailableListener,
        HYMediaPlayer.OnVideoFormatListener,
        HYMediaPlayer.OnVideoSizeListener {

    public final static String TAG = "HYMediaHardDecodePlayer";
    /**
     * Name of the external OES texture; -1 means none exists, which releaseTexture checks before
     * deleting and restores afterwards.
     */
    private int textureId = -1;
    /**
     * Created in setupSurface and handed to the SDK as its external output surface; releaseTexture
     * releases it and sets it to null.
     */
    private Surface surface;
    /**
     * Feeds decoded frames into textureId and calls onFrameAvailable, which ignores callbacks from
     * any other SurfaceTexture instance.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Written on the caller's thread and read inside the posted GL runnable; volatile makes the
     * write visible there. An empty value lets the next start through the duplicate check.
     */
    private volatile String lastStartedStreamName = "";
    /**
     * Held weakly so this player does not keep the handler reachable; every use checks get() for
     * null and skips the work when it is gone.
     */
    private WeakReference<Handler> handlerRef;
    private HYConstant.LINK_MIC_TYPE linkMicType = HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD;
    /**
     * Guards creation and teardown of player, so GL-thread runnables and callers do not interleave
     * those steps.
     */
    private final Object lock = new Object();

    /**
     * Set by the decoder callbacks below; all four stay 0 until the first size and format reports
     * arrive.
     */
    private int videoWidth = 0;//纹理宽
    private int videoHeight = 0;//纹理高
    private int formatWidth = 0;//编码宽
    private int formatHeight = 0;//编码高
    /**
     * Captured by startLinkPlayer and startPlayerWithStyle and read only when initPlayer builds a
     * player, so changing them does not affect a player that already exists.
     */
    private int coderate;
    private int clientType;
    private boolean vrEnabled;
    private HYConstant.VRStyle vrStyle;

    @Override
    public void startLinkPlayer(long anchor, int coderate, int clientType, boolean sei, Handler glHandler) {
        this.speakerId = anchor;
        this.coderate = coderate;
        this.clientType = clientType;
        this.seiEnabled = sei;
        handlerRef = new WeakReference<>(glHandler);
    }

    @Override
    public void startLinkPlayerWithStyle(long anchor, int coderate, int clientType, boolean sei, Handler glHandler, boolean vrEnabled, HYConstant.VRStyle vrStyle) {
        this.speakerId = anchor;
        this.coderate = coderate;
        this.clientType = clientType;
        this.seiEnabled = sei;
        handlerRef = new WeakReference<>(glHandler);
    }

    @Override
    public void setVideoLayout(HYMVideoLayout videoLayout) {

    }

    @Override
    public void resetDecodeData(Handler glHandler) {
        // Clearing the remembered name lets the next startPlayer with the same name pass the
        // duplicate check; the current player is then torn down on glHandler.
        lastStartedStreamName = "";
        stopPlayer(glHandler);
    }

    /**
     * Builds the texture, surfaces and player on the GL handler ahead of any start; if the handler
     * is missing or collected, it only logs.
     */
    public void postCreateHardPlayer(int videoWidth, int videoHeight, final WeakReference<Handler> glHandler) {
        MintLog.info(this, "createHardPlayer");
        if (glHandler == null || glHandler.get() == null) {
            MintLog.e(this, "hard decode GLHandler can not be null");
            return;
        }
        glHandler.get().post(new Runnable() {
            @Override
            public void run() {
                initPlayer(videoWidth, videoHeight);
            }
        });
    }

    private void initPlayer(int videoWidth, int videoHeight) {
        // The Surface must exist before buildInitParam reads it as externalSurface, so this step
        // comes first; it issues GL calls, so it must run on the thread that owns the GL context.
        setupSurface(videoWidth, videoHeight);

        synchronized (lock) {
            HYPlayerConfig playerConfig = buildPlayerConfig();
            HYLiveStreamConfig streamConfig = buildStreamConfig(speakerId, coderate, clientType);

            MintLog.info(TAG, "HYLivePlayer.create");
            // Init params carry the Surface and VR settings; the configs built above are applied
            // after creation.
            player = HYPlayerCreator.createRtcPlayer(buildInitParam());

            MintLog.info(TAG, "mHYLivePlayer.setConfig");
            player.setPlayerConfig(playerConfig);
            player.setStreamConfig(streamConfig);

            MintLog.info(TAG, "mHYLivePlayer.setPlayerListener");
            player.setRtcEventHandler(this);
            player.setPlayerEventHandler(this);
            player.setSeiDataListener(this);
        }
    }

    /**
     * Hardware decoding is on, while HEVC hardware decoding and audio-only mode are off;
     * externalSurface is null if this runs before setupSurface.
     */
    private HYPlayerInitParam buildInitParam() {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableAudioMode = false;
        initParam.enableHardwareDecoder = true;
        initParam.enableHevcHardwareDecoder = false;
        initParam.externalSurface = surface;
        initParam.enableVRMode = vrEnabled;
        initParam.vrStyle = vrStyle;
        return initParam;
    }


    /**
     * SDK rendering is off, so frames reach the app only through the Surface texture.
     * Decoded-audio callbacks follow seiEnabled, and low-delay decoding is turned on only for
     * subscribed video.
     */
    private HYPlayerConfig buildPlayerConfig() {
        HYPlayerConfig playerConfig = new HYPlayerConfig();
        playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        playerConfig.setResetDecoderIfSizeChanged(false);
        playerConfig.setEnableVideoRender(false);
        playerConfig.setCallbackDecodedAudioData(seiEnabled);
        playerConfig.setCallbackDecodedVideoData(true);
        if (this.videoSubscribed) {
            playerConfig.setEnableDecoderLowDelayMode(true);
        }
        return playerConfig;
    }


    private HYLiveStreamConfig buildStreamConfig(long anchor, int coderate, int clientType) {
        HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
        streamConfig.setAnchorUid(anchor);
        streamConfig.setCoderate(coderate);
        streamConfig.setClientType(clientType);
        streamConfig.setEnablePullMode(this.enabled);
        // Subscribed video uses login mode 3, otherwise 1; the software player uses the same
        // mapping.
        int loginMode = this.videoSubscribed ? 3 : 1;
        streamConfig.setLoginModel(loginMode);
        return streamConfig;
    }

    @Override
    public void startPlayer(int videoWidth, int videoHeight, String streamName, boolean relogin, HYConstant.LINK_MIC_TYPE linkMicType, String appSysName) {
        // Defaults to no VR and the panoramic360 style.
        startPlayerWithStyle(videoWidth, videoHeight, streamName, relogin, linkMicType, appSysName, false, HYConstant.VRStyle.panoramic360);
    }

    @Override
    public void startPlayerWithStyle(int videoWidth, final int videoHeight, String streamName, boolean relogin, HYConstant.LINK_MIC_TYPE linkMicType, final String appSysName, boolean vrEnabled, HYConstant.VRStyle vrStyle) {
        MintLog.info(this, "startPlayer");
        if (TextUtils.isEmpty(streamName)) {
            return;
        }
        // Proceeds on relogin, when no name is remembered, or when the name differs ignoring case.
        // For example, last "Room1", new "room1" and relogin false return here without restarting.
        if (!(relogin || (this.lastStartedStreamName == null || !this.lastStartedStreamName.equalsIgnoreCase(streamName)))) {
            return;
        }
        // Stored before posting because the runnable and buildInitParam read these fields, not the
        // arguments.
        this.lastStartedStreamName = streamName;
        this.linkMicType = linkMicType;
        this.vrEnabled = vrEnabled;
        this.vrStyle = vrStyle;
        synchronized (lock) {
            realStartPlayer(videoWidth, videoHeight, appSysName);
        }
    }

    private void realStartPlayer(final int videoWidth, final int videoHeight, final String appSysName) {
        MintLog.info(this, "realStartPlayer");
        // Without a live GL handler the start is dropped, but lastStartedStreamName has already
        // been updated, so a repeat with the same name and no relogin is skipped.
        if (handlerRef == null || handlerRef.get() == null) {
            MintLog.info(this, "mWeekGlHandler == null || mWeekGlHandler.get() == null");
            return;
        }
        handlerRef.get().post(new Runnable() {
            @Override
            public void run() {
                // A missing player is created first. A player that already has a stream name is
                // torn down together with its texture and rebuilt, so each start plays on a fresh
                // player and Surface.
                if (player == null) {
                    initPlayer(videoWidth, videoHeight);
                }
                if (!TextUtils.isEmpty(player.getStreamName())) {
                    releasePlayer();
                    initPlayer(videoWidth, videoHeight);
                }
                // Reads lastStartedStreamName when the runnable runs, so queued starts all use the latest
                // name.
                player.start(lastStartedStreamName, linkMicType, appSysName);
            }
        });

    }

    @Override
    public void stopPlayer(Handler glHandler) {
        MintLog.info(this, "stopPlayer");
        // Both early returns leave any player running; the release is posted so the GL objects are
        // deleted on the GL thread.
        if (player == null) {
            return;
        }
        if (glHandler == null) {
            return;
        }
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });
    }

    @Override
    public void releasePlayer(Handler glHandler) {
        // Only replaces the stored GL handler; it does not stop or release anything.
        handlerRef = new WeakReference<>(glHandler);
    }

    /**
     * Stops before releasing, and nulls player under lock so later runnables recreate it; texture
     * cleanup runs after the lock is dropped.
     */
    private void releasePlayer() {
        synchronized (lock) {
            if (player != null) {
                MintLog.info(TAG, "mHYLivePlayer.stopPlay");
                player.stop();
                MintLog.info(TAG, "mHYLivePlayer.release");
                player.release();
                player = null;
            }
        }
        releaseTexture();
    }

    /**
     * Frees objects in reverse order of setupSurface: Surface, then SurfaceTexture detached from
     * the GL context, then the texture name. Failures are logged and do not stop later steps,
     * although a failing detach leaves surfaceTexture set.
     */
    private void releaseTexture() {
        MintLog.info(TAG, "releaseTexture");
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            try {
                surfaceTexture.detachFromGLContext();
                surfaceTexture.release();
                surfaceTexture = null;
            } catch (Exception e) {
                MintLog.e(TAG, e.toString());
            }
        }
        if (textureId != -1) {
            try {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            } catch (Exception e) {
                MintLog.exception(TAG, e);
            }
            textureId = -1;
        }
    }

    /**
     * The listener routes every decoded frame to onFrameAvailable, and the default buffer size
     * sets the initial size of frames written to the Surface.
     */
    private void setupSurface(int videoWidth, int videoHeight) {
        textureId = createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);

        MintLog.info(this, "videoWidth =%d videoHeight = %d", videoWidth, videoHeight);
        surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        surface = new Surface(surfaceTexture);
    }

    /**
     * SurfaceTexture needs the external OES target. checkGlError only logs, so after a GL failure
     * this still returns whatever name glGenTextures wrote.
     */
    private int createTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        checkGlError("glGenTextures");
        int textureId = texture[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError("glBindTexture " + textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES31.GL_TEXTURE_MIN_FILTER, GLES11.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES31.GL_TEXTURE_MAG_FILTER, GLES11.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES31.GL_TEXTURE_WRAP_S,
                GLES11.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES31.GL_TEXTURE_WRAP_T,
                GLES11.GL_CLAMP_TO_EDGE);
        checkGlError("glTexParameter");
        return textureId;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Drops the frame when the player has been torn down or the GL handler is gone.
        if (this.surfaceTexture == null || handlerRef == null || handlerRef.get() == null) {
            errorLog.logFrame("onFrameAvailable, mSurfaceTexture == null || mWeekGlHandler == null || mWeekGlHandler.get() == null");
            return;
        }
        if (this.surfaceTexture != surfaceTexture) {
            MintLog.e(TAG, "onFrameAvailable, mSurfaceTexture != surfaceTexture, so drop it.");
            return;
        }
        // 若纹理高宽异常,则丢弃该帧;
        if (videoWidth == 0 || videoHeight == 0 || formatWidth == 0 || formatHeight == 0) {
            return;
        }
        frameAvailableLog.logFrame("onFrameAvailable");
        try {
            // updateTexImage latches the newest frame into textureId and needs the GL context to
            // be current on this thread.
            surfaceTexture.updateTexImage();
            if (decodeData != null) {
                // getTimestamp is in nanoseconds, so dividing by 1,000,000 gives milliseconds; for
                // example, 2,500,000,000 ns becomes 2500.
                long time = surfaceTexture.getTimestamp() / 1000000;
                decodeData.onVideoFrame(speakerId, textureId, formatWidth, formatHeight, videoWidth, videoHeight, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorLog.logFrame(e.toString());
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {//纹理的大小
        MintLog.info(this, "hardDecode onVideoSizeChanged width=%d, height=%d", width, height);
        this.videoWidth = width;
        this.videoHeight = height;
    }

    @Override
    public void onVideoFormatChanged(MediaFormat newFormat) {//编码的大小
        this.formatWidth = newFormat.getInteger("width");
        this.formatHeight = newFormat.getInteger("height");
        MintLog.info(this, "hardDecode onVideoFormatChanged width=%d, height=%d", formatWidth, formatHeight);
    }

    @Override
    public void onDecodedAudioData(int samplesRate, int channels, int bitsPerSample, final byte[] byteBuffer) {
        Log.d(TAG, String.format(" onDecodedAudioData sampleRate = %d,bitsPerSample = %d ", samplesRate, bitsPerSample));
        audioFrameLog.logFrame("onDecodedAudioData");
        if (decodeData != null) {
            decodeData.onAudioFrame(speakerId, samplesRate, channels, bitsPerSample, byteBuffer);
        }
    }

    private CountFrameTimeLog frameAvailableLog = new CountFrameTimeLog(TAG, 10000);
    private CountFrameTimeLog audioFrameLog = new CountFrameTimeLog(TAG, 10000);
    private CountFrameTimeLog errorLog = new CountFrameTimeLog(TAG, 10000);

    /**
     * Reads and clears one pending GL error and logs it as an exception without throwing. For
     * example, error 1282 yields "glGenTextures: glError 0x502".
     */
    public static void checkGlError(String string) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = string + ": glError 0x" + Integer.toHexString(error);
            MintLog.exception(TAG, new RuntimeException(msg));
        }
    }

}
