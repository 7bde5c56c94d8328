/*
 * Runs one playback session by tying a stream URI, a render channel and a view container together.
 * start() registers this object as a callback with the NiMoOMXAgent and NiMoPlayStatusManager
 * singletons, gets a render channel from videoManager.connect(videoUri) and links it to the
 * container's render agent. stop() disconnects and unregisters, but only from the playing or
 * paused state. Decode switches and stream changes run stop, start and a container refresh in that
 * order. Status codes coming back through updatePlayState set the volatile playing flag and are
 * then passed to an optional outside listener. Public mutators lock on this instance, and the
 * container refresh runs only on the main thread.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

public class NiMoVideoPlayerManager implements IOMXOffScreenRenderListener, IPlayStatusCallBack,
        IRenderLifeCycleCallback, IVideoPlayControllerCallBack {
    private static final String TAG = "NiMoVideoPlayerManager";

    // Playback state constants
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_RELEASED = 5;

    private NiMoVideoManager videoManager;
    private NiMoPlayConfigManager playConfigManager;
    private NiMoPlayStatusManager playStatusManager; //提供简单播放状态监听
    /**
     * updatePlayState writes this without holding the lock, so volatile is what makes those writes
     * visible to isPlaying().
     */
    private volatile boolean playing;    //是否正在播放

    protected NiMoVideoUri videoUri;
    /**
     * Set to PREPARED when a container is attached, PLAYING by start(), STOPPED by stop() and
     * RELEASED by release() or by releasing the container.
     */
    private int currentState = STATE_IDLE;

    /**
     * Receives every state after this class has handled it; null means no listener.
     */
    private IPlayStatusCallBack playStatusCallBack;
    private NiMoVideoViewContainer playerContainer;
    /**
     * Replaced on every start() by the result of connect(), and may be null, so each use checks
     * it.
     */
    private NiMoRenderChannel renderChannel;

    /**
     * NiMoVideoPlayerManager构造函数
     * @param mgr
     */
    public NiMoVideoPlayerManager(NiMoVideoManager mgr) {
        videoManager = mgr;

        // Both managers come from getInstance(), so the decode and render settings written below
        // live there and not in this object.
        playConfigManager = NiMoPlayConfigManager.getInstance();
        playStatusManager = NiMoPlayStatusManager.getInstance();
    }

    /**
     * 设置播放地址
     * @param uri
     */
    public synchronized void setVideoUri(NiMoVideoUri uri) {

        // uri must not be null, because getUrl() is called on it before the field is set.
        NiMoLogManager.debug(TAG, "setVideoUri:%s", uri.getUrl());
        // Only read by later start(), stop() and switchHardwareDecode calls; setting it does not
        // reconnect anything.
        videoUri = uri;
    }

    public synchronized void setPlayerContainer(ViewGroup container) {
        NiMoLogManager.info(TAG, "setPlayerContainer");
        if (container == null) {
            NiMoLogManager.error(TAG, "playerContainer == null");
            return;
        }

        if (playerContainer != null) {

            // Passing the same container again returns early, so its view is not restarted or
            // rebuilt.
            if (playerContainer == container) {
                NiMoLogManager.error(TAG, "mPlayerContainer == playerContainer, return ");
                return;
            }

            // A different container replaces the old one only after the old one is unlinked,
            // released and removed from its parent.
            releasePlayerContainer();

        }

        // Any ViewGroup that is not a NiMoVideoViewContainer throws ClassCastException here.
        playerContainer = (NiMoVideoViewContainer) container;
        playerContainer.setVisibility(View.VISIBLE);

        // On a container with no video view yet this does nothing; the view is created by
        // updatePlayerContainer below.
        playerContainer.startVideoView();

        currentState = STATE_PREPARED;

        updatePlayerContainer();
    }

    /**
     * 删除PlayerContainer
     * @param container
     */
    public synchronized void removePlayerContainer(ViewGroup container) {
        // Compared by reference, so passing any other view leaves the current container attached.
        if (playerContainer == container) {
            NiMoLogManager.info(TAG, "removePlayerContainer success");
            releasePlayerContainer();
        } else {
            NiMoLogManager.debug(TAG, "removePlayerContainer fail due to difference view");
        }
    }

    /**
     * 释放播放器容器
     */
    private synchronized void releasePlayerContainer() {
        if (playerContainer == null)
            return;

        playerContainer.releaseVideoView();

        // The channel is unlinked only when it is linked to this container's agent, so a channel
        // linked to another agent keeps its link.
        if (renderChannel != null && playerContainer.getRenderAgent() != null
                && renderChannel.getRenderAgent() == playerContainer.getRenderAgent()) {
            renderChannel.unlinkRenderAgent();
        }

        // The lifecycle callback is cleared before release() destroys the video view, so this
        // manager is no longer its listener during teardown.
        playerContainer.setRenderLifeCycleCallBack(null);
        playerContainer.release();

        currentState = STATE_RELEASED;

        ViewParent parent = playerContainer.getParent();
        // Removing a view changes the view hierarchy, which Android permits only on the thread
        // that owns it.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playerContainer);
        }

        playerContainer = null;
    }

    private void updatePlayerContainer() {

        // Called from another thread, the container keeps its old view and link until a later
        // refresh on the main thread.
        if (!isMainThread()) {
            NiMoLogManager.debug(TAG, "it must be call from mainThread");
            return;
        }

        refreshPlayerContainer();
    }

    /**
     * 重新初始化PlayerContainer
     */
    private void refreshPlayerContainer() {
        forceUpdatePlayerContainer(false);
    }

    /**
     * 强制刷新PlayerContainer
     * @param force
     */
    private void forceUpdatePlayerContainer(boolean force) {
        NiMoLogManager.debug(TAG, "enter forceUpdatePlayerContainer, force = %b", force);
        if (playerContainer == null) {
            NiMoLogManager.error(TAG, "mPlayerContainer == null, return ");
            return;
        }

        // refreshVideoView and createVideoView read this config to decide on and build the view,
        // so it must be set first.
        playerContainer.setPlayerConfig(playConfigManager);
        playerContainer.refreshVideoView();
        // Set after the refresh so that it reaches the video view that may just have been created.
        playerContainer.setRenderLifeCycleCallBack(this);

        try
        {
            if (renderChannel != null) {
                // Links the channel to the agent of the possibly new view; an exception is logged
                // and swallowed so the refresh still completes.
                renderChannel.linkRenderAgent(playerContainer.getRenderAgent());
            }
        }
        catch (Exception e)
        {
            NiMoLogManager.info(TAG, e.getMessage());
        }

    }

    /**
     * 监听创建之后的回调
     * @param render
     */
    @Override
    public void onRenderCreated(NiMoBaseRenderAgent render) {
        NiMoLogManager.info(TAG, "onRenderCreated");

        if (renderChannel != null) {
            // Links the channel to the agent that the view reports as created.
            renderChannel.linkRenderAgent(render);
        }
    }

    /**
     * 监听renderChannel销毁之后的回调
     */
    @Override
    public void onRenderDestroy() {
        NiMoLogManager.info(TAG, "onRenderDestroy");

        if (renderChannel != null) {
            renderChannel.unlinkRenderAgent();
        }
    }

    /**
     * 转换视频引擎
     * @param isHardware
     * @param callBack
     */
    public synchronized void switchHardwareDecode(boolean isHardware, final IChangeDecodeCallBack callBack) {

        // The current mode is read from the same flag that setHardwareDecode writes through
        // setShowLoading.
        boolean isCurrentHardware = playConfigManager.getShowLoading();
        NiMoLogManager.debug(TAG, "switchHardwareDecode %b current decode way %b", isHardware, isCurrentHardware);

        // Asking for the current mode returns before the callback is called.
        if (isHardware == isCurrentHardware)
            return;

        // A switch needs a URI with a non-zero stream id and a non-empty URL; otherwise nothing
        // changes.
        if (videoUri == null || videoUri.getStreamId() == 0 || TextUtils.isEmpty(videoUri.getUrl())) {
            NiMoLogManager.warn(TAG, "mVideoUri   == null ");
            return;
        }

        if (callBack != null) {
            // The callback runs synchronously, under this object's lock, before playback is
            // restarted.
            callBack.onDecodeChanged(isHardware);
        }


        // The config must change before start(), because connect and the container refresh both
        // run after it.
        setHardwareDecode(isHardware);

        stop();
        currentState = STATE_PREPARED;

        start();

        // Tells the status manager that the decode mode changed, after playback has reconnected.
        resetPlayStatus();
        updatePlayerContainer();
    }


    /**
     * 切换地址
     * @param streamCallBack
     */
    public synchronized void changeStream(final IChangeStreamCallBack streamCallBack) {
        NiMoLogManager.debug(TAG, "changeStream streamCallBack=%s", streamCallBack);
        // A null callback makes the whole call a no-op.
        if (streamCallBack == null) return;

        // A stream change always goes back to hardware decode, whatever mode was in use.
        setHardwareDecode(true);

        stop();
        // The callback hears about the stop and the change between stop() and start().
        streamCallBack.onStreamStop();
        streamCallBack.onStreamChanged(true);
        currentState = STATE_PREPARED;

        start();

        playStatusManager.changeStream();
        updatePlayerContainer();
    }

    /**
     * 设置视频引擎
     * @param isHardwareDecode
     */
    public synchronized void setHardwareDecode(boolean isHardwareDecode) {

        playConfigManager.setShowLoading(isHardwareDecode);
        // For example, true stores true and screen type 2, and false stores false and screen type
        // 1.
        playConfigManager.setScreenType(isHardwareDecode ? 2 : 1);
    }

    /**
     * 设置Render类型
     * @param renderType
     */
    public synchronized void setRenderType(int renderType) {
        NiMoLogManager.debug(TAG, "setRenderType %d", renderType);

        // Changes only the screen type and leaves the flag that switchHardwareDecode reads; a
        // later setHardwareDecode overwrites it.
        playConfigManager.setScreenType(renderType);
    }

    /**
     * 注册回调
     */
    public synchronized void registerCallbacks() {
        // start() calls this each time, and stop() undoes it with unregisterCallbacks.
        NiMoOMXAgent.getInstance().registerPlayControllerCallBack(this);
        NiMoOMXAgent.getInstance().registerHardRenderCallBack(this);
        NiMoPlayStatusManager.getInstance().setCallback(this);
    }

    /**
     * 解除回调
     */
    public synchronized void unregisterCallbacks() {
        NiMoOMXAgent.getInstance().unRegisterPlayControllerCallBack();
        NiMoOMXAgent.getInstance().unRegisterHardRenderCallBack();
        NiMoPlayStatusManager.getInstance().clearCallback();
    }

    /**
     * 开始播放
     */
    public synchronized void start() {

        NiMoLogManager.info(TAG, "start");
        // The state becomes PLAYING even if connect returns null, so a later stop() still calls
        // disconnect.
        currentState = STATE_PLAYING;

        registerCallbacks();

        //获取renderChannel
        renderChannel = videoManager.connect(videoUri);

        NiMoLogManager.warn(TAG, "Current RenderChannel:%s PlayerContainer:%s", renderChannel, playerContainer);
        // If either side is missing, linking happens later in forceUpdatePlayerContainer or
        // onRenderCreated.
        if (renderChannel != null && playerContainer != null) {
            renderChannel.linkRenderAgent(playerContainer.getRenderAgent());
        }
    }

    /**
     * 播放状态
     * @return
     */
    public synchronized boolean isPlaying() {
        // Both this manager's flag and the agent's own state must report playing.
        return playing && NiMoOMXAgent.getInstance().isPlaying();
    }

    /**
     * 播放停止
     */
    public synchronized void stop() {
        NiMoLogManager.debug(TAG, "stop mCurrentState = %d", currentState);

        // From IDLE, PREPARED, STOPPED or RELEASED this does nothing, so a second stop() does not
        // disconnect again.
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSED) {

            currentState = STATE_STOPPED;

            videoManager.disconnect(videoUri);
            unregisterCallbacks();
        }

    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        NiMoLogManager.info(TAG, "release");

        // Only playback is stopped; the container stays attached until removePlayerContainer
        // releases it.
        stop();

        currentState = STATE_RELEASED;
    }

    public synchronized void setScaleType(NiMoImage.ScaleType scaleType) {
        if (playConfigManager != null) {
            // Stored in the config only; initVideoView reads it when the next video view is built.
            playConfigManager.setScaleType(scaleType);
        }
    }

    public synchronized void setContainerScaleType(NiMoImage.ScaleType scaleType) {
        if (playerContainer != null) {
            // Applies to the current video view at once, without changing the config.
            playerContainer.setVideoScaleType(scaleType);
        }
    }

    public synchronized int getRenderType() {
        if (playConfigManager != null) {
            return playConfigManager.computeScreenType();
        }

        // Without a config this reports 2, the same screen type that setHardwareDecode(true)
        // writes.
        return 2;
    }

    public synchronized void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        // Capture is allowed in IDLE, PREPARED, PLAYING and PAUSED, and skipped only after a stop
        // or release.
        if(currentState == STATE_STOPPED || currentState == STATE_RELEASED)
            return;

        if(playerContainer == null)
            return;

        // 4: capture frame feature flag
        if (playerContainer.supportsFeature(4)) {
            playerContainer.captureFrame(width, height, callback);
        } else {
            NiMoLogManager.debug(TAG, "don't support the capture frame");
        }
    }

    public synchronized void setPlayStatusCallBack(IPlayStatusCallBack callBack) {
        this.playStatusCallBack = callBack;
    }

    @Override
    public void updatePlayState(NiMoPlayState state, Bundle bundle) {
        NiMoLogManager.debug(TAG, "setPlayerState:%s", state);

        // Each listed code sets playing to true or false, and unlisted codes leave it unchanged.
        switch (state.code) {
            case NiMoPlayStatusManager.STATE_RENDER_START:
                playing = true;
                NiMoLogManager.info(TAG, "Render start");
                break;

            case 101:
                playing = true;
                NiMoLogManager.info(TAG, "PLAY_BEGIN");
                break;

            case 102:
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_END");
                break;

            case 103:
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_LOADING");
                break;

            //硬解错误，转软解
            case NiMoPlayStatusManager.STATE_RENDER_ERROR:
                playing = false;
                NiMoLogManager.debug(TAG, "OMXDecoderError reason=%s", "change to software decoder!");
                // Only the config changes here; playback is not restarted, so software decode
                // applies at the next start or container refresh.
                setHardwareDecode(false);
                break;
            case 106:
                playing = false;
                NiMoLogManager.debug(TAG, "OMXDecoderError reason=%s", "when close!");
                break;
            case NiMoPlayStatusManager.STATE_CHANGE_DECODE_WAY:
                playing = false;
                NiMoLogManager.info(TAG, "PLAY_CHANGE_DECODE_WAY");
                break;
            case 111:
                playing = true;
                NiMoLogManager.info(TAG, "OMXDecoder slow");
                break;
            case NiMoPlayStatusManager.STATE_START_STREAM:
                playing = false;
                NiMoLogManager.info(TAG, "start stream");
                break;
            case NiMoPlayStatusManager.STATE_ERROR_STREAM:
                playing = false;
                NiMoLogManager.info(TAG, "error stream");
                break;
            case 107:
                playing = true;
                NiMoLogManager.info(TAG, "Play Carton");
                break;

            default:
                break;
        }

        // Forwarded for every code, including unhandled ones, after the flag has been updated.
        if (playStatusCallBack != null) {
            playStatusCallBack.updatePlayState(state, bundle);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        playStatusManager.onVideoSizeChanged(width, height);
    }

    @Override
    public void onRenderStart(long startTimeMs) {
        playStatusManager.onRenderStart(startTimeMs);
    }


    private final void resetPlayStatus() {
        // Only switchHardwareDecode calls this.
        playStatusManager.changeDecodeWay();
    }

    @Override
    public void onRenderError() {
        playStatusManager.onRenderError();
    }

    private boolean isMainThread() {
        // myLooper() returns null on a thread without a looper, so such threads also count as not
        // main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void onPlayerError(int arg0, int arg1, int arg2, String errMsg) {
        playStatusManager.onPlayerError(arg0, arg1, arg2, errMsg);
    }

    @Override
    public void onPlayerEvent(int mediaType, String messageName, int arg) {
        playStatusManager.onPlayerEvent(mediaType, messageName, arg);
    }
}
