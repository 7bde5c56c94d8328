/*
 * Singleton that runs the in-app floating live video window and keeps it in step with screen, app,
 * login and socket events. A caller first runs prepare with the room intent, which stores the
 * intent and its cover, title and avatar extras and sets status to PRE_START. Then one of the two
 * start methods registers every listener, shows the window through LivingFloatingWindowManager and
 * sets status to STARTED. stopFloatingAndSession (and stop/closeFloating, which call it)
 * unregisters the listeners and stops the video, and can also release. The class also wraps
 * float-permission checks and requests and the floating preference switches.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.ActivityChangeEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoOMXAgent;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.floating.FloatingPermissionDialogUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.IPerDialogCallback;
import com.dallevex.nimo.livingroom.manager.LivingBackgroundManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.AnonymityLoginEvent;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.repository.living_room.model.impl.TreasureChestModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.ScreenObserverUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.manager.FloatingPreferenceManager;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.network.websocket.WebSocketFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the video-size, floating-view, screen-state and WebSocket-error listener,
 * so registerListeners and unregisterListeners add and remove all of these roles together.
 */
public class LivingFloatingMediaManager  implements  IVideoSizeCallBack, ILivingFloatingVideoCallback, ScreenObserverUtil.ScreenStateListener, WebSocketFactory.WebSocketConnectErrorListener {
    private static final String TAG = "LivingFloatingMediaManager";
    /**
     * Set by prepare and reused by onReturnLivingRoom to build the intent that navigates back to
     * the room.
     */
    private Intent intent;
    private int videoWidth;
    private int videoHeight;
    /**
     * Static so the static updateKeepAlive can read title and cover for the background
     * notification. Each prepare overwrites them, and they are null when the intent lacks those
     * extras.
     */
    private static String title, cover, avatarUrl;
    /**
     * When set, the permission dialog reports its result here instead of running the default
     * refusal handling in requestFloatPermission.
     */
    private IPerDialogCallback callback;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile LivingFloatingMediaManager instance;
    /**
     * onScreenOff sets this before running handleScreenState(2). The screen-on and unlock handlers
     * clear it only after handleScreenState, so cases 1 and 3 can still see that the screen had
     * been off.
     */
    private boolean screenOff;
    private final ScreenObserverUtil screenObserver;
    private Status status;
    private static float[] aspectRatios;

    /**
     * Lifecycle: INVALID at construction, PRE_START after prepare, STARTED after a start method,
     * STOPPED after stopping, RELEASE after release. onFloatingShown skips re-pulling the stream
     * in the last two.
     */
    private enum Status {
        INVALID,
        PRE_START,
        STARTED,
        STOPPED,
        RELEASE,
    }

    public void setCallback(IPerDialogCallback callback) {
        this.callback = callback;
    }

    private LivingFloatingMediaManager() {
        screenOff = false;
        status = Status.INVALID;
        screenObserver = new ScreenObserverUtil();
    }

    /**
     * Double-checked locking: only the first caller builds the instance and fills aspectRatios
     * inside the lock.
     */
    public static LivingFloatingMediaManager getInstance() {
        if (instance == null) {
            synchronized (LivingFloatingMediaManager.class) {
                if (instance == null) {
                    instance = new LivingFloatingMediaManager();
                    aspectRatios = new float[]{0.56666666F, 0.5625F};
                }
            }
        }
        return instance;
    }

    /**
     * Only releases the window and marks RELEASE. It does not unregister listeners;
     * stopFloatingAndSession does that before calling it.
     */
    public synchronized void release() {
        LogUtil.info(TAG, "enter release");
        LivingFloatingWindowManager.release();
        status = Status.RELEASE;
    }

    /**
     * 从{@link #registerListeners()}中取消注册
     * */
    private void unregisterListeners() {
        EventBusManager.unregister(this);
        screenObserver.unregister();
        NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
    }

    /**
     * Changes status only; the window and the video are left as they are.
     */
    public synchronized void stopFloatVideo() {
        LogUtil.info(TAG, "enter stopFloatVideo");
        status = Status.STOPPED;
    }

    public boolean isFloatingShowing(){
        return LivingFloatingWindowManager.isLayoutShown();
    }

    private boolean isPreStart() {
        return status == Status.PRE_START;
    }


    private boolean isStarted() {
        return status == Status.STARTED;
    }

    /**
     * True while the window layout is shown, even when status is already STOPPED or RELEASE.
     */
    public boolean isActive() {
        return isPreStart() || isStarted() || isFloatingShowing();
    }

    public void closeFloatingIfShowing() {
        if (isFloatingShowing()) {
            LivingFloatingWindowManager.refresh();
        }
    }

    /**
     * If a window is already STARTED, its listeners are removed first, so the next start registers
     * them exactly once. Example: STARTED, then prepare gives PRE_START, then start leaves one set
     * of subscriptions.
     */
    public synchronized void prepare(Intent intent) {
        if (status == Status.STARTED) {
            unregisterListeners();
        }
        this.intent = intent;
        // getStringExtra returns null for a missing extra, so these fields can be null.
        cover = this.intent.getStringExtra("cover");
        title = this.intent.getStringExtra("title");
        avatarUrl = this.intent.getStringExtra("avatar_url");
        status = Status.PRE_START;
    }

    /**
     * Does nothing unless status is PRE_START, so two calls after one prepare show the window
     * once. It differs from startFloatingWindowWithoutPermission only in passing true instead of
     * false to initWindow.
     */
    public synchronized void startFloatingWindow() {
        LogUtil.info(TAG, "start");
        if (status != Status.PRE_START) {
            LogUtil.infoFormatted(TAG, "mFloatingStatus error!!! return, %s", status);
            return;
        }

        registerListeners();

        // instance is this singleton, passed as the ILivingFloatingVideoCallback that this class
        // implements.
        LivingFloatingWindowManager.initWindow(NiMoApplication.getContext(), true, instance);
        LivingFloatingWindowManager.showWindow();

        status = Status.STARTED;
    }

    /**
     * Same flow as startFloatingWindow, except that initWindow receives false.
     */
    public synchronized void startFloatingWindowWithoutPermission() {
        LogUtil.info(TAG, "start");
        if (status != Status.PRE_START) {
            LogUtil.infoFormatted(TAG, "mFloatingStatus error!!! return, %s", status);
            return;
        }
        registerListeners();

        LivingFloatingWindowManager.initWindow(NiMoApplication.getContext(), false, instance);
        LivingFloatingWindowManager.showWindow();

        status = Status.STARTED;
    }

    /**
     * Must be balanced by unregisterListeners. It also records one "live_float_show" tracking
     * event for each successful start.
     */
    private void registerListeners() {
        EventBusManager.register(this);
        screenObserver.register(this);
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_float_show", null);
    }

    /**
     * 停止服务
     *
     * @param needQuitChannelAndMedia 是否需要退出channel和在MediaSession中退出
     */
    public synchronized void stop(boolean needQuitChannelAndMedia) {
        // Passes the same flag for both parameters, so the channel is quit exactly when the
        // session is released.
        stopFloatingAndSession(needQuitChannelAndMedia, needQuitChannelAndMedia);
    }

    /**
     * Closes the floating window: its layout tears itself down and the service stops.
     *
     * @param needQuitChannelAndMedia whether the channel is left and the media session released too
     */
    public synchronized void closeFloating(boolean needQuitChannelAndMedia) {
        // Same behaviour as stop: the flag is passed for both parameters.
        stopFloatingAndSession(needQuitChannelAndMedia, needQuitChannelAndMedia);
    }

    /**
     * Hides the window, drops the listeners and unmutes the session, but leaves status untouched.
     */
    public synchronized void destroy() {
        LivingFloatingWindowManager.hideWindow();
        unregisterListeners();
        LivingMediaSessionManager.getInstance().setMuted(false);
    }

    /**
     * 停止服务
     *
     * @param needQuitChannelAndMedia 是否需要退出channel和在MediaSession中退出
     */
    public synchronized void stopFloatingAndSession(boolean needQuitChannelAndMedia, boolean quitChannel) {
        LogUtil.info(TAG, "enter stop, needQuitChannelAndMedia = " + needQuitChannelAndMedia);
        getInstance().stopFloatVideo();//停止服务
        unregisterListeners();

        status = Status.STOPPED;
        if (needQuitChannelAndMedia) {//释放需要的资源
            LivingFloatingWindowManager.stopVideo(needQuitChannelAndMedia);
            release();
        } else {
            LivingFloatingWindowManager.stopVideo(quitChannel);
        }
    }

    //---------------------------------------APP 前后台切换的监听----------------------------------------------
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onAppForegroundChanged(LivingAppForeGround event) {
        boolean isApperground = event.getBackgroundAppData();
        LogUtil.info(TAG, "backgroundAppData: " + isApperground);
        updateKeepAlive(isApperground);
        // 不保活时，切到后台按灭屏处理，回到前台按解锁处理
        if (LivingFloatingWindowManager.isPositioned() && !LivingFloatingWindowManager.isAnyPlace()) {
            if (isApperground) {
                getInstance().onScreenOff();
            } else {
                getInstance().onUserPresent();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityChange(ActivityChangeEvent event) {
        LivingFloatingWindowManager.resumeWindow();
        LogUtil.error("Xd.onActivityChange", "show from LivingFloatingMediaManager");
    }

    /**
     * alive is true when the window is not positioned, or is positioned with isAnyPlace. Only then
     * does the app show the notification in the background and remove it in the foreground;
     * otherwise this method does nothing.
     */
    public static void updateKeepAlive(boolean isApperground) {
        boolean alive = !LivingFloatingWindowManager.isPositioned() || LivingFloatingWindowManager.isAnyPlace();
        LogUtil.info(TAG, "keepAlive: " + alive + ", backgroundApp: " + isApperground);
        if (alive) {
            if (isApperground) {
                LivingBackgroundManager.getInstance().showNotification(title, cover);
            } else {
                LivingBackgroundManager.getInstance().removeNotification();
            }
        }
    }

    /**
     * A state of 0 is ignored. Any other value becomes the bottom limit, and the window is clamped
     * inside it at once.
     */
    public void setWindowState(int state) {
        if (state != 0) {
            LivingFloatingWindowManager.setBottomLimit(state);
            LivingFloatingWindowManager.clampPosition();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (width != 0 && height != 0
                && (videoWidth != width || videoHeight != height)) {
            videoWidth = width;
            videoHeight = height;
            // Runs the re-show through NiMoLoaderManager.execute. isFloatingShowing is checked
            // when the task runs, not when it is queued.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(isFloatingShowing()) {
                        LivingFloatingWindowManager.showWindow();
                    }
                }
            });
            LogUtil.infoFormatted(TAG, "onVideoSize width:%d height:%d videoWidth:%d videoHeight:%d",
                    width, height, videoWidth, videoHeight);
        } else {
            LogUtil.infoFormatted(TAG, "onVideoSize width:%d height:%d videoWidth:%d videoHeight:%d",
                    width, height, videoWidth, videoHeight);
        }
    }

    public boolean isFloatingVisible() {
        return LivingFloatingWindowManager.needsReload();
    }

    @Override
    public void onReturnLivingRoom(boolean viewHasFinished) {
        boolean isPaused = LivingFloatingWindowManager.isPlaying();
        LogUtil.info(TAG, "returnLivingRoom， isPlaying = " + isPaused);
        LivingFloatingVideoUtil.setLivingRoomComponent(NiMoApplication.getContext(), intent);
        LivingFloatingVideoUtil.setFloatExtras(intent, viewHasFinished, isPaused);
        try {
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(
                    NiMoApplication.getContext(), intent);
        } catch (Exception e) {
            LogUtil.infoFormatted(TAG, "start Activity Setting failed %s", e.getMessage());
        }
    }

    @Override
    public void onFloatingShown() {
        boolean networkState = NetworkManager.isNetworkAvailable(NiMoApplication.getContext());
        if (networkState && status != Status.STOPPED && status != Status.RELEASE) {
            if (LivingRoomManager.getInstance().getRoomInfoRsp() != null) {
                LogUtil.info(TAG, "success to restartStream!");
                // Re-pulls the stream at the room's current index from LivingRoomManager, so the
                // same stream resumes.
                int position = LivingRoomManager.getInstance().getCurrentIndex();
                LivingMediaSessionManager.getInstance().pullStream(LivingRoomManager.getInstance().getRoomInfoRsp(),
                        LivingRoomUtil.getMultiLineCode(),
                        LivingRoomManager.getInstance().getAnchorId(),
                        LivingRoomManager.getInstance().getRoomId(),
                        position, false);
            } else {
                LogUtil.info(TAG, "fail to restartStream!");
            }

        } else if (!networkState) {
            ToastUtil.showShortResource2(R.string.network_error);
        }
    }

    @Override
    public void onVideoPlayChanged(boolean mute) {
        LivingMediaSessionManager.getInstance().setMuted(mute);
    }

    @Override
    public void onFloatingMoved(){
        LivingFloatingWindowManager.clampPosition();
    }

    /**
     * The four methods below pass straight through to LivingFloatingPreferenceManager.
     */
    public boolean isShowFloatingEnabled() {
        return LivingFloatingPreferenceManager.isFloatingNeeded();
    }

    public boolean isNoPermissionFloatingEnabled(){
        return LivingFloatingPreferenceManager.isNoPermissionFloatingNeeded();
    }

    public void setFloatingEnabled(boolean enabled) {
        LivingFloatingPreferenceManager.saveFloatingEnabled(enabled);
    }

    public void setNoPermissionFloatingEnabled(boolean enabled){
        LivingFloatingPreferenceManager.saveNoPermissionFloating(enabled);
    }

    /**
     * Runs both checks on an IO thread and discards their return values.
     */
    public void checkFloatPermissionAsync() {
        NiMoLoaderManager.getInstance().executeIO(new Runnable() {
            @Override
            public void run() {
                hasFloatPermission();
                RomUtil.isMiui();
            }
        });
    }

    public boolean hasFloatPermission() {
        return RomManager.getInstance().checkFloatPermission(NiMoApplication.getContext());
    }

    /**
     * When showTip is false, the code jumps to the system permission page and no callback runs.
     * With the dialog, confirming jumps and reports true. Refusing reports false when a callback
     * is set; otherwise a BaseActivity gets its back press intercepted, the bean is marked for
     * forced exit with close-from 1, the activity may be backed out, and floating is saved as
     * disabled.
     */
    public void requestFloatPermission(final Activity activity, final int requestPer, boolean showTip, FloatExtraInfoBean floatExtraInfoBean) {
        if (showTip) {
            FloatingPermissionDialogUtil.showPermissionDialog(activity, requestPer,
                    floatExtraInfoBean, new FloatingPermissionDialogUtil.OnConfirmResult() {
                @Override
                public void onConfirm(boolean result) {
                    if (result) {
                        RomManager
                                .getInstance()
                                .jumpToSystemApplyPermission(activity, requestPer);
                        if (callback != null) {
                            callback.onDialogResult(true);
                        }
                    } else {
                        if (callback != null) {
                            callback.onDialogResult(false);
                        } else {
                            // A refusal from an activity that is not a BaseActivity only logs.
                            if (activity instanceof BaseActivity) {
                                BaseActivity baseAcitvity = (BaseActivity) activity;
                                baseAcitvity.setBackPressIntercepted(true);
                                if (floatExtraInfoBean != null) {
                                    floatExtraInfoBean.setForceExitChannel(true);
                                    floatExtraInfoBean.setForceCloseFrom(1);
                                    if (floatExtraInfoBean.shouldFinishActivity()) {
                                        baseAcitvity.onBackPressed();
                                    }
                                }
                                FloatingPreferenceManager.saveShowFloating(false);
                            }
                            LogUtil.infoFormatted(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                }
            });
        } else {
            RomManager
                    .getInstance()
                    .jumpToSystemApplyPermission(activity, requestPer);
        }
    }

    /**
     * A null activity is ignored. The bean is always null here, so a refusal skips the bean steps
     * and the back press.
     */
    public void requestFloatPermissionWithFlag(Activity activity, int requestPer, boolean showTip){
        if (activity == null){
            return;
        }
        requestFloatPermission(activity,  requestPer,  showTip, null);
    }

    /**
     * Always shows the explanatory dialog first.
     */
    public void requestFloatPermissionDefault(final Activity activity, final int requestPer) {
        requestFloatPermissionWithFlag(activity, requestPer, true);
    }

    public boolean isVideoPlaying() {
        return LivingFloatingVideoUtil.hasFloatPermission();
    }


    /**
     * 处理屏幕状态切换
     *
     * @param state 1 用户解锁，2 灭屏，3 亮屏
     */
    private void handleScreenState(int state) {
        switch (state) {
            case 1:
                LivingFloatingWindowManager.restoreWindow();
                if (screenOff) {
                    getInstance().onFloatingShown();
                }
                if (!isDemandPlayerTop()) {
                    getInstance().onVideoPlayChanged(false);
                }
                break;
            case 2:
                LivingFloatingWindowManager.stopVideo(true);
                break;
            case 3:
                LivingFloatingWindowManager.restoreWindow();
                if (screenOff) {
                    LogUtil.info(TAG, "SCREEN_UNLOCK");
                    WsSubscriber.getInstance().subscribeRoom(LivingRoomManager.getInstance().getRoomProperty().getValue());
                    getInstance().onFloatingShown();
                    getInstance().onVideoPlayChanged(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when the resumed activity is a DemandPlayerActivity; in that case an unlock leaves
     * the floating video muted.
     */
    private boolean isDemandPlayerTop() {
        Activity activity = BaseAppManager.getInstance().getResumedActivity();
        return activity instanceof DemandPlayerActivity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateEvent event) {
        LogUtil.info(TAG, "loginChanged");
        //清除宝箱缓存
        TreasureChestModel.clearCache();
        if (UserMgr.getInstance().isLoggedIn()) {
            LogUtil.info(TAG, "Login rePull");
            LivingMediaSessionManager.getInstance().leaveChannel2();
            getInstance().onFloatingShown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnonymityLogin(AnonymityLoginEvent event) {
        LogUtil.info(TAG, "AnonymityLogin rePull");
        LivingMediaSessionManager.getInstance().leaveChannel2();
        getInstance().onFloatingShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        if (event.getType() == 3) {
            GiftRecordManager.getInstance().onGiftReceived((ChatGiftBean) event.getData());
        }
    }

    @Override
    public void onScreenOn() {
        LogUtil.info(TAG, "enter onScreenOn");
        handleScreenState(3);
        screenOff = false;
    }

    @Override
    public void onScreenOff() {
        LogUtil.info(TAG, "enter onScreenOff");
        screenOff = true;
        handleScreenState(2);
    }

    @Override
    public void onUserPresent() {
        LogUtil.info(TAG, "enter onUserPresent");
        handleScreenState(1);
        screenOff = false;
        AVLivePlayerManager.getInstance().setPip(true);
    }


    @Override
    public void onError(Throwable error) {
        LogUtil.info(TAG, "webSocket onError");
    }

    @Override
    public void onInit() {
        LogUtil.info(TAG, "webSocket onInit");

    }

    @Override
    public void onOpen() {
        LogUtil.info(TAG, "webSocket onOpen");
        WsSubscriber.getInstance().subscribeRoom(LivingRoomManager.getInstance().getRoomProperty().getValue());
    }

    @Override
    public void onClosed() {
        LogUtil.info(TAG, "webSocket onClosed");
    }

    /**
     * Whether leaving a room may continue its video in the floating window.
     */
    private boolean supportFloatingVideo = true;

    /**
     * The kind of room whose floating video was prepared last.
     */
    private LivingRoomType floatingRoomType;

    public boolean isSupportFloatingVideo() {
        return supportFloatingVideo;
    }

    public void setSupportFloatingVideo(boolean supportFloatingVideo) {
        this.supportFloatingVideo = supportFloatingVideo;
    }

    /**
     * Records only the room type; it does not touch status or the stored intent, unlike prepare.
     */
    public void prepareFloatingVideo(LivingRoomType roomType) {
        this.floatingRoomType = roomType;
    }

    public LivingRoomType getFloatingRoomType() {
        return floatingRoomType;
    }

    /**
     * Makes the floating video follow the room's play state: false pauses the player, true (or no
     * state yet) resumes it.
     */
    public void applyPlayState(Boolean playing) {
        // Boolean.FALSE.equals is null-safe, so a null state takes the resume branch.
        if (Boolean.FALSE.equals(playing)) {
            LivingMediaSessionManager.getInstance().pausePlayer();
        } else {
            LivingMediaSessionManager.getInstance().resumePlayer();
        }
    }
}
