/*
 * Backs the living-room screen: it fetches room, pull-stream, PK, schedule, video, game and
 * chat-mode data through the repository models with RxJava and publishes each result to its own
 * LiveData, or to a bus or manager property. Every subscription is added to one
 * CompositeDisposable, which onCleared() disposes together with the player-state bus observer and
 * the time-proxy listener attached at construction. Swipe navigation shares state across several
 * methods: roomList holds rooms in source order, roomIndex marks how many have been taken, and
 * roomLinkedList with focusedNode holds the rooms already swiped through. getNextRoomInfo,
 * getAvatarForOffset and removeRoom all read and move that cursor, so changes to one must keep the
 * others consistent. Player status events and timeProxy ticks feed playingState and the shared
 * playbackBean.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.utils.DoubleLinkedList;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FromTypeEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingPlayCallBackTimeProxy;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ClipVideoRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel;
import com.dallevex.nimo.repository.living_room.model.IRecordModel;
import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingOffLineRoomImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowPkModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.RecordModelImpl;
import com.dallevex.nimo.repository.mine.model.ChatRulesShownDataHelper;
import com.dallevex.nimo.repository.mine.model.IUserPrivilegeModel;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;
import com.dallevex.nimo.repository.mine.model.impl.UserPrivilegeModelImpl;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchRecommendView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp;
import com.calnorel.wup.nimobase.DoPKRidiculeRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.calnorel.wup.nimobase.RoomLineInfo;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetPKRidiculeListRsp;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.PKRidiculeItem;
import com.calnorel.wup.nimobase.PKSummaryRsp;
import com.calnorel.wup.nimobase.QuickChatItem;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;

import huya.com.image.manager.ImageLoadManager;
import huya.com.network.api.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.living_room.bean.AnchorPlaybackRsp;
import com.dallevex.nimo.repository.living_room.model.impl.LivingVideoModel;
import com.dallevex.nimo.repository.payments.api.DonateInfoService;
import com.dallevex.nimo.repository.payments.bean.DonateInfoBean;
import com.dallevex.nimo.repository.payments.request.DonateInfoRequest;
import com.dallevex.nimo.utils.AESUtil;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the listener of its own timeProxy in the instance initializer, so onTimeUpdate
 * runs on each proxy tick until onCleared() unregisters it.
 */
public class NiMoLivingRoomInfoViewModel extends ViewModel implements
        LivingPlayCallBackTimeProxy.OnTimeUpdateListener {

    private final String TAG = "NiMoLivingRoomInfoViewModel";

    /**
     * videoListData is filled by loadLiveVideoList (lookup by ids) and videoListPagedData by
     * loadLiveVideoListWithData (lookup by a byte payload); both receive null when their request
     * fails.
     */
    public final MutableLiveData<LiveVideoListView> videoListData = new MutableLiveData<>();
    public final MutableLiveData<LiveVideoListView> videoListPagedData = new MutableLiveData<>();
    public final MutableLiveData<DiceGameRsp> diceGameData = new MutableLiveData<>();
    public final MutableLiveData<FingerGuessingGameRsp> fingerGuessingData = new MutableLiveData<>();
    public final MutableLiveData<LiveVideoView> clipVideoData = new MutableLiveData<>();
    public final MutableLiveData<LiveRoomListView> offlineRoomListData = new MutableLiveData<>();

    /**
     * Created lazily by sendRoomRequest and reused afterwards, so its game id and region survive
     * between calls; resetRoomList resets only its paging fields and filter.
     */
    private RoomListDataRequest roomListRequest;
    /**
     * Starts true; loadMoreRooms returns early whenever it is false.
     */
    private boolean hasMore = true;
    /**
     * Every load method adds its subscription here so onCleared() can stop them all in one call;
     * once it has been disposed, RxJava disposes any later addition at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the first pushNetworkQuality call; each sample pushed into it is grouped into
     * 8-second windows before the quality is judged.
     */
    private PublishSubject<Integer> networkQualitySubject;

    /**
     * Repository models behind the load methods; each is created once per view model and shared by
     * every request it serves.
     */
    private GetPullInfoModelImpl pullInfoModel = new GetPullInfoModelImpl();
    private IShowPkModel showPkModel = new LivingShowPkModelImpl();
    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();
    private ILivingRoomViewModel roomViewModel = new LivingRoomViewModelImpl();
    private LivingOffLineRoomImpl offlineRoomModel = new LivingOffLineRoomImpl();
    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();
    private IRecordModel recordModel = new RecordModelImpl();
    /**
     * Created once, together with the buffered subscription to networkQualitySubject, and added to
     * disposables so onCleared() ends the subscription.
     */
    private DisposableObserver<List<Integer>> networkQualityObserver;

    public MutableLiveData<BaseEventAction> getEventActionLiveData() {
        return eventActionLiveData;
    }

    /**
     * True only when the A/B switch "taf_signal_gray_release" has the value 1; any other value,
     * including an unset switch, gives false.
     */
    private boolean isSignalGrayReleased() {
        int switchTafSignalValue = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        return switchTafSignalValue == 1;
    }

    /**
     * Receives BaseEventAction(3) when a non-switch room detail load fails or yields a null room;
     * observers read it through getEventActionLiveData().
     */
    private MutableLiveData<BaseEventAction> eventActionLiveData = new MutableLiveData<>();

    /**
     * Set by notifyRoomChanged to the room now shown, and to null by resetRoomList.
     */
    public final MutableLiveData<RoomBean> currentRoomLiveData = new MutableLiveData<>();

    /**
     * True after the recommend request adds rooms, false when it fails while roomList holds at
     * most one room, and null after resetRoomList.
     */
    public final MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();

    /**
     * Posted from loadLiveRoomInfo; a failure is posted as a bean carrying the throwable and a
     * null pull-info response, so observers must check both.
     */
    public final NiMoMuteLiveData<ShowRoomPullBean> pullInfoLiveData = new NiMoMuteLiveData<>();

    /**
     * True when the last 8-second window of network samples averaged below 5 or held no sample of
     * 5 or more; false otherwise.
     */
    public final MutableLiveData<Boolean> qualityLiveData = new MutableLiveData<>();

    /**
     * Whether the player is playing, from the player status: true on live or video start,
     * false on stop or failure.
     */
    public final MutableLiveData<Boolean> playingState = new MutableLiveData<>();

    /**
     * Rooms in the order the sources deliver them: the first room, then the recommend results
     * appended after it. getNextNode and getPrevNode take entries from it one by one at roomIndex.
     */
    public final List<RoomBean> roomList = new ArrayList<>();

    /**
     * Rooms already reached by swiping, in screen order: forward swipes append to it and backward
     * swipes insert at its front.
     */
    public final DoubleLinkedList<RoomBean> roomLinkedList = new DoubleLinkedList<>();

    public final MutableLiveData<FollowOptionResponse.Data> followOptionLiveData = new MutableLiveData<>();

    /**
     * Receives the full room when a switch-mode detail load succeeds, or null when it fails.
     */
    public MutableLiveData<RoomBean> switchRoomLiveData = new MutableLiveData<>();

    public final MutableLiveData<PKSummaryRsp> pkSummaryLiveData = new MutableLiveData<>();

    /**
     * Set to the throwable of a failed PK summary request and cleared by a successful one or by
     * clearLiveData.
     */
    public final MutableLiveData<Throwable> pkErrorLiveData = new MutableLiveData<>();

    public final WatchHistoryDataHelper watchHistoryHelper = new WatchHistoryDataHelper();

    /**
     * One shared bean that both updatePlaybackProgress and onTimeUpdate change in place and post
     * again, so observers always receive this same instance.
     */
    public LivingPlaybackBean playbackBean = new LivingPlaybackBean();
    /**
     * Turns player events from livingStatusObserver into periodic onTimeUpdate calls while it is
     * enabled; built with the value 1000.
     */
    private LivingPlayCallBackTimeProxy timeProxy = new LivingPlayCallBackTimeProxy(1000);
    /**
     * Posted with playbackBean; forceUpdate is true for a seek-driven update and false for a
     * periodic tick.
     */
    public final NiMoMuteLiveData<LivingPlaybackBean> playbackLiveData = new NiMoMuteLiveData<>();

    public final MutableLiveData<NextLiveNoticeRsp> nextLiveNoticeLiveData = new MutableLiveData<>();
    /**
     * 1 when the next-live notice has a positive timestamp; 2 when it has none or the request
     * failed.
     */
    public final MutableLiveData<Integer> nextLiveNoticeStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData<ScheduleView> scheduleLiveData = new MutableLiveData<>();

    public final MutableLiveData<BookRsp> bookLiveData = new MutableLiveData<>();

    public final MutableLiveData<MatchRecommendView> matchRecommendLiveData = new MutableLiveData<>();

    public final MutableLiveData<OfflineAnchorAssociateRecommendWithEventRsp> offlineAnchorLiveData = new MutableLiveData<>();

    public final MutableLiveData<VideoTabListBean> videoTabLiveData = new MutableLiveData<>();

    public final MutableLiveData<GetAirRaidEventRsp> airRaidLiveData = new MutableLiveData<>();

    public final MutableLiveData<VoteBroadData> voteLiveData = new MutableLiveData<>();

    /**
     * Starts true and falls back to true on a null response or an error; only a switch value of 0
     * sets it to false.
     */
    public final MutableLiveData<Boolean> recordSwitchLiveData = new MutableLiveData<>(true);

    public final MutableLiveData<GetPKRidiculeListRsp> pkRidiculeListLiveData = new MutableLiveData<>();

    public final MutableLiveData<DoPKRidiculeRsp> pkRidiculeLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> messageModeLiveData = new MutableLiveData<>();

    /**
     * Gates onTimeUpdate; it becomes true on a live or video start event, or in
     * sendPullInfoRequest when a floating player keeps playing with a pending count of 1.
     */
    public boolean liveStarted;

    /**
     * Attached with observeForever in the instance initializer. Because it has no lifecycle owner,
     * onCleared() must remove it by hand, or the bus would keep this view model alive.
     */
    private Observer<LivingEvent.OnLivingStatusChanged> livingStatusObserver = new Observer<LivingEvent.OnLivingStatusChanged>() {
        @Override
        public void onChanged(LivingEvent.OnLivingStatusChanged o) {
            handleLivingStatus(o);
        }

        public void handleLivingStatus(LivingEvent.OnLivingStatusChanged o) {
            if (o == null) {
                return;
            }
            // Stop and failure statuses end playback, start statuses begin it, and loading
            // statuses only inform the proxy; any other status is ignored.
            if (o.livingStatus.equals(LivingStatus.Live_Stopped) || o.livingStatus.equals(LivingStatus.GET_LINE_FAILED)
                    || o.livingStatus.equals(LivingStatus.Channel_Failed)) {
                // Each branch forwards its own player event code with a pooled bundle, so
                // timeProxy sees the same player events a player would send.
                timeProxy.onPlayerEvent(-99016, NiMoBundlePool.obtain());
                playingState.postValue(false);
            } else if (o.livingStatus.equals(LivingStatus.Live_Start) || o.livingStatus.equals(LivingStatus.Video_Start)) {
                liveStarted = true;
                timeProxy.onPlayerEvent(-99011, NiMoBundlePool.obtain());
                playingState.postValue(true);
            } else if (o.livingStatus.equals(LivingStatus.Video_Loading) || o.livingStatus.equals(LivingStatus.Video_Loading_Slow)) {
                timeProxy.onPlayerEvent(-99010, NiMoBundlePool.obtain());
            }
        }
    };

    {
        // The listener and bus observer are attached at construction. onCleared() detaches both, so the
        // two places must stay paired.
        timeProxy.setOnTimeUpdateListener(this);
        NiMoMessageBus.getInstance().with("living_player_state_change", LivingEvent.OnLivingStatusChanged.class)
                .observeForever(livingStatusObserver);
    }

    /**
     * The node that getNextRoomInfo just stepped to, before it decides whether a new room has to
     * be pulled from roomList.
     */
    private DoubleLinkedList.Node<RoomBean> currentNode;
    /**
     * The node of the room on screen; swipes move from it, and removeRoom sets it to a neighbor so
     * the next swipe lands correctly.
     */
    private DoubleLinkedList.Node<RoomBean> focusedNode;
    /**
     * Direction of the last getNextRoomInfo call; removeRoom reads it to choose which neighbor
     * becomes focused.
     */
    private boolean scrollForward;

    /**
     * Count of roomList entries already moved into roomLinkedList, and so the index of the next
     * room to take; resetRoomList sets it back to 0.
     */
    private int roomIndex = 0;
    /**
     * True until roomLinkedList holds a room; while true, getNextRoomInfo seeds the linked list
     * through getInitialRoom instead of stepping.
     */
    private boolean initialPhase = true;
    /**
     * Holds only the latest watch-history subscription so cancelWatchHistory can stop it; earlier
     * ones remain in disposables.
     */
    private Disposable watchHistoryDisposable;

    /**
     * Normal mode: the result replaces the current room through updateCurrentRoom and never
     * reaches switchRoomLiveData.
     */
    public void loadRoomDetail(long mopLiveId, long nAuthorId) {
        loadRoomDetailMode(mopLiveId, nAuthorId, false);
    }

    /**
     * Builds one full RoomBean from the dynamic and static channel calls. zip waits for both, so
     * an error in either one goes to the error consumer. Results are handled on the main thread,
     * which lets setValue be used. In switch mode the bean or a null goes to switchRoomLiveData;
     * otherwise it updates the current room, and a failure or null room posts BaseEventAction(3).
     */
    public void loadRoomDetailMode(long mopLiveId, long nAuthorId, boolean isSwitchRoom) {
        Disposable disposable = Observable
                .zip(livingRoomModel.getLiveChannelDynamic(mopLiveId, nAuthorId),
                        livingRoomModel.getLiveChannelStatic(mopLiveId, nAuthorId),
                        new BiFunction<LiveChannelDynamicVo, LiveChannelStaticVo, RoomBean>() {

                            @Override
                            public RoomBean apply(LiveChannelDynamicVo dynamicVo, LiveChannelStaticVo staticVo)
                                    throws Exception {
                                // Counters, follow state and stream package come from the dynamic
                                // response; identity, anchor profile, timestamps and chat rules
                                // come from the static one.
                                RoomBean roomBean = new RoomBean();

                                // dynamic
                                roomBean.mStreamPkg = dynamicVo.mStreamPkg;
                                roomBean.viewerNum = dynamicVo.viewerNum;
                                roomBean.fanCount = dynamicVo.fanCount;
                                roomBean.follow = dynamicVo.isFollow;
                                roomBean.isLottery = dynamicVo.isLottery;
                                roomBean.microPKStatus = dynamicVo.microPKStatus;
                                roomBean.isGuessing = dynamicVo.isGuessing;

                                // static
                                roomBean.normalMultiRoomList = staticVo.normalMultiRoomList;
                                roomBean.roomTheme = staticVo.roomTheme;
                                roomBean.roomType = staticVo.roomType;
                                roomBean.roomTypeName = staticVo.roomTypeName;
                                roomBean.roomSort = staticVo.roomSort;
                                roomBean.eventId = staticVo.eventId;
                                roomBean.subRoomSort = staticVo.subRoomSort;
                                roomBean.businessType = staticVo.businessType;
                                roomBean.templateType = staticVo.templateType;
                                roomBean.anchorName = staticVo.anchorName;

                                // A user title is kept only when it has a non-empty icon, so a
                                // title without an icon leaves the bean's field at its default.
                                if (dynamicVo.userTitleData != null && !TextUtils.isEmpty(dynamicVo.userTitleData.sIcon)) {
                                    roomBean.userTitleData = dynamicVo.userTitleData;
                                }

                                roomBean.anchorAvatarUrl = staticVo.anchorAvatarUrl;
                                roomBean.avatarBoxUrl = staticVo.avatarBoxUrl;
                                roomBean.dynamicAvatarBoxUrl = staticVo.dynamicAvatarBoxUrl;
                                roomBean.authenticatedAnchor = staticVo.authenticatedAnchor;
                                roomBean.anchorAnnouncement = staticVo.anchorAnnouncement;
                                roomBean.anchorCountryCode = staticVo.anchorCountryCode;
                                roomBean.anchorId = staticVo.anchorId;
                                roomBean.id = staticVo.channelId;
                                roomBean.liveId = staticVo.liveId;
                                roomBean.userId = staticVo.userNimoId;
                                roomBean.lcidText = staticVo.lcidText;
                                // The static response holds lcid as a number, while RoomBean
                                // stores it as text.
                                roomBean.lcid = String.valueOf(staticVo.lcid);
                                roomBean.endLiveTime = staticVo.endLiveTime;
                                roomBean.createdTime = staticVo.createdTime;
                                roomBean.updatedTime = staticVo.updatedTime;
                                roomBean.liveStreamStatus = staticVo.liveStreamStatus;
                                roomBean.chatRuleStatus = staticVo.chatRuleStatus;
                                roomBean.chatRuleText = staticVo.chatRuleText;
                                roomBean.isLiveHouse = staticVo.isLiveHouse;
                                roomBean.isBlocked = staticVo.blockCurrentUser;

                                ArrayList<HomeRoomScreenShotBean> screenshotBeans = new ArrayList<>();
                                // Room screenshots take priority; show screenshots are used only
                                // when the room list is null or empty, so a bean never mixes the
                                // two. With neither present, an empty list is stored instead of
                                // null.
                                if (staticVo.roomScreenshots != null && staticVo.roomScreenshots.size() > 0) {
                                    for (int i = 0; i < staticVo.roomScreenshots.size(); i++) {
                                        RoomScreenshotsView screenshot = staticVo.roomScreenshots.get(i);
                                        HomeRoomScreenShotBean shotBean = new HomeRoomScreenShotBean();
                                        shotBean.setKey(screenshot.screenshotKey);
                                        shotBean.setUrl(screenshot.url);
                                        screenshotBeans.add(shotBean);
                                    }
                                } else if (staticVo.showScreenshots != null && staticVo.showScreenshots.size() > 0) {
                                    for (int i = 0; i < staticVo.showScreenshots.size(); i++) {
                                        RoomScreenshotsView screenshot = staticVo.showScreenshots.get(i);
                                        HomeRoomScreenShotBean shotBean = new HomeRoomScreenShotBean();
                                        shotBean.setKey(screenshot.screenshotKey);
                                        shotBean.setUrl(screenshot.url);
                                        screenshotBeans.add(shotBean);
                                    }
                                }
                                roomBean.roomScreenshots = screenshotBeans;

                                // Voice-room screenshots are kept in a separate list; it is empty,
                                // not null, when the response has none.
                                ArrayList<HomeRoomScreenShotBean> volumeScreenshotBeans = new ArrayList<>();
                                if (staticVo.voiceScreenshots != null && staticVo.voiceScreenshots.size() > 0) {
                                    for (int i = 0; i < staticVo.voiceScreenshots.size(); i++) {
                                        RoomScreenshotsView screenshot = staticVo.voiceScreenshots.get(i);
                                        HomeRoomScreenShotBean shotBean = new HomeRoomScreenShotBean();
                                        shotBean.setKey(screenshot.screenshotKey);
                                        shotBean.setUrl(screenshot.url);
                                        volumeScreenshotBeans.add(shotBean);
                                    }
                                }
                                roomBean.setVoiceRoomScreenshots(volumeScreenshotBeans);

                                // Marks the bean as complete, unlike the partial bean that
                                // switchRoom publishes before this load returns.
                                roomBean.setFullInfo(true);

                                return roomBean;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean o) throws Exception {
                        handleRoomDetail(o);
                    }

                    public void handleRoomDetail(RoomBean roomBean) throws Exception {
                        // A switch load only reports to switchRoomLiveData, even when the bean is
                        // null, and leaves currentRoomLiveData and roomList alone.
                        if (isSwitchRoom) {
                            switchRoomLiveData.setValue(roomBean);
                        } else {
                            if (roomBean == null) {
                                eventActionLiveData.setValue(new BaseEventAction(3));
                            } else {
                                updateCurrentRoom(roomBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleRoomDetailError(o);
                    }

                    public void handleRoomDetailError(Throwable throwable) throws Exception {
                        // Errors are reported on the same channel as successes, so switch-mode
                        // observers must treat null as a failure.
                        if (isSwitchRoom) {
                            switchRoomLiveData.setValue(null);
                        } else {
                            eventActionLiveData.setValue(new BaseEventAction(3));
                        }
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    /**
     * Switch mode of loadRoomDetailMode: the result goes only to switchRoomLiveData.
     */
    public void loadRoomDetailAsSwitch(long mopLiveId, long nAuthorId) {
        loadRoomDetailMode(mopLiveId, nAuthorId, true);
    }

    private void updateCurrentRoom(RoomBean roomBean) {
        // Drops a detail that arrives after the user has moved to another room, compared by room
        // id with LivingRoomManager's current room.
        if (roomBean.getId() != LivingRoomManager.getInstance().getRoomId()) {
            return;
        }

        updateRoomAt(0, roomBean);
    }

    /**
     * Fills in the shared request object for the next room page and sends nothing itself. Game id
     * and region are taken from the arguments only while the request has none yet, so the values
     * from the first call win.
     */
    public void sendRoomRequest(long gameId, String currentRegion) {
        LogUtil.e(TAG, "sendRoomRequest");
        if (roomListRequest == null) {
            roomListRequest = new RoomListDataRequest();
        }
        // Grows by one on each call; after a reset to 0, the first call makes it 1 and the second
        // 2.
        roomListRequest.setPageSize(roomListRequest.getPageSize() + 1);
        roomListRequest.setGameId(roomListRequest.getGameId() > 0
                ? roomListRequest.getGameId()
                : gameId);
        roomListRequest.setPageIndex(20);
        roomListRequest.setFilter("true");
        roomListRequest.setRegionCode(!CommonUtil.isNullOrEmpty(roomListRequest.getRegionCode())
                ? roomListRequest.getRegionCode()
                : currentRegion);
        roomListRequest.setSortType(LanguageUtil.getSystemLcid());
        roomListRequest.setSourceType(0);
        roomListRequest.setLanguage(RegionProvider.getRegion());
    }

    public void loadOfflineRoomList(long lAnchorId, long nAuthorId) {
        Disposable disposable = offlineRoomModel.getOffLineRoomList(lAnchorId, nAuthorId)
                .subscribe(new Consumer<LiveRoomListView>() {
                    @Override
                    public void accept(LiveRoomListView o) throws Exception {
                        handleOfflineRoomList(o);
                    }

                    public void handleOfflineRoomList(LiveRoomListView liveRoomListView) throws Exception {
                        offlineRoomListData.setValue(liveRoomListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleOfflineRoomListError(o);
                    }

                    public void handleOfflineRoomListError(Throwable throwable) throws Exception {
                        offlineRoomListData.setValue(null);
                    }
                });

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Fetches recommended show rooms for the anchor, using the fixed arguments 50 and 2, and
     * converts them to RoomBeans that are appended to the swipe list.
     */
    public void loadRoomRecommendList(final long anchorId, final long anchorUid) {
        LogUtil.e(TAG, "getRoomRecommendList");
        Disposable disposable = roomViewModel.getShowRoomRecommend(anchorId, anchorUid, 50, 2)
                .map(new Function<GetShowRoomRecommendRsp, ArrayList<RoomBean>>() {
                    @Override
                    public ArrayList<RoomBean> apply(GetShowRoomRecommendRsp o) throws Exception {
                        return convertRecommendRsp(o);
                    }

                    public ArrayList<RoomBean> convertRecommendRsp(GetShowRoomRecommendRsp getShowRoomRecommendRsp) throws Exception {
                        ArrayList<RoomBean> roomBeans = new ArrayList<>();
                        if (getShowRoomRecommendRsp.getDataList() == null
                                || getShowRoomRecommendRsp.getDataList().getCardList() == null) {
                            return roomBeans;
                        }

                        // Cards that are null or have no live room view are skipped; each
                        // remaining card gives only its first live room view.
                        for (Card card : getShowRoomRecommendRsp.getDataList().getCardList()) {
                            if (card == null || card.getLiveRoomView() == null
                                    || card.getLiveRoomView().isEmpty()) {
                                continue;
                            }
                            roomBeans.add(GameRoomUtils.toRoomBean(card.getLiveRoomView().get(0)));
                        }

                        return roomBeans;
                    }
                })
                .subscribe(new Consumer<ArrayList<RoomBean>>() {
                    @Override
                    public void accept(ArrayList<RoomBean> o) throws Exception {
                        handleRoomRecommend(o);
                    }

                    public void handleRoomRecommend(ArrayList<RoomBean> roomBeans) {
                        if (roomBeans == null || roomBeans.isEmpty()) {
                            return;
                        }

                        // Appended after the current room, so the swipe order is the current room
                        // first and then the recommendations.
                        roomList.addAll(roomBeans);
                        preloadAvatars();

                        hasMoreLiveData.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleRoomRecommendError(o);
                    }

                    public void handleRoomRecommendError(Throwable throwable) {
                        // A failure only ends paging when nothing beyond the current room is
                        // listed; rooms already added stay usable.
                        if (roomList == null || roomList.size() <= 1) {
                            hasMoreLiveData.setValue(false);
                        }
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Downloads each listed room's anchor avatar into the disk cache, through the cover URL
     * replacer, so swipe placeholders can show at once. Rooms whose avatar url equals "" are
     * skipped.
     */
    private void preloadAvatars() {
        if (roomList == null) {
            return;
        }

        for (int i = 0; i < roomList.size(); i++) {
            String url = roomList.get(i).getAnchorAvatarUrl();
            if (!"".equals(url)) {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).downloadOnly(true).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .imageRequestUrlReplace(new ShowCoverConfig()
                                .buildCoverReplacer()).url(url);
            }
        }
    }

    /**
     * Publishes the match recommendation and the whole response separately; a null response or an
     * error sets both to null, so observers never keep stale data.
     */
    public void loadAssociateRecommend(long lcid, long contentType, long eventId) {
        disposables.add(roomViewModel.getOfflineAnchorAssociateRecommend(lcid, contentType, eventId)
                .subscribe(new Consumer<OfflineAnchorAssociateRecommendWithEventRsp>() {
                    @Override
                    public void accept(OfflineAnchorAssociateRecommendWithEventRsp o) throws Exception {
                        handleAssociateRecommend(o);
                    }

                    public void handleAssociateRecommend(OfflineAnchorAssociateRecommendWithEventRsp offlineAnchorAssociateRecommendWithEventRsp) throws Exception {
                        if (offlineAnchorAssociateRecommendWithEventRsp != null) {
                            if (offlineAnchorAssociateRecommendWithEventRsp.matchRecommendView != null) {
                                matchRecommendLiveData.setValue(offlineAnchorAssociateRecommendWithEventRsp.matchRecommendView);
                            } else {
                                matchRecommendLiveData.setValue(null);
                            }
                            offlineAnchorLiveData.setValue(offlineAnchorAssociateRecommendWithEventRsp);
                        } else {
                            offlineAnchorLiveData.setValue(null);
                            matchRecommendLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleAssociateRecommendError(o);
                    }

                    public void handleAssociateRecommendError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        matchRecommendLiveData.setValue(null);
                        offlineAnchorLiveData.setValue(null);
                    }
                }));
    }

    /**
     * Fetches room info for the anchor in req and converts it into the pull-info form that the
     * show and audio rooms read. Results and errors for a room other than the current media room
     * are dropped. Both paths use postValue, so they work from any thread.
     */
    public void loadLiveRoomInfo(final GetLiveRoomInfoReq req) {
        Disposable disposable = pullInfoModel.getLiveRoomInfo(req)
                .map(new Function<GetLiveRoomInfoRsp, ShowRoomPullBean>() {
                    @Override
                    public ShowRoomPullBean apply(GetLiveRoomInfoRsp o) throws Exception {
                        return toPullBean(o);
                    }

                    public ShowRoomPullBean toPullBean(GetLiveRoomInfoRsp getLiveRoomInfoRsp) throws Exception {
                        ShowRoomPullBean pullBean = new ShowRoomPullBean();
                        pullBean.setRoomId(getLiveRoomInfoRsp.getLRoomId());
                        pullBean.setPullInfoRsp(toPullInfoRsp(getLiveRoomInfoRsp));
                        return pullBean;
                    }

                    /**
                     * The pull-info form the show and audio rooms read: the code, the playback
                     * list, and a room line made of the room's id, anchor, live-inter flag and
                     * types.
                     */
                    public GetPullInfoRsp toPullInfoRsp(GetLiveRoomInfoRsp rsp) {
                        RoomLineInfo roomLine = new RoomLineInfo();
                        roomLine.lRoomId = rsp.lRoomId;
                        LiveRoomInfo info = rsp.tLiveRoomInfo;
                        if (info != null) {
                            roomLine.lUid = info.lPid;
                            // Any value other than 1 counts as not live-inter; when tLiveRoomInfo
                            // is missing, uid, flag and types keep the defaults of a new
                            // RoomLineInfo.
                            roomLine.bIfLiveInter = info.iLiveInter == 1;
                            roomLine.iBusinessType = info.iBusinessType;
                            roomLine.iTemplateType = info.iTemplateType;
                        }
                        return new GetPullInfoRsp(rsp.iCode, roomLine, rsp.tVideoListRsp);
                    }
                })
                .subscribe(new Consumer<ShowRoomPullBean>() {
                    @Override
                    public void accept(ShowRoomPullBean o) throws Exception {
                        handlePullInfo(o);
                    }

                    public void handlePullInfo(ShowRoomPullBean showRoomPullBean) throws Exception {
                        // The check uses the room id carried in the response, so a late reply for
                        // a room the user has left never reaches the player.
                        if (CheckRoomUtil.isNotCurrentMediaRoom(showRoomPullBean.getRoomId())) {
                            return;
                        }

                        pullInfoLiveData.postValue(showRoomPullBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handlePullInfoError(o);
                    }

                    public void handlePullInfoError(Throwable throwable) throws Exception {
                        // Error results carry no response, so the stale check uses the anchor id
                        // from the request instead.
                        if (CheckRoomUtil.isNotCurrentMediaRoom(req.lPid)) {
                            return;
                        }

                        ShowRoomPullBean pullBean = new ShowRoomPullBean();
                        pullBean.setThrowable(throwable);
                        pullBean.setPullInfoRsp(null);

                        pullInfoLiveData.postValue(pullBean);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Merges a freshly loaded room into roomList at index, always called with 0 here, and
     * announces it. An empty list just takes the room as its first entry.
     */
    private void updateRoomAt(int index, RoomBean roomBean) {
        if (roomList.size() < 1) {
            roomList.add(roomBean);
            notifyRoomChanged(roomBean);
            return;
        }

        RoomBean room = roomList.get(index);
        // An entry that already carries anchor info is moved to the front; otherwise it is filled in below
        if (!CommonUtil.isNullOrEmpty(room.getAnchorName())
                || !CommonUtil.isNullOrEmpty(room.getAnchorCountryCode())) {
            int index1 = -1;
            for (int i = 0; i < roomList.size(); i++) {
                RoomBean roomBean1 = roomList.get(i);
                // The match is by room id; the list keeps its existing bean in place, and only the
                // notification carries the new one.
                if (roomBean.getId() == roomBean1.getId()) {
                    LogUtil.e("NiMoLivingRoomInfoViewModel", "roomBeanMutableLiveData 2");
                    notifyRoomChanged(roomBean);
                    index1 = i;
                    break;
                }
            }

            // index1 of 0 means the room is already in front, so only a later match is swapped
            // forward.
            if (index1 > 0) {
                Collections.swap(roomList, 0, index1);
            }

            // The room is not listed at all, so it is inserted in front; the entries behind it
            // shift back by one.
            if (index1 < 0) {
                roomList.add(0, roomBean);
                LogUtil.e("NiMoLivingRoomInfoViewModel", "roomBeanMutableLiveData 3");
                notifyRoomChanged(roomBean);
            }
            return;
        }

        // Fills the anchor-less entry field by field, keeping its object identity for anyone
        // holding it. Its id is overwritten too, so the entry becomes the loaded room whatever it
        // held before.
        room.setAnchorId(roomBean.getAnchorId());
        room.setId(roomBean.getId());
        room.setLiveId(roomBean.getLiveId());
        room.setRoomType(roomBean.getRoomType());
        room.setAnchorAnnouncement(roomBean.getAnchorAnnouncement());
        room.setAnchorCountryCode(roomBean.getAnchorCountryCode());
        room.setAvatarBoxUrl(roomBean.getAvatarBoxUrl());
        room.setAnchorAvatarUrl(roomBean.getAnchorAvatarUrl());
        room.setRoomScreenshots(roomBean.getRoomScreenshots());
        room.setVoiceRoomScreenshots(roomBean.getVoiceRoomScreenshots());
        room.setDynamicAvatarBoxUrl(roomBean.getDynamicAvatarBoxUrl());
        room.setAnchorName(roomBean.getAnchorName());
        room.setUserTitleData(roomBean.getUserTitleData());
        room.setRoomSort(roomBean.getRoomSort());
        room.setTemplateType(roomBean.getTemplateType());
        room.setBusinessType(roomBean.getBusinessType());
        room.setEndLiveTime(roomBean.getEndLiveTime());
        room.setLcid(roomBean.getLcid());
        room.setFollow(roomBean.isFollow());
        room.setHot(roomBean.isHot());
        room.setFanCount(roomBean.getFanCount());
        room.setLiveStreamStatus(roomBean.getLiveStreamStatus());
        room.setViewerNum(roomBean.getViewerNum());
        room.setRoomTheme(roomBean.getRoomTheme());
        room.setRoomTypeName(roomBean.getRoomTypeName());
        room.setLcidText(roomBean.getLcidText());
        room.setmStreamPkg(roomBean.getmStreamPkg());
        room.setChatRuleStatus(roomBean.chatRuleStatus);
        room.setChatRuleText(roomBean.chatRuleText);
        room.setIsLiveHouse(roomBean.getIsLiveHouse());
        room.setIsBlocked(roomBean.getIsBlocked());
        room.setFullInfo(roomBean.isFullInfo());

        LogUtil.e("NiMoLivingRoomInfoViewModel", "roomBeanMutableLiveData");
        notifyRoomChanged(room);
    }

    /**
     * Each room change does three things: it updates currentRoomLiveData, records whether chat
     * rules are shown (chatRuleStatus 1), and copies the room into LivingRoomManager's room
     * property.
     */
    private void notifyRoomChanged(RoomBean roomBean) {
        currentRoomLiveData.setValue(roomBean);
        ChatRulesShownDataHelper.setChatRulesShown(roomBean.id, roomBean.chatRuleStatus == 1);
        LivingRoomManager.getInstance().getRoomProperty().setPropertiesValue(roomBean, true);
    }

    /**
     * Only a code-200 response with data is published; other codes publish nothing and keep the
     * last value, while an error publishes null.
     */
    public void loadFollowOption(long id, long anchorId) {
        Disposable disposable = livingRoomModel.getFollowOption(id, anchorId)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse o) throws Exception {
                        handleFollowOption(o);
                    }

                    public void handleFollowOption(FollowOptionResponse followOptionResponse) throws Exception {
                        if (followOptionResponse.getCode() == 200 && followOptionResponse
                                .getData() != null) {
                            LogUtil.e(TAG, "followOptionResponse.getCode() == 200");
                            followOptionLiveData.setValue(followOptionResponse.data);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleFollowOptionError(o);
                    }

                    public void handleFollowOptionError(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "throwable");
                        followOptionLiveData.setValue(null);
                    }
                });

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The watch is recorded as full-screen only when fromTag equals "show_slide". The subscription
     * is kept for cancelWatchHistory and also added to disposables.
     */
    public void startWatchHistory(RoomBean roomBean, String fromTag) {
        boolean isFullScreen = TextUtils.equals(fromTag, "show_slide");
        watchHistoryDisposable = watchHistoryHelper.recordWatchHistory(roomBean, UserMgr.getInstance().getUdbUserId(),
                isFullScreen);
        if (disposables != null) {
            disposables.add(watchHistoryDisposable);
        }
    }

    /**
     * Only the latest recording is stopped; it does nothing if none was started or it has already
     * ended.
     */
    public void cancelWatchHistory() {
        if (watchHistoryDisposable != null && !watchHistoryDisposable.isDisposed()) {
            watchHistoryDisposable.dispose();
        }
    }

    /**
     * Collects network-quality samples and, every 8 seconds, publishes whether the window counts
     * as poor. The subject and its subscription are built on the first call only; later calls just
     * push a sample.
     */
    public void pushNetworkQuality(int networkQuality) {
        if (networkQualitySubject == null) {
            networkQualitySubject = PublishSubject.create();
        }

        if (networkQualityObserver == null) {
            networkQualityObserver = new DisposableObserver<List<Integer>>() {
                @Override
                public void onNext(List<Integer> value) {
                    handleNetworkQualities(value);
                }

                public void handleNetworkQualities(List<Integer> networkQualities) {
                    LogUtil.log("NiMoLivingRoomInfoViewModel", "calculateNetWorkQuality Size:%d", networkQualities.size());
                    double qualityAvg = 0;
                    boolean bad = true;
                    for (Integer q : networkQualities) {
                        // A window counts as poor unless some sample reaches 5 and the average
                        // stays at 5 or above. For example, [3, 6, 4] averages 4.33 and gives
                        // true, [6, 7] averages 6.5 and gives false, and [2, 3] has no sample of 5
                        // and gives true.
                        if (q >= 5) {
                            bad = false;
                        }
                        qualityAvg += q;
                    }
                    // An empty window divides by 1 instead of 0; its bad flag is still set, so it
                    // publishes true.
                    qualityAvg = qualityAvg / (networkQualities.size() > 0 ? networkQualities.size() : 1);
                    if (!bad) {
                        if (qualityAvg < 5) {
                            qualityLiveData.setValue(true);
                        } else {
                            qualityLiveData.setValue(false);
                        }
                    } else {
                        qualityLiveData.setValue(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.log("NiMoLivingRoomInfoViewModel", "onError:%s", e != null ? e.getMessage() : "unKnown");
                }

                @Override
                public void onComplete() {
                    LogUtil.e("NiMoLivingRoomInfoViewModel", "onComplete");
                }
            };

            // RxJava's time-based buffer emits a list every 8 seconds, including empty ones, and
            // the result is delivered on the main thread because qualityLiveData uses setValue.
            networkQualitySubject
                    .buffer(8000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(networkQualityObserver);

            disposables.add(networkQualityObserver);
        }

        networkQualitySubject.onNext(networkQuality);
    }

    /**
     * Returns the swipe state to its start: the cursor goes back to 0, both room lists are
     * emptied, the room LiveData are cleared, and the initial phase resumes, so the next
     * getNextRoomInfo call seeds the linked list from roomList again.
     */
    public void resetRoomList() {
        roomIndex = 0;
        scrollForward = true;
        if (roomList != null) {
            roomList.clear();
        }
        if (roomLinkedList != null) {
            roomLinkedList.clear();
        }
        if (currentRoomLiveData != null) {
            currentRoomLiveData.setValue(null);
        }
        if (hasMoreLiveData != null) {
            hasMoreLiveData.setValue(null);
        }
        if (roomListRequest != null) {
            roomListRequest.setPageSize(0);
            roomListRequest.setPageIndex(20);
            roomListRequest.setFilter("true");
        }
        initialPhase = true;
    }

    /**
     * Publishes the given room at once as a partial bean, then loads its full detail.
     */
    public void switchRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }

        long mopLiveId = roomBean.getId();
        long nAuthorId = roomBean.getAnchorId();

        // The manager must hold the new room id before loadRoomDetail returns, because
        // updateCurrentRoom drops a detail whose id differs from it.
        LivingRoomManager.getInstance().setRoomInfo(mopLiveId, nAuthorId);

        // 切换房间的时候置为 false
        roomBean.setFullInfo(false);
        notifyRoomChanged(roomBean);

        loadRoomDetail(mopLiveId, nAuthorId);
    }

    /**
     * Only an empty list takes the room; the reset also clears the linked list and the LiveData.
     * When rooms are already listed, the call does nothing.
     */
    public void addFirstRoom(RoomBean roomBean) {
        LogUtil.e(TAG, "addFirstRoom");
        if (roomList == null) {
            return;
        }
        int size = roomList.size();
        if (size <= 0) {
            resetRoomList();
            roomList.add(0, roomBean);
        }
    }

    /**
     * Requests pull info for the anchor unless a floating player is already playing on entry. An
     * anchor id of 0 or less is ignored.
     */
    public void sendPullInfoRequest(long anchorId, boolean firstLiving) {
        LogUtil.e(TAG, "sendPullInfoRequest");
        if (anchorId <= 0) {
            return;
        }
        LogUtil.log(TAG, "Current anchorId:%d Floating:%b", anchorId, firstLiving);
        // When playback continues from the floating player, no new pull request is sent; with
        // exactly one pending entry, the bus is told playback is on and the time ticks are
        // ungated.
        if (firstLiving && LivingMediaSessionManager.getInstance().isPlaying()) {
            if (LivingRoomManager.getInstance().getPendingCount() == 1) {
                NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).postValue(true);
                liveStarted = true;
            }
        } else {
            GetLiveRoomInfoReq req = new GetLiveRoomInfoReq();
            req.setLPid(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());

            // On a first install the request carries NEW_INSTALL_DAY set to 1 in its user data
            // map.
            if (ScoreUtils.isFirstInstall()) {
                Map<String, String> userDataMap = new HashMap<>();
                userDataMap.put("NEW_INSTALL_DAY", "1");
                req.setMUserData(userDataMap);
            }

            loadLiveRoomInfo(req);
        }
    }

    /**
     * Posts the room to the "roomCover" bus channel for any observer of that key.
     */
    public void publishRoomCover(RoomBean roomBean) {
        NiMoMessageBus.getInstance().with("roomCover",
                RoomBean.class)
                .postValue(roomBean);
    }

    /**
     * Returns the room for a swipe in the given direction and moves focusedNode onto it. It
     * returns null when neither the linked list nor roomList can supply a room. Every room
     * returned after the first has its first-room flag cleared.
     */
    public RoomBean getNextRoomInfo(boolean scrollForward) {
        LogUtil.e(TAG, "getNextRoomInfo");
        RoomBean result;
        this.scrollForward = scrollForward;
        // Once the linked list holds any room, the initial phase ends for good, until
        // resetRoomList.
        if (roomLinkedList.getSize() > 0) {
            initialPhase = false;
        }
        if (initialPhase) {
            result = getInitialRoom(scrollForward);
        } else if (scrollForward) {
            DoubleLinkedList.Node<RoomBean> node;
            // When stepping forward lands on the head node, the code treats the focus as having
            // passed the end; it then appends the next unconsumed room from roomList if one
            // exists, and otherwise stays on the head.
            currentNode = roomLinkedList.getNext(focusedNode);
            if (currentNode == roomLinkedList.getHead()) {
                node = getNextNode();
                if (node == null) {
                    result = roomLinkedList.getValue(currentNode);
                    if (result != null) {
                        result.setFirstRoom(false);
                        focusedNode = currentNode;
                    }
                } else {
                    result = roomLinkedList.getValue(node);
                    if (result != null) {
                        result.setFirstRoom(false);
                        focusedNode = node;
                    }
                }
            } else {
                result = roomLinkedList.getValue(currentNode);
                if (result != null) {
                    result.setFirstRoom(false);
                    focusedNode = currentNode;
                }
            }
        } else {
            DoubleLinkedList.Node<RoomBean> node;
            // Mirror of the forward case: landing on the tail pulls the next unconsumed room and
            // inserts it at the front, or stays on the tail when roomList is used up.
            currentNode = roomLinkedList.getPrev(focusedNode);
            if (currentNode == roomLinkedList.getTail()) {
                node = getPrevNode();
                if (node != null) {
                    result = roomLinkedList.getValue(node);
                    if (result != null) {
                        result.setFirstRoom(false);
                        focusedNode = node;
                    }
                } else {
                    result = roomLinkedList.getValue(currentNode);
                    if (result != null) {
                        result.setFirstRoom(false);
                        focusedNode = currentNode;
                    }
                }
            } else {
                result = roomLinkedList.getValue(currentNode);
                if (result != null) {
                    result.setFirstRoom(false);
                    focusedNode = currentNode;
                }
            }
        }

        return result;
    }

    /**
     * Seeds the linked list with the next unconsumed room, appended or prepended by direction,
     * marks it as the first room and focuses it. It returns null and leaves focusedNode unchanged
     * when roomList is used up.
     */
    private RoomBean getInitialRoom(boolean isScrollForward) {
        DoubleLinkedList.Node<RoomBean> node = isScrollForward ? getNextNode() : getPrevNode();
        RoomBean current = roomLinkedList.getValue(node);
        if (current != null) {
            current.setFirstRoom(true);
            focusedNode = node;
        }
        return current;
    }

    /**
     * Unlike switchRoom, the swiped-to bean is marked full and no detail load is started, so it is
     * published as it stands.
     */
    public void switchRoomByScroll(RoomBean roomBean) {
        if (roomBean != null) {
            LogUtil.e(TAG, "localSwitchRoomByScroll");
            LivingRoomManager.getInstance().setRoomInfo(roomBean.getId(), roomBean.getAnchorId());

            roomBean.setFullInfo(true);
            notifyRoomChanged(roomBean);
        }
    }

    /**
     * Takes roomList[roomIndex], advances the cursor and inserts the room at the front of the
     * linked list; it returns null when every room has been taken.
     */
    public DoubleLinkedList.Node<RoomBean> getPrevNode() {
        if (roomList != null && roomIndex < roomList.size()) {
            RoomBean node = roomList.get(roomIndex);
            roomIndex++;
            return roomLinkedList.insert(0, node);
        }

        return null;
    }

    /**
     * Same cursor as getPrevNode, so roomList is consumed in order whichever way the user swipes;
     * only the place in the linked list differs.
     */
    public DoubleLinkedList.Node<RoomBean> getNextNode() {
        if (roomList != null && roomIndex < roomList.size()) {
            RoomBean node = roomList.get(roomIndex);
            roomIndex++;
            return roomLinkedList.add(node);
        }
        return null;
    }

    /**
     * Removes the room's node from the linked list and returns the last scroll direction; it does
     * nothing when the room isn't in the list.
     */
    public boolean removeRoom(RoomBean roomBean) {
        if (roomLinkedList != null) {
            int index = roomLinkedList.indexOf(roomBean);
            if (index >= 0) {
                DoubleLinkedList.Node<RoomBean> node = roomLinkedList.getNode(index);
                // Focus moves to the neighbor behind the removed node, so the next swipe in the
                // same direction lands on the room that followed it.
                if (scrollForward) {
                    focusedNode = node.prev;
                } else {
                    focusedNode = node.next;
                }
                roomLinkedList.removeAt(index);
            }
        }
        return scrollForward;
    }

    /**
     * Does nothing during the initial phase or once hasMore is false. When fewer than 10 positions
     * separate the first and last visible items, it refills the shared request with its own game
     * id and region.
     */
    private void loadMoreRooms(int firstVisibleItem, int lastVisibleItem) {
        if (initialPhase || !hasMore) {
            return;
        }
        if (lastVisibleItem - firstVisibleItem < 10) {
            if (roomListRequest != null) {
                sendRoomRequest(roomListRequest.getGameId(), roomListRequest.getRegionCode());
            }
        }
    }

    /**
     * A result for a room the user has left is dropped. A valid result also clears
     * pkErrorLiveData, while an error is published whichever room it belongs to.
     */
    public void loadPkSummary(long roomId) {
        Disposable disposable = showPkModel.getPKSummary2(roomId)
                .subscribe(new Consumer<PKSummaryRsp>() {
                    @Override
                    public void accept(PKSummaryRsp o) throws Exception {
                        handlePkSummary(o);
                    }

                    public void handlePkSummary(PKSummaryRsp pKSummaryRsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }

                        pkSummaryLiveData.setValue(pKSummaryRsp);
                        pkErrorLiveData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handlePkSummaryError(o);
                    }

                    public void handlePkSummaryError(Throwable throwable) throws Exception {
                        pkErrorLiveData.setValue(throwable);
                    }
                });

        disposables.add(disposable);
    }

    /**
     * Results are stale-checked against the current media room; errors are dropped.
     */
    public void loadPkRidiculeList(long roomId) {
        Disposable disposable = showPkModel.getPKRidiculeList2(roomId)
                .subscribe(new Consumer<GetPKRidiculeListRsp>() {
                    @Override
                    public void accept(GetPKRidiculeListRsp o) throws Exception {
                        handlePkRidiculeList(o);
                    }

                    public void handlePkRidiculeList(GetPKRidiculeListRsp getPKRidiculeListRsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        pkRidiculeListLiveData.setValue(getPKRidiculeListRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handlePkRidiculeListError(o);
                    }

                    public void handlePkRidiculeListError(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A success only runs the stale-room check and publishes nothing. On an error for the current
     * room, code 503 shows the not-enough-money toast and posts event 3007 with a FromTypeEvent of
     * type 2 and the source "living_show_pk_ridicule".
     */
    public void doPkRidicule(long roomId, PKRidiculeItem pkRidiculeItem) {
        Disposable disposable = showPkModel.doPKRidicule2(roomId, pkRidiculeItem)
                .subscribe(new Consumer<DoPKRidiculeRsp>() {
                    @Override
                    public void accept(DoPKRidiculeRsp o) throws Exception {
                        handleDoPkRidicule(o);
                    }

                    public void handleDoPkRidicule(DoPKRidiculeRsp doPKRidiculeRsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleDoPkRidiculeError(o);
                    }

                    public void handleDoPkRidiculeError(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }

                        int code = ErrorCode.fromThrowable(throwable);
                        LogUtil.log(TAG, "doPKRidiculeRsp code:" + code);
                        if (code == 503) {
                            ToastUtil
                                    .show(ResourceUtils.getString(com.dallevex.nimo.R.string.gift_payrespcode_notenoughmoney));
                            EventBusManager.post(
                                    new EventCenter<>(3007, new FromTypeEvent(
                                            2,
                                            "living_show_pk_ridicule")));
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The report result and any error are ignored; the subscription is kept only so onCleared()
     * can stop it.
     */
    public void reportShare(long anchorId, int roomType, int shareType) {
        Disposable disposable = shareReportModel.reportRoomShare(anchorId, roomType, shareType)
                .subscribe();
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Seek-driven update: it overwrites position and duration and forces observers to apply them;
     * it does nothing if playbackBean is null.
     */
    public void updatePlaybackProgress(int progress, int total) {
        if (playbackBean == null) {
            return;
        }
        playbackBean.curr = progress;
        playbackBean.duration = total;
        playbackBean.forceUpdate = true;
        playbackLiveData.postValue(playbackBean);
    }

    /**
     * Toggles timeProxy's ticks without detaching the listener; onCleared() calls it with false.
     */
    public void setTimeUpdateEnabled(boolean enable) {
        if (timeProxy != null)
            timeProxy.setEnabled(enable);
    }

    /**
     * Ticks are ignored until liveStarted is true. After that, each tick writes position, buffer
     * and duration into the shared bean and posts it with forceUpdate false, so observers can tell
     * it from a seek.
     */
    @Override
    public void onTimeUpdate(int curr, int duration, int bufferedPercentage) {
        if (!liveStarted) {
            return;
        }
        playbackBean.curr = curr;
        playbackBean.bufferPercentage = bufferedPercentage;
        playbackBean.duration = duration;
        playbackBean.forceUpdate = false;
        playbackLiveData.postValue(playbackBean);
    }

    /**
     * Teardown: it stops every pending request, then disables and detaches timeProxy, then removes
     * the bus observer that observeForever registered.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment",
                "LivingGameVerticalGiftRankFanMainFragment getRoomInfo remove");
        if (disposables != null) {
            disposables.dispose();
        }

        setTimeUpdateEnabled(false);
        if (timeProxy != null) {
            timeProxy.setOnTimeUpdateListener(null);
        }

        NiMoMessageBus.getInstance().with("living_player_state_change", LivingEvent.OnLivingStatusChanged.class)
                .removeObserver(livingStatusObserver);
    }

    /**
     * Returns the template type and avatar url of the room at offset -1, 0 or 1 from the focused
     * room, defaulting to -1 and an empty string. When nothing is focused yet, it first seeds the
     * linked list through getInitialRoom(true), which consumes a room and marks it as the first.
     */
    public Pair<Integer, String> getAvatarForOffset(int offset) {
        String nextAvatar = null;
        Integer templateType = -1;
        DoubleLinkedList.Node<RoomBean> tempNode = null;
        if (focusedNode == null) {
            getInitialRoom(true);
        }
        if (focusedNode != null) {
            RoomBean tempRoom = null;
            if (offset == -1 && roomLinkedList != null) {
                tempNode = roomLinkedList.getPrev(focusedNode);
                // At the list edge, while roomList still has unconsumed rooms, the neighbor is not
                // the wrapped node but roomList[roomIndex], the room the next swipe would pull;
                // leaving tempRoom null lets the fallback below pick it.
                if (tempNode == roomLinkedList.getTail()
                        && (roomList == null || roomList.size() <= 0 || roomList.size() >= roomIndex + 1)) {
                    tempRoom = null;
                } else {
                    tempRoom = roomLinkedList.getValue(tempNode);
                }
            } else if (offset == 0
                    && focusedNode != null
                    && focusedNode.value != null
                    && focusedNode.value.getAnchorAvatarUrl() != null) {
                nextAvatar = focusedNode.value.getAnchorAvatarUrl();
                templateType = focusedNode.value.getTemplateType();
            } else if (offset == 1 && roomLinkedList != null) {
                tempNode = roomLinkedList.getNext(focusedNode);
                if (tempNode == roomLinkedList.getHead()
                        && (roomList == null || roomList.size() <= 0 || roomList.size() >= roomIndex + 1)) {
                    tempRoom = null;
                } else {
                    tempRoom = roomLinkedList.getValue(tempNode);
                }
            }
            if (tempRoom != null) {
                if (tempRoom.getAnchorAvatarUrl() != null) {
                    nextAvatar = tempRoom.getAnchorAvatarUrl();
                    templateType = tempRoom.getTemplateType();
                }
            }
        }
        // Fallback used when no avatar was found: the next unconsumed room. For example, with 5
        // listed rooms and roomIndex 3, offset 1 at the tail yields roomList[3].
        if (nextAvatar == null && roomList != null) {
            if (roomList != null && roomList.size() > 0 && roomList.size() >= roomIndex + 1
                    && roomList.get(roomIndex) != null && roomList.get(roomIndex).getAnchorAvatarUrl() != null) {
                nextAvatar = roomList.get(roomIndex).getAnchorAvatarUrl();
                templateType = roomList.get(roomIndex).getTemplateType();
            }
        }
        nextAvatar = (nextAvatar == null ? "" : nextAvatar);
        return Pair.create(templateType, nextAvatar);
    }

    /**
     * Sends the room's lcid, room type and anchor country with the given country id; the reply
     * selects the quick-chat list, and an error clears it.
     */
    public void loadQuickChat(RoomBean roomBean, long nCountryId) {
        Disposable disposable = livingRoomModel.sendQuickChat(nCountryId, roomBean.getLcid(), roomBean
                        .getRoomType(), roomBean.getAnchorCountryCode())
                .subscribe(new Consumer<QuickChatRsp>() {
                    @Override
                    public void accept(QuickChatRsp o) throws Exception {
                        handleQuickChat(o);
                    }

                    public void handleQuickChat(QuickChatRsp o) {
                        handleQuickChatRsp(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleQuickChatError(o);
                    }

                    public void handleQuickChatError(Throwable ignored) {
                        QuickChatManager.getInstance().setQuickChatList(null);
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Reads the room's chat mode into LivingRoomManager properties and an event bus. The mode
     * property is reset to 0 first so the previous room's mode never lingers; without a room, the
     * manager's current room id is used, and an id of 0 or less stops the call.
     */
    public void loadMessageMode(RoomBean roomBean) {
        LivingRoomManager.getInstance().getPendingDiamondCountProperty().setPropertiesValue(0);
        long roomId;
        if (roomBean != null) {
            roomId = roomBean.getId();
        } else {
            roomId = LivingRoomManager.getInstance().getRoomId();
        }

        if (roomId <= 0) {
            return;
        }

        Disposable disposable = livingRoomModel.subscribeMessageMode(roomId,
                NiMoLivingRoomInfoViewModel::handleMessageMode,
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleMessageModeError(o);
                    }

                    public void handleMessageModeError(Throwable ignored) throws Exception {
                        LivingRoomManager.getInstance().getPendingDiamondCountProperty().setPropertiesValue(0);
                        LivingRoomManager.getInstance().getSubscriberCountProperty().setPropertiesValue(0);
                        LivingRoomManager.getInstance().getViewerTotalProperty().setPropertiesValue(0L);
                    }
                });

        if (disposable != null && disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Derives the chat mode from the response: 2 for slow mode, replaced by 1 when fans-only is on
     * or by 3 when follower-only is on. For example, slow 30 s with follower-only on gives 3. A
     * null response or nonzero iCode gives 0 and leaves the other two properties untouched; the
     * mode is always posted as event 3006.
     */
    private static void handleMessageMode(GetMessageModeRsp getMessageModeRsp) throws Exception {
        LogUtil.e("dq-chat", "getMessageModeRsp=%s" + getMessageModeRsp);
        int mode = 0;
        if (getMessageModeRsp != null && getMessageModeRsp.iCode == 0) {
            if (getMessageModeRsp.iSlowModeTimeS > 0) {
                mode = 2;
            }

            if (getMessageModeRsp.iFansOnlyModeSwitch == 1) {
                mode = 1;
            } else if (getMessageModeRsp.iFollowerOnlyModeSwitch == 1) {
                mode = 3;
            }

            // The slow-mode seconds go to the subscriber-count property and the limit value to the
            // viewer-total property, as those property names stand.
            LivingRoomManager.getInstance().getSubscriberCountProperty().setPropertiesValue(getMessageModeRsp.iSlowModeTimeS);
            LivingRoomManager.getInstance().getViewerTotalProperty().setPropertiesValue(Long.valueOf(getMessageModeRsp.iLimitValue));
        }
        LivingRoomManager.getInstance().getPendingDiamondCountProperty().setPropertiesValue(mode);
        EventBusManager.post(new EventCenter<>(3006, Integer.valueOf(mode)));
    }

    /**
     * Selects the first item whose ICD is -1 and whose quick-chat list is non-empty; if none
     * qualifies, the manager's list is cleared.
     */
    private static void handleQuickChatRsp(QuickChatRsp quickChatRsp) {
        ArrayList<QuickChatItem> quickChatList = quickChatRsp.getVQuickChatItem();
        if (quickChatList != null && !quickChatList.isEmpty()) {
            for (QuickChatItem chatItem : quickChatList) {
                if (chatItem.getICD() != -1) {
                    continue;
                }
                if (chatItem.getVQuickChat() != null && !chatItem.getVQuickChat().isEmpty()) {
                    QuickChatManager.getInstance().setQuickChatList(chatItem.getVQuickChat());
                    return;
                }
            }
        }
        QuickChatManager.getInstance().setQuickChatList(null);
    }

    /**
     * Publishes the notice, or null on error, and then its status: 1 for a positive timestamp, 2
     * otherwise.
     */
    public void loadNextLiveNotice(long mopLiveId) {
        Disposable disposable = roomViewModel.getNextLiveNotice2(mopLiveId).subscribe(new Consumer<NextLiveNoticeRsp>() {
            @Override
            public void accept(NextLiveNoticeRsp o) throws Exception {
                handleNextLiveNotice(o);
            }

            public void handleNextLiveNotice(NextLiveNoticeRsp nextLiveNoticeRsp) throws Exception {
                nextLiveNoticeLiveData.setValue(nextLiveNoticeRsp);
                updateNextLiveNoticeStatus(nextLiveNoticeRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleNextLiveNoticeError(o);
            }

            public void handleNextLiveNoticeError(Throwable throwable) throws Exception {
                nextLiveNoticeLiveData.setValue(null);
                updateNextLiveNoticeStatus(null);
            }
        });

        disposables.add(disposable);
    }

    private void updateNextLiveNoticeStatus(NextLiveNoticeRsp nextLiveNoticeRsp) {
        if (nextLiveNoticeRsp != null && nextLiveNoticeRsp.nextLiveNoticeTimestamp > 0L) {
            nextLiveNoticeStatusLiveData.setValue(1);
        } else {
            nextLiveNoticeStatusLiveData.setValue(2);
        }
    }

    /**
     * The schedule request uses the system lcid; an error publishes null.
     */
    public void loadSchedule(long anchorId, long contentId, String roomType) {
        Disposable disposable = roomViewModel.getScheduleView(anchorId, contentId, LanguageUtil.getSystemLcid(), roomType)
                .subscribe(new Consumer<ScheduleView>() {
                    @Override
                    public void accept(ScheduleView o) throws Exception {
                        handleSchedule(o);
                    }

                    public void handleSchedule(ScheduleView scheduleView) throws Exception {
                        scheduleLiveData.setValue(scheduleView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleScheduleError(o);
                    }

                    public void handleScheduleError(Throwable throwable) throws Exception {
                        scheduleLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Publishes only the vote broadcast data of the response; a null response or an error
     * publishes null.
     */
    public void loadVoteData(long channelId) {
        disposables.add(roomViewModel.getVoteData2(channelId).subscribe(new Consumer<GetVoteDataRsp>() {
            @Override
            public void accept(GetVoteDataRsp o) throws Exception {
                handleVoteData(o);
            }

            public void handleVoteData(GetVoteDataRsp getVoteDataRsp) throws Exception {
                voteLiveData.setValue(getVoteDataRsp == null ? null : getVoteDataRsp.vbdata);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleVoteDataError(o);
            }

            public void handleVoteDataError(Throwable throwable) throws Exception {
                voteLiveData.setValue(null);
            }
        }));
    }

    /**
     * Calls bookLive2 for the room and event and publishes its response, or null on error.
     */
    public void loadBookStatus(long roomId, long eventId) {
        disposables.add(roomViewModel.bookLive2(roomId, eventId).subscribe(new Consumer<BookRsp>() {
            @Override
            public void accept(BookRsp o) throws Exception {
                handleBookStatus(o);
            }

            public void handleBookStatus(BookRsp bookRsp) throws Exception {
                bookLiveData.setValue(bookRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleBookStatusError(o);
            }

            public void handleBookStatusError(Throwable throwable) throws Exception {
                bookLiveData.setValue(null);
            }
        }));
    }

    /**
     * Calls unbookLive and publishes its response to bookLiveData, then posts a
     * LivingScheduleStatusEvent for the room; a null response reports status 1. Errors publish
     * null and post no event.
     */
    public void bookLive(long roomId, long eventId) {
        disposables.add(roomViewModel.unbookLive(roomId, eventId).subscribe(new Consumer<BookRsp>() {
            @Override
            public void accept(BookRsp o) throws Exception {
                handleBookLive(o);
            }

            public void handleBookLive(BookRsp bookRsp) throws Exception {
                bookLiveData.setValue(bookRsp);
                EventBusManager.post(new LivingScheduleStatusEvent(roomId, bookRsp != null ? bookRsp.bookStatus : 1));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleBookLiveError(o);
            }

            public void handleBookLiveError(Throwable throwable) throws Exception {
                bookLiveData.setValue(null);
            }
        }));
    }

    /**
     * Calls queryBookStatus and publishes its response to bookLiveData, then posts a
     * LivingScheduleStatusEvent for the room; a null response reports status 0. Errors publish
     * null and post no event.
     */
    public void cancelBookLive(long roomId, long eventId) {
        disposables.add(roomViewModel.queryBookStatus(roomId, eventId).subscribe(new Consumer<BookRsp>() {
            @Override
            public void accept(BookRsp o) throws Exception {
                handleCancelBookLive(o);
            }

            public void handleCancelBookLive(BookRsp bookRsp) throws Exception {
                bookLiveData.setValue(bookRsp);
                EventBusManager.post(new LivingScheduleStatusEvent(roomId, bookRsp != null ? bookRsp.bookStatus : 0));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleCancelBookLiveError(o);
            }

            public void handleCancelBookLiveError(Throwable throwable) throws Exception {
                bookLiveData.setValue(null);
            }
        }));
    }

    /**
     * Requests with the fixed argument "1-1" and the system lcid, and publishes only the first
     * video of the list.
     */
    public void loadClipVideo(long anchorId, long nAuthorId) {
        Disposable disposable = livingRoomModel
                .getClipVideo("1-1", LanguageUtil.getSystemLcid(), anchorId, nAuthorId)
                .subscribe(new Consumer<ClipVideoRsp>() {
                    @Override
                    public void accept(ClipVideoRsp o) throws Exception {
                        handleClipVideo(o);
                    }

                    // A null response, a non-200 code or an empty list all publish null, the same
                    // as an error.
                    public void handleClipVideo(ClipVideoRsp clipVideoRsp) {
                        if (clipVideoRsp == null || clipVideoRsp.code != 200
                                || clipVideoRsp.data == null || clipVideoRsp.data.liveVideoViewList == null
                                || clipVideoRsp.data.liveVideoViewList.isEmpty()) {
                            clipVideoData.setValue(null);
                            return;
                        }
                        LiveVideoView liveVideoView = clipVideoRsp.data.liveVideoViewList.get(0);
                        clipVideoData.setValue(liveVideoView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleClipVideoError(o);
                    }

                    public void handleClipVideoError(Throwable throwable) {
                        clipVideoData.setValue(null);
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Tab type 2 is used when the A/B test enables the living video tab, 1 otherwise; 120 is
     * passed through as given. A non-200 or empty response publishes nothing, while an error
     * publishes null.
     */
    public void loadVideoTabList(long anchorId, long nAuthorId) {
        int tabType = ABTestManager.getInstance().isLivingVideoTab()
                ? 2
                : 1;
        Disposable disposable = livingRoomModel.getVideoTabList(anchorId, nAuthorId, 120,
                tabType)
                .subscribe(new Consumer<CommonResponseBean<VideoTabListBean>>() {
                    @Override
                    public void accept(CommonResponseBean<VideoTabListBean> o) throws Exception {
                        handleVideoTabList(o);
                    }

                    public void handleVideoTabList(CommonResponseBean<VideoTabListBean> videoTabListBeanCommonResponseBean) {
                        if (videoTabListBeanCommonResponseBean == null
                                || videoTabListBeanCommonResponseBean.getCode() != 200
                                || videoTabListBeanCommonResponseBean.getData() == null) {
                            return;
                        }

                        videoTabLiveData.setValue(videoTabListBeanCommonResponseBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        handleVideoTabListError(o);
                    }

                    public void handleVideoTabListError(Throwable throwable) {
                        videoTabLiveData.setValue(null);
                    }
                });

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Publishes the dice game response, or null on error.
     */
    public void loadDiceGame(long lcid) {
        Disposable disposable = roomViewModel.getDiceGame(lcid).subscribe(new Consumer<DiceGameRsp>() {
            @Override
            public void accept(DiceGameRsp o) throws Exception {
                handleDiceGame(o);
            }

            public void handleDiceGame(DiceGameRsp diceGameRsp) throws Exception {
                diceGameData.setValue(diceGameRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleDiceGameError(o);
            }

            public void handleDiceGameError(Throwable throwable) throws Exception {
                diceGameData.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Publishes the finger-guessing response, or null on error; the request time is logged.
     */
    public void loadFingerGuessingGame(long lcid) {
        LogUtil.log(TAG, "fingerGuessingGame time:" + System.currentTimeMillis());
        Disposable disposable = roomViewModel.getFingerGuessingGame(lcid).subscribe(new Consumer<FingerGuessingGameRsp>() {
            @Override
            public void accept(FingerGuessingGameRsp o) throws Exception {
                handleFingerGuessing(o);
            }

            public void handleFingerGuessing(FingerGuessingGameRsp fingerGuessingGameRsp) throws Exception {
                fingerGuessingData.setValue(fingerGuessingGameRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleFingerGuessingError(o);
            }

            public void handleFingerGuessingError(Throwable throwable) throws Exception {
                fingerGuessingData.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Looks videos up by type, action and ids into videoListData; an error publishes null.
     */
    public void loadLiveVideoList(long type, int action, ArrayList<Long> ids) {
        Disposable disposable = livingRoomModel.getLiveVideoListByIds(type, action, ids).subscribe(new Consumer<LiveVideoListView>() {
            @Override
            public void accept(LiveVideoListView o) throws Exception {
                handleLiveVideoList(o);
            }

            public void handleLiveVideoList(LiveVideoListView liveVideoListView) throws Exception {
                videoListData.setValue(liveVideoListView);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleLiveVideoListError(o);
            }

            public void handleLiveVideoListError(Throwable throwable) throws Exception {
                videoListData.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Looks videos up by count, event, action type and a byte payload into videoListPagedData; an
     * error publishes null.
     */
    public void loadLiveVideoListWithData(long count, int eventId, int actionType, byte[] data) {
        disposables.add(livingRoomModel.getLiveVideoListByBytes(count, eventId, actionType, data).subscribe(new Consumer<LiveVideoListView>() {
            @Override
            public void accept(LiveVideoListView o) throws Exception {
                handleLiveVideoListWithData(o);
            }

            public void handleLiveVideoListWithData(LiveVideoListView liveVideoListView) throws Exception {
                videoListPagedData.setValue(liveVideoListView);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleLiveVideoListWithDataError(o);
            }

            public void handleLiveVideoListWithDataError(Throwable throwable) throws Exception {
                videoListPagedData.setValue(null);
            }
        }));
    }

    /**
     * Publishes only a response with iCode 0 and an event; anything else, and any error, leaves
     * the last value in place.
     */
    public void loadAirRaidEvent(long roomId) {
        Disposable disposable = livingRoomModel.getAirRaidEvent2(roomId).subscribe(new Consumer<GetAirRaidEventRsp>() {
            @Override
            public void accept(GetAirRaidEventRsp o) throws Exception {
                handleAirRaidEvent(o);
            }

            public void handleAirRaidEvent(GetAirRaidEventRsp getAirRaidEventRsp) {
                if (getAirRaidEventRsp != null && getAirRaidEventRsp.iCode == 0 && getAirRaidEventRsp.tEvent != null) {
                    airRaidLiveData.setValue(getAirRaidEventRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                handleAirRaidEventError(o);
            }

            public void handleAirRaidEventError(Throwable throwable) {

            }
        });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The record switch defaults to on: only a response switch value of 0 turns it off.
     */
    public void loadRecordSwitch(long roomId) {
        Disposable disposable = recordModel.getUserRecordSwitch2(roomId).subscribe(this::handleRecordSwitch, this::handleRecordError);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void handleRecordSwitch(UserRecordSwitchRsp recordSwitchRsp) throws Exception {
        if (recordSwitchRsp == null) {
            recordSwitchLiveData.postValue(true);
            return;
        }

        if (recordSwitchRsp.getUserRecordSwitch() == 0) {
            recordSwitchLiveData.postValue(false);
        } else {
            recordSwitchLiveData.postValue(true);
        }
    }

    private void handleRecordError(Throwable throwable) throws Exception {
        recordSwitchLiveData.postValue(true);
    }

    /**
     * Posts the block status response for the room to blockStatusLiveData.
     */
    public void loadBlockStatus(long roomId) {
        Disposable disposable = userPrivilegeModel.getUserBlockStatus2(roomId).subscribe(this::handleBlockStatus);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void handleBlockStatus(GetUserBlockStatusRsp rsp) throws Exception {
        blockStatusLiveData.postValue(rsp);
    }

    public final NiMoMuteLiveData<GetUserBlockStatusRsp> blockStatusLiveData = new NiMoMuteLiveData<>();

    private IUserPrivilegeModel userPrivilegeModel = new UserPrivilegeModelImpl();

    public final NiMoMuteLiveData<UserBlockNotify> blockNotifyLiveData = new NiMoMuteLiveData<>();

    /**
     * Clears PK, notice, booking and block-notify data between rooms. The setValue calls require
     * the main thread, while blockNotifyLiveData is posted.
     */
    public void clearLiveData() {
        pkSummaryLiveData.setValue(null);
        pkErrorLiveData.setValue(null);
        nextLiveNoticeLiveData.setValue(null);
        bookLiveData.setValue(null);
        blockNotifyLiveData.postValue(null);
    }


    /**
     * Moves on from the given room to the next one of the list, as a forward swipe would. Returns
     * false when the list has no other room.
     */
    public boolean switchToNextRoom(RoomBean current) {
        // getNextRoomInfo moves the focus even when false is returned here, for example when the
        // next room is the current one again.
        RoomBean next = getNextRoomInfo(true);
        if (next == null || (current != null && next.getId() == current.getId())) {
            return false;
        }
        switchRoom(next);
        return true;
    }

    /**
     * True while the user drags the playback seek bar; a release clears it.
     */
    public boolean isSeeking;

    /**
     * Switches the show room between the link-mic player (true) and the pull-stream player (false)
     * through the "changePlayer" bus that the portrait fragment observes.
     */
    public void switchPlayer(boolean linkPlayer) {
        // The value 1 selects the link-mic player and 0 the pull-stream player; setValue requires
        // the main thread.
        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).setValue(linkPlayer ? 1 : 0);
    }

    /**
     * True while the current user is on a show-room mic (linked); leaving the mic clears it.
     */
    private boolean linkState;

    public boolean isLinkState() {
        return linkState;
    }

    public void setLinkState(boolean linkState) {
        this.linkState = linkState;
    }


    /**
     * Status of the shown stream: 1 for a replay, 0 for live.
     */
    private int roomStatus;

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    /**
     * 1 while the room plays a replay (pull code 204), 0 while it plays live.
     */
    private int playType;

    /**
     * False once the user's own link stream replaces the pulled stream.
     */
    private boolean streamEnabled = true;

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public boolean isStreamEnabled() {
        return streamEnabled;
    }

    public void setStreamEnabled(boolean streamEnabled) {
        this.streamEnabled = streamEnabled;
    }

    /**
     * Switches to the room after roomBean in roomList (the first after the last). False when no
     * other room is listed.
     */
    public boolean switchNextRoom(RoomBean roomBean) {
        // Wraps around by position. For example, with 3 rooms and roomBean at index 2, the next
        // index is (2 + 1) % 3 = 0; a room that isn't listed gives index -1 and so the first room.
        if (roomList.size() <= 1) {
            return false;
        }
        int index = roomList.indexOf(roomBean);
        RoomBean next = roomList.get((index + 1) % roomList.size());
        // The comparison is by reference, so a distinct bean with the same id still counts as
        // another room.
        if (next == null || next == roomBean) {
            return false;
        }
        switchRoom(next);
        return true;
    }

    /**
     * The current room was reached by swiping the room pages.
     */
    private boolean switchedByScroll;

    public boolean isSwitchedByScroll() {
        return switchedByScroll;
    }

    public void setSwitchedByScroll(boolean switchedByScroll) {
        this.switchedByScroll = switchedByScroll;
    }

    /**
     * The anchor's replays for the game room's anchor tab: the first tab of the anchor's video
     * list (page 1, 20 a page); null when the request fails.
     */
    public final MutableLiveData<AnchorPlaybackRsp> anchorPlayback = new MutableLiveData<>();
    /** The anchor's donation info for the anchor tab's donate icon. */
    public final MutableLiveData<BaseBean<DonateInfoBean>> donateInfo = new MutableLiveData<>();

    /**
     * Requests the anchor's tab videos for the current room with the arguments "1-20" and 0. A
     * success without videos still publishes a non-null wrapper whose data is unset, so observers
     * must check data as well as null.
     */
    public void loadAnchorPlayback(long anchorId) {
        disposables.add(new LivingVideoModel().getTabVideoRecommend2(anchorId, LivingRoomManager.getInstance().getRoomId(), "1-20", 0)
                .subscribe(rsp -> {
                    AnchorPlaybackRsp playback = new AnchorPlaybackRsp();
                    if (rsp != null && rsp.getData() != null && rsp.getData().recommendVideoListList != null
                            && !rsp.getData().recommendVideoListList.isEmpty()) {
                        playback.data = rsp.getData().recommendVideoListList.get(0);
                    }
                    anchorPlayback.setValue(playback);
                }, throwable -> {
                    LogUtil.e(TAG, "loadAnchorPlayback failed: " + throwable);
                    anchorPlayback.setValue(null);
                }));
    }

    public void loadAnchorDonate(long anchorId) {
        DonateInfoRequest request = new DonateInfoRequest(anchorId);
        // The request text is encrypted with AESUtil under the key returned for the request's key
        // type, and that key type is sent with the body. Errors are only logged, so donateInfo
        // keeps its last value.
        String body = AESUtil.encrypt(CommonUtil.getEncodedValue(request.getKeyType()), request.toString());
        disposables.add(RetrofitManager.get(DonateInfoService.class).getDonateInfo(request.getKeyType(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(donateInfo::setValue,
                        throwable -> LogUtil.e(TAG, "loadAnchorDonate failed: " + throwable)));
    }
}
