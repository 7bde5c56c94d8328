/*
 * Shows the info overlay on the media area of a living room, with the last stream time, room type,
 * next scheduled stream and follow or push prompts, and coordinates the overlay child fragments
 * that nodesHelper tracks as nodes. initViews first adds and registers the title, bottom info,
 * left tool and top tips children, then binds observers. Those observers are the fullscreen
 * property, which drives setScreenMode, and an activity-scoped ViewModel that feeds room data and
 * next-live notices into the text views. EventBus handlers for living status, taps, clicks, video
 * quality and screen lock show or hide node groups and the lazily created caton and multi-line
 * panels. Shared state is a single pending hide task in hideRunnable, which is cancelled before
 * each new show or hide; liveFailed, which gates the next-live panel; and roomBean, which must be
 * set before tracking sends anything.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.event.VideoQualityEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Media Player offline info ui
 */
public class LivingRoomMediaInfoFragment extends LivingRoomNoteRootFragment {

    private static final String TAG = "LivingRoomMediaInfoFragment";
    /**
     * Tags under which the title and bottom info children are added and later found again with
     * findChildFragment.
     */
    private static final String NODE_TAG_TOP = "nodeTagTop";
    private static final String NODE_TAG_BOTTOM = "nodeTagBottom";

    /**
     * Auto-hide delays for the Base nodes: the 2500 ms one is used when leaving fullscreen, and
     * the 5000 ms one after a tap shows the nodes.
     */
    private static final long DELAY_SHORT_MS = 2500L;
    private static final long DELAY_LONG_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Container that receives every child node fragment and is also returned as this fragment's
     * root view.
     */
    @BindView(R.id.living_media_info_layout)
    FrameLayout mRoomMediaInfo;
    /**
     * Next-live panel; visible only while liveFailed is true and the screen is not fullscreen.
     */
    @BindView(R.id.llt_next_live)
    LinearLayout llt_next_live;

    @BindView(R.id.iv_avatar)
    AvatarView iv_avatar;
    @BindView(R.id.txt_last_time)
    TextView txt_last_time;
    @BindView(R.id.txt_room_type_name)
    TextView txt_room_type_name;
    @BindView(R.id.txt_no_next)
    TextView txt_no_next;
    @BindView(R.id.txt_next_time)
    TextView txt_next_time;
    @BindView(R.id.txt_next_tips)
    TextView txt_next_tips;
    @BindView(R.id.txt_open_push)
    TextView txt_open_push;
    @BindView(R.id.tv_follow_and_notice)
    TextView tvFollowAndNotice;


    /**
     * At most one pending delayed task; delayHideAccessory and delayHideNodeVisibility share it,
     * so scheduling either one cancels the other.
     */
    private Runnable hideRunnable = null;
    /**
     * True after the latest accepted status was Channel_Failed or GET_LINE_FAILED.
     */
    private boolean liveFailed = false;
    /**
     * For track
     */
    private RoomBean roomBean;

    /**
     * Returns a fresh instance with no arguments on every call.
     */
    public static LivingRoomMediaInfoFragment getAttachNodeTags() {
        return new LivingRoomMediaInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_media_player_info;
    }


    @Override
    protected void initViews() {
        // Children are registered with nodesHelper before any observer is bound, so the first
        // fullscreen value or event already finds the nodes to update.
        initChildFragments();
        bindObservers();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on each resume because the push prompt sends the user to app settings, and
        // notification permission may have changed on return; a preview show is tracked again each
        // time.
        if(txt_next_time.getVisibility() == View.VISIBLE){
            trackStreamerEvent("sys/show/liveroom_live_preview");
            if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                txt_open_push.setVisibility(View.VISIBLE);
                trackStreamerEvent("sys/show/liveroom_livepreview_push");
            }else {
                txt_open_push.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    /**
     * The @Subscribe handlers below (living status, taps, clicks, quality, screen lock) need the
     * EventBus registration that the base class makes only when asked.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onViewsBound(){
        super.onViewsBound();
    }

    protected void onDataReady() {

    }

    protected void onHidden() {
    }

    protected void onTopInsetChanged(int topInset) {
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


    private void bindObservers() {
        // Fullscreen changes are moved to the main thread because setScreenMode touches views; the
        // subscription is handed to addDisposable instead of being kept here.
        addDisposable(fullScreenProperty.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                onVisibleChanged(o);
            }

            void onVisibleChanged(Boolean visible) throws Exception {
                setScreenMode(visible);
            }
        }));
        txt_open_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.openAppSettings();
                trackStreamerEvent("usr/click/liveroom_livepreview_push");
            }
        });
        tvFollowAndNotice.setOnClickListener(this::onFollowClick);


        // 获取LivingActivity中指定的ViewModel
        if (getActivity() != null) {
            // Scoped to the activity, so this fragment observes the same ViewModel instance that
            // the activity updates.
            NiMoLivingRoomInfoViewModel livingItemViewModel = ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class);
            livingItemViewModel.currentRoomLiveData.observe(this, (RoomBean roomBean) -> {
                updateRoomInfo(roomBean);
            });
            livingItemViewModel.nextLiveNoticeLiveData.observe(this, new Observer<NextLiveNoticeRsp>() {
                @Override
                public void onChanged(@Nullable NextLiveNoticeRsp nextLiveNoticeRsp) {
                    updateNextLive(nextLiveNoticeRsp);
                }

                // A null response leaves the views unchanged. A positive timestamp shows the
                // scheduled time and its tip, with the push prompt only when notifications are
                // off. Zero or less shows the no-next text instead, with the follow button when
                // notifications are off or the room is not followed. For example, timestamp 0 with
                // notifications on and followed hides the button.
                void updateNextLive(@Nullable NextLiveNoticeRsp rsp) {
                    if(rsp != null){
                        if (rsp.nextLiveNoticeTimestamp>0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                            // The notice timestamp is passed to formatMillis as is, unlike
                            // endLiveTime in updateRoomInfo, which is multiplied by 1000 first.
                            String timestamp = TimeUtils.formatMillis(rsp.nextLiveNoticeTimestamp, sdf);
                            txt_next_time.setText(ResourceUtils.getString(2131756590)+": " + timestamp);

                            if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                                txt_open_push.setVisibility(View.VISIBLE);
                            }else {
                                txt_open_push.setVisibility(View.GONE);
                            }

                            txt_no_next.setVisibility(View.GONE);
                            tvFollowAndNotice.setVisibility(View.GONE);
                            txt_next_time.setVisibility(View.VISIBLE);
                            txt_next_tips.setVisibility(View.VISIBLE);
                        } else {
                            // Follow state comes from the shared LivingRoomManager property rather
                            // than from the response.
                            boolean isFollowed = (boolean) LivingRoomManager.getInstance().getFollowedProperty().getPropertiesValue();
                            if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext()) || !isFollowed) {
                                tvFollowAndNotice.setVisibility(View.VISIBLE);
                            }else {
                                tvFollowAndNotice.setVisibility(View.GONE);
                            }
                            txt_no_next.setVisibility(View.VISIBLE);
                            txt_next_time.setVisibility(View.GONE);
                            txt_next_tips.setVisibility(View.GONE);
                            txt_open_push.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }
    }


    /**
     * Posts the follow click on the message bus for other listeners, opens eject dialog type 3,
     * and tracks the click with an empty parameter map.
     */
    private void onFollowClick(View v) {
        // send livingfollow click event
        NiMoMessageBus.getInstance().with("messagebus_living_follow_click").post(true);
        // open follow
        DialogEjectManager.showEjectDialog(getActivity(), 3);
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().trackEvent("usr/click/subscribe_next_stream_button", map);

    }

    private void updateRoomInfo(RoomBean roomBean) {
        // Skips detached fragments and null data; roomBean is stored only here, so tracking calls
        // made before the first room data send nothing.
        if (isAdded() && roomBean != null) {

            iv_avatar.loadAvatar(roomBean.getAnchorAvatarUrl(), roomBean.getDynamicAvatarBoxUrl());

            iv_avatar.setVisibility(View.VISIBLE);

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // endLiveTime is in seconds and is scaled to milliseconds; for example 1000 s becomes
            // 1,000,000 ms before formatting.
            String timestamp = TimeUtils.formatMillis(roomBean.getEndLiveTime() * 1000L, sdf);
            txt_last_time.setText("Last Stream："+timestamp);
            txt_room_type_name.setText(roomBean.getRoomTypeName());
            this.roomBean = roomBean;
        }
    }

    /**
     * Tracks an event with the streamer's uid.
     */
    private void trackStreamerEvent(String event) {
        // A no-op until updateRoomInfo has stored a room; the anchor id is turned into a string by
        // appending it to an empty string.
        if (roomBean != null) {
            HashMap<String, String> trackMaps = new HashMap<>();
            trackMaps.put("streameruid", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().trackEvent(event, trackMaps);
        }
    }

    protected View getRootView() {
        return mRoomMediaInfo;
    }


    /**
     * Hides all Attach nodes first in both modes. Entering fullscreen hides the next-live panel,
     * drops any pending hide, and hides Base and ShowWith nodes. Leaving it shows the panel only
     * if liveFailed, shows Base nodes and schedules their short 2500 ms auto-hide, shows ShowWith
     * nodes, and re-tracks the preview show when the live stream had failed.
     */
    private void setScreenMode(boolean fullScreen) {
        LogUtil.info(TAG, "setScreenMode fullScreen %b", fullScreen);
        nodesHelper.updateNodesOfType(LivingNoteType.Attach, false, true);
        systemUi.setFullscreen(fullScreen);

        if (fullScreen) {
            llt_next_live.setVisibility(View.GONE);
            cancelDelayedHide();
            // Base nodes are updated only when at least one is visible, so an already hidden group
            // is left alone.
            if (nodesHelper.hasVisibleNodesOfType(LivingNoteType.Base)) {
                nodesHelper.updateNodesOfType(LivingNoteType.Base, false, false);
            }
            nodesHelper.updateNodesOfType(LivingNoteType.ShowWith, false, false);
        } else {
            llt_next_live.setVisibility(liveFailed ? View.VISIBLE : View.GONE);
            nodesHelper.updateNodesOfType(LivingNoteType.Base, true, true);
            delayHideAccessory(false);
            nodesHelper.updateNodesOfType(LivingNoteType.ShowWith, true, false);
            if(liveFailed){
                trackStreamerEvent("sys/show/liveroom_live_preview");
                if(txt_open_push.getVisibility() == View.VISIBLE){
                    trackStreamerEvent("sys/show/liveroom_livepreview_push");
                }
            }

        }
    }

    /**
     * Sticky, so the last posted status is delivered on registration too. While not failed,
     * Record_Status is ignored and other statuses are evaluated. Once failed, every status is
     * re-evaluated. For example, Channel_Failed sets liveFailed and shows the panel, and a later
     * Record_Status clears it and hides the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged livingStatusChanged) {
        if (livingStatusChanged == null)
            return;
        LivingStatus status = livingStatusChanged.livingStatus;
        if (liveFailed || status != LivingStatus.Record_Status) {
            liveFailed = status == LivingStatus.Channel_Failed || status == LivingStatus.GET_LINE_FAILED;
            llt_next_live.setVisibility(liveFailed? View.VISIBLE : View.GONE);
            if(liveFailed){
                trackStreamerEvent("sys/show/liveroom_live_preview");
                if(txt_open_push.getVisibility() == View.VISIBLE){
                    trackStreamerEvent("sys/show/liveroom_livepreview_push");
                }
            }

        }
    }

    /**
     * In fullscreen a tap first hides the caton panel and, only when the screen is locked, flips
     * the left tool by posting itself an inverted screen-lock event. Outside fullscreen it hides
     * any visible Attach nodes, then toggles the Base nodes with the long auto-hide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTap(SingleTapEvent singleTapEvent) {
        if (isAdded()) {
            if (isFullScreen()) {
                // fullscreen 时，点击屏幕先隐藏让人心烦的catonfragment
                hideCatonFragment();
                if (LivingRoomManager.getInstance().isScreenLocked()) {
                    ILivingNode leftToolFragment = getLeftToolNode();
                    if (leftToolFragment != null) {
                        boolean isVisible = leftToolFragment.isVisible2();
                        onScreenLockChanged(new ScreenLockVisibleNodesEvent(!isVisible));
                    }
                }
            } else {
                // isVisible is true only when no Attach node is shown, so the update below runs
                // only to hide Attach nodes, never to show them.
                boolean isVisible = !nodesHelper.hasVisibleNodesOfType(LivingNoteType.Attach);
                if (!isVisible)
                    nodesHelper.updateNodesOfType(LivingNoteType.Attach, isVisible, true);
                toggleBaseNode(true);
            }
        }
    }

    private void hideCatonFragment() {
        LivingCatonFragment fragment =
                (LivingCatonFragment) nodesHelper.findNode(getCompatFragmentManager(), "LivingCatonFragment");
        if (fragment != null)
            fragment.setVisibleAnimated(false, true);
    }

    /**
     * Flips the Base group: it is shown if none was visible and hidden otherwise. The pending hide
     * is cancelled first, and a new 5000 ms hide is scheduled only when the group was just shown
     * and animal is true; with false, as on the first-tip path, the nodes stay up.
     */
    private void toggleBaseNode(boolean animal) {
        cancelDelayedHide();
        boolean isVisible = !nodesHelper.hasVisibleNodesOfType(LivingNoteType.Base);
        nodesHelper.updateNodesOfType(LivingNoteType.Base, isVisible, true);
        LogUtil.debug(TAG, "--------onSingleTapEvent, NodeType.Base, isNodeVisible: " + isVisible + " , animal is true");
        if (isVisible && animal) {
            delayHideAccessory(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClick(LivingClickEvent livingClickEvent) {
        if (livingClickEvent == null || !isAdded())
            return;
        // Codes 1009 and 2014 with data 0 both close the caton panel and open the multi-line
        // panel, differing only in the source tag; other data values and other codes do nothing,
        // and null data returns early.
        switch (livingClickEvent.getCode()) {
            case 1009:
                if (livingClickEvent.getData() == null)
                    return;
                if ((int) livingClickEvent.getData() == 0) {
                    toggleCatonFragment(false);
                    toggleMultiLineFragment(true, "non_full");
                }
                break;
            case 2014:
                if (livingClickEvent.getData() == null)
                    return;
                if ((int) livingClickEvent.getData() == 0) {
                    toggleCatonFragment(false);
                    toggleMultiLineFragment(true, "non_full_laggy");

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoQualityChanged(VideoQualityEvent videoQualityEvent) {
        // Only code 2015 is handled, and nothing happens when the selected definition equals the
        // compared resource string. Data false hides the caton panel. Data true on the first time
        // outside fullscreen shows the bottom tip and the Base nodes without auto-hide. Data true
        // on a later time, fullscreen or not, swaps the multi-line panel for the caton panel.
        // First time in fullscreen does nothing.
        if (videoQualityEvent.getCode() == 2015) {
            String qualityName = LivingUtils.getSelectedDefinition((List) LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue());
            if (qualityName.equals(getResources().getString(2131756673)))
                return;
            if (!(boolean) videoQualityEvent.getData()) {
                hideCatonFragment();
            } else {
                // The preference defaults to true, so with no stored value the first-tip path is
                // taken.
                boolean isFirst = SharedPreferenceManager.readBoolean("home_preference", "first_carlton", true);
                if (!isFullScreen() && isFirst) {
                    ((LivingBottomInfoFragment) findChildFragment(NODE_TAG_BOTTOM)).enableFirstTip();
                    toggleBaseNode(false);
                } else if (!isFirst) {
                    toggleMultiLineFragment(false, null);
                    toggleCatonFragment(true);
                }
            }
        }
    }

    /**
     * Creates the caton panel lazily under its tag in the media info container, or re-shows an
     * existing hidden one. The click type is 1 in fullscreen and 0 otherwise. Every node of any
     * other type is then hidden so the panel is shown alone. Hiding works only on an existing
     * panel.
     */
    private void toggleCatonFragment(boolean show) {
        cancelDelayedHide();
        LivingCatonFragment fragmentCaton =
                (LivingCatonFragment) nodesHelper.findNode(getCompatFragmentManager(), "LivingCatonFragment");
        if (show) {
            if (fragmentCaton == null) {
                fragmentCaton = LivingCatonFragment.newInstance();
                fragmentCaton.setClickType(isFullScreen() ? 1 : 0);
                nodesHelper.addNodeFragmentToContainer(R.id.living_media_info_layout, getCompatFragmentManager(),
                        fragmentCaton, fragmentCaton, "LivingCatonFragment");
            } else if (!fragmentCaton.isVisible2()) {
                fragmentCaton.setClickType(isFullScreen() ? 1 : 0);
                fragmentCaton.setVisibleAnimated(true, true);
            }
            nodesHelper.updateNodesNotOfType(fragmentCaton.getNoteType(), false, true);
        } else {
            if (fragmentCaton != null)
                fragmentCaton.setVisibleAnimated(false, true);
        }
    }

    /**
     * Mirrors toggleCatonFragment for the port multi-line panel. The source is set only when the
     * panel is created or re-shown, so an already visible panel keeps its earlier source.
     */
    private void toggleMultiLineFragment(boolean show, String source) {
        cancelDelayedHide();
        LivingMultiLineFragment fragmentPort =
                (LivingMultiLineFragment) nodesHelper.findNode
                        (getCompatFragmentManager(), "LivingMultiLineFragmentPort");
        if (show) {
            if (fragmentPort == null) {
                fragmentPort = LivingMultiLineFragment.newInstance(0);
                fragmentPort.setFromSource(source);
                nodesHelper.addNodeFragmentToContainer(R.id.living_media_info_layout, getCompatFragmentManager(),
                        fragmentPort, fragmentPort, "LivingMultiLineFragmentPort");
            } else if (!fragmentPort.isVisible2()) {
                fragmentPort.setFromSource(source);
                fragmentPort.setVisibleAnimated(true, true);
            }
            nodesHelper.updateNodesNotOfType(fragmentPort.getNoteType(), false, true);
        } else {
            if (fragmentPort != null)
                fragmentPort.setVisibleAnimated(false, true);
        }
    }

    private void initChildFragments() {
        // Four children keyed by tag go into the media info container; each is then registered
        // with nodesHelper only if found under its tag with the expected class, so a missing one
        // is skipped rather than cast.
        Map fragments = new HashMap<String, Class<? extends ILivingNode>>();
        fragments.put(NODE_TAG_TOP, LivingTitleFragment.class);
        fragments.put(NODE_TAG_BOTTOM, LivingBottomInfoFragment.class);
        fragments.put("LivingLeftToolFragment", LivingLeftToolFragment.class);
        fragments.put("LivingTopTipsFragment", LivingTopTipsFragment.class);
        addFragments(R.id.living_media_info_layout, fragments);

        BaseFragment topFragment = findChildFragment(NODE_TAG_TOP);
        if (topFragment instanceof LivingTitleFragment) {
            nodesHelper.addNode((LivingTitleFragment)topFragment);
        }
        BaseFragment bottomFragment = findChildFragment(NODE_TAG_BOTTOM);
        if (bottomFragment instanceof LivingBottomInfoFragment) {
            nodesHelper.addNode((LivingBottomInfoFragment)bottomFragment);
        }
        BaseFragment leftToolFragment = findChildFragment("LivingLeftToolFragment");
        if (leftToolFragment instanceof LivingLeftToolFragment) {
            nodesHelper.addNode((LivingLeftToolFragment)leftToolFragment);
        }
        BaseFragment topTipFragment = findChildFragment("LivingTopTipsFragment");
        if (topTipFragment instanceof LivingTopTipsFragment) {
            nodesHelper.addNode((LivingTopTipsFragment)topTipFragment);
        }

        // The left tool bar can also be shown or hidden from elsewhere through the message bus,
        // tied to this fragment's lifecycle.
        NiMoMessageBus.getInstance().with("living_left_bar_visible", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean updateResultCode) {
                        updateLeftBar(updateResultCode);
                    }

                    void updateLeftBar(@Nullable Boolean isVisibile) {
                        BaseFragment leftBar = findChildFragment("LivingLeftToolFragment");
                        if (leftBar instanceof LivingLeftToolFragment) {
                            ((LivingLeftToolFragment) leftBar).setVisibleAnimated(isVisibile, true);
                        }
                    }
                });
    }

    /**
     * Replaces any pending hide with a task that hides all Base nodes. The task clears
     * hideRunnable after it runs, so a later cancel does not try to remove a finished task.
     */
    private void delayHideAccessory(final boolean animal) {
        cancelDelayedHide();
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    nodesHelper.updateNodesOfType(LivingNoteType.Base, false, true);
                    LogUtil.debug("LivingBottomInfoFragment",
                            "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                    hideRunnable = null;
                }
            };
        }
        // animal true waits 5000 ms, false waits 2500 ms.
        long delay = animal ? DELAY_LONG_MS : DELAY_SHORT_MS;
        NiMoLoaderManager.getInstance().execute(hideRunnable, delay);
    }

    private void cancelDelayedHide() {
        if (hideRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(hideRunnable);
            hideRunnable = null;
        }
    }

    /**
     * Any non-null event cancels the pending hide, even one already handled. An unhandled event
     * brings the left tool to the event's visibility, only when it differs, and a shown tool is
     * scheduled to hide again after 3000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenLockChanged(ScreenLockVisibleNodesEvent event) {
        if (event != null) {
            cancelDelayedHide();
            if (event.handled)
                return;
            ILivingNode leftToolFragment = getLeftToolNode();
            if (leftToolFragment != null && leftToolFragment.isVisible2() != event.visible)
                leftToolFragment.setVisibleAnimated(event.visible, true);
            if (event.visible)
                delayHideNodeVisibility(false);
        }
    }


    /**
     * After 3000 ms, sets the left tool's visibility to the animal argument, so a call with false
     * hides it. hideRunnable is cleared inside the task only when the left tool node is found.
     */
    private void delayHideNodeVisibility(final boolean animal) {
        cancelDelayedHide();
        Runnable runnable;
        if (hideRunnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    ILivingNode leftToolFragment = getLeftToolNode();
                    if (leftToolFragment != null) {
                        leftToolFragment.setVisibleAnimated(animal, true);
                        LogUtil.debug("LivingBottomInfoFragment",
                                "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                        hideRunnable = null;
                    }
                }
            };
            hideRunnable = runnable;
        }
        long delay = 3000L;
        NiMoLoaderManager.getInstance().execute(hideRunnable, delay);
    }

    private ILivingNode getLeftToolNode() {
        // Returns null before fragments or the node helper exist, and callers check for that null
        // before touching the node.
        if (getCompatFragmentManager() == null || nodesHelper == null) {
            return null;
        }
        return (ILivingNode) nodesHelper.findNode(getCompatFragmentManager(), "LivingLeftToolFragment");
    }

}
