/*
 * Drives the portrait bottom bar of a live room. The bar shows the viewer count, the selected
 * definition name, and the full-screen and report buttons. When a game-bottom flag is set, the bar
 * is swapped for an inflated playback controller with a seek bar, time labels and a play/pause
 * button. State comes from LivingRoomManager's RxJava streams, LiveData on the activity-scoped
 * LivingPlayBackViewModel, a NiMoMessageBus channel and EventBus room stream notices.
 * refreshBottomLayout chooses which bar is visible from gameBottomStatus, and playback samples
 * only reach the controller once it has been inflated. User seeks are debounced through a delayed
 * runnable that calls the media session manager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomTitleBottomReportActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The inflated playback views are fields that stay null until refreshBottomLayout first runs with
 * the flag set, so the progress, time and icon updaters check them for null before use.
 */
public class LivingBottomInfoFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {


    @BindView(R.id.living_bottom_container)
    RelativeLayout mBottomContainer;

    @BindView(R.id.iv_fullScreen)
    ImageView mIvScreenFull;

    @BindView(R.id.living_bottom_viewer)
    TextView mTvViewer;

    @BindView(R.id.living_port_multiline)
    TextView mLivingPortMultiline;

    @BindView(R.id.iv_living_report)
    ImageView mIvLivingReport;

    @BindView(R.id.iv_audience)
    ImageView imvAudience;

    /**
     * Playback controller stub, inflated on the first refresh with the game-bottom flag set; after
     * that, playbackView holds the inflated view and later refreshes only toggle its visibility.
     */
    @BindView(R.id.living_playback)
    ViewStub mViewStubController;

    public static final String TAG = "LivingBottomInfoFragment";

    /**
     * True while the playback controller replaces the info bar. It is read from the message bus
     * channel when a room arrives and on each change posted to that channel.
     */
    private boolean gameBottomStatus;

    private View playbackView;
    private SeekBar playbackSeekBar;

    private TextView currTimeView;
    private TextView totalTimeView;
    private ImageView switchScreenView;
    private ImageView playbackPlayView;

    private LivingPlayBackViewModel playBackViewModel;

    @Override
    protected View getLoadingTargetView() {
        return mBottomContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_media_player_bottom;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onVisibilityChanged(int visibility) {

    }

    protected void onRefresh() {

    }

    /**
     * Skips the update when both values are zero or negative, so an empty sample never clears what
     * is shown. For example, (0, 0) does nothing, while (0, 5000) is passed on to the three
     * updaters.
     */
    private void updatePlaybackProgress(int currPosition, int totalTime) {
        if (currPosition > 0 || totalTime > 0) {
            updateSeekBar(currPosition, totalTime);
            updateCurrTime(currPosition);
            updateTotalTime(totalTime);
        }
    }

    /**
     * A positive position is always formatted. A zero or negative one is written only while the
     * label is still empty, so the label gets an initial value but a later zero does not reset it.
     */
    private void updateCurrTime(int currPosition) {
        if (currTimeView != null) {
            if (currPosition > 0) {
                currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, currPosition));
            } else {
                if (CommonUtil.isNullOrEmpty(currTimeView.getText().toString())) {
                    currTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, currPosition));
                }
            }
        }
    }

    /**
     * Non-positive totals are ignored, so the last known duration stays on screen.
     */
    private void updateTotalTime(int totalTime) {
        if (totalTimeView != null && totalTime > 0) {
            totalTimeView.setText(TimeUtil.formatTime(playBackViewModel.playback.timeFormat, totalTime));
        }
    }

    private void updateSeekBar(int currPosition, int totalTime) {
        if (playbackSeekBar != null) {
            // Once the bar shows progress, a non-positive position is dropped rather than jumping
            // back to the start, and max and buffer are left untouched as well.
            if (playbackSeekBar.getProgress() > 0 && currPosition <= 0) {
                return;
            }
            playbackSeekBar.setMax(totalTime);
            playbackSeekBar.setProgress(currPosition);
            // The buffer percentage is scaled onto the same range as max: 40 percent of a 5000
            // total gives a secondary progress of 2000.
            setBufferProgress((int) (playBackViewModel.playback.bufferPercentage * 1.0f / 100 * totalTime));
        }
    }

    private void setBufferProgress(int progress) {
        playbackSeekBar.setSecondaryProgress(progress);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // The view model is scoped to the activity, so any component fetching it from the same
        // activity gets this same instance.
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);

        // Maps the line list to the display name of the first selected line. It returns an empty
        // string when the list is null or empty or has no selection, and the subscriber then hides
        // the label.
        addDisposable(LivingRoomManager.getInstance().getMultiLineBeansProperty().map(new Function<List<LivingMultiLineBean>, String>() {
            @Override
            public String apply(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                String defaultTxt = "";
                if (livingMultiLineBeans != null && livingMultiLineBeans.size() > 0) {
                    for (LivingMultiLineBean value : livingMultiLineBeans) {
                        if (value.isSelected()) {
                            defaultTxt = LivingUtils.getDefinitionName(value.getMultiCode());
                            break;
                        }
                    }
                }
                return defaultTxt;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                // Views are touched only while the fragment is added, which guards against
                // emissions landing while it is detached.
                if (isAdded()) {
                    if (CommonUtil.isNullOrEmpty(value)) {
                        mLivingPortMultiline.setVisibility(View.GONE);
                    } else {
                        mLivingPortMultiline.setVisibility(View.VISIBLE);
                        mLivingPortMultiline.setText(value);
                    }
                }
            }
        }));

        addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                if (isAdded()) {
                    if (roomBean != null) {
                        // Reads the channel's current value instead of waiting for a change, so a
                        // room arriving after the flag was posted still picks the right layout. A
                        // null value counts as false.
                        Boolean result = NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).getValue();
                        gameBottomStatus = result != null && result;

                        refreshBottomLayout();

                        // This is the snapshot count from the room; later changes come through
                        // onRoomStreamNotice.
                        mTvViewer.setText(roomBean.getViewerNum() + "");
                    }
                }
            }
        }));

        playBackViewModel.muteLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                // A null or false value hides both the audience icon and the count.
                if (visible != null && visible) {
                    imvAudience.setVisibility(View.VISIBLE);
                    mTvViewer.setVisibility(View.VISIBLE);
                } else {
                    imvAudience.setVisibility(View.GONE);
                    mTvViewer.setVisibility(View.GONE);
                }
            }
        });

        playBackViewModel.playbackLiveData.observe(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean livingPlaybackBean) {
                // Samples are ignored until the controller has been inflated, so playbackDuration
                // also stays at zero until then.
                if (livingPlaybackBean != null && playbackSeekBar != null) {
                    // The time format is derived when the first positive duration arrives. It is
                    // derived again whenever no format is set or the duration differs from the
                    // seek bar's current max.
                    if (playbackDuration == 0 && livingPlaybackBean.duration > 0) {
                        livingPlaybackBean.timeFormat = TimeUtil.getTimeFormat(livingPlaybackBean.duration);
                    }

                    if (livingPlaybackBean.timeFormat == null || livingPlaybackBean.duration != playbackSeekBar.getMax()) {
                        livingPlaybackBean.timeFormat = TimeUtil.getTimeFormat(livingPlaybackBean.duration);

                    }

                    // Remembered so that the next sample can tell whether a positive duration has
                    // been seen before.
                    playbackDuration = livingPlaybackBean.duration;

                    updatePlaybackProgress(livingPlaybackBean.curr, livingPlaybackBean.duration);
                }
            }
        });

        playBackViewModel.controlsVisible.observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {

                updatePlayIcon(visible);
            }
        });

        mIvScreenFull.setOnClickListener(this);
        mLivingPortMultiline.setOnClickListener(this);
        mIvLivingReport.setOnClickListener(this);

        // Switches between the info bar and the playback controller each time the flag is posted.
        NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                gameBottomStatus = result;

                refreshBottomLayout();
            }
        });
    }

    /**
     * With the flag set, it shows the controller, inflating the stub and looking up its children
     * on first use. It then hides the info bar, syncs the play icon to controlsVisible and sets
     * the click and seek listeners again, which replaces the earlier ones. Without the flag, it
     * shows the info bar and hides the stub and controller if they exist.
     */
    private void refreshBottomLayout() {

        if (gameBottomStatus) {
            try {
                if (mViewStubController != null && playbackView != null) {
                    playbackView.setVisibility(View.VISIBLE);
                } else {
                    playbackView = mViewStubController.inflate();
                    playbackSeekBar = playbackView.findViewById(R.id.living_player_seek_bar);
                    currTimeView = playbackView.findViewById(R.id.living_player_text_view_curr_time);
                    totalTimeView = playbackView.findViewById(R.id.living_player_text_view_total_time);
                    switchScreenView = playbackView.findViewById(R.id.living_player_image_view_switch_screen);
                    playbackPlayView = playbackView.findViewById(R.id.living_player_playback_play);

                }


                mBottomContainer.setVisibility(View.GONE);

                updatePlayIcon(playBackViewModel.controlsVisible.getValue());
                playbackPlayView.setVisibility(View.VISIBLE);
                switchScreenView.setVisibility(View.VISIBLE);

                switchScreenView.setOnClickListener(this);
                playbackPlayView.setOnClickListener(this);

                playbackSeekBar.setOnSeekBarChangeListener(seekBarListener);
            } catch (Exception e) {
                if (mViewStubController != null && playbackView != null) {
                    mViewStubController.setVisibility(View.VISIBLE);

                    playbackView.setVisibility(View.VISIBLE);

                    e.printStackTrace();
                }
            }
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);

            if (mViewStubController != null && playbackView != null) {
                mViewStubController.setVisibility(View.GONE);
                playbackView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Picks one of two drawables by whether controls are reported visible; null counts as false.
     */
    private void updatePlayIcon(Boolean visible) {
        if (playbackPlayView != null) {
            playbackPlayView.setImageResource(visible != null && visible ? 2131233250 : 2131233251);
        }
    }

    protected boolean isLayoutEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    /**
     * One handler serves both the info bar and the playback controller, because both sets of views
     * register this fragment as their click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.living_player_image_view_switch_screen:
            // The controller's switch button and the bar's full-screen button share one path: a
            // tracking event, then a FullScreenEvent posted with code 1001.
            case R.id.iv_fullScreen: {

                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("type", "full_screen_button");
                DataTrackerManager.getInstance().trackEvent("full_live_enter", mapParams);

                FullScreenBean bean = new FullScreenBean(true, true, false);
                EventBusManager.post(new FullScreenEvent(1001, bean));
            }

            break;
            case R.id.iv_living_report: {

                // When checkLogin reports false, it returns before any tracking or opening the
                // report screen.
                if (!LivingRoomUtil.checkLogin(getContext(), "live_report", true, 51))
                    return;

                Intent intent = new Intent(getContext(), LivingRoomTitleBottomReportActivity.class);

                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("screen", "non_full");
                DataTrackerManager.getInstance().trackEvent("liveroom_report_click", mapParams);

                getActivity().startActivity(intent);
            }

            break;
            case R.id.living_player_playback_play:
                // Toggles the local flag, which starts as true. The value is mirrored into
                // controlsVisible, whose observer in initViews updates the play icon, and then
                // into the time proxy and the player.
                playing = !playing;

                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("result", playing ? "continue" : "pause");
                DataTrackerManager.getInstance().trackEvent("pause_button_click", mapParams);

                playBackViewModel.controlsVisible.setValue(playing);

                if (playing) {
                    playBackViewModel.setTimeProxyEnabled(true);
                    LivingMediaSessionManager.getInstance().resumePlayer();
                } else {
                    playBackViewModel.setTimeProxyEnabled(false);
                    LivingMediaSessionManager.getInstance().pausePlayer();
                }
                break;

            case R.id.living_port_multiline:

                // Only posts a LivingClickEvent with code 1009; this fragment does not handle that
                // event itself.
                EventBusManager.post(new LivingClickEvent(1009, 0));

            break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The null check covers configuration changes while views are not bound. While the
        // controller is active the bar stays hidden in any orientation; otherwise it follows the
        // fragment's hidden state.
        if (mBottomContainer != null) {

            if (gameBottomStatus) {

                mBottomContainer.setVisibility(View.GONE);
            } else {
                mBottomContainer.setVisibility(isHidden() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because it writes to mTvViewer. Only type 4 is handled: its payload
     * is cast to WS_RoomViewerChange and the attendee count is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStreamNotice(LivingRoomStreamNotice noticeBean) {
        if (noticeBean != null && isAdded()) {
            switch (noticeBean.getType()) {
                // viewer count changed
                case 4:
                    WS_RoomViewerChange viewerNum = (WS_RoomViewerChange) noticeBean.getData();
                    mTvViewer.setText(viewerNum.getIAttendee() + "");
                    break;
                default:
                    break;
            }
        }
    }

    protected void onRelease() {

    }


    /**
     * One-shot flag, set by enableFirstTip and cleared by SlideChangedListener the first time the
     * bar slides in afterwards.
     */
    private boolean showFirstTip;

    public void enableFirstTip() {
        showFirstTip = true;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * Only the showing animator gets a SlideChangedListener, so the first-tip guide can only
     * appear when the bar becomes visible.
     */
    @Override
    public Animator createAnimator(View view, boolean visible) {
        return visible ? LivingNoteVisible.createVerticalAnimator(view, true, new SlideChangedListener()) :
                LivingNoteVisible.createVerticalAnimatorInverse(view, false, null);
    }

    /**
     * Local play/pause state toggled by the play button; nothing in playbackLiveData updates it.
     */
    private boolean playing = true;

    public int playbackDuration;
    /**
     * Stays -1 until the first seek is requested, and seekRunnable does nothing while it is
     * negative.
     */
    private int seekPosition = -1;


    /**
     * When the delay expires, it sends the latest requested position to the media session manager.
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

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user touches are forwarded, so setProgress calls from updateSeekBar do not feed
            // back into the view model.
            if (fromUser) {
                playBackViewModel.updateProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is requested once on release, with the final progress, rather than on every
            // drag step.
            seekTo(seekBar.getProgress());
        }
    };

    // debounces seeking: only the last position within 300 ms is applied
    private void seekTo(int position) {
        // Clears started on the view model before scheduling. Because the pending runnable is
        // removed first, two releases 100 ms apart lead to a single seekTo with the second
        // position, 300 ms after that release.
        playBackViewModel.started = false;
        seekPosition = position;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300L);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending seek so it cannot fire after the fragment is destroyed.
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        super.onDestroy();
    }


    /**
     * When the bar becomes visible with the first tip pending, it clears the flag and picks one of
     * two images depending on whether the app language id equals "1028". It then shows the guide
     * anchored to the definition label and stores false under "first_carlton" in
     * "home_preference".
     */
    class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {
        @Override
        public void onVisibleChanged(boolean visible) {
            if (visible && showFirstTip) {
                showFirstTip = false;
                int resId;
                if (!LanguageUtil.getAppLanguageId().equals("1028")) {
                    resId = 2131233158;
                } else {
                    resId = 2131233157;
                }

                showGuideByResId(mLivingPortMultiline
                        , 2131757761
                        , resId, 45);

                SharedPreferenceManager.put("home_preference", "first_carlton", Boolean.valueOf(false));
            }
        }
    }

    ;
}
