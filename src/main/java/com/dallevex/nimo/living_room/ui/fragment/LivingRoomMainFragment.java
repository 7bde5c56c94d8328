package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPublicAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingChatPanelManager;
import com.dallevex.nimo.living_room.ui.manager.LivingMediaInfoManager;
import com.dallevex.nimo.living_room.ui.manager.LivingMediaPlayControlManager;
import com.dallevex.nimo.living_room.ui.manager.RoomManagerHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingGameTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RecordWatchViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;

import huya.com.libcommon.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The portrait page of a game room (template 1, and any template that is not a show or voice
 * room). The video plays in the media container, with the loading and alert overlay over it; the
 * chat sits below it and the gift effects above everything; the landscape controls live in their
 * own container and take over when the screen turns. The activity creates it with the room's
 * arguments and tells it when a new room arrives through onRoomNewIntent.
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment {

    public static final String TAG = "LivingRoomMainFragment";

    @BindView(R.id.cl_ft_tab)
    View clTabRoot;
    @BindView(R.id.living_fragment_root)
    ConstraintLayout mLivingFragmentRoot;
    @BindView(R.id.living_public_chat_root)
    FrameLayout mPublicContainer;
    @BindView(R.id.living_media_touch_container)
    FrameLayout mMediaTouchContainer;
    @BindView(R.id.living_media_container)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    /** The player's video layout in the media container. */
    private ViewGroup videoLayout;
    @BindView(R.id.living_guide_line)
    FrameLayout mGuideLine;
    @BindView(R.id.living_sliding_tab)
    NiMoPagerSlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.tv_room_top_tab_vip)
    TextView tvTabVipCount;
    @BindView(R.id.pager)
    NiMoViewPager mViewPager;
    @BindView(R.id.favor_count)
    TextView mTvFavorCount;
    @BindView(R.id.ll_follow_panel)
    LinearLayout mFollowPanel;
    @BindView(R.id.ln_has_follow_panel)
    LinearLayout mHasFollowPanel;
    @BindView(R.id.tv_has_favor_count)
    TextView mTvHasFavorCount;
    @BindView(R.id.flt_gift_effect)
    FrameLayout giftEffectView;
    @BindView(R.id.ln_subscribe)
    LinearLayout subscribe;
    @BindView(R.id.frame_subscribe)
    FrameLayout frameSub;
    @BindView(R.id.anim_sub)
    NiMoAnimationView animSub;
    @BindView(R.id.living_sliding_tab_container)
    LinearLayout mSlideTabContainer;
    @BindView(R.id.living_chat_land)
    View mChatLandContainer;
    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;
    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;
    @BindView(R.id.fragment_activity_full_webview)
    FrameLayout fragmentActivityFullWebView;

    private long roomId;
    private long anchorId;
    private String from;
    private String enterType;
    private String loadingPicUrl;
    private boolean orientation;
    private boolean floatPlaying;
    private boolean isTaskRoot;
    private boolean followStatus;
    private int fanCount;
    private boolean showSubscribe;
    private int weekStarActionType;
    /** The tabs under the video: the chat, the anchor and the ranks. */
    private LivingRoomPublicAdapter publicAdapter;
    /** The landscape chat panel over the video, shown while the screen is turned. */
    private final LivingChatPanelManager chatPanelManager = new LivingChatPanelManager();
    /** The player's controls over the video: title, bottom bar, the clip and lock tool strip. */
    private final LivingMediaInfoManager mediaInfoManager = new LivingMediaInfoManager();
    private final LivingMediaPlayControlManager playControlManager = new LivingMediaPlayControlManager();
    /** The room info of a tapped user and the user's own manager state. */
    private ShowUserInfoViewModel userInfoViewModel;

    /**
     * The keys are the ones the activity reads from its own intent, so the page sees the room as
     * the activity was started with it.
     */
    public static LivingRoomMainFragment newInstance(long roomId, long anchorId, String from, String enterType,
                                                     String loadingPicUrl, boolean orientation, boolean floatPlaying,
                                                     boolean isTaskRoot, boolean followStatus, int fanCount,
                                                     boolean showSubscribe, int weekStarActionType) {
        LivingRoomMainFragment fragment = new LivingRoomMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("from", from);
        bundle.putString("type", enterType);
        bundle.putString("loading_pic_url", loadingPicUrl);
        bundle.putBoolean("orientation", orientation);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putBoolean("isTaskRoot", isTaskRoot);
        bundle.putBoolean("followStatus", followStatus);
        bundle.putInt("fanCount", fanCount);
        bundle.putBoolean("living_show_subscribe", showSubscribe);
        bundle.putInt("weekStarActionType", weekStarActionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_main_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingFragmentRoot;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A nickname tapped in the game room's chat (event 10, the user's uid) asks the user's room
     * info, and the card opens with it (observeUserCard).
     * A report asks the player for the frame it shows (3001 from the landscape panel's room tab,
     * 3002 from the report page), which the report then sends: the frame goes back as 1014 and
     * 3003, the codes those two wait for. A line picked in the clarity list (1011) is pulled; the
     * landscape title bar's subscribe (1001 asking for the subscription) opens the subscription.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getCode() == 10 && eventCenter.getData() instanceof Long
                && !CommonViewUtil.isActivityInvalid(getActivity())) {
            userInfoViewModel.getRoomUserInfo((Long) eventCenter.getData(), roomId);
        } else if (eventCenter instanceof LineChangeEvent && eventCenter.getCode() == 1011 && eventCenter.getData() != null) {
            int multiCode = (Integer) eventCenter.getData();
            SharedPreferenceManager.putInt("living_room_selected_multi_code", "living_room_selected_multi_code", multiCode);
            // The player takes a second pull of the stream it plays as the same one: it leaves
            // that first.
            AVLivePlayerManager.getInstance().leaveChannel();
            LivingMediaSessionManager.getInstance().pullStream(LivingRoomManager.getInstance().getRoomInfoRsp(),
                    multiCode, anchorId, roomId, 1, true);
        } else if (eventCenter instanceof FullScreenEvent && eventCenter.getData() != null
                && ((FullScreenBean) eventCenter.getData()).isShouldShowSubscribe()) {
            showSubscription();
        } else if (eventCenter instanceof LivingCaptureFrameEvent && (eventCenter.getCode() == 3001 || eventCenter.getCode() == 3002)) {
            final int answer = eventCenter.getCode() == 3001 ? 1014 : 3003;
            LivingMediaSessionManager.getInstance().captureFrame(mMediaContainer.getWidth(), mMediaContainer.getHeight(),
                    new NiMoCaptureFrameCallback() {
                        @Override
                        public void onCaptureFrame(Bitmap bitmap) {
                            LivingOnCaptureFrameEvent frame = new LivingOnCaptureFrameEvent(answer);
                            frame.setData(bitmap);
                            EventBusManager.post(frame);
                        }
                    });
        } else if (eventCenter != null && eventCenter.getCode() == 14 && mViewPager != null) {
            // A page's Send gift (the Rank tab's) asks for the chat page, where the gift panel opens.
            mViewPager.setCurrentItem(0, false);
        } else if (eventCenter instanceof LoginStateEvent && isAdded()) {
            loadFollowOption();
            checkRoomManager();
        }
    }

    /**
     * The card of a tapped user, as the show room opens it: with the room's anchor and whether the
     * user manages the room, so the anchor or a manager gets the card's management (mute, admin).
     */
    private void observeUserCard() {
        userInfoViewModel = ViewModelProviders.of(this).get(ShowUserInfoViewModel.class);
        final RoomManagerHelper managerHelper = new RoomManagerHelper(userInfoViewModel);
        userInfoViewModel.userInfo.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp rsp) {
                if (rsp == null || rsp.tUserInfo == null || CommonViewUtil.isActivityInvalid(getActivity())
                        || getChildFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) != null) {
                    return;
                }
                final RoomBean room = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue();
                UserCardDialog dialog = UserCardDialog.newInstanceWithAnchor(rsp.tUserInfo.lUserId, anchorId,
                        rsp.tUserInfo.bIsRoomManager, "from_game_barrage");
                dialog.setForbidClickCallback(new UserCardDialog.OnForbidClick() {
                    @Override
                    public void onForbidUser(long userId) {
                        managerHelper.showForbidTimeDialog(getActivity(), room, userId);
                    }

                    @Override
                    public void onChatBanToggle(boolean isForbid, long userId, String title) {
                        managerHelper.setManager(getActivity(), room, isForbid, userId, title, false);
                    }
                });
                if (dialog.canShowDialog(getActivity())) {
                    dialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                }
            }
        });
        // A mute's answer, as the show room tells it.
        userInfoViewModel.forbidMessage.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(ForbidUserMessageRsp rsp) {
                if (rsp != null) {
                    ToastUtil.showShort(rsp.iCode == 0 ? 2131757055 : rsp.iCode == 624 ? 2131757008 : 2131757898);
                }
            }
        });
        userInfoViewModel.forbidError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable error) {
                if (error != null) {
                    ToastUtil.showShort(2131757898);
                }
            }
        });
        userInfoViewModel.roomManager.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(CheckRoomManagerRsp rsp) {
                if (rsp != null) {
                    LivingRoomManager.getInstance().setRoomManager(rsp.bIsManager);
                }
            }
        });
    }

    /** Whether the user in the room manages it, as the show room asks it. */
    private void checkRoomManager() {
        if (UserMgr.getInstance().isLogin()) {
            userInfoViewModel.getRoomManagerStatus(UserMgr.getInstance().getUserId(), roomId);
        }
    }

    /** The anchor's subscription page, as the show room opens it. */
    private void showSubscription() {
        RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (room == null) {
            return;
        }
        String channelName = "";
        String imageIcon = "";
        try {
            channelName = URLEncoder.encode(room.getAnchorName(), "utf-8");
            imageIcon = URLEncoder.encode(room.getAnchorAvatarUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = Constant.WEB_SUBSCRIBE + "?_roomId=" + roomId + "&_anchorId=" + anchorId
                + "&_anchorNickName=" + channelName + "&_anchorImage=" + imageIcon;
        LivingWebViewDialogManager.getInstance().showSubscriptionFragment(getChildFragmentManager(), url);
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void initViews() {
        readArguments();
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // The player draws into its video layout in the media container; the status overlay sits
        // on top of it.
        attachVideoLayout();
        // The pages below read the follow state the page was opened with until the room's own
        // comes.
        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(followStatus);
        addChildPages();
        observeUserCard();
        observeRoom();
        observeFollow();
    }

    /**
     * The top bar's follow panel shows while the user does not follow the anchor, the followed
     * panel once he does, each with the anchor's fan count. A tap on the follow panel follows the
     * anchor; a guest logs in first (request code 1: the activity follows on the login's return).
     */
    private void observeFollow() {
        addDisposable(LivingRoomManager.getInstance().getFollowedProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean followed) {
                if (isAdded()) {
                    mFollowPanel.setVisibility(followed ? View.GONE : View.VISIBLE);
                    mHasFollowPanel.setVisibility(followed ? View.VISIBLE : View.GONE);
                }
            }
        }));
        mFollowPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserMgr.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.launchLogin(getActivity(), 1, bundle);
                    return;
                }
                mFollowPanel.setClickable(false);
                addDisposable(LivingRoomUtil.followAnchor(anchorId, UserMgr.getInstance().getUserId(), roomId, from,
                        new Consumer<FollowResult>() {
                            @Override
                            public void accept(FollowResult result) {
                                mFollowPanel.setClickable(true);
                                if (result.isSuccess()) {
                                    fanCount++;
                                    showFanCount();
                                    LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                                }
                            }
                        }));
            }
        });
    }

    /**
     * A login or logout in the room: the top bar shows whether the user now in follows the anchor,
     * and the anchor's fan count.
     */
    private void loadFollowOption() {
        ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class).getFollowOption(anchorId)
                .observe(this, new Observer<FollowOptionResponse.Data>() {
                    @Override
                    public void onChanged(FollowOptionResponse.Data data) {
                        if (data != null) {
                            fanCount = data.followCount;
                            showFanCount();
                            LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(data.isFollow);
                        }
                    }
                });
    }

    /**
     * A follow of this room's anchor made elsewhere (the room follows on the login's return) moves
     * the fan count by one, as the show and voice rooms move theirs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(LivingFollowStatusEvent event) {
        if (isAdded() && event != null && event.roomId == anchorId) {
            fanCount += event.followed ? 1 : -1;
            showFanCount();
            LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(event.followed);
        }
    }

    private void showFanCount() {
        mTvFavorCount.setText(String.valueOf(fanCount));
        mTvHasFavorCount.setText(String.valueOf(fanCount));
    }

    /**
     * The room's data hands its follow state to the room's pages and records the visit. The stream starts once it has come (the activity keeps its stream package in
     * the room manager first): a live room of this page that the player is not playing yet (an
     * opener that pre-pulled it, or the floating window, already started it) is pulled as the
     * floating window pulls it again.
     */
    private void observeRoom() {
        NiMoLivingRoomInfoViewModel roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean bean) {
                if (bean == null || bean.getId() != roomId) {
                    return;
                }
                LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(bean.isFollow());
                fanCount = (int) bean.getFanCount();
                showFanCount();
                // The gift panel shows the room's gift list, asked for as the show and voice pages do.
                GiftDataListManager.getInstance().requestGiftList(bean);
                // The visit goes into the user's watch history, as the show page reports its own.
                ViewModelProviders.of(LivingRoomMainFragment.this).get(RecordWatchViewModel.class).recordWatch(bean);
                checkRoomManager();
                if (bean.getLiveStreamStatus() != 1 || LivingMediaSessionManager.getInstance().isPlaying()) {
                    return;
                }
                LogUtil.info(TAG, "pullStream roomId:%s anchorId:%s", roomId, bean.getAnchorId());
                LivingMediaSessionManager.getInstance().pullStream(LivingRoomManager.getInstance().getRoomInfoRsp(),
                        LivingRoomUtil.getMultiLineCode(), bean.getAnchorId(), roomId, 1, true);
            }
        });
    }

    /**
     * Puts a new video layout of the player into the media container, beneath the overlays, in
     * place of the one this page had, and hands it to the player.
     */
    private void attachVideoLayout() {
        if (videoLayout != null) {
            mMediaContainer.removeView(videoLayout);
        }
        videoLayout = LivingMediaSessionManager.getInstance().getPlayContainer();
        LivingMediaSessionManager.getInstance().setPlayContainer(videoLayout);
        mMediaContainer.addView(videoLayout, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        roomId = bundle.getLong("roomId", 0L);
        anchorId = bundle.getLong("anchorId", 0L);
        from = bundle.getString("from", "");
        enterType = bundle.getString("type", null);
        loadingPicUrl = bundle.getString("loading_pic_url", "");
        orientation = bundle.getBoolean("orientation", false);
        floatPlaying = bundle.getBoolean("floatPlaying", false);
        isTaskRoot = bundle.getBoolean("isTaskRoot", false);
        followStatus = bundle.getBoolean("followStatus", false);
        fanCount = bundle.getInt("fanCount", 0);
        showSubscribe = bundle.getBoolean("living_show_subscribe", false);
        weekStarActionType = bundle.getInt("weekStarActionType", 0);
    }

    /**
     * Each child goes in once, under its own tag; a page re-created by the system keeps the ones
     * the fragment manager restored. A room that was playing in the floating window starts out as
     * playing, so the overlay does not show the loading state again.
     */
    private void addChildPages() {
        addFragmentIfAbsent(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addFragmentIfAbsent(R.id.living_chat_land, LivingRoomLandRootFragment.newInstance(), "LivingRoomLandRootFragment");
        chatPanelManager.setPanelVisible(isLandscape(getResources().getConfiguration()));
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        chatPanelManager.showLandChatPanel(getChildFragmentManager(), ft);
        mediaInfoManager.showMediaInfo(getChildFragmentManager(), ft);
        playControlManager.showBarrage(getChildFragmentManager(), ft);
        playControlManager.showTouch(getChildFragmentManager(), ft);
        ft.commitAllowingStateLoss();
        // After the touch layer, in its container: the loading alerts' buttons (Refresh) lie over
        // it and take their taps.
        addFragmentIfAbsent(R.id.living_media_touch_container,
                LivingLoadingStatusFragment.newInstance("float".equals(from), floatPlaying), LivingLoadingStatusFragment.TAG);
        setupTabs();
        layOutForOrientation(isLandscape(getResources().getConfiguration()));
    }

    /**
     * The chat, anchor and rank pages go in the pager under the video, with the tab strip over it.
     */
    private void setupTabs() {
        mPublicContainer.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        publicAdapter = new LivingRoomPublicAdapter(getChildFragmentManager(), getContext());
        mViewPager.setAdapter(publicAdapter);
        mSlidingTabStrip.setViewPager(mViewPager);
    }

    private static boolean isLandscape(Configuration configuration) {
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        chatPanelManager.setPanelVisible(isLandscape(newConfig));
        layOutForOrientation(isLandscape(newConfig));
    }

    /**
     * In landscape the video fills the page, under the landscape pages, and the tabs with their
     * pages step aside; in portrait the video is the 16:9 strip over them.
     */
    private void layOutForOrientation(boolean landscape) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mMediaContainer.getLayoutParams();
        params.dimensionRatio = landscape ? null : "16:9";
        params.bottomToBottom = landscape ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        mMediaContainer.setLayoutParams(params);
        int portrait = landscape ? View.GONE : View.VISIBLE;
        mGuideLine.setVisibility(portrait);
        mSlideTabContainer.setVisibility(portrait);
        mViewPager.setVisibility(portrait);
    }

    /**
     * The activity got a new intent for a room while this page is attached: the arguments are
     * read again from the activity's intent and the player goes back into this page's container.
     */
    public void onRoomNewIntent() {
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            setArguments(getActivity().getIntent().getExtras());
            readArguments();
        }
        LogUtil.info(TAG, "onRoomNewIntent roomId:%s anchorId:%s", roomId, anchorId);
        if (mMediaContainer != null) {
            attachVideoLayout();
        }
    }

    /**
     * The player's video layout (a FrameLayout) that this page holds in its media container: the
     * player, which takes no other view, is handed it back on leaving.
     */
    @Override
    public FrameLayout getFloatingContainer() {
        return (FrameLayout) videoLayout;
    }

    /**
     * The last status the player reported, or InValid before it reported any.
     */
    @Override
    public LivingStatus getLivingStatus() {
        LivingEvent.OnLivingStatusChanged last = LivingMediaSessionManager.getInstance().getLivingStatusListener();
        return last != null && last.livingStatus != null ? last.livingStatus : LivingStatus.InValid;
    }
}
