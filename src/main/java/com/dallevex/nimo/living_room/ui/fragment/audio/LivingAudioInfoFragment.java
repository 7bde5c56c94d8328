/*
 * Drives the information overlay of an audio live room. It hosts child fragments for the bottom
 * bar, chat room, barrage, floating widgets, gift effects and public gift banner, and routes the
 * top view's clicks to user cards, rank dialogs, follow requests and the fans panel. Every room
 * emitted by the activity-scoped NiMoLivingRoomInfoViewModel first clears top-view state, then
 * loads ranks, audience, follow status, star rank and battle data. Message-bus channels, EventBus
 * events and the EventCenter codes in handleEventCenter open the gift panel, web task panels,
 * lottery and first-pay dialogs, and keep counters current. One Handler runs the delayed guide,
 * the quick-chat clearing and the logged-out daily reward countdown, and onDestroyView drops all
 * of its pending work.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder;
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GiftRoomChange;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.ShareReportData;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingBarrageFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowChatRoomFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.utils.SpConfig;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoTopViewAnimationHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingStarRankViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.VotingWindow;
import com.dallevex.nimo.living_room.ui.widget.WorldGiftEffectView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GiftTreasureDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GuideAnimDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.followguide.ShowFollowArrowComponent;
import com.dallevex.nimo.living_room.ui.widget.show.followguide.ShowFollowBodyComponent;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.common.bean.TransDownGiftsChangeRsp;
import com.dallevex.nimo.repository.common.bean.TransDownPacketRsp;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.bean.StarRanking;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.RoomListUserInfo;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;

import huya.com.libcommon.utils.Constant;
import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements View.OnClickListener only for the two buttons of the fan upgrade tip, which
 * showFanUpgradeTips wires with setOnClickListener(this).
 */
public class LivingAudioInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    public static final String TAG = "LivingAudioInfoFragment";

    /**
     * Seconds the follow guide stays up. startCountdown(3) emits 3, 2, 1, 0 one second apart and
     * dismisses the guide at 0, so it closes about three seconds after onShown.
     */
    private static final long FIRST_GUIDE_DELAY_S = 3;

    private static final long COUNTDOWN_MAX_MS = 3 * 60 * 1000;

    @BindView(R.id.show_bottom_panel)
    FrameLayout mBottomInfoPanel;

    @BindView(R.id.show_top_view)
    NiMoVoiceTopView mTopView;

    @BindView(R.id.hear_like_view)
    NiMoHeartLikeView mHearLikeView;

    @BindView(R.id.gift_banner)
    WorldGiftEffectView giftBannerEffectView;

    /**
     * Container of the gift panel fragment. Its clickable flag follows the panel: showGiftPanel
     * sets it true and hideGiftPanel sets it false.
     */
    @BindView(R.id.gift_area)
    FrameLayout giftPanel;

    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;

    @BindView(R.id.hsv_wmv)
    WorldMarqueeView hsv_wmv;

    @BindView(R.id.gift_public_banner)
    FrameLayout giftPublicBanner;

    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;

    @BindView(R.id.living_show_room_info_root)
    RelativeLayout mInfoRootContainer;

    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;

    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;

    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;

    @BindView(R.id.flt_gift_effect)
    FrameLayout fltGiftEffect;

    /**
     * Horizontal strip of quick-chat phrases. It is hidden while the keyboard is showing or while
     * the phrase list is null or empty.
     */
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;

    /**
     * Inflated at most once by showFanUpgradeTips. The field is set to null after inflation
     * because a ViewStub cannot be inflated twice, so null here means the tip has already been
     * built.
     */
    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;

    /**
     * Inflated on the first showTopViewFollowGuide call and then set to null. Later calls reuse
     * followGuideView instead of inflating again.
     */
    @BindView(R.id.follow_guide_view_stub)
    ViewStub follow_guide_view_stub;

    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips;

    private QuickChatAdapter quickChatAdapter;

    /**
     * Last ranking built by loadStarRank and passed to LivingStarRankDialog. It stays null until a
     * non-null rank response arrives.
     */
    private StarRanking starRanking;

    /**
     * Room last delivered by currentRoomLiveData. Most handlers return early while it is null, and
     * the follow and viewer handlers update its follow flag, fan count and viewer count in place.
     */
    private RoomBean roomBean;

    private LivingShowTopViewModel livingShowTopViewModel;

    @Nullable
    private ShareGuideTimeConfig shareGuideTimeConfig;

    /**
     * Share type from the last code-1022 ShareReportData. It is kept after the share is reported
     * to the view model.
     */
    private int shareType;

    private NiMoTopViewAnimationHelper topViewAnimationHelper;

    /**
     * Created on the first code-46 event and configured once with that event's URL, then reused by
     * later code-46 events.
     */
    private FragmentTaskFullFragment pickMeTaskFragment;
    /**
     * Created on the first code-48 event and reused afterwards. Its tag,
     * FragmentTaskFullFragmentForFull, is the one shouldHandleKey looks up to close it.
     */
    private FragmentTaskFullFragment fullWebTaskFragment;

    private FansViewModel fansViewModel;

    private ShowUserInfoViewModel showUserInfoViewModel;

    /**
     * Follow guide built by showTopViewFollowGuide. Both countdown end paths dismiss it with op 2.
     */
    private GuideManager guideManager;

    private GiftPanelFragment giftPanelFragment;

    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;

    private UserCardDialog userCardDialog;

    private BattleViewModel battleViewModel;

    protected String fromSource;

    private RewardReminderPop rewardReminderPop;

    /**
     * Wall-clock time of the last gift send that onGiftSend accepted; a send within 50 ms of it is
     * dropped. Example: sends at 1000 and 1030 ms mean the second is ignored; a send at 1060 ms
     * goes through because 1060 - 1000 = 60 > 50.
     */
    private long lastGiftSendTime;

    /**
     * Subscription of the current follow-guide countdown, set in onSubscribe. It is null until the
     * first countdown starts.
     */
    private Disposable countdownDisposable;

    /**
     * Last first-pay dialog shown. onFirstPayGift skips a new one while this one is added and
     * visible.
     */
    private LivingShowFirstPayDialog firstPayDialog;

    /**
     * One reusable text dialog for manager-action results, built on first use by
     * showCommonTextDialog.
     */
    private BaseCommonDialog commonTextDialog;

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    //首充跳转参数，1 -> a , 2 -> b
    private int firstPayGroup = 1;

    /**
     * Posts a null list on the quick-chat channel, which the channel observer treats as a clear.
     * Code 47 schedules it after the event's duration.
     */
    private Runnable quickChatClearRunnable;

    /**
     * Id of the last bound room, starting at 0. Each new room is compared with it to detect a
     * switch, and it feeds the fan tip helpers and the code-56 URL placeholders.
     */
    private long roomId;

    /**
     * Last keyboard state from show_keyboard_showing. It keeps a quick-chat list that arrives
     * while the user is typing hidden.
     */
    private boolean isKeyboardShowing = false;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. onDestroyView removes every callback and message on it.
     */
    private Handler handler = new Handler();

    /**
     * Created in initViews before the room observer, which uses it to split each room load into a
     * reset callback and a load callback.
     */
    LazyLoadWorker lazyLoadWorker;

    /**
     * The arguments bundle is empty, so initViews reads the default "" for "from" unless the
     * bundle is filled before initViews runs.
     */
    public static LivingAudioInfoFragment newInstance() {
        LivingAudioInfoFragment fragment = new LivingAudioInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_audio_info;
    }

    @Override
    protected void onNetStateChanged(int roomStatus) {

    }

    @Override
    protected void onVisible() {

    }

    /**
     * Shows the follow guide, anchored to the top view's follow panel. It does nothing if the
     * activity is invalid or SpConfig reports the guide as already shown. onDismiss writes
     * show_follow_guide as true in the show_follow_guide_record preferences, hides the inflated
     * view and stops the countdown.
     */
    private void showTopViewFollowGuide() {
        LogUtil.i(TAG, "showTopViewFollowGuide==>call");
        if (mTopView != null && !CommonViewUtil.isActivityInvalid(getActivity()) && !SpConfig.isFollowGuideShown()) {
            // Only the first call inflates the stub. After that the stub field is null and the
            // followGuideView inflated earlier is reused.
            if (follow_guide_view_stub != null) {
                followGuideView = follow_guide_view_stub.inflate();
                followGuideView.setVisibility(View.VISIBLE);
                follow_guide_view_stub = null;
            }
            FragmentActivity activity = getActivity();
            RelativeLayout ll_follow_panel = mTopView.findViewById(R.id.ll_follow_panel);
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(ll_follow_panel).setAlpha(0).setHighTargetCorner(0).setHighTargetPaddingTop(0)
                    .setHighTargetPaddingBottom(0).setOverlayTarget(false)
                    .setOutsideTouchable(false).setAutoDismiss(true);
            builder.addComponent(new ShowFollowArrowComponent());
            builder.addComponent(new ShowFollowBodyComponent());
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    //显示上报
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.FOLLOW_GUIDE_SHOW, null);
                    // Starts the FIRST_GUIDE_DELAY_S countdown, so the guide closes by itself
                    // after three seconds if the user does not tap it.
                    startCountdown(FIRST_GUIDE_DELAY_S);
                }

                @Override
                public void onDismiss(int op) {
                    SharedPreferenceManager.put(
                            "show_follow_guide_record", "show_follow_guide", true);
                    if (followGuideView != null) {
                        followGuideView.setVisibility(View.GONE);
                        // The stub is already null after inflation; clearing it again keeps any
                        // later call from trying to inflate.
                        follow_guide_view_stub = null;
                    }
                    cancelCountdown();
                }
            });
            guideManager = builder.createGuide();
            guideManager.setShowAnimation(false);
            guideManager.show(activity);
        }
    }

    /**
     * Created in initViews. The favor notices, single-click likes and onDestroyView all call it
     * without a null check, so they rely on initViews having run.
     */
    NiMoLikeProxy likeProxy;

    /**
     * Only wires the capture-frame channel. Room data is loaded by the currentRoomLiveData
     * observer that initViews sets up.
     */
    @Override
    protected void loadData() {
        observeCaptureFrame();
    }

    /**
     * Binds arguments, view models, child fragments and every message-bus, LiveData and view
     * listener. Order matters: showUserInfoViewModel and livingRoomInfoViewModel are fetched
     * before observeRoomManager, observeUserInfo, observeForbidResults and the room observer use
     * them. likeProxy is also created before the room observer whose load callback calls bindShow.
     */
    @Override
    protected void initViews() {

        Bundle args = getArguments();
        if (args != null) {
            fromSource = args.getString("from", "");
        }

        CommonUtil.applyRtlLayout(mTopView, true);
        CommonUtil.applyRtlLayout(mBottomInfoPanel, true);

        livingShowTopViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);

        giftBannerEffectView.setRoomType(2);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams();
        // Places the pick-me web panel so that its top sits 1.45 screen widths above the bottom of
        // the screen. Example: a 1080 x 2340 screen gives 2340 - (int) 1566.0 = 774 px of top
        // margin.
        params.topMargin = CommonUtil.getScreenHeight(NiMoApplication.getContext()) - (int) (1.45f * CommonUtil.getScreenWidth(NiMoApplication.getContext()));

        // View models fetched from the activity are shared with sibling fragments. Later steps
        // such as observeRoomManager use these fields without null checks, so initViews expects an
        // attached activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
            showUserInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            livingRoomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
        }
        if (hsv_wmv != null) {
            hsv_wmv.setShow(true);
        }

        // Must exist before the room observer registered below first fires, because that observer
        // calls startLazyTimerWithInit on it.
        lazyLoadWorker = new LazyLoadWorker();
        initGiftPanel();
        observeRoomManager();
        observeUserInfo();
        observeForbidResults();

        initBattleViewModel();
        adjustPanelMargins();

        // Any value on show_pk_change_giftpub_location re-sends the room info to H5 pages as
        // business message 2000; the integer itself is ignored.
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                EventBusManager.post(new H5BusinessMsgBean(2000, H5InfoUtil.buildLivingRoomInfo()));
            }
        });
        // Top padding adds the status bar height to a dimension resource, so the top view's
        // content starts below the status bar.
        mTopView.setPadding(0, (int) getResources().getDimension(2131165359) + StatusBarUtil.getStatusBarHeight(NiMoApplication.getContext()), 0, 0);
        mTopView.setCallback(new NiMoVoiceTopView.Callback() {
            @Override
            protected void onViewerItemClick(View view, RoomListUserInfo user) {
                // Viewer avatars in the top view open a plain user card tagged
                // from_show_top_audience for that viewer's id.
                openUserCard(user.lUserId, "from_show_top_audience", false);
            }

            @Override
            protected void onViewerCountClick(View view) {

                showRankDialog(0);

            }

            @Override
            protected void onAvatarClick(View view) {
                // Avatar clicks before a room is bound are ignored. After that, each click also
                // schedules the delayed change-room guide, which appears only if its preference
                // flag is still unset.
                if (roomBean == null) {
                    return;
                }
                showChangeRoomGuide();
                openUserCard(roomBean.getAnchorId(), "from_living_show_anchor", true);
            }

            @Override
            protected void onFollowAnchorClick(View view) {
                // Logged-in users follow, and fromSource picks the tracking event. Each branch
                // also needs a non-negative from-position, so a position of -1 or an unknown
                // source tracks nothing.
                if (UserMgr.getInstance().isLogin()) {
                    requestFollow();
                    if ("banner".equals(fromSource) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_frombanner", map);
                    } else if ("home_recommend_lives".equals(fromSource) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        map.put("streameruid", LivingRoomManager.getInstance().getAnchorId() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_fromhot", map);
                    } else if ("game_lives_lists".equals(fromSource) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_fromrecommend_games", map);
                    } else if ("home_category_lives".equals(fromSource) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        map.put("streameruid", LivingRoomManager.getInstance().getAnchorId() + "");
                        map.put("countryid", RegionProvider.getRegion());
                        map.put("gameid", LivingRoomManager.getInstance().getRoomType() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_from_homecatagory", map);
                    }
                } else {
                    // Logged-out users get a short toast and are sent to login with template type
                    // 3 and source starshow.
                    ToastUtil.showShort(2131756711);
                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", 3);
                    bundle.putString("from", "starshow");
                    LoginUtil.launchLogin(getActivity(), 1, bundle);
                }
            }

            @Override
            protected void onCoinPanelClick(View view) {

                // Coin panel clicks open the rank dialog at position 1, the same position the
                // show_user_rank channel uses; viewer-count clicks use 0.
                showRankDialog(1);
                DataTrackerManager.getInstance().trackEvent("starshow_ranking_click", null);

                Map<String, String> map = new HashMap<>();
                map.put("way", "starshow");
                DataTrackerManager.getInstance().trackEvent("live_rank_enter", map);
            }

            @Override
            protected void onJoinFansClick(View view) {
                openLivingRoomPanel();
            }

            @Override
            protected void onStarRankClick() {
                showStarRankDialog();
            }
        });

        topViewAnimationHelper = new NiMoTopViewAnimationHelper(getActivity(), mTopView);
        addChildFragments();

        likeProxy = new NiMoLikeProxy(mHearLikeView);

        // The room's vote broadcasts (uri 9601) show in the poll panel above the bottom bar.
        votingWindow = new VotingWindow(getActivity(), mBottomInfoPanel);
        // Re-anchors the voting window on every layout pass of the bottom panel, so it follows the
        // panel's current bounds.
        mBottomInfoPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (votingWindow != null) {
                    votingWindow.setAnchor(v);
                }
            }
        });

        // observe room info and topUser list
        livingRoomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean room) {
                if (room == null) {
                    return;
                }
                if (room.getId() != roomId) {
                    onHideRewardPopEvent(null);
                    if (showUserInfoViewModel != null) {
                        showUserInfoViewModel.clearLiveData();
                    }
                }
                // Stored after the comparison above, so the next emission is compared with this
                // room.
                roomId = room.getId();

                // Posted on every emission, not only when the room switches.
                EventBusManager.post(new GiftRoomChange(room.getId()));

                // playback rooms hide the chat room panel
                boolean isMvPlayer = room.isPlayback() > 0;
                // If no chat fragment is registered under its class name, one is added. Otherwise
                // it is shown for live rooms and hidden for playback rooms.
                BaseFragment chatRoomFragment = findChildFragment(LivingShowChatRoomFragment.class.getName());
                if (chatRoomFragment == null) {
                    addFragmentByClass(R.id.chat_room_panel, LivingShowChatRoomFragment.class, LivingShowChatRoomFragment.class.getName());
                } else {
                    showOrHideFragment(chatRoomFragment, LivingShowChatRoomFragment.class.getName(), !isMvPlayer);
                }

                roomBean = room;
                // A logged-out user never sees a followed state, whatever the room data says.
                if (!UserMgr.getInstance().isLogin()) {
                    roomBean.setFollow(false);
                }
                mTopView.bindRoom(roomBean != null ? roomBean : new RoomBean());
                // The first callback clears the rank text, top viewers, star rank and battle data,
                // then requests the gift list. The second loads this room's rank total, audience
                // and follow option, binds likes, loads star rank type 2 and requests the battle
                // switch.
                lazyLoadWorker.startLazyTimerWithInit(new LazyLoadWorker.InitCallBack() {

                    @Override
                    public void onInitialized() {
                        livingShowTopViewModel.clearRankText();
                        resetTopViewUsers();
                        clearStarRankText();
                        //重置pk活动webview
                        battleViewModel.getBattleData().setValue(null);
                        GiftDataListManager.getInstance().requestGiftList(room);
                    }

                }, new LazyLoadWorker.LazyCallBack() {
                    @Override
                    public void onDelayElapsed() {

                        livingShowTopViewModel.loadRankTotal(room.getAnchorId(), room.getId());

                        observeRoomData(room);

                        likeProxy.bindShow(room.getId(), room.getAnchorId());

                        loadStarRank(2);

                        // battleViewModel is normally set by initBattleViewModel; this fallback
                        // fetches it from the activity if it is still null.
                        if (battleViewModel == null) {
                            battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
                        }
                        battleViewModel.requestBattleSwitch(room.getAnchorId(), room.getId(), room.getRoomType(),
                                room.getAnchorCountryCode(), room.getRoomSort(), room.getBusinessType());
                    }
                });

                // Manager status is requested on every emission, and the gift panel is hidden so
                // it does not stay open across rooms.
                requestRoomStatus(room.getId());

                hideGiftPanel();
            }
        });

        // Observed with the activity as owner, so it can fire while this fragment is not added;
        // the isAdded and null checks cover that. The join-fans entry shows only for response code
        // 200 with currentRoomBadgeStatus 0.
        fansViewModel.badgeList.observe(getActivity(), new Observer<BadgeListRsp>() {
            @Override
            public void onChanged(@Nullable BadgeListRsp barrageColorsRsp) {
                LogUtil.d(TAG, "barrageColorsRsp============");
                if (isAdded() && mTopView != null && fansViewModel != null && barrageColorsRsp != null) {
                    if (barrageColorsRsp.data != null && barrageColorsRsp.code == 200) {
                        mTopView.showJoinFans(barrageColorsRsp.data.currentRoomBadgeStatus == 0);
                    }
                }
            }
        });

        // Badge info with status 0 is ignored. Any other status goes to showFanUpgradeTips, which
        // still applies its own per-room gate.
        fansViewModel.badgeBaseInfo.observe(this, new Observer<BadgeBaseInfoView>() {
            @Override
            public void onChanged(BadgeBaseInfoView badgeBaseInfoView) {
                if (badgeBaseInfoView != null && badgeBaseInfoView.status != 0) {
                    showFanUpgradeTips(badgeBaseInfoView);
                }
            }
        });

        fansViewModel.fansDayIntimate.observe(this, (Observer<FansDayIntimateRsp>) rsp -> {
            handleFansDayRsp(rsp);
        });

        // Only true clears the gift record manager; false and null are ignored.
        NiMoMessageBus.getInstance().with("video_stop", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                if (b != null && b) {
                    GiftRecordManager.getInstance().clear();
                }
            }
        });

        // Only positive uids open a card tagged from_show_rank.
        NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long uid) {
                if (uid > 0) {
                    openUserCard(uid, "from_show_rank", false);
                }
            }
        });

        // Public-screen taps first fetch the user's room info for the bound room. The card opens
        // later, from observeUserInfo, once the response arrives.
        NiMoMessageBus.getInstance().with("show_public_screen_user_info_dialog", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long uid) {
                if (uid != null && uid > 0) {
                    sendUserInfoRequest(uid);
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_user_rank", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                showRankDialog(1);
            }
        });

        // Both the strip's visibility and the stored flag follow the keyboard. A later quick-chat
        // list reads the flag to stay hidden while typing.
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showing) {
                if (showing != null) {
                    isKeyboardShowing = showing;
                    mRecyclerViewQuickChat.setVisibility(showing ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Follow updates from web pages with value 1 refresh the follow state only when they name
        // the current room's anchor and the user is logged in. An anchor id that fails to parse
        // leaves uid at 0.
        NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(this, new Observer<FollowFromWebEvent>() {
            @Override
            public void onChanged(@Nullable FollowFromWebEvent followFromWebEvent) {
                if(followFromWebEvent!=null){
                    final int value = followFromWebEvent.getValue();
                    if(value==1){
                        if(TextUtils.isEmpty(followFromWebEvent.getAnchorId())){
                            return;
                        }
                        long uid = 0;
                        try {
                            uid = Long.parseLong(followFromWebEvent.getAnchorId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean isCurrentAnchor =false;
                        if(mTopView!=null&&roomBean!=null&&roomBean.getAnchorId()==uid&& UserMgr.getInstance().isLogin()){
                            isCurrentAnchor = true;
                        }
                        if(isCurrentAnchor){
                            loadRelationStatus(roomBean);
                        }
                    }
                }
            }
        });

        // Login type 1 marks the anchor as followed locally and rebroadcasts the state with
        // relationship 1. Other login types are ignored.
        NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer loginType) {
                if (loginType == 1 && roomBean != null) {
                    roomBean.setFollow(true);
                    mTopView.setFollowState(true);
                    NiMoMessageBus.getInstance().with("show_follow_status_change", LivingFollowStatusEvent.class)
                            .post(new LivingFollowStatusEvent(roomBean.isFollow(), roomBean.getAnchorId(), 1));
                }
            }
        });

        // Indexes above 1 select that gift tab; null, 0 and 1 fall back to tab 0. Example: 3 opens
        // tab 3, while 1 opens tab 0.
        NiMoMessageBus.getInstance().with("open_gift_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                if (index != null && index > 1) {
                    showGiftPanel(false, index);
                } else {
                    showGiftPanel(false);
                }
            }
        });

        // Only true opens the panel, with isShow true; false or null does nothing.
        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPackage) {
                if (isPackage != null && isPackage) {
                    showGiftPanel(true);
                }
            }
        });

        livingShowTopViewModel.getRankText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String totalCount) {
                mTopView.setRankTotal(totalCount);
            }
        });

        // Users who have not seen the change-room guide get it 30 s after the view is built. The
        // runnable checks the flag again, so the dialog appears at most once per preference store.
        if (!SharedPreferenceManager.get("living_preference", "show_change_room_guide", false)) {
            showChangeRoomGuide();
        }

        // Value 1 hides the gift panel and shows the treasure dialog. Any other value reopens the
        // gift panel on tab 0.
        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1) {
                    hideGiftPanel();
                    GiftTreasureDialog treasureDialog = new GiftTreasureDialog();
                    treasureDialog.show(getCompatFragmentManager(), "GiftTreasureDialog");
                } else {
                    showGiftPanel(false);
                }
            }
        });

        // True reloads the audience list and follow option for the current room.
        NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean integer) {
                if (integer) {
                    observeRoomData(roomBean);
                }
            }
        });

        // Each activity entry opens the operation-activity sheet with a fixed id: 0 for
        // click_daily_reward, 22 for lucky_gifit_web, 21 for fortune_gifit_web and 23 for
        // click_fanday. click_operation_activity passes its own posted type. The web entries need
        // a bound room and a non-null value.
        NiMoMessageBus.getInstance().with("click_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showOperationActivity(0);
            }
        });
        //幸运礼物
        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                if (type != null && roomBean != null) {
                    showOperationActivity(22);
                }
            }
        });

        NiMoMessageBus.getInstance().with("fortune_gifit_web", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                if (type != null && roomBean != null) {
                    showOperationActivity(21);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_operation_activity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                if (type != null && roomBean != null) {
                    showOperationActivity(type);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_fanday", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isClicked) {
                showOperationActivity(23);
            }
        });

        // Tapping a phrase sends it for the current room through sendVoteNoCheck, so it expects a
        // bound room. For logged-in users the strip is then cleared by posting null on the
        // quick-chat channel.
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(View view, String t, int position) {
                BarrageViewModel barrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                barrageViewModel.sendVoteNoCheck(getContext(), t, roomBean.getId());
                if (UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)
                            .post(null);
                }
            }
        });
        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        quickChatClearRunnable = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat != null && quickChatAdapter != null) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)
                            .post(null);
                }
            }
        };
        // A non-empty list replaces the strip's data and shows the strip unless the keyboard is
        // up. Null or empty clears the data, hides the strip and resets the quick-chat index to
        // Integer.MIN_VALUE.
        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {

            @Override
            public void onChanged(@Nullable ArrayList list) {
                if (list != null && !list.isEmpty()) {
                    quickChatAdapter.setData(list);
                    mRecyclerViewQuickChat.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE);
                } else {
                    quickChatAdapter.setData(null);
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatIndex(Integer.MIN_VALUE);
                }
            }
        });
        // Each treasure data update retries the daily countdown. The direct call after the
        // observer covers treasure data that is already present.
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);

        dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(@Nullable LivingTreasureBean bean) {
                treasureBean = bean;
                tryStartDailyCountdown();
            }
        });
        tryStartDailyCountdown();
    }

    /**
     * Only responses with isFansDay equal to 1 reach showFanDayTips; null responses are ignored.
     */
    private void handleFansDayRsp(FansDayIntimateRsp rsp) {
        if (rsp != null && rsp.isFansDay == 1) {
            showFanDayTips(rsp);
        }
    }

    /**
     * Opens the operation-activity sheet in the activity's fragment manager, with the id in its
     * arguments. If a sheet is already registered under its simple class name the request is
     * dropped, so a second tap while it is open does nothing.
     */
    private void showOperationActivity(int eventId) {
        if (!CommonViewUtil.isActivityValid(getActivity()))
            return;
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName());
        if (fragment != null) {
            return;
        }
        LivingOperationActivityFragment activityFragment = new LivingOperationActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", eventId);
        activityFragment.setArguments(bundle);
        activityFragment.show(getActivity().getSupportFragmentManager(), LivingOperationActivityFragment.class.getSimpleName());
    }

    /**
     * On small screens only, shrinks the chat room panel to 100 dp and sets bottom margins of 170
     * dp on the public gift banner and 30 dp on the enter-room effect. It changes nothing unless
     * all three views have RelativeLayout parameters.
     */
    private void adjustPanelMargins() {
        if (DensityUtil.isSmallScreen(NiMoApplication.getContext())) {
            ViewGroup.LayoutParams oldMsgParam = chatRoomPanel.getLayoutParams();
            ViewGroup.LayoutParams giftParam = giftPublicBanner.getLayoutParams();
            ViewGroup.LayoutParams effectParam = mEnterRoomEffectView.getLayoutParams();

            if (oldMsgParam instanceof RelativeLayout.LayoutParams && giftParam instanceof RelativeLayout.LayoutParams &&
                    effectParam instanceof RelativeLayout.LayoutParams) {
                oldMsgParam.height = DensityUtil.dip2px(NiMoApplication.getContext(), 100);
                ((RelativeLayout.LayoutParams) giftParam).setMargins(0, 0, 0,
                        DensityUtil.dip2px(NiMoApplication.getContext(), 170));
                ((RelativeLayout.LayoutParams) effectParam).setMargins(0, 0, 0,
                        DensityUtil.dip2px(NiMoApplication.getContext(), 30));
            }
        }
    }

    /**
     * A JoinFansEvent from the bus and the top view's join-fans click both end in
     * openLivingRoomPanel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinFansEvent(JoinFansEvent event) {
        openLivingRoomPanel();
    }

    /**
     * Works only while added inside LivingRoomActivity. In any other host the request is ignored.
     */
    private void openLivingRoomPanel() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
        }
    }

    /**
     * Needs a bound room because the info request is scoped to the room id. The userInfo observer
     * shows the result.
     */
    private void sendUserInfoRequest(@NotNull Long uid) {
        if (roomBean == null) {
            return;
        }
        showUserInfoViewModel.getRoomUserInfo(uid, roomBean.getId());
    }

    /**
     * Fetches the shared battle view model and shows its link URL in the activity web slot. Null
     * data, which each room load sets, hides the slot. In RTL layouts the slot is aligned to the
     * parent's end.
     */
    private void initBattleViewModel() {
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        if (CommonUtil.isRtlLayout()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
            if (params != null) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }
        battleViewModel.getBattleData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean data) {
                if (data != null) {
                    String linkUrl = data.getLinkUrl();
                    showActivityWeb(linkUrl);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each call builds a new ActivityWebFragment and replaces the previous one in
     * flt_activity_web. Gift type "0" or an empty type opens a resource dialog, "1" posts
     * EventCenter code 48 with the id, and any other type does nothing. Fragment type "01" opens
     * the fans panel.
     */
    private void showActivityWeb(String url) {
        ActivityWebFragment fragment = ActivityWebFragment.newInstance();
        fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenDialog(String id, String giftType) {
                if (TextUtils.equals("0", giftType)) {
                    showResourceDialog(id);
                } else if (TextUtils.equals("1", giftType)) {
                    EventBusManager.post(new EventCenter(48, id));
                } else if (TextUtils.isEmpty(giftType)) {
                    showResourceDialog(id);
                }
            }

            @Override
            public void onGiftPanel(int id) {
                showGiftPanel(false, id);
            }

            @Override
            public void onOpenFragment(String type) {
                if (TextUtils.equals("01", type)) {
                    openLivingRoomPanel();
                }
            }
        });
        fragment.lockLayout();
        fragment.setUrl(url);
        replaceFragment(R.id.flt_activity_web, fragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);
    }

    /**
     * canShowDialog gates the show, and the dialog goes into the child fragment manager under its
     * class name.
     */
    private void showResourceDialog(String id) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        ResourceDialogFragment resourceDialog = ResourceDialogFragment.newInstanceWithRevenue(false, id, true);
        if (resourceDialog.canShowDialog(getActivity())) {
            resourceDialog.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    /**
     * Creates the gift panel once, and only when a room is bound, since the panel is built for the
     * room id; until then showGiftPanel retries the creation. Normal gifts are sent with a 50 ms
     * throttle, and package gifts with the first sub-package's order id.
     */
    private void initGiftPanel() {
        if (giftPanelFragment == null && roomBean != null) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomBean.getId(), 3, false);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onGiftSend(GiftItem item, int count, long uid) {
                    // A gift send by a logged-out user starts login with request code 52 and sends
                    // nothing.
                    if (!UserMgr.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 2);
                        LoginUtil.launchLogin(LivingAudioInfoFragment.this, 52, bundle);
                    } else {
                        long currentTime = System.currentTimeMillis();
                        FragmentActivity context = getActivity();
                        if (currentTime - lastGiftSendTime > 50 && !CommonViewUtil.isActivityInvalid(context)) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(context).get(GiftViewModel.class);
                            giftViewModel.sendGift(context, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), item, count, false, uid);
                            lastGiftSendTime = currentTime;
                        }
                    }
                }

                @Override
                public void onPackageGiftSend(GiftItem item, PackageBean.DataBean.PackageGiftInfosViewsBean bean, long uid) {
                    // Package sends need at least one sub-package. The count comes from
                    // PackageViewModel's shared bean and the order id from the first sub-package.
                    if (bean != null && bean.getSubPackageGiftViews() != null && bean.getSubPackageGiftViews().size() > 0) {
                        GiftViewModel giftViewModel = ViewModelProviders.of(requireActivity()).get(GiftViewModel.class);
                        giftViewModel.sendGift(getContext(), LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(),
                                item, PackageViewModel.getBeanModel().getSendCount(),
                                bean.getSubPackageGiftViews().get(0).getBusinessOrderId(), 1, false, uid);
                    }
                }

                @Override
                public void onPanelDismissRequested() {
                    hideGiftPanel();
                }
            });
        }

    }

    /**
     * Does nothing unless the panel is added. Otherwise it notifies the panel, hides it in a
     * transaction, makes the gift area non-clickable, posts false on messagebus_gift_panel and
     * disables the gift banner helper, the reverse of showGiftPanel.
     */
    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            giftPanelFragment.onDialogDismiss();
            getFragmentManager().beginTransaction().hide(giftPanelFragment).commit();
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setEnabled(false);
        }
    }

    /**
     * Opens the gift panel on the given tab. Logged-out users go to login with request code 52 and
     * nothing else happens. A hidden panel is shown again; a panel that is not hidden is passed to
     * addFragment. The open-state message, the clickable gift area and the banner are set only
     * when a panel exists.
     */
    void showGiftPanel(boolean isShow, int index) {
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(this, 52, bundle);
            return;
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.selectGiftTab(index);
            if (giftPanelFragment.isHidden()) {
                getFragmentManager().beginTransaction().show(giftPanelFragment).commit();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        } else {
            initGiftPanel();
            if (giftPanelFragment != null) {
                giftPanelFragment.selectGiftTab(index);
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
        }

        if (giftPanelFragment != null) {
            giftPanelFragment.onDialogShow(isShow);
            trackGiftClick();
            giftPanel.setClickable(true);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(true);
            GiftBannerHelper.INSTANCE.setEnabled(true);
        }
    }

    /**
     * Opens the gift panel on tab 0.
     */
    void showGiftPanel(boolean isShow) {
        showGiftPanel(isShow, 0);
    }

    /**
     * Sends two click events. The first records login state and whether the orientation is
     * landscape. The second always reports screen non_full and way game.
     */
    private void trackGiftClick() {
        Map<String, String> map = new HashMap<>();
        map.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            map.put("place", "mobile_fullscreen");
        } else {
            map.put("place", "mobile_halfscreen");
        }
        DataTrackerManager.getInstance().trackEvent("room_gift_click", map);
        Map<String,String> params = new HashMap<>();
        params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
        params.put("screen", "non_full");
        params.put("way", "game");
        DataTrackerManager.getInstance().trackEvent("live_gift_click", params);
    }

    /**
     * Copies the server's manager check into LivingRoomManager for the current user. A null status
     * leaves the previous flag unchanged.
     */
    private void observeRoomManager() {
        showUserInfoViewModel.roomManager.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(@Nullable CheckRoomManagerRsp status) {
                if (status != null) {
                    LivingRoomManager.getInstance().setRoomManager(status.bIsManager);
                }
            }
        });
    }

    /**
     * Checks manager status for the current user in the given room. It is called on each room
     * emission and after login state changes.
     */
    private void requestRoomStatus(long roomId) {
        showUserInfoViewModel.getRoomManagerStatus(UserMgr.getInstance().getUserId(), roomId);
    }

    /**
     * Requests the anchor's star rank of the given type and renders each result in the top view.
     * The view model is fetched before the guards run, so getActivity must be non-null. Null data
     * clears the rank line; otherwise a StarRanking that carries ranktype is built and formatted.
     */
    private void loadStarRank(int ranktype) {
        LivingStarRankViewModel starRankViewModel = ViewModelProviders.of(getActivity()).get(LivingStarRankViewModel.class);
        if (isFinishing() || !isAdded() || CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
            return;
        }
        starRankViewModel.loadStarRank(roomBean.getAnchorId(), ranktype);
        starRankViewModel.getStarRankData().observe(this, new Observer<StarRankListResponse.DataBean>() {
            @Override
            public void onChanged(@Nullable StarRankListResponse.DataBean data) {
                if (data == null) {
                    if (mTopView != null) {
                        mTopView.setStarRank(false, new SpannableString(""));
                    }
                    return;
                }
                starRanking = new StarRanking(data.getCountryCode(), data.getRankType(), data.getDays(), data.getRank(), ranktype);
                if (mTopView != null) {
                    mTopView.setStarRank(true, buildRankingText(starRanking));
                }
            }
        });
    }

    private void clearStarRankText() {
        if (mTopView != null) {
            mTopView.setStarRank(false, new SpannableString(""));
        }
    }

    /**
     * Replaces hideGuideRunnable with a new runnable and posts it 30 s later. Each run shows
     * GuideAnimDialog only if the preference flag is still false, then sets the flag, so several
     * pending runs still show the dialog once.
     */
    private void showChangeRoomGuide() {
        hideGuideRunnable = new Runnable() {
            @Override
            public void run() {
                if (!SharedPreferenceManager.get("living_preference", "show_change_room_guide", false)) {
                    GuideAnimDialog dialog = new GuideAnimDialog();
                    showDialogFragment(dialog, GuideAnimDialog.class.getName());
                    SharedPreferenceManager.put("living_preference", "show_change_room_guide", true);
                }
            }
        };
        handler.postDelayed(hideGuideRunnable, 30 * 1000);
    }

    private Runnable hideGuideRunnable;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the enter-room VIP item only when the activity is no longer valid at pause time.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            if (mEnterRoomEffectView != null) {
                mEnterRoomEffectView.hideVipItem();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Counts down n seconds on the main thread and dismisses the guide at zero. interval(0, 1
     * s).take(n + 1) yields indexes 0 to n, mapped to n - index; for n = 3 the values 3, 2, 1, 0
     * arrive at 0, 1, 2 and 3 s. Any earlier countdown is cancelled first, so two never run at
     * once.
     */
    private void startCountdown(final long n) {
        cancelCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(n + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return n - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // At zero the subscription is disposed before the dismiss, so the cancelCountdown
                // call in the guide's onDismiss finds nothing left to dispose.
                if (aLong == 0) {
                    countdownDisposable.dispose();
                    guideManager.dismiss(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                cancelCountdown();
            }

            // Completion also cancels and dismisses with the same op 2 as the zero branch.
            @Override
            public void onComplete() {
                cancelCountdown();
                guideManager.dismiss(2);
            }
        });
    }

    /**
     * Disposes only a subscription that is still live, so a null field or repeated calls do
     * nothing.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Turns the view model's mute results and manager add and remove results into toasts, dialogs
     * and tracking events.
     */
    private void observeForbidResults() {
        showUserInfoViewModel.forbidMessage.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(@Nullable ForbidUserMessageRsp rsp) {
                if (rsp != null) {
                    // Code 0 is success and is tracked with the chosen duration. Code 624 gets its
                    // own long toast. Any other code, like any error below, shows the same short
                    // failure toast.
                    if (rsp.iCode == 0) {
                        trackNoTalkResult(rsp.lTimeS);
                        ToastUtil.showText(ResourceUtils.getString(2131757055), 1000);
                    } else if (rsp.iCode == 624) {
                        ToastUtil.showLong(ResourceUtils.getString(2131757008));
                    } else {
                        ToastUtil.showText(ResourceUtils.getString(2131757898), 1000);
                    }
                }
            }
        });

        showUserInfoViewModel.forbidError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable error) {
                if (error != null) {
                    LogUtil.d(TAG, error.getLocalizedMessage());
                    ToastUtil.showText(ResourceUtils.getString(2131757898), 1000);
                }
            }
        });

        showUserInfoViewModel.primaryActionRsp.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(@Nullable TafNoReturnRsp rsp) {
                // Only code 0 confirms the add. This branch builds a new dialog each time instead
                // of using the shared one in showCommonTextDialog.
                if (rsp != null && rsp.code == 0) {
                    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("way", "starshow");
                        DataTrackerManager.getInstance().trackEvent("live_manager_set", params);
                        String message = ResourceUtils.getString(2131757670);
                        new CommonTextDialog(getActivity()).setMessage(message)
                                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                    @Override
                                    public void onNegativeClick(BaseCommonDialog dialog, View v) {

                                    }

                                    @Override
                                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCanceledOnTouchOutside(false)
                                .show();
                    }
                }
            }
        });

        showUserInfoViewModel.primaryActionError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    int errorCode = ErrorCode.fromThrowable(throwable);
                    String message;
                    // Error codes 616, 617 and 619 map to their own messages; every other code
                    // falls to the default message.
                    switch (errorCode) {
                        case 616:
                            message = ResourceUtils.getString(2131756787);
                            break;
                        case 617:
                            message = ResourceUtils.getString(2131757671);
                            break;
                        case 619:
                            message = ResourceUtils.getString(2131756784);
                            break;
                        default:
                            message = ResourceUtils.getString(2131756780);

                    }
                    showCommonTextDialog(message);
                }
            }
        });

        showUserInfoViewModel.secondaryActionRsp.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(@Nullable TafNoReturnRsp rsp) {
                // Any non-null response counts as a successful removal; its code is not checked.
                if (rsp != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("way", "starshow");
                    DataTrackerManager.getInstance().trackEvent("live_manager_cancel", params);
                    String message = ResourceUtils.getString(2131757675);
                    showCommonTextDialog(message);
                }
            }
        });

        showUserInfoViewModel.secondaryActionError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    String message = ResourceUtils.getString(2131756783);
                    showCommonTextDialog(message);
                }
            }
        });
    }

    /**
     * Reuses a single dialog. The first call builds it with the message. Later calls update the
     * message only while the dialog is not showing, so a message that arrives while it is open is
     * dropped and show is called on the open dialog again.
     */
    private void showCommonTextDialog(String message) {
        if (commonTextDialog == null) {
            commonTextDialog = new CommonTextDialog(getActivity()).setMessage(message)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {

                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false);
        } else if (commonTextDialog != null && !commonTextDialog.isShowing()) {
            commonTextDialog.setMessage(message);
        }
        commonTextDialog.show();
    }

    /**
     * Reports the mute duration in whole minutes using integer division, so 90 s is sent as "1"
     * and 59 s as "0". The second event labels the actor streamer when the current user is an
     * anchor, and manager otherwise.
     */
    private void trackNoTalkResult(long second) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(second / 60));
        DataTrackerManager.getInstance().trackEvent("live_notalking_completed", params);

        Map<String, String> params2 = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            params2.put("type", "streamer");
        } else {
            params2.put("type", "manager");
        }
        DataTrackerManager.getInstance().trackEvent("live_notalk_success", params2);
    }

    /**
     * Each user-info response with a user opens a card tagged from_show_barrage.
     */
    private void observeUserInfo() {
        showUserInfoViewModel.userInfo.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetUserInfoRsp userInfo) {
                if (userInfo != null && userInfo.tUserInfo != null) {
                    showUserCard(userInfo.tUserInfo, "from_show_barrage");
                }
            }
        });
    }

    /**
     * Builds a card with moderation and voice callbacks for a user of the bound room. It returns
     * if a card is already showing. If a card is already registered under the class-name tag no
     * new card is built, but the view is still tracked. The tracked type prefers streamer, then
     * manager, then audience.
     */
    private void showUserCard(UserInfo userInfo, String from) {
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && userInfo != null && roomBean != null) {
            if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                return;
            }
            if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) == null) {

                // Whether the target is a room manager comes from the fetched user info.
                boolean isAdmin = userInfo.bIsRoomManager;

                userCardDialog = UserCardDialog
                        .newInstanceWithAnchor(userInfo.lUserId, roomBean.getAnchorId(), isAdmin, from);
                userCardDialog.setForbidClickCallback(new UserCardDialog.OnForbidClick() {

                    @Override
                    public void onForbidUser(long userId) {
                        showForbidTimeDialog(userId);
                    }

                    @Override
                    public void onChatBanToggle(boolean forbidden, long userId, String nickname) {
                        showForbidConfirmDialog(forbidden, userId, nickname);
                    }
                });
                VoiceManagerViewModel voiceManagerViewModel = ViewModelProviders.of(requireActivity()).get(VoiceManagerViewModel.class);
                userCardDialog.setVoiceManagerCallback(new UserCardDialog.OnVoiceManagerCallback() {

                    @Override
                    public void onKickUser(long userId) {
                        voiceManagerViewModel.reqKickUser(userId, LivingAudioManager.getInstance().getSessionId());
                    }

                    // The card asks for the opposite of its mic status: true closes the mic.
                    @Override
                    public void onMicSwitch(long userId, boolean isOn) {
                        voiceManagerViewModel.reqCloseMic(userId, false, isOn, LivingAudioManager.getInstance().getSessionId());
                    }

                    // The card's invite item: any free seat (0), as a plain application.
                    @Override
                    public void onRemoveMic(long userId) {
                        voiceManagerViewModel.reqInviteUser(userId, LivingAudioManager.getInstance().getSessionId(), 0);
                    }
                });
                // DialogFragment.show can throw once the host's state is saved. The exception is
                // printed and the card is skipped.
                try {
                    if(userCardDialog.canShowDialog(getActivity())) {
                        userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Map<String, String> params = new HashMap<>();

            if(userInfo.bIsPresentner){
                params.put("type","streamer");
            } else if (userInfo.bIsRoomManager) {
                params.put("type","manager");
            } else {
                params.put("type","audience");
            }

            DataTrackerManager.getInstance().trackEvent("live_userdetails_up",params);
        }
    }

    /**
     * Asks the user to confirm a manager change. true uses the add template and addRoomManager,
     * false the remove template and removeRoomManager, and the nickname is put into the template
     * with String.format. The request is dropped if the room was unbound before the confirm.
     */
    private void showForbidConfirmDialog(final boolean isZhubo, final long userId, String nickname) {
        String confirmTemplate = String.format(ResourceUtils.getString(2131756788), nickname);
        if (!isZhubo) {
            confirmTemplate = String.format(ResourceUtils.getString(2131756781), nickname);
        }
        new CommonTextDialog(getActivity()).setMessage(confirmTemplate)
                .setPositiveText(ResourceUtils.getText(NiMoApplication.getContext(), 2131755696))
                .setNegativeText(ResourceUtils.getText(NiMoApplication.getContext(), 2131755455))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        if (roomBean == null) {
                            return;
                        }
                        if (isZhubo) {
                            showUserInfoViewModel.addRoomManager(roomBean.getId(), userId);
                        } else {
                            showUserInfoViewModel.removeRoomManager(roomBean.getId(), userId);
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The argument is passed to the dialog as a uid, and the selected time is then sent for the
     * current room.
     */
    private void showForbidTimeDialog(long uid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        ForbidTimeDialog dialog = new ForbidTimeDialog(getActivity());
        // The dialog hands the user id back with the chosen time. The mute request is dropped if
        // the room was unbound in the meantime.
        dialog.setOnSelectListener(new ForbidTimeDialog.OnSelectListener() {
            @Override
            public void onSelect(long userId, long forbidTime) {
                if (roomBean == null) {
                    return;
                }
                showUserInfoViewModel.forbidUserMessage(userId, roomBean.getId(), forbidTime);
            }
        });
        dialog.showTimeOptions(uid);
    }

    /**
     * Loads audience page 0 and the anchor's follow option, each through LiveData that the view
     * model returns and that is observed with this fragment as owner. It is called by the delayed
     * room load, by show_follow_repeat and after login.
     */
    private void observeRoomData(@androidx.annotation.NonNull RoomBean room) {
        livingShowTopViewModel.getRoomAudienceList(room.getId(), 0).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomAudienceListRsp rsp) {
                if (rsp != null && rsp.getVUserList() != null) {
                    setTopViewUserList(rsp.getVUserList());
                }
            }
        });
        livingShowTopViewModel.getFollowOption(room.getAnchorId()).observe(this, new Observer<FollowOptionResponse.Data>() {
            @Override
            public void onChanged(@Nullable FollowOptionResponse.Data relation) {
                if (relation != null) {
                    updateFollowState(relation.isFollow, relation.followCount);
                }
            }
        });
    }

    /**
     * A visible full-screen task web view consumes the key and is removed; otherwise the base
     * class decides.
     */
    @Override
    public boolean shouldHandleKey(int direction) {
        Fragment webview = findChildFragment("FragmentTaskFullFragmentForFull");
        if (webview != null && webview.isAdded() && webview.isVisible()) {
            removeFragment("FragmentTaskFullFragmentForFull");
            return true;
        }
        return super.shouldHandleKey(direction);
    }

    /**
     * Follows the bound anchor. Results for a different anchor are ignored, which covers a room
     * switch while the request is in flight. Success sets the follow flag and plays the +1
     * animation; a failure with code 16004 also sets the followed state, but without the
     * animation.
     */
    private void requestFollow() {
        if (roomBean == null) {
            return;
        }

        livingShowTopViewModel.followStarShow(roomBean.getAnchorId(), UserMgr.getInstance().getUserId(), roomBean.getId())
                .observe(this, new Observer<FollowResult>() {
                    @Override
                    public void onChanged(@Nullable FollowResult followResult) {
                        if (followResult != null && roomBean != null
                                && followResult.getAnchorId() == roomBean.getAnchorId()) {
                            if (followResult.isSuccess()) {
                                roomBean.setFollow(true);
                                playFollowAnimation();
                            } else if (!followResult.isSuccess() && followResult.getResponseCode() == 16004) {
                                roomBean.setFollow(true);
                                mTopView.setFollowState(true);
                            }
                        }
                    }
                });
    }

    /**
     * Formats the rank into a template and colours and bolds the inserted " NO.n" text. Rank types
     * 3 and 4 use one template; types 1, 2 and all others use the other. Example: rank 5 inserts "
     * NO.5", and the spans cover those five characters. If the formatted text lacks that string,
     * indexOf returns -1, setSpan throws, and the catch returns the text without styling.
     */
    private SpannableString buildRankingText(StarRanking ranking) {
        if (ranking == null) {
            return new SpannableString("");
        }

        String template;
        if (ranking.rankType != 1 && ranking.rankType != 2) {
            if (ranking.rankType != 3 && ranking.rankType != 4) {
                template = ResourceUtils.getString(2131756479);
            } else {
                template = ResourceUtils.getString(2131756478);
            }
        } else {
            template = ResourceUtils.getString(2131756479);
        }

        try {
            String ranks = " NO." + ranking.rank;
            template = String.format(template, ranks);
            SpannableString spannable = new SpannableString(template);
            int startIndex = template.indexOf(ranks);
            int endIndex = startIndex + ranks.length();

            if (endIndex <= startIndex || endIndex > template.length()) {
                return new SpannableString(template);
            }
            spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131100261)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(template);
        }
    }

    /**
     * Needs a bound room. starRanking may still be null if no rank has loaded yet.
     */
    private void showStarRankDialog() {
        if (isFinishing() || !isAdded() || CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
            return;
        }
        LivingStarRankDialog rankDialog = LivingStarRankDialog.newInstance(roomBean.getAnchorId(), starRanking);
        rankDialog.show(getChildFragmentManager(), rankDialog.getClass().getName());
    }

    /**
     * Opens the rank dialog for the bound room with its stored viewer count, at the requested
     * position.
     */
    private void showRankDialog(final int position) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
            return;
        }
        LivingRoomShowRankDialog dlg = LivingRoomShowRankDialog.createForRoom(roomBean.getId(), roomBean.getViewerNum(), position);
        dlg.show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
    }

    /**
     * Unlike showUserCard, this card gets no moderation or voice callbacks, and no check is made
     * for a card already open.
     */
    private void openUserCard(final long uid, String fromSource, boolean isPrivateClick) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardDialog userCardDialog = UserCardDialog.newInstance(uid, fromSource);
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Handles room events by code, and only while the fragment is added. Each case casts getData()
     * to the type its code carries.
     */
    protected void handleEventCenter(EventCenter eventCenter) {
        if (isAdded()) {
            switch (eventCenter.getCode()) {
                case 1036:
                    FavorLiveNotice notice = (FavorLiveNotice) eventCenter.getData();
                    // Likes whose sender uid equals the current user's uid are skipped.
                    if (notice.getTUserInfo().lUid != UserMgr.getInstance().getUid()) {
                        likeProxy.onFavorNotice(notice);
                    }
                    break;
                case 1046:
                    FavorResChg resChg = (FavorResChg) eventCenter.getData();
                    likeProxy.onFavorResChanged(resChg);
                    break;
                case 6:
                    TransDownPacketRsp transDownPacketRsp = (TransDownPacketRsp) TransDownPacketUtils.fetchResponse(eventCenter);
                    ApplicationOrder.getInstance().handleTransDownPacket(getActivity(), transDownPacketRsp);
                    break;
                case 1022:
                    if (CommonViewUtil.isActivityInvalid(getActivity())) {
                        return;
                    }
                    // Share reports need a bound room and ShareReportData data. The share type is
                    // kept in shareType.
                    if (roomBean != null) {
                        if (eventCenter.getData() != null && eventCenter.getData() instanceof ShareReportData) {
                            shareType = ((ShareReportData) eventCenter.getData()).getShareType();
                            int type = ((ShareReportData) eventCenter.getData()).getShareFrom();
                            livingRoomInfoViewModel.reportShare(roomBean.getId(), shareType, type);
                        }
                    } else {
                        return;
                    }
                    break;
                case 18:
                    if (CommonViewUtil.isActivityInvalid(getActivity())) {
                        return;
                    }
                    if (roomBean == null) {
                        return;
                    }
                    RoomManagerNotice managerNotice = (RoomManagerNotice) eventCenter.getData();
                    // Notices for other rooms are ignored. When the notice targets the current
                    // user, oper type 1 sets the local manager flag and any other value clears it.
                    // Either way the notice is forwarded as message event 13.
                    if (managerNotice.lRoomId == roomBean.getId()) {
                        if (managerNotice.getLUid() == UserMgr.getInstance().getUserId()) {
                            boolean isAdmin = managerNotice.iOperType == 1;
                            LivingRoomManager.getInstance().setRoomManager(isAdmin);
                        }
                        EventBusManager.post(new LivingRoomMessageEvent(13, managerNotice));
                    }
                    break;
                case 22:
                    TransDownGiftsChangeRsp giftChange = (TransDownGiftsChangeRsp) eventCenter.getData();
                    // Replaces the top view's rank total with the gift count from the packet.
                    mTopView.setRankTotal(String.valueOf(giftChange.getGifts()));
                    break;
                case 1021:
                    if (eventCenter.getData() != null && eventCenter.getData() instanceof LotteryEventData) {
                        showLotteryDialog((LotteryEventData) eventCenter.getData());
                    }
                    break;
                case 1032:
                    dismissFragment("LotteryDialogFragment");
                    break;
                case 8001:
                    // A task panel is opened only when the task center is enabled. The daily reward
                    // float is dismissed first so the two do not overlap.
                    if (FragmentTaskManager.getInstance().isTaskEnabled()) {
                        BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
                        if (fragment instanceof LivingShowFloatViewFragment) {
                            ((LivingShowFloatViewFragment) fragment).dismissDailyReward();
                        }
                        // A new task fragment, 400 dp high, replaces any earlier one in the task
                        // slot on every code-8001 event.
                        FragmentTaskFullFragment fragment1 = new FragmentTaskFullFragment();
                        fragment1.enableCloseOnTap();
                        fragment1.setHeightDp(400);
                        fragment1.enableAlternateMode();
                        fragment1.setUrl(Constant.WEB_TASK_UEL);
                        replaceFragment(R.id.fragment_task_webview ,fragment1, "FragmentTaskFullFragment");
                        fragmentTaskWebView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 46:
                    // The URL is used only when the fragment is first created. Later events show
                    // the same preserved fragment again.
                    String url = (String) eventCenter.getData();
                    if (pickMeTaskFragment == null) {
                        pickMeTaskFragment = new FragmentTaskFullFragment();
                        pickMeTaskFragment.enableCloseOnTap();
                        pickMeTaskFragment.enableAlternateMode();
                        pickMeTaskFragment.setUrl(url);
                        pickMeTaskFragment.enablePreserveOnHide();
                    }
                    replaceFragment(R.id.fragment_pick_me_webview, pickMeTaskFragment, "FragmentTaskFullFragment");
                    fragmentPickMeWebView.setVisibility(View.VISIBLE);
                    break;
                case 56:
                    String url2 = (String) eventCenter.getData();
                    // Placeholders in the URL are replaced; with room 123 and anchor 456,
                    // "a?r=[RoomId]&u=[AnchorUid]" becomes "a?r=123&u=456". This case reads
                    // roomBean without a null check, so it expects a bound room.
                    url2 = url2.replace("[RoomId]", String.valueOf(roomId)).replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
                    FragmentTaskFullFragment fragment = new FragmentTaskFullFragment();
                    fragment.enableCloseOnTap();
                    fragment.enableAlternateMode();
                    fragment.setUrl(url2);
                    replaceFragment(R.id.fragment_pick_me_webview, fragment, "FragmentTaskFullFragment");
                    fragmentPickMeWebView.setVisibility(View.VISIBLE);
                    break;
                case 1038:
                    // Runs only inside LivingRoomActivity while the room is active. Here the
                    // EventCenter itself is cast to UserInfoEvent, and positive user ids request
                    // that user's info.
                    if (eventCenter.getData() != null && !CommonViewUtil.isActivityInvalid(getActivity())
                            && getActivity() instanceof LivingRoomActivity
                            && LivingRoomManager.getInstance().isRoomActive()) {
                        UserInfoEvent.UserInfoData info = ((UserInfoEvent) eventCenter).getData();
                        if (info.userId > 0) {
                            sendUserInfoRequest(info.userId);
                        }
                    }
                    break;
                case 47:
                    QuickChatEvent event = (QuickChatEvent) eventCenter.getData();
                    // Posts the phrases, then restarts the clear timer. Removing the old callback
                    // first gives a newer list the full duration; for example, duration 5 clears
                    // the strip 5000 ms later.
                    if (event.messages != null && !event.messages.isEmpty()) {
                        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class)
                                .post(event.messages);
                        handler.removeCallbacks(quickChatClearRunnable);
                        handler.postDelayed(quickChatClearRunnable, event.duration * 1000L);
                    }

                    break;
                // Closes the daily reward float, then posts EventCenter 5001 with value 0 after
                // 700 ms.
                case 9001:
                    BaseFragment dayReward = findChildFragment("LivingShowFloatViewFragment");
                    if (dayReward instanceof LivingShowFloatViewFragment) {
                        ((LivingShowFloatViewFragment) dayReward).dismissDailyReward();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventCenter eventCenter = new EventCenter(5001, Integer.valueOf(0));
                            EventBusManager.post(eventCenter);
                        }
                    }, 700);
                    break;
                case 1049:
                    if (mTopView != null) {
                        mTopView.playDiceAnimation((Integer) eventCenter.getData());
                    }
                    break;
                case 1050:
                    if (mTopView != null) {
                        mTopView.playBoxingAnimation((Integer) eventCenter.getData());
                    }
                    break;

                case 1047:
                    if (mTopView != null) {
                        mTopView.setCoverLottieVisible((Boolean) eventCenter.getData());
                    }
                    break;
                case 1048:
                    if (mTopView != null) {
                        mTopView.playGiftAnimation();
                    }
                    break;
                case 48:
                    // As with code 46, the URL applies only when the fragment is first created.
                    // Its dialog hook ignores onOpenDialog, opens the gift panel on the requested
                    // tab, and opens the fans panel for type "01".
                    String urlFull = (String) eventCenter.getData();
                    if (fullWebTaskFragment == null) {
                        fullWebTaskFragment = new FragmentTaskFullFragment();
                        fullWebTaskFragment.enableCloseOnTap();
                        fullWebTaskFragment.enableAlternateMode();
                        fullWebTaskFragment.setUrl(urlFull);
                        fullWebTaskFragment.enablePreserveOnHide();
                        fullWebTaskFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                            @Override
                            public void onOpenDialog(String id, String giftType) {

                            }

                            @Override
                            public void onGiftPanel(int id) {
                                showGiftPanel(false, id);
                            }

                            @Override
                            public void onOpenFragment(String type) {
                                if (TextUtils.equals("01", type)) {
                                    openLivingRoomPanel();
                                }
                            }
                        });
                    }
                    replaceFragment(R.id.fragment_full_webview, fullWebTaskFragment, "FragmentTaskFullFragmentForFull");
                    fragmentFullWebView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Gives ApplicationOrder the current activity before forwarding the sequence event, and only
     * while added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingSequence(LivingSequence sequenceEvent) {
        if (isAdded()) {
            ApplicationOrder.getInstance().setActivity(getActivity());
            ApplicationOrder.getInstance().onLivingSequence(sequenceEvent);
        }
    }

    /**
     * Type-4 viewer notices update the viewer count only for the room that LivingRoomManager
     * reports as current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStreamNotice(LivingRoomStreamNotice roomNotice) {
        if (roomNotice == null || !isAdded()) {
            return;
        }
        if (roomNotice.getType() == 4) {
            WS_RoomViewerChange viewerChangeNotice = (WS_RoomViewerChange) roomNotice.getData();
            if (viewerChangeNotice == null) {
                return;
            }
            int iAttendee = viewerChangeNotice.getIAttendee();
            long lRoomId = viewerChangeNotice.getLRoomId();
            if (lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                LogUtil.logFormatted("dq-viewer", "viewer roomId=%s,count=%s", lRoomId, iAttendee);
                updateViewerCount(iAttendee);
            }
        }
    }

    /**
     * Shows the first-pay guide dialog for the current room. Nothing happens if the activity is
     * invalid, a first-pay dialog is visible, or the A/B switch is neither 1 nor 2; that value
     * becomes the group kept in firstPayGroup. The dialog also needs this fragment visible, a
     * TDFirstPayGuideSGiftRsp for the current room and a known gift id. The group's show event is
     * tracked in the visible branch even when the gift is unknown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstPayGift(FirstPayGift firstPayGift) {
        LogUtil.e(TAG, "jdoe firstGift from show");
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.e(TAG, "jdoe firstGift from show activity null");
            return;
        }

        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.e(TAG, "jdoe firstGift from show has show");
            return;
        }

        int group = 1;
        if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 1) {
            LogUtil.e(TAG, "jdoe firstGift from show group 1");
            group = 1;
        } else if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 2) {
            LogUtil.e(TAG, "jdoe firstGift from show group 2");
            group = 2;
        } else {
            LogUtil.e(TAG, "jdoe firstGift from show group other : " + ABTestManager.getInstance()
                    .getSwitchValue("kNMGuideUserFirstPayUIKey"));
            return;
        }
        firstPayGroup = group;

        boolean isVisibleToUser = isVisible();
        if (isVisibleToUser && firstPayGift != null && firstPayGift.getData() != null
                && (firstPayGift.getData() instanceof TDFirstPayGuideSGiftRsp)) {
            LogUtil.e(TAG, "jdoe firstGift from show in");
            TDFirstPayGuideSGiftRsp rsp = (TDFirstPayGuideSGiftRsp) firstPayGift.getData();
            int wearablesType = rsp.getGiftId();
            long roomId = rsp.getLRoomId();
            if (LivingRoomManager.getInstance().getRoomId() != roomId) {
                LogUtil.e(TAG, "jdoe firstGift roomId diff");
                return;
            }
            GiftItem item = GiftDataListManager.getInstance().getGiftItem(wearablesType);
            if (item != null) {

                if (firstPayListener == null) {
                    initFirstPayListener();
                }

                firstPayDialog = LivingShowFirstPayDialog
                        .newInstance(item, 2, group, false);
                firstPayDialog.setListener(firstPayListener);
                showDialogFragment(firstPayDialog, "LivingShowFirstPayDialog");
            }
            if (group == 1) {
                DataTrackerManager.getInstance().trackEvent("sys/show/firstpaya/liveroom", null);
            } else if (group == 2) {
                DataTrackerManager.getInstance().trackEvent("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    /**
     * Built once and reused by every first-pay dialog. Logged-out users go to login. Otherwise the
     * gift is sent through GiftViewModel with a consumer that opens the account page with source
     * first_a or first_b, business source 2, and page 1 for royal level above 0 or page 0
     * otherwise.
     */
    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onPayRequested(GiftItem item, int count) {
                if (!UserMgr.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(LivingAudioInfoFragment.this, 52, bundle);
                    return;
                }

                if (item != null) {
                    FragmentActivity context = getActivity();
                    if (context != null && !CommonViewUtil.isActivityInvalid(context)) {
                        GiftViewModel giftViewModel = ViewModelProviders.of(context).get(GiftViewModel.class);
                        giftViewModel.sendGift(context, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), item, count, "", 0,
                                false, 0L, null, new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("from", firstPayGroup == 1 ? "first_a" : "first_b");
                                        bundle.putInt("businessFrom", 2);
                                        bundle.putInt("currentPage", UserRoyalMgr.getInstance().getRoyalLevel() <= 0 ? 0 : 1);
                                        PageFly.start(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity",
                                                bundle);
                                    }
                                });
                    }
                }
            }
        };
    }

    /**
     * The event's roomId is compared with the bound anchor id. The fan count moves by one in the
     * direction of the change: 100 becomes 101 on follow and 99 on unfollow. Follows from the
     * discover source are also tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(LivingFollowStatusEvent followStatusEvent) {
        if (isAdded() && followStatusEvent != null && roomBean != null && followStatusEvent.roomId == roomBean.getAnchorId()) {
            if (followStatusEvent.followed && TextUtils.equals(LivingRoomManager.getInstance().getNormalizedRoomSource(),
                    "discover")) {
                Map<String, String> followFeatureMap = new HashMap<>();
                followFeatureMap.put("from", LivingRoomManager.getInstance().getRoomSourceSubTab());
                followFeatureMap.put("loc", String.valueOf(LivingRoomManager.getInstance().getFromPosition()));
                DataTrackerManager.getInstance().trackEvent("live_follow_success", followFeatureMap);
            }
            updateFollowState(followStatusEvent.followed, followStatusEvent.followed ? (roomBean.getFanCount() + 1) : roomBean.getFanCount() - 1);
        }
    }

    /**
     * Receives the same type-4 notice as onRoomStreamNotice. It only updates the stored fan count,
     * when bIfFansChange is set, and does not compare room ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewerChangeNotice(LivingRoomStreamNotice roomNotice) {
        if (!isAdded() || roomNotice == null) {
            return;
        }
        if (roomNotice.getType() == 4) {
            WS_RoomViewerChange viewerChangeNotice = (WS_RoomViewerChange) roomNotice.getData();
            if (viewerChangeNotice.bIfFansChange && roomBean != null) {
                updateFanCount(viewerChangeNotice.getIFans());
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Login state changes
     * re-request manager status for the bound room.
     */
    @Subscribe
    public void onLoginStateEvent(LoginStateEvent loginStateEvent) {
        if (isAdded() && roomBean != null && loginStateEvent != null) {
            requestRoomStatus(roomBean.getId());
        }
    }

    /**
     * Converts the event into LotteryEventData with status 1. showType 1 suppresses the dialog,
     * but tracking still runs. Event type 3 tracks the fans auto-show, with badge status 1 as yes
     * and position 1 in full screen; types 1, 2 and 4 are tagged comment, share and gift, and
     * roomSort 1 is tracked as match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStartEvent(LotteryStartEvent event) {
        if (event == null) return;
        LotteryEventData data = new LotteryEventData();
        data.iEventStatus = 1;
        data.lCountDown = event.countDown;
        data.iPopularityCount = event.popularityCount;
        data.lRoomId = event.roomId;
        data.iEventType = event.eventType;
        data.lAnchorUid = event.anchorUid;
        data.iCreaterType = event.createrType;
        data.iGiftId = event.giftId;

        if (event.showType != 1) {
            showLotteryDialog(data);
        }

        if (roomBean != null) {
            final Map<String, String> map = new HashMap<>();
            map.put("from", roomBean.getAnchorId() + "");
            if (data.iEventType == 3) {

                final Object o = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
                if (o != null) {
                    final Integer status = (Integer) o;
                    map.put("type", status == 1 ? "yes" : "no");
                } else {
                    map.put("type", "no");
                }

                map.put("position", isFullScreen() ? "1" : "2");

                DataTrackerManager.getInstance().trackEvent("live_prizelist_fans_autoshow", map);
            } else {
                if (data.iEventType == 2) {
                    map.put("type", "share");
                } else if (data.iEventType == 1) {
                    map.put("type", "comment");
                } else if (data.iEventType == 4) {
                    map.put("type", "gift");
                }
                map.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                map.put("activity", "normal");

                DataTrackerManager.getInstance().trackEvent("live_prizelist_autoshow", map);
            }
        }
    }

    /**
     * Only while visible: adds the tapped user as a mention and opens the input dialog in mode 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAtEvent(LivingPublicAtEvent event) {
        if (!isVisible() || event == null) return;

        LivingInputBarManager.getInstance().addMention(event.user);
        LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 3, false);
    }

    /**
     * Code 1019 closes the lottery dialog and copies its text into the input. The input dialog
     * opens only when the info fragment is neither in clean mode nor loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrageEvent(LotteryCopyBarrageEvent event) {
        if (event != null && event.getCode() == 1019 && isAdded()) {
            dismissFragment("LotteryDialogFragment");
            LivingRoomManager.getInstance().setInputText(event.getData());

            if (!NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).getValue()
                    && !NiMoMessageBus.getInstance().with("loading", Boolean.class).getValue()) {
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 3, false);
            }
        }
    }

    /**
     * Type 20 carries an AnchorLevelUp for the top view, and type 3 a ChatGiftBean that
     * GiftRecordManager records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        if (event.type == 20) {
            mTopView.setAnchorLevelUp((AnchorLevelUp) event.getData());
        }
        if (event.getType() == 3) {
            GiftRecordManager.getInstance().onGiftReceived((ChatGiftBean) event.getData());
        }
    }

    /**
     * Shows the winner dialog only for the bound room. Sharing builds an award description: types
     * 1 and 2 put a string resource before "*amount", so amount 10 ends in "*10", and other types
     * use the custom description. The share is posted as LivingShareEvent 1013 with share type 4
     * and source 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinnerEvent(LotteryWinnerEvent event) {
        if (roomBean == null || event.notice.getLRoomId() != roomBean.getId()) return;

        WinnerDialog winnerDialog = new WinnerDialog(getActivity(), event.notice).createDialog();
        winnerDialog.setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (event.notice != null) {
                    AwardInfo info = new AwardInfo();
                    info.setAwardAmount(event.notice.lAwardAmount);
                    info.setAwardType(event.notice.iAwardType);
                    info.setAwardCustomDesc(event.notice.sCustomAwardDesc);

                    String desc = "";
                    if (event.notice.iAwardType == 1) {
                        desc = ResourceUtils.getString(2131755067) + "*" + event.notice.lAwardAmount;
                    } else if (event.notice.iAwardType == 2) {
                        desc = ResourceUtils.getString(2131755066) + "*" + event.notice.lAwardAmount;
                    } else {
                        desc = event.notice.sCustomAwardDesc;
                    }

                    String content = String.format(ResourceUtils.getString(2131756558), desc,
                            (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue()).getAnchorName());
                    LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                    data.setFullScreen(false);
                    data.setShareType(4);
                    data.setContent(content);
                    data.setShareUrl("https://app.example/download");
                    data.setAwardInfo(info);
                    data.setShareSource(2);
                    EventBusManager.post(new LivingShareEvent(1013, data));
                }
            }
        })
                .show();
    }

    /**
     * The lottery dialog gets the entry source, the event data, the bound room (which may be null)
     * and display mode 2.
     */
    private void showLotteryDialog(LotteryEventData data) {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        LotteryDialogFragment lotteryDialogFragment = LotteryDialogFragment.newInstance(fromSource);
        lotteryDialogFragment.setEventData(data);
        lotteryDialogFragment.setRoom(roomBean);
        lotteryDialogFragment.setDisplayMode(2);
        showDialogFragment(lotteryDialogFragment, "LotteryDialogFragment");
    }

    /**
     * Adds the six child fragments from initViews. The gift effect uses a replace that allows
     * state loss. The float view fragment's tag, LivingShowFloatViewFragment, is the one the daily
     * reward and task handlers look up.
     */
    private void addChildFragments() {
        addFragmentByClass(R.id.show_bottom_panel, LivingAudioBottomInfoFragment.class, LivingAudioBottomInfoFragment.class.getName());
        addFragment(R.id.chat_room_panel, LivingShowChatRoomFragment.newInstance(3), LivingShowChatRoomFragment.class.getName());
        addFragment(R.id.living_barrage_area, LivingBarrageFragment.newInstance(false), LivingBarrageFragment.class.getName());
        addFragment(R.id.float_view_area, LivingShowFloatViewFragment.newInstance(3, false, LivingRoomManager.getInstance().isShowGameTips(), LivingRoomManager.getInstance().isShowDailyReward()), "LivingShowFloatViewFragment");
        replaceFragmentAllowingLoss(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(false, false), GiftPublicBannerFragment.TAG);
    }

    /**
     * A single tap on the show sends the user's own like. With no thread mode given, EventBus
     * delivers on the posting thread.
     */
    @Subscribe
    public void onLivingShowSingleClick(LivingShowSingleClickEvent singleClickEvent) {
        likeProxy.sendOwnLike();
    }

    /**
     * Both fan upgrade buttons hide the tip and track the badge level, and OK also opens the fans
     * panel. The level is read from badgeBaseInfo, which holds a value because the tip is only
     * built after one arrives.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fan_update_close:
                fanUpgradeTipsView.setVisibility(View.GONE);
                LivingRoomDataTracker.trackBubbleCloseClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            case R.id.btn_fan_update_ok:
                fanUpgradeTipsView.setVisibility(View.GONE);
                openLivingRoomPanel();
                LivingRoomDataTracker.trackBubbleUpgradeClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            default:
                break;
        }
    }

    View followGuideView = null;

    View fanUpgradeTipsView;

    /**
     * Observer for the top view's follow guide. It reads the relationship once, then unregisters
     * itself.
     */
    TopViewFollowGuideObserver topViewFollowGuideObserver = new TopViewFollowGuideObserver();

    public class TopViewFollowGuideObserver implements Observer<RelationOptionResponse> {

        @Override
        public void onChanged(@Nullable RelationOptionResponse relation) {
            onRelationResponse(relation);
        }

        /**
         * Relationship 1 or 2 counts as followed; any other value marks the anchor unfollowed and
         * tries to show the follow guide. The observer removes itself only after a response with
         * data while a room is bound, so empty responses keep it registered.
         */
        public void onRelationResponse(@Nullable RelationOptionResponse relation) {
            LogUtil.d(TAG,"onChanged");
            if (relation != null && relation.data != null && roomBean != null) {
                if (relation.data.relationship == 1 || relation.data.relationship == 2) {
                    roomBean.setFollow(true);
                    mTopView.setFollowState(true);
                } else {
                    roomBean.setFollow(false);
                    mTopView.setFollowState(false);
                    showTopViewFollowGuide();
                }
                showUserInfoViewModel.relationOption.removeObserver(topViewFollowGuideObserver);
            }
        }
    }

    private void setTopViewUserList(@androidx.annotation.NonNull List<RoomListUserInfo> userList) {
        if (mTopView != null) {
            mTopView.setViewers(userList);
        }
    }

    private void resetTopViewUsers() {
        if (mTopView != null) {
            mTopView.clearViewers();
        }
    }

    /**
     * Also stores the count in roomBean, so the rank dialog opens with the latest viewer number.
     */
    private void updateViewerCount(int count) {
        if (mTopView != null) {
            mTopView.setViewerCount(count);
        }
        if (roomBean != null) {
            roomBean.setViewerNum(count);
        }
    }

    /**
     * Requests the relation to the room's anchor. It replaces this fragment's observers on
     * relationOption with one that sets the follow state and posts LivingFollowStatusEvent, where
     * any non-zero relationship counts as followed. Logged-out users and a missing view model
     * return early.
     */
    private void loadRelationStatus(RoomBean room) {
        if (room == null || !UserMgr.getInstance().isLogin()) {
            return;
        }
        if (showUserInfoViewModel == null) {
            return;
        }
        showUserInfoViewModel.getRelationOption(room.getAnchorId());
        showUserInfoViewModel.relationOption.removeObservers(this);
        showUserInfoViewModel.relationOption.observe(this, new Observer<RelationOptionResponse>() {
            @Override
            public void onChanged(@Nullable RelationOptionResponse result) {
                if (result == null || result.data == null) {
                    return;
                }
                if (mTopView != null) {
                    mTopView.setFollowState(result.data.relationship != 0);
                    EventBusManager.post(new LivingFollowStatusEvent(result.data.relationship != 0, room.getAnchorId(),
                            result.data.relationship));
                }
            }
        });
    }

    /**
     * Writes the follow flag and fan count into roomBean, updates the top view, then reloads the
     * badge list, whose observer refreshes the join-fans entry.
     */
    private void updateFollowState(boolean followed, long fansCount) {
        if (roomBean != null) {
            roomBean.setFollow(followed);
            roomBean.setFanCount(fansCount);
            mTopView.setFollowStateWithTime(followed, fansCount);
            fansViewModel.loadBadgeList(roomBean.getAnchorId(), roomBean.getTemplateType());
        }
    }

    /**
     * Only the stored count changes; the top view is not touched here.
     */
    private void updateFanCount(long count) {
        if (roomBean != null) {
            roomBean.setFanCount(count);
        }
    }

    private void playFollowAnimation() {
        topViewAnimationHelper.animatePlusOne();
    }

    /**
     * Removes every pending handler task, including the guide, the quick-chat clear, the daily
     * countdown and the delayed 5001 post. It then closes the reward pop, stops like draining and
     * destroys the voting window.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        likeProxy.stopLikeDrain();
        if (votingWindow != null) {
            votingWindow.destroy();
            votingWindow = null;
        }
    }

    private VotingWindow votingWindow;
    /**
     * Set once the first countdown tick is scheduled. It keeps tryStartDailyCountdown from
     * starting a second chain.
     */
    private boolean isDailyCountdownStarted = false;
    /**
     * Remaining daily reward time in milliseconds; -1 until a box task has been read.
     */
    private long dailyCountdownMs = -1;
    LivingTreasureBean treasureBean;
    DailyRewardViewModel dailyRewardViewModel;

    /**
     * Starts the logged-out daily reward countdown at most once per fragment. It needs a
     * logged-out user, an unfinished first-reward countdown, no chain already running and a first
     * box task. The start value is the task's countdown, replaced by the saved remainder minus the
     * time since it was saved when that result lies between 0 and the task's countdown. Example: a
     * 300 s task gives 300000 ms; 120000 ms saved 20 s ago gives 100000 ms, which is used.
     */
    private void tryStartDailyCountdown() {
        if (UserMgr.getInstance().isLogin()) return;
        if (DailyRewardViewModel.isFirstRewardCountdownFinished()) return;
        if (isDailyCountdownStarted) return;

        if (treasureBean == null) return;
        ArrayList<BoxTaskUserInfo> infos = treasureBean.getBoxTaskUserInfoList();

        if (infos == null || infos.size() <= 0) return;

        BoxTaskUserInfo info = infos.get(0);

        if (info != null) {
            dailyCountdownMs = info.iCountdownTimeS * 1000;
            long current = System.currentTimeMillis();
            long duration =  current - DailyRewardViewModel.getLastCountDownTime();
            if(LivingConstant.dailyRewardRemainMs - duration > 0 && LivingConstant.dailyRewardRemainMs - duration < dailyCountdownMs  ) {
                dailyCountdownMs = LivingConstant.dailyRewardRemainMs - duration;
            }

            // Nothing to count when the task's countdown is 0 or negative.
            if (dailyCountdownMs <= 0) {
                return;
            }
            isDailyCountdownStarted = true;
            handler.removeCallbacks(dailyCountdownRunnable);
            handler.postDelayed(dailyCountdownRunnable, 1000);
        }
    }

    /**
     * Ticks once a second. Each tick subtracts 1000, posts CountDownTimeEvent, saves the remainder
     * and the tick time, and reposts itself until the remainder reaches 0; then the reward is
     * marked ready and the first countdown finished. Logging in stops the chain at the next tick.
     */
    private final Runnable dailyCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (UserMgr.getInstance().isLogin()) return;

            dailyCountdownMs = dailyCountdownMs - 1000;

            CountDownTimeEvent event = new CountDownTimeEvent();
            event.setRemainingTime(dailyCountdownMs);
            EventBusManager.post(event);

            // in the last 10 seconds remind a logged-out user about the reward
            if (dailyCountdownMs <= 10000 && !UserMgr.getInstance().isLogin() && !isLandscape) {
                showRewardReminderPop(dailyCountdownMs);
            }
            // Saved on every tick, so a later tryStartDailyCountdown resumes from here instead of
            // the full task time.
            LivingConstant.dailyRewardRemainMs = dailyCountdownMs;
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());

            if (dailyCountdownMs <= 0) {
                LivingConstant.dailyRewardReady = true;
                DailyRewardViewModel.setFirstRewardCountdownFinished(true);
                return;
            } else {
                LivingConstant.dailyRewardReady = false;
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Called on each tick in the last 10 s, and acts only while the treasure chest root is
     * visible. The pop is created once, with a click that opens login; every call refreshes its
     * countdown and reward text. The show event is tracked and the pop placed below the chest only
     * when it is not already showing: 40 dp right and 45 dp up in RTL, 190 dp left and 48 dp up
     * otherwise.
     */
    private void showRewardReminderPop(long countdownMs) {
        if (isAdded()) {
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment dayReward = (LivingShowFloatViewFragment) fragment;
                LogUtil.d(TAG, dayReward.getId() + " ");
                TreasureChestLayout chestLayout = (TreasureChestLayout) dayReward.getFloatingLayoutManager().getOrCreateLayout(0);
                if (chestLayout.getRoot() != null && chestLayout.getRoot().getVisibility() == View.VISIBLE) {
                    if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
                        rewardReminderPop = new RewardReminderPop(getContext());
                        rewardReminderPop.updateLayout(false, true);
                        rewardReminderPop.getCountDownTimeView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "follow_anchor");
                                bundle.putInt("templateType", 1);
                                LoginUtil.launchLogin(LivingAudioInfoFragment.this, 2, bundle);
                                rewardReminderPop.dismiss();
                            }
                        });
                    }
                    rewardReminderPop.updateCountDown(countdownMs);
                    if (treasureBean != null) {
                        ArrayList<BoxTaskUserInfo> infos = treasureBean.getBoxTaskUserInfoList();
                        if (infos != null && infos.size() > 0) {
                            BoxTaskUserInfo info = infos.get(0);
                            if (info != null) {
                                rewardReminderPop.updateRemindText(info.iItemType, info.iItemCount);
                            }
                        }
                    }
                    if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        Map<String, String> map = new HashMap<>();
                        map.put(LivingConstant.KEY_STREAMER_UID, LivingRoomManager.getInstance().getAnchorId() + "");
                        map.put("status", "vertical");
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_REWARD_REMINDER_SHOW, map);
                        int[] fan_upgrade_tips_Pos = new int[2];
                        chestLayout.getRoot().getLocationOnScreen(fan_upgrade_tips_Pos);
                        if (CommonUtil.isRtlLayout()) {
                            rewardReminderPop.showAsDropDown(chestLayout.getRoot(), DensityUtil.dip2px(getContext(), 40), -DensityUtil.dip2px(getContext(), 45));

                        } else {
                            rewardReminderPop.showAsDropDown(chestLayout.getRoot(), -DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the upgrade tip at most once per view, and only after FanUpgradeTipsHelper allows it
     * for this room. The target badge shows level + 1 with status 1, and the current badge shows
     * the real status; for level 4 the text is formatted with "Lv.5".
     */
    private void showFanUpgradeTips(BadgeBaseInfoView upgradeInfo) {
        if (!FanUpgradeTipsHelper.getInstance().shouldShowTips(roomId, upgradeInfo)) {
            return;
        }
        if (fan_upgrade_tips_view_stub != null) {
            fanUpgradeTipsView = fan_upgrade_tips_view_stub.inflate();
            CommonUtil.applyRtlLayout(fanUpgradeTipsView, true);
            fanUpgradeTipsView.setVisibility(View.VISIBLE);
            ((FansBadgeView) fanUpgradeTipsView.findViewById(R.id.fbv_update_to))
                    .applyBadge(upgradeInfo.level + 1, upgradeInfo.badgeName,
                            upgradeInfo.badgeIcon, 1, true);
            ((FansBadgeView) fanUpgradeTipsView.findViewById(R.id.fbv_current))
                    .applyBadge(upgradeInfo.level, upgradeInfo.badgeName,
                            upgradeInfo.badgeIcon, upgradeInfo.status, true);
            String updateTips = String.format(getString(2131755925), "Lv." + (upgradeInfo.level + 1));
            ((TextView) fanUpgradeTipsView.findViewById(R.id.tv_update_content)).setText(updateTips);
            fanUpgradeTipsView.findViewById(R.id.btn_fan_update_ok).setOnClickListener(this);
            fanUpgradeTipsView.findViewById(R.id.btn_fan_update_close).setOnClickListener(this);
            fan_upgrade_tips_view_stub = null;
            FanUpgradeTipsHelper.getInstance().recordView(roomId);
            LivingRoomDataTracker.trackFanUpgradeShow(upgradeInfo.level);
        }
    }

    /**
     * 显示粉丝日提示
     */
    private void showFanDayTips(FansDayIntimateRsp rsp) {
        // Gated per room by FanDayTipsHelper. The helper is told the tip was shown after the new
        // fragment replaces the previous tip.
        if (!FanDayTipsHelper.getInstance().shouldShowTips(roomId, rsp)) {
            return;
        }
        if (!CommonViewUtil.isActivityValid(getActivity())) {
            return;
        }
        FanDayTipsFragment fanDayTipsFragment = FanDayTipsFragment.newInstance(rsp);
        replaceFragment(fragmentFanDayTips.getId(), fanDayTipsFragment, FanDayTipsFragment.Companion.getTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    /**
     * LoginSuccessEvent is also handled by onLoginSuccessReload; this handler only closes the
     * reward pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessHideReward(LoginSuccessEvent event) {
        onHideRewardPopEvent(null);
    }

    /**
     * Accepts null. It is also called directly on room switches and for EventCenter code 49.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideRewardPopEvent(HideRewardPopEvent event) {
        boolean isShowing = false;
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            isShowing = true;
        }
        if (isShowing) {
            rewardReminderPop.dismiss();
        }
    }

    /**
     * Forwards the request as a daily reward click to the float view fragment, if one is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToShowDailyDialogEvent(RewardToShowDailyDialogEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment dayReward = (LivingShowFloatViewFragment) fragment;
            dayReward.clickDailyReward();
        }

    }

    /**
     * 用户状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessReload(LoginSuccessEvent event) {
        // After login, reloads the audience list and follow option for the bound room.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            if (roomBean == null || !isAdded()) {
                return;
            }
            observeRoomData(roomBean);
        }
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. It replaces the top
     * view's audience list only for notices about the bound room.
     */
    @Subscribe
    public void onOnlineUsersChanged(RoomOnlineUsersChgNotice notice) {
        if (roomBean != null && isAdded()) {
            if (notice.lRoomId != roomBean.getId()) {
                return;
            }
            if (notice.getVUserList() != null) {
                setTopViewUserList(notice.getVUserList());
            }
        }
    }


    /**
     * A positive type decodes a fixed drawable and posts it on the capture-frame channel. A failed
     * or recycled decode posts nothing.
     */
    private void observeCaptureFrame() {
        NiMoMessageBus.getInstance().with("show_living_show_room_vertical_report", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {

                if (type > 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(NiMoApplication.getContext().getResources(),
                            2131231371);
                    if (bitmap == null || bitmap.isRecycled()) {
                        return;
                    }

                    NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame",
                            Bitmap.class).post(bitmap);
                }
            }
        });
    }

    /**
     * Only code 49 is handled in this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event) {
        if (event == null) {
            return;
        }

        // Event 49 lets the tracker read whether the reward pop is showing, then closes it.
        if (event.getCode() == 49) {
            trackRewardReminderShown();
            onHideRewardPopEvent(null);
        }
    }

    /**
     * Reports the chest click with whether the reminder is showing, the chest count (0 without
     * treasure data) and source show.
     */
    private void trackRewardReminderShown() {
        final boolean isShowing = rewardReminderPop != null && rewardReminderPop.isShowing();
        LivingRoomDataTracker.trackBoxClick(isShowing, treasureBean != null ? treasureBean.chestCount : 0, "show");
    }
}
