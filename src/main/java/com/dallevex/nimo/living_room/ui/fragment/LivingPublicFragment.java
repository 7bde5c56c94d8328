/*
 * Drives the portrait lower half of a live room: the chat list, quick-chat chips, gift panel, fan
 * badge, multi-node lottery banner, recharge tips, embedded web panels and the offline
 * recommendation card. A subscription to the room property resets this state whenever the current
 * room id changes. That reset rebinds the chat view model, requests battle, rank and fans data,
 * and rebuilds the web panel. State is shared through activity-scoped view models, several
 * message-bus channels, event-bus events and one main-thread handler whose pending runnables are
 * all dropped in onDestroyView. observeChatAndBattle and observeEvents read view models that only
 * initViews assigns, so initViews has to run before them.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FaceRedPoint;
import com.dallevex.nimo.event.FloatingShowEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.adapter.decorator.GameChatItemDecoration;
import com.dallevex.nimo.living_room.ui.adapter.factory.GameChatViewHolderFactory;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FoldGameFollowMrg;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatGreetRoomManager;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.mock.RoomNoticeDataMockUtil;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GameMessageFilter;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RankViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyNoticeListener;
import com.dallevex.nimo.living_room.ui.widget.chatVip.VipHelper;
import com.dallevex.nimo.living_room.ui.widget.dialog.GiftTreasureDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.AdvertiseManager;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryNodeData;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Description:公共模块的fragment，
 */
public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl> implements View.OnClickListener,ILivingPublicFragmentView, WebSocketFactory.WebSocketConnectErrorListener {
    private static final String TAG3 = "LivingPublicFragment";

    /**
     * Set in onCreate when the room source is "float". When true, loadData skips the lottery reset
     * and the room-status refresh, and the chat view model is bound with this flag.
     */
    private boolean fromFloat;
    /**
     * Mirrors the "show_keyboard_showing" bus value. While true, the quick-chat row stays gone
     * even when new chips arrive.
     */
    private boolean keyboardShowing = false;
    /**
     * Time of the last accepted gift send; -1 means none yet. Sends arriving within 50 ms of it
     * are dropped, both from the gift panel and from the first-pay dialog.
     */
    private long lastGiftClickTime = -1;
    /**
     * True after a scroll settles away from the bottom. While true, the scroll-to-bottom property
     * does not move the list.
     */
    private boolean chatScrolling = false;
    /**
     * User level read from the emoticon group at index 4; -1 until that list arrives. onClick
     * reports it as "rank" when the emoticon type is 3.
     */
    private long emoticonUserLevel = -1;
    /**
     * A/B group (1 or 2) chosen in onFirstPayGift. It selects "first_a" or "first_b" as the source
     * of the account page opened after a first-pay gift.
     */
    private int firstPayGroup = 1;
    /**
     * Main-thread handler for every delayed task here (reward countdown, lottery banner hide,
     * quick-chat expiry, guide card hide). onDestroyView removes all of its callbacks at once.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy of hiddenState kept as a plain field; onFirstPayGift refuses to show its dialog while
     * it is true.
     */
    private boolean chatHidden;                             //记录fragment隐藏
    /**
     * Whether this fragment is hidden; onHiddenChanged sets it. It starts as shown.
     */
    private final DependencyProperty<Boolean> hiddenState = new DependencyProperty<>(false);
    /**
     * Which content owns the living web container: the match info page or the multi-room page. The
     * code sets at most one of them at a time, and loadLivingWebOrHide clears both.
     */
    private boolean matchInfoWebShowing = false;
    /**
     * True while the multi-room page fills the living web container. A match-info config with its
     * switch off then leaves that page in place.
     */
    private boolean multiRoomShowing = false;
    /**
     * Once true, the adapter is put in force-load mode and the scroll-to-bottom tip may show.
     * While false, the tip stays hidden whatever the view model asks.
     */
    private boolean chatScrollLocked = false;
    /**
     * Keeps startTreasureCountdown from starting a second tick loop for this fragment instance.
     */
    private boolean treasureCountdownStarted = false;
    /**
     * Makes the fan-badge pulse in playChargeIncentiveScale run only once per fragment instance.
     */
    private boolean chargeScaleDone;
    private QuickChatAdapter quickChatAdapter;
    private Runnable quickChatRunnable;
    /**
     * Last badge status from the message bus. The recharge incentive is loaded and shown only when
     * this is 0 or 1.
     */
    private int badgeStatus;

    /**
     * Reusable runnable that sets the lottery bar's progress from a later main-thread pass. It is
     * used on a first display, right after showLottery has swapped the bar's progress drawable.
     */
    class PgbRun implements Runnable {
        int progress = 0;

        /**
         * Returns itself so that it can be handed straight to post. A single instance is shared,
         * so a later call overwrites the value of a post that has not yet run.
         */
        public PgbRun withProgress(int progress) {
            this.progress = progress;
            return this;
        }

        @Override
        public void run() {
            // The bound view can be gone by the time the posted runnable runs.
            if (pgb_lottery != null) {
                pgb_lottery.setProgress(progress);
            }
        }
    }

    /**
     * Single shared instance for every posted lottery progress update.
     */
    private PgbRun pgbRun = new PgbRun();


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// 以下是抽奖分割线////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 倒计时
    private Disposable countdownDisposable;
    // 抽奖序列号
    private long lotterySeqId;
    // 当前第几个节点
    private int lotteryNodeNum;
    // 当前节点详情
    private LotteryNodeData lotteryNode;
    // 上一次的状态
    private int lastBoardcastType;
    // 抽奖规则
    private String lotteryRules;
    /**
     * Posted 30 s after a failed lottery and 5 min after a successful one. It hides the lottery
     * banner and restores the multi-room page. A match-info config that is present then replaces
     * that page when its switch is on. The lottery-showing flag is cleared last, so other
     * observers see the banner gone only after the web panel is rebuilt.
     */
    private Runnable multiRoomRunnable = new Runnable() {
        @Override
        public void run() {
            // The view may be unbound if the fragment's view was torn down before the delay
            // elapsed.
            if (rlt_multi_lottery != null) {
                LogUtil.d(TAG3, "dealWithMultiRoomList RUN");
                rlt_multi_lottery.setVisibility(View.GONE);
                showMultiRoomWeb();
                if (fansViewModel != null && fansViewModel.livingWebConfig != null && fansViewModel.livingWebConfig.getValue() != null) {
                    handleLivingWebRsp(fansViewModel.livingWebConfig.getValue());
                }
                LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            }
        }
    };


    /**
     * Remaining milliseconds of the first-reward countdown; -1 before startTreasureCountdown sets
     * it.
     */
    private long countdownMillis = -1L;
    /**
     * Ticks once per second for a logged-out user. Each tick removes 1000 ms, broadcasts the
     * remainder and stores it with a timestamp so that a later start can resume. Example: starting
     * at 15000, the fifth tick leaves 10000 and the reminder pop starts showing. At 0 the reward
     * is flagged available and the runnable stops reposting itself.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {

            // A login stops the loop without reposting; the remaining time is not stored on this
            // path.
            if ((UserMgr.getInstance().isLogin())) {
                return;
            }

            countdownMillis -= 1000L;

            CountDownTimeEvent event = new CountDownTimeEvent();
            event.setRemainingTime(countdownMillis);
            EventBusManager.post(event);

            // Only the final 10 s show the reminder pop, and only in portrait for a logged-out
            // user.
            if (countdownMillis <= 10000L && !UserMgr.getInstance().isLogin() && !isLandscape) {
                showRewardReminder(countdownMillis);
            }

            // Written to shared static state so startTreasureCountdown can compute how much time
            // passed since this tick.
            LivingConstant.rewardCountdownMillis = countdownMillis;
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());

            // Zero or below ends the loop. Any positive value schedules the next tick one second
            // later.
            if (countdownMillis <= 0) {
                LivingConstant.rewardAvailable = true;
                DailyRewardViewModel.setFirstRewardCountdownFinished(true);

            } else {
                LivingConstant.rewardAvailable = false;
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    //随机推荐直播间
    private long liveId = 0;
    /**
     * Anchor of the room shown when an offline recommendation arrived; 0 before that.
     * onLivingStatusChanged skips the follow request for an anchor that already matches it.
     */
    private long anchorId = 0;
    /**
     * Anchor of the room promoted by the guide card, sent as "uid1" in guide tracking.
     */
    private long neighborAnchorId = 0;
    /**
     * Inflated from its stub on the first guide card and reused afterwards; null until then.
     */
    private View guideToShowView;
    /**
     * Last gift tab index from the message bus. The reward reminder pop only appears while it is
     * 0.
     */
    private int giftTabIndex = 0;
    private Runnable hideGuideRunnable = new Runnable() {
        @Override
        public void run() {
            if (guideToShowView != null) {
                guideToShowView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Cached floating container of the parent LivingRoomMainFragment.
     */
    private FrameLayout floatContainer;

    /**
     * Whether the chat list was last known to be at its bottom, as set by setChatAtBottom.
     */
    private boolean chatAtBottom;
    /**
     * Id of the room the room subscription last handled; 0 before any. The per-room reset runs
     * only when an incoming id differs from it.
     */
    private long lastSubscribedRoomId;
    /**
     * Chat list, driven by chatLayoutManager and chatAdapter built in initViews.
     */
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mListView;

    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;

    @BindView(R.id.living_public)
    FrameLayout mLivingPublic;

    @BindView(R.id.living_public_container)
    LivingKeyBoardRelativeLayout mLivingPublicContainer;

    @BindView(R.id.et_msg)
    TextView mEdtMsg;

    @BindView(R.id.iv_gift)
    View mGiftIcon;

    @BindView(R.id.lottie_gift)
    NiMoAnimationView mLottieGift;

    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R.id.iv_fans_group_badge)
    ImageView ivFansGroup;


    @BindView(R.id.anim_progress_finish)
    NiMoAnimationView anim_progress_finish;

    @BindView(R.id.anim_progress_failed)
    NiMoAnimationView anim_progress_failed;

    @BindView(R.id.anim_progress_loading)
    NiMoAnimationView anim_progress_loading;

    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;

    @BindView(R.id.btn_scroll_bottom)
    TextView mBtnScrollBottom;

    @BindView(R.id.iv_first_charge)
    ImageView ivFirstCharge;

    @BindView(R.id.rl_charge_incentive)
    RelativeLayout rlChargeIncentive;
    @BindView(R.id.tv_charge_incentive)
    TextView tvChargeIncentive;
    @BindView(R.id.iv_charge_incentive_close)
    ImageView ivCloseChargeIncentive;


    @BindView(R.id.rlt_multi_lottery)
    RelativeLayout rlt_multi_lottery;
    @BindView(R.id.txt_lottery_progress)
    TextView txt_lottery_progress;
    @BindView(R.id.txt_lottery_timer)
    TextView txt_lottery_timer;
    @BindView(R.id.txt_lottery_description)
    TextView txt_lottery_description;
    @BindView(R.id.imv_lottery_tips)
    ImageView imv_lottery_tips;
    /**
     * Each stub is inflated once, and its field is then set to null so that later calls skip
     * inflation.
     */
    @BindView(R.id.fan_tips_view_stub)
    ViewStub fan_tips_view_stub;
    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;
    /**
     * Views inflated from the two stubs above; null until their tips are first shown.
     */
    View fanTipsView;
    View fanUpgradeTipsView;


    @BindView(R.id.pgb_lottery)
    ProgressBar pgb_lottery;
    @BindView(R.id.flt_lottery_progress)
    FrameLayout flt_lottery_progress;

    @BindView(R.id.imv_face)
    ImageView imv_face;
    @BindView(R.id.guide_to_show_view_stub)
    ViewStub guide_to_show_view_stub;
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.full_activity_fragment)
    FrameLayout fltFullActivityWeb;

    @BindView(R.id.flt_living_web)
    FrameLayout flt_living_web;
    @BindView(R.id.sticky_flt)
    StickyFrameLayout stickyFrameLayout;
    @BindView(R.id.iv_week_star)
    ImageView weekStar;

    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    @BindView(R.id.red_point)
    ImageView red_point;

    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips;

    @BindView(R.id.gift_area)
    FrameLayout giftPanel;

    @BindView(R.id.txt_reward_num)
    TextView txt_reward_num;


    /**
     * Vertical layout manager of the chat list. The bottom checks and the scroll lock read its
     * visible positions.
     */
    private LinearLayoutManager chatLayoutManager;
    private LivingRoomChatAdapter chatAdapter;

    private ChatRoomViewModel chatRoomViewModel;
    /**
     * Last room handled by the room subscription; null before the first. Several bus handlers
     * ignore their trigger while it is null.
     */
    private RoomBean room;
    /**
     * Current room id. It is set in initViews, by the room subscription and by events 1016, 1018
     * and 1031. Lottery broadcasts and responses for any other id are dropped.
     */
    private long roomId;
    private BattleViewModel battleViewModel;
    private RankViewModel rankViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private FansViewModel fansViewModel;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    /**
     * Latest treasure data from DailyRewardViewModel. It supplies both the countdown length and
     * the reminder text.
     */
    private LivingTreasureBean treasureBean;
    /**
     * Created once by ensureGiftPanel and afterwards only shown and hidden, so its state lasts
     * between openings.
     */
    private GiftPanelFragment giftPanelFragment;
    private GiftPublicBannerFragment giftBannerFragment;
    private LivingShowFirstPayDialog firstPayDialog;      // 新用户首次礼物活动兑换入口
    /**
     * Built in initViews and handed to each first-pay dialog this fragment shows.
     */
    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;
    /**
     * Room for which the fans countdown was last started. It stops a second start for the same
     * room.
     */
    private long lastFanBadgeRoomId;
    /**
     * Reminder pop above the treasure chest; replaced only when absent or no longer showing.
     */
    private RewardReminderPop rewardReminderPop;

    /**
     * An empty bundle is still attached, because onCreate reads fromFloat only when getArguments
     * is non-null.
     */
    public static LivingPublicFragment newInstance() {
        LivingPublicFragment fragment = new LivingPublicFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.living_room_public_fragment;
    }

    public LivingPublicPresenterImpl newPresenter() {
        return new LivingPublicPresenterImpl();
    }

    @Override
    public LivingPublicPresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables the @Subscribe methods below and the onEventCenter callback.
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        if (args != null) {
            // The room source comes from the room manager, not from the bundle; the bundle only
            // has to exist.
            fromFloat = "float".equals(LivingRoomManager.getInstance().getRoomSource());
        }

        // Reloads the landscape barrage/chat status before any view uses it.
        LandBarrageChatStatusHelper.getInstance().reloadStatus();//初始化状态

        // After state restore the fragment manager may carry an old gift panel that the null
        // giftPanelFragment field does not track. It is removed so that ensureGiftPanel's new
        // instance is the only one.
        if (savedInstanceState != null) {
            removeFragment("GiftPanelFragment");
        }

        // mGiftIcon may not be bound yet at this point. The call then does nothing, and event 49
        // refreshes the location later.
        updateGiftIconLocation();
    }

    /**
     * Writes the gift icon's screen coordinates into the static giftIconLocation array. It is a
     * no-op while the icon is unbound.
     */
    private void updateGiftIconLocation() {
        if (mGiftIcon != null) {
            mGiftIcon.getLocationOnScreen(giftIconLocation);
        }
    }

    /**
     * Resolved lazily and only when the parent is a LivingRoomMainFragment. Otherwise the result
     * stays null and the next call tries again.
     */
    public FrameLayout getFloatContainer() {
        if (floatContainer == null) {
            if (getParentFragment() != null && getParentFragment() instanceof LivingRoomMainFragment) {
                floatContainer = ((LivingRoomMainFragment) getParentFragment()).getFloatingContainer();
            }
        }
        return floatContainer;
    }

    /**
     * On every rotation the gift panel and the first-pay dialog are closed, and the scroll tip is
     * hidden. The dismiss runs inside a try, so a failure there is only printed. Portrait resets
     * the chat after 500 ms and re-adds the gift banner; landscape removes the banner.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            hideGiftPanel();
        }
        try {
            if (firstPayDialog !=null && firstPayDialog.isAdded()) {
                LogUtil.info(TAG3,"dbg firstGift onConfigurationChanged");
                firstPayDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setScrollBottomVisible(false);
        if (!isLandscape) {
            // The delayed call checks the orientation again, because the device may rotate back
            // within the 500 ms.
            mainHandler.postDelayed(this::resetChatIfVisible, 500);
        }
        if (!isLandscape) {
            addGiftBannerFragment();
        }else {
            removeFragment(GiftPublicBannerFragment.TAG);
        }
    }

    private void resetChatIfVisible() {
        if (!isLandscape) {
            resetChat();
        }
    }

    /**
     * Acts only when the panel is visible. It hides the fragment rather than removing it, marks
     * the floating area closed, makes the gift area unclickable, posts false on
     * "messagebus_gift_panel" and disables the banner helper. openGiftPanel undoes each of these
     * steps.
     */
    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isVisible()) {
            giftPanelFragment.onDialogDismiss();
            getFragmentManager().beginTransaction().hide(giftPanelFragment).commit();
            EventBusManager.post(new FloatingShowEvent(5005, false));
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setEnabled(false);
        }
    }

    @SuppressLint("CheckResult")
    protected void subscribeBaseEvents() {
        // A shown state scrolls the chat to its latest message. A hidden state dismisses the
        // reward reminder pop. Both branches run only while the fragment is added.
        addDisposable(hiddenState.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean != null) {
                    chatHidden = aBoolean;
                }
                if (isAdded()) {       //被隐藏时，隐藏气泡
                    if (!aBoolean) {
                        resetChat();
                    }else {
                        onHideRewardPop(new HideRewardPopEvent());
                    }
                }
            }
        }));

        FragmentActivity activity = getActivity();
        // Status 0 is a request to open the gift panel. It is reset to -1 before the panel opens,
        // so the same request is not handled twice.
        addDisposable(LivingRoomManager.getInstance().getGiftDialogRequestProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer status) throws Exception {
                if (status == 0 && isAdded()) {
                    LivingRoomManager.getInstance().setGiftDialogRequest(-1);
                    presentClick();
                }
            }
        }));

        addDisposable(LivingRoomManager.getInstance().getScrollBottomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Skipped while the user has scrolled away, while hidden, or while detached. For
                // an empty list max(count - 1, 0) gives 0, so the scroll target is never negative.
                if (!chatScrolling && !hiddenState.getPropertiesValue() && isAdded()) {
                    int pos = Math.max(chatAdapter.getItemCount() - 1, 0);
                    chatLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        }));


        // Activity-scoped, so the same chat view model is shared with other fragments of the room.
        // Every message it emits passes through the filter set here.
        if (!CommonViewUtil.isInvalidActivity(activity)) {
            chatRoomViewModel = ViewModelProviders.of(activity).get(ChatRoomViewModel.class);
            //消息过滤条件
            chatRoomViewModel.setMessageFilter(new GameMessageFilter());
        }

        if (activity != null) {
            dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
            // Every treasure update calls startTreasureCountdown, whose own guards make repeated
            // updates harmless.
            dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
                @Override
                public void onChanged(@Nullable LivingTreasureBean livingTreasureBean) {
                    treasureBean = livingTreasureBean;
                    startTreasureCountdown();
                }
            });
        }
    }

    /**
     * Jumps the adapter to its newest message, then turns auto-scroll back on and hides the scroll
     * tip.
     */
    public void resetChat() {
        if (chatAdapter != null) {
            chatAdapter.scrollToLatest();
        }
        setChatAtBottom(true);
    }

    @Override
    protected void loadData() {
        // The page's own subscriptions and its chat view model come first: the room's data, which
        // the chat is bound to, may already be there when observeChatAndBattle subscribes.
        subscribeBaseEvents();
        observeChatAndBattle();
        addFloatViewFragment();
        addFloatAdFragment();
        observeWeekRank();
        // A room reopened from the floating window keeps its lottery state; any other entry clears
        // it and asks the presenter for the room's status.
        if (!fromFloat) {
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            presenter.refreshRoomStatus(roomId);
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    private void subscribeRoomNotice() {
        RoomNoticeDataMockUtil.getOrCreateInstance().setListener((list, notice) -> onRoomNotice(list, notice));
    }

    private void onRoomNotice(List list, AbsNotice notice) {
        handleNotice(notice);
    }

    /**
     * Hosts the floating ad fragment in its own area under a fixed tag.
     */
    private void addFloatAdFragment() {
        addFragment(R.id.float_ad_area, LivingFloatAdFragment.newInstance(1, false), "LivingFloatAdFragment");
    }

    /**
     * Also adds the gift banner, so both floating areas are set up together when data loading
     * starts.
     */
    private void addFloatViewFragment() {
        addFragment(R.id.float_area, LivingShowFloatViewFragment.newInstance(1, false, LivingRoomManager.getInstance().isShowGameTips(), LivingRoomManager.getInstance().isShowDailyReward()),"LivingShowFloatViewFragment");
        addGiftBannerFragment();

    }

    /**
     * Reuses one banner instance, so re-adding it after a rotation keeps the same fragment.
     */
    private void addGiftBannerFragment() {
        if (giftBannerFragment == null) {
            giftBannerFragment = GiftPublicBannerFragment.newInstance(true,false);
        }
        addFragment(R.id.gift_public_banner,giftBannerFragment,GiftPublicBannerFragment.TAG);
    }

    /**
     * Needs rankViewModel from initViews; if it is still null, no observer is attached. Status 1
     * shows the week-star entry, and nothing here hides it again.
     */
    private void observeWeekRank() {
        if (null != rankViewModel && null != rankViewModel.getRankResult()) {
            rankViewModel.getRankResult().observe(this, new Observer<WeekRankEntryRsp>() {
                @Override
                public void onChanged(WeekRankEntryRsp weekRankEntryRsp) {
                    if (null != weekRankEntryRsp && weekRankEntryRsp.status == 1) {
                        if (null != weekStar) {
                            weekStar.setVisibility(View.VISIBLE);
                        }

                    }

                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void observeChatAndBattle() {

        if (chatRoomViewModel != null) {
            chatRoomViewModel.getMessages().observe(this, new Observer<List<AbsNotice>>() {
                @Override
                public void onChanged(@Nullable List<AbsNotice> messages) {
                    // A null list means the chat was cleared: the adapter empties and both the
                    // lock and the tip reset. Otherwise the lock is refreshed first, and the batch
                    // is added with the view model's overflow count and auto-scroll choice.
                    if (messages == null) {
                        onEmptyChat();
                    } else {
                        refreshChatLock();
                        if (chatRoomViewModel != null) {
                            boolean scrollToLast = chatRoomViewModel.isAutoScroll();
                            chatAdapter.addMessages(messages, chatRoomViewModel.getOverflowCount(), scrollToLast);
                        }
                    }
                }
            });

            chatRoomViewModel.getTipVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean enable) {
                    boolean visible = enable != null && enable;

                    // The tip may appear only after the scroll lock is on; before that it is
                    // forced hidden.
                    visible = !chatScrollLocked ? false : visible;
                    setScrollBottomVisible(visible);
                }
            });
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            battleViewModel = ViewModelProviders.of(activity).get(BattleViewModel.class);
        }
        // The battle activity page is embedded only when battle data exists and the operation
        // loading flag is true. Any other case hides the container.
        battleViewModel.getBattleData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean battleSwitchRsp) {
                if (battleSwitchRsp!=null && operationActivitiesViewModel.getLoading().getValue() != null && operationActivitiesViewModel.getLoading().getValue()) {
                    ActivityWebFragment activityWebFragment = ActivityWebFragment.newInstance();
                    activityWebFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenDialog(String url, String jumpType) {
                            // jumpType "0" or an empty jumpType opens the URL through event 59,
                            // and "1" posts event 48 with it. Any other value is ignored.
                            if (TextUtils.equals("0", jumpType)) {
                                postOpenUrlEvent(url);
                            }else if (TextUtils.equals("1", jumpType)) {
                                EventBusManager.post(new EventCenter(48, url));
                            }else {
                                if (TextUtils.isEmpty(jumpType)) {
                                    postOpenUrlEvent(url);
                                }

                            }
                        }

                        @Override
                        public void onGiftPanel(int curTabIndex) {
                            openGiftPanel(false, curTabIndex);
                        }

                        @Override
                        public void onOpenFragment(String name) {
                            // Only the name "01" opens the fans page; other names do nothing.
                            if (TextUtils.equals("01",name)) {
                                openFanPage();
                            }
                        }
                    });
                    activityWebFragment.setUrl(battleSwitchRsp.getLinkUrl());
                    replaceFragment(R.id.flt_activity_web, activityWebFragment, "ActivityWebFragment");
                    fltActivityWeb.setVisibility(View.VISIBLE);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });

        operationActivitiesViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null or false loading flag hides the activity web container, even if battle
                // data has arrived.
                if (aBoolean == null || !aBoolean) {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });

        addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                // Beans whose id is not the manager's current room id are dropped. A late emission
                // for an earlier room therefore cannot reset the page.
                if (roomBean != null) {
                    long roomId = roomBean.getId();
                    if (roomId != LivingRoomManager.getInstance().getRoomId()) {
                        return;
                    }

                    if (lastSubscribedRoomId != roomId) {
                        // When switching rooms, the old fan tips are hidden. The first room
                        // (lastSubscribedRoomId 0) keeps them.
                        if (fanTipsView != null && lastSubscribedRoomId != 0) {
                            fanTipsView.setVisibility(View.GONE);
                        }
                        // A room switch also calls presenter.loadPublicRooms before
                        // onRoomSelected; the first room goes straight to onRoomSelected.
                        if (room == null) {
                            LogUtil.e(TAG3, "subscribeMessage mRoom == null");
                            presenter.onRoomSelected(roomBean);
                        } else {
                            LogUtil.e(TAG3, "subscribeMessage mRoom != null");
                            presenter.loadPublicRooms();
                            presenter.onRoomSelected(roomBean);
                        }
                        stickyFrameLayout.refreshSticky();

                        if (chatRoomViewModel != null) {
                            chatRoomViewModel.bindRoom(roomBean, fromFloat);
                        }

                        if (battleViewModel != null) {
                            // Battle, rank and chat requests use the local roomId from the bean,
                            // so they run correctly before the field is updated below.
                            battleViewModel.requestBattleSwitch(roomBean.getAnchorId(),roomId, roomBean.getRoomType()
                                    , roomBean.getAnchorCountryCode(), roomBean.getRoomSort(),roomBean.getBusinessType());
                        }
                        if (rankViewModel != null) {
                            rankViewModel.loadRank(roomId,roomBean.anchorId);
                        }

                        // loadFansData reads the field roomId, so these assignments must stay
                        // ahead of it. Both web flags are cleared because the web panel is rebuilt
                        // for the new room.
                        room = roomBean;
                        LivingPublicFragment.this.roomId = roomId;
                        lastSubscribedRoomId = roomId;
                        multiRoomShowing = false;
                        matchInfoWebShowing = false;
                        LogUtil.e(TAG3, roomId + ",getRoomInfo subscribeMessage mFromFloat=" + (fromFloat));
                        LogUtil.d(TAG3, "dealWithMultiRoomList getRoomInfo");
                        loadLivingWebOrHide();//清除网页

                        // While the lottery banner is visible, the multi-room page is not shown;
                        // multiRoomRunnable or resetLotteryState restores it later.
                        if (rlt_multi_lottery.getVisibility() != View.VISIBLE) {
                            showMultiRoomWeb();
                        }
                        loadFansData();//获取基本信息等接口
                    }
                }
            }
        }));

        // Records the enter time for the room id the manager currently holds.
        ChatGreetRoomManager.recordEnterRoomTime(LivingRoomManager.getInstance().getRoomId());

        NiMoMessageBus.getInstance().with("messagebus_gift_switch_tab", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // Any tab switch closes the gift panel. Switching to tab 0 also dismisses the
                // reward reminder pop.
                giftTabIndex = index;
                boolean otherTab = giftTabIndex != 0;
                if (rewardReminderPop != null && !otherTab) {
                    rewardReminderPop.setViewVisible(false);
                    rewardReminderPop.dismiss();
                }
                hideGiftPanel();
            }
        });

    }

    /**
     * With no multi-room list, the web panel is cleared instead. Otherwise the URL template's
     * placeholders [lang], [theme] and [roomId] are filled in. Example: night mode with room 123
     * gives theme "2" and roomId "123"; day mode gives theme "1".
     */
    private void showMultiRoomWeb() {
        if (null == room ||
                null == room.normalMultiRoomList ||
                room.normalMultiRoomList.size() <= 0) {
            loadLivingWebOrHide();
            return;
        }
        multiRoomShowing = true;
        matchInfoWebShowing = false;
        String url = Constant.MULTI_LIVE_ROOM;
        boolean isNight = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getLanguage();
        String theme = isNight ? "2" : "1";
        url = url.replace("[lang]", lang);
        url = url.replace("[theme]", theme);
        url = url.replace("[roomId]", roomId + "");
        LogUtil.d(TAG3, "URL: " + url);
        loadLivingWeb(url);

    }

    private void refreshChatLock() {
        // The lock is one-way. It turns on once the first visible item is past position 0, and
        // only onEmptyChat turns it off again.
        if (!chatScrollLocked && chatLayoutManager != null) {
            boolean shouldLock = chatLayoutManager.findFirstVisibleItemPosition() > 0;
            if (shouldLock) {
                setChatScrollLock(true);
            }
        }
    }

    /**
     * Clears the adapter and both the lock and the tip together, so an emptied chat starts again
     * like a fresh list.
     */
    private void onEmptyChat() {
        chatAdapter.clearAll();
        setChatScrollLock(false);
        setScrollBottomVisible(false);
    }

    private void setScrollBottomVisible(boolean visible) {
        if (mBtnScrollBottom != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtnScrollBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void postOpenUrlEvent(String url) {
        // Event 59 is posted only while the activity is valid.
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            EventBusManager.post(new EventCenter(59, url));
        }
    }

    @Override
    public void onDestroyView() {
        // The pop and every handler callback are cleared before super, so no timer fires into a
        // torn-down view.
        if (rewardReminderPop != null && rewardReminderPop.isShowing()) {
            rewardReminderPop.dismiss();
        }

        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();

        // When the room will reopen in a floating window, the current messages are cached and the
        // chat view model is kept alive. Otherwise tracking fields are unlocked, the presenter's
        // loadPublicRooms runs and the chat model is released.
        boolean reOpen = LivingRoomManager.getInstance().isKeepFloating();
        if (reOpen && chatAdapter != null) {
            LivingRoomManager.getInstance().cacheMessages((List) chatAdapter.getMessages());
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (!reOpen) {
            DataTrackerManager.getInstance().unlockCommonFields();
            LogUtil.d(TAG3, "onDestroyView-- unSubscribeMessage");
            presenter.loadPublicRooms();
            if (chatRoomViewModel != null) {
                chatRoomViewModel.release();
            }
        }
        // Pairs with the register call in initViews.
        BarrageDataMgr.getInstance().unregister();

    }

    @Override
    protected View getLoadingTargetView() {
        return mLivingPublicContainer;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {

        // The gift red point is restored from preferences, so it survives leaving and re-entering
        // the room.
        if (SharedPreferenceManager.readBoolean("living_preference", "transdown_gift_red_point",false)) {
            red_point.setVisibility(View.VISIBLE);
        }

        quickChatAdapter = new QuickChatAdapter(getActivity());

        // A chip tap sends its text as a hot message for the current room. A logged-in user's
        // chips are then cleared by posting null to the quick-chat channel.
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, String item, int pos) {
                BarrageViewModel mBarrageViewModel = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                mBarrageViewModel.sendHot(getContext(), item, roomId);

                if (UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue((null));
                }
            }
        });

        if (NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setBackgroundRes(2131231381);
        }

        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Seeds roomId before the room subscription runs, so early lottery events can already be
        // matched.
        roomId = LivingRoomManager.getInstance().getRoomId();
        chatLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(chatLayoutManager);

        int space = DensityUtil.dip2px(getContext(), 8);
        GameChatItemDecoration decoration = new GameChatItemDecoration(space, 1, true);
        mListView.addItemDecoration(decoration);

        // No item animator, so batches of incoming messages are not animated item by item.
        mListView.setItemAnimator(null);
        chatAdapter = new LivingRoomChatAdapter(mListView, new GameChatViewHolderFactory(), new FoldGameFollowMrg(), true);
        // The cast requires StickyFrameLayout to implement StickyNoticeListener.
        chatAdapter.setStickyListener((StickyNoticeListener) stickyFrameLayout);

        // While the VIP banner runs, the enter effect moves down to 50 dp instead of 20 dp, and
        // event 40 carries the running flag.
        stickyFrameLayout.setVipRunningListener(new VipHelper.VipRunningListener() {
            @Override
            public void onRunningChanged(boolean running) {
                EventBusManager.post(new EventCenter(40, running));
                updateEnterEffectMargin(running);
            }
        });

        if (NightShiftManager.getInstance().isNightMode()) {
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), 2131232378));
        } else {
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), 2131232377));
        }

        // Level 0, empty name and icon, flag -1: the same empty badge the badge-list observer uses
        // when nothing is worn.
        llt_fbv.setBadge(0, "", "", -1);
        mListView.setAdapter(chatAdapter);

        rlt_multi_lottery.setOnClickListener(this);
        imv_lottery_tips.setOnClickListener(this);
        ivCloseChargeIncentive.setOnClickListener(this);

        weekStar.setOnClickListener(this);

        // Posted so that the icon has been laid out before it is measured. These are window
        // coordinates, unlike the screen coordinates in giftIconLocation.
        mGiftIcon.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mGiftIcon.getLocationInWindow(location);

                LivingConstant.giftIconX = location[0];
                LivingConstant.giftIconY = location[1];

            }
        });

        CommonUtil.setTextDirectionForLocale(mEdtMsg);

        addDisposable(LivingRoomManager.getInstance().getVoteDataProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData voteBroadData) throws Exception {
                // Only an existing vote whose bVoteStatus is false gets the first hint. A null
                // vote, null vote data or true status gets the second.
                if(voteBroadData!=null && voteBroadData.getVotedata()!=null && !voteBroadData.getVotedata().bVoteStatus){
                    mEdtMsg.setHint(2131756662);
                }else{
                    mEdtMsg.setHint(2131757190);
                }
            }
        }));




        // These activity-scoped view models must exist before ensureGiftPanel and observeEvents
        // use them.
        rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
        rechargeOneDiamondViewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        rankViewModel = ViewModelProviders.of(getActivity()).get(RankViewModel.class);

        operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);

        ensureGiftPanel();
        observeEvents();

        // Registered here but unregistered in onDestroy, so the listener lasts past onDestroyView.
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);

        BarrageDataMgr.getInstance().register();

        NiMoMessageBus.getInstance().with("messagebus_living_fans_new_gift", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Listeners are cleared first so that repeated triggers do not stack callbacks.
                // The animation then plays once, hides the gift icon while running, and on end
                // restores it, shows the red point and persists it.
                mLottieGift.removeAllAnimatorListeners();
                mLottieGift.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mGiftIcon.setVisibility(View.INVISIBLE);
                        mLottieGift.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mGiftIcon.setVisibility(View.VISIBLE);
                        mLottieGift.setVisibility(View.GONE);
                        red_point.setVisibility(View.VISIBLE);
                        SharedPreferenceManager.writeBoolean("living_preference", "transdown_gift_red_point",true);
                    }

                });
                mLottieGift.setRepeatCount(0);
                mLottieGift.playAnimation();
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer aInteger) {
                try {
                    // Indexes past the end are skipped. A failure here is only logged.
                    if (mListView != null && chatAdapter != null && aInteger != null && aInteger >= 0 && aInteger < chatAdapter.getItemCount()) {
                        chatAdapter.notifyItemChanged(aInteger);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // Ignored in full screen. Code 1 swaps the gift panel for the treasure dialog; any
                // other code, including null, opens the gift panel.
                if (isFullScreen()) {
                    return;
                }

                if (code != null && code == 1) {
                    hideGiftPanel();
                    new GiftTreasureDialog().show(getCompatFragmentManager(), "GiftTreasureDialog");
                } else {
                    presentClick();
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Stores the status for the charge-info observer and reloads or hides the
                // incentive at once.
                badgeStatus = status;
                updateChargeIncentive(status);
            }
        });

        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onPayRequested(GiftItem giftItem, int lastChannel) {
                // A logged-out user is sent to login with request code 52. A logged-in user's gift
                // is sent unless another send happened within 50 ms. The callback then opens the
                // account page tagged with the A/B group.
                if (!UserMgr.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(LivingPublicFragment.this, 52, bundle);
                } else {
                    if (giftItem != null) {
                        long time = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        if (activity != null && time - lastGiftClickTime > 50 && !CommonViewUtil.isInvalidActivity(activity)) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                            giftViewModel.sendGift(activity, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, lastChannel, "", 0, false, 0L, null, new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", firstPayGroup == 1 ? "first_a" : "first_b");
                                    bundle.putInt("businessFrom", 1);
                                    PageFly.start(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                }
                            });
                            // Stamped after the send call, so the throttle window starts from this
                            // accepted send.
                            lastGiftClickTime = time;
                        }
                    }
                }
            }
        };
    }

    private void updateEnterEffectMargin(boolean running) {
        // Changes the existing layout params in place.
        if (mEnterRoomEffectView != null) {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mEnterRoomEffectView.getLayoutParams();
            if (rl != null) {
                rl.setMargins(0, DensityUtil.dip2px(getContext(), running ? 50 : 20), 0, 0);
            }
        }
    }

    private void showLottery(final LotteryNodeData lotteryNode) {
        if (lotteryNode != null) {
            // The lottery-showing flag is raised, the operation loading flag is cleared and any
            // pending banner hide is cancelled, all before the node is validated. An unknown
            // condition or award type returns before the banner is shown.
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(true);
            operationActivitiesViewModel.getLoading().postValue(false);
            mainHandler.removeCallbacks(multiRoomRunnable);
            this.lotteryNode = lotteryNode;
            String lotteryDescription = "";
            // Condition 1 counts views, 2 follows, 3 and 4 named gifts, and 5 chat messages.
            // lotteryRules keeps the matching label for the tracking events. The amber font tags
            // are turned into styled spans by Html.fromHtml below.
            switch (lotteryNode.iLotteryCond) {
                case 1:
                    lotteryRules = "views";
                    lotteryDescription = String.format(getResources().getString(2131756685), "<font color='#ffc000'>" + getResources().getString(2131756687) + "</font>", "<font color='#ffc000'>" + lotteryNode.lAimCount + "</font>");
                    break;
                case 2:
                    lotteryRules = "follow";
                    lotteryDescription = String.format(getResources().getString(2131756685), "<font color='#ffc000'>" + getResources().getString(2131756679) + "</font>", "<font color='#ffc000'>" + lotteryNode.lAimCount + "</font>");
                    break;
                case 3:
                case 4:
                    lotteryRules = lotteryNode.sGiftNames;
                    lotteryDescription = String.format(getResources().getString(2131756686), "<font color='#ffc000'>" + lotteryNode.sGiftNames + "</font>", "<font color='#ffc000'>" + lotteryNode.lAimCount + "</font>");
                    break;
                case 5:
                    lotteryRules = "talk";
                    lotteryDescription = String.format(getResources().getString(2131756685), "<font color='#ffc000'>" + getResources().getString(2131756684) + "</font>", "<font color='#ffc000'>" + lotteryNode.lAimCount + "</font>");
                    break;
                default:
                    return;
            }
            // Award types 1 and 2 show an icon with "*amount"; type 3 shows the custom description
            // and amount without an icon.
            switch (lotteryNode.iAwardType) {
                case 1:
                    txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131232956), null, null, null);
                    txt_reward_num.setText("*" + lotteryNode.lAwardAmount);
                    break;
                case 2:
                    txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131232957), null, null, null);
                    txt_reward_num.setText("*" + lotteryNode.lAwardAmount);
                    break;
                case 3:
                    txt_reward_num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    txt_reward_num.setText(lotteryNode.sCustomAwardDesc + " *" + lotteryNode.lAwardAmount);
                    break;
                default:
                    return;
            }
            txt_lottery_description.setText(Html.fromHtml(lotteryDescription));
            LogUtil.d(TAG3, "resetLivingWebViewShowing rlt_multi_lottery visbile");
            rlt_multi_lottery.setVisibility(View.VISIBLE);
            // The living web panel is cleared while the banner is up.
            loadLivingWebOrHide();

            anim_progress_failed.setVisibility(View.GONE);
            anim_progress_finish.setVisibility(View.GONE);
            anim_progress_loading.setVisibility(View.VISIBLE);
            anim_progress_loading.playAnimation();
            // A horizontal ClipDrawable gravitated left, so the progress level sets how much of
            // the bar fills from the left.
            ClipDrawable drawable = new ClipDrawable(getResources().getDrawable(2131233167), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            pgb_lottery.setProgressDrawable(drawable);
            flt_lottery_progress.setBackground(getResources().getDrawable(2131232959));
            txt_lottery_progress.setTextColor(getResources().getColor(2131100204));
            txt_lottery_timer.setTextColor(getResources().getColor(2131100204));

            // A zero or negative countdown leaves the timer text as it was and starts no
            // countdown.
            if (lotteryNode.lCountDown > 0) {
                updateLotteryTimer(lotteryNode.lCountDown);
                startLotteryCountdown(lotteryNode.lCountDown);
            }
            updateLotteryProgress(lotteryNode, true);
        }
    }

    /**
     * Hours appear only when non-zero; minutes and seconds always have two digits. Example: 3725 s
     * gives hour 1, minute 2, second 5, so "1:02:05". 59 s gives "00:59".
     */
    private void updateLotteryTimer(long timeSeconds) {
        long hour = timeSeconds / 3600;
        long minute = timeSeconds / 60 % 60;
        long second = timeSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append(":");
        }
        if (minute > 9) {
            sb.append(minute).append(":");
        } else if (minute > 0 && minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append("00").append(":");
        }
        if (second > 9) {
            sb.append(second);
        } else if (second > 0 && second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append("00");
        }
        txt_lottery_timer.setText(sb.toString());
    }

    private void updateLotteryProgress(LotteryNodeData lotteryNode, boolean isFirstEnter) {
        // A negative count shows 0. A count at or above the stored node's target shows success, so
        // a target of 0 never reaches the division. Otherwise the percentage is the integer count
        // * 100 / target, e.g. 30 of 120 gives 25.
        if (lotteryNode.lAddCount < 0) {
            txt_lottery_progress.setText("0");
            if (isFirstEnter) {
                pgb_lottery.post(pgbRun.withProgress(0));
            } else {
                pgb_lottery.setProgress(0);
            }
        } else if (lotteryNode.lAddCount >= this.lotteryNode.lAimCount) {
            showLotterySuccess(this.lotteryNode.lAimCount, isFirstEnter);
        } else {
            int progress = (int) (lotteryNode.lAddCount * 100 / this.lotteryNode.lAimCount);
            txt_lottery_progress.setText(String.valueOf(lotteryNode.lAddCount));
            // The first display posts the value, because showLottery has just replaced the bar's
            // drawable; later updates set it directly.
            if (isFirstEnter) {
                pgb_lottery.post(pgbRun.withProgress(progress));
            } else {
                pgb_lottery.setProgress(progress);
            }
        }
    }

    private void showLotteryFailed() {
        // Stops the timer and keeps the reached progress while switching to the failure drawable,
        // colours and animation.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        int currentProgress = pgb_lottery.getProgress();
        ClipDrawable drawable = new ClipDrawable(getResources().getDrawable(2131233168), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        pgb_lottery.setProgressDrawable(drawable);
        // ProgressBar ignores setting its current value again. Stepping through 1 makes the final
        // call apply currentProgress to the new drawable.
        pgb_lottery.setProgress(1);
        pgb_lottery.setMax(100);
        pgb_lottery.setProgress(currentProgress);

        flt_lottery_progress.setBackground(getResources().getDrawable(2131232960));
        txt_lottery_progress.setTextColor(getResources().getColor(2131099950));
        txt_lottery_timer.setTextColor(getResources().getColor(2131099950));
        txt_lottery_timer.setText(getResources().getString(2131756683));
        anim_progress_loading.cancelAnimation();
        anim_progress_loading.setVisibility(View.GONE);
        anim_progress_finish.setVisibility(View.GONE);
        anim_progress_failed.setVisibility(View.VISIBLE);
        anim_progress_failed.playAnimation();
        // The banner stays up for 30 s showing the failure before multiRoomRunnable removes it.
        mainHandler.postDelayed(multiRoomRunnable, 30 * 1000);
    }

    /**
     * Stops the timer and shows a full bar. The progress text shows the given target, which is 0
     * when a success broadcast carries no node data.
     */
    private void showLotterySuccess(long aimCount, boolean isFirstEnter) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        txt_lottery_timer.setText(getResources().getString(2131756682));
        if (isFirstEnter) {
            pgb_lottery.post(pgbRun.withProgress(100));
        } else {
            pgb_lottery.setProgress(100);
        }
        txt_lottery_progress.setText(String.valueOf(aimCount));
        anim_progress_loading.cancelAnimation();
        anim_progress_loading.setVisibility(View.GONE);
        anim_progress_failed.setVisibility(View.GONE);
        anim_progress_finish.setVisibility(View.VISIBLE);
        anim_progress_finish.playAnimation();
    }

    private void scheduleMultiRoomHide() {
        // After a success, the banner stays for 5 min before multiRoomRunnable removes it.
        mainHandler.postDelayed(multiRoomRunnable, 5 * 60 * 1000);
    }

    /**
     * Hides the banner at once, rebuilds the web panel as multiRoomRunnable does, and cancels both
     * the pending hide and the countdown.
     */
    private void resetLotteryState() {
        if (rlt_multi_lottery != null) {
            LogUtil.d(TAG3, "dealWithMultiRoomList setActivityError");
            rlt_multi_lottery.setVisibility(View.GONE);
            showMultiRoomWeb();
            if (fansViewModel != null && fansViewModel.livingWebConfig != null && fansViewModel.livingWebConfig.getValue() != null) {
                handleLivingWebRsp(fansViewModel.livingWebConfig.getValue());
            }
            mainHandler.removeCallbacks(multiRoomRunnable);
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void startLotteryCountdown(final long timeSeconds) {
        // Only one countdown runs at a time; a new node replaces the old timer.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // Emits immediately and then every second, take(timeSeconds + 1) times, mapped to the time
        // left. Example: 3 gives 3, 2, 1, 0, then completes. Errors are ignored.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(1 + timeSeconds).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return timeSeconds - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that showLotteryFailed, showLotterySuccess, resetLotteryState and
                // onDestroyView can stop it.
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                updateLotteryTimer(aLong);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
            }
        });
    }

    //绑定事件 ，数据
    private void observeEvents() {
        // Badge, fan group, face, first-charge and incentive views all route through onClick
        // below.
        llt_fbv.setOnClickListener(this);
        ivFansGroup.setOnClickListener(this);
        imv_face.setOnClickListener(this);
        ivFirstCharge.setOnClickListener(this);
        rlChargeIncentive.setOnClickListener(this);
        mEdtMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat input and tracks the entry as non-full screen, game style.
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 1, false);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("screen", "non_full");
                maps.put("way", "game");
                DataTrackerManager.getInstance().trackEvent("live_talk_enter", maps);
            }
        });


        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Landscape scrolling changes neither the auto-scroll state nor the lock.
                if(isLandscape){
                    return;
                }
                chatScrolling = false;
                if (chatRoomViewModel != null) {
                    chatRoomViewModel.setVisibleState(newState);
                }
                // When the list settles, auto-scroll follows whether the last item is visible, and
                // chatScrolling is its opposite. Any scroll at all also turns on the scroll lock.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean bottom = isListAtBottom();
                    chatScrolling = !isListAtBottom();
                    setChatAtBottom(bottom);
                } else {
                    onFloatingChanged(true);
                }
                if (!chatScrollLocked) {
                    setChatScrollLock(true);
                }
            }
        });

        mBtnScrollBottom.setOnClickListener(this);

        fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
            @Override
            public void onChanged(@Nullable BadgeListRsp badgeListRsp) {
                LogUtil.info(TAG3, "getBadgeList============");
                if (!isAdded()) {
                    return;
                }

                // Only a code-200 response changes the badge. With no worn badge, the empty badge
                // shows when the A/B default entrance applies or the room status is -1; otherwise
                // the room badge shows with flag 0. A worn badge shows with flag 1.
                if (llt_fbv != null && badgeListRsp != null && badgeListRsp.data != null && badgeListRsp.code == 200) {
                    if (badgeListRsp.data.wearBadgeInfo == null) {
                        if (ABTestManager.getInstance().isFansBadgeEntranceDefault() || badgeListRsp.data.currentRoomBadgeStatus == -1) {
                            llt_fbv.setBadge(0, "","",-1);
                        } else {
                            BadgeBaseInfoView info = fansViewModel.badgeBaseInfo.getValue();
                            if (info != null) {
                                llt_fbv.setBadge(info.level, info.badgeName,info.badgeIcon,0);
                            }
                        }

                    } else {
                        llt_fbv.setBadge(badgeListRsp.data.wearBadgeInfo.level, badgeListRsp.data.wearBadgeInfo.badgeName,badgeListRsp.data.wearBadgeInfo.badgeIcon,1);
                    }
                }
            }
        });

        fansViewModel.fanActivitySwitch.observe(this, new Observer<FanActivitySwitchRsp>() {
            @Override
            public void onChanged(FanActivitySwitchRsp rsp) {

                RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getValue();
                // The discount tips appear once per install. The preference is set to false before
                // showing, and only when the room's anchor country is in the comma list, compared
                // ignoring case. Example: "ID,TH" matches anchor country "th".
                boolean isEnableShow = SharedPreferenceManager.readBoolean("living_preference","show_fan_discount_tips",true);
                if (rsp == null || rsp.data == null || rsp.data.state != 1 || TextUtils.isEmpty(rsp.data.country) || !isEnableShow || room == null
                        || TextUtils.isEmpty(room.getAnchorCountryCode())) {
                    return;
                }
                boolean isCountry = false;
                for (String cuntry : rsp.data.country.split(",")) {
                    if (room.getAnchorCountryCode().equalsIgnoreCase(cuntry)) {
                        isCountry = true;
                        break;
                    }
                }
                if (isCountry) {
                    SharedPreferenceManager.writeBoolean("living_preference","show_fan_discount_tips",false);
                    showFanTips();
                }
            }
        });

        fansViewModel.badgeBaseInfo.observe(this, new Observer<BadgeBaseInfoView>() {
            @Override
            public void onChanged(BadgeBaseInfoView info) {
                // A status of 0 is ignored. The room badge is shown only when the user wears none
                // and the A/B default entrance is off. Upgrade tips are checked in every other
                // case.
                if (info == null || info.status == 0 || llt_fbv == null) {
                    return;
                }
                if (!ABTestManager.getInstance().isFansBadgeEntranceDefault() && !UserMgr.getInstance().getBadgeBean().wear) {
                    llt_fbv.setBadge(info.level, info.badgeName,info.badgeIcon,0);
                    //当 房间id变化时更新
                    if (roomId != lastFanBadgeRoomId) {
                        lastFanBadgeRoomId = roomId;
                        fansViewModel.startCountdown();
                    }
                }
                showFanUpgradeTips(info);
            }
        });

        fansViewModel.livingWebConfig.observe(this, new Observer<LivingWebRsp>() {
            @Override
            public void onChanged(@Nullable LivingWebRsp livingWebRsp) {
                LogUtil.info(TAG3, "livingWebRsp============");
                // Applied only for code 200 and while the lottery banner is hidden;
                // multiRoomRunnable and resetLotteryState re-apply it afterwards.
                if (isAdded() && livingWebRsp!=null&& livingWebRsp.data!=null
                        && livingWebRsp.code==200 && rlt_multi_lottery.getVisibility()!=View.VISIBLE) {
                    handleLivingWebRsp(livingWebRsp);
                }
            }
        });

        fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
            @Override
            public void onChanged(@Nullable GetEmoticonListRsp getEmoticonListRsp) {
                LogUtil.info(TAG3, "getUserEmoticonList============");
                // The level is taken only from the group at index 4; any other groups are not
                // read.
                if (getEmoticonListRsp != null &&
                        getEmoticonListRsp.mEmoticonGroup != null &&
                        getEmoticonListRsp.mEmoticonGroup.size() > 0 &&
                        getEmoticonListRsp.mEmoticonGroup.get(4) != null &&
                        getEmoticonListRsp.mEmoticonGroup.get(4).vEmoticonInfo != null) {
                    EmoticonGroup emoticonGroup = getEmoticonListRsp.mEmoticonGroup.get(4);
                    if (emoticonGroup != null) {
                        emoticonUserLevel = emoticonGroup.getIUserLevel();
                    }
                }
            }
        });

        fansViewModel.countdownSeconds.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timeLeft) {
                // 3000 exactly flips the badge to the fan group icon, and 6000 or more flips it
                // back. Values in between leave it as it is.
                if (timeLeft == 3000L) {
                    animateBadgeSwap(true);
                } else if (timeLeft >= 6000L) {
                    animateBadgeSwap(false);
                }
            }
        });

        fansViewModel.fansDayIntimate.observe(this, rsp -> {
            onFansDayRsp(rsp);
        });

        rechargeIncentiveViewModel.getChargeInfo().observe(this, new Observer<FirstChargeActiveRsp>() {
            @Override
            public void onChanged(FirstChargeActiveRsp rsp) {
                // The incentive shows only when the helper allows it and the badge status is 0 or
                // 1; every other case hides it.
                if (rechargeIncentiveViewModel.getHelper().shouldShowIncentive(rsp)) {
                    if (badgeStatus == 0 || badgeStatus == 1) {
                        showChargeIncentive(rsp);
                    }else {
                        rlChargeIncentive.setVisibility(View.GONE);
                    }
                } else {
                    rlChargeIncentive.setVisibility(View.GONE);
                }
            }
        });

        rechargeIncentiveViewModel.getEnabledLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value hides the incentive; false or null leaves it as it is.
                if (aBoolean != null && aBoolean) {
                    rlChargeIncentive.setVisibility(View.GONE);
                }
            }
        });

        rechargeIncentiveViewModel.getCountdown().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                FirstChargeActiveRsp rsp = rechargeIncentiveViewModel.getChargeInfo().getValue();
                // A zero countdown hides the incentive. Below the second-tips threshold it is
                // shown again, with its text chosen in showChargeIncentive.
                if (time == 0L) {
                    rlChargeIncentive.setVisibility(View.GONE);
                } else if (rsp != null && time < rsp.showSecondTipsPpportunity && rechargeIncentiveViewModel.getHelper().shouldShowIncentive(rsp)) {
                    showChargeIncentive(rsp);
                }
            }
        });

        rechargeOneDiamondViewModel.getActivityLiveData().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(OneDiamondActivityRsp oneDiamondActivityRsp) {
                OneDiamondEntranceSwitch onDiamondSwitch = SwitchManager.getInstance().getConfig(OneDiamondEntranceSwitch.class);
                // The entry shows only when an activity response exists and the entrance switch's
                // state is 1.
                if (oneDiamondActivityRsp == null || onDiamondSwitch == null || onDiamondSwitch.getState() != 1) {
                    ivFirstCharge.setVisibility(View.GONE);
                } else {
                    ivFirstCharge.setVisibility(View.VISIBLE);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                // Opens the gift panel on its first tab in recharge mode.
                if (refresh != null && refresh) {
                    showGiftPanel(true);
                }
            }
        });

        NiMoMessageBus.getInstance().with("living_web_expand", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String mh) {
                if (mh != null) {
                    LivingWebFragment livingWebFragment = (LivingWebFragment) getChildFragmentManager().findFragmentById(R.id.flt_living_web);

                    if (livingWebFragment != null) {
                        // Unparseable text leaves -2, which updateLivingMargin treats like any
                        // value other than 2 or -1 and gives the default top margin. Example: "2"
                        // gives the larger margin.
                        int scale = -2;
                        try {
                            scale = Integer.parseInt(mh);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        updateLivingMargin(scale);
                        livingWebFragment.updateHeightWithDelay(scale);

                        //赛事信息打点
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("status", "Vertical");
                        maps.put("streamer", "" + roomId);
                        DataTrackerManager.getInstance().trackEvent("usr/click/match_info_entrance/room", maps);
                    }
                }
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only false hides the red point; true and null leave it unchanged.
                if(null != aBoolean && !aBoolean){
                    red_point.setVisibility(View.GONE);
                }
            }
        });

        //幸运礼物webView
        NiMoMessageBus.getInstance().with("lucky_gifit_web",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The lucky, fortune and operation entries need a current room. Daily reward and
                // group-up open regardless, and fan day only in portrait.
                if (integer != null && room != null) {
                    showOperationDialog(22);
                }
            }
        });
        //命运礼物webView
        NiMoMessageBus.getInstance().with("fortune_gifit_web",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null && room != null) {
                    showOperationDialog(21);
                }
            }
        });
        //每日福利webView
        NiMoMessageBus.getInstance().with("click_daily_reward",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showOperationDialog(0);
            }
        });

        //功能活动webView
        NiMoMessageBus.getInstance().with("click_operation_activity",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null && room != null) {
                    showOperationDialog(integer);
                }
            }
        });

        //群升级webView
        NiMoMessageBus.getInstance().with("click_group_up",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showOperationDialog(7);
            }
        });

        NiMoMessageBus.getInstance().with("click_fanday",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (!isLandscape)
                    showOperationDialog(23);
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_living_click_ad",AdvertiseManager.class).observe(this, new Observer<AdvertiseManager>() {
            @Override
            public void onChanged(@Nullable AdvertiseManager advertiseManager) {
                // Skip type 2 opens the store listing for the package id, first through the Play
                // Store app and then any app that handles the link. Skip type 1 opens the URL in a
                // web dialog; other types do nothing.
                if (advertiseManager != null && !TextUtils.isEmpty(advertiseManager.andrSkipUrl)) {
                    if(advertiseManager.skipType == 2){
                        String momoy = "market://details?id=" + advertiseManager.andrSkipUrl + "&referrer=streamapp";
                        if (!UpdateUtil.openMarket(momoy, "com.android.vending")) {
                            UpdateUtil.openMarket(momoy, null);
                        }
                    }else if(advertiseManager.skipType == 1){
                        LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getCompatFragmentManager(),advertiseManager.andrSkipUrl,"bottom_of_player_lucky_fragment");
                    }
                }
            }
        });


        // Expires a quick-chat batch by posting null. event 47 schedules it after the batch's
        // duration.
        quickChatRunnable = new Runnable() {
            @Override
            public void run() {
                if(null == mRecyclerViewQuickChat || null == quickChatAdapter){
                    return;
                }
                NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue((null));
            }
        };

        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList critism) {

                // An empty or null list hides the row and resets the quick-chat index to
                // Integer.MIN_VALUE. Chips otherwise show unless the keyboard is up.
                if(null == critism || critism.isEmpty()){
                    quickChatAdapter.setData(null);
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatIndex(Integer.MIN_VALUE);
                }else{
                    quickChatAdapter.setData(critism);
                    mRecyclerViewQuickChat.setVisibility(keyboardShowing ? View.GONE : View.VISIBLE);
                }

            }
        });

        NiMoMessageBus.getInstance().with("show_keyboard_showing",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
//                進入輸入框，直接隱藏
                if(null != isShow){
                    // A null value changes nothing, so the last known keyboard state is kept.
                    keyboardShowing = isShow;
                    mRecyclerViewQuickChat.setVisibility(isShow? View.GONE : View.VISIBLE);
                }
            }
        });

    }

    private void onFansDayRsp(FansDayIntimateRsp rsp) {
        if (rsp == null) {
            return;
        }
        // Only a fans-day flag of 1 shows the tips.
        if (rsp.isFansDay == 1) {
            showFanDayTips(rsp);
        }
    }

    private void handleLivingWebRsp(@NotNull LivingWebRsp livingWebRsp) {
        // With the switch on, the match info page gets common params and the theme, replaces any
        // multi-room page and is tracked. The schedule tab gets its URL, or an empty string when
        // the schedule switch is off. With the switch off, the panel is cleared only when the
        // multi-room page is not the one showing.
        if (livingWebRsp.data!=null && livingWebRsp.data.switchOn) {
            String url = UrlUtil.appendThemeParam(UrlUtil.appendCommonParamsWithClang(livingWebRsp.data.url, false), false);
            matchInfoWebShowing = true;
            multiRoomShowing = false;
            loadLivingWeb(url);

            //打点
            HashMap<String, String> maps = new HashMap<>();
            maps.put("status", "Vertical");
            maps.put("streamer", "" + roomId);
            DataTrackerManager.getInstance().trackEvent("sys/pageshow/match_info_entrance/room", maps);

            if (livingWebRsp.data.scheduleSwitchOn) {
                String scheduleUrl = UrlUtil.appendThemeParam(UrlUtil.appendCommonParamsWithClang(livingWebRsp.data.scheduleJumpUrl, false), false);
                NiMoMessageBus.getInstance().with("messagebus_living_anchor_tab_web_switch", String.class).postValue(scheduleUrl);
            } else {
                NiMoMessageBus.getInstance().with("messagebus_living_anchor_tab_web_switch", String.class).postValue("");
            }


        } else if (!multiRoomShowing) {
            loadLivingWebOrHide();
        }

    }



    private void showOperationDialog(int mH) {
        if(!CommonViewUtil.isValidActivity(getActivity())){
            return;
        }

        // One dialog at a time, found by tag. showNow commits synchronously, so a second call
        // right after already finds the tag.
        if(null != getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName())){
            return;
        }
        LivingOperationActivityFragment fragment = new LivingOperationActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", mH);
        fragment.setArguments(bundle);
        fragment.showNow(getActivity().getSupportFragmentManager(), LivingOperationActivityFragment.class.getSimpleName());
    }

    /**
     * Replaces whatever page the container held and uses the default top margin. A match-info page
     * also clears the operation loading flag, which hides the activity web container.
     */
    private void loadLivingWeb(String url) {
        LivingWebFragment fragment = LivingWebFragment.newInstance();
        fragment.setUrl(url);
        fragment.setFullScreen(false);
        replaceFragment(R.id.flt_living_web, fragment, "LivingWebFragment");
        flt_living_web.setVisibility(View.VISIBLE);
        if (matchInfoWebShowing) {
            operationActivitiesViewModel.getLoading().postValue(false);
        }
        updateLivingMargin(1);
    }


    /**
     * Inflates the tips once and marks the badge with a red point; the stub is then nulled, so
     * later calls do nothing.
     */
    private void showFanTips() {
        if (fan_tips_view_stub != null) {
            llt_fbv.setRedPointVisibility(View.VISIBLE);
            fanTipsView = fan_tips_view_stub.inflate();
            fanTipsView.setVisibility(View.VISIBLE);
            View fanTipsOk =  fanTipsView.findViewById(R.id.fan_tips_ok);
            fanTipsOk.setOnClickListener(this);
            View closeBtn = fanTipsView.findViewById(R.id.iv_fan_tips_close);
            closeBtn.setOnClickListener(this);
            fanTipsView.findViewById(R.id.fan_tips_layout).getBackground().setAutoMirrored(true);
            fan_tips_view_stub = null;
            // tracker
            DataTrackerManager.getInstance().trackEvent("liveroom/bubble/show", null);
        }
    }

    private void showFanUpgradeTips(BadgeBaseInfoView info) {
        // The helper decides per room. A shown tip pairs the current badge with the next level,
        // e.g. level 4 beside "Lv.5", and the view is recorded for this room.
        if (!FanUpgradeTipsHelper.getInstance().shouldShowTips(roomId,info)) {
            return;
        }
        if (fan_upgrade_tips_view_stub != null) {
            fanUpgradeTipsView = fan_upgrade_tips_view_stub.inflate();
            fanUpgradeTipsView.setVisibility(View.VISIBLE);

            FansBadgeView upgradeToBadge = fanUpgradeTipsView.findViewById(R.id.fbv_update_to);
            upgradeToBadge.applyBadge(info.level + 1, info.badgeName,info.badgeIcon,1,true);
            FansBadgeView currentBadge = fanUpgradeTipsView.findViewById(R.id.fbv_current);
            currentBadge.applyBadge(info.level, info.badgeName,info.badgeIcon, info.status,true);

            String text = String.format(getString(2131755925),"Lv." + (info.level + 1));
            TextView contentTV = fanUpgradeTipsView.findViewById(R.id.tv_update_content);
            contentTV.setText(text);

            View btnOk = fanUpgradeTipsView.findViewById(R.id.btn_fan_update_ok);
            btnOk.setOnClickListener(this);
            View btnClose = fanUpgradeTipsView.findViewById(R.id.btn_fan_update_close);
            btnClose.setOnClickListener(this);

            fan_upgrade_tips_view_stub = null;

            FanUpgradeTipsHelper.getInstance().recordView(roomId);

            //tracker
            LivingRoomDataTracker.trackFanUpgradeShow(info.level);
        }
    }

    private void showFanDayTips(FansDayIntimateRsp rsp) {

        // The helper decides per room, and the tips are marked shown for that room after the
        // fragment is placed.
        if (!FanDayTipsHelper.getInstance().shouldShowTips(roomId,rsp)) {
            return;
        }

        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(rsp);
        replaceFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);

        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    private void updateChargeIncentive(int status) {
        if (status == 0 || status == 1) {
            // The view model is fetched again if it is still null. Any status other than 0 or 1
            // hides the incentive without a request.
            if (rechargeIncentiveViewModel == null) {
                rechargeIncentiveViewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
            }
            rechargeIncentiveViewModel.loadChargeIncentive(LivingRoomManager.getInstance().getAnchorId(), false);
        } else {
            rlChargeIncentive.setVisibility(View.GONE);
        }
    }


    /**
     * Only hides: both flags are cleared, the top margin drops to 0 and the web fragment is
     * removed.
     */
    private void loadLivingWebOrHide() {
        matchInfoWebShowing = false;
        multiRoomShowing = false;

        updateLivingMargin(-1);
        removeFragment("LivingWebFragment");
        flt_living_web.setVisibility(View.GONE);
    }

    private void setChatScrollLock(boolean value) {
        // With no adapter yet, neither the adapter nor the flag changes.
        if (chatAdapter != null) {
            chatAdapter.setForceLoad(value);
            chatScrollLocked = value;
        }
    }

    private void setChatAtBottom(boolean value) {
        // Also feeds the chat view model's auto-scroll. Reaching the bottom hides the tip.
        this.chatAtBottom = value;
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setAutoScroll(value);
        }
        if (value) {
            setScrollBottomVisible(false);
        }

        onFloatingChanged(!value);
    }

    private boolean isListAtBottom() {
        // An empty list (position -1) counts as at the bottom. Example: with 20 items, last
        // visible position 19 means at the bottom and 18 means not.
        int lastPos = chatLayoutManager.findLastVisibleItemPosition();
        if (lastPos == chatAdapter.getItemCount() - 1 || lastPos == -1) {
            return true;
        } else {
            return false;
        }
    }

    private void onFloatingChanged(boolean visible) {

    }

    @Override
    public boolean shouldHandleKey(int type) {

        return super.shouldHandleKey(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_lottery_tips: {
                CommonImageDialog dialog = new CommonImageDialog(getActivity());
                // The rules dialog closes only through its positive button, not by tapping
                // outside.
                dialog.setTitle(ResourceUtils.getString(2131756450)).setMessage(ResourceUtils.getString(2131756585)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog commonDialog, View rootView) {

                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog commonDialog, View rootView) {
                        commonDialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(false).show();
                DataTrackerManager.getInstance().trackEvent("live_lotterytab_rulesclick", null);
                break;
            }

            case R.id.btn_scroll_bottom:
                setChatAtBottom(true);
                break;
            case R.id.iv_charge_incentive_close:
                // The closed state is recorded in the helper before the incentive animates out.
                if (rechargeIncentiveViewModel != null) {
                    rechargeIncentiveViewModel.getHelper().setHasClosed(true);
                }
                DataTrackerManager.getInstance().trackEvent("liveroom/bottom/tips/close", null);
                hideChargeIncentive();
                break;
            case R.id.iv_week_star: {
                // Both the week-star and fan dialogs are owned by LivingRoomActivity; other hosts
                // do nothing.
                if(isAdded() && getActivity() instanceof LivingRoomActivity){
                    ((LivingRoomActivity)getActivity()).showWeekStarDialog();
                }
                break;
            }
            case R.id.imv_face: {
                // The emoticon list (which carries the user level) is reloaded only after the
                // emoticons were updated. A game room (type 1) is sent as 1 and every other type
                // as 2.
                if (fansViewModel != null && fansViewModel.emoticonLoading) {
                    // 刷新一次等级
                    LogUtil.log("dbg update");
                    fansViewModel.loadEmoticonList(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomType() == 1 ? 1 : 2);
                }
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 1, false, true);
                HashMap<String, String> maps = new HashMap<>();
                if (LivingRoomManager.getInstance().getEmoticonTypeProperty().getPropertiesValue() == 3) {
                    maps.put("rank", "" + emoticonUserLevel);
                } else if (LivingRoomManager.getInstance().getEmoticonTypeProperty().getPropertiesValue() == 2) {
                    maps.put("rank", "0");
                } else if (LivingRoomManager.getInstance().getEmoticonTypeProperty().getPropertiesValue() == 1) {
                    maps.put("rank", "no");
                }
                DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_EMOTICON_CLICK, maps);
                DataTrackerManager.getInstance().trackEvent("usr/click/emoji/entrance", null);
                break;
            }
            case R.id.rlt_multi_lottery:
                // Only a tap on a visible banner is tracked.
                if (rlt_multi_lottery.getVisibility() == View.VISIBLE) {
                    DataTrackerManager.getInstance().trackEvent("live_lotterytab_click", null);
                }
                break;
            // Opening the fans page from the tips also clears the badge's red point.
            case R.id.fan_tips_ok:
                fanTipsView.setVisibility(View.GONE);
                openFanPage();
                llt_fbv.setRedPointVisibility(View.GONE);
                DataTrackerManager.getInstance().trackEvent("liveroom/bubble/click",null);
                break;
            case R.id.iv_fan_tips_close:
                fanTipsView.setVisibility(View.GONE);
                break;
            case R.id.btn_fan_update_close:
                fanUpgradeTipsView.setVisibility(View.GONE);
                // tracker
                LivingRoomDataTracker.trackBubbleCloseClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            case R.id.btn_fan_update_ok:
                fanUpgradeTipsView.setVisibility(View.GONE);
                openFanPage();
                LivingRoomDataTracker.trackBubbleUpgradeClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            case R.id.llt_fbv:
            // Both badge views open the fans page and clear the red point and the discount tips.
            case R.id.iv_fans_group_badge:
                openFanPage();
                llt_fbv.setRedPointVisibility(View.GONE);
                if (fanTipsView != null) {
                    fanTipsView.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_first_charge: {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("from", "bottomentrance");
                DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/permanent/entrance", maps);
                showOneDiamondRecharge();
                break;
            }
            case R.id.iv_guide_to_show_close: {
                // The guide card is hidden at once; its pending auto-hide runnable stays queued
                // but only sets GONE again.
                guideToShowView.setVisibility(View.GONE);
                // tracker
                trackGuideEvent("usr/click/jumpcard/close");
                break;
            }
            case R.id.rl_charge_incentive:
                openChargeWeb();
                break;
            default:
                break;

        }

    }

    /**
     * Same dialog as the bottom entrance, tracked as a behavior-triggered entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialog(OneDiamondDialogEvent event) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("from", "userbehavior");
        DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/automatic/entrance", maps);
        showOneDiamondRecharge();
    }

    private void showOneDiamondRecharge() {
        if (isAdded() && !CommonViewUtil.isInvalidActivity(getActivity())) {
            // One dialog at a time, found by tag, and none while popups are blocked.
            if (getActivity().getSupportFragmentManager().findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null) {
                return;
            }
            if (LivingRoomManager.getInstance().getPopupBlockedProperty().getPropertiesValue()) {
                return;
            }
            OneDiamondRechargeFragment oneDialog = new OneDiamondRechargeFragment();
            oneDialog.show(getActivity().getSupportFragmentManager(), OneDiamondRechargeFragment.class.getName());
        }
    }

    private void hideChargeIncentive() {
        // Shrinks the width from 100% to 0 over 300 ms, e.g. 400 px at value 0.5 gives 200 px.
        // After 250 ms each update tries the badge pulse, which runs once. On end the view is
        // hidden and its width restored for the next show.
        final ViewGroup.LayoutParams layoutParams = rlChargeIncentive.getLayoutParams();
        final int width = rlChargeIncentive.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0).setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                layoutParams.width = (int) (width * value);
                rlChargeIncentive.setLayoutParams(layoutParams);
                if (animation.getCurrentPlayTime() >= 250) {
                    playChargeIncentiveScale();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlChargeIncentive.setVisibility(View.GONE);
                layoutParams.width = width;
                rlChargeIncentive.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    private void showChargeIncentive(FirstChargeActiveRsp rsp) {
        // The second text is used once the activity has started and the time difference is within
        // the threshold in milliseconds, e.g. 60 s allows up to 60000. The text updates even when
        // the view is already visible; only a hidden view fades in.
        if (rsp.activateTime != 0 && rsp.timeDifference <= rsp.showSecondTipsPpportunity * 1000) {
            tvChargeIncentive.setText(rsp.secondTips);
        } else {
            tvChargeIncentive.setText(rsp.defaultTips);
        }
        if (rlChargeIncentive.getVisibility() == View.VISIBLE) {
            return;
        }

        rlChargeIncentive.setAlpha(0);
        rlChargeIncentive.setVisibility(View.VISIBLE);
        DataTrackerManager.getInstance().trackEvent("liveroom/bottom/tips/show", null);

        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rlChargeIncentive.setAlpha(value);
            }
        });
        animator.start();
    }

    private void playChargeIncentiveScale() {
        if (chargeScaleDone) {
            return;
        }
        // The value ramps from 0 to 0.3 and the scale rises with it, then falls back after 0.15.
        // Example: 0.1 gives 1.1, 0.15 gives 1.15, 0.25 gives 1.05 and 0.3 gives 1.0. The flag is
        // set on start, so later update calls from hideChargeIncentive return at once.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 0.3f).setDuration(450);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float base = 1;
                float value = fraction <= 0.15f ? base + fraction : base + (0.3f - fraction);
                llt_fbv.setScaleX(value);
                llt_fbv.setScaleY(value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chargeScaleDone = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chargeScaleDone = true;
            }
        });
        animator.start();
    }

    private void animateBadgeSwap(boolean toBadgeInfo) {

        if (fansViewModel == null) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }
        BadgeBaseInfoView info = fansViewModel.badgeBaseInfo.getValue();
        // Runs only when showActivityTaskPage is 2 and a fan club level view exists.
        if (info == null || info.showActivityTaskPage != 2 || info.fanClubLevelView == null) {
            return ;
        }

        // The outgoing view turns 0 to 90 degrees in 200 ms. Then visibilities swap, the group
        // icon loads when swapping to it, and the incoming view turns 90 to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(toBadgeInfo ? llt_fbv : ivFansGroup, View.ROTATION_Y, 0.0f, 90.0f).setDuration(200);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(toBadgeInfo ? ivFansGroup : llt_fbv, View.ROTATION_Y, 90.0f, 0.0f).setDuration(200);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llt_fbv.setVisibility(toBadgeInfo ? View.INVISIBLE : View.VISIBLE);
                ivFansGroup.setVisibility(toBadgeInfo ? View.VISIBLE : View.INVISIBLE);
                if (toBadgeInfo) {
                    //set group icon
                    ImageLoadManager.getInstance().with(getContext()).url(info.fanClubLevelView.icon).into(ivFansGroup);
                }
                anim1.start();
            }
        });

        anim.start();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinFans(JoinFansEvent event) {
        openFanPage();
    }

    private void openFanPage() {
        // The join dialog is owned by LivingRoomActivity; other hosts do nothing.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity)getActivity()).showJoinFansGroupDialog();
        }
    }

    private void openChargeWeb() {
        // The tap is tracked even when no room or view model is available and nothing opens.
        DataTrackerManager.getInstance().trackEvent("liveroom/bottom/tips/click",null);
        if (room == null || rechargeIncentiveViewModel == null) {
            return;
        }
        try {
            // The anchor name is URL-encoded. Any exception while building the URL is printed and
            // no dialog opens.
            String url = Constant.WEB_FIRST_CHARGE + "?anchorId=" + room.getAnchorId() + "&anchorNick=" + URLEncoder.encode(room.getAnchorName(),"UTF-8") + "&chargeGroup=" + rechargeIncentiveViewModel.getAbTestGroup()+"&_lang="+LanguageUtil.getLanguage()+"&_theme=1";
            LivingWebViewDialogManager.getInstance().showChargeIncentiveFragment(getFragmentManager(), url);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void loadFansData() {
        // Uses the field roomId, so callers update it before calling.
        fansViewModel.loadFansInfo(roomId);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        FragmentActivity activity = getActivity();
      // Every code is ignored while the activity is gone or finishing, or the fragment is
      // detached.
      if(  activity==null|| activity.isDestroyed() || activity.isFinishing() ||    CommonViewUtil.isInvalidActivity(activity)||!isAdded()){
          return;
      }
        int code = eventCenter.getCode();
        if (code == 1016) {
            // Re-selects the current room from the manager's latest values.
            roomId = LivingRoomManager.getInstance().getRoomId();
            RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getValue();
            presenter.loadPublicRooms();
            LogUtil.e(TAG3, "EVENT_LIVING_STATUS_PULL_STREAM_INFO");
            presenter.onRoomSelected(room);
        } else if (code == 1017) {
            activity.onBackPressed();
        } else if(code == 1018){
            // Codes 1018 and 1031 carry the new room id as a Long. 1031 also resets the lottery
            // and asks for the room's status again.
            roomId = (Long)eventCenter.getData();
            loadFansData();
        }else if(code == 1031){
            roomId =  (Long)eventCenter.getData();
            resetLotteryState();
            LivingRoomManager.getInstance().getLotteryShowingProperty().setPropertiesValue(false);
            presenter.refreshRoomStatus(roomId);
        } else if (code == 5001 || code == 5006) {
            // Only while user-visible and popups are not blocked. A positive Integer opens that
            // gift tab; anything else, including 0, opens the default panel.
            if ((getUserVisibleHint() && !LivingRoomManager.getInstance().getPopupBlockedProperty().getPropertiesValue())) {
                if (eventCenter.getData() instanceof Integer && (int) eventCenter.getData() > 0) {
                    openGiftPanel(false, (int) eventCenter.getData());
                } else {
                    presentClick();
                }
            }
        } else if (code == 18) {
            RoomManagerNotice messageEvent = (RoomManagerNotice)eventCenter.getData();
            // Only notices for the current room are forwarded. When the current user is the
            // target, oper type 1 grants manager status and any other type removes it.
            if(messageEvent.lRoomId==roomId){
                if(messageEvent.getLUid() == UserMgr.getInstance().getUserId()){
                    boolean isMaster = messageEvent.iOperType==1;
                    LivingRoomManager.getInstance().setRoomManager(isMaster);
                }
                EventBusManager.post(new LivingRoomMessageEvent(13,messageEvent));
            }
        } else if (code == 8001) {
            // Only while shown and when tasks are enabled. The daily reward float is closed before
            // the full task web page is placed.
            if (!hiddenState.getPropertiesValue() && FragmentTaskManager.getInstance().isTaskEnabled()) {

                BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
                if (fragment instanceof LivingShowFloatViewFragment) {
                    LivingShowFloatViewFragment livingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                    livingShowFloatViewFragment.dismissDailyReward();
                }

                FragmentTaskFullFragment task = new FragmentTaskFullFragment();
                task.enableCloseOnTap();
                task.enableAlternateMode();
                task.setUrl(Constant.WEB_TASK_UEL);
                replaceFragment(R.id.fragment_task_webview, task, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }

        } else if (code == 47) {

            QuickChatEvent event = (QuickChatEvent) eventCenter.getData();

            // Empty batches are ignored. Any earlier expiry timer is removed so the newest batch
            // gets its full duration in seconds, e.g. 5 becomes 5000 ms.
            if (event.messages != null && !event.messages.isEmpty()) {
                NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).setValue(event.messages);

                mainHandler.removeCallbacks(quickChatRunnable);
                mainHandler.postDelayed(quickChatRunnable, event.duration * 1000L);
            }


        } else if(code == 45) {

            red_point.setVisibility(View.VISIBLE);
            SharedPreferenceManager.writeBoolean("living_preference", "transdown_gift_red_point", true);

        } else if(code == 50) {
            // Only when the gift icon is an animation view. When the animation ends, the red point
            // follows the stored preference.
            if(mGiftIcon instanceof NiMoAnimationView) {
                NiMoAnimationView animationView = (NiMoAnimationView) mGiftIcon;
                animationView.removeAllAnimatorListeners();
                animationView.playAnimation();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        boolean isAnim = SharedPreferenceManager.readBoolean("living_preference", "transdown_gift_red_point", false);
                        if(null != red_point){
                            red_point.setVisibility(isAnim ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if(code == 49) {
          updateGiftIconLocation();
        } else if (code == 9001) {

            // Closes the daily reward float, then after 700 ms posts event 5001 with data 0. This
            // method handles that as a default gift panel opening.
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment livingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                livingShowFloatViewFragment.dismissDailyReward();
            }

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.post(new EventCenter(5001,0));
                }
            },700);
        }
    }

    @Override
    public void showTags(List<String> tagNames) {
        // Stores the room's tags in the room manager.
        LivingRoomManager.getInstance().setTags(tagNames);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        handleNotice(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstPayGift(FirstPayGift data) {
        LogUtil.info(TAG3,"dbg firstGift from public");
        // Nothing happens while a previous first-pay dialog is still visible, or when the A/B key
        // is neither 1 nor 2.
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            LogUtil.info(TAG3,"dbg firstGift from public activity null");
            return;
        }
        if (firstPayDialog!=null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.info(TAG3,"dbg firstGift from public has show");
            return;
        }
        int group;
        if (ABTestManager.getInstance().getRawIntConfig("kNMGuideUserFirstPayUIKey")==1) {
            LogUtil.info(TAG3,"dbg firstGift from public group 1");
            group = 1;
        } else if (ABTestManager.getInstance().getRawIntConfig("kNMGuideUserFirstPayUIKey")==2) {
            LogUtil.info(TAG3,"dbg firstGift from public group 2");
            group = 2;
        } else {
            LogUtil.info(TAG3,"dbg firstGift from public group other : "+ABTestManager.getInstance().getRawIntConfig("kNMGuideUserFirstPayUIKey"));
            return;
        }

        firstPayGroup = group;

        // The dialog needs the fragment to be visible and not hidden, and the payload's room must
        // be the current one. The show event is tracked even when the gift is not found and no
        // dialog opens.
        if (!chatHidden && isVisible() && data != null && data.getData() != null && data.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.info(TAG3,"dbg firstGift from public in");
            TDFirstPayGuideSGiftRsp firstPayGuideSGiftRsp = (TDFirstPayGuideSGiftRsp) data.getData();
            int giftId = firstPayGuideSGiftRsp.getGiftId();
            if (LivingRoomManager.getInstance().getRoomId() != firstPayGuideSGiftRsp.getLRoomId()) {
                LogUtil.info(TAG3,"dbg firstGift roomId diff");
                return;
            }
            GiftItem item = GiftDataListManager.getInstance().getGiftItem(giftId);
            if (item != null) {
                firstPayDialog = LivingShowFirstPayDialog.newInstance(item, 1,firstPayGroup,false);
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

    private void handleNotice(AbsNotice absNotice) {
        // Notices reach the chat view model only while the fragment is added.
        if (isAdded()) {
            postNotice(absNotice);
        }
    }

    public void postNotice(AbsNotice absNotice) {
        // Public entry for other components to push a notice. A null notice or a missing view
        // model drops it.
        if (chatRoomViewModel != null && absNotice != null) {
            chatRoomViewModel.dispatchNotice(absNotice);
        }
    }

    public boolean getChatAtBottom() {
        return chatAtBottom;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WsMultiNodeLotteryEvent event) {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        // Broadcasts for other rooms return before lastBoardcastType is updated.
        if (roomId != event.data.lRoomId) {
            return;
        }

        switch (event.data.eBoardcastType) {
            case 1:
                // Type 1 shows a node. The show is tracked only when the sequence id is new.
                if (lotterySeqId != event.data.lSeqId) {
                    lotterySeqId = event.data.lSeqId;
                    RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getValue();
                    if(room!=null){
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("sourse", "" + room.getAnchorId());
                        DataTrackerManager.getInstance().trackEvent("live_lottery_show", maps);
                    }

                }
                lotteryNodeNum = event.data.iNodeNum;
                showLottery(event.data.tBoardcastData);
                break;
            case 2:
                // Type 2 updates progress only for the current sequence and once a node is shown.
                if (lotterySeqId == event.data.lSeqId && lotteryNode != null) {
                    updateLotteryProgress(event.data.tBoardcastData, false);
                }
                break;
            case 3: {
                if (lotterySeqId == event.data.lSeqId) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("rules", lotteryRules);
                    // Type 3 ends the sequence. A preceding type 4, or status 3, counts as success
                    // and schedules the 5-min hide; status 4 fails; any other status resets at
                    // once. Example: a 4 followed by a 3 with status 0 is still treated as
                    // success.
                    if (lastBoardcastType == 4) {
                        scheduleMultiRoomHide();
                        DataTrackerManager.getInstance().trackEvent("live_lotterytab_success", maps);
                    } else if (event.data.iEventStatus == 3) {
                        scheduleMultiRoomHide();
                        DataTrackerManager.getInstance().trackEvent("live_lotterytab_success", maps);
                    } else if (event.data.iEventStatus == 4) {
                        showLotteryFailed();
                        DataTrackerManager.getInstance().trackEvent("live_lotterytab_fail", maps);
                        HashMap<String, String> maps2 = new HashMap<>();
                        maps2.put("rules", lotteryRules);
                        if (lotteryNode != null) {
                            maps2.put("nodeset", "" + lotteryNodeNum);
                            maps2.put("unnode", "" + lotteryNode.iNodeId);
                        }
                        DataTrackerManager.getInstance().trackEvent("live_signellottery_fail", maps2);
                    } else {
                        resetLotteryState();
                    }
                }
            }
            break;
            case 4: {
                // Type 4 marks the node successful. A missing node shows a target of 0.
                if (lotterySeqId == event.data.lSeqId) {
                    if (event.data.tBoardcastData != null) {
                        showLotterySuccess(event.data.tBoardcastData.lAimCount, false);
                    } else {
                        showLotterySuccess(0, false);
                    }
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("rules", lotteryRules);
                    if (lotteryNode != null) {
                        maps.put("nodeset", "" + lotteryNodeNum);
                        maps.put("node", "" + lotteryNode.iNodeId);
                    }
                    DataTrackerManager.getInstance().trackEvent("live_signellottery_success", maps);
                }
            }
            break;
        }
        // Stored after handling, so the next type 3 can see whether this broadcast was a node
        // success.
        lastBoardcastType = event.data.eBoardcastType;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////以下是礼物面板分割线/////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int[] giftIconLocation = new int[2];

    private void ensureGiftPanel() {
        // Created once with the roomId of that moment. Package sends need a non-empty sub-package
        // list and use the first entry's order id with the view model's send count. Normal sends
        // share the login check and the 50 ms throttle with the first-pay listener.
        if (giftPanelFragment == null) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomId, 1, false);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onPackageGiftSend(GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean infosViewsBean, long dis) {
                    if (infosViewsBean != null && infosViewsBean.getSubPackageGiftViews() != null && infosViewsBean.getSubPackageGiftViews().size() > 0) {
                        GiftViewModel viewModel = ViewModelProviders.of(requireActivity()).get(GiftViewModel.class);
                        viewModel.sendGift(getContext(), LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, PackageViewModel.getBeanModel().getSendCount(), infosViewsBean.getSubPackageGiftViews().get(0).getBusinessOrderId(), 1, false, 0);
                    }
                }

                @Override
                public void onGiftSend(GiftItem giftItem, int lastChannel, long dis) {
                    if (!UserMgr.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 1);
                        LoginUtil.launchLogin(LivingPublicFragment.this, 52, bundle);
                    } else {
                        long time = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        if (time - lastGiftClickTime > 50 && !CommonViewUtil.isInvalidActivity(activity)) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                            giftViewModel.sendGift(activity, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, lastChannel, false, dis);
                            lastGiftClickTime = time;
                        }
                    }
                }

                @Override
                public void onPanelDismissRequested() {
                    if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
                        hideGiftPanel();
                    }
                }
            });
        }
    }

    /**
     * Bound to the gift area click. It opens the first tab and clears the red point in the view,
     * on the bus and in preferences.
     */
    @OnClick(R.id.gift_area)
    void presentClick() {
        showGiftPanel(false);
        red_point.setVisibility(View.GONE);
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).setValue(false);
        SharedPreferenceManager.writeBoolean("living_preference", "transdown_gift_red_point",false);
    }

    private void openGiftPanel(boolean isRecharge, int lastIndex) {
        // A logged-out user is sent to login, and the panel does not open.
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(LivingPublicFragment.this, 52, bundle);
            return;
        }

        // An existing panel switches to the requested tab, is shown if hidden and otherwise added,
        // and its package gifts are refreshed. Each opening then marks the panel open, enables the
        // banner, notifies the panel, tracks the click and makes the gift area clickable.
        if (giftPanelFragment != null) {
            giftPanelFragment.selectGiftTab(lastIndex);
            if (giftPanelFragment.isHidden()) {
                getFragmentManager().beginTransaction().show(giftPanelFragment).commit();
            } else {
                addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.refreshPackageGifts();
        } else {
            ensureGiftPanel();
            giftPanelFragment.selectGiftTab(lastIndex);
            addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
        }

        NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(true);
        GiftBannerHelper.INSTANCE.setEnabled(true);

        giftPanelFragment.onDialogShow(isRecharge);
        EventBusManager.post(new FloatingShowEvent(5005, true));
        trackGiftClick();
        giftPanel.setClickable(true);

    }

    private void showGiftPanel(boolean isRecharge) {
        // Always opens the first tab.
        openGiftPanel(isRecharge,0);
    }

    private void trackGiftClick() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
        // The placement field follows the device's current orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            maps.put("place", "mobile_fullscreen");
        } else {
            maps.put("place", "mobile_halfscreen");
        }
        DataTrackerManager.getInstance().trackEvent("room_gift_click", maps);

        HashMap<String, String> map = new HashMap<>();
        map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
        map.put("screen", "non_full");
        map.put("way", "game");
        DataTrackerManager.getInstance().trackEvent("live_gift_click", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToShowDailyDialog(RewardToShowDailyDialogEvent event) {
        // Portrait only: forwards to the float fragment's daily reward click.
        if (!CommonViewUtil.isInvalidActivity(getActivity()) && !isLandscape) {
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment livingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                livingShowFloatViewFragment.clickDailyReward();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Feeds the hiddenState subscription in subscribeBaseEvents.
        hiddenState.setPropertiesValue(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatRoomViewModel != null) {
            // onStop sets the same value back to false.
            chatRoomViewModel.setBottomVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the VIP item only when the activity is invalid.
        if(CommonViewUtil.isInvalidActivity(getActivity()) && mEnterRoomEffectView!=null){
            mEnterRoomEffectView.hideVipItem();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatRoomViewModel != null) {
            chatRoomViewModel.setBottomVisible(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
        // A guide card still visible when the fragment is destroyed is tracked as closed.
        if(guideToShowView != null && guideToShowView.getVisibility() == View.VISIBLE) {
            trackGuideEvent("usr/click/liveroom/close");
        }
    }


    @Override
    public void showMultiNodeLottery(QueryMultiNodeLotteryRsp queryMultiNodeLotteryRsp) {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        // Only error code 0 for the current room is used. Its sequence id is stored, so later
        // broadcasts for it pass the checks in the lottery event handler.
        if (queryMultiNodeLotteryRsp != null && roomId == queryMultiNodeLotteryRsp.lRoomId) {
            if (queryMultiNodeLotteryRsp.iErrorCode == 0) {
                lotterySeqId = queryMultiNodeLotteryRsp.lSeqId;
                lotteryNodeNum = queryMultiNodeLotteryRsp.iNodeNum;
                showLottery(queryMultiNodeLotteryRsp.tLotteryNode);
                RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getValue();
                if(room!=null){
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("sourse", "" + room.getAnchorId());
                    DataTrackerManager.getInstance().trackEvent("live_lottery_show", maps);

                    HashMap<String,String> map = new HashMap<>();
                    map.put("from",LivingRoomManager.getInstance().getRoomSource());
                    map.put("sourse", room.getAnchorId() + "");
                    DataTrackerManager.getInstance().trackEvent("live_lottery_click", map);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.info(TAG3,"webSocket onError");
    }

    @Override
    public void onInit() {
        LogUtil.info(TAG3,"webSocket onInit");
    }

    @Override
    public void onOpen() {
        LogUtil.info(TAG3,"webSocket onOpen");
        // Each socket open re-selects the room the manager currently holds.
        if (presenter != null) {
            RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getValue();
            presenter.onRoomSelected(room);
        }
    }

    @Override
    public void onClosed() {
        LogUtil.info(TAG3,"webSocket onClosed");
    }


    /**
     * Sets only the top margin. Scale 2 takes the larger dimension, -1 takes 0, and every other
     * value (1, -2, ...) takes the default dimension.
     */
    private void updateLivingMargin(int scale) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLivingPublic.getLayoutParams();
        int dp = Float.valueOf(ResourceUtils.getDimension(NiMoApplication.getContext(),2131166017)).intValue();
        if (scale == 2) {
             dp = Float.valueOf(ResourceUtils.getDimension(NiMoApplication.getContext(),2131165513)).intValue();
        } else if (scale == -1) {
            dp = 0;
        }
        layoutParams.setMargins(layoutParams.leftMargin, dp, layoutParams.rightMargin, layoutParams.bottomMargin);
        mLivingPublic.setLayoutParams(layoutParams);
    }

    private void startTreasureCountdown() {
        // Runs only for a logged-out user, before the first reward is finished, once per instance
        // and with a first box entry.
        if (UserMgr.getInstance().isLogin()) {
            return;
        }
        if (DailyRewardViewModel.isFirstRewardCountdownFinished()) {
            return;
        }
        if (treasureCountdownStarted) {
            return;
        }
        if (treasureBean == null) {
            return;
        }
        ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
        if (boxTaskUserInfoList == null || boxTaskUserInfoList.size() <= 0) {
            return;
        }
        BoxTaskUserInfo rewardInfo = boxTaskUserInfoList.get(0);
        if (rewardInfo == null) {
            return;
        }
        // The full length is the box's seconds * 1000. It is shortened when a previous run left
        // less time. Example: 300 s gives 300000; if 120000 was left and 20000 ms passed since its
        // last tick, 100000 is used.
        countdownMillis = rewardInfo.iCountdownTimeS*1000;
        long timePassed = System.currentTimeMillis() - DailyRewardViewModel.getLastCountDownTime();
        long timeLeft = LivingConstant.rewardCountdownMillis - timePassed;
        if (timeLeft > 0 && timeLeft < countdownMillis) {
            countdownMillis = timeLeft;
        }
        if (countdownMillis > 0) {
            treasureCountdownStarted = true;
            mainHandler.removeCallbacks(countdownRunnable);
            // The first tick comes one second later.
            mainHandler.postDelayed(countdownRunnable, 1_000);
        }
    }

    private void showRewardReminder(long timeLeft) {
        // Portrait only, on the first gift tab, and only while the treasure chest float is
        // visible.
        if (!isAdded() || isLandscape || giftTabIndex != 0) {
            return;
        }
        BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment wrapper = (LivingShowFloatViewFragment) fragment;
            TreasureChestLayout treasureChestLayout = (TreasureChestLayout) wrapper.getFloatingLayoutManager().getOrCreateLayout(0);
            if (treasureChestLayout.getRoot() == null || treasureChestLayout.getRoot().getVisibility() != View.VISIBLE) {
                return;
            }
            // A new pop is built only when none is showing. Its countdown view launches login with
            // request code 2 and dismisses the pop.
            if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
                rewardReminderPop = new RewardReminderPop(getContext());
                rewardReminderPop.updateLayout(false,false);
                rewardReminderPop.getCountDownTimeView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//登录
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "follow_anchor");
                        bundle.putInt("templateType", 1);
                        LoginUtil.launchLogin(LivingPublicFragment.this, 2, bundle);
                        rewardReminderPop.dismiss();
                    }
                });
            }
            if (treasureBean != null) {
                ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = treasureBean.getBoxTaskUserInfoList();
                if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
                    BoxTaskUserInfo rewardInfo = boxTaskUserInfoList.get(0);
                    if (rewardInfo != null) {
                        rewardReminderPop.updateRemindText(rewardInfo.iItemType,rewardInfo.iItemCount);
                    }
                }
            }
            // The countdown updates on every tick. Showing and the show tracking happen only when
            // the pop is not yet up.
            rewardReminderPop.updateCountDown(timeLeft);
            if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isInvalidActivity(getActivity())) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put(LivingConstant.KEY_ANCHOR_ID, "" + LivingRoomManager.getInstance().getAnchorId());
                maps.put("status", "vertical");
                DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_REWARD_REMINDER_SHOW, maps); //有唤醒气泡曝光

                int[] location = new int[2];
                treasureChestLayout.getRoot().getLocationOnScreen(location);
                // In RTL layouts the pop hangs from the anchor's other side, so it takes another offset.
                if(CommonUtil.isLayoutRTL()) {
                    rewardReminderPop.showAsDropDown(treasureChestLayout.getRoot(), DensityUtil.dip2px(getContext(), 40), -DensityUtil.dip2px(getContext(), 45));
                }else{
                    rewardReminderPop.showAsDropDown(treasureChestLayout.getRoot(), -DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Logging in ends the countdown, so its reminder pop is closed.
        onHideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideRewardPop(HideRewardPopEvent event) {

        // The event object is not read, so callers here pass null or a fresh event.
        boolean isShow = rewardReminderPop != null && rewardReminderPop.isShowing();
        if(isShow){
            rewardReminderPop.dismiss();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter eventCenter) {
        if(eventCenter == null) return;
        // Each handled code applies in portrait only. Code 49 closes the reminder pop before
        // tracking the box click.
        if(eventCenter.getCode()==49 && !isLandscape){
            onHideRewardPop(null);
            trackRewardReminder();
        } else if (eventCenter.getCode() == 1030 && !isLandscape) {
            // The vote entry's tap (and a vote pushed to the room) opens the vote panel.
            showDialogFragment(new VoteDialogFragment(), "VoteDialogFragment");
        } else if (eventCenter.getCode() == 1028 && !isLandscape) {
            // The vote panel's button: a vote is its option's number said in the chat, so the
            // panel gives way to the chat input.
            dismissFragment("VoteDialogFragment");
            LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 1, false);
        }
    }

    private void trackRewardReminder() {
        boolean isShowReminder = rewardReminderPop != null && rewardReminderPop.isShowing();
        LivingTreasureBean bean = treasureBean;
        // Reports the chest count as 0 when no treasure data has arrived.
        LivingRoomDataTracker.trackBoxClick(isShowReminder , bean != null ? bean.chestCount : 0 , "vertical");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        if (event != null) {
            // On a channel or line failure, unless the room came from a recommendation, the
            // presenter is asked for the follow recommendation. This happens only while the guide
            // card is hidden and only when this anchor differs from the one recorded by
            // showOfflineRecommend. Any other status hides a visible guide card.
            if (event.livingStatus == LivingStatus.Channel_Failed || event.livingStatus == LivingStatus.GET_LINE_FAILED) {
                if (! "game_recommend".equals(LivingRoomManager.getInstance().getRoomSource()) && ! "off_recommend".equals(LivingRoomManager.getInstance().getRoomSource())) {
                    RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                    if (room != null  && presenter != null && (guideToShowView == null || guideToShowView.getVisibility() != View.VISIBLE) && anchorId != room.getAnchorId()) {
                        presenter.followRoomOwner(room.getRoomType(), room.getId(), room.getAnchorId());
                    }
                }
            } else if (guideToShowView != null && guideToShowView.getVisibility() == View.VISIBLE) {
                guideToShowView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showOfflineRecommend(OfflineRecommendRsp rsp) {
        // Records the current room's session and anchor for tracking and for the retry check in
        // onLivingStatusChanged.
        RoomBean room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (room != null) {
            liveId = room.getLiveId();
            anchorId = room.getAnchorId();
        }
        if (rsp != null) {
            GuildRecommendLiveRoomViewList guildList = rsp.getGuildRecommendLiveRoomViewList();

            LiveRoomListView recommendList = rsp.getRecommends();
            // Guild rooms take priority, picked by the clock modulo the list size. Example: 3
            // rooms and a time ending in 1000 give index 1. Otherwise, when allowed, the first
            // recommended room opens.
            if (guildList != null && guildList.getLiveRoomViewList() != null && !guildList.getLiveRoomViewList().isEmpty()) {
                int size = guildList.getLiveRoomViewList().size();
                showGuideToShow(guildList.getLiveRoomViewList().get((int) (System.currentTimeMillis() % size)), guildList.getExpireTimes());
            } else if (canShowRecommend() && recommendList != null && recommendList.getLiveRoomViewList() != null && !recommendList.getLiveRoomViewList().isEmpty()) {
                openRecommendRoom(recommendList.getLiveRoomViewList().get(0), rsp.getRecommendType());
            }
        }
    }

    private void showGuideToShow(LiveRoomView view, int liveTime) {
        // Posts event 14 with data 0; openRecommendRoom posts it with 1.
        EventBusManager.post(new EventCenter(14, 0));
        final LiveRoomView roomView = view;
        int seconds = liveTime;
        // The card stays up at least 10 s: an expiry of 4 becomes 10 and 30 stays 30.
        if(seconds < 10) {
            seconds = 10;
        }
        // The stub is inflated once and its close button wired to onClick; later cards reuse the
        // same view.
        if (guide_to_show_view_stub != null) {
            guideToShowView = guide_to_show_view_stub.inflate();
            guideToShowView.findViewById(R.id.tv_guide_to_show_tag).getBackground().setAutoMirrored(true);
            guideToShowView.findViewById(R.id.iv_guide_to_show_close).setOnClickListener(this);
            guide_to_show_view_stub = null;
        }
        if(guideToShowView == null) {
            return;
        }
        guideToShowView.setVisibility(View.VISIBLE);

        TextView tvNick = guideToShowView.findViewById(R.id.tv_guide_to_show_nick);
        tvNick.setText(view.getAnchorName());
        TextView tvTag = guideToShowView.findViewById(R.id.tv_guide_to_show_tag);
        tvTag.setText(view.getRoomTypeName());

        ImageView ivAvatar = guideToShowView.findViewById(R.id.iv_guide_to_show_avatar);
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .asCircle()
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .placeHolder(2131233141)
                .url(view.getAnchorAvatarUrl())
                .into(ivAvatar);

        ImageView ivCover = guideToShowView.findViewById(R.id.iv_guide_to_show_cover);
        String gameCover = GameRoomUtils.getRoomCoverUrl(view);
        if(TextUtils.isEmpty(gameCover)){
            gameCover = view.getAnchorAvatarUrl();
        }
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .dontAnimate()
                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setWidth(90).setHeight(160))
                .rectRoundCorner((int) ResourceUtils.getDimension(NiMoApplication.getContext(), 2131165925))
                .url(gameCover)
                .into(ivCover);

        guideToShowView.findViewById(R.id.guide_to_show_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideToShowView.setVisibility(View.GONE);
                // The source is "neighbor_room##" plus the current anchor's name, or "neighbor
                // room" when no room is known.
                String from = "neighbor_room##" + (room != null ? room.getAnchorName() : "neighbor room");
                GameRoomUtils.launchLivingRoomFloating(getActivity(), roomView.getId(), roomView.getAnchorId(), roomView.getTemplateType(), from, roomView.getMStreamPkg(), roomView.getRoomType());
                // tracker
                trackGuideEvent("usr/click/jumpcard");
            }
        });
        // A new card restarts the hide timer, so only the latest expiry applies.
        mainHandler.removeCallbacks(hideGuideRunnable);
        mainHandler.postDelayed(hideGuideRunnable, seconds*1000);

        neighborAnchorId = roomView.getAnchorId();

        trackGuideEvent("sys/pageshow/jumpcard");
    }

    private void trackGuideEvent(String event) {
        // Session and anchor come from showOfflineRecommend, and uid1 is the promoted anchor.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("session", String.valueOf(liveId));
        maps.put("uid", String.valueOf(anchorId));
        maps.put("uid1", String.valueOf(neighborAnchorId));
        maps.put("uid2", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataTrackerManager.getInstance().trackEvent(event, maps);
    }

    private void openRecommendRoom(LiveRoomView view, int recommendType) {
        EventBusManager.post(new EventCenter(14, 1));
        // Showing the recommended room is owned by LivingRoomActivity; other hosts only get the
        // event.
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity)getActivity()).showPushRecommendRoom(view, recommendType);
        }
    }

    private boolean canShowRecommend() {
        final String source = LivingRoomManager.getInstance().getRoomSource();
        // No recommendation for entries from history, follow lists or search. An h5 entry gets one
        // only when the user is not a new user brought in by a campaign.
        return !"history".equals(source) &&
                !"follow_lists".equals(source) &&
                !"search_live".equals(source) &&
                !"search_streamer".equals(source) &&
                (!"h5".equals(source) || !ScoreUtils.isNonOrganicNewUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceRedPoint event) {

    }
}
