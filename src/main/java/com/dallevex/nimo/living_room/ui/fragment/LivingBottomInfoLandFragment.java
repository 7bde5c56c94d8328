/*
 * Drives the landscape bottom bar of a live room: the input hint, gift and emoticon entries, a
 * play toggle, the chat-bubble setting icon, a horizontal quick-chat strip, and a playback
 * controller inflated from a ViewStub when the game-status flag is on. initViews wires
 * activity-scoped ViewModels, RxJava property subscriptions and named message-bus channels, and
 * their callbacks update state fields (isPlaying, isGameStatusShown, chatMode,
 * isSlidingInProgress) that the click handlers and touch observers read later. Playback progress
 * flows from the playback LiveData through onPlaybackProgress into the seek bar and time labels.
 * User seeks go back out through a delayed runnable to the media session. Quick-chat lists arrive
 * as EventCenter code 47, are published on a bus channel, and are cleared by a delayed main-thread
 * runnable that onDestroyView cancels.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FaceRedPoint;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.OnHotWordsSendEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandChatSettingHelper;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RankViewModel;
import com.dallevex.nimo.living_room.ui.widget.BarrageSendAnimationView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.VoteBroadData;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间 全屏底部业务操作组件，以下为具体业务：
 * 发弹幕
 * 送礼物
 * 投票
 */
public class LivingBottomInfoLandFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    /**
     * Used as the log tag in handleChatSettingClicked.
     */
    public static final String TAG = "LivingBottomInfoLandFragment";
    /**
     * Matched in onActivityResult: a RESULT_OK for this code sends pendingGift with
     * pendingGiftCount, then clears both.
     */
    public static final int REQUEST_CODE_GIFT = 1;
    /**
     * Matched in onActivityResult: a RESULT_OK for this code sends pendingBarrageMsg as a normal
     * barrage, then clears it.
     */
    public static final int REQUEST_CODE_BARRAGE = 2;
    /**
     * The regular bottom bar. It is hidden while the playback controller is shown and serves as
     * the loading target view.
     */
    @BindView(R.id.living_bottom_container)
    RelativeLayout mBottomContainer;

    @BindView(R.id.imv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    /**
     * Its visibility is kept in step with the "transdown_gift_red_point" preference and the
     * matching message-bus channel.
     */
    @BindView(R.id.red_point)
    ImageView red_point;

    @BindView(R.id.tv_input)
    TextView mTvMsg;

    @BindView(R.id.living_land_bottom_play)
    ImageView mIvPlay;
    /**
     * Inflated lazily by refreshGameStatusView. A ViewStub can be inflated only once, so a second
     * call throws, and the catch there just re-shows the views kept from the first inflation.
     */
    @BindView(R.id.living_land_playback)
    ViewStub mViewStubController;

    @BindView(R.id.living_bottom_land_root)
    View mLandBottomRoot;
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;
    private QuickChatAdapter quickChatAdapter;

    /**
     * Exists only after the stub is inflated, so every use is null-checked.
     */
    private ImageView playbackPlayButton;

    @BindView(R.id.iv_barrage_chat_bubble_setting)
    ImageView mIvBarrageChatBubbleSetting;
    @BindView(R.id.iv_week_star)
    ImageView weekStar;
    private int weekStarStatus;
    /**
     * Created in initChatSettingHelper around the bubble-setting icon. It owns the icon image and
     * the open/close toggle triggered by clicks, swipes and sliding.
     */
    private LandChatSettingHelper chatSettingHelper;

    private LivingPlayBackViewModel playBackViewModel;
    private FansViewModel fansViewModel;

    private View playbackView;
    private SeekBar playbackSeekBar;
    private TextView currTimeView;
    private TextView totalTimeView;
    private ImageView switchScreenView;
    /**
     * A value of -1 means no seek is pending. seekRunnable does nothing while this is negative.
     */
    private int seekPosition = -1;
    /**
     * Flipped locally by togglePlayback and overwritten whenever the room's play-state property
     * emits.
     */
    private boolean isPlaying = true;
    /**
     * Set only by refreshGameStatusView. It decides whether togglePlayback drives the media
     * session directly or posts a line-change event.
     */
    private boolean isPlaybackMode;
    /**
     * When true, touch-direction swipes are ignored and the playback controller replaces the
     * bottom bar.
     */
    private boolean isGameStatusShown;
    /**
     * Stays -1 until an emoticon list with at least five groups arrives. It is reported as the
     * rank when the emoticon rank type is 3.
     */
    private long userLevel = -1;
    private RankViewModel rankViewModel;
    /**
     * Bound to the main looper so the quick-chat clear runs on the UI thread. onDestroyView
     * removes every pending callback on it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The last bottom margin applied. postBottomMargin skips targets equal to it, so repeated
     * identical bus values cause no relayout.
     */
    private int currentBottomMargin = 0;
    private int chatMode;
    /**
     * While true, touch-direction events are ignored, so a swipe cannot toggle the chat setting in
     * the middle of a slide.
     */
    private boolean isSlidingInProgress = false;
    /**
     * Remembers whether the special chat area was open when sliding began, so it can be toggled
     * back open once sliding ends.
     */
    private boolean barrageWasShown;
    private GiftItem pendingGift;
    private int pendingGiftCount;
    private BarrageSendAnimationView sendAnimationView;

    /**
     * Reads seekPosition when it runs, not when it is posted, so only the last position set before
     * the 300 ms delay expires is sent to the media session.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            LivingMediaSessionManager.getInstance().seekTo(seekPosition);
        }
    };

    /**
     * Only user drags update the view model. setProgress from updateSeekBar arrives with fromUser
     * false, so playback updates do not feed back into it.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                playBackViewModel.updateProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The actual seek is issued only when the finger lifts, not on every progress change.
            seekPlayback(seekBar.getProgress());
        }
    };
    /**
     * Built in initViews. It publishes null on the quick-chat channel, which that channel's
     * observer turns into clearing and hiding the strip.
     */
    private Runnable quickChatClearRunnable;
    /**
     * Consumed and cleared in onActivityResult for REQUEST_CODE_BARRAGE.
     */
    private String pendingBarrageMsg;

    @Override
    protected View getLoadingTargetView() {
        return mBottomContainer;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // Starts as playing. The play-state subscription below replaces this value whenever the
        // property emits.
        isPlaying = true;
        // The ViewModels are obtained from the activity, so they are shared with other fragments
        // of the same activity rather than owned by this one.
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        rankViewModel = ViewModelProviders.of(getActivity()).get(RankViewModel.class);
        CommonUtil.setTextDirectionForLocale(mTvMsg);

        // The isAdded check keeps emissions that arrive after detach from touching the view.
        addDisposable(LivingRoomManager.getInstance().getPlayStateProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (isAdded()) {
                    isPlaying = aBoolean;
                    updatePlayIcon();
                }
            }
        }));


        addDisposable(LivingRoomManager.getInstance().getGuideShownProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (!aBoolean) {
                    dismissGuide();
                }
            }
        }));

        // A value of 1 is a request to open the gift dialog. Resetting the property to -1 before
        // opening consumes the request, so it is not acted on again.
        addDisposable(LivingRoomManager.getInstance().getGiftDialogRequestProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            @SuppressLint("CheckResult")
            public void accept(Integer integer) {
                if (integer == 1) {
                    if (isAdded()) {
                        LivingRoomManager.getInstance().setGiftDialogRequest(-1);
                        openGiftDialog();
                    }
                }
            }
        }));


        addDisposable(LivingRoomManager.getInstance().getVoteDataProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) throws Exception {
                // With no vote data, or when the vote status is true, the input hint reads "say
                // something". Otherwise a vote is open, and it asks to vote, as the input does.
                if (voteBroadData == null || voteBroadData.getVotedata() == null || voteBroadData.getVotedata().bVoteStatus)
                    mTvMsg.setText(R.string.living_say_something);
                else
                    mTvMsg.setText(R.string.living_live_end);
            }
        }));

        NiMoMuteLiveData<Boolean> controlsVisible = playBackViewModel.controlsVisible;
        // On each non-null room emission, the current game-status value is re-read from the
        // message bus so the bottom bar matches it.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) {
                if (isAdded() && roomBean != null) {
                    Boolean isGameShown = NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).getValue();
                    isGameStatusShown = isGameShown != null && isGameShown;
                    refreshGameStatusView();
                }
            }
        }));


        // Progress is applied only once the playback stub has been inflated and playbackSeekBar
        // exists.
        playBackViewModel.playbackLiveData.observe(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean livingPlaybackBean) {
                if (livingPlaybackBean != null && playbackSeekBar != null) {
                    // The time format is recomputed when missing or when the duration differs from
                    // the seek bar max. For example, a max of 0 before the first update and a
                    // duration of 5000 forces a recompute.
                    if (livingPlaybackBean.timeFormat == null || livingPlaybackBean.duration != playbackSeekBar.getMax()) {
                        livingPlaybackBean.timeFormat = TimeUtil.getTimeFormat(livingPlaybackBean.duration);
                    }
                    onPlaybackProgress(livingPlaybackBean.curr, livingPlaybackBean.duration);
                }
            }
        });

        // Being sticky, the observer gets the current value at once, so the playback button image
        // is right on first inflation.
        controlsVisible.observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updatePlayButtonImage(aBoolean != null && aBoolean);
            }
        });

        fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
            @Override
            public void onChanged(@Nullable GetEmoticonListRsp livingWebRsp) {
                LogUtil.d("LivingBottomInfoLandFragment", "livingWebRsp============");
                // Only the fifth group (index 4) carries the user level used for rank tracking.
                // Shorter lists leave userLevel unchanged.
                if (livingWebRsp != null && livingWebRsp.mEmoticonGroup != null
                        && livingWebRsp.mEmoticonGroup.size() > 4 && livingWebRsp.mEmoticonGroup.get(4) != null
                        && livingWebRsp.mEmoticonGroup.get(4).vEmoticonInfo != null) {
                    EmoticonGroup subGroup = livingWebRsp.mEmoticonGroup.get(4);
                    userLevel = subGroup.getIUserLevel();
                }
            }
        });

        // Leaving full screen snaps the bubble icon back to zero vertical offset.
        addDisposable(fullScreenProperty.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    resetBubbleTranslation();
                }
            }
        }));

        if (weekStarStatus == 1) {
            weekStar.setVisibility(View.GONE);
        } else {
            weekStar.setVisibility(View.GONE);
        }

        // Restores the red point from the persisted flag; this line only ever shows it and never
        // hides it.
        boolean isShowRedPoint = SharedPreferenceManager.getBoolean("living_preference", "transdown_gift_red_point", false);
        if (isShowRedPoint)
            red_point.setVisibility(View.VISIBLE);

        // These views go through onClick. The gift icon is bound separately by ButterKnife's
        // @OnClick.
        mIvPlay.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mIvBarrageChatBubbleSetting.setOnClickListener(this);
        mIvFace.setOnClickListener(this);

        // The helper must exist before observeChatModeChanged can deliver a mode, because
        // applyChatMode does nothing while it is null.
        initChatSettingHelper();
        observeChatModeChanged();
        observeTouchEvents();

        // Another component publishes the bottom margin this bar should take, for example to make
        // room for a recommendation panel.
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend", Integer.class)
                .observe(this, integer -> onBottomMarginChanged(integer));

        quickChatAdapter = new QuickChatAdapter(getActivity());
        // Tapping a quick-chat item sends its text as a vote. For logged-in users the strip is
        // then cleared by publishing null on the channel.
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int index) {
                ViewModelProviders.of(
                        LivingBottomInfoLandFragment.this.getActivity())
                        .get(BarrageViewModel.class)
                        .sendVote(
                                LivingBottomInfoLandFragment.this.getContext(),
                                item,
                                LivingRoomManager.getInstance().getRoomId()
                        );

                boolean isLogin = UserMgr.getInstance().isLogin();
                if (isLogin) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The channel may already hold a list from before this view existed, so it is shown here
        // without waiting for a change.
        ArrayList chat = NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).getValue();
        if (chat != null && !chat.isEmpty()) {
            quickChatAdapter.setData(chat);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        }
        quickChatClearRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(null);
                }
            }
        };

        // A null or empty list hides the strip and resets the QuickChatManager index to
        // Integer.MIN_VALUE. Any other list replaces the adapter data and shows the strip.
        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList livingWebRsp) {
                if (livingWebRsp == null || livingWebRsp.isEmpty()) {
                    quickChatAdapter.setData(null);
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatIndex(Integer.MIN_VALUE);
                } else {
                    quickChatAdapter.setData(livingWebRsp);
                    mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                // Only an explicit false hides the point. A true or null value leaves it as it is.
                if (isShow != null && !isShow) {
                    red_point.setVisibility(View.GONE);
                }
            }
        });

        // Each change re-applies the bottom-bar versus playback-controller layout.
        NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isGameStatus) {
                isGameStatusShown = isGameStatus;
                refreshGameStatusView();
            }
        });

    }

    /**
     * A null margin from the bus is ignored.
     */
    private void onBottomMarginChanged(Integer integer) {
        if (integer != null) {
            postBottomMargin(integer);
        }
    }

    /**
     * When the game status is shown, the bottom bar is hidden, the stub is inflated, the
     * controller views are looked up and wired to this fragment, and the play image is synced with
     * the controls-visible value. Otherwise the bar is shown again and the controller is hidden if
     * it was ever inflated.
     */
    private void refreshGameStatusView() {
        if (isGameStatusShown) {
            try {
                isPlaybackMode = true;
                mBottomContainer.setVisibility(View.GONE);
                playbackView = mViewStubController.inflate();
                playbackSeekBar = playbackView.findViewById(R.id.living_player_seek_bar);
                currTimeView = playbackView.findViewById(R.id.living_player_text_view_curr_time);
                totalTimeView = playbackView.findViewById(R.id.living_player_text_view_total_time);
                switchScreenView = playbackView.findViewById(R.id.living_player_image_view_switch_screen);
                playbackPlayButton = playbackView.findViewById(R.id.living_player_playback_play);
                switchScreenView.setOnClickListener(this);
                playbackPlayButton.setOnClickListener(this);
                playbackPlayButton.setVisibility(View.VISIBLE);
                // A null view model value counts as not visible, which gives the play image.
                boolean isControlVisible = playBackViewModel.controlsVisible != null && Boolean.TRUE.equals(playBackViewModel.controlsVisible.getValue());
                updatePlayButtonImage(isControlVisible);
                playbackSeekBar.setOnSeekBarChangeListener(seekBarListener);
            } catch (Exception e) {
                if (mViewStubController != null && playbackView != null) {
                    mViewStubController.setVisibility(View.VISIBLE);
                    playbackView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            isPlaybackMode = false;
            mBottomContainer.setVisibility(View.VISIBLE);
            if (mViewStubController != null && playbackView != null) {
                mViewStubController.setVisibility(View.GONE);
                playbackView.setVisibility(View.GONE);
            }
        }
    }

    private void initWeekStarModel() {
        if (rankViewModel == null || rankViewModel.getRankResult() == null)
            return;
        rankViewModel.getRankResult().observe(this, new Observer<WeekRankEntryRsp>() {
            @Override
            public void onChanged(@Nullable WeekRankEntryRsp weekRankResWrapper) {
                LogUtil.log("jdoe land initWeekStarModel");
                if (weekRankResWrapper != null) {
                    weekStarStatus = weekRankResWrapper.status;
                    weekStar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Applying the margin inside post() defers it to the view's message queue. Only changes run:
     * with currentBottomMargin 0, a target of 0 returns at once, while 120 is applied and
     * recorded.
     */
    private void postBottomMargin(int targetMargin) {
        if (mLandBottomRoot == null || targetMargin == currentBottomMargin) return;
        mLandBottomRoot.post(() -> {
            applyBottomMargin(targetMargin);
        });
    }

    /**
     * Requires the root's layout params to be FrameLayout.LayoutParams, since the cast would
     * otherwise fail. currentBottomMargin is updated only after the margin is applied.
     */
    private void applyBottomMargin(int targetMargin) {
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mLandBottomRoot.getLayoutParams();
        layoutParams.bottomMargin = targetMargin;
        mLandBottomRoot.requestLayout();
        currentBottomMargin = targetMargin;
    }

    /**
     * A swipe toggles the chat setting in two cases: direction 2 when chat mode is special and the
     * special area is on, and direction 1 when chat mode is special but the area is off. Any other
     * combination is ignored.
     */
    private void observeTouchEvents() {
        NiMoMessageBus.getInstance()
                .with("messagebus_living_touch_direction", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer direction) {

                        if (isSlidingInProgress)
                            return;

                        // Swipes are also ignored while the screen is locked, while the fragment
                        // is not visible, or while the game-status controller is shown.
                        if (LivingRoomManager.getInstance().isScreenLocked() || !isVisible() || isGameStatusShown) {
                            return;
                        }

                        boolean isFirstEnabled = LandBarrageChatStatusHelper.getInstance().isChatModeSpecial();
                        boolean isSecondEnabled = LandBarrageChatStatusHelper.getInstance().isSpecialRoomArea();

                        if (isFirstEnabled && isSecondEnabled && direction == 2)
                            handleChatSettingClicked();
                        else if (isFirstEnabled && !isSecondEnabled && direction == 1)
                            handleChatSettingClicked();
                    }
                });

        // The bus value marks the start (true) and end (false) of a slide into a show-live view.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class)
                .observe(this, isSliding -> handleSlidingChanged(isSliding));
    }

    /**
     * Acts only in special chat mode. When sliding starts with the special area on, the setting is
     * toggled once to close it and the fact is remembered. When sliding ends, it is toggled once
     * more to restore it, then the flag is cleared so a later end does nothing.
     */
    private void handleSlidingChanged(Boolean isSliding) {
        isSlidingInProgress = isSliding;
        if (LandBarrageChatStatusHelper.getInstance().isChatModeSpecial()) {
            boolean isSecondPartEnabled = LandBarrageChatStatusHelper.getInstance().isSpecialRoomArea();
            if (isSlidingInProgress) {
                barrageWasShown = isSecondPartEnabled;
                if (barrageWasShown)
                    handleChatSettingClicked();
            } else if (barrageWasShown) {
                barrageWasShown = false;
                handleChatSettingClicked();
            }
        }
    }

    /**
     * The parameter shadows the isPlaying field. Here true means the pause image, because the
     * control then offers to pause.
     */
    private void updatePlayButtonImage(boolean isPlaying) {
        if (playbackPlayButton != null) {
            playbackPlayButton.setImageResource(
                    isPlaying ? R.drawable.living_playback_pause : R.drawable.living_playback_play);
        }
    }

    /**
     * A zero-duration animator from 0 to 0 sets the bubble icon's translationY to 0 in one step.
     */
    private void resetBubbleTranslation() {
        if (mIvBarrageChatBubbleSetting != null) {
            ObjectAnimator resetAnim = ObjectAnimator.ofFloat(
                    mIvBarrageChatBubbleSetting,
                    View.TRANSLATION_Y,
                    0f, 0f
            );
            resetAnim.setDuration(0);
            resetAnim.start();
        }
    }

    private void observeChatModeChanged() {
        NiMoMessageBus.getInstance()
                .with("barrage_chat_mode_changed", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer newChatMode) {
                        // The mode is stored before the icon is updated, so later readers see the
                        // new value.
                        chatMode = newChatMode;
                        applyChatMode(newChatMode);
                        checkBubbleAnimation();
                    }
                });
    }

    /**
     * The guide bounce plays at most once, as tracked by the shared helper's flag, which is marked
     * right after the first play.
     */
    private void checkBubbleAnimation() {
        boolean hasPlayed = LandBarrageChatStatusHelper.getInstance().isGuideAnimShown();
        if (!hasPlayed) {
            playBubbleAnimation();
            LandBarrageChatStatusHelper.getInstance().markGuideAnimShown();
        }
    }

    /**
     * With a 75 ms step in 1600 ms, pauseRatio is 0.046875. Each cycle lifts the icon 10 dp at
     * fractions 0.047 and 0.234, returns it at 0.094 and 0.281, and holds it at 0 from 0.375 to
     * 1.0. That is two quick hops in about the first 600 ms, then about 1000 ms of rest.
     */
    private void playBubbleAnimation() {
        resetBubbleTranslation();
        int moveDistance = DensityUtil.dip2px(getContext(), 10f);
        final int totalDuration = 1600;
        final int swingCount = 2;
        final int oneSwingDuration = 75;
        float pauseRatio = (float) oneSwingDuration / totalDuration;
        Keyframe[] keyframes = {
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(pauseRatio, -moveDistance),
                Keyframe.ofFloat(pauseRatio * 2, 0f),
                Keyframe.ofFloat(pauseRatio * 4, 0f),
                Keyframe.ofFloat(pauseRatio * 5, -moveDistance),
                Keyframe.ofFloat(pauseRatio * 6, 0f),
                Keyframe.ofFloat(pauseRatio * 8, 0f),
                Keyframe.ofFloat(1f, 0f),
        };
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y, keyframes);
        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(
                mIvBarrageChatBubbleSetting, holder);
        bounceAnim.setDuration(totalDuration);
        // A repeat count of 2 means three cycles in total, about 4800 ms.
        bounceAnim.setRepeatCount(swingCount);
        bounceAnim.setRepeatMode(ObjectAnimator.RESTART);
        bounceAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnim.start();
    }

    /**
     * The initial icon comes from the persisted chat mode, so it is right before any change event
     * arrives.
     */
    private void initChatSettingHelper() {
        chatSettingHelper = new LandChatSettingHelper(mIvBarrageChatBubbleSetting);
        chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        applyChatMode(chatMode);
    }

    private void applyChatMode(int mode) {
        if (chatSettingHelper != null) {
            chatSettingHelper.updateIcon(mode);
        }
    }

    private void updatePlayIcon() {
        if (mIvPlay != null) {
            mIvPlay.setImageResource(isPlaying ? R.drawable.living_playback_pause : R.drawable.living_playback_play);
        }
    }

    /**
     * Progress is applied only when curr or duration is positive. A 0/0 update, typical before
     * playback starts, leaves the controls untouched.
     */
    private void onPlaybackProgress(int curr, int duration) {
        if (curr > 0 || duration > 0) {
            updateSeekBar(curr, duration);
            updateCurrentTime(curr);
            updateTotalTime(duration);
        }
    }

    /**
     * A zero position is written only into an empty label, so a real time already on screen is not
     * replaced by zero.
     */
    private void updateCurrentTime(int curr) {
        if (currTimeView != null) {
            if (curr > 0) {
                currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, curr));
            } else if (CommonUtil.isNullOrEmpty(currTimeView.getText().toString())) {
                currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, curr));
            }
        }
    }

    private void updateTotalTime(int duration) {
        if (totalTimeView != null) {
            if (duration > 0) {
                totalTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, duration));
            }
        }
    }

    /**
     * Once the bar shows progress, a non-positive position is dropped to avoid a jump back to the
     * start. The buffer mark is bufferPercentage/100 of the duration, so 50 with a duration of
     * 200000 gives 100000.
     */
    private void updateSeekBar(int curr, int duration) {
        if (playbackSeekBar != null) {
            if (playbackSeekBar.getProgress() > 0 && curr <= 0) return;
            playbackSeekBar.setMax(duration);
            playbackSeekBar.setProgress(curr);
            updateBufferProgress((int) (playBackViewModel.playback.bufferPercentage * 1.0f / 100 * duration));
        }
    }

    private void updateBufferProgress(int position) {
        playbackSeekBar.setSecondaryProgress(position);
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onNetConnected() {

    }

    /**
     * Records two tracking events, posts a SingleTapEvent, opens the dialog, then clears the gift
     * red point in the view, the preference and the bus channel so other observers hide it too.
     */
    @OnClick(R.id.iv_gift)
    public void onGiftClick() {
        HashMap<String, String> trackerMap = new HashMap<>();
        trackerMap.put("type",
                UserMgr.getInstance().isLogin() ? "logined" :
                        "nologin");
        trackerMap.put("screen", "full");
        trackerMap.put("way", "game");
        DataTrackerManager.getInstance().trackEvent("live_gift_click", trackerMap);

        EventBusManager.post(new SingleTapEvent(1000, false));
        openGiftDialog();
        red_point.setVisibility(View.GONE);
        SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", false);
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
        map.put("place", "mobile_fullscreen");
        DataTrackerManager.getInstance().trackEvent("room_gift_click", map);
    }

    /**
     * The dialog is opened by publishing 0 on a message-bus channel that another component
     * observes.
     */
    private void openGiftDialog() {
        NiMoMessageBus.getInstance().channel("open_gift_dialog").setValue(Integer.valueOf(0));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A daily report is triggered on orientation or configuration changes only while this bar
        // is visible.
        if (isVisible()) LandDataTrackerHelper.reportDailyIfNeeded();
    }

    private void handleChatSettingClicked() {
        LogUtil.d(TAG, "handleChatSettingClicked=");
        if (chatSettingHelper != null) {
            chatSettingHelper.onChatSettingClick();
        }
    }

    @Override
    protected void loadData() {

    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    protected int getLayoutId() {
        return R.layout.living_media_player_land_bottom;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * The show and hide animations are the two vertical slides from LivingNoteVisible. The
     * listener passed in ignores visibility changes.
     */
    @Override
    public Animator createAnimator(View target, boolean isVisible) {
        return isVisible ? LivingNoteVisible.createVerticalAnimator(target, true, new SlideChangedListener()) :
                LivingNoteVisible.createVerticalAnimatorInverse(target, false, new SlideChangedListener());
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object data) {
                super.attachView(data);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The rank sent depends on the emoticon rank type: 3 reports userLevel, 2 reports "0"
            // and 1 reports "no". Any other type sends the event without a rank key.
            case R.id.imv_face: {
                EventBusManager.post(new LivingClickEvent(1015, Integer.valueOf(1)));

                HashMap<String, String> map = new HashMap<>();
                if (LivingRoomManager.getInstance().getEmoticonRankTypeProperty().getPropertiesValue().intValue() == 3) {
                    map.put("rank", "" + userLevel);
                } else if (LivingRoomManager.getInstance().getEmoticonRankTypeProperty().getPropertiesValue().intValue() == 2) {
                    map.put("rank", "0");
                } else if (LivingRoomManager.getInstance().getEmoticonRankTypeProperty().getPropertiesValue().intValue() == 1) {
                    map.put("rank", "no");
                }
                DataTrackerManager.getInstance().trackEvent(LivingConstant.EMOTICON_RANK_CLICK, map);
                DataTrackerManager.getInstance().trackEvent("usr/click/emoji/entrance", null);
                break;
            }
            case R.id.living_land_bottom_play:
            case R.id.living_player_playback_play:
                togglePlayback();
                break;
            // Posts a click event with data 0 to open text input, and records a talk-entry event.
            case R.id.tv_input: {
                EventBusManager.post(new LivingClickEvent(1015, Integer.valueOf(0)));
                HashMap<String, String> map = new HashMap<>();
                map.put("screen", "full");
                map.put("way", "game");
                DataTrackerManager.getInstance().trackEvent("live_talk_enter", map);
            }
            break;
            // Announces the click on the bus, stops any guide offset, toggles the chat setting and
            // records the click.
            case R.id.iv_barrage_chat_bubble_setting: {
                NiMoMessageBus.getInstance()
                        .channel("barrage_chat_setting_clicked")
                        .postValue(1);
                resetBubbleTranslation();
                handleChatSettingClicked();
                LandDataTrackerHelper.INSTANCE.trackRoomChatSetClick();
                break;
            }
            default:
                break;
        }

    }

    private static class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {
        @Override
        public void onVisibleChanged(boolean visible) {
        }
    }

    /**
     * Flips isPlaying and tracks the new state. In playback mode it drives the controls, the time
     * proxy and the media session directly. In live mode it updates the bar icon and posts a
     * LineChangeEvent with code 1008 and data 1 to resume or 0 to pause.
     */
    private void togglePlayback() {
        LineChangeEvent event = new LineChangeEvent();
        isPlaying = !isPlaying;
        Map<String, String> pauseMap = new HashMap<>();
        pauseMap.put("result", isPlaying ? "continue" : "pause");
        DataTrackerManager.getInstance().trackEvent("pause_button_click", pauseMap);
        if (isPlaybackMode) {
            playBackViewModel.controlsVisible.setValue(isPlaying);
            if (isPlaying) {
                playBackViewModel.setTimeProxyEnabled(true);
                LivingMediaSessionManager.getInstance().resumePlayer();
            } else {
                playBackViewModel.setTimeProxyEnabled(false);
                LivingMediaSessionManager.getInstance().pausePlayer();
            }
        } else {
            updatePlayIcon();
            event.setCode(1008);
            event.setData(Integer.valueOf(isPlaying ? 1 : 0));
            EventBusManager.post(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removing all callbacks keeps a pending quick-chat clear from running after the view is gone,
     * and the translation reset leaves the bubble at rest.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetBubbleTranslation();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceRedPoint event) {
    }


    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are ignored once the activity is invalid or the fragment is detached.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded())
            return;
        switch (eventCenter.getCode()) {
            case 47:
                // Code 47 carries quick-chat messages. A non-empty list is published, and any
                // earlier clear is cancelled so the countdown restarts. Duration is in seconds,
                // multiplied as a long, so 5 becomes 5000 ms.
                QuickChatEvent quickChatEvent = (QuickChatEvent) eventCenter.getData();
                if (quickChatEvent.messages != null && !quickChatEvent.messages.isEmpty()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(quickChatEvent.messages);
                    mainHandler.removeCallbacks(quickChatClearRunnable);
                    mainHandler.postDelayed(quickChatClearRunnable, quickChatEvent.duration * 1000L);
                }
                break;
            // Code 45 shows the gift red point and persists it so it survives until the next gift
            // click.
            case 45:
                red_point.setVisibility(View.VISIBLE);
                SharedPreferenceManager.putBoolean("living_preference", "transdown_gift_red_point", true);
                break;
            default:
                break;
        }
    }

    /**
     * The send animation view is created on first use and reused, and it is anchored to the input
     * hint view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnHotWordsSendEvent event) {
        if (event.showAnimation) {
            if (sendAnimationView == null) {
                sendAnimationView = new BarrageSendAnimationView(getContext());
            }
            sendAnimationView.showBarrage(event.text, mTvMsg);
        }
    }

    /**
     * Pending data is cleared only when the matching request returns RESULT_OK, whether or not it
     * was sent. Other results leave it in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BARRAGE && resultCode == Activity.RESULT_OK) {
            if (pendingBarrageMsg != null && getActivity() != null) {
                BarrageViewModel barrageViewModel =
                        ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                barrageViewModel.sendNormal(getActivity(), pendingBarrageMsg, LivingRoomManager.getInstance().getRoomId());
            }
            pendingBarrageMsg = null;
        } else if (requestCode == REQUEST_CODE_GIFT && resultCode == Activity.RESULT_OK) {
            if (pendingGift != null && getActivity() != null) {
                GiftViewModel giftViewModel =
                        ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                RoomBean livingRoomInfo = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                giftViewModel.sendGift(getContext(), livingRoomInfo, pendingGift, pendingGiftCount, false, 0L);
            }
            pendingGift = null;
            pendingGiftCount = 0;
        }
    }

    @Override
    public void setVisibleAnimated(boolean visible, boolean animate) {
        super.setVisibleAnimated(visible, animate);
    }

    /**
     * Seeks are debounced. Each call cancels the earlier pending runnable and schedules a new one
     * 300 ms later, so a burst of releases seeks once. started is set to false before the seek is
     * issued.
     */
    private void seekPlayback(int position) {
        playBackViewModel.started = false;
        seekPosition = position;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300L);
    }

}
