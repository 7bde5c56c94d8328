/*
 * Builds and drives the column of floating entry icons shown over a live room: lottery, vote,
 * quiz, treasure chest, lucky and fortune gifts, pick-me, group-up, fan day, year door, gaming and
 * operation activities. initViews creates each icon through FloatingLayoutManager under a numeric
 * id, then attaches LiveData observers to activity-scoped ViewModels and, for the portrait
 * instance only, EventBus subscribers. When a new room is accepted, the fragment asks those
 * ViewModels to reload, and their results show or hide each icon. Clicks usually post a key on
 * NiMoMessageBus or EventBus instead of opening a page here, and most show and click paths also
 * send a tracking event. The fields roomId, anchorId and currentRoom are written by the room
 * observers and read by the click handlers and the tracking code.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.YearDoorConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.utils.LazyLoadWorker;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.common.widget.dialog.CommonSpannedTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.BoxGiftEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FloatRedPointEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.event.SpecialBoxEvent;
import com.dallevex.nimo.event.YearDoorCheckinEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomLandRootFragment;
import com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog;
import com.dallevex.nimo.living_room.ui.fragment.QuizResultDialog;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.BoxGiftManager;
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftManager;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.PickMeHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GroupUpViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VoteViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.YearDoorViewModel;
import com.dallevex.nimo.living_room.ui.widget.GroupUpFailedDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.FullScreenAndTransparentWebDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.GroupUpEndResultDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.FloatingLayoutManager;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FanDayLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FortuneGifitLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GamingLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GroupUpLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LuckyGifitLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.VoteLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.YearDoorLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.calnorel.wup.giftboxstruct.LuckyAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice;
import com.calnorel.wup.nimo_buss.AnchorGuess;
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice;
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.CheckinInfo;
import com.calnorel.wup.nimobase.CheckinNotice;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.GetCheckinInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One class serves both placements. The isLandLayout argument turns off EventBus registration,
 * room observation, year door check-in and several click paths. templateType then picks the layout
 * file and the per-template behavior.
 */
public class LivingShowFloatViewFragment extends LivingRoomNoteAnimatorFragment {

    public static final String TAG = "LivingShowFloatViewFragment";

    /**
     * FloatingLayoutManager fills this container with the layouts it creates for each floating id.
     */
    @BindView(R.id.container)
    FloatingLayoutContainer mFloatingLayoutContainer;

    /**
     * The whole float area. In show and voice rooms it stays invisible while a new room's lazy
     * load is pending. In landscape its bottom margin leaves room for the web icon.
     */
    @BindView(R.id.flt_root)
    FrameLayout mRoot;

    /**
     * Holds every floating layout under the int ids used in this class, for example 10 for
     * lottery, 5 for vote, 0 for the treasure chest and 30 upward for normal activities. clearAll
     * is called in onDestroyView.
     */
    private FloatingLayoutManager floatingLayoutManager;

    private LotteryLayout lotteryLayout;

    private VoteLayout voteLayout;

    private QuizBoxLayout quizBoxLayout;

    private LuckyGifitLayout luckyGiftLayout;

    private FortuneGifitLayout fortuneGiftLayout;

    /**
     * Subscription of the running fortune countdown. startFortuneCountdown disposes any earlier
     * one first, so only one countdown writes to the fortune layout at a time.
     */
    private Disposable countdownDisposable;

    private TreasureChestLayout treasureChestLayout;

    /**
     * Coin box guide tooltip. It is assigned only in showCoinBoxGuide and never set back to null,
     * so one fragment instance shows it at most once, on top of the persisted coin_box_guide flag.
     */
    private ViewTooltip tipsTooltip;

    /**
     * First entry of the last check-in response that had code 0. onYearDoorClick takes the
     * activity url from it and shows an error toast while it is still null.
     */
    private CheckinInfo checkinInfo = null;

    /**
     * Set from the YearDoorConfig status in initYearDoor. Every loadCheckinInfo call checks it, so
     * turning the switch off stops all check-in loads.
     */
    private boolean yearDoorEnabled = true;

    /**
     * Becomes true only when gifts were already loaded as the fortune observers were set up. From
     * then on the fortune float switch message no longer shows the layout or reloads the pool.
     */
    private boolean fortuneShown = false;

    /**
     * Comes from the arguments. It gates the coin box guide and the message bus and room position
     * observers that hide it.
     */
    private boolean showGameTips;

    private GroupUpLayout groupUpLayout;

    private boolean roomLoaded = false;

    private FanDayLayout fanDayLayout;

    private boolean unusedFlag;

    private PickMeHelper pickMeHelper;
    private PickMeLayout pickMeLayout;

    /**
     * When true in the arguments, every non-null treasure update opens the daily reward panel
     * through clickDailyReward and clears the flag held by LivingRoomManager.
     */
    private boolean showDailyReward;

    /**
     * Web entry icon used only by the game template (templateType 1). Its image, click and
     * visibility come from the FansViewModel web config.
     */
    @BindView(R.id.imv_web_icon)
    ImageView imv_web_icon;

    @BindView(R.id.layout_func)
    View lltFloatRoot;

    @BindView(R.id.brazil_year_door)
    YearDoorLayout yearDoorLayout;

    @BindView(R.id.box_gift_container)
    CircleScrollEntranceView boxGiftLayoutContainer;

    /**
     * The last year door web dialog, kept so dismissYearDoorWebDialog can close it when the
     * full-screen property emits true.
     */
    private FullScreenAndTransparentWebDialog fullScreenWebDialog;

    /**
     * 1 is game, 2 is show and 3 is voice, per the isXTemplate helpers. onCreate uses 1 when the
     * argument is missing.
     */
    private int templateType;
    boolean isLandLayout;
    /**
     * True while the quiz icon is shown for the current non-empty guess list. Show tracking and
     * the automatic dialog then run once per list, not on every list update.
     */
    private boolean quizShowing;

    private QuizViewModel quizViewModel;

    private LotteryViewModel lotteryViewModel;
    private VoteViewModel voteViewModel;
    private DailyRewardViewModel dailyRewardViewModel;
    private BoxGiftViewModel boxGiftViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private FansViewModel fansViewModel;

    private YearDoorViewModel yearDoorViewModel;

    private GroupUpViewModel groupUpViewModel;

    private InteractiveGiftManager interactiveGiftManager;

    private BoxGiftManager boxGiftManager;

    /**
     * The room last accepted by a room observer. Landscape click handlers fetch it from
     * LivingRoomManager on demand, because landscape never observes rooms. All three tracking
     * methods return early while it is null.
     */
    private RoomBean currentRoom;

    /**
     * True when the room source is "float". It is passed through to loadBoxTaskInfo.
     */
    boolean fromFloat;

    /**
     * Stays 0 until a room is accepted. Both room observers skip a room whose id equals this value
     * or is not positive, so repeated emissions of the same room do not reload.
     */
    private long roomId;

    private long anchorId;

    /**
     * Latest switchOn from the web config. The live status subscriber combines it with each
     * emission to decide whether the web icon is shown.
     */
    private boolean webIconSwitchOn = false;

    /**
     * Returns null until initViews has run.
     */
    public FloatingLayoutManager getFloatingLayoutManager() {
        return floatingLayoutManager;
    }

    /**
     * Posted on pickMeLayout two seconds after initViews. onDestroyView removes it if it is still
     * pending.
     */
    private final Runnable pickMeCheckRunnable = () -> checkPickMeEntry();

    /**
     * Refreshes pick-me only when the room was entered from source "pickme", compared without
     * case. Other sources depend on refreshPickMeState, which the room observers call.
     */
    private void checkPickMeEntry() {
        String enterRoomFrom = LivingRoomManager.getInstance().getRoomSource();
        LogUtil.d("dq-float", "enterRoomFrom=%s", enterRoomFrom);
        if ("pickme".equalsIgnoreCase(enterRoomFrom)) {
            if (pickMeHelper != null) {
                pickMeHelper.refreshWhenReady();
            }
        }
    }

    /**
     * Resolved through the application context because field initializers run when the fragment is
     * constructed, before it is attached and has a context of its own.
     */
    private int webIconMargin = (int) ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.dimen_15_dp);

    /**
     * The keys must match those read in onCreate. The isLandscape flag is stored under "isLand".
     */
    public static LivingShowFloatViewFragment newInstance(int templateType, boolean isLandscape, boolean showGameTips, boolean showDailyReward) {
        LivingShowFloatViewFragment fragment = new LivingShowFloatViewFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        args.putBoolean("isLand", isLandscape);
        args.putBoolean("showGameTips", showGameTips);
        args.putBoolean("showDailyReward", showDailyReward);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layouts are created before initLayoutObservers and observeRoomData run, because several
     * observers and click setups use lotteryLayout, voteLayout, quizBoxLayout and the others
     * without a null check.
     */
    @Override
    protected void initViews() {
        if (isLandLayout)
            adjustFloatRootMargin();
        // Show and voice rooms share one visual style, so this single flag is passed to the gift
        // managers, pick-me and several layouts.
        boolean isShowOrVoice = isShowTemplate() || isVoiceTemplate();
        // Activity scoped, so fragments of the same activity get the same BoxGiftViewModel.
        // observeLuckyGift re-creates it only if it is still null.
        boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);

        // Both managers draw into the same boxGiftLayoutContainer, with the same template and
        // orientation flags.
        boxGiftManager = new BoxGiftManager(this, boxGiftLayoutContainer,isShowOrVoice,isLandLayout);
        interactiveGiftManager = new InteractiveGiftManager(this,boxGiftLayoutContainer,isShowOrVoice,isLandLayout);

        floatingLayoutManager = new FloatingLayoutManager(mFloatingLayoutContainer);
        // Clicking the prize area sends only click tracking for id 10. What the lottery layout
        // does on a click is handled inside LotteryLayout.
        lotteryLayout = (LotteryLayout) floatingLayoutManager.getOrCreateLayout(10);

        lotteryLayout.setFrom(LivingRoomManager.getInstance().getRoomSource());
        lotteryLayout.updateBackground(isLandLayout, templateType);
        lotteryLayout.setClickListener(new LotteryLayout.ClickListener() {
            @Override
            public void onPrizeClick() {
                onFloatingItemClick(10);
            }
        });

        voteLayout = (VoteLayout) floatingLayoutManager.getOrCreateLayout(5);
        voteLayout.setScreenState(isLandLayout, templateType);

        treasureChestLayout = (TreasureChestLayout) floatingLayoutManager.getOrCreateLayout(0);
        treasureChestLayout.setup(isLandLayout, templateType);

        quizBoxLayout = (QuizBoxLayout) floatingLayoutManager.getOrCreateLayout(6);

        fortuneGiftLayout = (FortuneGifitLayout) floatingLayoutManager.getOrCreateLayout(21);

        // The pick-me entry check is delayed by 2000 ms. It runs after the room source has had
        // time to settle, and onDestroyView cancels it.
        pickMeLayout = (PickMeLayout) floatingLayoutManager.getOrCreateLayout(4);
        pickMeLayout.updateState(isLandLayout, templateType);
        pickMeLayout.postDelayed(pickMeCheckRunnable, 2000);
        pickMeHelper = new PickMeHelper(this, pickMeLayout, isShowOrVoice);
        pickMeHelper.initView();
        pickMeHelper.setClickListener(new PickMeHelper.ClickListener() {
            @Override
            public void onPickMeClick() {
                onFloatingItemClick(4);
            }
        });

        // Resets quiz state on every view creation, so a recreated view shows and tracks the quiz
        // icon again when the next non-empty list arrives.
        quizShowing = false;

        // The layout observers are attached before the room observers. On the first view creation,
        // roomId is therefore still 0 inside refreshBoxGift and observeFortuneGift.
        initLayoutObservers();
        observeRoomData();
        // Only the portrait instance subscribes to EventBus. onDestroy unregisters under the same
        // isLandLayout test, and isLandLayout comes from the arguments in onCreate, so the two
        // calls stay paired.
        if (!isLandLayout)
            EventBusManager.register(this);
        // Set after EventBus registration; it depends only on the orientation and template flags.
        quizBoxLayout.setState(isLandLayout, isShowOrVoice);
        // The gaming entries 19 and 20 are shown or hidden once, here, from the switch state at
        // view creation. Game types 3008 and 1002 are passed through as they stand.
        if (GamingSwitchManager.getInstance().isGamingEnabled()) {
            showFloatingLayout(19);
            GamingLayout kingOfGameLayout = (GamingLayout) floatingLayoutManager.getOrCreateLayout(19);
            kingOfGameLayout.updateBackground(isLandLayout, isShowOrVoice);
            kingOfGameLayout.setGameType(3008);
            DataTrackerManager.getInstance().trackEvent("sys/show/beangame/liveroom", null);
        } else {
            hideFloatingLayout(19);
        }

        if (GamingSwitchManager.getInstance().isWhiteListEnabled()) {
            showFloatingLayout(20);
            GamingLayout guessNumberLayout = (GamingLayout) floatingLayoutManager.getOrCreateLayout(20);
            guessNumberLayout.updateBackground(isLandLayout, isShowOrVoice);
            guessNumberLayout.setGameType(1002);
        } else {
            hideFloatingLayout(20);
        }
    }

    /**
     * Forwards each EventCenter to pickMeHelper. Show and voice rooms always forward. Other
     * templates forward only when the inherited isLandscape matches the parent: portrait under
     * LivingPublicFragment, landscape under LivingRoomLandRootFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (pickMeHelper!= null){
            if (isShowTemplate() || isVoiceTemplate()) {
                pickMeHelper.onEventBus(eventCenter);
            } else {
                Fragment parent = getParentFragment();
                if (!isLandscape && parent instanceof LivingPublicFragment) {
                    pickMeHelper.onEventBus(eventCenter);
                } else if(isLandscape && parent instanceof LivingRoomLandRootFragment) {
                    pickMeHelper.onEventBus(eventCenter);
                }
            }
        }
    }

    /**
     * Sticky, so greenrobot EventBus delivers the last posted status as soon as the fragment
     * registers. Pick-me learns the current stream state without waiting for the next change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        // Exactly three statuses count as offline: Live_Stopped, Live_Anchor_downed and
        // LiveNoVideo. Any other status, including an unknown one, reports the stream as online.
        boolean isOffline = event.livingStatus == LivingStatus.Live_Stopped || event.livingStatus == LivingStatus.Live_Anchor_downed || event.livingStatus == LivingStatus.LiveNoVideo;
        if (pickMeHelper!= null){
            pickMeHelper.setStreamStatus(isOffline);
        }
    }

    /**
     * Does nothing before initViews has created the manager. The same holds for
     * showFloatingLayout.
     */
    public void hideFloatingLayout(int index) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.hideLayout(index);
        }
    }

    public void showFloatingLayout(int index) {
        if (floatingLayoutManager != null) {
            floatingLayoutManager.showLayout(index);
        }
    }

    /**
     * Pins the float column to the top and end, and sets the root's bottom margin to
     * webIconMargin. initViews calls it only for the landscape instance.
     */
    private void adjustFloatRootMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lltFloatRoot.getLayoutParams();
        lp.gravity = (Gravity.END | Gravity.TOP);
        Context context = getContext();

        if (!isLandLayout || context == null) {
            return;
        }

        setRootBottomMargin(webIconMargin);

        DensityUtil.dip2px(context, 54.0F);
        DensityUtil.dip2px(context, 54.0F);
        int navBarHeight = DensityUtil.dip2px(context, 85.0F);
        CommonUtil.isRtlLayout();

        // Start, top and end margins are kept. Only the bottom margin is replaced, by 85 dp
        // converted to pixels.
        lp.setMargins(lp.getMarginStart(), lp.topMargin, lp.getMarginEnd(), navBarHeight);
    }

    /**
     * The game template first wires the web icon. Landscape then returns without observing rooms.
     * Portrait show and voice rooms observe the room LiveData and load after a lazy delay, while
     * other portrait rooms subscribe to the room property and load at once.
     */
    @SuppressLint("CheckResult")
    private void observeRoomData() {
        // Only the game template loads and shows the web entry icon.
        if (templateType == 1) {
            ViewModelProviders.of(getActivity()).get(FansViewModel.class).livingWebConfig
                    .observe(this, new Observer<LivingWebRsp>() {
                        @Override
                        public void onChanged(@Nullable LivingWebRsp livingWebRsp) {
                            LogUtil.d(TAG, "livingWebRsp============");
                            // Ignores the update when the fragment is not added, the response or
                            // its data is null, or the code is not 200. In those cases
                            // webIconSwitchOn keeps its old value.
                            if (isAdded() && livingWebRsp != null && livingWebRsp.data != null && livingWebRsp.code == 200) {
                                // Stored before the branch so the live status subscriber below can
                                // use it on later emissions.
                                webIconSwitchOn = livingWebRsp.data.switchOn;
                                if (livingWebRsp.data.switchOn) {
                                    //显示底部漂浮icon
                                    ImageLoadManager.getInstance().with(getContext()).url(livingWebRsp.data.appInnerImg).error(R.mipmap.icon_default_head).placeHolder(R.mipmap.icon_default_head).into(imv_web_icon);
                                    imv_web_icon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Language and expand are appended with a leading "&"
                                            // to whatever appendCommonParamsWithClang returns for
                                            // the configured url.
                                            String jumpUrl = UrlUtil.appendCommonParamsWithClang(livingWebRsp.data.url, false) + "&_lang=" + LanguageUtil.getAppLanguage() + "&expand=1";
                                            // The page is not opened here. Whatever observes
                                            // click_living_web_icon on the message bus receives
                                            // the full jump url.
                                            NiMoMessageBus.getInstance().with("click_living_web_icon", String.class).postValue(jumpUrl);

                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("status", "Horizontal");
                                            map.put("streamer", "" + roomId);
                                            DataTrackerManager.getInstance().trackEvent("usr/click/match_info_entrance/room", map);
                                        }
                                    });
                                    // Only landscape shows the icon and tracks the exposure as
                                    // soon as the config arrives. Portrait visibility comes from
                                    // the live status subscriber.
                                    if (isLandLayout) {
                                        setWebIconVisible(true);
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("status", "Horizontal");
                                        map.put("streamer", "" + roomId);
                                        DataTrackerManager.getInstance().trackEvent("sys/pageshow/match_info_entrance/room", map);
                                    }
                                } else {
                                    setWebIconVisible(false);
                                }
                            }
                        }
                    });
            // Each emission recomputes visibility from the flag, webIconSwitchOn and the template.
            // For example, an emission of true before the config arrives leaves the icon hidden
            // until a later emission finds webIconSwitchOn true.
            addDisposable(LivingRoomManager.getInstance().getLiveStatusProperty().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean screenToggle) throws Exception {
                    boolean isVisible =  screenToggle && webIconSwitchOn && templateType == 1;
                    setWebIconVisible(isVisible);
                }
            }));
        }

        // Landscape never observes rooms, so roomId stays 0 and currentRoom stays null there until
        // a click handler fetches the room from LivingRoomManager.
        if (isLandLayout) {
            return;
        }
        // Show and voice rooms take rooms from NiMoLivingRoomInfoViewModel's LiveData. Every other
        // template subscribes to LivingRoomManager's room property below.
        if (isShowTemplate() || isVoiceTemplate()) {
            NiMoLivingRoomInfoViewModel roomInfoViewModel =
                    ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean roomBean) {
                    if (roomBean == null) {
                        return;
                    }
                    // The same room re-emitted, or an id of 0 or less, is ignored. For example,
                    // after room 123 is accepted, another emission of 123 triggers no reload.
                    if (roomBean.getId() == roomId || roomBean.getId() <= 0) {
                        return;
                    }
                    // Room fields are updated at once, but all loads wait for the lazy timer.
                    // Clicks in the meantime already see the new ids.
                    roomLoaded = false;
                    currentRoom = roomBean;
                    roomId = currentRoom.getId();
                    anchorId = currentRoom.getAnchorId();
                    // The init callback hides the float area at once. The delayed callback runs
                    // all loads and then makes the area visible again, so icons from the old room
                    // are not shown during the switch.
                    new LazyLoadWorker()
                            .startLazyTimerWithInit(new LazyLoadWorker.InitCallBack() {
                                @Override
                                public void onInitialized() {
                                    mRoot.setVisibility(View.INVISIBLE);
                                }
                            }, new LazyLoadWorker.LazyCallBack() {
                                @Override
                                public void onDelayElapsed() {
                                    if (boxGiftViewModel != null) {
                                        // The id 10008 passed here is the key that
                                        // observeLuckyGift looks up in the luckyFloatSwitch
                                        // result.
                                        boxGiftViewModel.loadLuckyFloatSwitch(10008L, (int) currentRoom.getRoomType(), currentRoom.getLcid(), anchorId, currentRoom.getAnchorCountryCode());
                                        boxGiftViewModel.queryBoxGift(roomId);
                                    }
                                    if (interactiveGiftManager != null) {
                                        interactiveGiftManager.setCountDownTime(roomId);
                                    }
                                    lotteryViewModel.loadLottery(roomId);
                                    dailyRewardViewModel.loadBoxTaskInfo(roomId, anchorId, fromFloat);
                                    quizViewModel.loadQuiz(anchorId,roomId);
                                    if (yearDoorViewModel != null && yearDoorEnabled) {
                                        yearDoorViewModel.loadCheckinInfo(anchorId);
                                    }
                                    operationActivitiesViewModel.fetchOperationActivities(currentRoom.getRoomType(),
                                            RegionProvider.getRegionCode(),
                                            LanguageUtil.getAppLanguage(),
                                            RegionProvider.getCountryCode(),
                                            currentRoom.getId());
                                    // Placed after roomId was updated, because refreshPickMeState
                                    // needs roomId greater than 0.
                                    refreshPickMeState();
                                    mRoot.setVisibility(View.VISIBLE);
                                }
                            });
                }
            });
            // The guide tooltip is shown when video starts, and hidden when video stops or a show
            // touch begins. Only a true value counts.
            if (showGameTips) {
                NiMoMessageBus.getInstance().with("video_start", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            showCoinBoxGuide();
                        }
                    }
                });
                NiMoMessageBus.getInstance().with("video_stop", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            hideCoinBoxGuide();
                        }
                    }
                });
                NiMoMessageBus.getInstance().with("start_show_touch", Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            hideCoinBoxGuide();
                        }
                    }
                });
            }
        } else {
            addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean roomBean) throws Exception {
                    if (roomBean == null) {
                        return;
                    }
                    if (roomBean.getId() == roomId || roomBean.getId() <= 0) {
                        return;
                    }
                    // A room must also be LivingRoomManager's current room. An emission for a room
                    // the manager has already left is dropped.
                    if (roomBean.getId() != LivingRoomManager.getInstance().getRoomId()) {
                        return;
                    }
                    // Unlike the show and voice path, this path does not hide the area or delay
                    // anything. Every load starts as soon as the room is accepted.
                    currentRoom = roomBean;
                    roomId = currentRoom.getId();
                    anchorId = currentRoom.getAnchorId();
                    if (boxGiftViewModel != null) {
                        boxGiftViewModel.loadLuckyFloatSwitch(10008L, (int) currentRoom.getRoomType(), currentRoom.getLcid(), anchorId, currentRoom.getAnchorCountryCode());
                        boxGiftViewModel.queryBoxGift(roomId);
                    }
                    if (interactiveGiftManager != null) {
                        interactiveGiftManager.setCountDownTime(roomId);
                    }
                    lotteryViewModel.loadLottery(roomId);
                    dailyRewardViewModel.loadBoxTaskInfo(roomId, anchorId, fromFloat);
                    // voteViewModel is set only by observeVote, and initLayoutObservers calls that
                    // only for the game template.
                    voteViewModel.queryVoteData(roomId);
                    quizViewModel.loadQuiz(anchorId,roomId);
                    if (yearDoorViewModel != null && yearDoorEnabled) {
                        yearDoorViewModel.loadCheckinInfo(anchorId);
                    }
                    refreshPickMeState();
                    // Share reward for group-up is requested only on this path. Show and voice
                    // rooms get group-up data only through events.
                    groupUpViewModel.requestShareReward(anchorId);
                    operationActivitiesViewModel.fetchOperationActivities(currentRoom.getRoomType(),
                            RegionProvider.getRegionCode(),
                            LanguageUtil.getAppLanguage(),
                            RegionProvider.getCountryCode(),
                            currentRoom.getId());
                }
            }));

            // Any non-zero room position hides the coin box guide. A null or 0 position is
            // ignored.
            if (showGameTips) {
                addDisposable(LivingRoomManager.getInstance().getRoomPosition().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        if (position == null || position == 0) {
                            return;
                        }
                        hideCoinBoxGuide();
                    }
                }));
            }
        }
    }

    /**
     * Showing the icon gives the root a bottom margin equal to webIconMargin, and hiding it sets
     * the margin to 0. setRootBottomMargin applies it only in landscape.
     */
    private void setWebIconVisible(boolean isVisible) {
        if (imv_web_icon != null) {
            imv_web_icon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        setRootBottomMargin(isVisible ? webIconMargin : 0);
    }

    /**
     * Portrait calls do nothing. Only the landscape root's bottom margin is changed, and the
     * layout params are edited in place.
     */
    private void setRootBottomMargin(int bottomMargin) {
        if (isLandLayout && mRoot != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
            params.bottomMargin = bottomMargin;
        }
    }

    /**
     * Skips the request until a room is accepted, that is, while roomId is still 0.
     */
    private void refreshPickMeState() {
        if (pickMeHelper != null && roomId > 0) {
            pickMeHelper.requestPickMe(false);
        }
    }

    /**
     * observeLuckyGift runs first and sets boxGiftViewModel if it is missing, because
     * observeFortuneGift reads it without a check. The vote observers exist only in the game
     * template.
     */
    private void initLayoutObservers() {
        observeLuckyGift();

        observeFortuneGift();

        observeLottery();

        // On the first view creation roomId is still 0 here, so the box gift manager receives 0 as
        // the room.
        refreshBoxGift();

        refreshInteractiveGift();

        observeQuiz();

        observeDailyReward();

        observeOperationActivities();

        observeDisplayChange();

        initYearDoor();

        if (isGameTemplate()) {
            observeVote();
        }

        observeGroupUp();

        observeFansDay();
    }

    /**
     * fullScreenProperty comes from the base fragment. Each value is passed to onDisplayChanged.
     */
    @SuppressLint("CheckResult")
    private void observeDisplayChange() {
        addDisposable(fullScreenProperty
                .subscribe((Consumer<Boolean>) this::onDisplayChanged));
    }

    /**
     * Only true closes the year door web dialog. False and null leave it open.
     */
    private void onDisplayChanged(Boolean openOrClose) throws Exception {
        if (openOrClose != null && openOrClose) {
            dismissYearDoorWebDialog();
        }
    }

    /**
     * Group-up is shown for share reward status 1 or 2 (0 < status < 3) and hidden for every other
     * status or for null. The layout and its click listener are created once, on the first visible
     * status.
     */
    private void observeGroupUp() {
        groupUpViewModel = ViewModelProviders.of(getActivity()).get(GroupUpViewModel.class);
        groupUpViewModel.getShareRewardData().observe(this, new Observer<QueryShareRewardRsp>() {
            @Override
            public void onChanged(QueryShareRewardRsp queryShareRewardRsp) {
                if (queryShareRewardRsp != null && queryShareRewardRsp.status > 0 && queryShareRewardRsp.status < 3) {
                    if (groupUpLayout == null) {
                        DataTrackerManager.getInstance().trackEvent("sys/show/groupup_icon", null);
                        groupUpLayout = (GroupUpLayout) floatingLayoutManager.getOrCreateLayout(7);
                        groupUpLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataTrackerManager.getInstance().trackEvent("usr/click/groupup_icon", null);
                                // A click opens the result dialog when a lottery record is
                                // available. Otherwise it falls back to the group-up panel through
                                // triggerGroupUpClick.
                                if (!tryOpenGroupUpResult(true)) {
                                    triggerGroupUpClick();
                                }
                            }
                        });
                    }
                    if (groupUpLayout != null) {
                        floatingLayoutManager.showLayout(7);
                    }
                } else {
                    // Hiding needs no check, because hideLayout is called on the manager even if
                    // no group-up layout was ever created.
                    floatingLayoutManager.hideLayout(7);
                }
            }
        });
        // Countdown and progress are applied only while the layout is visible. Values that arrive
        // while it is hidden are dropped, not replayed.
        groupUpViewModel.getCountdownData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long countdown) {
                if (groupUpLayout != null && groupUpLayout.getVisibility() == View.VISIBLE) {
                    groupUpLayout.setCountdownText(countdown);
                }
            }
        });
        groupUpViewModel.getProgressData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                if (groupUpLayout != null && groupUpLayout.getVisibility() == View.VISIBLE) {
                    groupUpLayout.setProgress(progress);
                }
            }
        });
    }

    /**
     * In landscape, a FullScreenEvent with code 1001 is posted first. Then both orientations post
     * click_group_up.
     */
    private void triggerGroupUpClick() {
        if (isLandLayout) {
            FullScreenBean bean = new FullScreenBean(false,true,false);
            EventBusManager.post(new FullScreenEvent(1001, bean));
        }
        NiMoMessageBus.getInstance().with("click_group_up", Boolean.class).postValue(true);
    }

    /**
     * Fan day visibility follows FansViewModel's fansDayIntimate LiveData.
     */
    private void observeFansDay() {
        fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        fansViewModel.fansDayIntimate.observe(this, rsp -> onFansDayChanged(rsp));
    }

    /**
     * isFansDay equal to 1 shows layout 23. Any other value, or a null response, hides it. The
     * layout is created with its state and click listener only on the first show.
     */
    private void onFansDayChanged(FansDayIntimateRsp rsp) {
        if (rsp != null && rsp.isFansDay == 1) {
            if (fanDayLayout == null) {
                fanDayLayout = (FanDayLayout) floatingLayoutManager.getOrCreateLayout(23);
                fanDayLayout.updateState(isLandLayout, (isShowTemplate() || isVoiceTemplate()));
                fanDayLayout.setOnClickListener(view -> onFanDayClick(view));
            }
            floatingLayoutManager.showLayout(23);
        } else {
            floatingLayoutManager.hideLayout(23);
        }
    }

    /**
     * The clicked view is not used. The click only posts click_fanday, and observers of that key
     * open the fan day content.
     */
    private static void onFanDayClick(View view) {
        NiMoMessageBus.getInstance().with("click_fanday", Boolean.class).postValue(true);
    }

    /**
     * The ViewModel is fetched before the layout check, so room observers can still call
     * loadCheckinInfo when this layout has no year door view.
     */
    private void initYearDoor() {
        if (getActivity() == null) return;
        yearDoorViewModel = ViewModelProviders.of(getActivity()).get(YearDoorViewModel.class);

        if (yearDoorLayout == null) {
            return;
        }

        // Only status 1 enables the feature. A missing config or any other status disables it and
        // hides the layout.
        YearDoorConfig config = SwitchManager.getInstance().getConfig(YearDoorConfig.class);
        if (config != null && config.getStatus() == 1) {//开关开
            yearDoorEnabled = true;
            // Only portrait observes check-in results. Landscape keeps yearDoorEnabled but never
            // shows the year door.
            if (!isLandLayout) {
                requestYearDoorCheckin();
            }
        } else {
            yearDoorEnabled = false;
            setYearDoorVisible(false);
        }

        // After a login change, check-in info for the current anchor is reloaded after 1000 ms. It
        // happens only when the user info is not null, the activity is valid, the fragment is
        // added, an anchor is known and the feature is still enabled when the delay ends.
        yearDoorLayout.setOnClickListener(view -> onYearDoorClick(view));
        // 当切换用户登录的时候刷新状态
        NiMoMessageBus.getInstance().with("login_state", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                LogUtil.d(TAG, "yeardoor onChanged update anchorId : " + anchorId);
                if ( yearDoorLayout == null) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                if (CommonViewUtil.isInvalidActivity(getActivity())) {
                    return;
                }
                if (isAdded() && anchorId > 0) {
                    yearDoorLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (yearDoorViewModel != null && yearDoorEnabled) {
                                yearDoorViewModel.loadCheckinInfo(anchorId);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Landscape ignores the click. In portrait a granted click opens the activity page in a
     * full-screen web dialog, or shows the network error toast when no check-in url is known.
     */
    private void onYearDoorClick(View view) {
        if (isLandLayout) {
            return;
        }
        // The click body runs only when Lock.tryAcquireWithInterval(1000) grants it. Taps that are refused do
        // nothing, not even tracking.
        if (Lock.tryAcquireWithInterval(1000)) {
            if (checkinInfo != null && !TextUtils.isEmpty(checkinInfo.getSActivityUrl())) {
                String yearUrl = UrlUtil.appendCommonParamsWithClang(checkinInfo.sActivityUrl, false);
                // The dialog is kept in fullScreenWebDialog so a later full-screen change can
                // close it.
                fullScreenWebDialog = FullScreenAndTransparentWebDialog.newInstance(roomId, yearUrl);
                fullScreenWebDialog.show(getChildFragmentManager(), fullScreenWebDialog.getClass().getName());
                LogUtil.d(TAG, "yeardoor yearUrl : " + yearUrl);
            } else {
                ToastUtil.showText(getResources().getString(R.string.int_error), Toast.LENGTH_SHORT);
            }
            DataTrackerManager.getInstance().trackEvent("usr/click/bryear/live", null);
        }
    }

    /**
     * Registers the check-in observer only. The loads themselves come from the room observers and
     * the login observer.
     */
    private void requestYearDoorCheckin() {
        if (isFinishing() || !isAdded() || CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (yearDoorViewModel != null) {
            yearDoorViewModel.getCheckinInfo().observe(this, new Observer<GetCheckinInfoRsp>() {
                @Override
                public void onChanged(@Nullable GetCheckinInfoRsp getCheckinInfoRsp) {
                    // Responses that are null, have a non-zero iCode or have no check-in list are
                    // logged and ignored. The layout keeps its previous state.
                    if (getCheckinInfoRsp == null || getCheckinInfoRsp.iCode != 0 || getCheckinInfoRsp.vCheckinInfo == null) {
                        LogUtil.d(TAG, "yeardoor initListener getYearDoorCheckinInfo null");
                        return;
                    }

                    // Only the first check-in entry is used. An empty list changes nothing.
                    if (getCheckinInfoRsp.vCheckinInfo.size() > 0) {
                        CheckinInfo checkinInfo = getCheckinInfoRsp.vCheckinInfo.get(0);
                        if (checkinInfo == null || isLandLayout) {
                            LogUtil.d(TAG, "yeardoor initListener getYearDoorCheckinInfo status checkinInfo : " + checkinInfo + "      isLand : " + isLandLayout);
                            return;
                        }
                        LivingShowFloatViewFragment.this.checkinInfo = checkinInfo;
                        setYearDoorVisible(!isLandLayout);
                        // iIsCheckin 0 shows the count badge with text "1" and tracks the
                        // exposure. Any other value clears the badge text.
                        if (checkinInfo.iIsCheckin == 0) {
                            updateYearDoorState(true, "1");
                            DataTrackerManager.getInstance().trackEvent("sys/show/bryear/live", null);
                        } else {
                            updateYearDoorState(false, "");
                        }
                        LogUtil.d(TAG, "yeardoor initListener getYearDoorCheckinInfo status : " + checkinInfo.iIsCheckin
                                + "       url : " + checkinInfo.sActivityUrl + "      id : " + checkinInfo.iActivityID);
                    }
                }
            });
        }
    }

    /**
     * Hidden means GONE, so the year door takes no space in the column.
     */
    private void setYearDoorVisible(boolean isVisible) {
        if (yearDoorLayout == null) {
            return;
        }
        if (isVisible) {
            yearDoorLayout.setVisibility(View.VISIBLE);
        } else {
            yearDoorLayout.setVisibility(View.GONE);
        }
    }

    private void updateYearDoorState(boolean isVisible, String text) {
        if (yearDoorLayout == null) return;
        yearDoorLayout.setCountText(isVisible, text);
    }

    /**
     * Closes the dialog only while it is added and visible. Any exception thrown by close is
     * printed and swallowed, so a display change never fails because of the dialog.
     */
    private void dismissYearDoorWebDialog() {
        if (fullScreenWebDialog != null && fullScreenWebDialog.isAdded() && fullScreenWebDialog.isVisible()) {
            try {
                fullScreenWebDialog.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fortune icon can be shown in two ways: by a true fortune float switch message while it
     * has not yet been shown from loaded gifts, or at once when gifts are already loaded here.
     */
    private void observeFortuneGift() {
        if (fortuneGiftLayout != null) {
            NiMoMessageBus.getInstance().with("messagebus_living_fortune_float_switch", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    if (aBoolean != null && aBoolean && !fortuneShown) {
                        showFloatingLayout(21);
                        // The pool is loaded for the current roomId, which is 0 if no room has
                        // been accepted yet.
                        boxGiftViewModel.loadFortunePool(roomId, 0);
                        fortuneGiftLayout.updateBackground(isLandLayout, (isShowTemplate() || isVoiceTemplate()));
                        // The red point is on by default, and stays on until the first click
                        // writes false to fortune_gift_red_point_guide.
                        boolean pontIcon = SharedPreferenceManager.readBoolean("living_preference",
                                "fortune_gift_red_point_guide", true);
                        fortuneGiftLayout.setPointIcon(pontIcon);
                        DataTrackerManager.getInstance().trackEvent("sys/show/luckgiftbutton/liveroom", null);
                    }
                }
            });

            // Responses with a null pool or a non-zero iCode are ignored. iStatus 1 sets the
            // opening state, and iStatus 0 starts the countdown from iRemainTime seconds.
            boxGiftViewModel.fortunePool.observe(this, new Observer<GetSuperFortunePoolRsp>() {
                @Override
                public void onChanged(GetSuperFortunePoolRsp rsp) {
                    if (rsp == null || rsp.tPoolInfo == null || rsp.iCode != 0) {
                        return;
                    }
                    fortuneGiftLayout.setFortuneState(rsp.tPoolInfo.iStatus == 1);
                    // 倒计时
                    if (rsp.tPoolInfo.iStatus == 0) {
                        startFortuneCountdown(rsp.tPoolInfo.iRemainTime);
                    }
                }
            });

            // Checked once, when the observers are set up. If gifts load later, only the message
            // bus switch can show the icon.
            if (GiftDataListManager.getInstance().hasGifts()) {
                fortuneShown = true;
                showFloatingLayout(21);
                boxGiftViewModel.loadFortunePool(roomId, 0);
                fortuneGiftLayout.updateBackground(isLandLayout, (isShowTemplate() || isVoiceTemplate()));
                boolean pontIcon = SharedPreferenceManager.readBoolean("living_preference",
                        "fortune_gift_red_point_guide", true);
                fortuneGiftLayout.setPointIcon(pontIcon);
                DataTrackerManager.getInstance().trackEvent("sys/show/luckgiftbutton/liveroom", null);
            } else {
                hideFloatingLayout(21);
            }

            // Landscape builds the fortune url with anchor, room, language and country code, and
            // posts it as click_fortune. Portrait posts 0 on fortune_gifit_web. Both clear the red
            // point for good.
            fortuneGiftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLandLayout) {
                        if (currentRoom == null) {
                            // Landscape has no room observer, so the room is fetched once from
                            // LivingRoomManager and cached. If none is available, no url is
                            // posted, but the red point is still cleared and the click tracked.
                            currentRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                        }
                        if (currentRoom != null) {
                            String fortuneUrl = Constant.FORTUNE_GIFT_URL +
                                    "?_anchorId=" + currentRoom.getAnchorId() +
                                    "&_roomId=" + currentRoom.getId() +
                                    "&_anchorLang=" + currentRoom.getLcid() +
                                    "&_anchorCountryCode=" + currentRoom.getAnchorCountryCode();
                            NiMoMessageBus.getInstance().with("click_fortune", String.class).postValue(fortuneUrl);
                        }
                    } else {
                        NiMoMessageBus.getInstance().with("fortune_gifit_web", Integer.class).postValue(0);
                    }
                    SharedPreferenceManager.writeBoolean("living_preference",
                            "fortune_gift_red_point_guide", false);
                    fortuneGiftLayout.setPointIcon(false);

                    HashMap<String, String> map = new HashMap<>();
                    // Status is "opening" or "notopen", read from the layout state set by the last
                    // pool response or event 52.
                    map.put("status", fortuneGiftLayout.isFortuneState() ? "opening" : "notopen");
                    DataTrackerManager.getInstance().trackEvent("usr/click/luckgiftbutton/liveroom", map);
                }
            });
        }
    }


    /**
     * Counts down from timeCountdown seconds to 0, one step per second. For example, 3 shows 3, 2,
     * 1 and 0 at 0, 1, 2 and 3 seconds, and the subscription is disposed on 0.
     */
    private void startFortuneCountdown(int timeCountdown) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // interval emits 0, 1, 2 and so on; take keeps timeCountdown + 1 values, and map turns
        // each value n into timeCountdown − n. The first value comes at once, because the initial
        // delay is 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeCountdown + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return timeCountdown - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any onNext runs, so the dispose on 0 and the next call to
                        // startFortuneCountdown can cancel this stream.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtil.d(TAG, "=================" + aLong);
                        if (fortuneGiftLayout != null){
                            // Seconds are multiplied by 1000 because formatHourMinuteSecond takes
                            // milliseconds. For example, 3725 seconds becomes 3,725,000 ms.
                            fortuneGiftLayout.setCountdown(TimeUtils.formatHourMinuteSecond(aLong * 1000));
                        }
                        if (aLong < 1) {
                            countdownDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * The lucky gift icon depends on two LiveData values: luckyFloatSwitch decides visibility and
     * creates the layout, and luckyPool sets its background state.
     */
    private void observeLuckyGift() {
        if (boxGiftViewModel == null) {
            boxGiftViewModel = ViewModelProviders.of(getActivity()).get(BoxGiftViewModel.class);
        }
        boxGiftViewModel.luckyPool.observe(this, new Observer<GetLuckyPoolRsp>() {
            @Override
            public void onChanged(@Nullable GetLuckyPoolRsp getLuckyPoolRsp) {
                // A pool response that arrives before the switch has created the layout is
                // ignored. iStatus 2 selects the special background.
                if (luckyGiftLayout == null || getLuckyPoolRsp == null) {
                    return;
                }
                luckyGiftLayout.updateBackground(isLandLayout, (isShowTemplate() || isVoiceTemplate()), getLuckyPoolRsp.iStatus == 2);
            }
        });

        boxGiftViewModel.luckyFloatSwitch.observe(this, new Observer<BlackWhiteListRsp>() {
            @Override
            public void onChanged(@Nullable BlackWhiteListRsp rsp) {
                // A missing response or permission map hides the icon.
                if (rsp == null || rsp.mIsInList == null) {
                    hideFloatingLayout(22);
                    return;
                }
                // The key is parsed to a Long, so the lookup uses a boxed long and matches the id
                // 10008 passed to loadLuckyFloatSwitch.
                BlackWhiteListResult result = rsp.mIsInList.get(Long.parseLong("10008"));
                // With permission, the pool is loaded, layout 22 is shown and created, and its red
                // point and click listener are set up again on every permitted update.
                if (result != null && result.bHasPermission) {
                    boxGiftViewModel.loadLuckyPool(roomId);
                    showFloatingLayout(22);
                    luckyGiftLayout = (LuckyGifitLayout) floatingLayoutManager.getOrCreateLayout(22);
                    if (luckyGiftLayout != null) {
                        luckyGiftLayout.updateBackground(isLandLayout, (isShowTemplate() || isVoiceTemplate()), false);
                        // Red point states per user: 0 means none yet, 1 means shown after a lucky
                        // award (event 42), and 2 means cleared by a click. Only state 1 shows the
                        // dot here. Logged-out users never see it.
                        if (UserMgr.getInstance().isLogged()) {
                            int guideState = SharedPreferenceManager.getInt("living_preference",
                                    "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUid(), 0);
                            luckyGiftLayout.setRedPoint(R.mipmap.lucky_gift_box_red_point,guideState == 1);
                        } else {
                            luckyGiftLayout.setRedPoint(R.mipmap.lucky_gift_box_red_point,false);
                        }

                        luckyGiftLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isLandLayout) {
                                    if (currentRoom == null) {
                                        currentRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                                    }
                                    if (currentRoom != null) {
                                        String luckyUrl = Constant.LUCKY_GIFIT_URL +
                                                "?_anchorId=" + currentRoom.getAnchorId() +
                                                "&_roomId=" + currentRoom.getId() +
                                                "&_anchorLang=" + currentRoom.getLcid();
                                        NiMoMessageBus.getInstance().with("click_luck_gift", String.class).postValue(luckyUrl);
                                    }
                                } else {
                                    NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);
                                }
                                // A click by a logged-in user moves the guide state to 2 only
                                // while the dot is visible. Later lucky award events then leave
                                // the dot off, because they accept only states 0 and 1.
                                if (luckyGiftLayout != null && UserMgr.getInstance().isLogged() && luckyGiftLayout.isRedPointVisible()) {
                                    SharedPreferenceManager.putInt("living_preference",
                                            "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUid(), 2);
                                    luckyGiftLayout.setRedPoint(R.mipmap.lucky_gift_box_red_point,false);
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("status", UserMgr.getInstance().isLogged() ? "login" : "not_login");
                                // Every template other than show, including voice, is tracked as
                                // "game".
                                map.put("type", !isShowTemplate() ? "game" : "show");
                                DataTrackerManager.getInstance().trackEvent("usr/click/luckybox", map);
                            }
                        });
                    }
                    DataTrackerManager.getInstance().trackEvent("sys/shown/luckybox", null);
                } else {
                    hideFloatingLayout(22);
                }
            }
        });
    }

    /**
     * Quiz visibility follows the guess list. A click resyncs the countdown before the dialog
     * opens, so the dialog starts from a fresh remaining time.
     */
    private void observeQuiz() {
        quizViewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
        if (quizBoxLayout != null) {
            quizBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quizViewModel != null) {
                        quizViewModel.resyncCountDown();
                    }
                    showQuizDialog();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("place", isLandLayout ? "full" : "half");
                    map.put("status", UserMgr.getInstance().isLogged() ? "login" : "not_login");
                    DataTrackerManager.getInstance().trackEvent("interactbet_click", map);
                    onFloatingItemClick(6);
                }
            });
        }

        quizViewModel.getGuessList().observe(this, new Observer<List<AnchorGuess>>() {
            @Override
            public void onChanged(@Nullable List<AnchorGuess> list) {
                if (quizBoxLayout == null) {
                    return;
                }
                // Read on every list update, so the auto-push state at that moment decides whether
                // the dialog opens by itself.
                boolean isType43 = LivingAutoPushManager.INSTANCE.isType43();
                boolean enable = list != null && !list.isEmpty();
                // A null or empty list hides the icon and resets quizShowing. In portrait with
                // auto-push type 43, onServiceTypeSet("43") is called.
                if (!enable) {
                    quizShowing = false;
                    hideFloatingLayout(6);
                    if (isType43 && !isLandLayout) {
                        LivingAutoPushManager.INSTANCE.onServiceTypeSet("43");
                    }
                } else {
                    // Only the first non-empty update after a hide shows and tracks the icon.
                    // Later updates with more guesses only refresh the ViewModel data.
                    if (!quizShowing) {
                        LogUtil.d(TAG, "showFloatingLayout QUIZ_BOX");
                        showFloatingLayout(6);
                        trackFloatingShow(6);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("place", isLandLayout ? "full" : "half");
                        DataTrackerManager.getInstance().trackEvent("interactbet_shown", map);

                        // In portrait, with auto-push type 43 and an active quiz, the dialog opens
                        // without a click, and resetIfRoomChanged(0L) is called afterwards.
                        if (isType43 && !isLandLayout && QuizViewModel.hasActiveQuiz) {
                            showQuizDialog();
                            LivingAutoPushManager.INSTANCE.resetIfRoomChanged(0L);
                        }
                        quizShowing = true;
                    }
                }
            }
        });
    }

    /**
     * Landscape sets show_quiz_panel on the message bus instead of opening a dialog. Portrait
     * opens QuizMainDialog for the current template, room and anchor.
     */
    private void showQuizDialog() {
        if (isLandLayout) {
            NiMoMessageBus.getInstance().with("show_quiz_panel", Boolean.class).setValue(true);
        } else {
            QuizMainDialog.newInstance(templateType, roomId, anchorId).show(getChildFragmentManager(), "QuizMainDialog");
        }
    }

    private void refreshBoxGift() {
        if (boxGiftManager != null) {
            boxGiftManager.observeBoxGift(templateType,roomId);
        }
    }

    private void refreshInteractiveGift() {
        if (interactiveGiftManager != null) {
            interactiveGiftManager.observeViewModel();
        }
    }

    /**
     * The vote icon is hidden when the data is null, or when voting has ended (bVoteStatus true)
     * and lshowtime is 0 or less. Otherwise it shows a countdown while voting runs, or a waiting
     * text with a disappear countdown for lshowtime.
     */
    private void observeVote() {
        voteViewModel = ViewModelProviders.of(getActivity()).get(VoteViewModel.class);
        voteViewModel.getVoteData().observe(this, new Observer<VoteBroadData>() {
            @Override
            public void onChanged(@Nullable VoteBroadData voteBroadData) {
                if (voteLayout == null) {
                    return;
                }
                boolean isType44 = LivingAutoPushManager.INSTANCE.isType44();
                // For example, bVoteStatus true with lshowtime 5 stays visible with the wait text
                // for 5, while bVoteStatus true with lshowtime 0 hides the icon.
                if (voteBroadData == null || (voteBroadData.votedata.bVoteStatus && voteBroadData.votedata.lshowtime <= 0)) {
                    hideFloatingLayout(5);
                    if (isType44 && !isLandLayout) {
                        LivingAutoPushManager.INSTANCE.onServiceTypeSet("44");
                    }
                } else {
                    showFloatingLayout(5);
                    trackFloatingShow(5);
                    voteLayout.showVoteButton(roomId);
                    // While voting runs, in portrait with auto-push type 44, EventCenter 1030 is
                    // posted and resetIfRoomChanged(0L) is called.
                    if (!voteBroadData.votedata.bVoteStatus) {
                        voteViewModel.startCountDown(voteBroadData.votedata.lRemainingtime);
                        if (isType44 && !isLandLayout) {
                            EventBusManager.post(new EventCenter(1030));
                            LivingAutoPushManager.INSTANCE.resetIfRoomChanged(0L);
                        }
                    } else if (voteBroadData.votedata.lshowtime > 0) {
                        // The text and disappear countdown apply after voting has ended. When the
                        // disappear countdown ends, getVoteDisappeared hides the icon.
                        voteLayout.setCountdownText(ResourceUtils.getString(R.string.Follower_Wait_Vote_Results));
                        voteViewModel.startDisappearCountDown(voteBroadData.votedata.lshowtime);
                        if (isType44 && !isLandLayout) {
                            LivingAutoPushManager.INSTANCE.onServiceTypeSet("44");
                        }
                    }
                }
            }
        });
        // Each countdown value is written to the layout. It arrives unboxed, so the value is
        // expected to be non-null.
        voteViewModel.getCountDown().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long countdown) {
                if (voteLayout != null) {
                    voteLayout.setCountdownText(countdown.longValue());
                }
            }
        });
        voteViewModel.getVoteDisappeared().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean && voteLayout != null) {
                    hideFloatingLayout(5);
                }
            }
        });
        // Any value of getVoteFinished hides the red point, whether true or false.
        voteViewModel.getVoteFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (voteLayout != null) {
                    voteLayout.setRedPointVisible(false);
                }
            }
        });

        // A click tracks id 5 and sets vote finished to true, which the observer above turns into
        // a hidden red point.
        voteLayout.setClickListener(new VoteLayout.ClickListener() {
            @Override
            public void onVoteClick() {
                onFloatingItemClick(5);
                voteViewModel.getVoteFinished().setValue(true);
            }
        });
    }

    /**
     * lotteryLayout.handleEvent decides visibility for each event. An event with iEventStatus 1
     * also starts the ViewModel countdown from lCountDown.
     */
    private void observeLottery() {
        lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
        lotteryViewModel.getLotteryEvent().observe(this, new Observer<LotteryEventData>() {
            @Override
            public void onChanged(@Nullable LotteryEventData data) {
                // A null event or a false handleEvent hides the icon. The countdown is started
                // only when the layout accepted the event.
                if (lotteryLayout != null && lotteryLayout.handleEvent(data)) {
                    showFloatingLayout(10);
                    trackFloatingShow(10);

                    if (data != null && data.iEventStatus == 1) {
                        lotteryViewModel.startCountDown(data.lCountDown);
                    }
                } else {
                    hideFloatingLayout(10);
                }
            }
        });
        lotteryViewModel.getCountDown().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long countdown) {
                if (lotteryLayout != null) {
                    // Values above 0 show the countdown text, and 0 or less restores the default
                    // state. The value is unboxed, so it is expected to be non-null.
                    if (countdown > 0) {
                        lotteryLayout.setCountDownText(countdown.longValue());
                    } else {
                        lotteryLayout.showDefaultState();
                    }
                }
            }
        });
        lotteryViewModel.getCountDownFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean && lotteryLayout != null) {
                    // When the countdown finishes, EventCenter 1032 is posted. Then
                    // handleEvent(null) is asked again whether the icon should stay.
                    EventBusManager.post(new EventCenter(1032));
                    boolean isShow = lotteryLayout.handleEvent(null);
                    if (!isShow) {
                        hideFloatingLayout(10);
                    } else {
                        showFloatingLayout(10);
                        trackFloatingShow(10);
                    }
                }
            }
        });
        // Any visibility value clears the red point, whatever the value is.
        lotteryViewModel.getFloatingVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isVisible) {
                if (lotteryLayout != null) {
                    lotteryLayout.updateRedPoint(false);
                }
            }
        });
        // Fed by onRealTimePopularity, which posts each popularity value here as the person count.
        lotteryViewModel.getLotteryState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer personNum) {
                if (lotteryLayout != null) {
                    lotteryLayout.setPersonNum(personNum);
                }
            }
        });
    }

    /**
     * Treasure data decides whether the chest is shown, and the countdown text is applied only
     * while no chest can be claimed.
     */
    private void observeDailyReward() {
        if (treasureChestLayout != null) {
            treasureChestLayout.setOnClickListener(view -> onTreasureChestClick(view));
        }
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyRewardViewModel.getTreasureData().observe(this, rewardBean -> updateTreasureChestLayout(rewardBean));
        dailyRewardViewModel.getCountDownTextLiveData().observe(this, timeCountdown -> updateTreasureCountdown(timeCountdown));
    }

    /**
     * EventCenter 49 is posted on every click. When the login A/B test is on and the user is
     * logged out, RewardToLoginEvent 59 is posted instead of opening the panel.
     */
    private void onTreasureChestClick(View view) {
        boolean abEnabled = ABTestManager.getInstance().isTreasureBoxLoginEnabled();
        EventBusManager.post(new EventCenter(49));
        if (abEnabled && !UserMgr.getInstance().isLogged()) {
            EventBusManager.post(new RewardToLoginEvent(59));
        } else {
            // Landscape fetches the room here because it has no room observer. Portrait keeps
            // whatever room it already has.
            if (currentRoom == null && isLandLayout) {
                currentRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            }
            clickDailyReward();
            hideCoinBoxGuide();
        }
    }

    private void updateTreasureChestLayout(LivingTreasureBean rewardBean) {
        if (treasureChestLayout == null) {
            return;
        }
        // Non-null data shows chest 0 and refreshes its state and special box tips. Null hides it.
        if (rewardBean != null) {
            showFloatingLayout(0);
            treasureChestLayout.setLivingTreasureBean(rewardBean);
            treasureChestLayout.refreshChestState();
            treasureChestLayout.showSpecialBoxTips(rewardBean.hasSpecialBox, roomId);

            if (showDailyReward) {
                clickDailyReward();
                LivingRoomManager.getInstance().setShowDailyReward(false);
            }
            // tracking
            HashMap<String, String> map = new HashMap<>();
            map.put(LivingConstant.TRACK_KEY_FROM, "" + LivingRoomManager.getInstance().getNormalizedRoomSource());
            // 0:未登录; 1：已登录
            map.put("login", UserMgr.getInstance().isLogged() ? "1" : "0");
            // 1:可领取； 0：不可领取
            map.put(LivingConstant.TRACK_KEY_AVAILABLE, rewardBean.chestCount <= 0 ? "0" : "1");
            // Show rooms are tracked as "show". Every other template, voice included, is tracked
            // as horizontal or vertical by layout.
            map.put("status", isShowTemplate() ? "show" : (isLandLayout ? "horizontal" : "vertical"));
            // Availability is "1" when chestCount is above 0 and "0" otherwise. For example,
            // chestCount 2 is tracked as "1", and 0 or a negative count as "0".
            DataTrackerManager.getInstance().trackEvent(LivingConstant.TRACK_TREASURE_CHEST_SHOW, map);
        } else {
            hideFloatingLayout(0);
        }
    }

    /**
     * The text is applied only when chestCount is exactly 0. While a chest can be claimed, the
     * countdown does not overwrite the chest state.
     */
    private void updateTreasureCountdown(String timeCounDown) {
        LivingTreasureBean treasureBean = dailyRewardViewModel.getTreasureData().getValue();
        if (treasureBean != null && treasureBean.chestCount == 0
                && treasureChestLayout != null) {
            treasureChestLayout.setTimeCountdown(timeCounDown);
        }
    }

    /**
     * The exclusive activity goes to floating id 8. Normal activities take consecutive ids from
     * 30, each layout is bound with its click callback, and each show is tracked.
     */
    private void observeOperationActivities() {
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity())
                .get(OperationActivitiesViewModel.class);
        operationActivitiesViewModel.operationActivities.observe(this, operationActivities -> {
            if (operationActivities != null) {
                ActivityBean exclusiveActivity = operationActivities.getExclusiveActivity();

                if (exclusiveActivity != null) {
                    // The floating id is stored on the bean because postActivityClickEvent and the
                    // position tracking read it back from the bean.
                    exclusiveActivity.setFloatingId(8);
                    ActivityLayout activityLayout = (ActivityLayout) floatingLayoutManager.getOrCreateLayout(8);
                    // The second argument is true for landscape, show and voice. Only the portrait
                    // game layout passes false.
                    activityLayout.bindActivity(exclusiveActivity,
                            isLandLayout || isShowTemplate() || isVoiceTemplate(),
                            (view, item) -> {
                                if (item instanceof ActivityBean) {
                                    trackSpecialActivityClick((ActivityBean) item, true);
                                    onActivityClicked((ActivityBean) item);
                                }
                            });
                    trackSpecialActivityShow(exclusiveActivity, true);
                    showFloatingLayout(8);
                }
                if (operationActivities.getNormalActivityList() != null
                        && operationActivities.getNormalActivityList().size() > 0) {
                    trackActivitiesShow(operationActivities.getNormalActivityList());
                    // normal activities take the floating ids from 30 on
                    int startIndex = 30;
                    // For example, three normal activities go to ids 30, 31 and 32, in list order.
                    for (int i = 0; i < operationActivities.getNormalActivityList().size(); i++) {
                        ActivityLayout activityLayout = (ActivityLayout) floatingLayoutManager
                                .getOrCreateLayout(startIndex + i);
                        ActivityBean bean = operationActivities.getNormalActivityList().get(i);
                        bean.setFloatingId(startIndex + i);
                        activityLayout.bindActivity(bean,
                                isLandLayout || isShowTemplate() || isVoiceTemplate(),
                                (view, item) -> {
                                    if (item instanceof ActivityBean) {
                                        trackSpecialActivityClick((ActivityBean) item, false);
                                        onActivityClicked((ActivityBean) item);
                                    }
                                });
                        trackSpecialActivityShow(bean, false);
                        showFloatingLayout(startIndex + i);
                    }
                }
            }
        });
    }

    private void trackActivityShow(ActivityBean activityBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLandLayout ? "full" : "half");
        if (!CommonUtil.isNullOrEmpty(activityBean.getActivityType())) {
            map.put("types", activityBean.getActivityType());
        }
        DataTrackerManager.getInstance().trackEvent(LivingConstant.TRACK_ACTIVITY_SHOW, map);
    }

    /**
     * Sends one show event per activity, all reusing one map. "types" is removed for an activity
     * without a type, so the previous activity's type is not sent again.
     */
    private void trackActivitiesShow(List<ActivityBean> activityBeans) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLandLayout ? "full" : "half");
        for (int i = 0; i < activityBeans.size(); i++) {
            if (!CommonUtil.isNullOrEmpty(activityBeans.get(i).getActivityType())) {
                map.put("types", activityBeans.get(i).getActivityType());
            } else {
                map.remove("types");
            }
            DataTrackerManager.getInstance().trackEvent(LivingConstant.TRACK_ACTIVITY_SHOW, map);
        }
    }


    /**
     * Jump 1 redirects: type 1 opens the in-app browser with the title, type 2 launches the url as
     * a Uri, and other redirect types do nothing. Jump 0 posts the click by floating id, and other
     * jump values only track.
     */
    private void onActivityClicked(ActivityBean item) {
        ActivityBean bean = item;
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        trackActivityClick(bean);
        if (bean.getJump() == 1) {
            String url = bean.getRedirectUrl();
            // Room parameters are added only when a room is known and the url is not empty.
            // Otherwise the raw url is used, and a missing url becomes "".
            if (currentRoom != null && !TextUtils.isEmpty(bean.getRedirectUrl())) {
                url = H5InfoUtil.appendRoomParams(bean.getRedirectUrl(), currentRoom, 1);
            }
            if (bean.getRedirectType() == 1) {
                new PageDispatcher.Builder()
                        .setContext(getActivity())
                        .putString("url", TextUtils.isEmpty(url) ? "" : url)
                        .putString("title", bean.getTitle())
                        .build()
                        .launchActivity(WebBrowserActivity.class);
            } else if (bean.getRedirectType() == 2) {
                new PageDispatcher.Builder()
                        .setContext(getActivity())
                        .build()
                        .launchUri(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
            }
        } else if (bean.getJump() == 0) {
            postActivityClickEvent(bean);
        }
    }

    private void trackActivityClick(ActivityBean activityBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", isLandLayout ? "full" : "half");
        if (!CommonUtil.isNullOrEmpty(activityBean.getActivityType())) {
            map.put("types", activityBean.getActivityType());
        }
        DataTrackerManager.getInstance().trackEvent(LivingConstant.TRACK_ACTIVITY_CLICK, map);
    }

    /**
     * Landscape posts the floating id as click_exclusive_activity, portrait as
     * click_operation_activity.
     */
    private void postActivityClickEvent(ActivityBean bean) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (isLandLayout) {
            NiMoMessageBus.getInstance().with("click_exclusive_activity", Integer.class).postValue(bean.getFloatingId());
        } else {
            NiMoMessageBus.getInstance().with("click_operation_activity", Integer.class).postValue(bean.getFloatingId());
        }
    }

    /**
     * Voice is checked before show. Every template other than 2 and 3 uses the game layout.
     */
    @Override
    protected int getLayoutId() {
        if (isVoiceTemplate()) {
            return R.layout.living_voice_float_view_area;
        } else {
            if (isShowTemplate()) {
                return R.layout.living_show_float_view_area;
            } else {
                return R.layout.living_game_float_view_area;
            }
        }
    }

    /**
     * Handles only position 10000 with a CheckinNotice. It changes the badge only while the year
     * door is visible and the notice belongs to the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYearDoorCheckinEvent(YearDoorCheckinEvent event) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (!isAdded() || event == null || event.getData() == null) {
            return;
        }
        LogUtil.d(TAG, "yeardoor initListener onYearDoorCheckinEvent yearDoorCheckinEvent : " + event.getPosition());
        if (event.getPosition() == 10000) {
            if (event.getData() instanceof CheckinNotice) {
                CheckinNotice checkinNotice = (CheckinNotice) event.getData();
                if (yearDoorLayout == null) {
                    return;
                }
                if (yearDoorLayout.getVisibility() == View.VISIBLE && UserMgr.getInstance().isLogged()
                        && checkinNotice.lUid == UserMgr.getInstance().getUid()) {
                    // iIsCheckin 0 shows the badge with "1", and 1 hides it with empty text. Any
                    // other value, for example 2, hides the badge but sets its text to "1".
                    updateYearDoorState(checkinNotice.iIsCheckin == 0, checkinNotice.iIsCheckin == 1 ? "" : "1");
                    LogUtil.d(TAG, "yeardoor initListener onYearDoorCheckinEvent yearDoorCheckinEvent isCheckout : " + checkinNotice.iIsCheckin);
                }
            }
        }
    }

    private void onBoxGiftAward(GetBoxGiftAwardRsp getBoxGiftAwardRsp) {
        if (getBoxGiftAwardRsp.iCode == 0) {
            String senderName = getBoxGiftAwardRsp.sSenderName;
            int type = getBoxGiftAwardRsp.iAwardType;
            trackBoxGiftSuccess(getBoxGiftAwardRsp.iAwardId, getBoxGiftAwardRsp.iGiftId, type);
            if (type == 1) {
                String switchContent = ResourceUtils.getString(R.string.your_turn);
                ToastUtil.showSpannable(R.layout.common_full_wrap_text,
                        new SpannedStringBuilder()
                                .setContext(getContext())
                                .setTemplate(switchContent)
                                .setFirstText(senderName)
                                .setFirstColor(R.color.cl_4D9FFF)
                                .setSecondText(getBoxGiftAwardRsp.getSAwardNameLang())
                                .setSecondColor(R.color.cl_FFDE86)
                                .setSegmentCount(2)
                                .build());

            } else if (type == 2) {
                String switchContent = ResourceUtils.getString(R.string.luxury_gifting_box_dialog_content);
                SpannableString spannableString = new SpannedStringBuilder()
                        .setContext(getContext())
                        .setTemplate(switchContent)
                        .setFirstText(senderName)
                        .setFirstColor(2131100515)
                        .setSecondText(getBoxGiftAwardRsp.getSAwardNameLang())
                        .setSecondColor(2131100514)
                        .setSegmentCount(2)
                        .setBold(true)
                        .build();
                CommonSpannedTextDialog commonSpannedTextDialog = new CommonSpannedTextDialog(getActivity());
                commonSpannedTextDialog.setSpannedText(spannableString)
                        .setCancelable(false)
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View effectiveView) {

                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View effectiveView) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveText(ResourceUtils.getString(R.string.confirm))
                        .show();
            } else if (type == 4) {
                String switchContent = ResourceUtils.getString(R.string.luxury_gifting_box_dialog_content);
                SpannableString spannableString = new SpannedStringBuilder()
                        .setContext(getContext())
                        .setTemplate(switchContent)
                        .setFirstText(senderName)
                        .setFirstColor(2131100515)
                        .setSecondText(getBoxGiftAwardRsp.sAwardNameLang)
                        .setSecondColor(2131100514)
                        .setSegmentCount(2)
                        .setBold(true)
                        .build();
                CommonSpannedTextDialog commonSpannedTextDialog = new CommonSpannedTextDialog(getActivity());
                commonSpannedTextDialog.setSpannedText(spannableString)
                        .setCancelable(false)
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View effectiveView) {

                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View effectiveView) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveText(ResourceUtils.getString(R.string.confirm))
                        .show();

            } else if (type == 3) {
                String switchContent = ResourceUtils.getString(R.string.tips_lucky_gift_to_user);
                SpannableString spannableString = new SpannedStringBuilder()
                        .setContext(getContext())
                        .setTemplate(switchContent)
                        .setFirstText(senderName)
                        .setFirstColor(2131100514)
                        .setSecondText(getBoxGiftAwardRsp.sAwardNameLang)
                        .setSecondColor(2131100515)
                        .setSegmentCount(2).setBold(true)
                        .build();
                CommonSpannedTextDialog commonSpannedTextDialog = new CommonSpannedTextDialog(getActivity());
                commonSpannedTextDialog.setSpannedText(spannableString)
                        .setNegativeText(ResourceUtils.getString(R.string.tips_lucky_gift_dialog_look_btn))
                        .setPositiveText(ResourceUtils.getString(R.string.confirm))
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View effectiveView) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View effectiveView) {
                                DataTrackerManager.getInstance().trackEvent("card_pops_look_click", null);
                                PageFly.startPage(getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
                            }
                        })
                        .show();

            }
        } else if (getBoxGiftAwardRsp.iCode == 1604 ||
                (boxGiftViewModel.getBoxGift().getValue() != null
                        && boxGiftViewModel.getBoxGift().getValue().iStatus == 2)) {
            QueryBoxGiftRsp queryBoxGiftRsp = boxGiftViewModel.getBoxGift().getValue();
            if (queryBoxGiftRsp != null && queryBoxGiftRsp.iStatus == 2) {
                BoxGiftInTheDrawDialog boxGiftInTheDrawDialog = BoxGiftInTheDrawDialog
                        .newInstance
                                (queryBoxGiftRsp.sNickName, queryBoxGiftRsp
                                        .sAvatarUrl);
                boxGiftInTheDrawDialog.show(getCompatFragmentManager(), "BoxGiftInTheDrawDialog");
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("reason", String.valueOf(getBoxGiftAwardRsp.iCode));
            DataTrackerManager.getInstance().trackEvent("luxurygift_box_fail", map);
            ToastUtil.showSpannable(R.layout.common_full_wrap_text,
                    new SpannableString(ResourceUtils.getString(R.string.box_gift_award_fail))
            );
        }
    }

    private void trackBoxGiftSuccess(int specialGiftId, int giftId, int type) {
        HashMap<String, String> map = new HashMap<>();
        if (type == 1 || type == 2) {
            map.put("type", String.valueOf(type));
        } else if (type == 4) {
            map.put("type", "3");
        } else if (type == 3) {
            map.put("type", "4");
        }
        map.put("rewardID", String.valueOf(specialGiftId));
        map.put("giftid", String.valueOf(giftId));
        DataTrackerManager.getInstance().trackEvent("luxurygift_box_success", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No thread mode is given, so greenrobot EventBus calls this on the posting thread. postValue
     * is used because it can be called from any thread.
     */
    @Subscribe
    public void onLotteryStart(LotteryStartEvent event) {
        if (event != null) {
            LotteryEventData lotteryEventData = new LotteryEventData();
            lotteryEventData.iEventStatus = 1;
            lotteryEventData.lCountDown = event.countDown;
            lotteryEventData.iPopularityCount = event.popularityCount;
            lotteryEventData.lRoomId = event.roomId;
            lotteryEventData.iEventType = event.eventType;
            lotteryEventData.lAnchorUid = event.anchorUid;
            lotteryEventData.iCreaterType = event.createrType;
            lotteryEventData.sBulletContent = event.bulletContent;
            lotteryEventData.iGiftId = event.giftId;
            // The event is stored in LivingRoomManager before the ViewModel is updated, so readers
            // of the lottery property see the started lottery.
            LivingRoomManager.getInstance().getLotteryEventProperty().setPropertiesValue(lotteryEventData);

            if (lotteryViewModel == null) {
                lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
            }
            lotteryViewModel.getLotteryEvent().postValue(lotteryEventData);
        }
    }


    /**
     * EventBus dispatches by the erased EventCenter class, so this method receives every
     * EventCenter posted. Code 17 is what selects the lottery end case.
     */
    @Subscribe
    public void onLotteryEnd(EventCenter<BSLotteryEndBoardcast> eventCenter) {
        if (eventCenter == null) return;
        if (eventCenter.getCode() == 17) {
            LivingRoomManager.getInstance().getLotteryJoinState().setPropertiesValue(false);
            LivingRoomManager.getInstance().getLotteryCommentProperty().setPropertiesValue("");
            // On a lottery end the join state becomes false, the comment text becomes "" and the
            // event becomes a new empty LotteryEventData.
            LivingRoomManager.getInstance().getLotteryEventProperty().setPropertiesValue(new LotteryEventData());
        }
    }

    /**
     * Runs on the posting thread, hence postValue. It assumes observeLottery has already set
     * lotteryViewModel.
     */
    @Subscribe
    public void onRealTimePopularity(RealTimePopularityEvent event) {
        if (event != null) {
            lotteryViewModel.getLotteryState().postValue(event.popularity);
        }
    }

    /**
     * Like the other EventCenter subscribers it receives every EventCenter. Codes 7001 and 7002
     * both replace the vote data. Other templates have no voteViewModel, so they return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(EventCenter<VoteBroadData> eventCenter) {
        if (eventCenter == null) {
            return;
        }
        if (eventCenter.getData() == null) {
            return;
        }
        if (voteViewModel == null) {
            return;
        }
        if (eventCenter.getCode() == 7001) {
            voteViewModel.getVoteData().setValue(eventCenter.getData());
        } else if (eventCenter.getCode() == 7002) {
            voteViewModel.getVoteData().setValue(eventCenter.getData());
        }
    }

    /**
     * Only code 5004 with a SpecialBoxEvent payload is passed on, and only in the game template.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialBoxEvent(EventCenter specialBoxEvent) {
        if (specialBoxEvent == null) {
            return;
        }

        if (specialBoxEvent.getCode() != 5004) {
            return;
        }

        if (!(specialBoxEvent.getData() instanceof  SpecialBoxEvent)) {
            return;
        }

        if (isGameTemplate()) {
            dailyRewardViewModel.onSpecialBoxEvent((SpecialBoxEvent) specialBoxEvent.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoxGiftEvent(BoxGiftEvent boxGiftEvent) {
        if (boxGiftEvent == null) {
            return;
        }
        // Code 9900 passes broadcast data to the box gift ViewModel. 11100 and 11101 go to the
        // interactive gift manager as gift data and as a winner notice with the current room.
        if (boxGiftEvent.getCode() == 9900) {
            BGBoardcastData bgBoardcastData = (BGBoardcastData) boxGiftEvent.getData();
            boxGiftViewModel.onBroadcast(bgBoardcastData);
        } else if (boxGiftEvent.getCode() == 11100) {
            InteractiveGiftData data = (InteractiveGiftData) boxGiftEvent.getData();
            LogUtil.e(TAG, "receive interactive gift info:" + data.toString());
            interactiveGiftManager.handleGiftData(data);
        } else if (boxGiftEvent.getCode() == 11101) {
            IGWinnerNotice notice = (IGWinnerNotice) boxGiftEvent.getData();
            LogUtil.e(TAG, "receive interactive gift win: " + notice.toString());
            interactiveGiftManager.showWinnerDialog(notice,currentRoom);
        }
    }

    /**
     * Types 21 and 22 match the fortune and lucky layout ids. Only the dots are hidden: neither
     * the fortune preference nor the lucky guide state is written here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatRedPoint(FloatRedPointEvent event) {
        if (event.getType() == 21) {
            if (fortuneGiftLayout != null) {
                fortuneGiftLayout.setPointIcon(false);
            }
        } else if (event.getType() == 22) {
            if (luckyGiftLayout != null) {
                luckyGiftLayout.setRedPoint(R.mipmap.lucky_gift_box_red_point,false);
            }
        }
    }

    /**
     * Events with data are routed by code to the quiz, lucky, fortune and group-up handlers.
     * Events without data go to pick-me and interactive gifts, but only while the live status
     * property equals isLandLayout.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        if (eventCenter.getData() != null) {
            if (eventCenter.getCode() == 26) {
                GuessStatusBrocastMsg guessStatusBrocastMsg = (GuessStatusBrocastMsg) eventCenter.getData();
                // 更新猜谜列表
                if(quizViewModel != null){
                    quizViewModel.updateGuessStatus(guessStatusBrocastMsg);
                }
            } else if (eventCenter.getCode() == 27) {
                GuessRadioBrocastMsg guessRadioBrocastMsg = (GuessRadioBrocastMsg) eventCenter.getData();
                // 更新赔率
                if(quizViewModel != null){
                    quizViewModel.updateGuessOdds(guessRadioBrocastMsg);
                }
            } else if (eventCenter.getCode() == 28) {
                GuessResultBrocastMsg guessResultBrocastMsg = (GuessResultBrocastMsg) eventCenter.getData();
                // The balance is reloaded on every quiz result, whichever room it belongs to.
                BalanceManager.getInstance().loadBalance();
                // result
                if(quizViewModel != null){
                    // 弹框
                    if(guessResultBrocastMsg.getResultList() != null && guessResultBrocastMsg.getResultList().size() > 0 && currentRoom != null && currentRoom.id == guessResultBrocastMsg.getRoomId()){
                        // The result dialog opens only when the result list is not empty and the
                        // result is for currentRoom. It uses the activity's fragment manager and
                        // stops the quiz countdown.
                        QuizResultDialog.newInstance(guessResultBrocastMsg).show(this.getActivity().getSupportFragmentManager(), "QuizResultDialog");
                        quizViewModel.stopCountDown();
                    }
                }
            } else if (eventCenter.getCode() == 31) {
                GuessPanelBrocastMsg guessPanelBrocastMsg = (GuessPanelBrocastMsg) eventCenter.getData();
                // 初始化列表
                if(quizViewModel != null){
                    // A guess panel replaces the list only when it is not empty and belongs to the
                    // current room.
                    if(guessPanelBrocastMsg.getAnchorGuessList() != null && guessPanelBrocastMsg.getAnchorGuessList().size() > 0 && currentRoom != null && currentRoom.id == guessPanelBrocastMsg.getRoomId()){
                        quizViewModel.setGuessList(guessPanelBrocastMsg.getAnchorGuessList(), guessPanelBrocastMsg.getCurrentTime());
                    }
                }
            } else if (eventCenter.getCode() == 42) {
                LuckyAwardNotice luckyAwardNotice = (LuckyAwardNotice) eventCenter.getData();
                // Code 42 is handled only for the logged-in user's own award.
                if (luckyAwardNotice.lUid != UserMgr.getInstance().getUid()) {
                    return;
                }
                int guideState = SharedPreferenceManager.getInt("living_preference",
                        "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUid(), 0);
                // Only guide states 0 and 1 show the dot. State 0 then moves to 1, so a later
                // click can clear it. State 2, set by a click, stays off for good.
                if (guideState != 0 && guideState != 1) {
                    return;
                }
                if (luckyGiftLayout != null) {
                    luckyGiftLayout.setRedPoint(R.mipmap.lucky_gift_box_red_point,true);
                }
                if (guideState == 0) {
                    SharedPreferenceManager.putInt("living_preference",
                            "lucky_gift_red_point_guide_" + UserMgr.getInstance().getUid(), 1);
                }
            } else if (eventCenter.getCode() == 43) {
                LuckyGiftSuperScoreChangeNotice rsp = (LuckyGiftSuperScoreChangeNotice) eventCenter.getData();
                if (luckyGiftLayout != null) {
                    luckyGiftLayout.updateBackground(isLandLayout, (isShowTemplate() || isVoiceTemplate()), rsp.iNewStatus == 2);
                }
            } else if (eventCenter.getCode() == 52) {
                // Code 52 updates the fortune state only while gifts are loaded. Status 0 restarts
                // the countdown from iRemainTime.
                SuperFortunePoolInfo info = (SuperFortunePoolInfo) eventCenter.getData();
                if (fortuneGiftLayout != null && GiftDataListManager.getInstance().hasGifts()) {
                    fortuneGiftLayout.setFortuneState(info.iStatus == 1);
                    // 倒计时
                    if (info.iStatus == 0) {
                        startFortuneCountdown(info.iRemainTime);
                    }
                }
            } else if (eventCenter.getCode() == 60 && !isLandLayout) {
                // Code 60 is handled in portrait only and is skipped while a result dialog is
                // loading. It cancels the countdown, stores the record and opens the result
                // automatically (fromUser false).
                if (groupUpViewModel != null && !groupUpViewModel.isLoading()) {
                    groupUpViewModel.cancelCountdown();
                    OpenLotteryRecordRsp rsp = (OpenLotteryRecordRsp) eventCenter.getData();
                    groupUpViewModel.setLotteryRecord(rsp);
                    tryOpenGroupUpResult(false);
                }
            } else if (eventCenter.getCode() == 61 && !isLandLayout) {
                if (groupUpViewModel != null) {
                    QueryShareRewardRsp rsp = (QueryShareRewardRsp) eventCenter.getData();
                    // For code 61, share status 1 opens the group-up panel before the new reward
                    // is stored.
                    if (rsp.status == 1) {
                        triggerGroupUpClick();
                    }
                    groupUpViewModel.setShareReward(rsp);
                }
            } else if (eventCenter.getCode() == 62 && !isLandLayout) {
                if (groupUpViewModel != null) {
                    QueryShareRewardRsp rsp = (QueryShareRewardRsp) eventCenter.getData();
                    groupUpViewModel.updateShareReward(rsp);
                }
            }
        } else {
            //横屏切换过来的事件消息丢弃
            if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue().booleanValue() != isLandLayout) {
                // For example, when the property is true, a portrait instance (isLandLayout false)
                // drops the event and only the landscape instance handles it.
                return;
            }
            switch (eventCenter.getCode()) {
                case 1051:
                    if (pickMeHelper != null) {
                        pickMeHelper.refresh();
                    }
                    break;
                case 1057:
                    if (interactiveGiftManager != null) {
                        interactiveGiftManager.updateShowViews();
                    }
                    break;
            }
        }
    }

    /**
     * Portrait always checks for a record. Landscape checks only on a user click while nothing is
     * loading. Returns true only when a result dialog was shown.
     */
    private boolean tryOpenGroupUpResult(boolean fromUser) {
        if (groupUpViewModel != null && (!isLandLayout || (fromUser && !groupUpViewModel.isLoading()))) {
            OpenLotteryRecordRsp rspData = groupUpViewModel.getLotteryRecord();
            if (rspData != null) {
                // Loading stays true until the dialog that is shown is dismissed. While loading,
                // code 60 events and landscape clicks do not open another dialog.
                groupUpViewModel.setLoading(true);
                ArrayList<OpenLotteryPrizeRecord> records = rspData.getVPrizeRecord();
                // Result type 1 shows the fail dialog. Otherwise the user's uid is searched in the
                // prize records: a match shows the win dialog, and no match or no records show the
                // lose dialog.
                if (rspData.iResultType == 1) {
                    showGroupUpFailDialog();
                } else if (records != null && records.size() > 0) {
                    boolean isWinner = false;
                    for (int i = 0; i < records.size(); i++) {
                        OpenLotteryPrizeRecord record = records.get(i);
                        if (record.getLUid() == UserMgr.getInstance().getUid()) {
                            showGroupUpWinDialog(record, rspData.lLeftTime);
                            isWinner = true;
                            break;
                        }
                    }
                    if (!isWinner) {
                        showGroupUpLoseDialog(rspData, rspData.lLeftTime);
                    }
                } else {
                    showGroupUpLoseDialog(rspData, rspData.lLeftTime);
                }
                return true;
            } else {
                // With no record yet and share status 2, a fetch is started and false is returned,
                // so a click also falls back to triggerGroupUpClick.
                if (groupUpViewModel.getShareRewardData() != null &&
                        groupUpViewModel.getShareRewardData().getValue() != null
                        && groupUpViewModel.getShareRewardData().getValue().status == 2) {
                    groupUpViewModel.fetchLotteryRecord();
                }
            }
        }
        return false;
    }

    /**
     * The remaining time is tracked as a string, and the dismiss listener clears the loading flag.
     */
    private void showGroupUpLoseDialog(OpenLotteryRecordRsp recordRsp, long lLeftTime) {
        trackGroupUpPopup("notwin_gift", String.valueOf(lLeftTime));
        new GroupUpEndResultDialog(getActivity(), recordRsp).setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {

            }

            @Override
            public void onDialogDismissed() {
                if (groupUpViewModel != null) {
                    groupUpViewModel.setLoading(false);
                }
            }
        }).show();
    }

    private void trackGroupUpPopup(String state, String remainTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("left_time", remainTime);
        DataTrackerManager.getInstance().trackEvent("sys/show/groupup_success_popup", map);
    }

    /**
     * Win tracking uses "win_gift" with the remaining time. Dismissing clears loading, and share
     * posts LivingShareEvent 1013 for the current room.
     */
    private void showGroupUpWinDialog(OpenLotteryPrizeRecord prizeRecord, long lLeftTime) {
        trackGroupUpPopup("win_gift", String.valueOf(lLeftTime));
        new WinnerDialog(getContext(), prizeRecord).createDialog()
                .setOnDismissListener(new WinnerDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (groupUpViewModel != null) {
                            groupUpViewModel.setLoading(false);
                        }
                    }
                })
                .setOnShareClickListener(new WinnerDialog.OnShareClickListener() {
                    @Override
                    public void onShareClick() {
                        DataTrackerManager.getInstance().trackEvent("usr/click/groupup_success_popup_share", null);
                        LivingShareEvent.ShareEventData shareData = new LivingShareEvent.ShareEventData();
                        shareData.setFullScreen(isLandLayout);
                        shareData.setShareSource(15);
                        shareData.setTitle(ResourceUtils.getString(R.string.sharing_title));
                        shareData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
                        shareData.setTemplateType(templateType);
                        shareData.setShareScene(6);

                        // The room is read from LivingRoomManager, not from currentRoom. Its first
                        // screenshot url, if present and not empty, becomes the share thumbnail.
                        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                        List<HomeRoomScreenShotBean> roomScreenShots = roomBean.getRoomScreenshots();
                        if (roomScreenShots != null && roomScreenShots.size() > 0) {
                            if (!CommonUtil.isNullOrEmpty(roomScreenShots.get(0).getUrl())) {
                                shareData.setThumbnail(roomScreenShots.get(0).getUrl());
                            }
                        }

                        EventBusManager.post(new LivingShareEvent(1013, shareData));
                    }
                })
                .show();
    }

    private void showGroupUpFailDialog() {
        DataTrackerManager.getInstance().trackEvent("sys/show/groupup_fail_popup", null);
        new GroupUpFailedDialog(getActivity()).setShowStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onDialogShown() {

            }

            @Override
            public void onDialogDismissed() {
                if (groupUpViewModel != null) {
                    groupUpViewModel.setLoading(false);
                }
            }
        }).show();
    }

    /**
     * Shows the guide beside the treasure chest only when tips are enabled, the chest layout
     * exists, no tooltip was created before and the persisted flag is false. The flag is written
     * right after showing, so later sessions skip it.
     */
    private void showCoinBoxGuide() {
        boolean tipsAlearyShow = SharedPreferenceManager.readBoolean("living_preference", "coin_box_guide", false);
        if (showGameTips
                && treasureChestLayout != null
                && tipsTooltip == null
                && !tipsAlearyShow) {

            View tipsView = LayoutInflater.from(getContext())
                    .inflate(R.layout.treasure_new_user_tips, null, false);
            TextView textView = tipsView.findViewById(R.id.tv_content);
            textView.setText(ResourceUtils.getString(R.string.new_coin_box_tips));
            // The tooltip hides itself after 10000 ms or on a click. It sits left of the chest, or
            // right in RTL layouts.
            tipsTooltip = ViewTooltip.on(treasureChestLayout)
                    .autoHide(true, 10000L)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.END)
                    .padding(0, 0, 0, 0)
                    .corner(0)
                    .distanceWithView(0)
                    .withShadow(true)
                    .position(CommonUtil.isRtlLayout() ? ViewTooltip.Position.RIGHT : ViewTooltip.Position.LEFT)
                    .color(-1)
                    .customView(tipsView)
                    .arrowVisible(false);
            tipsTooltip.show();
            SharedPreferenceManager.writeBoolean("living_preference", "coin_box_guide", true);
        }
    }

    /**
     * Closes the tooltip but keeps the reference, so showCoinBoxGuide will not create another one.
     */
    private void hideCoinBoxGuide() {
        if (tipsTooltip != null) {
            tipsTooltip.close();
        }
    }

    /**
     * No presenter. The data comes from the ViewModels, the message bus and EventBus.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Nothing is loaded here. Loads start from the room observers in observeRoomData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * Showing uses the horizontal animator, and hiding uses its inverse.
     */
    @Override
    public Animator createAnimator(View target, boolean visible) {
        return visible ? LivingNoteVisible.createHorizontalAnimator(target, true, null) : LivingNoteVisible.createHorizontalInverseAnimator(target, false, null);
    }

    /**
     * The guide is offered after the note animation only in the portrait game template with tips
     * enabled and a visible chest.
     */
    @Override
    protected void onNodeAnimationEnd() {
        if (treasureChestLayout != null && treasureChestLayout.getVisibility() == View.VISIBLE) {
            if (!isLandLayout && templateType == 1 && showGameTips){
                showCoinBoxGuide();
            }
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    /**
     * Stops the fortune countdown, clears every floating layout and removes the pending pick-me
     * check before the views go away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (floatingLayoutManager != null) {
            floatingLayoutManager.clearAll();
        }
        if (pickMeLayout != null){
            pickMeLayout.removeCallbacks(pickMeCheckRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isLandLayout) {
            EventBusManager.unregister(this);
        }
    }

    private boolean isShowTemplate() {
        return templateType == 2;
    }

    private boolean isVoiceTemplate() {
        return templateType == 3;
    }

    private boolean isGameTemplate() {
        return templateType == 1;
    }

    /**
     * templateType defaults to 1 and the flags default to false. Without arguments, all fields
     * keep their defaults, including fromFloat.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            templateType = args.getInt("templateType", 1);
            isLandLayout = args.getBoolean("isLand", false);
            showGameTips = args.getBoolean("showGameTips", false);
            showDailyReward = args.getBoolean("showDailyReward", false);
            fromFloat = "float".equals(LivingRoomManager.getInstance().getRoomSource());
        }
    }

    /**
     * Animation is always off, whatever the caller asks for.
     */
    @Override
    public void setVisibleAnimated(boolean visible, boolean animated) {
        super.setVisibleAnimated(visible, false);
    }

    public void dismissDailyReward() {
        NiMoMessageBus.getInstance().with("dismiss_daily_reward", Boolean.class).postValue(true);
    }

    /**
     * The room is fetched if needed. Then landscape posts click_land_daily_reward and portrait
     * posts click_daily_reward, and observers of those keys open the panel.
     */
    public void clickDailyReward() {
        if (currentRoom == null){
            currentRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        }
        if (isLandLayout) {
            NiMoMessageBus.getInstance().with("click_land_daily_reward", Boolean.class).postValue(true);
        } else {
            NiMoMessageBus.getInstance().with("click_daily_reward", Boolean.class).postValue(true);
        }
    }

    /**
     * Every configuration change closes the daily reward panel. Pick-me refreshes from its
     * ViewModel each time, and refreshes fully when leaving a full-screen pick-me state in
     * portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDailyReward();
        if (pickMeHelper != null) {
            if (!isLandscape && PickMeHelper.isFullScreen) {
                pickMeHelper.refresh();
            }
            pickMeHelper.refreshFromViewModel();
        }

        if (interactiveGiftManager != null) {
            // In portrait, when a full screen was requested for interactive gifts, the manager
            // reopens its page if the gift is still active.
            if (!isLandscape && InteractiveGiftManager.isFullScreenRequested) {
                interactiveGiftManager.openPageIfActive();
            }
        }
    }

    /**
     * Returns without tracking until a room is known. The position is read from the manager's
     * state for the bean's floating id.
     */
    private void trackSpecialActivityShow(ActivityBean bean, boolean exclusive) {
        if (currentRoom == null)
            return;
        HashMap<String, String> map = new HashMap<>();

        map.put("user_id", String.valueOf(currentRoom.anchorId));

        if (isGameTemplate()) {
            map.put("type", "game");
        } else if (isVoiceTemplate()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }

        map.put("status", isLandLayout ? "full" : "common");
        map.put("kind", exclusive ? "special" : "normal");
        map.put("position", floatingLayoutManager.getLayoutState(bean.getFloatingId()));
        map.put("activityID", String.valueOf(bean.getId()));
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/special_activity", map);
    }

    private void trackSpecialActivityClick(ActivityBean bean, boolean exclusive) {
        if (currentRoom == null)
            return;
        HashMap<String, String> map = new HashMap<>();

        map.put("user_id", String.valueOf(currentRoom.anchorId));
        if (isGameTemplate()) {
            map.put("type", "game");
        } else if (isVoiceTemplate()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", isLandLayout ? "full" : "common");
        map.put("kind", exclusive ? "special" : "normal");
        map.put("position", floatingLayoutManager.getLayoutState(bean.getFloatingId()));
        map.put("activityID", String.valueOf(bean.getId()));
        DataTrackerManager.getInstance().trackEvent("usr/click/special_activity", map);
    }

    /**
     * Reports a click on a built-in floating item through the same tracking path used for shows.
     */
    private void onFloatingItemClick(int item) {
        trackFloatingSpecialActivity(item, true);
    }

    public void trackFloatingShow(int item) {
        trackFloatingSpecialActivity(item, false);
    }

    /**
     * Only ids 4, 6, 5 and 10 get a "kind" value. For example, trackFloatingShow(10) in a
     * landscape game room sends type "game", status "full" and kind "lottery" as a page-show
     * event.
     */
    private void trackFloatingSpecialActivity(int item, boolean click) {
        if (currentRoom == null)
            return;
        HashMap<String, String> map = new HashMap<>();

        map.put("user_id", String.valueOf(currentRoom.anchorId));
        if (isGameTemplate()) {
            map.put("type", "game");
        } else if (isVoiceTemplate()) {
            map.put("type", "voice");
        } else {
            map.put("type", "show");
        }
        map.put("status", isLandLayout ? "full" : "common");
        if (item == 4) {
            map.put("kind", "pickme");
        } else if (item == 6){
            map.put("kind", "bet");
        } else if (item == 5) {
            map.put("kind", "vote");
        } else if (item == 10) {
            map.put("kind", "lottery");
        }
        // Position is the manager's layout state for the item id, read when the event is sent.
        map.put("position", floatingLayoutManager.getLayoutState(item));
        DataTrackerManager.getInstance().trackEvent(click ? "usr/click/special_activity" : "sys/pageshow/special_activity", map);
    }
}
