/*
 * A floating-window view that shows either the live video or, for template 3, a voice-style cover
 * with a rotating circular avatar and an animation. The constructor stores the template type, then
 * builds the views, touch and click handlers, a close-tips popup and a LivingFloatStatusHelper
 * that shows the loading and playing states. savePosition applies the style for the template.
 * attachFloating moves the shared play container from LivingMediaSessionManager into the video
 * frame when shown, and leaves the channel when hidden. release stops the video and, when asked,
 * clears notices, unsubscribes the room and leaves the channel. Taps and buttons hand off to the
 * callback or base class to reopen the room or close the float.
 */
package com.dallevex.nimo.livingroom.floating.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.widget.NiMoFloatWindow;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoVideoViewContainer;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.LivingBaseFloatingLayout;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LivingFloatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

/**
 * 浮窗视频View 包括涉及控件的View
 */

public class LivingGameFloatingLayout extends LivingBaseFloatingLayout {
    private static final String TAG = "LivingGameFloatingLayout";

    private ImageView backgroundCover;
    private ImageView coverImage;
    private NiMoAnimationView coverLottie;
    private ImageView voiceCover;
    private TextView negativeButton;
    private TextView positiveButton;
    private ImageView fullScreenView;
    private TextView refreshView;
    private ImageView closeView;
    private ImageView loadingView;
    private ImageView touchView;
    private ViewGroup statusContainer;
    private FrameLayout videoPlayerContainer;

    private View closeTipsView;
    private NiMoFloatWindow closeTipsWindow;


    private ViewGroup videoContainer;

    private ImageView voiceCloseView;
    private View voiceLayout;
    private View rootLayout;

    /**
     * Set to false when the float is attached and to true when it is detached or released with
     * needQuitMedia; volatile because clampPosition may read it from another thread.
     */
    private volatile boolean hidden;

    private LivingFloatStatusHelper statusHelper;

    /**
     * Snapshot of the close-tips preference, taken once in initCoverView.
     */
    private boolean floatPreferenceEnabled;

    /**
     * 1 also shows the full-screen button, 3 selects the voice layout, and any other value uses
     * the plain video layout.
     */
    private int templateType;

    /**
     * Only stores the value; views change the next time savePosition, attachFloating or
     * applyFloatingState reads it.
     */
    public void setTemplateType(int type) {
        templateType = type;
    }



    public LivingGameFloatingLayout(Context context, IFloatParams floatParams, int templateType
            , ILivingFloatingVideoCallback videoCallback) {
        super(context, floatParams, videoCallback);
        // templateType must be set before initCoverView, because that method creates the status
        // helper with getTemplateType and ends by calling savePosition.
        this.templateType = templateType;
        initCoverView(context);
        super.initCoverView(context);
    }

    @Override
    public void initCoverView(Context context) {
        // Inflating with this as the root attaches the layout to this view and returns this view
        // itself, cast to ViewGroup.
        floatingContainer = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.floating_video_game, this);
        backgroundCover = floatingContainer.findViewById(R.id.floating_bg_cover);
        coverImage = floatingContainer.findViewById(R.id.floating_cover_img);
        coverLottie = floatingContainer.findViewById(R.id.floating_cover_img_lottie);
        voiceCover = floatingContainer.findViewById(R.id.floating_voice_cover);
        voiceLayout = floatingContainer.findViewById(R.id.lay_voice);
        rootLayout = floatingContainer.findViewById(R.id.lay_root);
        videoPlayerContainer = floatingContainer.findViewById(R.id.floating_video_player);
        statusContainer = floatingContainer.findViewById(R.id.floating_status_container);
        // The merge layout puts the status views directly into statusContainer, which is then
        // handed to LivingFloatStatusHelper.
        LayoutInflater.from(context).inflate(R.layout.floating_video_game_merge, statusContainer);
        touchView = floatingContainer.findViewById(R.id.floating_video_touch);
        loadingView = floatingContainer.findViewById(R.id.floating_loading);
        closeView = floatingContainer.findViewById(R.id.floating_close);
        refreshView = floatingContainer.findViewById(R.id.floating_refresh);
        fullScreenView = floatingContainer.findViewById(R.id.floating_fullScreen);
        voiceCloseView = floatingContainer.findViewById(R.id.iv_voice_close);

        // First look at the shared play container; attachFloating fetches it again when the float
        // is shown.
        videoContainer = LivingMediaSessionManager.getInstance().getPlayContainer();

        // The close-tips popup uses the application context. Each of its buttons dismisses it and
        // nulls the field, so it can be closed only once per layout instance.
        closeTipsWindow = new NiMoFloatWindow(NiMoApplication.getContext());
        closeTipsView = View.inflate(NiMoApplication.getContext(), R.layout.floating_close_tips, null);
        positiveButton = closeTipsView.findViewById(R.id.btn_positive);
        negativeButton = closeTipsView.findViewById(R.id.btn_negative);
        closeTipsWindow.setView(closeTipsView);

        floatPreferenceEnabled = LivingFloatingPreferenceManager.getCloseShowTips();

        // The touch view and the loading view each get their own GestureDetector, so taps on
        // either reach FloatingOnGestureListener.
        touchView.setOnTouchListener(new FloatingListener(new GestureDetector(NiMoApplication.getContext()
                , new FloatingOnGestureListener())));
        loadingView.setOnTouchListener(new FloatingListener(new GestureDetector(NiMoApplication.getContext()
                , new FloatingOnGestureListener())));

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.info(TAG, "enter onClick, quit");
                // Both the video and voice close buttons call closeFloatingWindow with the same
                // argument, 1.
                closeFloatingWindow(1);
            }
        });

        voiceCloseView.setOnClickListener(v -> {
            LogUtil.info(TAG, "enter onClick, quit");
            closeFloatingWindow(1);
        });

        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh does not reload locally; it asks the callback to show the float again.
                resetLivingRoomState();
            }
        });

        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks that the return came from the full-screen button rather than a tap.
                notifyReturnLivingRoom(true);
            }
        });

        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a popup that the other button has already dismissed.
                if (closeTipsWindow != null) {
                    closeTipsWindow.dismiss();
                    closeTipsWindow = null;
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra("live_float_popup_set_click", null);
                LivingFloatingVideoUtil.openSettingsPage(NiMoApplication.getContext());
            }
        });

        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeTipsWindow != null) {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("live_float_popup_cancel_click", null);
                    closeTipsWindow.dismiss();
                    closeTipsWindow = null;
                }
            }
        });

        // The helper is created with the current template and connected before savePosition sets
        // its display mode; keep-screen-on holds while this view is shown.
        statusHelper = new LivingFloatStatusHelper(statusContainer, getTemplateType());
        statusHelper.connect();
        setKeepScreenOn(true);
        savePosition();
    }

    /*按模板类型切换语音/视频浮窗样式*/
    public void savePosition() {
        // Night-mode drawables are set first so both branches below show the right close icon and
        // background. For template 3, the cover spins once every 7000 ms around its centre,
        // without end, and the video frame becomes INVISIBLE. Every other template stops the spin
        // and the animation and shows the video frame.
        closeSlider();
        if (statusHelper != null) {
            statusHelper.setDisplayMode(templateType);
        }
        if (templateType == 3) {
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            rotateAnimation.setDuration(7000);//设置动画持续时间
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            coverImage.startAnimation(rotateAnimation);
            voiceLayout.setVisibility(VISIBLE);
            backgroundCover.setVisibility(VISIBLE);
            coverImage.setVisibility(VISIBLE);
            closeView.setVisibility(GONE);
            voiceCloseView.setVisibility(VISIBLE);
            videoPlayerContainer.setVisibility(INVISIBLE);
            coverLottie.setVisibility(VISIBLE);
            voiceCover.setVisibility(VISIBLE);
            coverLottie.playAnimation();

            // The avatar loads only when a room bean exists; otherwise the cover keeps whatever
            // image it already has.
            RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            if (roomBean != null) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .asCircle()
                        .url(LivingRoomUtil.getLoadingPicUrl(roomBean))
                        .into(coverImage);
            }
            rootLayout.setBackgroundResource(R.color.color_transparent);
        } else {
            closeView.setVisibility(VISIBLE);
            voiceCloseView.setVisibility(GONE);
            coverImage.clearAnimation();
            // Video templates get the framed dialog background, while the voice style above uses a
            // transparent one.
            rootLayout.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
            voiceLayout.setVisibility(GONE);
            coverLottie.pauseAnimation();
            coverLottie.setVisibility(GONE);
            voiceCover.setVisibility(GONE);
            backgroundCover.setVisibility(GONE);
            coverImage.setVisibility(GONE);
            videoPlayerContainer.setVisibility(VISIBLE);
        }
    }

    private void closeSlider() {
        // Chooses night or day drawables for the voice close button and the background cover.
        if (NightShiftManager.getInstance().isNightMode()) {
            voiceCloseView.setImageResource(R.drawable.ic_floating_voice_close_night);
            backgroundCover.setBackgroundResource(R.drawable.bg_floating_voice_night);
        } else {
            backgroundCover.setBackgroundResource(R.drawable.ic_bg_floating_voice);
            voiceCloseView.setImageResource(R.drawable.ic_floating_voice_close);
        }
    }

    @Override
    public void onAttachReady() {
        // Shows the loading state as soon as the float is ready to attach.
        statusHelper.showLoading();
    }

    /**
     * Returns the hidden flag, which is true after a detach or a release with needQuitMedia.
     */
    public boolean clampPosition() {
        return hidden;
    }

    @Override
    public void attachFloating(boolean isFloating, boolean attach) {
        // The base class runs first. The full-screen button is shown only for template 1, whether
        // or not the float is attached.
        super.attachFloating(isFloating, attach);
        if (templateType == 1) {
            fullScreenView.setVisibility(VISIBLE);
        } else {
            fullScreenView.setVisibility(GONE);
        }
        if (isFloating) {
            // A failure while showing the container is only logged, and hidden is still cleared
            // afterwards.
            try {
                floatingContainer.setVisibility(VISIBLE);
                statusHelper.showPlaying();
                AVLivePlayerManager.getInstance().setPip(true);
            } catch (Exception e) {
                LogUtil.error(TAG, "mFloatRootLayout setVisibility fail！");
            }
            hidden = false;

            // Voice rooms skip the video: for other templates the shared play container is
            // fetched, set back on the session, resumed when it is a NiMoVideoViewContainer, and
            // added to the video frame.
            if (templateType != 3) {
                LogUtil.info(TAG, "initVideoView");
                videoContainer = LivingMediaSessionManager.getInstance().getPlayContainer();
                LivingMediaSessionManager.getInstance().setPlayContainer(videoContainer);

                if (videoContainer instanceof NiMoVideoViewContainer) {
                    ((NiMoVideoViewContainer) videoContainer).resumeVideoView();
                }

                videoPlayerContainer.addView(videoContainer);
            }
        } else {
            // Detaching hides the container instead of removing it and leaves the media channel.
            // onFloatingMoved is called in both cases.
            floatingContainer.setVisibility(INVISIBLE);
            hidden = true;
            LivingMediaSessionManager.getInstance().leaveChannel2();
        }
        videoCallback.onFloatingMoved();
    }


    @Override
    public void release(boolean needQuitMedia) {
        // The base release runs first. The video view is stopped and picture-in-picture turned off
        // whether or not the media is quit.
        super.release(needQuitMedia);

        if (videoContainer instanceof NiMoVideoViewContainer) {
            ((NiMoVideoViewContainer) videoContainer).stopVideoView();
        }

        LogUtil.info(TAG, "enter stopVideo, needQuitMedia=" + needQuitMedia);
        AVLivePlayerManager.getInstance().setPip(false);
        if (needQuitMedia) {
            // Only a full quit clears the room's notice list, unsubscribes the room's websocket,
            // sets hidden and leaves the channel.
            List<?> noticeEventList = LivingRoomManager.getInstance().getNoticeList();
            if (noticeEventList != null) {
                noticeEventList.clear();
            }
            //取消订阅房间
            WsSubscriber.getInstance().unsubscribeRoom(
                    LivingRoomManager.getInstance().getRoomProperty().getValue());
            hidden = true;
            LivingMediaSessionManager.getInstance().leaveChannel2();
        }
    }

    @Override
    public void onNetConnected(int netType) {
        super.onNetConnected(netType);
        // If the stream is still playing, only the status is refreshed; otherwise the float is
        // shown again only when NetStateReceiver reports a change of network.
        if (getPlayStatus()) {
            statusHelper.showPlaying();
        } else {
            if (NetStateReceiver.netChanged) {
                resetLivingRoomState();
            }
        }
    }

    @Override
    public void onNetDisconnected() {
        super.onNetDisconnected();
    }

    public void resetLivingRoomState() {
        // Delegates to the callback's onFloatingShown; the refresh button and network recovery
        // both come through here.
        videoCallback.onFloatingShown();
    }

    @Override
    public void suspend() {
        // Clears the room-switching flag, drops sticky status views, and hands the video container
        // to the session as its overlay container.
        LivingRoomManager.getInstance().setSwitchingRoom(false);
        statusHelper.removeStickyStatus();
        LivingMediaSessionManager.getInstance().setOverlayContainer(videoContainer);
    }

    @Override
    public void suspendFloating() {
        // The status helper is disconnected after the base suspend; it was connected in
        // initCoverView.
        super.suspendFloating();
        LogUtil.info(TAG, "destroy");
        statusHelper.disconnect();
    }


    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "reBuildVideoView success");
    }

    @Override
    public void notifyReturnLivingRoom(boolean isFullScreenViewPress) {
        // The switching flag is cleared before the callback runs, and the full-screen report is
        // sent after it.
        LivingRoomManager.getInstance().setSwitchingRoom(false);
        videoCallback.onReturnLivingRoom(isFullScreenViewPress);
        FloatLivingReporter.INSTANCE.reportFullScreen();
    }

    @Override
    public boolean getPlayStatus() {
        // True only while the data session is not ready and the media session is playing. Example:
        // right after startLivingRoom clears dataReady, a playing stream gives true.
        return !LivingDataSessionManager.getInstance().isDataReady()
                && LivingMediaSessionManager.getInstance().isPlaying();
    }

    @Override
    public int getTemplateType() {
        return templateType;
    }

    @Override
    public void applyFloatingState(boolean showTemplatePlayer, boolean isPermissionShown) {
        LogUtil.debugFormatted(TAG, "updateLayoutStatus: show:%b slideRight:%b",
                showTemplatePlayer, isPermissionShown);
        // When isPermissionShown is true, close and (for template 1) full-screen follow
        // showTemplatePlayer as VISIBLE or INVISIBLE; otherwise both are shown. Template 3 then
        // always hides the close button, since the voice close button is used instead.
        if (isPermissionShown) {
            if (templateType == 1) {
                fullScreenView.setVisibility(showTemplatePlayer ? VISIBLE : INVISIBLE);
            }
            closeView.setVisibility(showTemplatePlayer ? VISIBLE : INVISIBLE);
        } else {
            if (templateType == 1) {
                fullScreenView.setVisibility(VISIBLE);
            }
            closeView.setVisibility(VISIBLE);
        }

        if (templateType == 3) {
            closeView.setVisibility(GONE);
        }


    }

    @Override
    public int getCoverResId() {
        return R.id.floating_cover;
    }

    /**
     * Taps count only when the base class reports no drag: a confirmed single tap returns to the
     * room with a false press flag, and a double tap persists the window.
     */
    class FloatingOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isMoved()) {
                returnToLivingRoom(false);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isMoved()) {
                LivingFloatingWindowManager.persistWindow();
            }
            return super.onDoubleTap(e);
        }

    }

}
