/*
 * Drives the bottom bar of a show living room: the gift, quick-gift, first-charge, more and
 * message buttons, a fans badge, and a playback seek bar. The seek bar is inflated from a ViewStub
 * and replaces the bar while isGameBottomShowing is true. loadData subscribes to NiMoMessageBus
 * channels and to activity-scoped ViewModels. Room changes flow through onRoomChanged into
 * refreshBottomVisibility, and playbackLiveData flows through updatePlaybackProgress into the seek
 * bar and time labels. User seeks go back through onSeekTo and a queued seekRunnable to
 * LivingMediaSessionManager. Fields such as roomBean, tooltipView and isPlaying are shared by
 * observers, click handlers and delayed runnables.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.OneDiamondRechargeFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.reporter.GiftReporter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RankViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.SendGiftGuildPop;
import com.dallevex.nimo.living_room.ui.widget.ShareImageView;
import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LinkWaitListView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both click and touch listener. onClick dispatches button actions once a room is known,
 * and onTouch shrinks pressed buttons without consuming the event.
 */
@FragmentPermission
public class LivingShowBottomInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener, View.OnTouchListener {

    private static final String logTag = "LivingShowBottomInfoFragment";
    @BindView(R.id.living_show_bottom_root)
    RelativeLayout mBottomContainer;
    @BindView(R.id.living_show_playback)
    ViewStub mViewStubController;
    @BindView(R.id.imv_more_redpoint)
    ImageView mIvMoreRedPoint;
    @BindView(R.id.iv_week_star)
    ImageView weekStar;
    @BindView(R.id.view_progress)
    UploadWaterpotProgressView view_progress;
    @BindView(R.id.imv_progress_bg)
    ImageView imv_progress_bg;
    @BindView(R.id.imv_more)
    ImageView imv_more;
    @BindView(R.id.flt_more)
    FrameLayout flt_more;
    @BindView(R.id.btn_gift)
    ImageView mBtnSendGift;
    @BindView(R.id.btn_first_charge)
    ImageView mBtnFirstCharge;
    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R.id.btn_quick_gift)
    ImageView mBtnQuickGift;
    @BindView(R.id.red_point)
    ImageView red_point;
    /**
     * Last non-null room from currentRoomLiveData or the show_room_isplay_change channel. onClick
     * ignores taps while it is null, and onRoomChanged compares it with the incoming room before
     * it is replaced.
     */
    private RoomBean roomBean;
    SendGiftGuildPop sendGiftGuildPop;
    /**
     * Chooses between the normal bottom bar and the playback controls in refreshBottomVisibility.
     * It is written by the messagebus_living_game_bottom_status observer and re-read from that
     * channel in onRoomChanged.
     */
    boolean isGameBottomShowing;
    private FansViewModel fansViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * Gift sent by the quick-gift button. loadGiftItem sets it from GiftDataListManager, and the
     * quickGiftChange channel overwrites it, possibly with null.
     */
    private GiftItem quickGiftItem;
    /**
     * Holds at most one tracked tooltip. While it is non-null, the upload-progress observer does
     * not open another. It is reset to null by the onHide listener, upload finish, the clip-off
     * message and onDestroyView.
     */
    private ViewTooltip.TooltipView tooltipView = null;
    /**
     * Time of the last gift sent, in milliseconds. The starting value of -1 lets the first send
     * pass the 50 ms throttle in sendGift.
     */
    private long lastGiftSendTime = -1;


    /**
     * True from the first valid upload-progress value until the upload-finish message. It is
     * handed to the more dialog.
     */
    boolean isUploading = false;

    /**
     * Play state for the playback button. It is reset to true on every room change and flipped by
     * playClickListener.
     */
    private boolean isPlaying = true;
    /**
     * Target position for seekRunnable. -1, or any negative value, means no seek was requested,
     * and the runnable does nothing.
     */
    private int seekPosition = -1;
    /**
     * Null until the ViewStub is first inflated. The controls below are looked up from it at that
     * moment, and the playback update methods check them for null before that.
     */
    private View playbackView;
    private SeekBar playbackSeekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView playPauseButton;

    /**
     * Fetched from the same activity for the same class as fansViewModel, so ViewModelProviders
     * returns the same instance under both fields.
     */
    private FansViewModel fansBadgeViewModel;
    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    private RankViewModel rankViewModel;

    @Override
    protected void initViews() {
        // loadGiftItem sets quickGiftItem only when roomBean already holds a room with a positive
        // id, and it does not load the icon. Only the quickGiftChange observer calls
        // loadQuickGiftIcon.
        loadGiftItem();
    }

    private void loadGiftItem() {
        if (roomBean != null && roomBean.getId() > 0) {
            quickGiftItem = GiftDataListManager.getInstance().getQuickGiftByRoom(roomBean.getId());
        }
    }

    @Override
    protected void loadData() {
        // The gift red-point flag defaults to false. Event code 45 sets it and a gift tap clears
        // it, so the dot stays until the user opens gifts.
        if (SharedPreferenceManager.getValue("living_preference", "transdown_gift_red_point", false)) {
            red_point.setVisibility(View.VISIBLE);
        }
        // Attached only when a context exists. onDestroyView calls destroy on the same singleton.
        if (getContext() != null) {
            LinkWaitListView.getInstance().attach(getContext());
        }

        // A null item is stored as well, and loadQuickGiftIcon then shows the default icon
        // resource.
        NiMoMessageBus.getInstance().with("quickGiftChange", GiftItem.class).observeSticky(this, new Observer<GiftItem>() {
            @Override
            public void onChanged(@Nullable GiftItem giftItem) {
                quickGiftItem = giftItem;
                loadQuickGiftIcon();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null from value yields the empty-string default, so equals never runs
            // on null. Only the exact value float sets the flag.
            fromFloatWindow = bundle.getString("from", "").equals("float");
        }

        // Activity-scoped, so this fragment shares room, playback and time-update state with other
        // fragments of the activity. getActivity() must be non-null when loadData runs.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) {
                    return;
                }
                // onRoomChanged must run before the field is replaced. It compares this.roomBean,
                // the previous room, with the new one to decide whether playback progress is
                // reset.
                onRoomChanged(roomBean);
                LivingShowBottomInfoFragment.this.roomBean = roomBean;
                // Each room delivered here triggers a rank load for its anchor and room id. The
                // show_room_isplay_change path below does not reload the rank.
                updateRank(roomBean);
            }
        });

        fansBadgeViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

        NiMoMessageBus.getInstance().with("show_room_isplay_change", RoomBean.class)
                .observe(this, new Observer<RoomBean>() {
                    @Override
                    public void onChanged(@Nullable RoomBean roomBean) {
                        if (roomBean != null) {
                            onRoomChanged(roomBean);
                            LivingShowBottomInfoFragment.this.roomBean = roomBean;
                        }
                    }
                });


        // The flag is stored before refreshBottomVisibility runs, because that method reads the
        // field rather than the argument.
        NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showing) {
                isGameBottomShowing = showing;
                refreshBottomVisibility();
            }
        });

        weekStar.setOnClickListener(v -> {
            showWeekStar(v);
        });

        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(
                this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }

                        if (!isAdded() || aBoolean == null) {
                            return;
                        }
                        // Any non-null Boolean, true or false, counts as finished. Progress goes
                        // to 0, the ring and its background are hidden, the more icon returns, and
                        // any tracked tooltip is closed.
                        view_progress.setProgress(0);
                        isUploading = false;
                        imv_progress_bg.setVisibility(View.GONE);
                        view_progress.setVisibility(View.GONE);
                        imv_more.setVisibility(View.VISIBLE);
                        if (tooltipView != null) {
                            tooltipView.close();
                            tooltipView = null;
                        }
                    }
                }
        );

        NiMoMessageBus.getInstance().with("messagebus_upload_video_progress", Integer.class).observe(
                this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer aInteger) {
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }

                        // Values of -1 or less change nothing. For example, 40 hides the more icon
                        // and draws 40 on the ring.
                        if (!isAdded() || aInteger == null || aInteger <= -1) {
                            return;
                        }


                        isUploading = true;
                        imv_more.setVisibility(View.GONE);
                        imv_progress_bg.setVisibility(View.VISIBLE);
                        view_progress.setVisibility(View.VISIBLE);
                        view_progress.setProgress(aInteger);
                        // The tooltip is shown once per upload. tooltipView stays non-null until
                        // it is hidden, so later progress values only move the ring.
                        if (tooltipView == null) {
                            showTooltip(imv_progress_bg, ResourceUtils.getString(2131755208), false, false);
                        }
                    }
                }
        );

        NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class).observe(
                this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }
                        if (!isAdded() || aBoolean == null || imv_more == null) {
                            return;
                        }
                        // true opens the clip tooltip over the more icon. false closes whichever
                        // tooltip is tracked, which can also be the upload tooltip.
                        if (aBoolean) {
                            showTooltip(imv_more, ResourceUtils.getString(2131755188), false, false);
                        } else {
                            if (tooltipView != null) {
                                tooltipView.close();
                                tooltipView = null;
                            }
                        }

                    }
                }
        );


        NiMoMessageBus.getInstance().with("messagebus_cliping_video_click", Boolean.class).observe(
                this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }
                        if (!isAdded() || aBoolean == null) {
                            return;
                        }
                        // Requests external-storage read and write for the clip. The outcome goes
                        // to the annotated methods startClipVideo, onClipPermissionDenied and
                        // onClipPermissionNeverAsk.
                        PermissionCompat.handleFragmentPermissions(LivingShowBottomInfoFragment.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
        );

        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        // Every badge-list update goes through updateFansBadge, which first checks that the
        // fragment is still added.
        fansViewModel.badgeList.observe(this, rsp -> updateFansBadge(rsp));


        // The more red point defaults to true. It shows until the more button is first tapped,
        // which stores false.
        if (SharedPreferenceManager.getValue("living_preference", "living_show_more_red_point", true)) {
            mIvMoreRedPoint.setVisibility(View.VISIBLE);
        }

        NiMoMessageBus.getInstance().with("messagebus_get_link_push_success", Integer.class).observe(
                this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer aBoolean) {

                        // Only the value 1 hides the input dialog; null and other numbers are
                        // ignored.
                        if (aBoolean != null && aBoolean == 1) {
                            LogUtil.e(logTag, "MESSAGEBUS_GET_LINK_PUSH_SUCCESS:  integer:" + aBoolean);
                            if (getActivity() != null) {
                                LivingInputBarManager.getInstance().hideInputDialog(getCompatFragmentManager(), getActivity().getSupportFragmentManager());
                            }
                        }
                    }
                }
        );

        roomInfoViewModel.playbackLiveData.observe(this, new Observer<LivingPlaybackBean>() {
            @Override
            public void onChanged(@Nullable LivingPlaybackBean bean) {
                if (bean == null || playbackSeekBar == null)
                    return;
                // timeFormat is cached on the bean and recomputed when it is absent or the
                // duration differs from the seek bar's max. For example, max 0 with duration 3600
                // recomputes it; once updateSeekBar sets max to 3600, later updates reuse the
                // cached value.
                if (bean.timeFormat == null || bean.duration != playbackSeekBar.getMax()) {
                    bean.timeFormat = TimeUtil.getTimeFormat(bean.duration);
                }
                updatePlaybackProgress(bean.curr, bean.duration, bean.forceUpdate);
            }
        });

        rechargeOneDiamondViewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        rechargeOneDiamondViewModel.getActivityLiveData().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(@Nullable OneDiamondActivityRsp rsp) {
                OneDiamondEntranceSwitch oneDiamondEntranceSwitch = SwitchManager.getInstance().getConfig(OneDiamondEntranceSwitch.class);
                // The first-charge button replaces the quick-gift button only when a response
                // exists and OneDiamondEntranceSwitch is present with state 1. Every other case
                // restores the quick-gift button.
                if (rsp != null && oneDiamondEntranceSwitch != null && oneDiamondEntranceSwitch.getState() == 1) {
                    mBtnQuickGift.setVisibility(View.GONE);
                    mBtnFirstCharge.setVisibility(View.VISIBLE);
                } else {
                    mBtnQuickGift.setVisibility(View.VISIBLE);
                    mBtnFirstCharge.setVisibility(View.GONE);
                }
            }
        });

        //周星
        rankViewModel = ViewModelProviders.of(getActivity()).get(RankViewModel.class);
        // getRankResult can be null, and then nothing is observed. The week star is only made
        // visible here, on a response with status 1; it is never hidden.
        if (rankViewModel.getRankResult() != null) {
            rankViewModel.getRankResult().observe(this, new Observer<WeekRankEntryRsp>() {
                @Override
                public void onChanged(WeekRankEntryRsp weekRankEntryRsp) {
                    if (weekRankEntryRsp != null && weekRankEntryRsp.status == 1 && weekStar != null) {
                        weekStar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Touch feedback is registered on these three views. onTouch returns false, so the
        // ButterKnife click handling still fires.
        mBtnQuickGift.setOnTouchListener(this);
        mBtnSendGift.setOnTouchListener(this);
        flt_more.setOnTouchListener(this);

        NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).observe(
                this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer aBoolean) {

                        // 1 shows the send-gift guide; any other value, including null, hides it.
                        if (aBoolean != null && aBoolean == 1) {
                            LogUtil.e(logTag, "MESSAGEBUS_LIVING_SHOW_SEND_GIFT:  integer:" + aBoolean);
                            showSendGiftGuide();
                        } else {
                            hideSendGiftGuide();
                        }
                    }
                }
        );

        NiMoMessageBus.getInstance().with("messagebus_living_show_more_guide_tips", Boolean.class).observe(
                this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (CommonViewUtil.isActivityInvalid(getActivity())) {
                            return;
                        }

                        if (!isAdded()) {
                            return;
                        }

                        // The tooltip appears after 1000 ms, so the activity and the fragment's
                        // attachment are checked again inside the runnable.
                        flt_more.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                                    return;
                                }

                                if (!isAdded()) {
                                    return;
                                }

                                // This tooltip is not stored in tooltipView, so the close calls
                                // elsewhere do not reach it. It hides itself after 3000 ms or on
                                // tap.
                                ViewTooltip.on(flt_more).color(ResourceUtils.getColor(2131100034))
                                        .textColor(ResourceUtils.getColor(2131100317))
                                        .textSize(2, 13f)
                                        .autoHide(true, 3000)
                                        .clickToHide(true)
                                        .align(ViewTooltip.ALIGN.CENTER)
                                        .position(ViewTooltip.Position.TOP)
                                        .text(ResourceUtils.getString(2131755795))
                                        .corner(15)
                                        .arrowHeight(4)
                                        .withShadow(false)
                                        .show();

                                // Written after the tooltip is shown rather than when the message
                                // arrives. A run stopped by the checks leaves the flag unset.
                                SharedPreferenceManager.putValue("living_preference", "living_show_more_guide_tips", true);
                            }
                        }, 1000);
                    }
                }
        );

    }

    private void showWeekStar(View view) {
        showDialogFragment(GiftTipsLayout.getWeekStarFragment(), "WeekStar");
        GiftReporter.INSTANCE.reportButton1();
    }

    /**
     * Requires the fragment to be added, the badge view to be bound, and a response with data and
     * code 200; otherwise the badge is left unchanged. With no worn badge, the room badge from
     * badgeBaseInfo is shown with last argument 0, if the fans-badge A/B switch is not disabled
     * and currentRoomBadgeStatus is not -1. Otherwise the badge is cleared with -1, and a worn
     * badge is shown with 1.
     */
    private void updateFansBadge(BadgeListRsp rsp) {
        if (!isAdded()) {
            return;
        }
        if (llt_fbv == null)
            return;
        if (rsp == null || rsp.data == null || rsp.code != 200) {
            return;
        }
        if (rsp.data.wearBadgeInfo == null) {
            if (!ABTestManager.getInstance().isFansBadgeDisabled() && rsp.data.currentRoomBadgeStatus != -1) {
                BadgeBaseInfoView badgeBaseInfoView = fansViewModel.badgeBaseInfo.getValue();
                if (badgeBaseInfoView != null) {
                    llt_fbv.setBadge(badgeBaseInfoView.level, badgeBaseInfoView.badgeName, badgeBaseInfoView.badgeIcon, 0);
                }
            } else {
                llt_fbv.setBadge(0, "", "", -1);
            }
        } else {
            llt_fbv.setBadge(rsp.data.wearBadgeInfo.level, rsp.data.wearBadgeInfo.badgeName, rsp.data.wearBadgeInfo.badgeIcon, 1);
        }

        // Reached for every accepted response, even when badgeBaseInfo was null and setBadge was
        // skipped, so the view becomes visible and clickable anyway.
        llt_fbv.setOnClickListener(this);
        llt_fbv.setVisibility(View.VISIBLE);

    }

    private void updateRank(RoomBean roomBean) {
        if (roomBean != null && getActivity() != null && rankViewModel != null) {
            rankViewModel.loadRank(roomBean.getAnchorId(), roomBean.getId());
        }
    }

    private void showSendGiftGuide() {

        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // A new popup is created only when none is showing; a popup already on screen is kept and
        // shown again at the button.
        if (sendGiftGuildPop == null || !sendGiftGuildPop.isShowing()) {
            sendGiftGuildPop = new SendGiftGuildPop(getContext());
        }
        if (mBottomContainer == null) {
            return;
        }
        // After 1000 ms the fragment and activity are checked again. The guide is shown only when
        // LivingRoomManager holds a room, and that room's anchor name is used, not this.roomBean.
        mBottomContainer.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null) {
                    RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                    String anchorName = roomBean.getAnchorName();
                    sendGiftGuildPop.showAtTop(mBtnSendGift, anchorName);
                }

            }
        }, 1000);

    }

    private void hideSendGiftGuide() {
        FragmentActivity fragmentActivity = getActivity();
        // && binds tighter than ||, so this returns when there is no activity, or when the
        // activity is a BaseActivity and invalid. Activities of other types go on to dismiss.
        if (fragmentActivity == null
                || fragmentActivity instanceof BaseActivity && CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (sendGiftGuildPop != null && sendGiftGuildPop.isShowing()) {
            sendGiftGuildPop.dismiss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_bottom_info;
    }

    /**
     * Not lazy: the show page adds the bar to its bottom panel, where no pager hands it a visible
     * hint, so its observers are set once its views are made.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    private void onRoomChanged(@NonNull RoomBean roomBean) {
        // isPlayback returns a number, and any value above 0 counts as a replay.
        int type = roomBean.isPlayback();
        boolean isReplay = type > 0;
        // Each room change starts in the playing state, so a later refresh of the controls picks
        // the playing icon.
        isPlaying = true;
        // The channel's current value is read directly, so the flag is up to date even if the
        // observer has not fired. A null value counts as not showing.
        Boolean bottomShowing = NiMoMessageBus.getInstance().with("messagebus_living_game_bottom_status", Boolean.class).getValue();
        isGameBottomShowing = bottomShowing != null && bottomShowing;

        // For the first room or the same room, playback time updates are enabled when isReplay ||
        // isGameBottomShowing. A live room without the game bottom gives false; a replay gives true.
        if (this.roomBean == null || this.roomBean.getId() == roomBean.getId()) {
            roomInfoViewModel.setTimeUpdateEnabled(!isReplay && !isGameBottomShowing ? false : true);
        }

        // The progress is reset to 0 of 0 only when switching to a different room while the
        // playback controls show.
        if (this.roomBean != null && this.roomBean.getId() != roomBean.getId()) {
            if (isGameBottomShowing) {
                roomInfoViewModel.updatePlaybackProgress(0, 0);
            }
        }

        refreshBottomVisibility();
    }

    private void refreshBottomVisibility() {
        if (isGameBottomShowing) {
            try {
                mBottomContainer.setVisibility(View.GONE);
                // ViewStub.inflate works only once; later calls throw because the stub has left
                // its parent. The first call with the flag on hides the bar, inflates the controls
                // and wires them. Each later call lands in the catch block, which shows the
                // inflated views again and sets the icon from isPlaying.
                playbackView = mViewStubController.inflate();
                playbackSeekBar = (SeekBar) playbackView.findViewById(R.id.living_player_seek_bar);
                currentTimeView = (TextView) playbackView.findViewById(R.id.living_player_text_view_curr_time);
                totalTimeView = (TextView) playbackView.findViewById(R.id.living_player_text_view_total_time);
                playPauseButton = (ImageView) playbackView.findViewById(R.id.living_land_bottom_play);
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageResource(2131233250);
                playPauseButton.setOnClickListener(playClickListener);
                playbackSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            } catch (Exception e) {
                // The null checks cover a first inflation that failed and left playbackView null.
                if (mViewStubController != null && playbackView != null) {
                    mViewStubController.setVisibility(View.VISIBLE);
                    playbackView.setVisibility(View.VISIBLE);
                }
                if (playPauseButton != null) {
                    playPauseButton.setImageResource(isPlaying ? 2131233250 : 2131233251);
                }
            }
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);
            // There is nothing to hide when the controls were never inflated.
            if (mViewStubController != null && playbackView != null) {
                mViewStubController.setVisibility(View.GONE);
                playbackView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected void onNetConnected() {
    }

    /**
     * Both call sites pass false for clickToHide and autoHide, so the tooltip stays until it is
     * closed. onHide clears the field so a later caller can open another. The field is set only
     * after show() returns, from the local of the same name.
     */
    private void showTooltip(ImageView imageView, String content, boolean clickToHide, boolean autoHide) {
        ViewTooltip.TooltipView tooltipView = ViewTooltip.on(imageView)
                .color(ResourceUtils.getColor(2131100034))
                .textColor(ResourceUtils.getColor(2131100317))
                .textSize(2, 13f)
                .autoHide(autoHide, 3000)
                .clickToHide(clickToHide)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.TOP)
                .text(content)
                .corner(15)
                .arrowHeight(4)
                .padding((int) CommonApplication.getContext().getResources().getDimension(2131165560))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogUtil.d(logTag, "Tooltip onHide ");
                        LivingShowBottomInfoFragment.this.tooltipView = null;
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.d(logTag, "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
        this.tooltipView = tooltipView;
    }

    private void trackLiveShow() {
        Map<String, String> map = new HashMap();
        map.put("screen", "2");
        map.put("livetype", "2");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHOW_SHARE_EVENT, map);
    }

    /**
     * The icon comes from the gift resource's sIcon URL when present. A null item, a null resource
     * or an empty URL all load the same default drawable.
     */
    private void loadQuickGiftIcon() {
        if (quickGiftItem != null && quickGiftItem.getTGiftResource() != null) {
            if (!CommonUtil.isNullOrEmpty(quickGiftItem.getTGiftResource().sIcon)) {
                ImageLoadManager.getInstance().with(getContext()).url(quickGiftItem.getTGiftResource().sIcon).into(mBtnQuickGift);
            } else {
                ImageLoadManager.getInstance().with(getContext()).res(2131232921).into(mBtnQuickGift);
            }
        } else {
            ImageLoadManager.getInstance().with(getContext()).res(2131232921).into(mBtnQuickGift);
        }
    }

    @Override
    protected void onEventCenter(EventCenter center) {
        // Events are dropped when the activity is gone, finishing or invalid, or when this
        // fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || CommonViewUtil.isActivityInvalid(activity)
                || !isAdded()) {
            return;
        }
        switch (center.getCode()) {
            case 5001:
            case 9001:
            case 5006:
                Object data = center.getData();
                // A positive Integer is a gift id: data 15 opens the gift dialog with id 15. Null,
                // non-Integer data, 0 or a negative number open it with id 0.
                if (data instanceof Integer && (int) data > 0) {
                    openGiftDialog((int) data);
                } else {
                    openGiftDialogDefault();
                }
                break;
            case 45:
                // Code 45 shows the gift red point and stores the flag, so loadData shows the dot
                // again next time until a gift tap clears both.
                red_point.setVisibility(View.VISIBLE);
                SharedPreferenceManager.putValue("living_preference", "transdown_gift_red_point", true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the tracked tooltip and any showing guide popup, then releases the
        // LinkWaitListView attached in loadData.
        if (tooltipView != null) {
            tooltipView.close();
            tooltipView = null;
        }
        if (sendGiftGuildPop != null && sendGiftGuildPop.isShowing()) {
            sendGiftGuildPop.dismiss();
        }
        LinkWaitListView.getInstance().destroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.btn_gift, R.id.flt_more, R.id.btn_quick_gift, R.id.tv_message, R.id.llt_fbv, R.id.btn_first_charge})
    @Override
    public void onClick(View view) {
        // Every button action waits for the first room; taps before that do nothing.
        if (roomBean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_gift:
                openGiftDialogDefault();
                red_point.setVisibility(View.GONE);
                SharedPreferenceManager.putValue("living_preference", "transdown_gift_red_point", false);
                break;
            case R.id.btn_quick_gift:
                if (quickGiftItem != null) {
                    sendQuickGift(quickGiftItem, 1, true);
                }
                break;
            case R.id.tv_message:
                // The badge is refreshed first when the view model marks it for refresh. Room type
                // 1 passes 1, and any other type passes 2.
                if (fansBadgeViewModel != null && fansBadgeViewModel.needRefresh) {
                    LogUtil.log("jdoe update");
                    fansBadgeViewModel.refreshBadge(LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getRoomType() == 1 ? 1 : 2);
                }
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 2, false);
                DataTrackerManager.getInstance().trackEvent("starshow_talk_enter", null);
                HashMap roomReport = new HashMap<>();
                roomReport.put("way", "starshow");
                DataTrackerManager.getInstance().trackEvent("live_talk_enter", roomReport);
                break;
            case R.id.llt_fbv:
                openRoomMenu();
                llt_fbv.setRedPointVisibility(View.GONE);
                Map map = new HashMap();
                map.put("user_id", String.valueOf(roomBean.anchorId));
                map.put("status", UserMgr.getInstance().getBadgeBean().wear ? "1" : "0");
                DataTrackerManager.getInstance().trackEvent("usr/click/showroom_fansclub", map);
                break;
            case R.id.flt_more:
                LivingShowMoreNewDialog dialog = LivingShowMoreNewDialog.newInstance();
                dialog.setRoom(roomBean);
                // The dialog receives the current upload flag, so it can reflect an upload in
                // progress.
                dialog.setUploadingVideo(isUploading);
                showDialogFragment(dialog, "LivingShowMoreDialog");
                // Tapping more clears the red point and stores false, so the dot stays hidden on
                // later visits.
                mIvMoreRedPoint.setVisibility(View.GONE);
                SharedPreferenceManager.putValue("living_preference", "living_show_more_red_point", false);
                break;
            case R.id.btn_first_charge:
                HashMap<String, String> report = new HashMap<>();
                report.put("from", "bottomentrance");
                DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/permanent/entrance", report);

                showFirstChargeDialog();
                break;
        }
    }

    private void openRoomMenu() {
        if (!isAdded()) {
            return;
        }
        // Nothing happens when the host is not a LivingRoomActivity.
        if (getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
        }
    }

    /**
     * EventBus calls this on the main thread, which requires isEventBusEnabled to return true. It
     * reports an automatic entrance, while the button path reports a permanent one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialog(OneDiamondDialogEvent event) {
        HashMap<String, String> report = new HashMap<>();
        report.put("from", "userbehavior");
        DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/automatic/entrance", report);

        showFirstChargeDialog();
    }

    private void showFirstChargeDialog() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // The class name serves as the tag, so an attached dialog blocks a second one. For
        // example, an automatic event followed by a button tap shows a single dialog.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null) {
            return;
        }

        OneDiamondRechargeFragment oneDiamondRechargeFragment = new OneDiamondRechargeFragment();
        oneDiamondRechargeFragment.show(getActivity().getSupportFragmentManager(), OneDiamondRechargeFragment.class.getName());
    }

    /**
     * Compares the constant state of the share view's current drawable with that of a fixed
     * drawable resource. A match is only logged; any other drawable also sends the fullscreen
     * share event. Returns early if either state is null.
     */
    private void shouldShowShareRemind(ShareImageView shareImageView) {
        Drawable.ConstantState nowBackgroundDrawableState = shareImageView.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState appearBackgroundDrawableState = getResources().getDrawable(2131232945).getConstantState();
        if (nowBackgroundDrawableState == null || appearBackgroundDrawableState == null) {
            return;
        }

        Drawable appearBackgroundDrawable = getResources().getDrawable(2131232945);
        if (nowBackgroundDrawableState.equals(appearBackgroundDrawable.getConstantState())) {
            LogUtil.d("asmith102", "shouldShareRemind-true");
        } else {
            LogUtil.d("asmith102", "shouldShareRemind-false");
            trackStarshowFullscreen();
        }
    }

    //埋点
    private void trackStarshowFullscreen() {
        Map<String, String> map = new HashMap();
        map.put("screen", "fullscreen");
        map.put("livetype", "starshow");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHOW_SHARE_FULLSCREEN_EVENT, map);
    }

    /**
     * Shares with scene 6, type 2 and source 4, and a URL of ROOM_SHARE_URL followed by the room
     * id. The first screenshot becomes the thumbnail when its URL is non-empty, and the data is
     * posted with code 1013.
     */
    private void shareLiveRoom() {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setFullScreen(false);
        data.setShareScene(6);
        data.setContent(ShareUtil.getLiveShareContent());
        data.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        data.setShareType(2);
        data.setShareSource(4);

        List<HomeRoomScreenShotBean> ls = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
        if (ls != null && ls.size() > 0 && !CommonUtil.isNullOrEmpty(ls.get(0).getUrl())) {
            data.setThumbnail(ls.get(0).getUrl());
        }
        EventBusManager.post(new LivingShareEvent(1013, data));
    }

    private void openGiftDialog(int gift_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (UserMgr.getInstance().isLogin()) {
            hashMap.put("type", "logined");
        } else {
            hashMap.put("type", "nologin");
        }

        hashMap.put("screen", "full");
        hashMap.put("way", "starshow");
        DataTrackerManager.getInstance().trackEvent("live_gift_click", hashMap);
        // The id reaches the gift dialog through the open_gift_dialog channel;
        // openGiftDialogDefault posts 0 here.
        NiMoMessageBus.getInstance().with("open_gift_dialog").setValue(gift_id);
    }

    private void openGiftDialogDefault() {
        openGiftDialog(0);
    }

    private void sendQuickGift(GiftItem code, int count, boolean isQuick) {
        sendGift(code, count, "", 0, isQuick);
    }

    /**
     * A logged-out user is sent to login with request code 52 and a bundle naming live_gift and
     * business type 2. Quick-gift taps in this case are also tracked as no_login.
     */
    private void sendGift(GiftItem code, int count, String slotId, int isSlotGift, boolean isQuick) {
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("businessType", 2);
            LoginUtil.launchLogin(this, 52, bundle);
            if (isQuick) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "no_login");
                DataTrackerManager.getInstance().trackEvent("starshow_quickgift_click", map);
            }

        } else {
            long time = System.currentTimeMillis();
            // Allows one send per 50 ms. With the last send at 1000, a tap at 1040 (40 ms later)
            // is dropped and a tap at 1051 goes through.
            if (time - lastGiftSendTime <= 50) {
                return;
            }
            // The room-id check runs on LivingRoomManager's room, while the gift is sent for the
            // room in currentRoomLiveData. lastGiftSendTime moves only when a send is made, so a
            // failed check does not start the throttle.
            if (getActivity() != null && CheckRoomUtil.checkRoomIdSwitch(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue())) {
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                NiMoLivingRoomInfoViewModel roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
                giftViewModel.sendGift(getActivity(), roomInfoViewModel.currentRoomLiveData.getValue(), code, count, slotId, isSlotGift, isQuick, 0);
                lastGiftSendTime = time;
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.btn_quick_gift:
            case R.id.btn_gift:
            case R.id.flt_more:
            case R.id.btn_first_charge:
                // ACTION_DOWN shrinks the view to 75 percent, and UP or CANCEL restores full size,
                // so a drag off the button also restores it. Returning false leaves the event to
                // the click handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setScaleX(0.75f);
                    view.setScaleY(0.75f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
                break;
            default:
                break;
        }
        return false;
    }

    boolean fromFloatWindow;
    /**
     * Performs the requested seek, and does nothing while seekPosition is negative.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0)
                return;
            LivingMediaSessionManager.getInstance().seekTo(seekPosition);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // A seek is made only when the drag is released, not at every step of it.
            onSeekTo(bar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only user drags are pushed to the view model. setProgress calls from updateSeekBar
            // report fromUser as false, so they are not echoed back.
            if (fromUser)
                roomInfoViewModel.updatePlaybackProgress(progress, bar.getMax());
        }
    };

    /**
     * Wired to the play button when the playback stub is inflated. Each tap flips isPlaying, and
     * time updates and the player follow the new state.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.living_land_bottom_play) {
                isPlaying = !isPlaying;
                if (isPlaying) {
                    roomInfoViewModel.setTimeUpdateEnabled(true);
                    LivingMediaSessionManager.getInstance().resumePlayer();
                } else {
                    roomInfoViewModel.setTimeUpdateEnabled(false);
                    LivingMediaSessionManager.getInstance().pausePlayer();
                }
                playPauseButton.setImageResource(isPlaying ? 2131233250 : 2131233251);
            }
        }
    };

    @OnGranted(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startClipVideo() {
        // Appending the current time in milliseconds gives each clip its own file name.
        String clipFilePath = LivingMediaSessionManager.getClipVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.getInstance().clipVideo(30 * 1000, 0, clipFilePath);
    }

    @OnDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionDenied() {
        // Joins three strings with a comma between the last two; onClipPermissionNeverAsk shows
        // the same text.
        ToastUtil.showShort(ResourceUtils.getString(2131757402)
                .concat(ResourceUtils.getString(2131757194)
                        .concat(",")
                        .concat(ResourceUtils.getString(2131757195))
                ));
    }

    @OnNeverAsk(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void onClipPermissionNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(2131757402)
                .concat(ResourceUtils.getString(2131757194)
                        .concat(",")
                        .concat(ResourceUtils.getString(2131757195))
                ));
    }

    @OnShowRationale(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showClipRationale() {

    }

    private void updatePlaybackProgress(int curr, int duration, boolean forceUpdate) {
        // An update is applied when either value is positive or the update is forced. For example,
        // (0, 0, false) changes nothing, while (0, 0, true) resets the bar to 0 of 0.
        if (curr > 0 || duration > 0 || forceUpdate) {
            updateSeekBar(curr, duration, forceUpdate);
            updateCurrentTime(curr);
            updateTotalTime(duration);
        }
    }

    private void updateCurrentTime(int curr) {
        if (currentTimeView == null)
            return;
        // A zero time is written only while the label is empty, so it does not overwrite a time
        // already shown.
        if (curr > 0) {
            currentTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, curr));
        } else if (CommonUtil.isNullOrEmpty(currentTimeView.getText().toString())) {
            currentTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, curr));
        }
    }


    private void updateTotalTime(int duration) {
        if (totalTimeView == null)
            return;
        // A zero duration keeps the previous total.
        if (duration > 0)
            totalTimeView.setText(TimeUtil.formatTime(roomInfoViewModel.playbackBean.timeFormat, duration));
    }

    private void updateSeekBar(int curr, int duration, boolean forceUpdate) {
        if (playbackSeekBar != null) {
            // Once the bar has progress, an unforced update without a current position is ignored.
            // For example, progress 120 with (0, 3600, false) leaves the bar as it was.
            if (playbackSeekBar.getProgress() > 0 && curr <= 0 && !forceUpdate) {
                return;
            }
            playbackSeekBar.setMax(duration);
            playbackSeekBar.setProgress(curr);
            // The secondary progress is the buffered share of the duration: bufferPercentage 50
            // with duration 3600 gives 1800.
            int percent = (int) (roomInfoViewModel.playbackBean.bufferPercentage * 1.0f / 100.0f * duration);
            setBufferProgress(percent);
        }
    }

    private void setBufferProgress(int percent) {
        playbackSeekBar.setSecondaryProgress(percent);
    }

    /**
     * Clears isSeeking and records the target. Any queued seekRunnable is then removed through
     * removeRunAsync before the runnable is executed again with the argument 300.
     */
    private void onSeekTo(int progress) {
        roomInfoViewModel.isSeeking = false;
        seekPosition = progress;
        NiMoLoaderManager.getInstance().removeRunAsync(seekRunnable);
        NiMoLoaderManager.getInstance().execute(seekRunnable, 300);
    }

    /**
     * The @Subscribe handlers above need the EventBus registration.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
