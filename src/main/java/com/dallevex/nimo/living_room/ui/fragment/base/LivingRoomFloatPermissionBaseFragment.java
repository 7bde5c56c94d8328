/*
 * Decides what happens to the room's video when the user leaves, the page pauses or the app moves
 * between background and foreground: it can keep playing in a floating window, be prepared without
 * a window, or stop. Leaving starts in leaveChannel, which may first ask for the overlay
 * permission with request code 10001. The answer returns either through the dialog callback or
 * through onActivityResult, and both paths end in dispatchLeaveAction and exitChannel. exitChannel
 * sets the force-exit and keep-floating flags before onExitChannel reads them. showFloatingWindow
 * writes the room fields into the activity intent and defers the real start or preparation by 500
 * ms, guarded by floatingStartPending.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.floating.view.base.IPerDialogCallback;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

public abstract class LivingRoomFloatPermissionBaseFragment<T,P extends AbsBasePresenter<T> > extends LivingRoomBaseFragment<T,P> {
    private final static String TAG = "LivingRoomFloatPermissionBaseFragment";

    /**
     * Set by showFloatingWindow and cleared by whichever delayed step runs,
     * startFloatingVideoIfNecessary or prepareFloatingVideo, so each request starts or prepares the
     * floating video at most once.
     */
    private boolean floatingStartPending = false;

    /**
     * Read only by showFloatingWindow, which copies them, with followStatus and fanCount, into the
     * activity intent as extras for the floating video.
     */
    protected long roomId, anchorId;

    protected boolean followStatus = false;
    protected int fanCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes a floating window that is still showing when this page is created.
        showEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume turns the media session back on; onPause decides whether it goes off again.
        LivingMediaSessionManager.getInstance().setActive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The session stays active if the floating window is enabled and supported, or if the room
        // is in floating mode and the overlay permission is granted. Otherwise it goes inactive,
        // except that floating mode or a shown permission dialog keeps it active while floating
        // video is supported. For example, with no floating mode and no dialog it goes inactive;
        // with the dialog shown and support present it stays active.
        boolean isApplyPermission = PermissionExtraInfoManager.getInstance().getExtraInfo().isShowPermissionDialog();
        boolean isShowed = LivingFloatingMediaManager.getInstance().isShowFloatingEnabled();

        boolean isSupportFloatingVideo = LivingFloatingMediaManager.getInstance().isSupportFloatingVideo();

        boolean isPermissionGranted = LivingFloatingMediaManager.getInstance().hasFloatPermission();

        if (isShowed && isSupportFloatingVideo) {
            return;
        }
        if (LivingRoomManager.getInstance().isFloatingMode() && isPermissionGranted) {
            return;
        }
        if (!LivingRoomManager.getInstance().isFloatingMode() && !isApplyPermission) {
            LivingMediaSessionManager.getInstance().setActive(false);
        }else {
            // Only reached when floating mode or the permission dialog is on, so support alone
            // decides here.
            if (!LivingFloatingMediaManager.getInstance().isSupportFloatingVideo()) {
                LivingMediaSessionManager.getInstance().setActive(false);
            }
        }
    }

    @Override
    public boolean shouldHandleKey(int keyCode) {
        LogUtil.e(TAG, "onBackPressed");
        leaveChannel(true);
        return true;
    }

    public void leaveChannel(boolean isSelfClick) {
        // With isSelfClick false, as after a refused permission, all three derived flags are
        // false, so the flow always ends in exitChannel(true, false, ...).
        boolean isShowed = LivingFloatingMediaManager.getInstance().isShowFloatingEnabled();
        boolean isSupports = LivingFloatingMediaManager.getInstance().isSupportFloatingVideo();
        boolean isPermissionGranted = LivingFloatingMediaManager.getInstance().hasFloatPermission();
        boolean isAlertStatusOk = isAlertStatusOk();

        // The guide or permission dialog is considered only for a user-started leave on a live
        // activity, with the floating window not yet enabled and playback in a good state.
        boolean needCheckDialogState = isSelfClick && !CommonViewUtil.isActivityInvalid(getActivity()) && !isShowed && isAlertStatusOk;
        boolean needDismiss = isPermissionGranted && isAlertStatusOk && isSelfClick;
        // Wins over needDismiss in dispatchLeaveAction, so a shown window takes precedence over
        // plain preparation.
        boolean isSçhowFloating = isShowed && isSupports && isAlertStatusOk && isSelfClick;


        if (needCheckDialogState && DialogEjectManager.shouldShowFloatingGuide(null, 4)) {
            // Stored in the shared extra info so the permission flow knows whether the activity
            // should finish.
            PermissionExtraInfoManager.getInstance().getExtraInfo().setShouldFinishActivity(shouldFinishActivity());
            // The request code 10001 must match the one checked in onActivityResult.
            LivingFloatingMediaManager.getInstance().requestFloatPermission(getActivity(), 10001, true, PermissionExtraInfoManager.getInstance().getExtraInfo());

            LivingFloatingMediaManager.getInstance().setCallback(new IPerDialogCallback() {
                @Override
                public void onDialogResult(boolean isOpen) {
                    // Only a refusal is handled here, after which the callback is cleared so it
                    // fires once; the accepted case comes back through onActivityResult.
                    if (!isOpen){
                        dispatchLeaveAction(needDismiss, isSçhowFloating);
                        LivingFloatingMediaManager.getInstance().setCallback((IPerDialogCallback) null);
                    }
                }
            });
            LogUtil.d("Xd.leaveChannelPage Dialog", " from "+TAG);
        }else {
            dispatchLeaveAction(needDismiss, isSçhowFloating);
        }
    }

    /**
     * Picks one of three exits. Example: permission granted, playback fine and a user click, but
     * the floating window not enabled, gives isSçhowFloating false and needDismiss true, so the
     * video is prepared without a window and the room is kept floating.
     */
    private void dispatchLeaveAction(boolean needDismiss, boolean isSçhowFloating){
        if (isSçhowFloating) {
            showFloatingWindow(true);
            exitChannel(false,true,"Xd.leaveChannelPage Show");
        } else if (needDismiss) {
            showFloatingWindow(false);
            exitChannel(false,true,"Xd.leaveChannelPage No Per");
        } else {
            // A forced exit: onExitChannel stops playback and the room status is not kept
            // floating.
            exitChannel(true,false,"Xd.leaveChannelPage Finish");
        }
    }

    /**
     * The flags must be set before onExitChannel runs, because it reads isForceExitChannel to
     * decide whether to stop playback.
     */
    private void exitChannel(boolean isForceExitChannel,boolean needClearRoomStatus,String log){
        PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(isForceExitChannel);
        LivingRoomManager.getInstance().setKeepFloating(needClearRoomStatus);
        onExitChannel();
        LogUtil.d(log, " from "+TAG);
    }

    private void startFloatingVideoIfNecessary() {
        LogUtil.e(TAG, "enter startFloatingVideoIfNecessary");
        // Consumes the pending flag so this request starts the window once, even if another
        // delayed step runs later.
        if (floatingStartPending) {
            floatingStartPending = false;
            LivingFloatingMediaManager.getInstance().startFloatingWindow();
        }
    }

    /**
     * Hands the room extras to the floating manager and starts the floating video after a short delay.
     */
    protected void showFloatingWindow(boolean isFloating) {
        // Set before the activity check, so if the activity is missing or the fragment is not
        // added, the flag stays set and no delayed step is scheduled.
        floatingStartPending = true;
        // A fresh intent receives only the room extras that putRoomExtras copies from the activity
        // intent.
        Intent intent = new Intent();
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            Intent oldIntent = activity.getIntent();
            oldIntent.putExtra("roomId", roomId);
            oldIntent.putExtra("anchorId", anchorId);
            oldIntent.putExtra("fanCount", fanCount);
            oldIntent.putExtra("followStatus", followStatus);
            oldIntent.putExtra("templateType", LivingRoomManager.getInstance().getTemplateType());
            // 1 for a game room and 2 for every other room type.
            oldIntent.putExtra("ratioStrategy",
                    getLivingRoomType() != LivingRoomType.GAME_ROOM ? 2 : 1);
            LivingFloatingVideoUtil.putRoomExtras(intent, oldIntent);
            LivingFloatingMediaManager.getInstance().prepare(intent);

            // After 500 ms the captured isFloating flag chooses between starting the window and
            // only preparing the video.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(isFloating) {
                        startFloatingVideoIfNecessary();
                    }else {
                        prepareFloatingVideo();
                    }
                }
            }, 500);

        }
    }

    /**
     * Prepares the floating video for the case where the window is not shown.
     */
    private void prepareFloatingVideo() {
        LogUtil.e(TAG, "enter startFloatingVideoIfNecessary");
        // Shares floatingStartPending with startFloatingVideoIfNecessary, so whichever runs first
        // consumes the request.
        if (floatingStartPending) {
            floatingStartPending = false;
            LivingFloatingMediaManager.getInstance().prepareFloatingVideo(getLivingRoomType());
        }
    }

    private void showEmptyState() {
        if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
            LogUtil.e(TAG, "floating window is shown, should hide the window");
            LivingFloatingMediaManager.getInstance().closeFloating(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logFormat(TAG, "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        // Only the overlay permission request started in leaveChannel is handled.
        if (requestCode == 10001) {
            handleOverlayPermissionResult();
        }
    }

    private void handleOverlayPermissionResult() {
        LogUtil.logFormat(TAG, "OnOpenPermission");
        // If granted, the window is shown and leaveChannel(true) recomputes the flags, then force
        // exit is cleared. If refused, force exit is set and leaveChannel(false) takes the
        // finishing path, followed by a toast.
        if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) {
            LogUtil.e(TAG, "checkFloatingDialogStateInside succeed to floating permission");
            showFloatingWindow(true);
            leaveChannel(true);
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(false);
        } else {
            LogUtil.e(TAG, "checkFloatingDialogStateInside Failed to floating permission");
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(true);
            leaveChannel(false);
            ToastUtil.showShort(NiMoApplication.getContext().getResources().getString(R.string.float_per_alert));
        }
    }

    /**
     * True when the video is playing, not paused and no mobile network dialog is shown.
     */
    protected boolean isAlertStatusOk() {
        LivingStatus livingStatus = getLivingStatus();
        LogUtil.logFormat(TAG, "livingStatus : %s", livingStatus);
        // A network loss rules out the floating flow before playback is checked.
        if(livingStatus == LivingStatus.NetWorkUnavailable){
            return false;
        }
        boolean isNotPause = LivingMediaSessionManager.getInstance().isPlaying();
        boolean inVideoPlayState = livingStatus == LivingStatus.Video_Start;
        // All three must hold: the status is Video_Start, no mobile network dialog is showing, and
        // the session is playing.
        boolean isOK = inVideoPlayState && false == LivingDataSessionManager.getInstance().isMobileNetDialogShowing() && isNotPause;
        LogUtil.logFormat(TAG, "isAlertStatusOk:%b", isOK);
        return isOK;
    }

    @Override
    protected void onExitChannel() {
        // Any exception in the exit steps is only printed, so the caller always continues.
        try {
            super.onExitChannel();
            PermissionExtraInfoManager.getInstance().dismissPermissionDialog();
            ViewGroup container = getFloatingContainer();
            // Set by exitChannel or handleOverlayPermissionResult just before this call; only a
            // forced exit stops playback.
            if (PermissionExtraInfoManager.getInstance().getExtraInfo().isForceExitChannel()) {
                // When the close source is 1, the saved floating preference is also turned off.
                if (PermissionExtraInfoManager.getInstance().getExtraInfo().getForceCloseFrom() == 1) {
                    LivingFloatingPreferenceManager.saveFloatingEnabled(false);
                }
                LivingMediaSessionManager.getInstance().stopPlayback();
            }
            // getFloatingContainer returns null unless a subclass overrides it, so by default the
            // play container is left as it is.
            if (container != null) {
                LivingMediaSessionManager.getInstance().setPlayContainer(container);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the background/foreground change was handled here.
     */
    protected boolean dealAppBackgroundLivingStatus(LivingAppForeGround livingAppForeGround) {
        // Going to the background with floating enabled and supported keeps the room floating and
        // shows the window. Returning to the foreground while a window shows applies the room's
        // stored play state to the window and disables the window manager. Any other case returns
        // false for the caller to handle.
        boolean isShowed = LivingFloatingMediaManager.getInstance().isFloatingShowing();
        boolean isBackground = livingAppForeGround.getBackgroundAppData();
        boolean isFloatingShowed = LivingFloatingMediaManager.getInstance().isShowFloatingEnabled();
        boolean isSupportFloating = LivingFloatingMediaManager.getInstance().isSupportFloatingVideo();
        // 退到后台
        if (isBackground && isFloatingShowed && isSupportFloating) {
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(false);
            LivingRoomManager.getInstance().setKeepFloating(true);
            showFloatingWindow(true);
            LivingFloatingWindowManager.isEnabled = true;
            return true;
        }
        if (!isBackground && isShowed) {
            LivingFloatingMediaManager.getInstance().applyPlayState(LivingRoomManager.getInstance().getPlayStateProperty().getPropertiesValue());
            LogUtil.d("Xd.dealAppBackgroundLivingStatus","return from "+TAG+" line:276");
            LivingFloatingWindowManager.isEnabled = false;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The default GAME_ROOM gives ratioStrategy 1 in showFloatingWindow and is also passed to
     * prepareFloatingVideo.
     */
    protected LivingRoomType getLivingRoomType() {
        return LivingRoomType.GAME_ROOM;
    }

    /**
     * Stored into the permission extra info by leaveChannel before the permission request.
     */
    public boolean shouldFinishActivity() {
        return true;
    }

    public ViewGroup getFloatingContainer() {
        return null;
    }

    /**
     * Feeds isAlertStatusOk, which gates every floating path in leaveChannel.
     */
    public abstract LivingStatus getLivingStatus();
}
