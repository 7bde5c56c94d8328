/*
 * Drives the on-screen controls of an on-demand video player: a title bar, a bottom bar with seek
 * bar and time labels, a thin progress bar, play/pause, like, share and a panel that points to a
 * live stream. Input comes from shared group values through groupListener, from player, private
 * and consumer events, from periodic onTimerUpdate ticks, and from clicks and touch gestures. Most
 * progress work funnels into handleProgress, which refreshes both seek bars, the time labels and
 * the live-stream panel. Bar visibility goes through toggleControls, which fades both containers,
 * notifies other consumers with event 1004 and arms a main-thread handler that hides them again
 * after five seconds. Views are bound in onConsumerBind and released in onConsumerUnbind, and the
 * code that touches them expects to run between those two calls on the main thread.
 */
package com.dallevex.nimo.demand.consumer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.model.TouchInfo;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.player.OnTimerUpdateListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.touch.OnTouchGestureListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.demand.response.DemandRoomInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * Implements OnTimerUpdateListener so the player can push position, duration and buffer percent,
 * and OnTouchGestureListener for taps, double taps and gesture ends on the player surface.
 */
public class ControllerUiConsumer extends BaseUiConsumer implements OnTimerUpdateListener, OnTouchGestureListener {

    private static final String TAG = "ControllerUiConsumer";

    /**
     * Delay in milliseconds before shown controls hide themselves; scheduleAutoHide posts
     * MSG_WHAT_HIDDEN with this delay after clearing any earlier one.
     */
    private static final int MSG_HIDDEN_DELAY = 5000;


    private static final int MSG_WHAT_HIDDEN = 101;

    @BindView(R.id.controller_player_text_view_video_title)
    TextView mTopTitle;
    @BindView(R.id.controller_player_text_view_total_time)
    TextView mTotalTime;
    @BindView(R.id.controller_player_text_view_curr_time)
    TextView mCurrTime;
    @BindView(R.id.controller_player_image_view_play_state)
    ImageView mStateIcon;
    @BindView(R.id.controller_player_image_view_back_icon)
    ImageView mBackIcon;
    @BindView(R.id.controller_player_image_view_more_icon)
    ImageView mMoreIcon;
    @BindView(R.id.controller_player_image_view_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.controller_player_multiline_icon)
    TextView mMultilineIcon;
    @BindView(R.id.controller_player_top_container)
    View mTopContainer;
    @BindView(R.id.controller_player_bottom_container)
    View mBottomContainer;
    @BindView(R.id.controller_player_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.controller_bottom_seek_bar)
    SeekBar mBottomSeekBar;
    @BindView(R.id.imv_play)
    ImageView imv_play;
    @BindView(R.id.imv_like)
    ImageView imv_like;
    @BindView(R.id.imv_share)
    ShareImageView imv_share;
    @BindView(R.id.iv_tips_arrow)
    ImageView ivTipsArrow;
    @BindView(R.id.panel_streaming)
    View streamingTipsPanel;

    @BindView(R.id.iv_streaming_avatar)
    ImageView ivStreamingAvatar;
    @BindView(R.id.tv_streaming_tips)
    TextView tvStreamingTips;

    private ObjectAnimator topAnimator;
    private ObjectAnimator bottomAnimator;
    private String timeFormat;

    /**
     * Gate for the title bar: while false, animateTopVisibility skips the fade and sets the top
     * container GONE at once. It starts false and is read from the group value on attach.
     */
    private boolean topControlsEnabled;
    private int touchSlop;
    private float downX;
    private float downY;

    /**
     * Seek target stored by scheduleSeek for seekRunnable; -1 means no seek has been scheduled
     * yet, and the runnable then does nothing.
     */
    private int pendingSeekProgress = -1;
    /**
     * While false, onTimerUpdate drops player ticks so they cannot pull the seek bar back while a
     * seek is pending. scheduleSeek sets it false; player events -99015 and -99014 or the
     * timer_update_enable group value set it again.
     */
    private boolean timerUpdateEnabled = true;
    private DemandVideoInfoBean videoInfo;
    private DemandRoomInfoBean liveRoomInfo;
    private String anchorName;
    private boolean isLandscape = false;
    private boolean isPortrait = true;
    private boolean isLiked = false;
    /**
     * Set from the land_recommend_show group value; while true, single taps do not toggle the
     * controls and double taps do not request a screen switch.
     */
    private boolean landRecommendShown = false;
    /**
     * Mirrors the definition flag of consumer event -1008; while true, a type-1 hide in
     * toggleControls only clears the group's definition flag instead of animating the bars.
     */
    private boolean definitionShowing = false;
    /**
     * Makes the panel setup (avatar load, full size, 3 second collapse timer, show report) run at
     * most once per streaming_tips_data update; later calls only keep the panel visible.
     */
    private boolean streamingTipsShown = false;
    /**
     * Latches true the first time progress reaches 80 percent and is reset by each
     * streaming_tips_data update; it is one of the three conditions for showing the live-stream
     * panel.
     */
    private boolean progressReached80 = false;
    // 布局是否为 RTL
    private boolean isRtl = false;

    /**
     * Main-looper handler shared by the auto-hide message, the debounced seek and the panel
     * collapse. Everything it runs touches views, so onConsumerUnbind clears it before unbinding.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_HIDDEN:
                    LogUtil.debug(getKey().toString(), "msg_delay_hidden...");
                    // Auto-hide passes hide type 2, distinct from the 1 and 3 that other callers
                    // pass.
                    toggleControls(2, false);
                    break;
                default:
                    break;
            }
        }
    };

    private Unbinder unbinder;
    private boolean controlsEnabled = true;

    /**
     * Receives updates only for the keys listed in filterKeys. Each branch handles one key and
     * casts the value to the type that key carries, so a value of another type throws
     * ClassCastException.
     */
    private IOnGroupValueUpdateListener groupListener = new IOnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable",
                    "business_data",
                    "should_upload",
                    "like_status",
                    "like_action",
                    "land_recommend_show",
                    "streaming_tips_data",
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("complete_show")) {
                boolean isCompleteShow = (boolean) value;
                if (isCompleteShow) {
                    // A completed video first hides the bars with type 1 and then disables
                    // controls, so the bars are not left on screen while taps are ignored.
                    toggleControls(1, false);
                }
                setControlsEnabled(!isCompleteShow);
            } else if (key.equals("controller_top_enable")) {
                // Turning the flag off hides the title bar at once; turning it on does not show it
                // until the next toggle.
                topControlsEnabled = (boolean) value;
                if (!topControlsEnabled) {
                    animateTopVisibility(false);
                }
            } else if (key.equals("isLandscape")) {
                isLandscape = (boolean) value;
                applyLandscapeLayout(isLandscape);
                // This toggles rather than shows: if the bottom bar is already visible when
                // orientation changes, the controls are hidden.
                showControlsIfEnabled();
                updateStreamingTips();
            } else if (key.equals("like_status")) {
                isLiked = (boolean) value;
                imv_like.setImageResource(isLiked ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_white);
            } else if (key.equals("like_action")) {
                // like_action carries a FavorBean rather than a boolean, but it ends in the same
                // icon update as like_status.
                FavorBean bean = (FavorBean) value;
                isLiked = bean.isFavor();
                imv_like.setImageResource(isLiked ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_white);
            } else if (key.equals("land_recommend_show")) {
                // Any change of this flag, true or false, hides the controls with type 1.
                landRecommendShown = (boolean) value;
                toggleControls(1, false);
            } else if (key.equals("timer_update_enable")) {
                timerUpdateEnabled = (boolean) value;
            } else if (key.equals("data_source")) {
                DataSource dataSource = (DataSource) value;
                updateTitle(dataSource);

                // Each of the three upload branches forwards a private event to
                // upload_data_consumer: -204 with the source tag, -203 with no bundle, and -205
                // with bool_data false.
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putString("live_mode", dataSource.getTag());
                sendPrivateEvent("upload_data_consumer", -204, bundle);
            } else if (key.equals("business_data")) {
                sendPrivateEvent("upload_data_consumer", -203, null);
            } else if (key.equals("should_upload")) {
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putBoolean("bool_data", false);
                sendPrivateEvent("upload_data_consumer", -205, bundle);
            } else if (key.equals("streaming_tips_data")) {
                if (value != null) {
                    videoInfo = (DemandVideoInfoBean) value;
                    // The online live room wins over the author's room, and either counts only
                    // when its stream status is 1. Example: online status 0 and author status 1
                    // picks the author room and the author name. With no match the room is
                    // cleared, so the panel stays hidden.
                    if (videoInfo.getOnlineLiveRoomInfo() != null && videoInfo.getOnlineLiveRoomInfo().getLiveStreamStatus() == 1) {
                        liveRoomInfo = videoInfo.getOnlineLiveRoomInfo();
                        anchorName = videoInfo.getAnchorName();
                    } else if (videoInfo.getAuthorLiveRoomInfo() != null && videoInfo.getAuthorLiveRoomInfo().getLiveStreamStatus() == 1) {
                        liveRoomInfo = videoInfo.getAuthorLiveRoomInfo();
                        anchorName = videoInfo.getAuthor();
                    } else {
                        liveRoomInfo = null;
                        anchorName = "";
                    }
                } else {
                    videoInfo = null;
                    liveRoomInfo = null;
                }
                // A new value restarts the panel cycle: it can appear again, with a fresh collapse
                // timer, once progress reaches 80 percent again.
                streamingTipsShown = false;
                progressReached80 = false;
                updateStreamingTips();
            }
        }
    };

    /**
     * Switches the landscape-only parts: the switch-screen icon flips, and the multiline, play,
     * like and title views are shown only in landscape. The title is refreshed from the group's
     * current data_source before it can become visible.
     */
    private void applyLandscapeLayout(boolean isLandscape) {
        updateTitle((DataSource) getGroupValue().get("data_source"));
        mSwitchScreen.setImageResource(isLandscape ? R.drawable.icon_video_full_screen_off : R.drawable.icon_video_full_screen);
        mMultilineIcon.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        imv_play.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        imv_like.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        mTopTitle.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing while controls are disabled, for example after complete_show true; otherwise it
     * toggles by the current bottom-bar visibility.
     */
    private void showControlsIfEnabled() {
        if (!controlsEnabled) return;
        toggleControlsByVisibility(1);
    }

    // 根据 value 设置切换屏幕按钮显示或隐藏
    private void setSwitchScreenVisible(boolean isShow) {
        mSwitchScreen.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // 控制底部 SeekBar 显示隐藏
    private void setBottomSeekBarVisible(boolean visible) {
        mBottomSeekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A drag only updates the displays through handleProgress; the actual seek is requested after
     * the thumb is released.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Calls to setProgress from updateSeekProgress arrive with fromUser false and are
            // ignored here, which keeps handleProgress from calling itself again.
            if (fromUser) {
                mStateIcon.setVisibility(View.GONE);
                handleProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A max of 0 means no duration is known yet (it is 0 right after -99001), so releasing
            // the thumb then requests no seek.
            if (seekBar.getMax() > 0) {
                scheduleSeek(seekBar.getProgress());
            }
        }
    };

    // 设置是否可以点击控制
    private void setControlsEnabled(boolean controlsEnabled) {
        this.controlsEnabled = controlsEnabled;
    }

    /**
     * isRtl comes from the context and only affects swipe direction; the live-stream panel checks
     * CommonUtil.isRtlLayout() separately. touchSlop is the platform distance a horizontal swipe
     * must exceed.
     */
    public ControllerUiConsumer(Context context) {
        super(context);
        isRtl = CommonUtil.isRtlContext(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Views are bound before the seek listener is set and groupListener is registered, because
     * group updates write to views as soon as they arrive.
     */
    @Override
    public void onConsumerBind() {
        super.onConsumerBind();
        unbinder = ButterKnife.bind(this, getView());
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        getGroupValue().registerOnGroupValueUpdateListener(groupListener);
    }


    /**
     * Runs after bind, so the views exist. It reads the current title, the top-bar flag (default
     * false) and the switch-screen flag (default true) from the group.
     */
    @Override
    protected void onConsumerAttached() {
        super.onConsumerAttached();
        updateTitle((DataSource) getGroupValue().get("data_source"));
        topControlsEnabled = getGroupValue().getBoolean("controller_top_enable", false);
        if (!topControlsEnabled) animateTopVisibility(false);

        setSwitchScreenVisible(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    /**
     * Hides both bars and the play-state icon without animation and stops the auto-hide timer so
     * it cannot fire while detached. While isPortrait is true it also posts false on
     * messagebus_land_recommend_show, as a hide of the bottom bar does.
     */
    @Override
    protected void onConsumerDetached() {
        super.onConsumerDetached();
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        mStateIcon.setVisibility(View.GONE);
        if (isPortrait) {
            NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(false);
        }
        cancelAutoHide();
    }

    @Override
    public int getConsumerLevel() {
        return levelLow(1);
    }

    /**
     * Animators are cancelled, the listener unregistered and all handler work removed before
     * unbinder.unbind(), since each of these would otherwise touch views after they are released.
     */
    @Override
    public void onConsumerUnbind() {
        super.onConsumerUnbind();
        cancelTopAnimation();
        cancelBottomAnimation();
        getGroupValue().unregisterOnGroupValueUpdateListener(groupListener);
        cancelAutoHide();
        handler.removeCallbacks(seekRunnable);
        handler.removeCallbacks(hideStreamingTipsRunnable);
        // Removes every remaining message and callback, which also covers the two removals above.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Event -201 lets another consumer push a position and duration; it goes through
     * handleProgress like a timer tick but leaves bufferPercent and timeFormat as they are. The
     * method returns null for every code.
     */
    @Override
    public Bundle onPrivateEvent(int code, Bundle bundle) {
        switch (code) {
            case -201:
                if (bundle != null) {
                    int currentDuration = bundle.getInt("int_arg1");
                    int totalDuration = bundle.getInt("int_arg2");
                    handleProgress(currentDuration, totalDuration);
                }
                break;
        }
        return null;
    }

    @Override
    public View onCreateConsumerView(Context context, ViewGroup container) {
        return View.inflate(context, R.layout.demand_controller_ui_consumer, null);
    }

    public void setMultilineText(String number) {
        mMultilineIcon.setText(number);
    }

    @OnClick({R.id.controller_player_image_view_back_icon,
            R.id.controller_player_image_view_switch_screen,
            R.id.controller_player_multiline_icon,
            R.id.controller_player_image_view_play_state,
            R.id.controller_player_image_view_more_icon,
            R.id.imv_play,
            R.id.imv_like,
            R.id.imv_share,
            R.id.panel_streaming,
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.imv_play:
            case R.id.controller_player_image_view_play_state:
                // The selected state of mStateIcon is the paused flag (set by state 4, cleared by
                // state 3), so isPlaying is true when this click resumes. The bundle carries its
                // value from before the click, and the icons flip right away rather than waiting
                // for -99031.
                boolean isPlaying = mStateIcon.isSelected();
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putBoolean("play_status", isPlaying);
                if (isPlaying) {
                    requestResume((Bundle) null);
                } else {
                    requestPause((Bundle) null);
                }
                notifyConsumerEvent(-1005, bundle);
                mStateIcon.setSelected(!isPlaying);
                imv_play.setImageResource(isPlaying? R.drawable.room_ic_pause_normal : R.drawable.room_ic_play_normal);
                break;
            case R.id.controller_player_image_view_back_icon:
                notifyConsumerEvent(-1000, null);
                break;
            case R.id.controller_player_multiline_icon:
            case R.id.controller_player_image_view_more_icon:
                // Opens the more or multiline panel: the controls are hidden with type 3 first,
                // then -1006 tells the receiver whether the player is landscape and which of the
                // two icons was tapped.
                toggleControls(3, false);
                Bundle arguments = NiMoBundlePool.obtain();
                arguments.putBoolean(DemandBusinessConstant.FULL_SCREEN_KEY, getGroupValue().getBoolean("isLandscape"));
                arguments.putBoolean(DemandBusinessConstant.MULTILINE_KEY, v.getId() == R.id.controller_player_multiline_icon);
                arguments.putInt("more_click", 3);
                notifyConsumerEvent(-1006, arguments);
                break;

            case R.id.controller_player_image_view_switch_screen:
                Bundle switchBundle = NiMoBundlePool.obtain();
                // live_mode carries isPortrait here, and landWay 2 marks the button as the
                // trigger; onDoubleTap sends the same event with landWay 1.
                switchBundle.putBoolean("live_mode", isPortrait);
                switchBundle.putInt("landWay", 2);
                notifyConsumerEvent(-1002, switchBundle);
                break;
            case R.id.imv_like:
                NiMoMessageBus.getInstance().with("messagebus_demand_like", Integer.class).post(Integer.valueOf(1));
                break;
            case R.id.imv_share:
                NiMoMessageBus.getInstance().with("messagebus_demand_share", Integer.class).post(Integer.valueOf(1));
                break;
            // Posts the selected live room for the jump. The report's second argument is true once
            // the panel has collapsed, since the collapse runnable scales it to 0.696.
            case R.id.panel_streaming:
                NiMoMessageBus.getInstance().with("messagebus_video_streaming_jump", DemandRoomInfoBean.class).post(liveRoomInfo);
                if (videoInfo != null && streamingTipsPanel != null) {
                    VideoReporter.Companion.reportPopUpClick(videoInfo, streamingTipsPanel.getScaleX() < 1);
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
    }

    @Override
    public void onConsumerEvent(int code, Bundle bundle) {
        // Only -1008 is handled; it records whether the definition panel is open, which
        // toggleControls checks.
        if (code == -1008) {
            definitionShowing = bundle.getBoolean("definition", false);
        }
    }

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            // Both events carry video width and height. After the mode update, a result with
            // isPortrait false logs the full-screen tracking event.
            case -99018:
            case -99017:
                updateMode(bundle);
                if (!isPortrait) {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/vertical_video/full_screen", null);
                }
                break;
            case -99031:
                // State 4 marks the icon selected and 3 clears it; other states leave it
                // unchanged. The play click handler reads this flag to choose resume or pause.
                int playbackState = bundle.getInt("int_data");
                if (playbackState == 4) {
                    mStateIcon.setSelected(true);
                } else if (playbackState == 3) {
                    mStateIcon.setSelected(false);
                }
                break;
            case -99015:
            // Either event turns timer ticks back on, ending the pause that scheduleSeek set.
            case -99014:
                timerUpdateEnabled = true;
                break;
            case -99001:
                // A new data source resets what came from the old one: buffer, time format and
                // both bars through handleProgress(0, 0), where the zero total skips both 80
                // percent checks. The thin bar is shown, and the source is stored in the group so
                // applyLandscapeLayout and onConsumerAttached can read it.
                bufferPercent = 0;
                timeFormat = null;
                handleProgress(0, 0);
                setBottomSeekBarVisible(true);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", dataSource);
                updateTitle(dataSource);
                break;
        }
    }

    /**
     * isPortrait ends up true when the video is not taller than it is wide: 1920x1080 gives 1080
     * <= 1920, true, while 720x1280 gives false. A zero width or height keeps the previous value
     * and posts nothing.
     */
    private void updateMode(Bundle bundle) {
        if (null != bundle) {
            int videoWidth = bundle.getInt("int_arg1");
            int videoHeight = bundle.getInt("int_arg2");
            LogUtil.e(TAG, "ControllerUiConsumer : updateMode videoWidth : " + videoWidth + ", videoHeight: " + videoHeight);
            if (videoHeight != 0 && videoWidth != 0) {
                isPortrait = videoHeight <= videoWidth;
                NiMoMessageBus.getInstance().with("messagebus_video_mode_game").post(Boolean.valueOf(isPortrait));
            }
        }
    }

    /**
     * A double tap requests a screen switch with landWay 1 unless controls are disabled, the
     * group's only_back_show flag is set, or the recommend panel is up.
     */
    @Override
    public void onDoubleTap(MotionEvent e) {
        boolean onlyBackShow = getGroupValue().getBoolean("only_back_show", false);
        if (controlsEnabled && !onlyBackShow && !landRecommendShown) {
            Bundle bundle = NiMoBundlePool.obtain();
            bundle.putInt("landWay", 1);
            bundle.putBoolean("live_mode", isPortrait);
            notifyConsumerEvent(-1002, bundle);
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        // Raw screen coordinates are stored so onEndGesture can measure the whole gesture from its
        // first touch.
        downX = e.getRawX();
        downY = e.getRawY();
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!controlsEnabled) return;
    }

    /**
     * 判断滑动主方向，水平方向按布局方向（RTL）翻转。
     */
    private int resolveSwipeDirection(float x, float y) {
        // x and y are start minus end, so a positive x means the finger moved left and a positive
        // y means it moved up. Horizontal wins ties and must exceed touchSlop: in LTR a left swipe
        // gives 1 and a right swipe gives 2, RTL swaps them, up gives 3, down gives 4 and no
        // movement gives 0. A short horizontal move falls through to the vertical tests: with slop
        // 8, x=5 and y=3 give 3.
        boolean isHorizontalSwipe = Math.abs(x) >= Math.abs(y)
                && Math.abs(x) > touchSlop;
        int swipeDirection = 0;
        if (x > 0 && isHorizontalSwipe) {
            swipeDirection = isRtl ? 2 : 1;
        } else if (x < 0 && isHorizontalSwipe) {
            swipeDirection = isRtl ? 1 : 2;
        } else if (y > 0 && !isHorizontalSwipe) {
            swipeDirection = 3;
        } else if (y < 0 && !isHorizontalSwipe) {
            swipeDirection = 4;
        }
        return swipeDirection;
    }

    @Override
    public void onEndGesture(MotionEvent e) {
        // The raw differences are truncated to int before the direction is resolved.
        int x = (int) (downX - e.getRawX());
        int y = (int) (downY - e.getRawY());
        int swipeDirection = resolveSwipeDirection(x, y);
        // Horizontal swipes are ignored here.
        if (swipeDirection == 1
                || swipeDirection == 2) {
            return;
        }
        // 仅处理竖直方向滑动，距离小于 90 时忽略
        if (Math.abs(y) < 90 || !isPortrait) return;
        LogUtil.debug(TAG, "onEndGesture swipeDirection=" + swipeDirection
                + ",2distanceX=" + x + ",2distanceY=" + y);
        // Only vertical swipes of at least 90 px while isPortrait is true reach this point.
        // Example: down at y=800 and up at y=650 give y=150 and direction 3. The direction travels
        // in the pointerCount field of TouchInfo.
        TouchInfo touchInfo = new TouchInfo(x, y);
        touchInfo.pointerCount = swipeDirection;
        NiMoMessageBus.getInstance().with("messagebus_land_touch_info").post(touchInfo);
    }

    /**
     * A single tap flips the controls by bottom-bar visibility unless controls are disabled or the
     * recommend panel is showing.
     */
    @Override
    public void onSingleTapUp(MotionEvent e) {
        if (controlsEnabled && !landRecommendShown) {
            toggleControlsByVisibility(1);
        }
    }

    /**
     * Debounces seeks: each release replaces the pending target and restarts the 300 ms delay, so
     * several quick releases produce one requestSeek with the last value. Timer ticks stay off
     * until -99015, -99014 or the group value turns them back on.
     */
    private void scheduleSeek(int seekBarProgress) {
        timerUpdateEnabled = false;
        // 跳过之前先暂停消息
        pendingSeekProgress = seekBarProgress;
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 300);
    }

    /**
     * Sends the stored target as int_data from the main handler; it returns early while no target
     * has been set.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingSeekProgress < 0) {
                return;
            }

            Bundle bundle = NiMoBundlePool.obtain();
            bundle.putInt("int_data", pendingSeekProgress);
            requestSeek(bundle);
        }
    };

    /**
     * 更新视频标题
     */
    private void updateTitle(DataSource dataSource) {
        if (dataSource != null) {
            // 初始化标题
            String title = dataSource.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            } else {
                // Without a title the data string is shown instead. If both are empty the previous
                // title text stays, while a null source clears it.
                String data = dataSource.getData();
                if (!TextUtils.isEmpty(data)) {
                    setTitle(data);
                }
            }
        }else{
            setTitle("");
        }
    }

    /**
     * 设置视频标题
     *
     * @param title 标题
     */
    private void setTitle(String title) {
        mTopTitle.setText(title);
    }

    /**
     * Fades the title bar between alpha 0 and 1 over 300 ms. The play-state icon follows the same
     * alpha through the update listener and changes visibility with the bar: both become VISIBLE
     * when a show starts and GONE when a hide ends, so a hidden bar takes no layout space.
     */
    private void animateTopVisibility(final boolean visibility) {
        if (topControlsEnabled) {
            mTopContainer.clearAnimation();
            cancelTopAnimation();
            topAnimator = ObjectAnimator.ofFloat(mTopContainer, "alpha",
                    visibility ? 0.0f : 1.0f, visibility ? 1.0f : 0.0f)
                    .setDuration(300);
            topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mStateIcon.setAlpha((Float) animation.getAnimatedValue());
                }
            });
            topAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (visibility) {
                        mStateIcon.setVisibility(View.VISIBLE);
                        mTopContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!visibility) {
                        mTopContainer.setVisibility(View.GONE);
                        mStateIcon.setVisibility(View.GONE);
                    }
                }
            });

            topAnimator.start();
        } else {
            mTopContainer.setVisibility(View.GONE);
        }
    }

    /**
     * ValueAnimator.cancel() still delivers onAnimationEnd to the current listeners, so an
     * interrupted hide still finishes with its GONE step; the listeners are removed only after
     * that.
     */
    private void cancelTopAnimation() {
        if (null != topAnimator) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Same 300 ms fade for the bottom bar. Each show or hide is also posted on
     * messagebus_land_recommend_show, but only while isPortrait is true.
     */
    private void animateBottomVisibility(final boolean visibility) {
        mBottomContainer.clearAnimation();
        cancelBottomAnimation();
        bottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha",
                visibility ? 0.0f : 1.0f, visibility ? 1.0f : 0.0f)
                .setDuration(300);

        if(visibility){
            if (isPortrait) {
                NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(true);
            }
        } else {
            if (isPortrait) {
                NiMoMessageBus.getInstance().with("messagebus_land_recommend_show", Boolean.class).post(false);
            }
        }

        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (visibility) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!visibility) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }
        });

        bottomAnimator.start();

        // The thin progress bar is shown exactly when the bottom controls are hidden, and the
        // switch happens at once rather than after the fade.
        setBottomSeekBarVisible(!visibility);
    }

    private void cancelBottomAnimation() {
        if (null != bottomAnimator) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Central show and hide path. Showing arms the 5 second auto-hide and sets the share icon's
     * mode; hiding cancels the auto-hide. Unless a type-1 hide meets an open definition panel, it
     * notifies 1004 with bool_data and controller_hide_type and then fades both bars.
     */
    private void toggleControls(int hideType, boolean visibility) {
        if (visibility) {
            scheduleAutoHide();

            // Progress is in the units handleProgress receives: below 5000 the share icon resets,
            // otherwise its carousel starts with 11.
            if(mSeekBar.getProgress()<5000){
                imv_share.resetState();
            }else {
                imv_share.startCarousel(11);
            }

            NiMoMessageBus.getInstance().with("messagebus_demand_share_show", Integer.class).post(Integer.valueOf(1));
        } else {
            cancelAutoHide();
        }

        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putBoolean("bool_data", visibility);
        bundle.putInt("controller_hide_type", hideType);

        // The auto-hide change above has already happened, so a type-1 show still arms the timer
        // even though it returns here without animating.
        if (hideType == 1 && definitionShowing) {
            getGroupValue().putBoolean("definition", false);
            return;
        }
        notifyConsumerEvent(1004, bundle);

        animateTopVisibility(visibility);
        animateBottomVisibility(visibility);
    }

    /**
     * BottomContainer是否可见
     *
     * @return true 可见，false不可见
     */
    private boolean isBottomVisible() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 根据BottomContainer的可见性切换控制栏的可见性
     *
     * @param hideType 隐藏类型
     */
    private void toggleControlsByVisibility(int hideType) {
        // The bottom container's visibility decides whether controls count as shown. It stays
        // VISIBLE until a hide fade ends, so a tap during that fade triggers another hide rather
        // than a show.
        if (isBottomVisible()) {
            toggleControls(hideType, false);
        } else {
            toggleControls(hideType, true);
        }
    }

    /**
     * 延迟隐藏
     */
    private void scheduleAutoHide() {
        // Clears any earlier message first, so only one hide is pending and the 5 seconds restart
        // with each show.
        cancelAutoHide();
        handler.sendEmptyMessageDelayed(MSG_WHAT_HIDDEN, MSG_HIDDEN_DELAY);
    }

    /**
     * 取消延迟隐藏
     */
    private void cancelAutoHide() {
        handler.removeMessages(MSG_WHAT_HIDDEN);
    }

    private void updateCurrentTime(int currentDuration) {
        mCurrTime.setText(TimeUtil.formatTime(timeFormat, currentDuration));
    }

    private void updateTotalTime(int totalDuration) {
        mTotalTime.setText(TimeUtil.formatTime(timeFormat, totalDuration));
    }

    private void updateSeekProgress(int currentDuration, int totalDuration) {
        // Max is set before progress so SeekBar does not clamp the new position to a smaller old
        // max.
        if (mSeekBar.getMax() != totalDuration) {
            mSeekBar.setMax(totalDuration);
        }

        mSeekBar.setProgress(currentDuration);

        // Buffered position as a share of the total: bufferPercent 40 with a total of 300000 gives
        // 120000.
        int secondaryProgress = (int) (bufferPercent * 1.0f / 100 * totalDuration);
        setSecondaryProgress(secondaryProgress);
    }

    private void setSecondaryProgress(int secondaryProgress) {
        mSeekBar.setSecondaryProgress(secondaryProgress);
    }

    private int bufferPercent;

    /**
     * 更新底部进度
     */
    private void updateBottomSeekProgress(int currentDuration, int totalDuration) {
        // Mirrors updateSeekProgress for the thin bar that shows while the controls are hidden.
        if (mBottomSeekBar.getMax() != totalDuration) {
            mBottomSeekBar.setMax(totalDuration);
        }
        mBottomSeekBar.setProgress(currentDuration);
        float secondaryProgress = bufferPercent * 1.0f / 100 * totalDuration;
        mBottomSeekBar.setSecondaryProgress((int) secondaryProgress);
    }

    /**
     * Ticks are dropped while a seek is pending. The time format is recomputed when the total
     * differs from the seek bar's max, which still holds the previous total because handleProgress
     * has not run yet. Each accepted tick also sends the position to upload_data_consumer as -202.
     */
    @Override
    public void onTimerUpdate(int currentDuration, int totalDuration, int bufferPercent) {
        if (timerUpdateEnabled) {
            // 总时长变化时重新计算时间格式
            if (timeFormat == null || totalDuration != mSeekBar.getMax()) {
                timeFormat = TimeUtil.getTimeFormat(totalDuration);
            }
            this.bufferPercent = bufferPercent;
            handleProgress(currentDuration, totalDuration);

            Bundle bundle = NiMoBundlePool.obtain();
            bundle.putInt("play_time", currentDuration);
            sendPrivateEvent("upload_data_consumer", -202, bundle);
        }
    }

    /**
     * Shared by timer ticks, user drags, private event -201 and resets. The 80 percent test uses
     * integer division: 4000 of 5000 gives 80, while 3999 of 5000 gives 79.
     */
    private void handleProgress(int currentDuration, int totalDuration) {
        if (!isLiked
                && DemandPlayerManager.getInstance().isEnabled()
                && currentDuration > 0
                && totalDuration > 0
                && currentDuration * 100 / totalDuration >= 80) {

            // The like guide runs once per enabled cycle of DemandPlayerManager and only for an
            // unliked video. The manager flag is cleared before the controlsEnabled check, so
            // reaching the threshold while controls are disabled uses up the guide without showing
            // it.
            DemandPlayerManager.getInstance().setEnabled(false);

            if (!controlsEnabled) {
                return;
            }

            DemandBusinessConstant.IS_FULL_SCREEN_ENABLED = true;

            // In landscape the controls toggle with type 1; in portrait the like guide animation
            // is posted instead.
            if (isLandscape) {
                toggleControlsByVisibility(1);
            } else {
                NiMoMessageBus.getInstance().with("messagebus_like_guide_anim", Integer.class).post(Integer.valueOf(1));
            }
        }
        // Unlike the guide, this latch is set whenever the threshold is crossed, liked or not, and
        // stays set until new streaming_tips_data arrives.
        if (currentDuration > 0
                && totalDuration > 0
                && currentDuration * 100 / totalDuration >= 80) {
            progressReached80 = true;
        }

        // The displays are refreshed after both checks; during a drag the total is the seek bar's
        // own max.
        updateSeekProgress(currentDuration, totalDuration);
        updateBottomSeekProgress(currentDuration, totalDuration);
        updateCurrentTime(currentDuration);
        updateTotalTime(totalDuration);
        updateStreamingTips();
    }

    static final float streamingTipScales[] = new float[]{0.56666666f, 0.5625f};
    static final float streamingTipAlpha = 0.6f;

    /**
     * The panel shows only with progress past 80 percent, a live room and landscape; otherwise it
     * is INVISIBLE and keeps its layout space. This runs on every progress update, so the
     * first-time setup is guarded by streamingTipsShown.
     */
    private void updateStreamingTips() {
        if (!progressReached80 || liveRoomInfo == null || !isLandscape) {
            streamingTipsPanel.setVisibility(View.INVISIBLE);
        } else {
            streamingTipsPanel.setVisibility(View.VISIBLE);
            if (!streamingTipsShown) {
                ImageLoadManager.getInstance().with(getContext())
                        .url(liveRoomInfo.getAnchorAvatarUrl())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .into(ivStreamingAvatar);
                // The first showing restores full size and alpha, undoing a collapse left from an
                // earlier video, and turns the arrow to match layout direction.
                streamingTipsPanel.setScaleX(1);
                streamingTipsPanel.setScaleY(1);
                streamingTipsPanel.setAlpha(1);
                ivTipsArrow.setVisibility(View.VISIBLE);
                tvStreamingTips.setVisibility(View.VISIBLE);
                if (CommonUtil.isRtlLayout()){
                    ivTipsArrow.setRotation(180);
                } else {
                    ivTipsArrow.setRotation(0);
                }
                tvStreamingTips.setText(ResourceUtils.getFormattedString(R.string.inlive_popup, anchorName));
                if (handler != null) {
                    // After 3 seconds the panel collapses; onConsumerUnbind removes this callback
                    // if it is still pending.
                    handler.postDelayed(hideStreamingTipsRunnable, 3000);
                }

                if (videoInfo != null) {
                    VideoReporter.Companion.reportPopUpShow(videoInfo);
                }
            }
            streamingTipsShown = true;
        }
    }

    /**
     * Collapses the panel: the text and arrow become INVISIBLE, and the panel shrinks to 0.696
     * with alpha 0.6 around its bottom corner, the right one in LTR and the left one in RTL.
     */
    private Runnable hideStreamingTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (streamingTipsPanel != null) {
                tvStreamingTips.setVisibility(View.INVISIBLE);
                ivTipsArrow.setVisibility(View.INVISIBLE);
                if (CommonUtil.isRtlLayout()){
                    streamingTipsPanel.setPivotX(0);
                } else {
                    streamingTipsPanel.setPivotX(streamingTipsPanel.getWidth());
                }
                streamingTipsPanel.setPivotY(streamingTipsPanel.getHeight());
                streamingTipsPanel.setScaleX(0.696f);
                streamingTipsPanel.setScaleY(0.696f);
                streamingTipsPanel.setAlpha(streamingTipAlpha);
            }
        }
    };
}
