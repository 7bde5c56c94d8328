/*
 * Plays transparent animations on a TextureView, with an IAnimationPlayer on its own HandlerThread
 * doing the work. Public methods store state on the calling thread and post numbered messages, and
 * the handler runs them in order on the player thread. When a surface becomes available, the view
 * creates or reuses the player and sizes it, then replays a start that was requested before the
 * player was ready. Stop and release post their message and then block the caller on a lock until
 * the handler thread signals, for up to 200 ms and 300 ms. On completion, the view either posts
 * another play to the main thread for looping, or unbinds resources and reports the end.
 */
package com.duowan.kiwi.alphavideo.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.duowan.kiwi.alphavideo.player.AnimationMediaPlayer;
import com.duowan.kiwi.alphavideo.player.AnimationVapPlayer;
import com.duowan.kiwi.alphavideo.player.IAnimationPlayer;
import com.duowan.kiwi.alphavideo.player.IStateListener;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;

public class EffectTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String LOG_TAG = "EffectTextureView";

    //视频初始化
    private static final int MSG_INIT_PLAYER = 1;
    //surface尺寸更改
    private static final int MSG_UPDATE_SIZE = 2;
    //设置动图链接
    private static final int MSG_SET_DATA_SOURCE = 3;
    //设置assets文件
    private static final int MSG_SET_ASSET_DATA_SOURCE = 4;
    //动图停止
    private static final int MSG_STOP = 5;
    //动图开始
    private static final int MSG_START = 6;
    //动图监听
    private static final int MSG_SET_LISTENER = 7;
    //unbind resource
    private static final int MSG_UNBIND_RESOURCE = 8;
    //播放结束
    private static final int MSG_PLAY_END = 9;
    //播放结束资源释放
    private static final int MSG_RELEASE_PLAYER = 10;
    // vap
    private static final int MSG_SET_VAP_RESOURCE = 11;
    private String url;
    private String assetFile;
    private int width;
    private int height;
    /**
     * Set when a start is handled, even before a player exists, and cleared by stop, error and
     * completion; initPlayer uses it to replay the source and play.
     */
    private boolean startRequested;
    /**
     * Set once initPlayer has configured a player; nothing in this class clears it again.
     */
    private boolean prepared;
    private boolean playing;
    private IAnimationListener animationListener;
    /**
     * Created or reused in initPlayer; most calls come from the handler thread, but setScaleType,
     * size changes and stopInternal call it from the caller's thread.
     */
    private IAnimationPlayer player;
    private HandlerThread playerThread;
    private Handler handler;
    private boolean keepLastFrame = false;
    private ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;
    /**
     * releaseLock and releaseDone form a handshake: handleRelease on the handler thread sets the
     * flag and notifies, and releaseResources on the caller waits and then resets it.
     */
    private Object releaseLock = new Object();
    private boolean releaseDone = false;
    /**
     * Shared by every instance; used to deliver onEnd and to re-run play for loops on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Same handshake as the release lock, between stopPlayer and stopInternal.
     */
    private Object stopLock = new Object();
    private boolean stopDone = false;
    private boolean loopEnabled = false;
    /**
     * Remaining repeats, where -1 means unlimited; for example, setRepeat(true, 2) restarts twice
     * (2→1, 1→0) and ends at the third completion.
     */
    private int loopCount = 0;
    /**
     * Set by handleRelease so that the next initPlayer builds a new player instead of reusing the
     * released one.
     */
    private boolean playerReleased = false;
    private AlphaVideoPlayerFactory.Type forceType = null;
    private boolean forceVolumeEnable = false;

    // Vap
    private IFetchResource fetchResource;
    /**
     * Set after a start and cleared by initPlayer; when VAP is the default type, it makes
     * releaseResources resume the player instead of quitting the thread.
     */
    private boolean vapAnimating = false;

    public EffectTextureView(Context context) {
        super(context);
        initView();
    }

    public EffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static HandlerThread createHandlerThread(String threadName) {
        return createHandlerThread(threadName, 0);
    }

    /**
     * create handle thread
     *
     * @param threadName thread name
     * @param type       thread priority
     * @return the specified thread
     */
    public static HandlerThread createHandlerThread(String threadName, int type) {
        // The thread is started before it is returned, so its looper can back a Handler at once.
        HandlerThread playerThread = new HandlerThread("KTU-" + threadName + "-h", type);
        playerThread.start();
        return playerThread;
    }

    /**
     * set forceType
     *
     * @param type Type of player
     */
    public void setForceType(AlphaVideoPlayerFactory.Type type) {
        forceType = type;
    }

    public void setForceVolumeEnable(boolean enable) {
        forceVolumeEnable = enable;
    }

    private void initView() {
        // A hardware layer plus a non-opaque view lets the video's transparent pixels show
        // whatever lies beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setOpaque(false);    // enable alpha
        // The first thread is made here; a later release quits it, and onSurfaceTextureAvailable
        // then builds a new one.
        initHandlerThread();
        setSurfaceTextureListener(this);
    }

    private void initHandlerThread() {
        playerThread = createHandlerThread("NoblePetAnimationThread");
        AlphaVideoLog.info(LOG_TAG, "init thread \uff0c handleThread : " + playerThread.hashCode());
        // All messages run serially on the player thread, so messages posted in order are handled
        // in that order.
        handler = new Handler(playerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INIT_PLAYER:
                        try {
                            // A failure while creating the player reaches the listener as onError
                            // and does not end the thread.
                            initPlayer();
                        } catch (Exception e) {
                            if (animationListener != null) {
                                animationListener.onError(new Exception("initPlayer is failed: " + e));
                            }
                        }
                        break;
                    case MSG_UPDATE_SIZE:
                        handleSizeChanged();
                        break;
                    case MSG_SET_DATA_SOURCE:
                        setDataSource((String) msg.obj);
                        break;
                    case MSG_SET_ASSET_DATA_SOURCE:
                        setAssetDataSource((String) msg.obj);
                        break;
                    case MSG_START:
                        startAnimation();
                        break;
                    case MSG_STOP:
                        stopPlayer();
                        break;
                    case MSG_SET_LISTENER:
                        animationListener = (IAnimationListener) msg.obj;
                        // A listener set after initialisation still gets onPrepared at once.
                        if (isPrepared() && animationListener != null) {
                            animationListener.onPrepared();
                        }
                        break;
                    case MSG_PLAY_END:
                        handleEnd();
                        break;
                    case MSG_UNBIND_RESOURCE:
                        handleUnbind();
                        break;
                    case MSG_RELEASE_PLAYER:
                        handleRelease();
                        break;
                    case MSG_SET_VAP_RESOURCE:
                        fetchResource = (IFetchResource) msg.obj;
                        // Only a VAP player takes the resource; in other cases it is kept for the
                        // next initPlayer or start.
                        if (player != null && player instanceof AnimationVapPlayer) {
                            ((AnimationVapPlayer) player).setFetchResource(fetchResource);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 处理播放结束
     */
    private void handleEnd() {
        // onEnd is delivered on the main thread, while most other listener calls run on the player
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != animationListener) {
                    animationListener.onEnd();
                }
            }
        });
    }

    private void handleUnbind() {
        if (null != player) {
            player.unbindResource();
        }
        AlphaVideoLog.info(LOG_TAG, "unbindResource");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The size is stored before posting, so that handleSizeChanged reads the new values.
        this.width = width;
        this.height = height;
        // A previous release may have quit the thread, so a new surface needs a fresh thread and
        // handler.
        if (null == handler || !isThreadAlive()) {
            initHandlerThread();
        }
        if (handler != null) {
            // Both messages share one queue, so the player exists before the size is applied.
            handler.sendEmptyMessage(MSG_INIT_PLAYER);
            handler.sendEmptyMessage(MSG_UPDATE_SIZE);
        }
        AlphaVideoLog.infoFormat(LOG_TAG, "onSurfaceTextureAvailable view size(%d, %d)", width,
                height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.width = width;
        this.height = height;
        // This runs on the UI thread and calls the player directly.
        if (null != player) {
            player.setSurfaceSize(width, height);
        }
        AlphaVideoLog.infoFormat(LOG_TAG, "onSurfaceTextureSizeChanged view size(%d, %d)",
                this.width, this.height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Playback is stopped first; then any queued work is dropped and release is posted.
        // Returning true lets the SurfaceTexture be freed.
        stopInternal(false);

        try {
            if (handler != null && isThreadAlive()) {
                // This also drops an MSG_STOP whose 200 ms wait ran out before it was handled.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(MSG_RELEASE_PLAYER);
            }
        } catch (Exception e) {

        }

        AlphaVideoLog.info(LOG_TAG, "onSurfaceTextureDestroyed");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void initPlayer() {
        vapAnimating = false;

        if (getSurfaceTexture() == null) {
            if (animationListener != null) {
                animationListener.onError(new Exception("SurfaceTexture is empty"));
            }
            AlphaVideoLog.error(LOG_TAG, "init AnimationPlayer failed, surfaceTexture is null!");
        } else {
            // A player released with its surface is replaced; a live one only swaps its SurfaceTexture.
            if (null == player || playerReleased) {
                // The player is bound to the current SurfaceTexture and the forced type, if one is
                // set.
                player = AlphaVideoPlayerFactory.INSTANCE.createPlayer(getSurfaceTexture(), forceType);
            } else {
                player.setSurfaceTexture(getSurfaceTexture());
            }
            playerReleased = false;
            player.setHandler(handler);
            player.setHandlerThread(playerThread);
            if (null != scaleType) {
                player.setScaleType(scaleType);
            }
            player.setStateListener(playerStateListener);
            player.setSurfaceSize(width, height);
            player.setMuted(forceVolumeEnable);
            if (player instanceof AnimationVapPlayer) {
                ((AnimationVapPlayer) player).setFetchResource(fetchResource);
            }
            prepared = true;      //表示player初始化完毕了
            if (animationListener != null) {
                animationListener.onPrepared();
            }

            // setUrl, setAssetFile and play only post messages, so they run after this method
            // returns.
            if (startRequested) {
                //after init, start it
                if (!TextUtils.isEmpty(url)) {
                    setUrl(url);
                }
                if (assetFile != null) {
                    setAssetFile(assetFile);
                }
                play();
            }

            AlphaVideoLog.info(LOG_TAG, "init AnimationPlayer success");
        }
    }

    private void handleSizeChanged() {
        if (null != player) {
            player.setSurfaceSize(width, height);
        }
    }

    /**
     * With no player yet, the source is only logged; the url field still holds it for initPlayer
     * to replay.
     */
    private void setDataSource(String url) {
        if (null != player) {
            player.setDataSource(url);
        }
        AlphaVideoLog.infoFormat(LOG_TAG, "setDataSource url %s", url);
    }

    private void setAssetDataSource(String asset) {
        if (null != player) {
            AssetManager am = getContext().getAssets();
            player.setDataSource(am, asset);
        }
    }

    /**
     * 设置视频播放的方式
     *
     * @param scaleType
     */
    public void setScaleType(ScaleType scaleType) {
        // The stored value is applied on init and on every start, even when no player exists yet.
        this.scaleType = scaleType;
        if (null != player) {
            player.setScaleType(scaleType);
            AlphaVideoLog.info(LOG_TAG, "setScaleType : " + scaleType);
        }
    }

    /**
     * The count is read in onComplete: a positive value counts down, -1 repeats without end, and 0
     * stops looping.
     */
    public void setRepeat(boolean loop, int count) {
        loopEnabled = loop;
        loopCount = count;
    }

    /**
     * The value is handed to setRenderDisabled on each start.
     */
    public void setKeepLastFrame(boolean keepLastFrame) {
        this.keepLastFrame = keepLastFrame;
        AlphaVideoLog.info(LOG_TAG, "setKeepLastFrame : " + keepLastFrame);
    }


    private void startAnimation() {
        // The flag is set before the check, so a start that arrives before init is replayed by
        // initPlayer.
        startRequested = true;
        if (null != player && isPrepared()) {
            AlphaVideoLog.info(LOG_TAG, "startAnimation");
            playing = true;
            // Options are applied again on every start, because stop() clears the loop settings
            // and the setters may have changed other values since.
            player.setRepeat(loopEnabled, loopCount);
            player.setRenderDisabled(keepLastFrame);
            player.setScaleType(scaleType);
            player.setMuted(forceVolumeEnable);
            if (player instanceof AnimationVapPlayer) {
                ((AnimationVapPlayer) player).setFetchResource(fetchResource);
            }
            player.start();
            vapAnimating = true;
        } else {
            AlphaVideoLog.info(LOG_TAG, "startAnimation failed : mPlayer" + player + ", prepare :" + prepared);
        }

    }

    private void stopPlayer() {
        startRequested = false;
        if (player != null) {
            // Once stopInternal has already stopped the player, it is frozen on its frame here.
            player.freezeFrame();
        }
        // stopInternal(false) clears playing before it posts this message, so play() and surface
        // destruction send no onStop; stop() keeps playing true, so its onStop fires.
        if (animationListener != null && isPlaying()) {
            animationListener.onStop();
        }
        playing = false;
        try {
            synchronized (stopLock) {
                // This wakes the caller waiting in stopInternal.
                stopDone = true;
                stopLock.notify();
            }
        } catch (Exception e) {

        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The listener is posted so that it is assigned on the handler thread; if there is no handler,
     * the call is ignored.
     */
    public void setAnimationListener(IAnimationListener animationListener) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = MSG_SET_LISTENER;
        msg.obj = animationListener;
        handler.sendMessage(msg);
    }

    public void setVapResource(IFetchResource resource) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = MSG_SET_VAP_RESOURCE;
        msg.obj = resource;
        handler.sendMessage(msg);
    }


    public void setUrl(String url) {
        if (handler == null) {
            return;
        }
        // Setting a URL clears the asset file, and setAssetFile does the reverse, so only the
        // latest source is kept.
        this.url = url;
        this.assetFile = null;
        Message msg = new Message();
        msg.what = MSG_SET_DATA_SOURCE;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    public void setAssetFile(String file) {
        if (handler == null) {
            return;
        }
        this.url = null;
        this.assetFile = file;
        Message msg = new Message();
        msg.what = MSG_SET_ASSET_DATA_SOURCE;
        msg.obj = file;
        handler.sendMessage(msg);
    }

    public void play() {
        if (handler == null) {
            return;
        }
        // With neither source set, onError is called at once on the caller's thread.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(assetFile)) {
            if (animationListener != null) {
                animationListener.onError(new Exception("No video data source"));
            }
            return;
        }
        // The source is posted again before starting, so the queue holds the source, then
        // MSG_STOP, then MSG_START.
        if (!TextUtils.isEmpty(url)) {
            setUrl(url);
        }

        if (!TextUtils.isEmpty(assetFile)) {
            setAssetFile(assetFile);
        }
        // This removes any pending MSG_START, so repeated play calls merge into one, and it keeps
        // the loop settings the loop restart relies on.
        stopInternal(false);
        handler.sendEmptyMessage(MSG_START);
    }

    public void stop() {
        // Passing true clears loopEnabled and loopCount, so a completion after this does not
        // restart.
        stopInternal(true);
    }

    private void stopInternal(boolean withLoop) {
        if (handler != null && isThreadAlive()) {
            handler.removeMessages(MSG_START);
            try {
                if (!withLoop) {
                    playing = false;
                } else {
                    loopEnabled = false;
                    loopCount = 0;
                }
                if (player != null) {
                    player.stop();
                }
                handler.sendEmptyMessage(MSG_STOP);
                synchronized (stopLock) {
                    if (!stopDone) {
                        // The wait lasts at most 200 ms for stopPlayer to signal; if it times out,
                        // the method goes on regardless.
                        stopLock.wait(200);
                    }
                }
                // The flag is reset for the next stop.
                stopDone = false;
            } catch (Exception e) {

            }
        }
    }

    public void release() {
        if (handler != null && isThreadAlive()) {
            // The sources are cleared so that a later init does not replay them.
            url = null;
            assetFile = null;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_RELEASE_PLAYER);

            AlphaVideoLog.info(LOG_TAG, "release start");
            releaseResources();
            AlphaVideoLog.info(LOG_TAG, "release end");
        }
    }

    private void releaseResources() {
        // When VAP is the default type and an animation has started, the method returns at once
        // without waiting or quitting the thread.
        if (vapAnimating && AlphaVideoPlayerFactory.Type.VAP == AlphaVideoPlayerFactory.INSTANCE.getDefaultType()) {
            // vap player keeps its thread alive
            AlphaVideoLog.info(LOG_TAG, "use vap animation way");
            player.resume();
            return;
        }

        synchronized (releaseLock) {
            if (!releaseDone) {
                try {
                    // The wait lasts at most 300 ms for handleRelease.
                    releaseLock.wait(300);
                } catch (Exception e) {
                    AlphaVideoLog.infoFormat(LOG_TAG, "release wait fail :%s", e.getMessage());
                }
            }
        }
        releaseDone = false;

        if (null != playerThread) {
            // quitSafely lets messages already queued finish; after that, isThreadAlive is false
            // and later calls skip or rebuild the thread.
            playerThread.quitSafely();
        }
        AlphaVideoLog.info(LOG_TAG, "destroyHandlerThread");
    }

    private void handleRelease() {
        // The listener is dropped first, so no callbacks are sent after release.
        animationListener = null;
        // The flag prevents a second release when both surface destruction and release() post this
        // message.
        if (!playerReleased && null != player) {
            player.stop();
            player.release();
            playerReleased = true;
            if (player instanceof AnimationVapPlayer) {
                ((AnimationVapPlayer) player).setFetchResource(null);
            }
        }
        try {
            synchronized (releaseLock) {
                releaseDone = true;
                // This wakes the caller waiting in releaseResources.
                releaseLock.notifyAll();
            }
        } catch (Exception e) {

        }
        AlphaVideoLog.info(LOG_TAG, "release AnimationPlayer");
    }

    IStateListener playerStateListener = new IStateListener() {
        @Override
        public void onStart() {
            //开始
            if (null != animationListener) {
                animationListener.onStart();
            }
        }

        @Override
        public void onError(Exception e) {
            // Clearing startRequested stops initPlayer from retrying a failed start.
            playing = false;
            startRequested = false;
            if (null != animationListener) {
                animationListener.onError(e);
            }
        }

        @Override
        public void onComplete() {
            playing = false;
            startRequested = false;

            // For a count of 1, the count drops to 0 and one more play is posted; at the next
            // completion, 0 fails this check and the end path runs.
            if (loopEnabled && (loopCount > 0 || loopCount == -1)) {
                if (loopCount > 0) {
                    loopCount--;
                }
                AlphaVideoLog.info(LOG_TAG, "loop count : " + loopCount);
                if (mainHandler != null) {
                    // play() is posted to the main thread instead of being called inline.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            play();
                        }
                    });
                }
                return;
            }
            if (null != handler && isThreadAlive()) {
                // Resources are unbound before onEnd is posted, and both run in order on the
                // handler thread.
                handler.sendEmptyMessage(MSG_UNBIND_RESOURCE);
                handler.sendEmptyMessage(MSG_PLAY_END);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // && binds tighter than ||, so this reads (player != null && media) || VAP; instanceof is
        // false for null, so player is never null inside.
        if (player != null && player instanceof AnimationMediaPlayer
                || player instanceof AnimationVapPlayer) {
            player.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (player != null && player instanceof AnimationMediaPlayer
                || player instanceof AnimationVapPlayer) {
            AlphaVideoLog.info(LOG_TAG, "onDetachedFromWindow********************************************************************");
            // release() posts the release, then waits or returns early; the player is resumed
            // after that.
            release();
            player.resume();
        }
        super.onDetachedFromWindow();
    }

    private boolean isThreadAlive() {
        // This is false once release has quit the thread, and that makes callers skip work or
        // build a new thread.
        return null != playerThread && playerThread.isAlive();
    }
}
