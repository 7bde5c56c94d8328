/*
 * Hosts a live room. It reads the launch extras into fields and into the LivingRoomManager
 * singleton, then asks NiMoLivingRoomInfoViewModel for the room detail. When the detail arrives,
 * it picks the game or show page fragment from its template and reloads fan, badge, recharge and
 * barrage data for a new room. Between those steps it answers EventBus events, message-bus
 * channels and view-model LiveData with dialogs, gift sends and tracking events, and it routes
 * login, follow and share results from onActivityResult. The showLoadingRoomInfo flag ties
 * readArguments, the detail observer and the fragment factory together: while it is true, no page
 * fragment is built.
 */
package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.entity.common.BigAnimation;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.common.LivingRoomBean;
import com.dallevex.nimo.entity.common.ToastInfo;
import com.dallevex.nimo.event.CenterToastEvent;
import com.dallevex.nimo.event.ClipVideoEvent;
import com.dallevex.nimo.event.ConfigurationChangeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.event.OfflineRecommendEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.event.PublicGiftEffectEvent;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.RequestVoteInfoEvent;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.SetTreasureCountEvent;
import com.dallevex.nimo.event.WebSocketLoggedEvent;
import com.dallevex.nimo.event.WorldGiftBannerEvent;
import com.dallevex.nimo.homepage.data.FiveStarStateManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.FansRewardDialog;
import com.dallevex.nimo.living_room.ui.fragment.JoinFansGroupDialog;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.PushRecommendRoomDialog;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowPortraitFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.LivingViewDataManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatSendManager;
import com.dallevex.nimo.living_room.ui.reporter.GiftReporter;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.living_room.ui.utils.Watch7dayTimer;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.widget.NimoShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.animation.AnimationSetting;
import com.dallevex.nimo.living_room.ui.widget.dialog.FansLevelUpToast;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.status.LivingStatusManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.livingroom.widget.SoftKeyboardStateWatcher;
import com.dallevex.nimo.livingroom.widget.dialog.FromYoMeGuideDialogFragment;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.livingroom.widget.share.ShareScreenShotDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.common.bean.TransDownFanJoinClubPacketRsp;
import com.dallevex.nimo.repository.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.FansRewardBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.OneDiamondChargeSuccess;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ScreenShotManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityPermission
public class LivingRoomActivity extends FloatingPermissionActivity implements ScreenShotManager.OnScreenShotListener {
    /**
     * TAG also starts getPageTag, which appends toString so each instance gets its own page tag.
     */
    protected static final String TAG = "LivingRoomActivity";
    /**
     * Static, so its value is shared by every instance; onConfigurationChanged sets it from the
     * new orientation.
     */
    public static boolean isLandscape = false;
    @BindView(R.id.root_container)
    FrameLayout mRootContainer;

    private long roomId;
    private long roomTypeId;
    private long anchorId;
    /**
     * -1 means no template yet. readArguments uses the current value as the default for the
     * "templateType" extra, so a new intent without that extra keeps the previous room's template.
     */
    private int templateType = -1;
    private int businessType;
    /**
     * The value "float" marks an entry from the floating window and is checked by enterRoom,
     * updateBarrageState and handleOneDiamondCharge.
     */
    private String mFrom;
    private String enterType;
    private String loadingPicUrl;
    private boolean orientation;
    private boolean floatPlaying;
    /**
     * The ratio strategy that a floating window hands back ("ratioStrategy": 1 game, 2 show).
     */
    private int mFloatingState;
    /**
     * Sum of resume-to-pause spans in milliseconds, added in onPause. reportWatchTime later
     * divides it in place, and after that it holds seconds.
     */
    private long watchDurationMillis = 0;
    private long resumeTimeMillis;
    private boolean isTaskRoot;
    private int sourceLocation;
    private int weekStarActionType = 0;
    private boolean followStatus;
    private String discoveryFrom;
    private int livingRoomPosition;
    private int discoveryPosition;
    private int discoveryReason;//推荐的理由
    private String discoveryTraceId;//traceid
    /**
     * While true, createFragmentByTemplate returns null, and the room-detail observer chooses and
     * attaches the page on the next detail it receives. readArguments sets it from whether a
     * positive template came with the extras, and enterRoom forces it back to true.
     */
    private boolean showLoadingRoomInfo = true;
    /**
     * Volatile, so a read on another thread sees the latest value written by onResume or onPause.
     */
    public volatile boolean isResumed = false;
    private int fanCount;
    private boolean showSubscribe = false;
    private boolean showDailyReward = false;
    private int pushServiceType;


    private LivingRoomMainFragment livingRoomMainFragment;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    private FansViewModel fansViewModel;
    private LotteryViewModel lotteryViewModel;
    private BarrageViewModel barrageViewModel;
    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private RechargeOneDiamondViewModel rechargeOneDiamondViewModel;
    /**
     * Stays true until the badge-list observer finds nothing pending and auto-wears a badge.
     * onRoomChanged sets it back to true for each new room.
     */
    private boolean needRefreshBadge = true;

    private BalanceUpdateListener balanceUpdateListener;
    private Watch7dayTimer watch7dayTimer;

    /**
     * Bound to the looper of the thread that builds the activity. The delayed gift banner and
     * offline-recommend posts run on it, and releaseResources drops any that are still pending.
     */
    private final Handler uiHandler = new Handler();

    /**
     * Builds a new fragment on each call through getRoomFragment instead of returning the attached
     * one, and gives null while the template is still loading.
     */
    @Override
    public Fragment getHostFragment() {
        return getRoomFragment();
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        if (!readArguments(savedInstanceState)) {
            return;
        }
        livingRoomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean bean) {
                // Details that arrive after the activity became invalid are ignored.
                if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) return;
                if (bean != null) {
                    LogUtil.e(TAG, "kr roomTypeData onChanged11 " + bean + " " + showLoadingRoomInfo);
                    templateType = bean.getTemplateType();
                    businessType = bean.getBusinessType();
                    LivingRoomManager.getInstance().setTemplateType(templateType);
                    LivingRoomManager.getInstance().setCurrentIndex(templateType);
                    // A room type of 0 leaves the previously set room type in the manager.
                    if (bean.getRoomType() != 0) {
                        roomTypeId = bean.getRoomType();
                        LivingRoomManager.getInstance().setRoomType((int) roomTypeId);

                    }
                    if (!TextUtils.isEmpty(bean.getmStreamPkg())) {
                        LogUtil.e(TAG, "setStreamPkg");
                        LivingRoomManager.getInstance().setStreamPkg(bean.getmStreamPkg());
                    }
                    long id = bean.getId();
                    // Only the first detail after a loading phase switches pages. The flag must be
                    // cleared before switchFragment, because createFragmentByTemplate returns null
                    // while it is set. Event 2 hides the loading view through observeBaseEvents.
                    if (showLoadingRoomInfo) {
                        showLoadingRoomInfo = false;
                        livingRoomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(2));
                        // Template 1 keeps an attached main fragment (replace false) and tells it
                        // a new room arrived. Any other template replaces the page under the
                        // portrait tag. Example: going from a show room to a game room finds no
                        // fragment under the main tag, so switchFragment adds a fresh main
                        // fragment.
                        if (templateType == 1) {
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("LivingRoomMainFragment");
                            if (fragment instanceof LivingRoomMainFragment) {
                                ((LivingRoomMainFragment) fragment).onRoomNewIntent();
                            }
                            switchFragment("LivingRoomMainFragment", false);
                        } else {
                            switchFragment("LivingShowPortraitFragment", true);
                        }
                    }
                    // Gift records, onRoomChanged and the auto-push room id follow every detail,
                    // not only the first one after loading.
                    GiftRecordManager.getInstance().onRoomChange(id);
                    onRoomChanged(bean);
                    LivingAutoPushManager.INSTANCE.setRoomId(id);
                }
            }
        });
        livingRoomInfoViewModel.loadRoomDetail(roomId, anchorId);
    }

    /**
     * Per-room data is reloaded only when the id differs from currentRoomBean and the detail has a
     * non-zero room type. A detail with room type 0 never becomes currentRoomBean, so the next
     * detail for the same room tries again. roomId and anchorId are updated in every case.
     */
    private void onRoomChanged(RoomBean roomBean) {
        if (currentRoomBean == null || currentRoomBean.getId() != roomBean.getId()) {
            if(roomBean.getRoomType() != 0){
                needRefreshBadge = true;
                // Empties the charge info and the one-diamond activity before the new anchor's are
                // requested, so the new room starts from an empty state until its own data loads.
                rechargeIncentiveViewModel.getChargeInfo().setValue(null);
                rechargeOneDiamondViewModel.clearActivity();
                rechargeOneDiamondViewModel.loadActivity(roomBean.anchorId, Long.parseLong(LanguageUtil.getLanguageId()), (int) roomBean.getRoomType());
                fansViewModel.loadBadgeBaseInfo(roomBean.getAnchorId());
                fansViewModel.loadFollowBadge(roomBean.getAnchorId());
                fansViewModel.loadBadgeList(roomBean.getAnchorId(), roomBean.getBusinessType());
                fansViewModel.loadFansDayIntimate(roomBean.getAnchorId());
                fansViewModel.loadFansReward();
                //badge
                if (UserMgr.getInstance().isLogin()) {
                    // Logged-in users get a second badge-list load with business type -1, on top
                    // of the one made above with the room's business type.
                    fansViewModel.loadBadgeList(roomBean.getAnchorId(), -1);
                }
                this.livingRoomInfoViewModel.loadFollowOption(roomBean.getId(), roomBean.getAnchorId());
                this.livingRoomInfoViewModel.loadMessageMode(roomBean);
                this.livingRoomInfoViewModel.loadRecordSwitch(roomBean.id);
                // The first call per activity keeps the float-window barrage state; each later
                // call turns sending off.
                updateBarrageState();
                LivingViewDataManager.getInstance().recordRoomView(roomBean.getRoomType());
                ExitRecommendUtil.getInstance().requestConfig(roomBean.getId());
                // Set last, after all loads are requested, so the id comparison above sees the
                // previous room until this point.
                this.currentRoomBean = roomBean;
            }
        }
        roomId = roomBean.getId();
        anchorId = roomBean.getAnchorId();
    }

    /**
     * Creates livingRoomInfoViewModel on every call, even with a null bundle, then copies the
     * extras into fields and into LivingRoomManager. It returns false only for a null bundle, and
     * callers then skip loading.
     */
    private boolean readArguments(Bundle bundle) {
        livingRoomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        if (bundle != null) {
            discoveryTraceId = bundle.getString("discovery_traceid");
            discoveryReason = bundle.getInt("discovery_reason");
            discoveryFrom = bundle.getString("discovery_from");
            roomId = bundle.getLong("roomId", 6669L);
            sourceLocation = bundle.getInt("loc", 1);
            anchorId = bundle.getLong("anchorId", 0);
            mFrom = bundle.getString("from", "");
            enterType = bundle.getString("type", null);
            weekStarActionType = bundle.getInt("weekStarActionType", 0);
            // The default is the field itself: -1 on first entry, or the previous room's template
            // when a new intent lacks the extra.
            templateType = bundle.getInt("templateType", templateType);
            businessType = bundle.getInt("businessType", -1);
            roomTypeId = bundle.getLong("room_type_list", 0);
            loadingPicUrl = bundle.getString("loading_pic_url", "");
            orientation = bundle.getBoolean("orientation", false);
            floatPlaying = bundle.getBoolean("floatPlaying", false);
            mFloatingState = bundle.getInt("ratioStrategy", 2);
            followStatus = bundle.getBoolean("followStatus", false);
            fanCount = bundle.getInt("fanCount", 0);
            showSubscribe = bundle.getBoolean("living_show_subscribe");
            showDailyReward = bundle.getBoolean("living_show_daily_reward");
            discoveryPosition = bundle.getInt("discovery_position", -1);
            livingRoomPosition = bundle.getInt("living_room_position", -1);
            pushServiceType = bundle.getInt("living_push_service_type", 0);
            LivingRoomManager.getInstance().setShowDailyReward(showDailyReward);
            LivingAutoPushManager.INSTANCE.setRoomInfo(roomId, pushServiceType);

            // A world gift banner carried in the extras is replayed in this room through
            // showGiftBanner.
            WorldGiftBannerEvent giftBannerEvent = (WorldGiftBannerEvent) bundle.getSerializable("gift");
            if (giftBannerEvent != null) {
                showGiftBanner(giftBannerEvent);
            }

            boolean showGameTips = bundle.getBoolean("show_game_tips", false);
            LivingRoomManager.getInstance().setShowGameTips(showGameTips);

            // Example: an intent with templateType 2 sets this false, so the page can be built at
            // once. One without the extra on first entry leaves -1, which turns loading on, and
            // event 1 then shows the loading view.
            showLoadingRoomInfo = templateType <= 0;
            if (showLoadingRoomInfo) {
                livingRoomInfoViewModel.getEventActionLiveData().setValue(new BaseEventAction(1));
            }
            LogUtil.e(TAG, "mTemplateType: " + templateType + " " + roomId + " " + anchorId + ", RoomType: " + roomTypeId + ", from: " + mFrom);

            // The check compares against the manager's previous room before setRoomInfo overwrites
            // it. Entering a different room or anchor drops the old stream package.
            if (LivingRoomManager.getInstance().getRoomId() != this.roomId || LivingRoomManager.getInstance().getAnchorId() != anchorId) {
                LogUtil.e(TAG, "setStreamPkg null");
                LivingRoomManager.getInstance().setStreamPkg(null);
            }
            LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
            LivingRoomManager.getInstance().setRoomType((int) roomTypeId);
            LivingRoomManager.getInstance().setRoomSource(mFrom);
            LivingRoomManager.getInstance().setLivingRoomPosition(livingRoomPosition);//首页索引
            LivingRoomManager.getInstance().setDiscoveryFrom(discoveryFrom);//发现来源
            LivingRoomManager.getInstance().setSourceLocation(sourceLocation);
            LivingRoomManager.getInstance().setWeekStarActionType(weekStarActionType);
            LivingRoomManager.getInstance().setDiscoveryPosition(discoveryPosition);//发现页索引
            LivingRoomManager.getInstance().setDiscoveryReason(discoveryReason);//推荐理由
            LivingRoomManager.getInstance().setDiscoveryTraceId(discoveryTraceId);

            // Gift records are reset with the room and source from these extras. The detail
            // observer later calls onRoomChange with the id the server returns.
            GiftRecordManager.getInstance().resetForRoom(roomId, mFrom);
            if (bundle.getBoolean("from_yome", false)) {
                FromYoMeGuideDialogFragment.showIfNeeded(getSupportFragmentManager());
            }
            // The pull-stream monitor starts with the template known at this point, which may
            // still be -1 or 0 while loading.
            LivingMonitorManager.getInstance().pullStreamStart(templateType, true);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Converts the banner into a PublicGiftEffectEvent whose sender uid is the current user. Its
     * room id is the manager's value at call time, which readArguments sets only after this call.
     * Only the first big MP4 animation is copied, and only when the gift has one. The event is
     * posted one second later on uiHandler, and releaseResources drops it if the activity finishes
     * first.
     */
    private void showGiftBanner(WorldGiftBannerEvent event) {
        final PublicGiftEffectEvent publicGiftEffectEvent = new PublicGiftEffectEvent();
        publicGiftEffectEvent.giftItem = event.propsItem;
        publicGiftEffectEvent.senderName = event.senderName;
        publicGiftEffectEvent.count = event.count;
        publicGiftEffectEvent.senderUid = UserMgr.getInstance().getUserId();
        publicGiftEffectEvent.comboScore = event.combo;
        publicGiftEffectEvent.senderAvatarUrl = event.senderAvatarUrl;
        publicGiftEffectEvent.roomId = LivingRoomManager.getInstance().getRoomId();
        if (event.propsItem.getTGiftResource() != null
                && event.propsItem.getTGiftResource() != null
                && event.propsItem.getTGiftResource().getTGiftEffect() != null
                && event.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect() != null
                && event.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect().size() > 0) {

            BigAnimEffect bigAnimEffect = event.propsItem.getTGiftResource().getTGiftEffect().getVBigAnimEffect().get(0);
            BigAnimation bigAnimation = new BigAnimation();
            bigAnimation.sMP4Resource = bigAnimEffect.sMP4Resource;
            bigAnimation.iRoomStatus = bigAnimEffect.iRoomStatus;
            bigAnimation.iMP4Width = bigAnimEffect.iMP4Width;
            bigAnimation.iMP4Height = bigAnimEffect.iMP4Height;
            bigAnimation.sResource = bigAnimEffect.sResource;
            publicGiftEffectEvent.bigAnimation = bigAnimation;

        }

        //延迟1秒后发送礼物通知
        uiHandler.postDelayed(() -> LivingRoomActivity.postGiftEffect(publicGiftEffectEvent), 1000);
    }

    /**
     * Static, so the delayed lambda holds only the event.
     */
    private static void postGiftEffect(PublicGiftEffectEvent publicGiftEffectEvent) {
        EventBusManager.post(publicGiftEffectEvent);
    }

    /**
     * setIntent must come before enterRoom so that getIntent returns the new extras that enterRoom
     * reads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        enterRoom(getIntent().getExtras());
        LivingRoomManager.getInstance().setSwitchingRoom(false);
        FullScreenBean bean = new FullScreenBean(false, true, false);
        EventBusManager.post(new FullScreenEvent(1001, bean));
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    /**
     * Coming from the floating window keeps the current page and posts LivingStatusEvent 1034 with
     * the ids and orientation. Any other source forces showLoadingRoomInfo to true, overriding
     * what readArguments derived. It then clears the view model's data and reloads the detail, so
     * the observer picks the page anew. Removing the sticky living-status event keeps a later
     * subscriber from receiving the old room's status.
     */
    private void enterRoom(Bundle intent) {
        if (!readArguments(intent)) {
            return;
        }
        LivingRoomBean bean = new LivingRoomBean();
        bean.setAnchorId(anchorId);
        bean.setRoomId(roomId);
        bean.setOrientation(orientation);
        LogUtil.e(TAG, "mFrom: " + mFrom + " " + templateType);

        if ("float".equals(mFrom)) {
            EventBusManager.post(new LivingStatusEvent(1034, bean));
        } else {
            showLoadingRoomInfo = true;
            livingRoomInfoViewModel.clearLiveData();
            livingRoomInfoViewModel.loadRoomDetail(roomId, anchorId);
            EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
        }
    }

    @Override
    protected void onEventCenter(EventCenter centre) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        int code = centre.getCode();
        switch (code) {
            case 24:
                // Code 24 carries a fan-club join packet and is ignored until a room detail has
                // been applied.
                if (currentRoomBean == null) return;
                TransDownFanJoinClubPacketRsp rsp = (TransDownFanJoinClubPacketRsp) centre.getData();
                // Refreshes the badge list, badge info, daily intimacy and follow badge for the
                // current anchor before any dialog opens.
                fansViewModel.loadBadgeList(anchorId, -1);
                fansViewModel.loadBadgeBaseInfo(anchorId);
                fansViewModel.loadFansDayIntimate(anchorId);
                fansViewModel.loadFollowBadge(anchorId);
                // Fan type 1 opens a reward dialog under a timestamped tag, so a second join adds
                // a second dialog instead of matching the first one by tag.
                if (rsp.getFanType() == 1) {
                    FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                    dialog.setType(1);
                    dialog.setBadgeLevel(rsp.getLevel());
                    dialog.setFansName(rsp.getBadgeName());
                    dialog.setBadgeIcon(rsp.getBadgeIcon());
                    dialog.setAvatarUrl(rsp.getAvatarUrl());
                    addFragmentWithoutId(dialog, "FansRewardDialog" + System.currentTimeMillis());
                    Map<String, String> map = new HashMap<>();
                    map.put("type", rsp.isQualified() ? "qualified" : "charge");
                    map.put("from", templateType == 1 ? "game" : "show");
                    map.put("udbid", String.valueOf(anchorId));
                    map.put("discount", rsp.getDiscount() + "%");
                    DataTrackerManager.getInstance().trackEvent("sys/pageview/fan_success", map);
                }

                // The from value is derived from these maps. A fan-list or fan-group-view key
                // gives "fanlist" and clears that map. A join key equal to
                // "sys/pageview/fan_success" gives "light". No key at all tracks a gift-success
                // event and gives "gift". Example: a join key with any other value leaves from
                // null. A qualified packet replaces from with "qualified" in the final event.
                String from = null;
                // A pending fans lottery id is joined here; the lottery observer resets it to 0
                // once the response arrives.
                if (LivingConstant.fansLotteryId > 0) {
                    lotteryViewModel.joinLottery(LivingConstant.fansLotteryId);
                }

                // Each map holds, per anchor, the tracking key of the path that started the join.
                String keyFrom = LivingRoomManager.getInstance().getFansJoinKeyMap().get(anchorId);
                String fansListKeyFrom = LivingRoomManager.getInstance().getFansListKeyMap().get(anchorId);
                String fansGroupViewKeyFrom = LivingRoomManager.getInstance().getFansGroupViewKeyMap().get(anchorId);
                if (fansListKeyFrom != null) {
                    from = "fanlist";
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "success");
                    DataTrackerManager.getInstance().trackEvent(fansListKeyFrom, map.size() > 0 ? map : null);
                    LivingRoomManager.getInstance().getFansListKeyMap().clear();
                }
                if (fansGroupViewKeyFrom != null) {
                    from = "fanlist";
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "success");
                    DataTrackerManager.getInstance().trackEvent(fansGroupViewKeyFrom, map.size() > 0 ? map : null);
                    LivingRoomManager.getInstance().getFansGroupViewKeyMap().clear();
                }
                if (keyFrom != null) {
                    if ("sys/pageview/fan_success".equals(keyFrom)) {
                        from = "light";
                    }
                    LivingRoomManager.getInstance().getFansJoinKeyMap().clear();
                    LivingRoomManager.getInstance().getFansJoinSourceMap().clear();
                } else {
                    if (fansListKeyFrom == null && fansGroupViewKeyFrom == null) {
                        keyFrom = templateType == 1 ? "live_fan_gift_success" : "starshow_fan_gift_success";
                        DataTrackerManager.getInstance().trackEvent(keyFrom, null);
                        from = "gift";
                    }
                }
                Map<String, String> m = new HashMap<>();
                m.put("type", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                m.put("source", businessType == 1 ? "game" : "show");
                m.put("udbid", String.valueOf(anchorId));
                m.put("from", rsp.isQualified() ? "qualified" : from);
                m.put("discount", rsp.getDiscount() + "%");
                DataTrackerManager.getInstance().trackEvent("live_fan_all_join_success", m);

                break;
            case 25:
                // Code 25 carries a fan-club upgrade packet.
                fansViewModel.loadFollowBadge(anchorId);
                TransDownFanUpgradeClubPacketRsp clubPacketRsp = (TransDownFanUpgradeClubPacketRsp) centre.getData();
                FansLevelUpToast.show(clubPacketRsp);
                // When the upgrade is for the anchor whose badge is worn, the new level is written
                // into the cached list. The same object is then reposted, so badge-list observers
                // redraw with the new level.
                if (clubPacketRsp != null && fansViewModel != null
                        && fansViewModel.badgeList.getValue() != null
                        && fansViewModel.badgeList.getValue().data != null
                        && fansViewModel.badgeList.getValue().data.wearBadgeInfo != null) {
                    if (clubPacketRsp.getAnchorId() == fansViewModel.badgeList.getValue().data.wearBadgeInfo.anchorId) {
                        fansViewModel.badgeList.getValue().data.wearBadgeInfo.level = clubPacketRsp.getNowLevel();
                        fansViewModel.badgeList.postValue(fansViewModel.badgeList.getValue());
                    }
                }
                break;
            case 55:
                // Code 55 opens the offline recommendation only when the payload is
                // OfflineRecommendData.
                if (centre.getData() instanceof OfflineRecommendEvent.OfflineRecommendData) {
                    OfflineRecommendEvent.OfflineRecommendData data = (OfflineRecommendEvent.OfflineRecommendData) centre.getData();
                    showPushRecommendRoom(data.liveRoomView, data.recommendType);
                }
                break;
            case 3007:
                // Code 3007 passes its Integer payload as the business id for the recharge page.
                showLackOfMoneyDialog((Integer) centre.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Cancel only closes the dialog. Confirm opens the account page on its first tab with the
     * lack-of-money source and the business id, then closes.
     */
    private void showLackOfMoneyDialog(int businessFrom) {
        new CommonTextDialog(this)
                .setTitle(ResourceUtils.getString(R.string.nimo_live_messages_limit_dialog_title))
                .setNegativeText(ResourceUtils.getString(R.string.nimo_cancel))
                .setMessage(ResourceUtils.getString(R.string.nimo_live_recharge))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View bottomLeftButton) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View bottomRightButton) {
                        //跳充值界面
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPage", 0);
                        bundle.putString("from", "pay_chat_lack_of_money_charge");
                        bundle.putInt("businessFrom", businessFrom);//业务方
                        PageFly.start(LivingRoomActivity.this, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                        dialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EventBusManager.post(new ConfigurationChangeEvent(newConfig));
        LanguageUtil.setAppLanguage(NiMoApplication.getContext(), LanguageUtil.getAppLanguage());

        Fragment fragment = findFragmentByTag("ShareScreenShotDialog");
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The loading, content and retry views are toggled over mRootContainer.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    public boolean isNightShiftEnabled() {
        return false;
    }

    @Override
    public int getPageType() {
        return -1;
    }

    @Override
    protected int getStatusBarColor() {
        return -1;
    }

    @Override
    protected boolean hasTransition() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected boolean isFloatingEnabled() {
        return true;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isNetMonitored() {
        return false;
    }

    /**
     * Creates the five view models that onRoomChanged, onEventCenter and observeLiveEvents use, so
     * it has to run before a room detail is handled. It also reads the MP4 animation switches from
     * AB tests and registers the balance listener that unregisterListeners removes in finish.
     */
    @Override
    protected void initViews() {
        fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(LotteryViewModel.class);
        barrageViewModel = ViewModelProviders.of(this).get(BarrageViewModel.class);
        rechargeIncentiveViewModel = ViewModelProviders.of(this).get(RechargeIncentiveViewModel.class);
        rechargeOneDiamondViewModel = ViewModelProviders.of(this).get(RechargeOneDiamondViewModel.class);
        AnimationSetting.getInstance().setEnabled(ABTestManager.getInstance().getSwitchValue("mp4_switch"));
        AnimationSetting.getInstance().addSupportedModels(ABTestManager.getInstance().getStringConfig("mp4_black_list"));
        AnimationSetting.getInstance().addMediaPlayerModels(ABTestManager.getInstance().getStringConfig("mp4_media_codec_list"));

        //对Rom sdk版本进行记录
        RomManager.getInstance().checkAndRecordRomInfo();
        // Screenshots come back through onScreenShot and onScreenShotTaken; observing stops in
        // unregisterListeners.
        ScreenShotManager.getInstance().setOnScreenShotListener(this);
        ScreenShotManager.getInstance().startObserving();

        watch7dayTimer = new Watch7dayTimer();
        watch7dayTimer.setCallBack(new Watch7dayTimer.CallBack() {
            @Override
            public void onTimeUpdated(int timeInMins) {
                // At 90 or more watched minutes, the user's anchor award stage is set to 3, and a
                // negative time stops the timer. The timer starts in onResume and stops in
                // onPause.
                if (timeInMins >= 90 && UserMgr.getInstance().getUserInfo() != null) {
                    UserMgr.getInstance().getUserInfo().anchorAwardStage = 3;
                }
                if (timeInMins < 0) {
                    watch7dayTimer.stop();
                }
            }
        });

        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                // Any positive diamond or rDiamond balance marks the one-diamond offer as
                // recharged.
                if (diamond > 0 && rechargeOneDiamondViewModel != null) {
                    rechargeOneDiamondViewModel.markRecharged();
                }
            }

            @Override
            public void onRDiamondUpdated(long rDiamond) {
                if (rDiamond > 0 && rechargeOneDiamondViewModel != null) {
                    rechargeOneDiamondViewModel.markRecharged();
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);

        observeLiveEvents();

        observeChatSendLimit();
    }

    private void observeChatSendLimit() {
        // Each value on this channel is a limit that ChatSendManager uses to start the send
        // countdown.
        NiMoMessageBus.getInstance().with("chat_send_msg_limited", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleMsgLimit((Integer) o);
            }

            public void handleMsgLimit(Integer limited) {
                ChatSendManager.INSTANCE.startCountDownForSendMsg(limited.intValue());
            }
        });
    }

    @Override
    protected String getPageTag() {
        // Appending toString keeps tags apart when two instances exist.
        return TAG + toString();
    }

    @Override
    protected void observeBaseEvents() {
        if (livingRoomInfoViewModel != null) {
            livingRoomInfoViewModel.getEventActionLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    handleEventAction((BaseEventAction) o);
                }

                public void handleEventAction(@Nullable BaseEventAction event) {
                    switch (event.getEventType()) {
                        case 1:
                            showLoading();
                            break;
                        case 2:
                            showContent();
                            break;
                        case 3:
                            showRetryView("");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            NimoShowTouchLayout.intercepted = false;
        }
        return super.dispatchTouchEvent(ev);

    }

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Shows the room page of the current template in the fragment container under the tag. A page
     * already attached under the tag stays unless replace is set. While the template is still
     * loading there is no page, and nothing changes.
     */
    private void switchFragment(String tag, boolean replace) {
        if (findFragmentByTag(tag) != null && !replace) {
            return;
        }
        BaseFragment fragment = getRoomFragment();
        if (fragment == null) {
            return;
        }
        // commitAllowingStateLoss lets the replace run even after the state has been saved, at the
        // cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(getFragmentContainerId(), fragment, tag).commitAllowingStateLoss();
    }

    /**
     * isTaskRoot is refreshed on each call, so the main fragment receives the current value.
     */
    public BaseFragment getRoomFragment() {
        isTaskRoot = isTaskRoot();
        return createFragmentByTemplate(templateType);
    }

    @Nullable
    private BaseFragment createFragmentByTemplate(int templateType) {
        if (!showLoadingRoomInfo) {
            LogUtil.e(TAG, "templateType: " + templateType);
            if (templateType == 2) {
                LogUtil.e(TAG, "timeRecord LivingRoomActivity loadFragment show:" + System.currentTimeMillis());
                return LivingShowPortraitFragment.newInstance(roomId, anchorId, floatPlaying, mFloatingState, followStatus, fanCount, showSubscribe, loadingPicUrl, this.templateType, weekStarActionType);
            } else if (templateType == 1) {
                // followStatus stays true only when both login checks pass. The field itself is
                // overwritten, so a logged-out user keeps false for later pages too.
                followStatus = UserMgr.getInstance().isLogin() && UserMgr.getInstance().isLoggedIn() && followStatus;
                livingRoomMainFragment = LivingRoomMainFragment.newInstance(roomId, anchorId, mFrom, enterType, loadingPicUrl, orientation, floatPlaying, isTaskRoot,
                        followStatus, fanCount, showSubscribe, weekStarActionType);
                return livingRoomMainFragment;
            } else if (templateType == 3) {
                return LivingShowPortraitFragment.newInstance(roomId, anchorId, floatPlaying, mFloatingState, followStatus, fanCount, showSubscribe, loadingPicUrl, this.templateType, weekStarActionType);
            } else {
                followStatus = UserMgr.getInstance().isLogin() && UserMgr.getInstance().isLoggedIn() && followStatus;
                livingRoomMainFragment = LivingRoomMainFragment.newInstance(roomId, anchorId, mFrom, enterType, loadingPicUrl, orientation, floatPlaying, isTaskRoot,
                        followStatus, fanCount, showSubscribe, weekStarActionType);
                return livingRoomMainFragment;
            }
        } else {
            LogUtil.e(TAG, "mShowLoadingRoomInfo: ");
            return null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.living_room_main_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.e(TAG, "timeRecord LivingRoomActivity onCreate:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        ThirdLoginUtil.getInstance().startLogin(this, 2);

        LivingRoomManager.getInstance().setExitingRoom(false);
        LivingRoomManager.getInstance().setEnterFlag(false);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupSoftKeyboardWatcher();
    }

    /**
     * Kept so that finish can remove the listener.
     */
    private SoftKeyboardStateWatcher softKeyboardStateWatcher;

    /**
     * Watches the window's decor view and falls back to mRootContainer only when there is no
     * window.
     */
    private void setupSoftKeyboardWatcher() {
        View decorView = mRootContainer;
        if (getWindow() != null) {
            decorView = getWindow().getDecorView();
        }

        if (decorView != null) {
            softKeyboardStateWatcher = new SoftKeyboardStateWatcher(decorView, this);
            softKeyboardStateWatcher.addListener(softKeyboardStateListener);
        }
    }

    /**
     * Initialized when the instance is constructed, so it is set before onCreate calls
     * setupSoftKeyboardWatcher even though it is declared below.
     */
    private final SoftKeyboardStateWatcher.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
        @Override
        public void onKeyboardOpened(int keyboardHeightInPx) {
            LogUtil.logFormat("kr-chat", "onSoftKeyboardOpened=%s", keyboardHeightInPx);
            // The last opened keyboard height is stored on the manager; closing the keyboard does
            // not reset it.
            LivingRoomManager.getInstance().keyboardHeight = keyboardHeightInPx;
        }

        @Override
        public void onKeyboardClosed() {
            LogUtil.info("kr-chat", "onSoftKeyboardClosed");
        }
    };

    /**
     * Opens the join dialog when checkLogin passes. Request code 56, passed to checkLogin, is the
     * code onActivityResult answers by calling this method again after a successful login. Either
     * way, a click event with the login result is tracked.
     */
    public void showJoinFansGroupDialog() {
        if (isFinishing()) return;
        Map<String, String> map = new HashMap<>();
        boolean isGame = businessType == 1;
        if (LivingRoomUtil.checkLogin(this, "live_gift", isGame, 56)) {
            addFragmentWithoutId(JoinFansGroupDialog.newInstance(), "JoinFansGroupDialog");
            map.put("login", "1");
        } else {
            map.put("login", "2");
        }
        map.put("type", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
        map.put("from", isGame ? "game" : "show");
        map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        DataTrackerManager.getInstance().trackEvent("live_fan_click", map);
    }

    /**
     * Opens the week-star dialog from GiftTipsLayout and reports the open.
     */
    public void showWeekStarDialog() {
        if (isFinishing()) return;
        DialogFragment fragment = GiftTipsLayout.getWeekStarFragment();
        addFragmentWithoutId(fragment, "WeekStarDialog");
        GiftReporter.INSTANCE.reportWeekStar();
    }

    /**
     * The source is derived first. An offline anchor gives "off_line", and manager_notify, push
     * and notification are kept; anything else becomes "list". Example: source "home" with the
     * anchor online gives "list". For an offline anchor in template 2, the dialog waits 500 ms on
     * uiHandler and is skipped if the activity is finishing by then.
     */
    public void showPushRecommendRoom(LiveRoomView liveRoomView, int type) {
        String from = LivingRoomManager.getInstance().getRoomSource();
        if (LivingStatusManager.isAnchorOffline) {
            from = "off_line";
        } else if (!"manager_notify".equals(from) && !"push".equals(from)
                && !"notification".equals(from)) {
            from = "list";
        }
        if ("off_line".equals(from) && templateType == 2) {
            // 延迟500ms弹出下播推荐弹窗
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        showPushRecommendRoomDialog(liveRoomView,type,"off_line");
                    }
                }
            }, 500);
        } else {
            showPushRecommendRoomDialog(liveRoomView,type,from);
        }
    }

    /**
     * Shows nothing while the live-status property is true, the same property read as full screen
     * when share dialogs are built.
     */
    private void showPushRecommendRoomDialog(LiveRoomView liveRoomView, int type,String from) {
        LogUtil.info(TAG, "showPushRecommendRoomDialog recommendType: " + type + ", from: " + from);
        if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
            return;
        }

        String source = businessType == 1 ? "game" : "show";
        PushRecommendRoomDialog dialog = PushRecommendRoomDialog.newInstance(GameRoomUtils.toRoomBean(liveRoomView), from, anchorId, source, type);
        addFragmentWithoutId(dialog, "PushRecommendRoomDialog");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isFinishing() || CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // share
        if (requestCode == 100) {
            ShareUtil.onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            LoginUtil.onActivityResult(requestCode, resultCode, data);
            String from = data.getStringExtra("from");
            if ("login_finish".equals(from)) {
                // Login-return branches need RESULT_OK and an applied room. Code 56 reopens the
                // join dialog, 57 and 58 post to the two fan-group channels, and any other code
                // reloads the badge list. After that, fan data is reloaded in all cases and a vote
                // request is posted for game rooms.
                if (resultCode == RESULT_OK && currentRoomBean != null) {
                    if (requestCode == 56) {
                        showJoinFansGroupDialog();
                    } else if (requestCode == 57) {
                        //通知加入粉丝群
                        NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class)
                                .post(true);
                    } else if (requestCode == 58) {
                        //通知加入横屏插件粉丝群
                        NiMoMessageBus.getInstance().with("messagebus_fans_enter_horization_group_dialog", Boolean.class)
                                .post(true);
                    } else {
                        fansViewModel.loadBadgeList(anchorId, -1);
                    }
                    boolean isGame = businessType == 1;
                    if (isGame) {
                        EventBusManager.post(new RequestVoteInfoEvent(1018, roomId));
                    }
                    fansViewModel.loadBadgeBaseInfo(anchorId);
                    fansViewModel.loadFansDayIntimate(anchorId);
                    fansViewModel.loadBadgeList(anchorId, -1);
                    LivingViewDataManager.getInstance().startTimer();
                }
                // A change_land extra posts FullScreenEvent 1001 whether or not the login
                // succeeded.
                if (data.getBooleanExtra("change_land", false)) {
                    FullScreenBean bean = new FullScreenBean(true, true, false);
                    EventBusManager.post(new FullScreenEvent(1001, bean));
                }
            }
        }
        if (requestCode == 5 && resultCode == RESULT_OK) {
            LogUtil.e(TAG, "REQUEST_CODE_FOLLOW_LIVING_SHOW_ANCHOR_OFFINE=>call");
            NiMoMessageBus.getInstance().with("show_follow_living_show_anchor_offine", Integer.class).setValue(5);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //主播关注
            long uid = UserMgr.getInstance().getUserId();
            // Code 1 follows the anchor as the current user, with the "starshow" source, once the
            // login returns.
            LivingRoomUtil.followAnchor(anchorId, uid, roomId, "starshow", new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // The room's pages show the follow made on the login's return.
                    if (result.isSuccess()) {
                        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                        EventBusManager.post(new LivingFollowStatusEvent(true, anchorId, result.getRelationShip()));
                    }
                    // Response code 16004 is logged as a repeated follow and sets the login-status
                    // channel to 1 instead of marking the anchor followed.
                    if (!result.isSuccess() && result.getResponseCode() == 16004) {
                        LogUtil.e(TAG, "onActivityResult-->重复关注 REQUEST_CODE_FOLLOW_chat");
                        NiMoMessageBus.getInstance().with("show_login_status_change", Integer.class).setValue(1);
                    }
                }
            });
        } else if (requestCode == 59 && resultCode == RESULT_OK) {
            //每日奖励
            HashMap<String, String> eventValue = new HashMap<>();
            // Code 59 tracks the daily-reward login with the anchor id and asks for the daily
            // dialog through RewardToShowDailyDialogEvent.
            eventValue.put(LivingConstant.DAILY_REWARD_PARAM_KEY, "" + LivingRoomManager.getInstance().getAnchorId());
            DataTrackerManager.getInstance().trackEvent(LivingConstant.DAILY_REWARD_LOGIN_EVENT, eventValue);
            EventBusManager.post(new RewardToShowDailyDialogEvent());
        } else if (requestCode == 100) {//share
            // data may be null here; the format call prints it as "null".
            LogUtil.logFormat("kr-share", "REQUEST_CODE_SHARE=%s", data);
        }
    }

    /**
     * Retry clicks within 500 ms of the previous accepted one are dropped by Lock. An accepted
     * click stops playback, asks for the stream to be pulled again and reloads the detail. It also
     * clears currentRoomBean, so onRoomChanged treats the reloaded room as new and reloads all its
     * per-room data.
     */
    public void showRetryView(String errorMessage) {
        toggleLoading(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lock.tryAcquireWithInterval(500)) {
                    hideLoading();
                    LivingMediaSessionManager.getInstance().stopPlayback();
                    EventBusManager.post(new RePullEvent());
                    livingRoomInfoViewModel.loadRoomDetail(roomId, anchorId);
                    currentRoomBean = null;
                }
            }
        });
    }

    /**
     * Marks the start of a watch session for onPause, refreshes the balance for logged-in users
     * and starts the 7-day watch timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        resumeTimeMillis = System.currentTimeMillis();
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }
        watch7dayTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        long pauseTimeMillis = System.currentTimeMillis();
        // The session length is the time since the last onResume. Example: resumed at 1000 and
        // paused at 61000 adds 60000 ms.
        long sessionMillis = pauseTimeMillis - resumeTimeMillis;
        watchDurationMillis += sessionMillis;

        // During the first day after install, game watch time and show watch time are summed
        // separately in preferences. When a sum reaches 10 minutes (600000 ms), the completion
        // events fire and the stored value is left as it was. Example: 540000 stored plus a 120000
        // session gives 660000, so the events fire and 540000 stays stored; a later 60000 session
        // fires them again.
        if (ScoreUtils.isFirstInstallWithinOneDay()) {

            if (templateType != 2 && templateType != 3) {
                long watchLivingTime = SharedPreferenceManager.getLong("home_preference", "first_date_watch_living_time", 0L);
                watchLivingTime += sessionMillis;
                if (watchLivingTime >= 10 * 60 * 1000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().trackBundleEvent("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().trackEventWithoutExtra("market_first_day_watch_ten_mins", null);
                } else {
                    SharedPreferenceManager.putLong("home_preference", "first_date_watch_living_time", watchLivingTime);
                }
            } else {
                long watchLivingShowTime = SharedPreferenceManager.getLong("home_preference", "first_date_watch_livingshow_time", 0L);
                watchLivingShowTime += sessionMillis;
                if (watchLivingShowTime >= 10 * 60 * 1000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fb_success", 1);
                    DataTrackerManager.getInstance().trackBundleEvent("fb_mobile_tutorial_completion", bundle);
                    DataTrackerManager.getInstance().trackEventWithoutExtra("watch_10_min_liveshow", null);
                } else {
                    SharedPreferenceManager.putLong("home_preference", "first_date_watch_livingshow_time", watchLivingShowTime);
                }
            }
        }
        // Resources are released here, once this pause is known to end the activity, rather than
        // in onDestroy. Watch time already includes this session, which reportWatchTime relies on.
        if (isFinishing()) {
            LivingRoomManager.getInstance().setExitingRoom(true);
            EventBusManager.removeStickyEvent(LivingEvent.OnLivingStatusChanged.class);
            releaseResources();
        }
        if (watch7dayTimer != null) {
            watch7dayTimer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onWebSocketLogged(WebSocketLoggedEvent event) {
        if (LivingRoomManager.getInstance().getRoomId() > 0) {
            LogUtil.e(TAG, "onWebSocketLogin");
            WsSubscriber.getInstance().subscribeRoom(LivingRoomManager.getInstance().getRoomProperty().getValue());
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {

            @Override
            public void attachView(Object param) {
                super.attachView(param);
            }
        };
    }

    /**
     * Reports watch time first. It then resets the chat, gift-selection, room and data-session
     * singletons, releases third-party login, stops the daily reward countdown and drops every
     * pending uiHandler post.
     */
    protected void releaseResources() {
        reportWatchTime();
        QuickChatManager.getInstance().setListener(null);
        GiftSelected.getInstance().reset();
        LivingRoomManager.getInstance().clearRoomInfo();
        LivingDataSessionManager.getInstance().reset();
        ThirdLoginUtil.getInstance().release();
        DailyRewardViewModel dailyRewardViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
        dailyRewardViewModel.stopCountDown();
        ChatSendManager.INSTANCE.reset();

        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Converts the total to seconds in place and picks a range bucket. Example: 95000 ms becomes
     * 95 s, which is above 60 and within 600, so the range is "1~2min". 30 s gives "0~30s", and
     * 4000 s gives "60more".
     */
    private void reportWatchTime() {
        Map<String, String> map = new HashMap<>();
        if (businessType == 1) {
            map.put("way", "game");
        } else {
            map.put("way", "starshow");
        }
        watchDurationMillis = watchDurationMillis / 1000;
        if (watchDurationMillis <= 30) {
            map.put("range", "0~30s");
        } else if (watchDurationMillis <= 60) {
            map.put("range", "31s~1min");
        } else if (watchDurationMillis <= 10 * 60) {
            // Within ten minutes, the bucket is built from whole minutes; 125 s gives 2, so the
            // range is "2~3min".
            map.put("range", String.valueOf((watchDurationMillis / 60)) + "~" + String.valueOf((watchDurationMillis / 60) + 1) + "min");
        } else if (watchDurationMillis <= 15 * 60) {
            map.put("range", "10~15min");
        } else if (watchDurationMillis <= 20 * 60) {
            map.put("range", "15~20min");
        } else if (watchDurationMillis <= 30 * 60) {
            map.put("range", "20~30min");
        } else if (watchDurationMillis <= 60 * 60) {
            map.put("range", "30~60min");
        } else {
            map.put("range", "60more");
        }


        // The five-star dialog opens when the watched whole minutes reach FiveStarStateManager's
        // delay value.
        if (watchDurationMillis / 60 >= FiveStarStateManager.getInstance().getDelayDays()) {
            DialogEjectManager.showFiveStarDialog(null, 50);
            LogUtil.d("Nolo.watchTime", watchDurationMillis / 60 + "  min");
        }
        DataTrackerManager.getInstance().trackEvent("watch_live_time", map);
        // Business type 2 tracks a second event with the same map plus the link mode: 1 gives
        // connect, 2 gives pk, and any other value gives normal.
        if (businessType == 2) {
            if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
                map.put("livetype", "connect");
            } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                map.put("livetype", "pk");
            } else {
                map.put("livetype", "normal");
            }
            DataTrackerManager.getInstance().trackEvent("starshow_watch_live_time", map);
        }
    }

    /**
     * Registers observers bound to this activity on two message-bus channels and four view-model
     * LiveData sources.
     */
    private void observeLiveEvents() {
        NiMoMessageBus.getInstance().with("messagebus_clip_video_finish", ClipVideoEvent.class).observe(this, new Observer<ClipVideoEvent>() {
            @Override
            public void onChanged(@Nullable ClipVideoEvent clipVideoEvent) {
                handleClipVideo(clipVideoEvent);
            }

            public void handleClipVideo(@Nullable ClipVideoEvent clipVideoEvent) {
                // A clip is offered only when no share dialog is showing, the clip came from share
                // source 0 and its duration is positive.
                boolean showingNow = isDialogShown(ShareDialogFragment.TAG);
                if (clipVideoEvent == null || showingNow) {
                    return;
                }

                int shareFrom = clipVideoEvent.getShareFrom();
                int videoDuration = clipVideoEvent.getDuration();
                if (shareFrom != 0 || videoDuration <= 0) {
                    return;
                }
                //重置txCliping标记
                NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class).postValue(false);
                Boolean fullScreen = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
                ShareDialogFragment dialog = ShareDialogFragment.newInstance(true);
                dialog.setLandscape(fullScreen != null && fullScreen);
                dialog.setShareType(7);
                dialog.setClipVideo(clipVideoEvent);
                LivingRoomActivity.this.addFragmentWithoutId(dialog, ShareDialogFragment.TAG);
            }
        });


        NiMoMessageBus.getInstance().with("messagebus_fans_badge_status", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleBadgeStatus(integer);
            }

            // The badge-status value is used as a gift id. When that gift is known and a room is
            // applied, one of it is sent to the current room.
            public void handleBadgeStatus(@Nullable Integer badgeStatus) {
                if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) return;
                if (badgeStatus != null) {
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(badgeStatus);
                    if (giftItem != null && currentRoomBean != null) {
                        GiftViewModel viewModel = ViewModelProviders.of(LivingRoomActivity.this).get(GiftViewModel.class);
                        viewModel.sendGift(LivingRoomActivity.this, currentRoomBean, giftItem, 1, false, 0);
                    }

                }
            }
        });

        lotteryViewModel.getJoinFansLottery().observe(this, new Observer<JoinFansLotteryRsp>() {
            @Override
            public void onChanged(@Nullable JoinFansLotteryRsp rsp) {
                handleJoinFansLottery(rsp);
            }

            // Tracking reasons: success gives 2 when a fans lottery id was pending and 1
            // otherwise. Error 908 with a pending id toasts the anchor's name and gives 4. Other
            // errors give 3, but only with a pending id. The id is reset to 0 afterwards, even for
            // a null response.
            public void handleJoinFansLottery(@Nullable JoinFansLotteryRsp rsp) {
                if (rsp != null) {
                    LogUtil.e(TAG, "=============getJoinFansLotteryData:" + rsp.iErrorCode);
                    Map<String, String> map = new HashMap<>();
                    if (rsp.iErrorCode == 0) {
                        ToastUtil.show(ResourceUtils.getString(R.string.nimo_join_fans_lottery_success));
                        map.put("result", "success");
                        if (LivingConstant.fansLotteryId > 0) {
                            map.put("reason", "2");
                        } else {
                            map.put("reason", "1");
                        }
                    } else if (rsp.iErrorCode == 908 && LivingConstant.fansLotteryId > 0) {
                        if (currentRoomBean != null) {
                            ToastUtil.show(String.format(ResourceUtils.getString(R.string.nimo_join_fans_lottery_tip), currentRoomBean.getAnchorName()));
                        }
                        map.put("result", "fail");
                        map.put("reason", "4");
                    } else {
                        map.put("result", "fail");
                        if (LivingConstant.fansLotteryId > 0) {
                            map.put("reason", "3");
                        }

                    }
                    DataTrackerManager.getInstance().trackEvent("live_share_click", map);
                }
                LivingConstant.fansLotteryId = 0;
            }
        });

        fansViewModel.fansReward.observe(this, new Observer<FansRewardBean>() {
            @Override
            public void onChanged(FansRewardBean o) {
                handleFansReward(o);
            }

            // A reward needs a gift name and a positive gift id. An unknown gift opens the dialog
            // without an image. A known gift with a resource loads its icon first and opens the
            // dialog on success or failure. A known gift without a resource opens nothing. The red
            // dot is cleared in all three cases.
            public void handleFansReward(FansRewardBean r) {
                if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) return;
                if (r != null && !CommonUtil.isNullOrEmpty(r.getGiftName()) && r.getGiftId() > 0) {
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(r.getGiftId());
                    if (giftItem == null) {
                        FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                        dialog.setPrizeCount(r.getCount());
                        dialog.setNickname(r.getGiftName());
                        addFragmentWithoutId(dialog, "FansRewardDialog");
                    } else if (giftItem.getTGiftResource() != null) {
                        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                .url(giftItem.getTGiftResource().sIcon)
                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) return;
                                        FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                                        dialog.setPrizeCount(r.getCount());
                                        dialog.setNickname(r.getGiftName());
                                        if (bitmap != null) {
                                            dialog.setGiftBitmap(bitmap);
                                        }
                                        addFragmentWithoutId(dialog, "FansRewardDialog");
                                    }

                                    @Override
                                    public void onFail(String s, Drawable drawable) {
                                        if (CommonViewUtil.isActivityInvalid(LivingRoomActivity.this)) return;
                                        FansRewardDialog dialog = FansRewardDialog.newInstance(businessType);
                                        dialog.setPrizeCount(r.getCount());
                                        dialog.setNickname(r.getGiftName());
                                        addFragmentWithoutId(dialog, "FansRewardDialog");
                                    }
                                });
                    }
                    fansViewModel.clearRedDot();
                }
            }
        });

        fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
            @Override
            public void onChanged(BadgeListRsp o) {
                handleBadgeList(o);
            }

            // While a refresh is due for a logged-in user and the room status is not -1, a badge
            // is auto-worn unless some badge has status 1. After that, no later list auto-wears
            // until onRoomChanged sets the flag again. Example: statuses [0, 2] auto-wear, while
            // [0, 1] waits for a later list.
            public void handleBadgeList(BadgeListRsp rsp) {
                if (needRefreshBadge) {
                    if (rsp != null && rsp.data != null && rsp.data.currentRoomBadgeStatus != -1 && UserMgr.getInstance().isLogin()) {
                        boolean hasPendingBadge = false;
                        if (rsp.data.list != null) {
                            for (BadgeBean bean : rsp.data.list) {
                                if (bean.badgeStatus == 1) {
                                    hasPendingBadge = true;
                                    break;
                                }
                            }
                        }
                        if (!hasPendingBadge) {
                            fansViewModel.autoWearBadge(anchorId);
                            needRefreshBadge = false;
                        }
                    }
                }
            }
        });

        rechargeOneDiamondViewModel.getRedDotLiveData().observe(this, new Observer<RedDotNoticeInfoForWeb>() {
            @Override
            public void onChanged(RedDotNoticeInfoForWeb o) {
                handleOneDiamondNotice(o);
            }

            // Red dots from this LiveData are handled as socket-delivered.
            public void handleOneDiamondNotice(RedDotNoticeInfoForWeb entity) {
                handleOneDiamondCharge(entity, true);
            }
        });
    }


    /**
     * The first call per activity enables sending only for a float-window entry whose float
     * barrage is open. Every later call, one per new room, disables sending and clears the float
     * flag. Example: entering from "float" with barrage open enables it, and switching to another
     * room turns it off.
     */
    private void updateBarrageState() {
        if (hasBarrageStateInit) {
            barrageViewModel.sendEnabled.postValue(false);
            LivingRoomManager.getInstance().setFloatBarrageOpen(false);
        } else {
            barrageViewModel.sendEnabled.postValue(("float".equals(mFrom) && LivingRoomManager.getInstance().isFloatBarrageOpen()));
        }
        hasBarrageStateInit = true;
    }

    /**
     * Set only by onRoomChanged, for a detail with a non-zero room type, and cleared by a retry.
     * Many handlers do nothing while it is null.
     */
    private RoomBean currentRoomBean;

    /**
     * Stays true once set, so only the first room keeps the float barrage state.
     */
    private boolean hasBarrageStateInit;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShare(LivingShareEvent event) {
        if (CommonViewUtil.isActivityInvalid(this) || event == null || event.getData() == null)
            return;
        int type = event.getCode();
        LivingShareEvent.ShareEventData shareEventData = event.getData();
        TopicSubscribe.getInstance().subscribe("android_push_theme_share");
        Map<String, String> eventValue = new HashMap<>();
        if (shareEventData.isFullScreen()) {
            eventValue.put("screen", "full");
        } else {
            eventValue.put("screen", "non_full");
        }

        int liveType = shareEventData.getLiveType();
        if (liveType == 1) {
            eventValue.put("liveroom", "game");
        } else if (liveType == 2) {
            eventValue.put("liveroom", "starshow");
        }
        DataTrackerManager.getInstance().trackEvent("live_share_click", eventValue);

        if (type == 1027) {
            return;
        }

        showShareDialog(shareEventData, liveType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        ViewModelProviders.of(this).get(BoxGiftViewModel.class).queryBoxGift(roomId);
        ViewModelProviders.of(this).get(RechargeIncentiveViewModel.class).loadChargeIncentive(roomId, true);
        if (currentRoomBean != null) {
            ViewModelProviders.of(this).get(RechargeOneDiamondViewModel.class)
                    .loadActivity(anchorId, Long.parseLong(LanguageUtil.getLanguageId()), (int) currentRoomBean.getRoomType());
        }
        LivingRoomManager.getInstance().setLoginRefreshPending(false);
        refreshDailyReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondSuccess(OneDiamondSuccessEvent event) {
        if (UserMgr.getInstance().isLogin()) {
            BalanceManager.getInstance().loadBalance();
        }
        RedDotNoticeInfoForWeb entity = RechargeOneDiamondViewModel.getPendingRedDot();
        if (entity != null) {
            handleOneDiamondCharge(entity, false);
        }
    }

    /**
     * Clears the pending red dot and the LiveData first, so each notice is handled once. The null
     * set on the LiveData comes back through the observer and stops at the null check below.
     * Failures from parsing the message JSON or from missing room data land in the catch and are
     * only logged.
     */
    private void handleOneDiamondCharge(RedDotNoticeInfoForWeb entity, boolean bySocket) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        if (entity != null) {
            RechargeOneDiamondViewModel.setPendingRedDot(null);
            rechargeOneDiamondViewModel.getRedDotLiveData().setValue(null);
            rechargeOneDiamondViewModel.markRecharged();
            try {
                Gson gson = new Gson();
                OneDiamondChargeSuccess oneDiamondChargeSuccess = gson.fromJson(entity.msg, OneDiamondChargeSuccess.class);
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem((int) oneDiamondChargeSuccess.getGiftId());
                if (giftItem != null) {
                    long anchorIdForSend = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorId();
                    // Auto-sends one gift when the charge's anchor is the current room's and the
                    // notice came from the success event, or came from the socket in a room
                    // entered from the float window. Example: a socket notice for another anchor
                    // shows the show or game tip toast instead.
                    if (oneDiamondChargeSuccess.getAnchorId() == anchorIdForSend
                            && (!bySocket || "float".equals(mFrom))) {
                        LogUtil.e(TAG, "oneDiamond auto send gift");
                        GiftViewModel giftViewModel = ViewModelProviders.of(this).get(GiftViewModel.class);
                        giftViewModel.sendGift(this, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, 1, "", 1, false, 0);
                    } else {
                        LogUtil.e(TAG, "oneDiamond toast");
                        if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null
                                && LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getTemplateType() == 2) {
                            ToastUtil.showShortResource(R.string.nimo_living_show_diamond_one_tip);
                        } else {
                            ToastUtil.showShortResource(R.string.nimo_living_diamond_one_tip);
                        }
                    }
                } else {
                    LogUtil.e(TAG, "oneDiamond get giftItem fail id :" + oneDiamondChargeSuccess.getGiftId());
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "handleOneDiamondChargeSuccess exception:" + e.getMessage());
            }
        }
    }

    /**
     * Fetches box tasks for the current room and anchor, with the soccer switch read from
     * DailyRewardViewModel.
     */
    private void refreshDailyReward() {
        boolean soccerEnable = DailyRewardViewModel.isSoccerEnabled();
        DailyRewardViewModel dailyRewardViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
        dailyRewardViewModel.fetchBoxTaskInfo(roomId, anchorId, false, soccerEnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCenterToast(CenterToastEvent event) {
        if (event != null && event.getData() != null) {
            LogUtil.e(TAG, "onCenterToastEvent");
            ToastInfo info = event.getData();
            LivingRoomUtil.showCenterToast(this, info.showMsg, info.showTime);
        }
    }

    /**
     * Replaces any open share dialog. A missing thumbnail falls back to the first room screenshot
     * that has a non-empty url. The later setLandscape call, with the event's own full-screen
     * flag, overrides the earlier one from the live-status property.
     */
    private void showShareDialog(LivingShareEvent.ShareEventData shareEventData, int type) {
        if (shareEventData == null) {
            return;
        }
        dismissFragment(ShareDialogFragment.TAG);
        boolean fullScreen = shareEventData.isFullScreen();
        int shareType = shareEventData.getShareType();
        Uri bitmappath = shareEventData.getImageUri();
        String url = shareEventData.getThumbnail();
        String content = shareEventData.getContent();
        String extral = shareEventData.getExtra();
        String shareLink = shareEventData.getShareUrl();
        String shareTag = shareEventData.getTag();

        if(CommonUtil.isNullOrEmpty(url)){
            List<HomeRoomScreenShotBean> homeRoomScreenShotBeans = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
            if(homeRoomScreenShotBeans != null && homeRoomScreenShotBeans.size() > 0 && !CommonUtil.isNullOrEmpty(homeRoomScreenShotBeans.get(0).getUrl())){
                url = homeRoomScreenShotBeans.get(0).getUrl();
            }
        }

        AwardInfo awardInfo = shareEventData.getAwardInfo();
        String name = shareEventData.getTitle();
        int award = shareEventData.getAwardCount();
        Boolean isFullScreen = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
        ShareDialogFragment shareLivingLiveRoom = ShareDialogFragment.newInstance(true);
        shareLivingLiveRoom.setLandscape(isFullScreen != null && isFullScreen);
        shareLivingLiveRoom.setShareType(shareType);
        shareLivingLiveRoom.setShareImageUri(bitmappath);
        shareLivingLiveRoom.setImagePath(url);
        shareLivingLiveRoom.setShareContent(content);
        shareLivingLiveRoom.setExtraInfo(extral);
        shareLivingLiveRoom.setAwardInfo(awardInfo);
        shareLivingLiveRoom.setLiveType(type);
        shareLivingLiveRoom.setAward(award);
        shareLivingLiveRoom.setAwardName(name);
        shareLivingLiveRoom.setLandscape(fullScreen);
        shareLivingLiveRoom.setShareLink(shareLink);
        shareLivingLiveRoom.setShareTag(shareTag);
        // The room's card (not the web link card) for the recent contacts and the IM share.
        shareLivingLiveRoom.setShareDate(new ShareDataFactory().buildLiveShareData(shareType, content, shareLink, url,
                false, LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId()));
        addFragmentWithoutId(shareLivingLiveRoom, ShareDialogFragment.TAG);

        // The prize-share way is tracked only when a lottery is showing and its event type is 2.
        Boolean isGiftShow = LivingRoomManager.getInstance().getLotteryShowingProperty().getPropertiesValue();
        if (isGiftShow && LivingRoomManager.getInstance().getLotteryEventProperty().getPropertiesValue() != null
                && LivingRoomManager.getInstance().getLotteryEventProperty().getPropertiesValue().getIEventType() == 2) {
            DataTrackerManager.getInstance().trackEvent("live_prizeshare_wayshow", null);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Watch timing in LivingViewDataManager runs between onStart and onStop; onStop also
        // pauses the stream monitor.
        LivingViewDataManager.getInstance().startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();

        LivingMonitorManager.getInstance().onPause(true);
        LivingViewDataManager.getInstance().pauseTiming();
    }

    @OnGranted("android.permission.READ_EXTERNAL_STORAGE")
    void onStoragePermissionGranted() {
        ScreenShotManager.getInstance().reloadLatestMedia();
    }

    @OnShowRationale("android.permission.READ_EXTERNAL_STORAGE")
    void onStoragePermissionRationale() {
    }

    @OnDenied("android.permission.READ_EXTERNAL_STORAGE")
    void onStoragePermissionDenied() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(R.string.nimo_about_setting_permission)
                        .concat("\n")
                        .concat(ResourceUtils.getString(R.string.nimo_sure_grant_permission))
                )
                .setTitle(ResourceUtils.getString(R.string.nimo_permission_tip))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View bottomLeftButton) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View bottomRightButton) {
                        PermissionCompat.handleActivityPermissions(LivingRoomActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @OnNeverAsk("android.permission.READ_EXTERNAL_STORAGE")
    void onStoragePermissionNeverAsk() {
        ToastUtil.show(
                ResourceUtils.getString(R.string.nimo_storage_authorize)
                        .concat(ResourceUtils.getString(R.string.nimo_sure_grant_permission))
        );
    }

    @Override
    public void onScreenShotTaken(String url, Uri uri) {
        if (findFragmentByTag("ShareScreenShotDialog") == null) {
            Boolean isFullScreen = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
            new ShareScreenShotDialog(isFullScreen, url).show(getSupportFragmentManager(), "ShareScreenShotDialog");
        }
    }

    @Override
    public void onScreenShot() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        PermissionCompat.handleActivityPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    @Override
    public void onBackPressed() {
        if (LivingRoomManager.getInstance().isSubscribeTipShowing()) {
            EventBusManager.post(new HideSubcribeTipEvent());
        } else if (LivingRoomManager.getInstance().isBackIntercepted()) {
        } else if (!ExitRecommendUtil.getInstance().tryShowRecommend(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        LogUtil.e(TAG, "finish-call");

        reportHomeEnter();
        unregisterListeners();
        LivingRoomManager.getInstance().setRoomActive(false);
        LivingRoomManager.getInstance().setShowDailyReward(false);

        DailyRewardViewModel dailyRewardViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
        dailyRewardViewModel.stopCountDown();
        // The saved countdown time is zeroed only when no floating player window is visible.
        if (!LivingFloatingMediaManager.getInstance().isFloatingVisible()) {
            DailyRewardViewModel.setLastCountDownTime(0);
        }
        LivingAutoPushManager.INSTANCE.setRoomId(0);
        LivingConstant.roomGuideShown = false;
        LivingConstant.roomTipShown = false;

        if (softKeyboardStateWatcher != null) {
            softKeyboardStateWatcher.removeListener(softKeyboardStateListener);
        }
        super.finish();
    }

    private void unregisterListeners() {
        ScreenShotManager.getInstance().stopObserving();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);

        MessageDispatchManager.getInstance().removeAllCallbacks();
    }

    private void reportHomeEnter() {
        Map<String, String> key = new HashMap<>();
        key.put("from", "live_return");
        DataTrackerManager.getInstance().trackEvent("home_enter", key);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToLogin(RewardToLoginEvent rewardToLoginEvent) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "chest_layout");
        LoginUtil.launchLogin(this, rewardToLoginEvent.requestCode, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTreasureCount(SetTreasureCountEvent setTreasureCountEvent) {
        if (setTreasureCountEvent != null) {
            if (!UserMgr.getInstance().isLogin()) {
                DailyRewardViewModel dailyRewardViewModel = ViewModelProviders.of(this).get(DailyRewardViewModel.class);
                LivingTreasureBean livingTreasureBean = dailyRewardViewModel.getTreasureData().getValue();
                if (livingTreasureBean != null) {
                    if (setTreasureCountEvent.count > 0) {
                        livingTreasureBean.chestCount = 1;
                    } else {
                        livingTreasureBean.chestCount = 0;
                    }
                }
                dailyRewardViewModel.getTreasureLiveData().setValue(livingTreasureBean);
            }
        }
    }
}
