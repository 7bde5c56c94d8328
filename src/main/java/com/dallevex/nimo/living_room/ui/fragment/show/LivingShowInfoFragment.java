/*
 * Runs the overlay of a show-type live room: the top bar, chat area, gift panel, PK progress, web
 * panels and the many dialogs drawn over the video. loadData gets the shared view models from the
 * host activity and registers LiveData and NiMoMessageBus observers, so most later work is driven
 * by those observers and by the EventBus subscribers that isEventBusEnabled turns on. A room
 * switch arrives through currentRoomLiveData: the observer resets per-room views at once, hands
 * the network loads to a LazyLoadWorker, and stores the new room in roomBean and roomId, which
 * nearly every handler reads and null-checks. Delayed work (guides, tips, the reward countdown,
 * clearing quick chat) is posted on one Handler, which onDestroyView empties in a single call.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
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
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.ShareReportData;
import com.dallevex.nimo.event.ShowPkRuleEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.AirborneMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanDayTipsFragment;
import com.dallevex.nimo.living_room.ui.fragment.FragmentTaskFullFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingBarrageFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGiftEffectFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.VoteDialogFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.FanDayTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.FanUpgradeTipsHelper;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.living_room.ui.utils.SpConfig;
import com.dallevex.nimo.living_room.ui.utils.VideoCaptureUtil;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoLikeProxy;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoTopViewAnimationHelper;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingStarRankViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.LinkGuideView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.living_room.ui.widget.PkRankShowDialog;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.WorldGiftEffectView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GiftTreasureDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GuideAnimDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingRoomStartingPKDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.living_room.ui.widget.show.followguide.ShowFollowArrowComponent;
import com.dallevex.nimo.living_room.ui.widget.show.followguide.ShowFollowBodyComponent;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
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
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicListInfo;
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
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKOver;
import com.calnorel.wup.nimobase.PKOverCountDown;
import com.calnorel.wup.nimobase.PKShowResultOver;
import com.calnorel.wup.nimobase.PKStart;
import com.calnorel.wup.nimobase.PKSummaryRsp;
import com.calnorel.wup.nimobase.PKUserBase;
import com.calnorel.wup.nimobase.PKUserDisplay;
import com.calnorel.wup.nimobase.PresenterInfo;
import com.calnorel.wup.nimobase.RoomListUserInfo;
import com.calnorel.wup.nimobase.RoomManagerNotice;
import com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;

import huya.com.libcommon.utils.Constant;
import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements View.OnClickListener only for the two buttons of the fan-upgrade bubble, which
 * showFanUpgradeTips wires to this fragment and onClick tells apart by view id.
 */
public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {

    public static final String TAG = "LivingShowInfoFragment";

    /**
     * Root of the overlay; it is also the loading target returned by getLoadingTargetView and the
     * anchor view for the empty-mic link guide popup.
     */
    @BindView(R.id.living_show_room_info_root)
    RelativeLayout mInfoRootContainer;

    @BindView(R.id.show_top_view)
    NiMoShowTopView mTopView;

    @BindView(R.id.gift_banner)
    WorldGiftEffectView giftBannerEffectView;

    @BindView(R.id.show_bottom_panel)
    FrameLayout mBottomInfoPanel;

    @BindView(R.id.chat_room_panel)
    FrameLayout chatRoomPanel;

    /**
     * Stub for the fan-upgrade bubble; showFanUpgradeTips inflates it and then sets the field to
     * null, so the bubble can be inflated at most once per view instance.
     */
    @BindView(R.id.fan_upgrade_tips_view_stub)
    ViewStub fan_upgrade_tips_view_stub;

    /**
     * Banner that reports a clip upload result; it is filled by the upload-finish observer or by
     * onResume and hidden again by hideTipsDelayed.
     */
    @BindView(R.id.llt_top_tips)
    LinearLayout llt_top_tips;

    @BindView(R.id.imv_ic_result)
    ImageView imv_ic_result;

    @BindView(R.id.hear_like_view)
    NiMoHeartLikeView mHearLikeView;

    @BindView(R.id.show_pk_follow_view)
    NiMoShowPkFollowView show_pk_follow_view;

    @BindView(R.id.txt_tips)
    TextView txt_tips;

    @BindView(R.id.txt_go)
    TextView txt_go;

    /**
     * Holds the full-screen H5 fragment added under the tag FragmentTaskFullFragmentForFull;
     * shouldHandleKey closes it on a key press.
     */
    @BindView(R.id.fragment_full_webview)
    FrameLayout fragmentFullWebView;

    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;

    /**
     * Holds the pick-me and placeholder-URL web fragments; loadData sets its top margin from the
     * screen size, so the panel sits in the lower part of the screen.
     */
    @BindView(R.id.fragment_pick_me_webview)
    FrameLayout fragmentPickMeWebView;

    @BindView(R.id.fragment_fan_day_tips)
    FrameLayout fragmentFanDayTips;

    /**
     * Horizontal strip of quick-chat phrases, filled from the messagebus_living_quick_chat
     * observer and hidden while the soft keyboard is up.
     */
    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;

    @BindView(R.id.gift_area)
    FrameLayout giftPanel;

    @BindView(R.id.hsv_wmv)
    WorldMarqueeView hsv_wmv;

    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.flt_gift_effect)
    FrameLayout fltGiftEffect;

    /**
     * Animation for the last seconds of a PK; started by the 9736 PK event, cancelled and hidden
     * on PK over, on room switch and in onDestroyView.
     */
    @BindView(R.id.ten_seconds_cd)
    NiMoAnimationView ten_seconds_cd;

    /**
     * Container for pkProgressFragment; its top margin is recomputed from the video height each
     * time videoSizeChange fires.
     */
    @BindView(R.id.anchor_pk_panel)
    FrameLayout anchor_pk_panel;

    /**
     * Highlight frame over the PK video; updatePkHighLight sizes its height from the screen width
     * and the video ratio.
     */
    @BindView(R.id.pk_high_light)
    LinearLayout pk_high_light;

    @BindView(R.id.enter_effect_view)
    EnterRoomEffectView mEnterRoomEffectView;
    @BindView(R.id.multi_link_info_view)
    NiMoMultiLinkInfoView multi_link_info_view;

    /**
     * Stub for the follow-guide overlay; showTopViewFollowGuide inflates it once and nulls the
     * field so a second call skips the inflate.
     */
    @BindView(R.id.follow_guide_view_stub)
    ViewStub follow_guide_view_stub;

    /**
     * These three view models come from the host activity's scope in loadData, so they are shared
     * with the other fragments of the room; they stay null if loadData ran without an activity.
     */
    private FansViewModel fansViewModel;
    private ShowUserInfoViewModel userInfoViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    /**
     * Created on the first PK summary or PK start and then reused for later PKs; it stays null
     * until one of those arrives, so PK handlers check it before use.
     */
    private LivingShowPkProgressFragment pkProgressFragment;

    /**
     * Id of the room last delivered by currentRoomLiveData; 0 until the first room, which lets the
     * room observer tell a first load from a switch, and the key passed to the fan tip helpers.
     */
    private long roomId;

    private NiMoTopViewAnimationHelper topViewAnimationHelper;

    /**
     * Bound to each room in the delayed room load; it also takes like pushes from onEventCenter
     * and local taps from onSingleClick, and onDestroyView stops its drain.
     */
    private NiMoLikeProxy likeProxy;

    private QuickChatAdapter quickChatAdapter;
    /**
     * Posts an empty list to clear the quick-chat strip; event 47 reschedules it so the latest
     * phrase set decides when the strip clears.
     */
    private Runnable quickChatClearTask;

    /**
     * Current room, replaced on every room change and on show_room_isplay_change; most handlers
     * return early while it is null, and several update its follow flag, fan count and viewer
     * count in place.
     */
    private RoomBean roomBean;
    /**
     * Last treasure data from DailyRewardViewModel; the reward countdown and the reminder pop read
     * its first box task.
     */
    private LivingTreasureBean treasureBean;

    private LivingShowTopViewModel topViewModel;
    /**
     * Reused on later event 48s once created; the URL is only set when the instance is first made.
     */
    private FragmentTaskFullFragment fullWebFragment;//全屏通用H5
    private FragmentTaskFullFragment pickMeWebFragment;//pick me H5

    /**
     * Last star ranking loaded for this anchor; showStarRankDialog passes it on, and it can still
     * hold an earlier room's value until a new load answers.
     */
    private StarRanking starRanking;

    private GiftPanelFragment giftPanelFragment;
    /**
     * Time of the last gift actually sent; gift sends less than 50 ms after it are dropped.
     */
    private long lastGiftClickTime;

    private BattleViewModel battleViewModel;

    private DailyRewardViewModel dailyRewardViewModel;

    private RewardReminderPop rewardReminderPop;

    /**
     * Read from the arguments in loadData; when true the subscription page opens once right after
     * setup.
     */
    private boolean showSubscribe;

    /**
     * Schedules the two-phase work of each room switch; created in loadData before the room
     * observer can use it.
     */
    private LazyLoadWorker lazyLoadWorker;
    private LinkGuideView linkGuideView;

    private UserCardDialog userCardDialog;

    /**
     * Single dialog reused by showTextDialog for room-manager action results.
     */
    private BaseCommonDialog commonDialog;
    private ShareGuideTimeConfig shareGuideTimeConfig;

    /**
     * Share type of the last share report, set when event 1022 arrives.
     */
    private int shareType;

    private LivingShowFirstPayDialog firstPayDialog;
    View fanUpdateView;

    protected String from;

    /**
     * Subscription of the follow-guide countdown, so a new countdown or the guide's dismissal can
     * dispose the old one.
     */
    private Disposable disposable;

    private LivingShowFirstPayDialog.IFirstPayListener firstPayListener;

    // 首充引导的 AB 分组
    private int firstPayGroup = 1;

    private GuideManager guideManager;

    /**
     * Mirrors show_keyboard_showing; while true, a new quick-chat list is stored but the strip
     * stays hidden.
     */
    private boolean keyboardShowing = false;

    /**
     * Starts true and follows onResume and onPause; the upload-finish observer shows its banner
     * only while this is true and otherwise leaves the result in pendingUploadStatus.
     */
    private boolean isResumed = true;

    // 0 - no pending result, 1 - success, 2 - failure
    private int pendingUploadStatus = 0;

    /**
     * Main-thread handler that carries every delayed task of this fragment; onDestroyView removes
     * all of them at once.
     */
    private final Handler handler = new Handler();

    /**
     * Seconds the follow guide stays up before startGuideCountdown dismisses it.
     */
    private static final long GUIDE_COUNTDOWN_SECONDS = 3L;

    /**
     * 关注引导的延迟时间（毫秒）
     */
    private static final long FOLLOW_GUIDE_DELAY_MS = 180000L;

    /**
     * Tips隐藏的延迟时间（毫秒）
     */
    private static final long TIPS_HIDE_DELAY_MS = 5000L;

    /**
     * Single instance so followCheckTask can add it and the observer can remove itself from the
     * same LiveData.
     */
    private TopViewFollowGuideObserver followGuideObserver = new TopViewFollowGuideObserver();

    /**
     * Observer installed by checkFollowStatus; held so the next call can remove it before adding a
     * new one.
     */
    private Observer<RelationOptionResponse> followStatusObserver;

    /**
     * Answers the delayed follow check: it syncs the follow state from a relation response, shows
     * the follow guide when the user is not following, and then stops observing.
     */
    public class TopViewFollowGuideObserver implements Observer<RelationOptionResponse> {
        @Override
        public void onChanged(@Nullable final RelationOptionResponse data) {
            // Delegates so the same handling can run for a value that is already cached in the
            // LiveData.
            onRelationOptionResponse(data);
        }

        public void onRelationOptionResponse(@Nullable RelationOptionResponse data) {
            // A null response, null payload or missing room is ignored and the observer stays
            // attached, so a later answer can still be handled.
            if (null != data && null != data.data && null != roomBean) {
                // Only relationship 1 or 2 counts as following here; any other value, 0 included,
                // is treated as not following and triggers the guide.
                if (data.data.relationship == 1 || data.data.relationship == 2) {
                    roomBean.setFollow(true);
                    mTopView.updateFollowState(true);
                    LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                } else {
                    roomBean.setFollow(false);
                    mTopView.updateFollowState(false);
                    showTopViewFollowGuide();
                    LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(false);
                }
                // 解除关注状态变更的观察
                userInfoViewModel.relationOption.removeObserver(followGuideObserver);
            }
        }
    }

    /**
     * show 模块的关注引导
     */
    private View followGuideView = null;

    /**
     * 展示关注引导
     */
    private void showTopViewFollowGuide() {
        // Shows a one-time overlay that points at the follow panel in the top view and
        // auto-dismisses after a short countdown.
        LogUtil.warn(TAG, "showTopViewFollowGuide==>call");
        // The preference check keeps the guide to one showing; an invalid activity or missing top
        // view skips it.
        if (null != mTopView
                && !CommonViewUtil.isActivityInvalid(getActivity())
                && !SpConfig.isFollowGuideShown()) {

            // The stub is consumed on the first inflate; later calls reuse the already inflated
            // followGuideView only through the guide callbacks.
            if (null != follow_guide_view_stub) {
                followGuideView = follow_guide_view_stub.inflate();
                followGuideView.setVisibility(View.VISIBLE);
                follow_guide_view_stub = null;
            }

            FragmentActivity activity = getActivity();

            // The follow panel inside the top view is the highlighted target of the guide.
            RelativeLayout ll_follow_panel = mTopView.findViewById(R.id.ll_follow_panel);

            GuideBuilder builder = new GuideBuilder();
            // Transparent overlay with no padding around the target; outside touches are blocked
            // and the guide closes itself on a tap.
            builder.setTargetView(ll_follow_panel)
                    .setAlpha(0)
                    .setHighTargetCorner(0)
                    .setHighTargetPaddingTop(0)
                    .setHighTargetPaddingBottom(0)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false)
                    .setAutoDismiss(true);

            builder.addComponent(new ShowFollowArrowComponent());
            builder.addComponent(new ShowFollowBodyComponent());

            // The show callback tracks the impression and starts the countdown; the dismiss
            // callback stores the shown flag, hides the overlay and stops the countdown so it
            // cannot dismiss a second time.
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.FOLLOW_GUIDE_SHOW, null);
                    startGuideCountdown(GUIDE_COUNTDOWN_SECONDS);
                }

                @Override
                public void onDismiss(int pReason) {
                    // Written on every dismissal, whatever the reason, so a guide that was shown
                    // is recorded as shown.
                    SharedPreferenceManager.putBoolean("show_follow_guide_record",
                            "show_follow_guide",
                            true);
                    if (null != followGuideView) {
                        followGuideView.setVisibility(View.GONE);
                        follow_guide_view_stub = null;
                    }
                    cancelGuideCountdown();
                }
            });

            guideManager = builder.createGuide();
            // Location checking is off, so the guide is shown even if the target's window position
            // has not been measured yet.
            guideManager.setShouldCheckLocInWindow(false);
            guideManager.show(activity);
        }
    }

    /**
     * Builds the fragment with the subscribe flag in its arguments; loadData reads it back under
     * the same key.
     */
    public static LivingShowInfoFragment newInstance(boolean showSubscribe) {
        LivingShowInfoFragment fragment = new LivingShowInfoFragment();

        Bundle args = new Bundle();
        args.putBoolean("living_show_subscribe", showSubscribe);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only the report-capture observer is set up here; everything else waits for loadData.
     */
    @Override
    protected void initViews() {
        observeVerticalReport();
    }

    /**
     * 竖屏举报时截取当前视频帧
     */
    private void observeVerticalReport() {
        // Grabs the current video frame when a vertical report is requested and hands it back on
        // show_living_show_vertical_capture_frame.
        NiMoMessageBus.getInstance().with("show_living_show_room_vertical_report", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only positive values start a capture; zero or negative values are ignored.
                if (integer > 0) {
                    LogUtil.infoFormatted(TAG,
                            "SHOW_LIVING_SHOW_ROOM_VERTICAL_REPORT_event-call integer.intValue()=%d",
                            integer.intValue());
                    // When changePlayer is 1 the frame comes from VideoCaptureUtil's listener
                    // after LinkFragmentEvent(118) is posted; otherwise the media session captures
                    // it directly.
                    Integer playerMode = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                    if (playerMode != null && playerMode == 1) {
                        try {
                            EventBusManager.post(new LinkFragmentEvent(118));
                            VideoCaptureUtil.getInstance().setCaptureListener(new VideoCaptureUtil.CaptureVideoFrame() {
                                @Override
                                public void onFrameCaptured(Bitmap bitmap) {
                                    LogUtil.debugFormatted(TAG, "\u58f0\u7f51onCaptureFrame bitmap=%b", bitmap != null);
                                    if (bitmap != null) {
                                        NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class)
                                                .setValue(bitmap);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A failure to set up the capture is only printed, so no frame is
                            // posted and the report goes on without a picture.
                            e.printStackTrace();
                        }
                    } else {
                        WindowManager windowManager = (WindowManager) NiMoApplication.getContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        // Capture size comes from the default display; in portrait the height is
                        // width × 9 / 16, e.g. a 1080 px wide screen gives 1080 × 9 / 16 = 607 px
                        // after integer division, while landscape uses the full display height.
                        int height = windowManager.getDefaultDisplay().getHeight();
                        int width = windowManager.getDefaultDisplay().getWidth();
                        int captureHeight = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                                ? width * 9 / 16 : height;
                        LivingMediaSessionManager.getInstance().captureFrame(width, captureHeight, new NiMoCaptureFrameCallback() {
                            @Override
                            public void onCaptureFrame(Bitmap bitmap) {
                                LogUtil.debugFormatted(TAG, "onCaptureFrame bitmap=%b", bitmap != null);
                                // Recycled bitmaps are not forwarded, since they can no longer be
                                // drawn.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class)
                                            .setValue(bitmap);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The loading indicator covers the whole overlay root.
     */
    @Override
    protected View getLoadingTargetView() {
        return mInfoRootContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_content_info;
    }

    /**
     * Not lazy: the page sits in the show room's page, not in a pager that hands it a visible
     * hint, so its setup (observers, child fragments) runs once its views are made.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    /**
     * No presenter; data comes through view models and the message bus instead.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Main setup: reads arguments, binds view models, registers every observer and adds the child
     * fragments, in an order the later steps depend on.
     */
    @Override
    protected void loadData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // from defaults to an empty string and is later used for follow tracking, lottery
            // dialogs and PK enter tracking.
            from = bundle.getString("from", "");
            showSubscribe = bundle.getBoolean("living_show_subscribe");
        }
        // Both the top bar and the bottom panel follow the right-to-left layout when the app
        // language needs it.
        CommonUtil.applyRtlLayout((View) mTopView, true);
        CommonUtil.applyRtlLayout(mBottomInfoPanel, true);

        // The top-bar view model is scoped to this fragment, unlike the activity-scoped ones
        // below, so it is rebuilt with the fragment.
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel.class);
        // Marks the world gift banner as running in the show room type, 2.
        giftBannerEffectView.setRoomType(2);
        ((RelativeLayout.LayoutParams) fragmentPickMeWebView.getLayoutParams()).topMargin = CommonUtil.getScreenHeight(NiMoApplication.getContext()) - (int) (CommonUtil.getScreenWidth(NiMoApplication.getContext()) * 1.45f);

        // roomBean is taken from the room LiveData here so initGiftPanel, a few lines down, has a
        // room id; without an activity the view models stay null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
            userInfoViewModel = ViewModelProviders.of(activity).get(ShowUserInfoViewModel.class);
            roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            roomBean = roomInfoViewModel.currentRoomLiveData.getValue();
        }

        if (hsv_wmv != null) {
            hsv_wmv.setShow(true);
        }
        // The room observer uses lazyLoadWorker, so it must exist before observeRoomChanges
        // registers it.
        lazyLoadWorker = new LazyLoadWorker();
        observeRoomChanges();
        // initGiftPanel does nothing if roomBean is still null; showGiftPanel retries it on first
        // open.
        initGiftPanel();
        addAirborneFragment();
        observePkSummary();
        observeRoomManagerState();
        observeUserInfo();
        observeManagementResults();
        // observeBattleSwitch sets battleViewModel, which the room-switch callbacks then use to
        // reset and request battle data.
        observeBattleSwitch();

        // Opens the subscription page straight away, as if a ShowSubscribeEvent had been posted.
        if(showSubscribe) {
            onShowSubscribe(new ShowSubscribeEvent());
        }

        // Any value on this key makes the fragment push the current room info to the H5 side as
        // business message 2000.
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                EventBusManager.post(new H5BusinessMsgBean(2000, H5InfoUtil.buildLivingRoomInfo()));
            }
        });
        // Follow button in the PK view targets the other anchor; guests get a toast and the login
        // page with the show-room template extras.
        show_pk_follow_view.setCallback(new NiMoShowPkFollowView.Callback() {
            @Override
            protected void onFollowClick(View v) {
                trackFollowClick();
                if (UserMgr.getInstance().isLogged()) {
                    followPkAnchor();
                } else {
                    ToastUtil.showShort(2131756711);
                    Bundle extras = new Bundle();
                    extras.putInt("templateType", 2);
                    extras.putInt("businessType", 2);
                    extras.putString("from", "starshow");
                    LoginUtil.launchLogin(getActivity(), 1, extras);
                }
            }

            @Override
            protected void onAnchorNameClick(View v) {
                // Opens the other PK anchor's room, using presenter B's room and anchor ids; the
                // jump goes through a confirmation helper.
                PresenterInfo other = LivingShowLinkManager.getInstance().getPresenterB();
                if (other != null && getActivity() != null) {
                    DataTrackerManager.getInstance().trackEvent("pk_enter_otherstreamer", null);
                    Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                    Bundle extras = new Bundle();
                    extras.putLong("roomId", other.getLRoomId());
                    extras.putLong("anchorId", other.getLPresenterId());
                    extras.putString("from", "pk_to_other");
                    extras.putInt("templateType", 2);
                    extras.putInt("businessType", 2);
                    intent.putExtras(extras);
                    LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);
                }
            }
        });
        // Top padding equals the status bar height so the top bar content sits below it, with the
        // same side padding on both ends.
        mTopView.setPadding((int) getResources().getDimension(2131165381),
                StatusBarUtil.getStatusBarHeight(NiMoApplication.getContext()),
                (int) getResources().getDimension(2131165381),
                0);
        // Each tap on the top bar maps to a dialog or an action; tracking events are sent
        // alongside.
        mTopView.setCallback(new NiMoShowTopView.Callback() {
            @Override
            protected void onViewerItemClick(View v, RoomListUserInfo userInfo) {
                trackGuestListClick();
                showUserCardDialog(userInfo.lUserId, "from_show_top_audience", false);
            }

            @Override
            protected void onViewerCountClick(View v) {
                showViewerRankDialog(0);
                DataTrackerManager.getInstance().trackEvent("starshow_viewerlist_click", null);
            }

            @Override
            protected void onFollowPanelClick(View v) {
                // Besides opening the anchor's card, a tap on the follow panel queues the
                // change-room guide, which shows 30 s later if it has never been shown.
                if (roomBean == null) {
                    return;
                }
                scheduleChangeRoomGuide();
                showUserCardDialog(roomBean.getAnchorId(), "from_living_show_anchor", true);
            }

            @Override
            protected void onFollowAnchorClick(View v) {
                // Guests are sent to login; logged-in users follow the anchor and one extra
                // tracking event is sent, chosen by the entry source in from, and only when a list
                // position of 0 or more was recorded.
                if (UserMgr.getInstance().isLogged()) {
                    //关注主播
                    trackPersonalCardClick(false);

                    followAnchor();

                    if ("banner".equals(from) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_frombanner", params);
                    } else if ("home_recommend_lives".equals(from) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        params.put("streameruid", LivingRoomManager.getInstance().getAnchorId() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_fromhot", params);
                    } else if ("game_lives_lists".equals(from) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_fromrecommend_games", params);
                    } else if ("home_category_lives".equals(from) && LivingRoomManager.getInstance().getFromPosition() >= 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("position", LivingRoomManager.getInstance().getFromPosition() + "");
                        params.put("streameruid", LivingRoomManager.getInstance().getAnchorId() + "");
                        params.put("countryid", RegionProvider.getCountryCode());
                        params.put("gameid", LivingRoomManager.getInstance().getRoomType() + "");
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_from_homecatagory", params);
                    }
                } else {
                    ToastUtil.showShort(2131756711);
                    Bundle extras = new Bundle();
                    extras.putInt("templateType", 2);
                    extras.putInt("businessType", 2);
                    extras.putString("from", "starshow");
                    LoginUtil.launchLogin(getActivity(), 1, extras);
                }
            }

            @Override
            protected void onCoinPanelClick(View v) {
                // The coin panel opens the rank dialog on tab 1; the viewer count opens it on tab
                // 0.
                showViewerRankDialog(1);
                DataTrackerManager.getInstance().trackEvent("starshow_ranking_click", null);
                Map<String, String> params = new HashMap<>();
                params.put("way", "starshow");
                DataTrackerManager.getInstance().trackEvent("live_rank_enter", params);
            }

            @Override
            protected void onJoinFansClick(View v) {
                showFansPanel();
            }

            @Override
            protected void onStarRankClick() {
                showStarRankDialog();
            }


        });

        // Used by playFollowAnimation to play the +1 effect after a follow succeeds.
        topViewAnimationHelper = new NiMoTopViewAnimationHelper(getActivity(), mTopView);

        initFragments();

        // Lifts the gift effect layer above the open gift panel: true sets a bottom margin of
        // GIFT_PANEL_HEIGHT dp, false resets it to 0; showGiftPanel and hideGiftPanel post these
        // values.
        NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (fltGiftEffect == null || aBoolean == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fltGiftEffect.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), aBoolean ? LivingConstant.GIFT_PANEL_HEIGHT : 0.0f));
                }
            }
        });

        // Must exist before a room's delayed load binds it and before like events reach
        // onEventCenter.
        likeProxy = new NiMoLikeProxy(mHearLikeView);

        // A refreshed room replaces roomBean; PK follow visibility and the replay page are only
        // reconsidered once it carries full info.
        NiMoMessageBus.getInstance().with("show_room_isplay_change", RoomBean.class).observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean bean) {
                LogUtil.debug(TAG, "SHOW_ROOM_ISPALY_CHANGE============");
                if (bean != null) {
                    roomBean = bean;
                    if (bean.isFullInfo()) {
                        updatePkFollowVisibility();
                        openReplayPage(bean);
                    }
                }
            }
        });

        // Observed with the activity as owner, so it follows the activity's lifecycle; the
        // join-fans entry shows only on code 200 with currentRoomBadgeStatus 0.
        fansViewModel.badgeList.observe(getActivity(), new Observer<BadgeListRsp>() {
            @Override
            public void onChanged(@Nullable BadgeListRsp data) {
                LogUtil.debug(TAG, "getBadgeList============");
                if (isAdded()) {
                    if (null != mTopView && null != fansViewModel && null != data
                            && null != data.data && data.code == 200) {
                        mTopView.setFansVisible(data.data.currentRoomBadgeStatus == 0);
                    }
                }
            }
        });

        fansViewModel.badgeBaseInfo.observe(this, new Observer<BadgeBaseInfoView>() {
            @Override
            public void onChanged(BadgeBaseInfoView value) {
                // A null value or status 0 shows no upgrade bubble.
                if (value == null || value.status == 0) {
                    return;
                }
                showFanUpgradeTips(value);
            }
        });

        fansViewModel.fansDayIntimate.observe(this, new Observer<FansDayIntimateRsp>() {
            @Override
            public void onChanged(FansDayIntimateRsp value) {
                onFansDayIntimate(value);
            }
        });

        // Rank list taps open a plain user card for the given user id.
        NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                LogUtil.debug(TAG, "SHOW_USER_INFO_DIALOG============");
                if (aLong > 0) {
                    showUserCardDialog(aLong, "from_show_rank", false);
                }
            }
        });
        // Public-screen taps only request the user's info; the card opens when observeUserInfo
        // receives the answer.
        NiMoMessageBus.getInstance().with("show_public_screen_user_info_dialog", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                LogUtil.debug(TAG, "SHOW_PUBLIC_SCREEN_USER_INFO_DIALOG============");
                if (aLong != null && aLong > 0) {
                    requestUserInfo(aLong);
                }
            }
        });
        NiMoMessageBus.getInstance().with("show_user_rank", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                LogUtil.debug(TAG, "SHOW_USER_RANK============");
                showViewerRankDialog(1);
            }
        });
        // While the keyboard is up both the quick-chat strip and the top bar are hidden, and they
        // return when it closes.
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                LogUtil.debug(TAG, "SHOW_KEYBOARD_SHOWING============");
                if (data != null) {
                    keyboardShowing = data;
                    int visibility = data ? View.GONE : View.VISIBLE;
                    mRecyclerViewQuickChat.setVisibility(visibility);
                    int visibility1 = !data ? View.VISIBLE : View.GONE;
                    mTopView.setVisibility(visibility1);
                }
            }
        });

        // Follow changes made in H5 pages re-check the follow state, but only for value 1, for
        // this room's anchor and for a logged-in user.
        NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(this, new Observer<FollowFromWebEvent>() {
            @Override
            public void onChanged(@Nullable FollowFromWebEvent followFromWebEvent) {
                LogUtil.debug(TAG, "UPDAT_WEB_EFOLLOW_LIST============");
                if (followFromWebEvent != null) {
                    if (followFromWebEvent.getValue() == 1) {
                        if (TextUtils.isEmpty(followFromWebEvent.getAnchorId())) {
                            return;
                        }
                        // An id that fails to parse leaves 0, which then matches only if the
                        // room's anchor id is 0.
                        long anchorId = 0;
                        try {
                            anchorId = Long.parseLong(followFromWebEvent.getAnchorId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean shouldCheckFollow = mTopView != null && roomBean != null && roomBean.getAnchorId() == anchorId && UserMgr.getInstance().isLogged();
                        if (shouldCheckFollow) {
                            checkFollowStatus(roomBean);
                        }
                    }
                }
            }
        });

        // Sticky, so the last video size is replayed when the fragment starts observing and the
        // layout is fixed up at once.
        NiMoMessageBus.getInstance().with("videoSizeChange", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                LogUtil.debug(TAG, "SHOW_PK_VIDEO_SIZE_CHANGE============");
                // The scale ratio times the screen width gives the video height in pixels, e.g.
                // 0.75 × 1080 = 810 px; a ratio of 0 or less leaves the layout untouched.
                float videoHeight = LivingUtils.getVideoScaleRatio();
                if (videoHeight > 0) {
                    videoHeight = videoHeight * CommonUtil.getScreenWidth(NiMoApplication.getContext());
                    LogUtil.debug("rsmith", "videoHeight:" + videoHeight);
                    int toplayoutHeight = (int) (getContext().getResources().getDimension(2131165372) + videoHeight);
                    int pklayoutHeight = (int) getContext().getResources().getDimension(2131165396);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Places the PK panel so its bottom meets the video's bottom: the top offset
                    // dimension plus the video height minus the PK panel height.
                    layoutParams.topMargin = toplayoutHeight - pklayoutHeight;
                    anchor_pk_panel.setLayoutParams(layoutParams);
                    layoutParams = (RelativeLayout.LayoutParams) ten_seconds_cd.getLayoutParams();
                    // Centres the countdown animation vertically on the video: half of the video
                    // height minus the animation size, plus the same top offset.
                    layoutParams.topMargin = (int) ((videoHeight - getContext().getResources().getDimension(2131165984)) / 2 +
                            getContext().getResources().getDimension(2131165372));
                    ten_seconds_cd.setLayoutParams(layoutParams);
                    updateChatRoomHeight();
                    updatePkFollowVisibility();
                    // A highlight requested before the video size was known is shown now, but only
                    // in layout mode 21, and the pending flag is cleared.
                    if (LivingMediaSessionManager.getInstance().getLayoutMode() == 21 && pkHighLightPending) {
                        SyncPKGifts data1 = new SyncPKGifts();
                        data1.iHighLightStatus = 1;
                        updatePkHighLight(data1);
                        pkHighLightPending = false;
                    }
                    ((RelativeLayout.LayoutParams) multi_link_info_view.getLayoutParams()).topMargin = (int) ((CommonUtil.getScreenHeight(NiMoApplication.getContext()) - videoHeight) / 2 - getContext().getResources().getDimension(2131165360));
                }
            }
        });

        NiMoMessageBus.getInstance().with("pkVideoClickDetail", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                LogUtil.debug(TAG, "SHOW_PK_VIDEO_CLICK_DETAIL============");
                if (data != null && data == 1) {
                    // Taps within 1500 ms of the last accepted one are ignored, so a double tap
                    // opens one card.
                    if (Lock.tryAcquireWithInterval(1500L)) {
                        trackPkClick();
                        PresenterInfo bInfo = LivingShowLinkManager.getInstance().getPresenterB();
                        showPresenterCard(bInfo);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().with("showTop3Click", SyncPKTop3Fans.class).observe(this, new Observer<SyncPKTop3Fans>() {
            @Override
            public void onChanged(@Nullable SyncPKTop3Fans data) {
                showTop3FansDialog(data);
                DataTrackerManager.getInstance().trackEvent("pk_ranking_click", null);
            }
        });

        // Sticky link status; 2 starts or keeps a link, and an existing mode 2 is left as it is
        // rather than lowered to 1.
        NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer linkStatus) {
                LogUtil.debug(TAG, "SHOW_ANCHOR_LINK_STATUS============");
                if (linkStatus == 2) {
                    if (LivingShowLinkManager.getInstance().getLinkMode() != 2) {
                        LivingShowLinkManager.getInstance().setLinkMode(1);
                    }
                    Integer playerMode = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                    // With changePlayer at 1 the player is switched back and the flag reset to 0;
                    // otherwise presenter B's follow state and name are loaded into the PK follow
                    // view.
                    if (playerMode != null && playerMode == 1) {
                        roomInfoViewModel.switchPlayer(false);
                        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).setValue(0);
                    } else {
                        PresenterInfo bInfo = LivingShowLinkManager.getInstance().getPresenterB();
                        if (bInfo != null) {
                            loadPkFollowState(bInfo.lPresenterId);
                            show_pk_follow_view.setAnchorName(bInfo.sName);
                        }
                        updatePkFollowVisibility();
                    }
                } else {
                    // Any other status clears the link mode to 0 and hides the PK follow view.
                    LivingShowLinkManager.getInstance().setLinkMode(0);
                    updatePkFollowVisibility();
                }
            }
        });

        // The go button opens the anchor app only when the streamer_assist feature is installed,
        // but the click is tracked for any logged-in user.
        txt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserMgr.getInstance().isLogged()) {
                    if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                        AnchorAppJumpUtil.openAnchorLiveDefault();
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("uid", UserMgr.getInstance().getUserId() + "");
                    DataTrackerManager.getInstance().trackEvent("starroom_postsuccess_go_click", params);
                }
            }
        });

        // Upload results are shown at once while resumed; when paused, the result is stored in
        // pendingUploadStatus as 1 or 2 and onResume shows it. Tracking is sent in both cases.
        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (!CommonViewUtil.isActivityInvalid(getActivity())
                        && isAdded()
                        && success != null) {
                    if (isResumed) {
                        if (success) {
                            llt_top_tips.setBackgroundColor(ResourceUtils.getColor(2131099871));
                            txt_tips.setText(ResourceUtils.getString(2131755198));
                            txt_go.setVisibility(View.VISIBLE);
                            llt_top_tips.setVisibility(View.VISIBLE);
                            imv_ic_result.setImageDrawable(getResources().getDrawable(2131232581));
                            hideTipsDelayed();
                        } else {
                            llt_top_tips.setBackgroundColor(ResourceUtils.getColor(2131100292));
                            txt_tips.setText(ResourceUtils.getString(2131755197));
                            txt_go.setVisibility(View.GONE);
                            llt_top_tips.setVisibility(View.VISIBLE);
                            imv_ic_result.setImageDrawable(getResources().getDrawable(2131232083));
                            hideTipsDelayed();
                        }
                        // Reset so a later onResume does not show the same result a second time.
                        pendingUploadStatus = 0;
                    } else {
                        pendingUploadStatus = success ? 1 : 2;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("status", success ? "success" : "fail");
                    DataTrackerManager.getInstance().trackEvent("starroom_clip_publish_status", params);
                }
            }
        });
        // Status 1 marks the anchor as followed and broadcasts the change with relationship 1.
        NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                if (status == 1) {
                    if (roomBean != null) {
                        roomBean.setFollow(true);
                        mTopView.updateFollowState(true);
                        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                        NiMoMessageBus.getInstance().with("show_follow_status_change", LivingFollowStatusEvent.class)
                                .post(new LivingFollowStatusEvent(roomBean.isFollow(), roomBean.getAnchorId(), 1));
                    }
                }
            }
        });

        // The observer is only registered while the guide has not been shown; the flag is read
        // again in the callback since it may have changed in between.
        if (!SharedPreferenceManager.getBoolean("living_preference", "link_empty_mic_guide", false)) {
            NiMoMessageBus.getInstance().with("messagebus_empty_mic_link_guide", Integer[].class).observe(this, new Observer<Integer[]>() {
                @Override
                public void onChanged(@Nullable Integer[] linkStatus) {
                    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                        if (mInfoRootContainer != null && !SharedPreferenceManager.getBoolean("living_preference", "link_empty_mic_guide", false)) {
                            // The guide needs two values for its position, so shorter or null
                            // arrays are ignored.
                            if (linkStatus != null && linkStatus.length > 1) {
                                linkGuideView = new LinkGuideView(getContext());
                                linkGuideView.showAtAnchor(mInfoRootContainer, linkStatus[0], linkStatus[1]);
                            }
                        }
                    }
                }
            });
        }

        NiMoMessageBus.getInstance().with("open_gift_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                LogUtil.debug(TAG, "SHOW_OPEN_GIFT_DIALOG============");
                // Values above 1 are used as the gift tab to select; null, 0 and 1 open the
                // default tab 0.
                if (data != null && data > 1) {
                    showGiftPanel(false, data.intValue());
                } else {
                    showGiftPanelSimple(false);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data != null && data) {
                    showGiftPanelSimple(true);
                }
            }
        });

        topViewModel.getRankText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                mTopView.setRankTotal(data);
            }
        });
        // Only queued when the guide has never been shown; the follow-panel tap can queue it
        // again.
        if (!SharedPreferenceManager.getBoolean("living_preference", "show_change_room_guide", false)) {
            scheduleChangeRoomGuide();
        }

        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                // 1 closes the gift panel and opens the treasure dialog; any other value reopens
                // the gift panel.
                if (data.intValue() == 1) {
                    hideGiftPanel();
                    GiftTreasureDialog giftTreasureDialog = new GiftTreasureDialog();
                    giftTreasureDialog.show(getCompatFragmentManager(), "GiftTreasureDialog");
                } else {
                    showGiftPanelSimple(false);
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (roomBean == null) return;
                // true reloads the audience and the follow state of the current room.
                if (data) {
                    loadAudienceAndFollow(roomBean);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                // These keys open the operation activity sheet with a fixed or passed id; the id
                // only reaches the sheet as its "id" argument.
                showOperationActivity(0);
            }
        });
        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                if (data != null && roomBean != null) {
                    showOperationActivity(22);
                }
            }
        });

        NiMoMessageBus.getInstance().with("fortune_gifit_web", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                if (data != null && roomBean != null) {
                    showOperationActivity(21);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_operation_activity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                if (data != null && roomBean != null) {
                    showOperationActivity(data);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_fanday", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                showOperationActivity(23);
            }
        });

        // A tapped phrase is sent as a chat message for the current room; for a logged-in user the
        // strip is then cleared by posting an empty value.
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(android.view.View view, String s, int pos) {
                if (roomBean == null) return;

                BarrageViewModel vm = ViewModelProviders.of(getActivity()).get(BarrageViewModel.class);
                vm.sendVoteNoCheck(getContext(), s, roomBean.getId());

                if (UserMgr.getInstance().isLogged()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).post(null);
                }
            }
        });

        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Skips clearing once the views are gone; otherwise posts an empty value so the list
        // observer hides the strip.
        quickChatClearTask = new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewQuickChat == null || quickChatAdapter == null) return;
                NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).post(null);
            }
        };

        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList data) {
                // An empty or null list hides the strip and resets QuickChatManager's index to
                // Integer.MIN_VALUE; a non-empty one shows unless the keyboard is up.
                if (data == null || data.isEmpty()) {
                    quickChatAdapter.setData(null);
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatIndex(Integer.MIN_VALUE);
                } else {
                    quickChatAdapter.setData(data);
                    mRecyclerViewQuickChat.setVisibility(!keyboardShowing ? View.VISIBLE : View.GONE);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_get_link_push_success", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // On a successful link push any open chat input dialog is closed.
                if (integer != null && integer == 1) {
                    LogUtil.error(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER:  integer:" + integer);
                    if (getActivity() != null) {
                        LivingInputBarManager.getInstance().hideInputDialog(getCompatFragmentManager(), getActivity().getSupportFragmentManager());
                    }
                }
            }
        });

        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        // Every treasure update may restart the guest reward countdown.
        dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
           @Override
           public void onChanged(LivingTreasureBean value) {
               onTreasureChanged(value);
           }
        });

        NiMoMessageBus.getInstance().with("messagebus_pk_container_location", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A positive location in layout mode 21 shows the PK highlight; anything else
                // hides it and clears any pending highlight.
                if (integer != null && integer > 0 && LivingMediaSessionManager.getInstance().getLayoutMode() == 21) {
                    LogUtil.error(TAG, "MESSAGEBUS_PK_CONTAINER_LOCATION:  integer:" + integer);
                    SyncPKGifts data = new SyncPKGifts();
                    data.iHighLightStatus = 1;
                    updatePkHighLight(data);
                } else {
                    updatePkHighLight(null);
                }
            }
        });

        userInfoViewModel.linkMicList.observe(this, new Observer<GetLinkMicListRsp>() {
            @Override
            public void onChanged(GetLinkMicListRsp value) {
                // A missing response or info clears the multi-link user list.
                if (value != null && value.getTInfo() != null) {
                    multi_link_info_view.updateLinkUsers(value.getTInfo().getVUsers());
                } else {
                    multi_link_info_view.updateLinkUsers(null);
                }

            }
        });
    }

    private void onFansDayIntimate(FansDayIntimateRsp value) {
        // Only isFansDay 1 leads to the fan-day tips; FanDayTipsHelper then decides whether they
        // show.
        if (value != null && value.isFansDay == 1) {
            showFanDayTips(value);
        }
    }

    /**
     * 宝箱信息变更
     * @param value
     */
    private void onTreasureChanged(LivingTreasureBean value) {
        // Stores the data first because scheduleRewardCountdown and the reminder pop read
        // treasureBean.
        treasureBean = value;
        scheduleRewardCountdown();
    }

    /**
     * Central room-switch handler: resets what belongs to the old room, binds the new one and
     * starts its loads.
     */
    private void observeRoomChanges() {
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable final RoomBean room) {
                if (room == null) {
                    return;
                }
                final long id = room.getId();
                // On a real switch the reward pop closes, user LiveData is cleared and the
                // link-mic list is fetched; the PK view is hidden only when a previous room
                // existed, i.e. roomId was not 0.
                if (roomId != id) {
                    onHideRewardPop(null);
                    if (userInfoViewModel != null) {
                        userInfoViewModel.clearLiveData();
                        userInfoViewModel.getLinkMicList(room.getAnchorId());
                    }
                    if (roomId != 0 && pkProgressFragment != null) {
                        pkProgressFragment.hidePkView();
                    }
                }
                roomId = id;
                // Any positive isPlayback value counts as a replay; the chat room is then hidden
                // and the top view shows replay status.
                boolean isPlayback = room.isPlayback() > 0 ? true : false;
                EventBusManager.post(new GiftRoomChange(room.getId()));
                // The chat fragment is added if missing, otherwise shown for live rooms and hidden
                // for replays.
                BaseFragment fragment = findChildFragment(LivingShowChatRoomFragment.class.getName());
                if (fragment == null) {
                    addFragmentByClass(R.id.chat_room_panel, LivingShowChatRoomFragment.class, LivingShowChatRoomFragment.class.getName());
                } else {
                    showOrHideFragment(fragment, LivingShowChatRoomFragment.class.getName(), !isPlayback);
                }

                mTopView.setReplayStatus(isPlayback);

                roomBean = room;
                // A guest is never shown as following, whatever flag the room data carries.
                if (!UserMgr.getInstance().isLogged()) {
                    roomBean.setFollow(false);
                }
                mTopView.bindRoom(roomBean != null ? roomBean : new RoomBean());

                // PK follow and the replay page need full room info, so partial room data skips
                // them.
                if (room.isFullInfo()) {
                    updatePkFollowVisibility();
                    openReplayPage(room);
                }

                // Any running PK countdown from the previous room is stopped and hidden.
                if (ten_seconds_cd.isAnimating()) {
                    ten_seconds_cd.cancelAnimation();
                }
                ten_seconds_cd.setVisibility(View.GONE);

                // The InitCallBack resets rank text, audience avatars, star rank and battle data
                // and asks for the gift list; the LazyCallBack then loads rank total, audience and
                // follow, likes, star rank and the battle switch. When each runs is up to
                // LazyLoadWorker.
                lazyLoadWorker.startLazyTimerWithInit(new LazyLoadWorker.InitCallBack() {
                    @Override
                    public void onInitialized() {
                        topViewModel.clearRankText();
                        resetTopView();
                        clearStarRank();
                        battleViewModel.getBattleData().setValue(null);
                        GiftDataListManager.getInstance().requestGiftList(room);
                    }
                }, new LazyLoadWorker.LazyCallBack() {
                    @Override
                    public void onDelayElapsed() {
                        topViewModel.loadRankTotal(room.getAnchorId(), id);
                        loadAudienceAndFollow(room);
                        likeProxy.bindShow(id, room.getAnchorId());
                        loadStarRank(2);
                        // Guard in case the battle view model has not been set yet; the same
                        // activity-scoped instance is fetched.
                        if (battleViewModel == null) {
                            battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
                        }
                        battleViewModel.requestBattleSwitch(room.getAnchorId(), id,
                                room.getRoomType(), room.getAnchorCountryCode(),
                                room.getRoomSort(), room.getBusinessType());
                    }
                });
                LogUtil.debug("tm-pk", "roomBeanMutableLiveData onChange");
                // Room manager status, gift panel and task web panel are handled for every
                // delivery, not only on a switch.
                checkUserRoomState(id);
                hideGiftPanel();
                removeFragment("FragmentTaskFullFragment");
            }
        });
    }

    /**
     * The airborne fragment takes the room id held by LivingRoomManager at setup time and uses
     * display mode 2.
     */
    private void addAirborneFragment() {
        AirborneMainFragment airborneMainFragment = AirborneMainFragment.newInstance(LivingRoomManager.getInstance().getRoomId());
        airborneMainFragment.setDisplayMode(2);
        addFragment(R.id.flt_living_airborne, airborneMainFragment, "AirborneMainFragment");
    }

    /**
     * Only one operation sheet can be open: if a fragment with its tag exists the request is
     * dropped.
     */
    private void showOperationActivity(int id) {
        if (!CommonViewUtil.isActivityValid(getActivity())) {
            return;
        }
        if (getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()) != null) {
            return;
        }
        LivingOperationActivityFragment fragment = new LivingOperationActivityFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        fragment.show(getActivity().getSupportFragmentManager(), LivingOperationActivityFragment.class.getSimpleName());
    }

    /**
     * 请求用户信息
     *
     * @param userId
     */
    private void requestUserInfo(@NotNull Long userId) {
        if (roomBean == null) {
            return;
        }
        userInfoViewModel.getRoomUserInfo(userId, roomBean.getId());
    }

    /**
     * Sets battleViewModel and shows or hides the battle activity web area by its data.
     */
    private void observeBattleSwitch() {
        battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        // In right-to-left layouts the activity web container is aligned to the parent's end.
        if (CommonUtil.isRtlLayout()) {
            RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) fltActivityWeb.getLayoutParams();
            if (rel != null) {
                rel.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        }
        battleViewModel.getBattleData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean dataBean) {
                // Non-null data loads its link URL; null hides the area, which happens on each
                // room switch when the reset posts null.
                if (dataBean != null) {
                    String linkUrl = dataBean.getLinkUrl();
                    showActivityWeb(linkUrl);
                } else {
                    fltActivityWeb.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a PKOver with a random result of 1 or 2, a random lFrom of 0 or the current anchor id
     * and three generated fans, shows the rank dialog with it and returns false.
     */
    private boolean simulatePkOver(View view) {
        PKOver pkOver = new PKOver();
        Random random = new Random();
        pkOver.iResult = random.nextBoolean() ? 1 : 2;
        pkOver.lFrom = random.nextBoolean() ? 0 : LivingRoomManager.getInstance().getAnchorId();
        ArrayList<PKFanData> fan = new ArrayList<>();
        fan.add(createMockPkFan());
        fan.add(createMockPkFan());
        fan.add(createMockPkFan());
        pkOver.setVTop3Fans(fan);
        showPkRankDialog(pkOver);
        return false;
    }

    /**
     * Each generated fan uses the logged-in user's avatar and id, a random suffix in 0 to 5665
     * added to a base gift value, a fixed nickname prefix with that suffix and a random sex of 0
     * or 1.
     */
    private PKFanData createMockPkFan() {
        PKFanData data = new PKFanData();
        Random random = new Random();
        int suffix = random.nextInt(5666);
        data.iGift = 54659665 + suffix;
        PKUserDisplay display = new PKUserDisplay();
        display.sAvatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
        display.sNickName = "\u6d4b\u8bd5\u7528\u6237" + suffix;
        display.iSex = random.nextBoolean() ? 0 : 1;
        PKUserBase fanUser = new PKUserBase();
        fanUser.lUid = UserMgr.getInstance().getUserInfo().userId;
        data.fan = fanUser;
        fanUser.user = display;
        return data;
    }

    /**
     * Loads a URL into the activity web area, replacing any earlier fragment there; its callbacks
     * route dialog, gift and fragment requests.
     */
    private void showActivityWeb(String url) {
        ActivityWebFragment fragment = ActivityWebFragment.newInstance();
        fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenDialog(String url, String dialog) {
                // Dialog "0" or an empty dialog value opens the resource dialog; "1" is reposted
                // as EventCenter 48, which onEventCenter shows as a full-screen web page.
                if (TextUtils.equals("0", dialog)) {
                    showResourceDialog(url);
                } else if (TextUtils.equals("1", dialog)) {
                    EventBusManager.post(new EventCenter(48, url));
                } else if (TextUtils.isEmpty(dialog)) {
                    showResourceDialog(url);
                }
            }

            @Override
            public void onGiftPanel(int id) {
                showGiftPanel(false, id);
            }

            @Override
            public void onOpenFragment(String handler) {
                // Handler "01" opens the join-fans dialog; other handler values do nothing.
                if (TextUtils.equals("01", handler)) {
                    showFansPanel();
                }
            }
        });
        fragment.lockLayout();
        fragment.setUrl(url);
        replaceFragment(R.id.flt_activity_web, fragment, "ActivityWebFragment");
        fltActivityWeb.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a resource page as a child dialog; inside it only dialog "1" is handled, as
     * full-screen web, and other values are ignored.
     */
    private void showResourceDialog(String url) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        ResourceDialogFragment resourceDialogFragment = ResourceDialogFragment.newInstanceWithRevenue(false, url, true);
        resourceDialogFragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
            @Override
            public void onOpenDialog(String url, String dialog) {
                if (TextUtils.equals("1", dialog)) {
                    EventBusManager.post(new EventCenter(48, url));
                }
            }

            @Override
            public void onGiftPanel(int id) {
                showGiftPanel(false, id);
            }

            @Override
            public void onOpenFragment(String handler) {
                if (TextUtils.equals("01", handler)) {
                    showFansPanel();
                }
            }
        });
        // canShowDialog decides if the dialog may be shown for this activity now.
        if (resourceDialogFragment.canShowDialog(getActivity())) {
            resourceDialogFragment.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    /**
     * Replays open the anchor's page in the web browser, but only when the "replay" AB switch is
     * 1; the URL is the constant followed by the room id.
     */
    private void openReplayPage(@NonNull RoomBean bean) {
        if (bean.isPlayback() > 0 && ABTestManager.getInstance().getSwitchValue("replay") == 1) {
            if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                String url = huya.com.libcommon.utils.Constant.USER_PAGER_ANCHOR_URL + bean.getId();
                WebBrowserActivity.startPage(getContext(), url, "");
            }
        }
    }

    /**
     * The PK follow button shows only while linked (mode 1 or 2) and the media layout is mode 21.
     */
    private void updatePkFollowVisibility() {
        if ((LivingShowLinkManager.getInstance().getLinkMode() == 1 ||
                LivingShowLinkManager.getInstance().getLinkMode() == 2)
                && LivingMediaSessionManager.getInstance().getLayoutMode() == 21) {
            show_pk_follow_view.setVisibility(View.VISIBLE);
        } else {
            show_pk_follow_view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the gift panel once for the current room id; with no room yet it does nothing, and
     * showGiftPanel calls it again.
     */
    private void initGiftPanel() {
        if (giftPanelFragment == null && roomBean != null) {
            giftPanelFragment = GiftPanelFragment.newInstance(roomBean.getId(), 2, false);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onPackageGiftSend(GiftItem packageGift, PackageBean.DataBean.PackageGiftInfosViewsBean info, long packageType) {
                    // Package gifts are sent only when the package has sub-gift entries; the first
                    // entry's business order id is used with the count chosen in the package
                    // model.
                    if (info != null && info.getSubPackageGiftViews() != null && info.getSubPackageGiftViews().size() > 0) {
                        ViewModelProviders.of(requireActivity()).get(GiftViewModel.class)
                                .sendGift(getContext(), LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), packageGift, PackageViewModel.getBeanModel().getSendCount(),
                                        info.getSubPackageGiftViews().get(0).getBusinessOrderId(), 1, false, 0L);
                    }
                }

                @Override
                public void onGiftSend(GiftItem gift, int multiplier, long packageType) {
                    // Guests go to the gift login page instead of sending.
                    if (!UserMgr.getInstance().isLogged()) {
                        Bundle extras = new Bundle();
                        extras.putString("from", "live_gift");
                        extras.putInt("templateType", 2);
                        extras.putInt("businessType", 1);
                        LoginUtil.launchLogin((Fragment) LivingShowInfoFragment.this, 52, extras);
                    } else {
                        long now = System.currentTimeMillis();
                        FragmentActivity activity = getActivity();
                        // Sends need over 50 ms since the last sent gift, a valid activity and a
                        // room that passes checkRoomIdSwitch; e.g. taps at 1000 ms and 1030 ms
                        // send only once, and lastGiftClickTime only moves when a gift is actually
                        // sent.
                        boolean validAndEmit = now - lastGiftClickTime > 50 && !CommonViewUtil.isActivityInvalid(activity)
                                && CheckRoomUtil.checkRoomIdSwitch(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue());
                        if (validAndEmit) {
                            GiftViewModel vm = ViewModelProviders.of(activity).get(GiftViewModel.class);
                            vm.sendGift(activity, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), gift, multiplier, false, 0L);
                            lastGiftClickTime = now;
                        }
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
     * Only a panel that is added gets hidden; then the effect layer drops back and the gift banner
     * helper is turned off.
     */
    private void hideGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            giftPanelFragment.onDialogDismiss();
            getFragmentManager().beginTransaction().hide(giftPanelFragment).commit();
            giftPanel.setClickable(false);

            NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).post(false);
            GiftBannerHelper.INSTANCE.setEnabled(false);
        }
    }

    /**
     * Opens the gift panel on the tab multiIndex, asking guests to log in first.
     */
    void showGiftPanel(boolean cornerExpanded, int multiIndex) {
        if (!UserMgr.getInstance().isLogged()) {
            Bundle extras = new Bundle();
            extras.putString("from", "live_gift");
            extras.putInt("templateType", 1);
            LoginUtil.launchLogin((Fragment) LivingShowInfoFragment.this, 52, extras);
        } else {
            // A hidden panel is shown again; a panel that is not hidden is added to the gift area,
            // which covers its first opening.
            if (giftPanelFragment != null) {
                giftPanelFragment.selectGiftTab(multiIndex);
                if (giftPanelFragment.isHidden()) {
                    getFragmentManager().beginTransaction().show(giftPanelFragment).commit();
                } else {
                    addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
                }
                giftPanelFragment.refreshPackageGifts();
            } else {
                // No panel yet, most likely because roomBean was null at setup; it is built now
                // and added if the room is known.
                initGiftPanel();
                if (giftPanelFragment != null) {
                    giftPanelFragment.selectGiftTab(multiIndex);
                    addFragment(R.id.gift_area, giftPanelFragment, "GiftPanelFragment");
                }
            }

            // When a panel exists it is told the corner state, the area becomes clickable to catch
            // taps, and true is posted so the effect layer moves up.
            if (giftPanelFragment != null) {
                giftPanelFragment.onDialogShow(cornerExpanded);
                trackGiftClick();
                giftPanel.setClickable(true);
                NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).post(true);
                GiftBannerHelper.INSTANCE.setEnabled(true);
            }
        }
    }

    /**
     * Opens the gift panel on the default tab 0.
     */
    void showGiftPanelSimple(boolean cornerExpanded) {
        showGiftPanel(cornerExpanded, 0);
    }

    private void trackGiftClick() {
        Map<String, String> params = new HashMap<>();
        params.put("Login", UserMgr.getInstance().isLogged() ? "login" : "not_login");
        // Place depends on orientation: mobile_fullscreen in landscape, mobile_halfscreen
        // otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.put("place", "mobile_fullscreen");
        } else {
            params.put("place", "mobile_halfscreen");
        }
        DataTrackerManager.getInstance().trackEvent("room_gift_click", params);

        Map<String, String> liveGiftClickParams = new HashMap<>();
        liveGiftClickParams.put("type", UserMgr.getInstance().isLogged() ? "logined" : "nologin");
        liveGiftClickParams.put("screen", "non_full");
        liveGiftClickParams.put("way", "game");
        DataTrackerManager.getInstance().trackEvent("live_gift_click", liveGiftClickParams);
    }

    /**
     * Asks if the current user manages room id; the answer arrives through
     * userInfoViewModel.roomManager.
     */
    private void checkUserRoomState(long id) {
        userInfoViewModel.getRoomManagerStatus(UserMgr.getInstance().getUserId(), id);
    }

    private void observeRoomManagerState() {
        userInfoViewModel.roomManager.observe(this, new Observer<CheckRoomManagerRsp>() {
            @Override
            public void onChanged(@Nullable CheckRoomManagerRsp rsp) {
                // The manager flag goes to LivingRoomManager so other parts of the room can read
                // it.
                if (rsp != null) {
                    LivingRoomManager.getInstance().setRoomManager(rsp.bIsManager);
                }
            }
        });
    }

    /**
     * Loads the anchor's star rank for the given type and shows it in the top bar; the type is
     * kept in the StarRanking built from the answer.
     */
    private void loadStarRank(int type) {
        LivingStarRankViewModel vm = ViewModelProviders.of(getActivity()).get(LivingStarRankViewModel.class);
        if (!isFinishing() && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
            if (roomBean != null) {
                vm.loadStarRank(roomBean.getAnchorId(), type);
                vm.getStarRankData().observe(this, new Observer<StarRankListResponse.DataBean>() {
                    @Override
                    public void onChanged(@Nullable StarRankListResponse.DataBean data) {
                        // A null answer hides the star rank entry with empty text.
                        if (data == null) {
                            if (mTopView != null) {
                                mTopView.setStarRank(false, new SpannableString(""));
                            }
                        } else {
                            starRanking = new StarRanking(data.getCountryCode(), data.getRankType(), data.getDays(), data.getRank(), type);
                            if (mTopView != null) {
                                mTopView.setStarRank(true, formatRankText(starRanking));
                            }
                        }
                    }
                });
            }
        }
    }

    private void clearStarRank() {
        if (mTopView != null) {
            mTopView.setStarRank(false, new SpannableString(""));
        }
    }

    /**
     * Checks the follow relation once the follow-guide delay is over; if the user already follows,
     * nothing is asked.
     */
    Runnable followCheckTask = new Runnable() {
        @Override
        public void run() {
            if (roomBean != null && !roomBean.isFollow()) {
                // The observer is added before the request so the answer is not missed;
                // TopViewFollowGuideObserver removes itself after a usable answer.
                userInfoViewModel.relationOption.observe(LivingShowInfoFragment.this, followGuideObserver);
                userInfoViewModel.getRelationOption(roomBean.getAnchorId());
            }
        }
    };

    private void scheduleFollowGuide() {
        handler.removeCallbacksAndMessages(followCheckTask);
        if (null != mTopView
                && !CommonViewUtil.isActivityInvalid(getActivity())
                && !SpConfig.isFollowGuideShown()) {
            // Posts the check after FOLLOW_GUIDE_DELAY_MS, i.e. 180000 ms or 3 minutes, unless the
            // guide has already been shown.
            handler.postDelayed(followCheckTask, FOLLOW_GUIDE_DELAY_MS);
        }
    }

    /**
     * Each call posts a new runnable 30 s ahead; the preference is checked when it runs, so the
     * guide appears only once even if several are queued.
     */
    private void scheduleChangeRoomGuide() {
        Runnable showGuideRunnable = new Runnable() {
            @Override
            public void run() {
                boolean hasGuide = SharedPreferenceManager.getBoolean("living_preference", "show_change_room_guide", false);
                if (!hasGuide) {
                    GuideAnimDialog dialog = new GuideAnimDialog();
                    showDialogFragment(dialog, GuideAnimDialog.class.getName());
                    // Saved right after showing, so later queued runnables skip the dialog.
                    SharedPreferenceManager.putBoolean("living_preference", "show_change_room_guide", true); //保存引导
                }
            }
        };
        handler.postDelayed(showGuideRunnable, 30 * 1000);
    }

    /**
     * Shows an upload result that arrived while paused, with the same layouts as the live case: 1
     * for success, any other stored value for failure.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (pendingUploadStatus != 0) {
            if (pendingUploadStatus == 1) {
                llt_top_tips.setBackgroundColor(ResourceUtils.getColor(2131099871));
                txt_tips.setText(ResourceUtils.getString(2131755198));
                txt_go.setVisibility(View.VISIBLE);
                llt_top_tips.setVisibility(View.VISIBLE);
                imv_ic_result.setImageDrawable(getResources().getDrawable(2131232581));
                hideTipsDelayed();
            } else {
                llt_top_tips.setBackgroundColor(ResourceUtils.getColor(2131100292));
                txt_tips.setText(ResourceUtils.getString(2131755197));
                txt_go.setVisibility(View.GONE);
                llt_top_tips.setVisibility(View.VISIBLE);
                imv_ic_result.setImageDrawable(getResources().getDrawable(2131232083));
                hideTipsDelayed();
            }
            pendingUploadStatus = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;

        // The entry effect animation is cleared only when the activity is no longer valid, i.e.
        // while it is going away.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            if (null != mEnterRoomEffectView) {
                mEnterRoomEffectView.clearAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The empty-mic link guide popup is closed on stop and dropped, so a new one is built next
        // time.
        if (linkGuideView != null && linkGuideView.isShowing()) {
            linkGuideView.dismiss();
            linkGuideView = null;
        }
    }

    /**
     * Counts down from seconds to 0 and dismisses the follow guide at 0; any earlier countdown is
     * disposed first.
     */
    private void startGuideCountdown(final long seconds) {
        cancelGuideCountdown();
        // interval starts at 0 and ticks each second, take keeps seconds + 1 ticks and map turns
        // tick n into seconds − n, so 3 gives 3, 2, 1, 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long data) {
                        // At 0 the stream is disposed and the guide dismissed with reason 2.
                        if (data == 0) {
                            disposable.dispose();
                            guideManager.dismiss(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the countdown; the guide stays up until it is
                        // dismissed another way.
                        cancelGuideCountdown();

                    }

                    @Override
                    public void onComplete() {
                        cancelGuideCountdown();
                        guideManager.dismiss(2);
                    }
                });
    }

    /**
     * Disposing twice is avoided by checking isDisposed first.
     */
    private void cancelGuideCountdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Turns the results of mute and room-manager actions into toasts and dialogs.
     */
    private void observeManagementResults() {
        userInfoViewModel.forbidMessage.observe(this, new Observer<ForbidUserMessageRsp>() {
            @Override
            public void onChanged(@Nullable ForbidUserMessageRsp forbidUserMessageRsp) {
                if (forbidUserMessageRsp != null) {
                    // Code 0 is a completed mute, tracked with its length; 624 and any other code
                    // get their own messages.
                    if (forbidUserMessageRsp.iCode == 0) {
                        trackNoTalkingCompleted(forbidUserMessageRsp.lTimeS);
                        ToastUtil.showText(ResourceUtils.getString(2131757055), 1000);
                    } else if (forbidUserMessageRsp.iCode == 624) {
                        ToastUtil.show(ResourceUtils.getString(2131757008));
                    } else {
                        ToastUtil.showText(ResourceUtils.getString(2131757898), 1000);
                    }
                }
            }
        });

        // Any error of the mute request shows the generic failure text.
        userInfoViewModel.forbidError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable error) {
                if (error != null) {
                    LogUtil.warn(TAG, error.getLocalizedMessage());
                    ToastUtil.showText(ResourceUtils.getString(2131757898), 1000);
                }
            }
        });

        userInfoViewModel.primaryActionRsp.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(@Nullable TafNoReturnRsp tafNoReturnRsp) {
                // Only code 0 with a valid activity counts as success; a new non-cancelable dialog
                // is built for each success.
                if (tafNoReturnRsp != null && tafNoReturnRsp.code == 0
                        && !CommonViewUtil.isActivityInvalid(getActivity())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("way", "starshow");
                    DataTrackerManager.getInstance().trackEvent("live_manager_set", params);
                    String text = ResourceUtils.getString(2131757670);
                    CommonTextDialog dialog = new CommonTextDialog(getActivity());
                    dialog
                            .setMessage(text)
                            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                                }

                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .show();

                }
            }
        });

        userInfoViewModel.primaryActionError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                if (throwable != null) {
                    // The error code picks the message: 616, 617 and 619 each have their own text,
                    // everything else the default.
                    int code = ErrorCode.fromThrowable(throwable);
                    String text;
                    switch (code) {
                        case 616:
                            text = ResourceUtils.getString(2131756787);
                            break;
                        case 617:
                            text = ResourceUtils.getString(2131757671);
                            break;
                        case 619:
                            text = ResourceUtils.getString(2131756784);
                            break;
                        default:
                            text = ResourceUtils.getString(2131756780);
                            break;
                    }
                    showTextDialog(text);
                }
            }
        });

        // Any non-null response counts as success here, unlike the primary action, which also
        // checks the code.
        userInfoViewModel.secondaryActionRsp.observe(this, new Observer<TafNoReturnRsp>() {
            @Override
            public void onChanged(@Nullable TafNoReturnRsp tafNoReturnRsp) {
                if (tafNoReturnRsp != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("way", "starshow");
                    DataTrackerManager.getInstance().trackEvent("live_manager_cancel", params);
                    String text = ResourceUtils.getString(2131757675);
                    showTextDialog(text);
                }
            }
        });

        userInfoViewModel.secondaryActionError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    String text;
                    text = ResourceUtils.getString(2131756783);
                    showTextDialog(text);
                }
            }
        });
    }

    /**
     * Reuses one dialog; if it is already showing its message stays and show is called again.
     */
    private void showTextDialog(String text) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity())
                    .setMessage(text)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {

                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false);
        } else if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.setMessage(text);
        }
        commonDialog.show();
    }

    /**
     * Duration is whole minutes by integer division, e.g. 600 s gives "10" and 90 s gives "1"; the
     * role is streamer for an anchor, manager otherwise.
     */
    private void trackNoTalkingCompleted(long seconds) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(seconds / 60));
        DataTrackerManager.getInstance().trackEvent("live_notalking_completed", params);
        Map<String, String> noTalkParams = new HashMap<>();
        if (UserMgr.getInstance().isAnchor()) {
            noTalkParams.put("type", "streamer");
        } else {
            noTalkParams.put("type", "manager");
        }
        DataTrackerManager.getInstance().trackEvent("live_notalk_success", noTalkParams);
    }

    private void observeUserInfo() {
        userInfoViewModel.userInfo.observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(@Nullable GetUserInfoRsp data) {
                // Responses without user data are ignored.
                if (data == null || data.tUserInfo == null) {
                    return;
                }
                showUserCard(data.tUserInfo, "from_show_barrage");
            }
        });
    }

    /**
     * Opens the card for a user from the chat, wiring mute and manager actions into dialogs of
     * this fragment.
     */
    private void showUserCard(UserInfo userInfo, String from) {
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && userInfo != null && roomBean != null) {
            // A card already showing blocks a new one and skips tracking.
            if (userCardDialog != null && userCardDialog.isDialogShowing()) {
                return;
            }
            // If a card fragment with this tag exists, no new card is made but tracking still
            // fires below.
            if (getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName()) == null) {
                userCardDialog = UserCardDialog.newInstanceWithAnchor(userInfo.lUserId, roomBean.getAnchorId(), userInfo.bIsRoomManager, from);
                userCardDialog.setForbidClickCallback(new UserCardDialog.OnForbidClick() {
                    @Override
                    public void onForbidUser(long userId) {
                        showForbidTimeDialog(userId);
                    }

                    @Override
                    public void onChatBanToggle(boolean isForbid, long userId, String title) {
                        showForbidConfirm(isForbid, userId, title);
                    }
                });
                // Errors while showing are only printed.
                try {
                    if (userCardDialog.canShowDialog(getActivity())) {
                        userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Map<String, String> params = new HashMap<>();
            // The tracked type is streamer for the anchor, then manager, else audience.
            if (userInfo.bIsPresentner) {
                params.put("type", "streamer");
            } else if (userInfo.bIsRoomManager) {
                params.put("type", "manager");
            } else {
                params.put("type", "audience");
            }
            DataTrackerManager.getInstance().trackEvent("live_userdetails_up", params);
        }
    }

    /**
     * Dismisses only a dialog that is showing; errors are printed and not thrown.
     */
    private void dismissDialog(DialogFragment dialogFragment) {
        try {
            if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks to confirm a manager change: isForbid true uses the first text and adds the user as
     * room manager, false uses the other text and removes them.
     */
    private void showForbidConfirm(final boolean isForbid, final long userId, String userName) {
        String content = String.format(ResourceUtils.getString(2131756788), userName);
        String text = !isForbid ? String.format(ResourceUtils.getString(2131756781), userName) : content;
        CommonTextDialog dialog = new CommonTextDialog(getActivity());
        dialog.setMessage(text)
                .setPositiveText(ResourceUtils.getStringByContext(NiMoApplication.getContext(), 2131755696))
                .setNegativeText(ResourceUtils.getStringByContext(NiMoApplication.getContext(), 2131755455))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        // The room may have gone while the dialog was open, so it is checked again
                        // on confirm.
                        if (roomBean == null) {
                            return;
                        }
                        if (isForbid) {
                            userInfoViewModel.addRoomManager(roomBean.getId(), userId);
                        } else {
                            userInfoViewModel.removeRoomManager(roomBean.getId(), userId);
                        }
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Lets the user pick a mute length; the choice is sent with the current room id and the result
     * arrives in forbidMessage.
     */
    private void showForbidTimeDialog(long userId) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        ForbidTimeDialog dialog = new ForbidTimeDialog(getActivity());
        dialog.setOnSelectListener(new ForbidTimeDialog.OnSelectListener() {
            @Override
            public void onSelect(long userId, long forbidTime) {
                if (roomBean == null) {
                    return;
                }
                userInfoViewModel.forbidUserMessage(userId, roomBean.getId(), forbidTime);
            }
        });
        dialog.showTimeOptions(userId);
    }

    /**
     * 默认5秒后隐藏Tips布局
     */
    private void hideTipsDelayed() {
        // Hides the banner after TIPS_HIDE_DELAY_MS; each call posts its own runnable, so several
        // results each hide it 5000 ms after they arrive.
        Runnable showGuideRunnable = new Runnable() {
            @Override
            public void run() {
                if (null != llt_top_tips) {
                    llt_top_tips.setVisibility(View.GONE);
                }
            }
        };
        handler.postDelayed(showGuideRunnable, TIPS_HIDE_DELAY_MS);
    }

    private void trackFollowClick() {
        Map<String, String> params = new HashMap<>();
        params.put("way", "click");
        params.put("from", "streamerlive");
        params.put("type", UserMgr.getInstance().isLogged() ? "logined" : "no_login");
        // The situation field follows the link mode: 1 connect, 2 pk, anything else normal.
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEvent("starshow_follow_click", params);
    }

    private void trackPkClick() {
        Map<String, String> params = new HashMap<>();
        // livetype is only set for link modes 1 and 2; in other modes the event has no livetype.
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("livetype", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("livetype", "pk");
        }
        DataTrackerManager.getInstance().trackEvent("starshow_live_streamerlive_streamer_click", params);
    }

    /**
     * The chat panel height is taken from the content height LivingUtils computes.
     */
    private void updateChatRoomHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatRoomPanel.getLayoutParams();
        layoutParams.height = LivingUtils.getContentHeight();
        chatRoomPanel.setLayoutParams(layoutParams);
    }

    /**
     * Card for a PK presenter, opened from the PK video tap.
     */
    private void showPresenterCard(PresenterInfo userInfo) {
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && userInfo != null) {
            UserCardDialog userCardDialog = UserCardDialog.newInstance(userInfo.lPresenterId, "from_show_pk");
            if (userCardDialog.canShowDialog(getActivity())) {
                userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
            }
        }
    }

    private void trackGuestListClick() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "guestlist");
        DataTrackerManager.getInstance().trackEvent("starshow_personal_click", params);
    }

    /**
     * Each call observes a fresh LiveData from the view model: the first page of the audience list
     * goes to the avatars, the follow option to the follow state and fan count.
     */
    private void loadAudienceAndFollow(@NonNull RoomBean room) {
        topViewModel.getRoomAudienceList(room.getId(), 0).observe(this, new Observer<GetRoomAudienceListRsp>() {
            @Override
            public void onChanged(@Nullable GetRoomAudienceListRsp getRoomAudienceListRsp) {
                if (getRoomAudienceListRsp != null && getRoomAudienceListRsp.getVUserList() != null) {
                    updateTopViewAudience(getRoomAudienceListRsp.getVUserList());
                }
            }
        });
        topViewModel.getFollowOption(room.getAnchorId()).observe(this, new Observer<FollowOptionResponse.Data>() {
            @Override
            public void onChanged(@Nullable FollowOptionResponse.Data data) {
                if (data != null) {
                    updateFollowState(data.isFollow, data.followCount);
                }
            }
        });
    }

    /**
     * Shows the PK progress for a PK summary that belongs to this room's anchor, and tracks the
     * linked-room entry either way.
     */
    private void observePkSummary() {
        roomInfoViewModel.pkSummaryLiveData.observe(this, new Observer<PKSummaryRsp>() {
            @Override
            public void onChanged(@Nullable PKSummaryRsp pkSummaryRsp) {
                if (roomBean != null && pkSummaryRsp != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", from);
                    if (pkSummaryRsp.iCode == 0) {
                        // A summary whose PK does not involve this anchor as lFrom or lTo is taken
                        // as a late answer for an earlier room and dropped, with no tracking.
                        if (pkSummaryRsp.pk == null
                                || !(roomBean.anchorId == pkSummaryRsp.pk.lFrom
                                || roomBean.anchorId == pkSummaryRsp.pk.lTo)) {
                            LogUtil.debug(TAG, "pkSummaryRsp arrive late");
                            return;
                        }
                        // A matching summary means a PK is on: link mode 2, the progress fragment
                        // is added and filled, and the highlight follows the current gift state.
                        LivingShowLinkManager.getInstance().setLinkMode(2);
                        if (pkProgressFragment == null) {
                            pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                        }
                        addFragment(R.id.anchor_pk_panel, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                        pkProgressFragment.showPkSummary(roomBean.getId(), roomBean.getAnchorId(), pkSummaryRsp);
                        updatePkHighLight(pkSummaryRsp.presents);
                        params.put("livetype", "pk");
                    } else {
                        // A non-zero code is tracked as a plain connection.
                        params.put("livetype", "connect");
                    }
                    DataTrackerManager.getInstance().trackEvent("starshow_streamerconnect_enter", params);
                } else {
                    // A null summary or no room removes the progress fragment.
                    removeFragment(LivingShowPkProgressFragment.class.getName());
                }
            }
        });
        // A failed summary request is tracked as a plain connection.
        roomInfoViewModel.pkErrorLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", from);
                    params.put("livetype", "connect");
                    DataTrackerManager.getInstance().trackEvent("starshow_streamerconnect_enter", params);
                }
            }
        });
    }

    /**
     * Set when a highlight is asked for before the video ratio is known; the videoSizeChange
     * observer shows it later.
     */
    private boolean pkHighLightPending = false;

    /**
     * Shows the PK highlight sized to the video, or hides it when data is null or not in highlight
     * status 1.
     */
    private void updatePkHighLight(SyncPKGifts data) {
        if (data != null && data.iHighLightStatus == 1) {
            // 等待videoSizeChange事件触发再显示
            if (LivingMediaSessionManager.getInstance().getVideoRatio() == 0) {
                pkHighLightPending = true;
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pk_high_light.getLayoutParams();
                LogUtil.warn(TAG, CommonUtil.getScreenWidth(getContext()) + " " +
                        LivingMediaSessionManager.getInstance().getVideoRatio() + " "
                        + (int) (CommonUtil.getScreenWidth(getContext()) * LivingMediaSessionManager.getInstance().getVideoRatio()));

                // Height is screen width times video ratio, e.g. 1080 × 0.5625 = 607 px.
                layoutParams.height = (int) (CommonUtil.getScreenWidth(getContext()) * LivingMediaSessionManager.getInstance().getVideoRatio());
                pk_high_light.setLayoutParams(layoutParams);
                pk_high_light.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding also drops any pending request, so a later size change will not bring it
            // back.
            pkHighLightPending = false;
            pk_high_light.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the current anchor and updates the room once the answer matches that anchor.
     */
    private void followAnchor() {
        if (roomBean == null) {
            return;
        }
        topViewModel.followStarShow(roomBean.getAnchorId(), UserMgr.getInstance().getUserId(), roomBean.getId())
                .observe(this, new Observer<FollowResult>() {
                    @Override
                    public void onChanged(@Nullable FollowResult data) {
                        // Answers for a different anchor, e.g. after a room switch, are ignored.
                        if (data != null && roomBean != null && data.getAnchorId() == roomBean.getAnchorId()) {
                            if (data.isSuccess()) {
                                roomBean.setFollow(true);
                                playFollowAnimation();
                            } else if (!data.isSuccess() && data.getResponseCode() == 16004) {
                                roomBean.setFollow(true);
                                mTopView.updateFollowState(true);
                                LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Follows the other PK anchor, using presenter B's ids; success only shows a toast.
     */
    private void followPkAnchor() {
        PresenterInfo pBinfo = LivingShowLinkManager.getInstance().getPresenterB();
        if (pBinfo == null) {
            return;
        }

        topViewModel.followStarShow(pBinfo.getLPresenterId(), UserMgr.getInstance().getUserId(), pBinfo.getLRoomId())
                .observe(this, new Observer<FollowResult>() {
                    @Override
                    public void onChanged(@Nullable FollowResult data) {
                        if (data != null && data.isSuccess()) {
                            ToastUtil.showShort(2131757742);
                        }
                    }
                });
    }

    /**
     * The PK follow button shows only while the user does not follow presenter B.
     */
    private void loadPkFollowState(long presenterB) {
        topViewModel.getFollowOption(presenterB).observe(this, new Observer<FollowOptionResponse.Data>() {
            @Override
            public void onChanged(@Nullable FollowOptionResponse.Data data) {
                if (data != null) {
                    show_pk_follow_view.setFolowVisible(!data.isFollow);
                }
            }
        });
    }

    /**
     * Builds the star rank label: a template picked by rank type with " NO." and the rank put in,
     * shown bold and in colour.
     */
    private SpannableString formatRankText(StarRanking starRanking) {
        if (starRanking == null) {
            return new SpannableString("");
        }
        String rankText = "";
        // Types 3 and 4 use one template; 1, 2 and every other type use the other.
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            rankText = ResourceUtils.getString(2131756479);
        } else if (starRanking.rankType == 3 || starRanking.rankType == 4) {
            rankText = ResourceUtils.getString(2131756478);
        } else {
            rankText = ResourceUtils.getString(2131756479);
        }
        try {
            // For rank 5 the inserted text is " NO.5", and the span runs from where it is found in
            // the formatted string to its end.
            String ranks = " NO." + starRanking.rank;
            rankText = String.format(rankText, ranks);
            SpannableString spannableString = new SpannableString(rankText);
            int rankStart = rankText.indexOf(ranks);
            int rankEnd = rankStart + ranks.length();
            if (rankEnd > rankStart && rankEnd <= rankText.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(2131100261));
                spannableString.setSpan(colorSpan, rankStart, rankEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, rankStart, rankEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(rankText);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(rankText);
        }

    }

    /**
     * Opens the star rank dialog with the last loaded ranking, which may be null if none has
     * loaded.
     */
    private void showStarRankDialog() {
        if (!isFinishing() && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
            if (roomBean != null) {
                LivingStarRankDialog starRankDialog = LivingStarRankDialog.newInstance(roomBean.getAnchorId(), starRanking);
                starRankDialog.show(getChildFragmentManager(), starRankDialog.getClass().getName());
                DataTrackerManager.getInstance().trackEvent("usr/click/rank/channle", null);
            }
        }

    }

    /**
     * Opens the room rank dialog on a tab, with the viewer number kept in roomBean.
     */
    private void showViewerRankDialog(int selectTabType) {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            if (roomBean != null) {
                LivingRoomShowRankDialog.createForRoom(roomBean.getId(), roomBean.getViewerNum(), selectTabType)
                        .show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
            }
        }
    }

    /**
     * Builds the same rank dialog as showViewerRankDialog.
     */
    private void showRankDialog(int selectTabType) {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            if (roomBean != null) {
                LivingRoomShowRankDialog.createForRoom(roomBean.getId(), roomBean.getViewerNum(), selectTabType)
                        .show(getChildFragmentManager(), LivingRoomShowRankDialog.class.getName());
            }
        }
    }

    /**
     * Opens a plain user card for any user id, as long as the activity is valid.
     */
    private void showUserCardDialog(long userId, String from, boolean isAnchor) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardDialog userCardDialog = UserCardDialog.newInstance(userId, from);
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Opens the rank dialog with the PK top-three fan data.
     */
    private void showTop3FansDialog(SyncPKTop3Fans data) {
        LivingRoomShowRankDialog
                .createWithPkFans(data)
                .show(getCompatFragmentManager(), "LivingRoomShowRankDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowLinkEvent(LivingShowLinkEvent event) {
        // Code 2201 carries the new link-mic list, which updates the multi-link view.
        if (event.getCode() == 2201) {
            LinkMicListInfo listInfo = (LinkMicListInfo) event.getData();
            multi_link_info_view.updateLinkUsers(listInfo.getVUsers());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinFans(JoinFansEvent event) {
        showFansPanel();
    }

    /**
     * The join-fans dialog is owned by LivingRoomActivity, so nothing opens in any other host.
     */
    private void showFansPanel() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
        }
    }

    /**
     * Dispatches EventCenter pushes by code; each branch casts the data to the type that code
     * carries.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void onEventCenter(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }
        int eventType = eventCenter.getCode();
        if (eventType == 1036) {
            FavorLiveNotice favorLiveNotice = (FavorLiveNotice) eventCenter.getData();
            // Likes sent by the current user are not shown again from the push.
            if (favorLiveNotice.getTUserInfo().lUid != UserMgr.getInstance().getUid()) {
                likeProxy.onFavorNotice(favorLiveNotice);
            }
        } else if (eventType == 1046) {
            FavorResChg favorResChg = (FavorResChg) eventCenter.getData();
            likeProxy.onFavorResChanged(favorResChg);
        } else if (eventType == 6) {
            // Trans-down packets are decoded and passed to ApplicationOrder with the activity.
            TransDownPacketRsp rsp = TransDownPacketUtils.fetchResponse(eventCenter);
            ApplicationOrder.getInstance().handleTransDownPacket(getActivity(), rsp);
        } else if (1022 == eventType) {
            if (CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
                return;
            }
            // Share reports are sent for the current room with the share type and source from the
            // data.
            if (eventCenter.getData() != null && eventCenter.getData() instanceof ShareReportData) {
                shareType = ((ShareReportData) eventCenter.getData()).getShareType();
                int type = ((ShareReportData) eventCenter.getData()).getShareFrom();
                roomInfoViewModel.reportShare(roomBean.getId(), shareType, type);
            }

        } else if (18 == eventType) {
            if (CommonViewUtil.isActivityInvalid(getActivity()) || roomBean == null) {
                return;
            }
            RoomManagerNotice notice = (RoomManagerNotice) eventCenter.getData();
            // Notices for other rooms are dropped; for the current user iOperType 1 sets the
            // manager flag and any other value clears it, and the notice is forwarded as message
            // event 13.
            if (notice.lRoomId == roomBean.getId()) {
                if (notice.getLUid() == UserMgr.getInstance().getUserId()) {
                    boolean isRoomManager = notice.iOperType == 1 ? true : false;
                    LivingRoomManager.getInstance().setRoomManager(isRoomManager);
                }
                EventBusManager.post(new LivingRoomMessageEvent(13, notice));
            }
        } else if (eventType == 22) {
            TransDownGiftsChangeRsp giftsRsp = (TransDownGiftsChangeRsp) eventCenter.getData();
            // Replaces the top bar's rank total with the gift count from the push.
            mTopView.setRankTotal(String.valueOf(giftsRsp.getGifts()));
        } else if (eventType == 1021) {
            if (eventCenter.getData() != null && eventCenter.getData() instanceof LotteryEventData) {
                LotteryEventData eventData = (LotteryEventData) eventCenter.getData();
                showLotteryDialog(eventData);
            }
        } else if (eventType == 1030) {
            showDialogFragment(new VoteDialogFragment(), "VoteDialogFragment");
        } else if (eventType == 1028) {
            // The vote panel's button: the vote is said in the chat, so the chat input opens.
            dismissFragment("VoteDialogFragment");
            LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 2, false);
        } else if (eventType == 1032) {
            dismissFragment("LotteryDialogFragment");
        } else if (eventCenter.getCode() == 8001) {
            // The task panel opens only while tasks are enabled; the daily reward in the float
            // view is closed first and the page shows at 400 dp.
            if(FragmentTaskManager.getInstance().isTaskEnabled()) {
                BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
                if(fragment instanceof LivingShowFloatViewFragment) {
                    ((LivingShowFloatViewFragment)fragment).dismissDailyReward();
                }
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnTap();
                fragmentTaskFullFragment.setHeightDp(400);
                fragmentTaskFullFragment.enableAlternateMode();
                fragmentTaskFullFragment.setUrl(huya.com.libcommon.utils.Constant.WEB_TASK_UEL);
                replaceFragment(R.id.fragment_task_webview, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }
        } else if (eventType == 46) {
            String url = (String) eventCenter.getData();
            // The pick-me fragment is built once with the first URL; later events reuse that
            // instance.
            if(pickMeWebFragment == null) {
                pickMeWebFragment = new FragmentTaskFullFragment();
                pickMeWebFragment.enableCloseOnTap();
                pickMeWebFragment.enableAlternateMode();
                pickMeWebFragment.setUrl(url);
                pickMeWebFragment.enablePreserveOnHide();
            }
            replaceFragment(R.id.fragment_pick_me_webview, pickMeWebFragment, "FragmentTaskFullFragment");
            fragmentPickMeWebView.setVisibility(View.VISIBLE);
        } else if (56 == eventType) {
            String url = (String) eventCenter.getData();
            // Placeholders are filled in, e.g. "...?r=[RoomId]&a=[AnchorUid]" with room 88 and
            // anchor 7 becomes "...?r=88&a=7".
            url = url.replace("[RoomId]", String.valueOf(roomId))
                    .replace("[AnchorUid]", String.valueOf(roomBean.anchorId));
            FragmentTaskFullFragment taskFullFragment = new FragmentTaskFullFragment();
            taskFullFragment.enableCloseOnTap();
            taskFullFragment.enableAlternateMode();
            taskFullFragment.setUrl(url);
            replaceFragment(R.id.fragment_pick_me_webview, taskFullFragment, "FragmentTaskFullFragment");
            fragmentPickMeWebView.setVisibility(View.VISIBLE);
        } else if(48 == eventType) {
            String url = (String) eventCenter.getData();
            // Built once with the first URL and kept on hide; later events reuse it under the tag
            // that shouldHandleKey looks for.
            if (fullWebFragment == null) {
                fullWebFragment = new FragmentTaskFullFragment();
                fullWebFragment.enableCloseOnTap();
                fullWebFragment.enableAlternateMode();
                fullWebFragment.setUrl(url);
                fullWebFragment.enablePreserveOnHide();
                fullWebFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onGiftPanel(int id) {
                        showGiftPanel(false, id);
                    }

                    @Override
                    public void onOpenFragment(String handler) {
                        if (TextUtils.equals("01", handler)) {
                            showFansPanel();
                        }
                    }

                    @Override
                    public void onOpenDialog(String url, String dialog) {
                    }
                });
            }
            replaceFragment(R.id.fragment_full_webview, fullWebFragment, "FragmentTaskFullFragmentForFull");
            fragmentFullWebView.setVisibility(View.VISIBLE);
        } else if (eventType == 1038) {
            // A user card is only requested while the host LivingRoomActivity is resumed, for a
            // positive user id.
            if (eventCenter.getData() != null && !CommonViewUtil.isActivityInvalid(getActivity())
                    && getActivity() instanceof LivingRoomActivity
                    && ((LivingRoomActivity) getActivity()).isResumed) {
                UserInfoEvent.UserInfoData data = ((UserInfoEvent) eventCenter).getData();
                if (data.userId > 0) {
                    requestUserInfo(data.userId);
                }
            }
        } else if (eventType == 47) {
            QuickChatEvent event = (QuickChatEvent) eventCenter.getData();
            // A non-empty set is shown and the clear task is moved to duration seconds from now,
            // e.g. 5 gives 5000 ms, so only the latest set decides when the strip clears.
            if (event.messages != null && !event.messages.isEmpty()) {
                NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).post(event.messages);
                handler.removeCallbacks(quickChatClearTask);
                handler.postDelayed(quickChatClearTask, event.duration * 1000L);
            }
        } else if (eventType == 9001) {
            // Closes the daily reward in the float view, then posts EventCenter 5001 after 700 ms.
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if(fragment instanceof LivingShowFloatViewFragment) {
                ((LivingShowFloatViewFragment)fragment).dismissDailyReward();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.post(new EventCenter(5001, 0));
                }
            }, 700L);
        } else if (eventType == 9733) {
            LogUtil.debug(TAG, "_EUriAnchorPKNotifySyncGifts==============:"+ eventType);
            SyncPKGifts data = (SyncPKGifts) eventCenter.getData();
            updatePkHighLight(data);
        } else if (eventType == 9004) {
            Fragment fragment = getCompatFragmentManager().findFragmentByTag("LivingRoomShowRankDialog");
            if (fragment instanceof LivingRoomShowRankDialog) {
                ((LivingRoomShowRankDialog) fragment).dismissAllowingStateLoss();
            }
            // The PK rule URL gets the app language and a theme of "2" in night mode or "1"
            // otherwise; any open rank dialog is closed first.
            String pkUrl = Constant.PK_RULE_URL;
            boolean nightMode = NightShiftManager.getInstance().isNightMode();
            String lang = LanguageUtil.getAppLanguage();
            String theme = nightMode ? "2" : "1";
            pkUrl = pkUrl.replace("[lang]", lang).replace("[theme]", theme);
            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getCompatFragmentManager(), pkUrl, "bottom_of_pk_rule_fragment");
        }
    }

    /**
     * Passes living sequence events to ApplicationOrder with the current activity set first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingSequence(LivingSequence event) {
        if (!isAdded()) {
            return;
        }
        ApplicationOrder.getInstance().setActivity(getActivity());
        ApplicationOrder.getInstance().onLivingSequence(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewerChange(LivingRoomStreamNotice event) {
        if (null == event) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Only type 4 notices carry viewer counts, and only those for the current room are
        // applied.
        if (event.getType() == 4) {
            WS_RoomViewerChange data = (WS_RoomViewerChange) event.getData();
            if (null != data) {
                int viewerCount = data.getIAttendee();
                long roomId = data.getLRoomId();
                if (roomId == LivingRoomManager.getInstance().getRoomId()) {
                    LogUtil.verboseFormatted("tm-viewer", "viewer roomId=%s,count=%s", roomId, viewerCount);
                    updateViewerCount(viewerCount);
                }
            }
        }
    }

    /**
     * Drives the PK view from PK pushes; pushes marked bToAnchor are skipped in each case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPk(LivingShowPkEvent event) {
        if (!isAdded()) {
            return;
        }

        int eventType = event.getCode();
        LogUtil.debug(TAG, "onLivingShowPk2==============:"+ eventType);

        switch (eventType) {
            case 9733:
                LogUtil.debug(TAG, "onLivingShowPk1==============:"+ eventType);
                SyncPKGifts data = (SyncPKGifts) event.getData();
                updatePkHighLight(data);
                break;
            case 9735:
                PKStart pkStart = (PKStart)event.getData();
                // Without a room the start is ignored; otherwise the mode becomes PK, the start
                // dialog shows when both presenters are known and the progress fragment is added
                // on first use.
                if (pkStart.bToAnchor || roomBean == null) {
                    return;
                }
                LivingShowLinkManager.getInstance().setLinkMode(2);
                PresenterInfo pA = LivingShowLinkManager.getInstance().getPresenterA();
                PresenterInfo pB = LivingShowLinkManager.getInstance().getPresenterB();
                if (pA != null && pB != null) {
                    LivingRoomStartingPKDialog.newInstance(pA.sName, pA.sImageUrl, pB.sName, pB.sImageUrl)
                            .show(getChildFragmentManager(), "livingRoomStartingPKDialog");
                }
                if (pkProgressFragment == null) {
                    pkProgressFragment = LivingShowPkProgressFragment.newInstance();
                    addFragment(R.id.anchor_pk_panel, pkProgressFragment, LivingShowPkProgressFragment.class.getName());
                }
                pkProgressFragment.showPkStart(roomBean.getId(),
                        roomBean.getAnchorId(),
                        pkStart);
                break;
            case 9736:
                PKOverCountDown countdownData = (PKOverCountDown) event.getData();
                if (countdownData.bToAnchor) {
                    return;
                }
                int iSeconds = countdownData.iSeconds;
                // A positive seconds value starts the animation and a 10-second countdown in the
                // progress fragment; while the animation runs, repeats are ignored.
                if (iSeconds > 0) {
                    if (!ten_seconds_cd.isAnimating()) {
                        ten_seconds_cd.setVisibility(View.VISIBLE);
                        ten_seconds_cd.playAnimation();
                        if (pkProgressFragment != null) {
                            LogUtil.verboseFormatted("tm-pk", "ten_seconds_cd =%s", iSeconds);
                            pkProgressFragment.countDown(10, true);
                        }
                    }
                }
                break;
            case 9737:
                PKOver pkOver = (PKOver) event.getData();
                LogUtil.verboseFormatted("tm-pk", "pkOver=%s", pkOver);
                if (pkOver.bToAnchor) {
                    LogUtil.debug("tm-pk", "bToAnchor");
                    return;
                }
                // Ending a PK sets the mode back to 1 and stops the countdown animation.
                LivingShowLinkManager.getInstance().setLinkMode(1);
                if (ten_seconds_cd.isAnimating()) {
                    ten_seconds_cd.cancelAnimation();
                }
                ten_seconds_cd.setVisibility(View.GONE);

                if (pkProgressFragment != null) {
                    // iShowResultSeconds −1 hides the PK view at once and clears its message id,
                    // highlight and gift state; other values let the progress fragment show the
                    // result.
                    if (pkOver.iShowResultSeconds != -1) {
                        pkProgressFragment.onPkOver(pkOver);
                    } else {
                        pkProgressFragment.hidePkView();
                        if (pkOver != null) {
                            PkMessageManager.getInstance().removeMessageId(pkOver.lPKID);
                        }
                        updatePkHighLight(null);
                        NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).post(0);
                    }
                }

                // Results 3 and 4 get no rank dialog; others reload the anchor's info and show the
                // PK rank dialog.
                if (!CommonViewUtil.isActivityInvalid(getActivity())
                        && roomBean != null
                        && pkOver.iResult != 4
                        && pkOver.iResult != 3) {
                    userInfoViewModel.getUserInfo(roomBean.getAnchorId());

                    showPkRankDialog(pkOver);
                } else {
                    LogUtil.verboseFormatted("tm-pk", " pkOver.iResult=%s", pkOver.iResult);
                    return;
                }

                break;
            case 9738:
                PKShowResultOver pkShowResultOver = (PKShowResultOver) event.getData();
                LogUtil.verboseFormatted("tm-pk", "pkShowResultOver=%s", pkShowResultOver);
                if (pkShowResultOver.bToAnchor) {
                    return;
                }
                // When the result time is over, the PK view is hidden and its message id,
                // highlight and gift state are cleared.
                if (pkProgressFragment != null) {
                    pkProgressFragment.hidePkView();
                    PkMessageManager.getInstance().removeMessageId(pkShowResultOver.lPKID);
                    updatePkHighLight(null);
                    NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).post(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the PK rank dialog for the current anchor; without a room nothing is shown.
     */
    private void showPkRankDialog(PKOver data) {
        if (roomBean == null) {
            return;
        }
        PkRankShowDialog dialog = new PkRankShowDialog(getActivity(), data, roomBean.getAnchorId());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the first-pay gift dialog for this room, in the layout of the user's AB group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstPayGift(FirstPayGift firstGift) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.error(TAG, "jdoe firstGift from show activity null");
            return;
        }
        // An already visible first-pay dialog blocks a new one.
        if (firstPayDialog != null && firstPayDialog.isAdded() && firstPayDialog.isVisible()) {
            LogUtil.error(TAG, "jdoe firstGift from show has show");
            return;
        }
        // The AB value picks group 1 or 2; any other value shows nothing.
        if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 1) {
            LogUtil.error(TAG, "jdoe firstGift from show group 1");
            firstPayGroup = 1;
        } else if (ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey") == 2) {
            LogUtil.error(TAG, "jdoe firstGift from show group 2");
            firstPayGroup = 2;
        } else {
            LogUtil.error(TAG, "jdoe firstGift from show group other : " + ABTestManager.getInstance().getSwitchValue("kNMGuideUserFirstPayUIKey"));
            return;
        }
        if (isVisible() && firstGift != null && firstGift.getData() != null && firstGift.getData() instanceof TDFirstPayGuideSGiftRsp) {
            LogUtil.error(TAG, "jdoe firstGift from show in");
            TDFirstPayGuideSGiftRsp rsp = (TDFirstPayGuideSGiftRsp) firstGift.getData();
            int giftId = rsp.getGiftId();
            long roomId = rsp.getLRoomId();
            // Gifts meant for another room are ignored.
            if (LivingRoomManager.getInstance().getRoomId() != roomId) {
                LogUtil.error(TAG, "jdoe firstGift roomId diff");
                return;
            }
            GiftItem gift = GiftDataListManager.getInstance().getGiftItem(giftId);
            if (gift != null) {
                if (firstPayListener == null) {
                    initFirstPayListener();
                }
                firstPayDialog = LivingShowFirstPayDialog.newInstance(gift, 2, firstPayGroup, false);
                firstPayDialog.setListener(firstPayListener);
                showDialogFragment(firstPayDialog, "LivingShowFirstPayDialog");
            }
            // The impression is tracked per group even if the gift was not found and no dialog
            // opened.
            if (firstPayGroup == 1) {
                DataTrackerManager.getInstance().trackEvent("sys/show/firstpaya/liveroom", null);
            } else if (firstPayGroup == 2) {
                DataTrackerManager.getInstance().trackEvent("sys/show/firstpayb/liveroom", null);
            }
        }
    }

    /**
     * Sends the first-pay gift and, once the order id comes back, opens the account page with the
     * group as its source.
     */
    private void initFirstPayListener() {
        firstPayListener = new LivingShowFirstPayDialog.IFirstPayListener() {
            @Override
            public void onPayRequested(GiftItem gift, int count) {
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle extras = new Bundle();
                    extras.putString("from", "live_gift");
                    extras.putInt("templateType", 1);
                    LoginUtil.launchLogin((Fragment) LivingShowInfoFragment.this, 52, extras);
                } else {
                    if (gift == null) {
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity == null || CommonViewUtil.isActivityInvalid(activity)) {
                        return;
                    }
                    GiftViewModel vm = ViewModelProviders.of(activity).get(GiftViewModel.class);
                    vm.sendGift(activity, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), gift, count, "", 0, false, 0L, null, new Consumer<String>() {

                        @Override
                        public void accept(String businessOrderId) throws Exception {
                            Bundle extra = new Bundle();
                            // first_a for group 1, first_b otherwise.
                            extra.putString("from", firstPayGroup == 1 ? "first_a" : "first_b");
                            extra.putInt("businessFrom", 2);
                            PageFly.start(getActivity(), "com.dallevex.nimo.payments.ui.UserAccountActivity", extra);
                        }
                    });
                }
            }
        };
    }


    /**
     * Same event as trackFollowClick but with from personalcard and a way of click or doubleclick.
     */
    private void trackPersonalCardClick(boolean doubleClick) {
        Map<String, String> params = new HashMap<>();
        params.put("from", "personalcard");
        params.put("way", doubleClick ? "doubleclick" : "click");
        params.put("type", UserMgr.getInstance().isLogged() ? "logined" : "no_login");
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            params.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEvent("starshow_follow_click", params);
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread; only lists for the
     * current room update the avatars.
     */
    @Subscribe
    public void onRoomOnlineUsersChange(RoomOnlineUsersChgNotice notice) {
        if (roomBean != null && isAdded() && notice.lRoomId == roomBean.getId() && notice.getVUserList() != null) {
            updateTopViewAudience(notice.getVUserList());
        }
    }

    /**
     * Follow changes for this room's anchor update the follow state and fan count; changes for
     * presenter B only toggle the PK follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (isAdded() && event != null && roomBean != null) {
            PresenterInfo presenterB = LivingShowLinkManager.getInstance().getPresenterB();
            if (event.roomId == roomBean.getAnchorId()) {
                // A new follow is tracked as a success only when the room was entered from
                // discover.
                if (event.followed && TextUtils.equals(LivingRoomManager.getInstance().getRoomSource(), "discover")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource());
                    params.put("loc", LivingRoomManager.getInstance().getRoomSourceSubTab());
                    DataTrackerManager.getInstance().trackEvent("live_follow_success", params);
                }
                // Fan count moves by one from roomBean's value, e.g. 100 becomes 101 on follow and
                // 99 on unfollow.
                updateFollowState(event.followed, event.followed ? roomBean.getFanCount() + 1L : roomBean.getFanCount() - 1L);
            } else if (presenterB != null && event.roomId == presenterB.getLPresenterId()) {
                show_pk_follow_view.setFolowVisible(!event.followed);
            }
        }
    }

    /**
     * Second subscriber for LivingRoomStreamNotice; type 4 notices with the fans flag set update
     * the fan count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansChange(LivingRoomStreamNotice notice) {
        if (isAdded() && notice != null && notice.getType() == 4) {
            WS_RoomViewerChange change = (WS_RoomViewerChange) notice.getData();
            if (change.bIfFansChange && roomBean != null) {
                updateFanCount((long) change.getIFans());
            }
        }
    }

    /**
     * Posting-thread subscriber; any login change re-checks manager status for the current room.
     */
    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        if (isAdded()) {
            if (roomBean != null && event != null) {
                checkUserRoomState(roomBean.getId());
            }
        }
    }

    /**
     * Turns a lottery start into event data; showType 1 shows no dialog, but tracking still runs
     * when a room is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryStart(LotteryStartEvent event) {
        if (event != null) {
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
                Map<String, String> params = new HashMap<>();
                params.put("from", "" + roomBean.getAnchorId());
                // Type 3 uses its own event with the badge status and screen position; 2, 1 and 4
                // map to share, comment and gift.
                if (data.iEventType == 3) {
                    Integer badgeStatus = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
                    params.put("type", badgeStatus != null && badgeStatus == 1 ? "yes" : "no");
                    params.put("position", isFullScreen() ? "1" : "2");
                    DataTrackerManager.getInstance().trackEvent("live_prizelist_fans_autoshow", params);
                } else {
                    if (data.iEventType == 2) {
                        params.put("type", "share");
                    } else if (data.iEventType == 1) {
                        params.put("type", "comment");
                    } else if (data.iEventType == 4) {
                        params.put("type", "gift");
                    }
                    params.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
                    params.put("activity", "normal");
                    DataTrackerManager.getInstance().trackEvent("live_prizelist_autoshow", params);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryCopyBarrage(LotteryCopyBarrageEvent event) {
        // Code 1019 closes the lottery dialog, stores the comment, and opens chat input unless the
        // overlay is cleaned or loading.
        if (event != null && event.getCode() == 1019 && isAdded()) {
            dismissFragment("LotteryDialogFragment");
            LivingRoomManager.getInstance().getLotteryCommentProperty().setPropertiesValue(event.getData());
            if (!NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).getValue()
                    && !NiMoMessageBus.getInstance().with("loading", Boolean.class).getValue()) {
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 2, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAt(LivingPublicAtEvent event) {
        // A mention is added and the input opened only while this fragment is visible.
        if (isVisible() && event != null) {
            LivingInputBarManager.getInstance().addMention(event.user);
            LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), 2, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Type 20 carries an anchor level-up shown in the top bar.
        if (event.type == 20) {
            mTopView.setAnchorLevelUp((AnchorLevelUp) event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryWinner(final LotteryWinnerEvent event) {
        // Winner dialogs show only for the current room; its share button builds the share
        // content.
        if (roomBean != null && event.notice.getLRoomId() == roomBean.getId()) {
            new WinnerDialog(getActivity(), event.notice).createDialog().setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    if (event.notice != null) {
                        AwardInfo info = new AwardInfo();
                        info.setAwardAmount(event.notice.lAwardAmount);
                        info.setAwardType(event.notice.iAwardType);
                        info.setAwardCustomDesc(event.notice.sCustomAwardDesc);
                        // Award text is a label, "*" and the amount for types 1 and 2, e.g. amount
                        // 3 gives "<label>*3"; any other type uses the custom description.
                        String award = event.notice.iAwardType == 1 ? ResourceUtils.getString(2131755067) + "*" + event.notice.lAwardAmount
                                : event.notice.iAwardType == 2 ? ResourceUtils.getString(2131755066) + "*" + event.notice.lAwardAmount
                                : event.notice.sCustomAwardDesc;
                        String content = String.format(ResourceUtils.getString(2131756558), award,
                                LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorName());
                        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                        data.setFullScreen(false);
                        data.setShareType(4);
                        data.setContent(content);
                        data.setShareUrl("https://www.app.example/download/app");
                        data.setAwardInfo(info);
                        data.setShareScene(2);
                        EventBusManager.post(new LivingShareEvent(1013, data));
                    }
                }
            }).show();
        }
    }

    /**
     * Shows the lottery dialog for the current room in display mode 2.
     */
    private void showLotteryDialog(LotteryEventData data) {
        if (roomBean == null) {
            return;
        }
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded()) {
            LotteryDialogFragment fragment = LotteryDialogFragment.newInstance(from);
            fragment.setEventData(data);
            fragment.setRoom(roomBean);
            fragment.setDisplayMode(2);
            showDialogFragment(fragment, "LotteryDialogFragment");
        }
    }

    /**
     * Adds the fixed child fragments; the gift effect one only if absent.
     */
    private void initFragments() {
        addFragmentByClass(R.id.show_bottom_panel, LivingShowBottomInfoFragment.class,
                LivingShowBottomInfoFragment.class.getName());
        addFragmentByClass(R.id.chat_room_panel, LivingShowChatRoomFragment.class,
                LivingShowChatRoomFragment.class.getName());
        addFragment(R.id.living_barrage_area, LivingBarrageFragment.newInstance(false),
                LivingBarrageFragment.class.getName());
        addFragment(R.id.float_view_area,
                LivingShowFloatViewFragment.newInstance(2, false, LivingRoomManager.getInstance().isShowGameTips(), LivingRoomManager.getInstance().isShowDailyReward()),
                "LivingShowFloatViewFragment");
        addFragmentIfAbsent(R.id.flt_gift_effect, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");
        addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(false, false),
                GiftPublicBannerFragment.TAG);
    }

    /**
     * Posting-thread subscriber; a single tap sends the user's own like.
     */
    @Subscribe
    public void onSingleClick(LivingShowSingleClickEvent event) {
        likeProxy.sendOwnLike();
    }

    @Override
    public void onClick(View v) {
        // The two ids are the buttons of the fan-upgrade bubble; both hide it and track the
        // current badge level, and OK also opens the fans panel.
        switch (v.getId()) {
            case R.id.btn_fan_update_close:
                fanUpdateView.setVisibility(View.GONE);
                LivingRoomDataTracker.trackBubbleCloseClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            case R.id.btn_fan_update_ok:
                fanUpdateView.setVisibility(View.GONE);
                showFansPanel();
                LivingRoomDataTracker.trackBubbleUpgradeClick(fansViewModel.badgeBaseInfo.getValue().level);
                break;
            default:
                break;
        }
    }

    /**
     * 更新观众头像
     *
     * @param viewers
     */
    private void updateTopViewAudience(@NonNull List<RoomListUserInfo> viewers) {
        if (mTopView != null) {
            mTopView.updateViewers(viewers);
        }
    }

    private void resetTopView() {
        if (mTopView != null) {
            mTopView.clearViewers();
        }
    }

    /**
     * Keeps roomBean's viewer number in step so rank dialogs open with the latest count.
     */
    private void updateViewerCount(int viewerCount) {
        if (mTopView != null) {
            mTopView.setViewerCount(viewerCount);
        }
        if (roomBean != null) {
            roomBean.setViewerNum(viewerCount);
        }
    }

    /**
     * Re-reads the follow relation for the room's anchor and spreads it to the top bar, the shared
     * property and an EventBus event.
     */
    private void checkFollowStatus(final RoomBean resource) {
        if (resource == null) {
            return;
        }
        if (!UserMgr.getInstance().isLogged()) {
            return;
        }
        if (userInfoViewModel != null) {
            userInfoViewModel.getRelationOption(resource.getAnchorId());
            // The previous observer is removed so only one is attached at a time.
            if (followStatusObserver != null) {
                userInfoViewModel.relationOption.removeObserver(followStatusObserver);
            }
            followStatusObserver = new Observer<RelationOptionResponse>() {
                @Override
                public void onChanged(@Nullable RelationOptionResponse relationOptionResponse) {
                    if (relationOptionResponse != null && relationOptionResponse.data != null && mTopView != null) {
                        // Any non-zero relationship counts as following here.
                        mTopView.updateFollowState(relationOptionResponse.data.relationship != 0);
                        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(relationOptionResponse.data.relationship != 0);
                        EventBusManager.post(new LivingFollowStatusEvent(relationOptionResponse.data.relationship != 0, resource.getAnchorId(), relationOptionResponse.data.relationship));
                    }
                }
            };
            userInfoViewModel.relationOption.observe(this, followStatusObserver);
        }
    }

    /**
     * Also reloads the badge list, since joining fans may depend on the follow state.
     */
    private void updateFollowState(boolean isFollow, long fanCount) {
        if (roomBean != null) {
            roomBean.setFollow(isFollow);
            roomBean.setFanCount(fanCount);
            mTopView.updateFollowStateById(isFollow, fanCount);
            LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(isFollow);
            fansViewModel.loadBadgeList(roomBean.getAnchorId(), roomBean.getBusinessType());
        }
    }

    /**
     * A fan count push updates roomBean and the top bar's count.
     */
    private void updateFanCount(long fanCount) {
        if (roomBean != null) {
            roomBean.setFanCount(fanCount);
            mTopView.onRoomEvent(fanCount);
        }
    }

    private void playFollowAnimation() {
        topViewAnimationHelper.animatePlusOne();
    }

    /**
     * Removing all callbacks stops the reward countdown, guides, tips and quick-chat clearing that
     * are still queued.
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
        if (ten_seconds_cd.isAnimating()) {
            ten_seconds_cd.cancelAnimation();
            ten_seconds_cd.setVisibility(View.GONE);
        }
    }

    /**
     * −1 until scheduleRewardCountdown sets it from the treasure task.
     */
    private long countDownMillis = -1; // 倒计时毫秒数
    /**
     * Ticks once a second for guests: subtracts 1000 ms, posts the time left, and shows the
     * reminder at 10 s or less in portrait; it stops once logged in or at 0.
     */
    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            if (UserMgr.getInstance().isLogged()) {
                return;
            }
            countDownMillis = countDownMillis - 1000;
            CountDownTimeEvent event = new CountDownTimeEvent();
            event.setRemainingTime(countDownMillis);
            EventBusManager.post(event);
            if (countDownMillis <= 10 *1000 && !UserMgr.getInstance().isLogged() && !isLandscape) {
                showRewardReminder(countDownMillis);
            }
            // Time left and tick time are stored so a later schedule can resume from them.
            LivingConstant.dailyRewardLeftTime = countDownMillis;
            DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
            // At 0 or below the reward is marked finished and no further tick is posted.
            if (countDownMillis <= 0) {
                LivingConstant.dailyRewardFinished = true;
                DailyRewardViewModel.setFirstRewardCountdownFinished(true);
                return;
            }
            LivingConstant.dailyRewardFinished = false;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Starts the guest reward countdown from the first box task, resuming a countdown that was
     * running before.
     */
    private void scheduleRewardCountdown() {
        if (!UserMgr.getInstance().isLogged() && !DailyRewardViewModel.isFirstRewardCountdownFinished()) {
            if (treasureBean != null) {
                ArrayList<BoxTaskUserInfo> taskList = treasureBean.getBoxTaskUserInfoList();
                if (taskList != null && taskList.size() > 0) {
                    BoxTaskUserInfo info = taskList.get(0);
                    if (info != null) {
                        // Seconds become milliseconds, e.g. 60 gives 60000.
                        countDownMillis = info.iCountdownTimeS * 1000;
                        // 扣除上次计时后已经过去的时间
                        long timestamp = System.currentTimeMillis() - DailyRewardViewModel.getLastCountDownTime();
                        // With 40000 ms left at the last tick and 5000 ms since then, 35000 is
                        // used because it is positive and below 60000; otherwise the full task
                        // time is kept.
                        long leftMs = LivingConstant.dailyRewardLeftTime - timestamp;
                        if (leftMs > 0 && leftMs < countDownMillis) {
                            countDownMillis = leftMs;
                        }
                        if (countDownMillis > 0) {
                            // Any queued tick is removed first so only one chain of ticks runs.
                            handler.removeCallbacks(countDownTask);
                            handler.postDelayed(countDownTask, 1000);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the reward reminder under the treasure chest, only while its layout is visible.
     */
    private void showRewardReminder(long millis) {
        if(isAdded()) {
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment floatFragment = (LivingShowFloatViewFragment) fragment;
                LogUtil.warn(TAG, floatFragment.getId() + " ");
                TreasureChestLayout treasureChestLayout = (TreasureChestLayout) floatFragment.getFloatingLayoutManager().getOrCreateLayout(0);
                if (treasureChestLayout.getRoot() != null && treasureChestLayout.getRoot().getVisibility() == View.VISIBLE) {
                    // The pop is built once; its countdown tap sends the user to login and closes
                    // it.
                    if (rewardReminderPop == null || !rewardReminderPop.isShowing()) {
                        rewardReminderPop = new RewardReminderPop(getContext());
                        rewardReminderPop.updateLayout(false, true);
                        rewardReminderPop.getCountDownTimeView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle extras = new Bundle();
                                extras.putString("from", "follow_anchor");
                                extras.putInt("templateType", 1);
                                extras.putInt("businessType", 1);
                                LoginUtil.launchLogin(LivingShowInfoFragment.this, 2, extras);
                                rewardReminderPop.dismiss();
                            }
                        });
                    }
                    rewardReminderPop.updateCountDown(millis);
                    if (treasureBean != null) {
                        ArrayList<BoxTaskUserInfo> taskList = treasureBean.getBoxTaskUserInfoList();
                        if (taskList != null && taskList.size() > 0) {
                            BoxTaskUserInfo info = taskList.get(0);
                            if (info != null) {
                                rewardReminderPop.updateRemindText(info.iItemType, info.iItemCount);
                            }
                        }
                    }
                    // The pop is shown, and its impression tracked, only if not already showing,
                    // the reward is not finished and the activity is valid.
                    if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isFirstRewardCountdownFinished() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        Map<String, String> params = new HashMap<>();
                        params.put(LivingConstant.KEY_STREAMER_ID, LivingRoomManager.getInstance().getAnchorId() + "");
                        params.put("status", "vertical");
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.REWARD_POP_SHOW, params);
                        int[] location = new int[2];
                        treasureChestLayout.getRoot().getLocationOnScreen(location);
                        // Offsets differ for right-to-left layouts so the pop lines up with the
                        // chest.
                        if(CommonUtil.isRtlLayout()) {
                            rewardReminderPop.showAsDropDown(treasureChestLayout.getRoot(), DensityUtil.dip2px(getContext(), 40.0f), -DensityUtil.dip2px(getContext(), 45.0f));
                        } else {
                            rewardReminderPop.showAsDropDown(treasureChestLayout.getRoot(), -DensityUtil.dip2px(getContext(), 190.0f), -DensityUtil.dip2px(getContext(), 48.0f));
                        }
                    }
                }
            }
        }
    }

    private void showFanUpgradeTips(BadgeBaseInfoView badgeBaseInfo) {
        // FanUpgradeTipsHelper decides per room whether to show; the stub check then limits it to
        // one bubble per view.
        if (!FanUpgradeTipsHelper.getInstance().shouldShowTips(roomId, badgeBaseInfo)) return;
        if (fan_upgrade_tips_view_stub != null) {
            fanUpdateView = fan_upgrade_tips_view_stub.inflate();
            CommonUtil.applyRtlLayout(fanUpdateView, true);
            fanUpdateView.setVisibility(View.VISIBLE);
            ((FansBadgeView) fanUpdateView.findViewById(R.id.fbv_update_to)).applyBadge(
                    badgeBaseInfo.level + 1,
                    badgeBaseInfo.badgeName,
                    badgeBaseInfo.badgeIcon,
                    1,
                    true
            );
            ((FansBadgeView) fanUpdateView.findViewById(R.id.fbv_current)).applyBadge(
                    badgeBaseInfo.level,
                    badgeBaseInfo.badgeName,
                    badgeBaseInfo.badgeIcon,
                    badgeBaseInfo.status,
                    true
            );
            // Shows the next level, e.g. level 3 gives "Lv.4".
            String content = String.format(getString(2131755925), "Lv." + (badgeBaseInfo.level + 1));
            ((TextView) fanUpdateView.findViewById(R.id.tv_update_content)).setText(content);
            fanUpdateView.findViewById(R.id.btn_fan_update_ok).setOnClickListener(this);
            fanUpdateView.findViewById(R.id.btn_fan_update_close).setOnClickListener(this);
            fan_upgrade_tips_view_stub = null;
            // Recorded so the helper can skip the same room later.
            FanUpgradeTipsHelper.getInstance().recordView(roomId);
            LivingRoomDataTracker.trackFanUpgradeShow(badgeBaseInfo.level);
        }
    }

    private void showFanDayTips(FansDayIntimateRsp value) {
        // FanDayTipsHelper decides per room; the tips replace any earlier ones and are marked
        // shown.
        if (!FanDayTipsHelper.getInstance().shouldShowTips(roomId, value)) return;
        if(!CommonViewUtil.isActivityValid(getActivity())) {
            return;
        }
        FanDayTipsFragment fragment = FanDayTipsFragment.newInstance(value);
        replaceFragment(fragmentFanDayTips.getId(), fragment, FanDayTipsFragment.Companion.getTag());
        fragmentFanDayTips.setVisibility(View.VISIBLE);
        FanDayTipsHelper.getInstance().markShown(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Logging in ends the guest reward, so the reminder pop is closed.
        onHideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideRewardPop(HideRewardPopEvent event) {
        boolean isShowing = rewardReminderPop != null && rewardReminderPop.isShowing();
        if (isShowing) {
            rewardReminderPop.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter event) {
        if (event == null) return;
        // Code 49 closes the reminder pop and tracks its state with the chest count.
        if (event.getCode() == 49) {
            onHideRewardPop(null);
            trackRewardPopState();
        }
    }

    private void trackRewardPopState() {
        boolean isShowing = rewardReminderPop != null && rewardReminderPop.isShowing();
        int chestCount = treasureBean != null ? treasureBean.chestCount : 0;
        LivingRoomDataTracker.trackBoxClick(isShowing, chestCount, "show");
    }

    /**
     * Opens the daily reward in the float view fragment, if it is there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToShowDaily(RewardToShowDailyDialogEvent event) {
        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if(fragment instanceof LivingShowFloatViewFragment) {
                ((LivingShowFloatViewFragment)fragment).clickDailyReward();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeVipDes(ShowSubscribeVipDesEvent event) {
        if(isAdded()) {
            String url = Constant.WEB_SUBCRIBE_DESCRIPTION;
            WebBrowserActivity.startPage(getActivity(), url, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkRule(ShowPkRuleEvent event) {
        if(isAdded()) {
            WebBrowserActivity.startPage(getActivity(), event.getRule(), "");
        }
    }

    /**
     * Opens the subscription page with the room, anchor, and UTF-8 URL-encoded anchor name and
     * avatar as query values; an encoding failure leaves them empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSubscribe(ShowSubscribeEvent event) {
        if(isAdded()) {
            String channelName = "";
            String imageIcon = "";
            try {
                channelName = URLEncoder.encode(LivingRoomManager.getInstance().getRoomProperty().getValue().getAnchorName(), "utf-8");
                imageIcon = URLEncoder.encode(LivingRoomManager.getInstance().getRoomProperty().getValue().getAnchorAvatarUrl(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = Constant.WEB_SUBSCRIBE + "?_roomId=" + LivingRoomManager.getInstance().getRoomId() + "&_anchorId=" + LivingRoomManager.getInstance().getAnchorId() + "&_anchorNickName=" + channelName + "&_anchorImage=" + imageIcon;
            LivingWebViewDialogManager.getInstance().showSubscriptionFragment(getCompatFragmentManager(), url);
        }
    }

    /**
     * A visible full-screen web page is closed on a key press and the key is consumed; otherwise
     * the base class decides.
     */
    @Override
    public boolean shouldHandleKey(int keyCode) {
        Fragment fragment = findChildFragment("FragmentTaskFullFragmentForFull");
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            removeFragment("FragmentTaskFullFragmentForFull");
            return true;
        }
        return super.shouldHandleKey(keyCode);
    }

    private void doNothing() {
    }

    /**
     * The @Subscribe handlers above need the EventBus registration.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
