package com.dallevex.nimo.livingroom.manager;

import com.calnorel.wup.nimobase.GetPullInfoRsp;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.UserLoginInfoBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.paychat.PayChatOption;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide holder of the current living room: its ids, where it was opened from, UI flags, and
 * DependencyProperty values that views observe. Only roomId, roomActive and the instance reference
 * are volatile. The other fields are read and written with no locking.
 */
public final class  LivingRoomManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile LivingRoomManager instance=null;

    /**
     * Zero means no room. clearRoomInfo puts it back to 0 unless a room switch is in progress.
     */
    private volatile long roomId =0;

    private long anchorId;

    public static final String LOG_TAG="LivingRoomManager";

    /**
     * Holds the roomId in effect before the last real change made by updateRoomIds. Setting the
     * same ids again leaves it unchanged.
     */
    private long previousRoomId;

    private volatile boolean roomActive = true;

    private String quickChatId;

    private String roomSource;



    private String roomSourceSubTab;

    /**
     * Stays -1 until a caller sets a selection.
     */
    private int selectedIndex = -1;

    private int pageSource;

    private int pendingAction = 0;

    private long sessionId;

    private long liveId;

    private long lastTimestamp;

    private boolean voteShown;

    /**
     * Computed once, when the singleton is created, from the application context's density. For
     * example, 250dp at density 2.0 gives 500 px. The field is public and can be overwritten.
     */
    public int floatWindowHeight = DensityUtil.dpToPx(NiMoApplication.getContext(),250.0F);


    private boolean livingRoomVisible;

    private boolean roomClosed;

    private boolean minimized;

    private boolean chatEnabled;

    private boolean giftShown;

    private boolean bannerShown;

    private UserLoginInfoBean loginInfo;

    private String roomTitle;

    private GetLiveRoomInfoRsp roomInfoRsp;

    private String lastRoomUrl;

    private boolean loadingRoom;

    private int roomType;

    private String roomTag;

    private int roomLevel;

    private int tabIndex;

    private boolean replay;

    private boolean playerReady;

    private PayChatOption payChatOption = null;

    /** The room's template type (1 game, 2 show, 3 voice): the room sets it with setTemplateType. */
    private int currentIndex;

    private String shareUrl;

    private String shareTitle;

    private boolean miniWindow;

    private boolean floatingMode;

    private boolean recording;

    private int promptCount;

    private int pendingCount;

    private boolean interactive;

    private DependencyProperty<Integer> pkStateProperty;

    private DependencyProperty<Integer> lotteryStateProperty;

    private DependencyProperty<Integer> voteCountProperty;

    private DependencyProperty<Integer> pendingDiamondCountProperty;

    private DependencyProperty<Integer> subscriberCountProperty;

    /**
     * The properties with an initializer here exist from construction, so their getters never
     * return null. The others are created on first use by their getters.
     */
    private DependencyProperty<Integer> rankProperty = DependencyProperty.create();

    private DependencyProperty<Integer> viewerCountProperty = DependencyProperty.create();

    private DependencyProperty<Boolean> followedProperty;

    private DependencyProperty<Boolean> onlineProperty;

    private DependencyProperty<Boolean> chatOpenProperty;

    private DependencyProperty<Boolean> subscribedProperty;

    private DependencyProperty<Boolean> voteOpenProperty;

    private DependencyProperty<MessageNotice> messageNoticeProperty = DependencyProperty.create();

    private DependencyProperty<VoteBroadData> voteDataProperty = DependencyProperty.create();

    private DependencyProperty<LotteryEventData> lotteryEventProperty = DependencyProperty.create();

    private DependencyProperty<Boolean> guideShownProperty;

    private DependencyProperty<Boolean> pkBattleProperty = DependencyProperty.create();

    private DependencyProperty<String> quickChatTextProperty;

    private DependencyProperty<LivingFloatInteractBean> floatInteractProperty;

    private List<? extends AbsNotice<?>> noticeList;

    private DependencyProperty<List<LivingMultiLineBean>> multiLineBeansProperty;

    private HashMap<Long, String> anchorNameMap;

    private HashMap<Long, String> streamerNameMap;

    private HashMap<Long, String> roomNameMap;

    private HashMap<Long, String> guestNameMap;

    private HashMap<Long, String> adminNameMap;

    private DependencyProperty<Long> viewerTotalProperty;

    private DependencyProperty<RoomBean> secondaryRoomProperty = DependencyProperty.create();

    private DependencyProperty<RoomBean> roomProperty= DependencyProperty.create();
    private DependencyProperty<Boolean> liveStatusProperty= DependencyProperty.create();

    private DependencyProperty<Boolean> discountShownProperty;


    public HashMap<Long, String> getGuestNameMap() {
        return guestNameMap;
    }

    public HashMap<Long, String> getAdminNameMap() {
        return adminNameMap;
    }

    private boolean switchingRoom;

    /**
     * Seeds defaults so that observers reading before any server data arrives see false or 0
     * instead of null. The name maps start empty and no code here replaces them, so callers can
     * keep the references they get.
     */
    private LivingRoomManager() {
        pkBattleProperty.setPropertiesValue(false);
        liveStatusProperty.setPropertiesValue(false);
        rankProperty.setPropertiesValue(0);
        anchorNameMap=new HashMap<>();
        streamerNameMap=new HashMap<>();
        roomNameMap=new HashMap<>();
        guestNameMap=new HashMap<>();
        adminNameMap=new HashMap<>();
        discountShownProperty = DependencyProperty.create();
        discountShownProperty.setPropertiesValue(false);
    }



    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public DependencyProperty<VoteBroadData> getVoteDataProperty() {
        return voteDataProperty;
    }

    /**
     * Double-checked locking. Taking the lock only on the first calls depends on instance being
     * volatile.
     */
    public static LivingRoomManager getInstance() {
        if (instance == null) {
            synchronized (LivingRoomManager.class){
                if (instance == null) {
                    instance = new LivingRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * When switchingRoom is true, roomId, anchorId, previousRoomId and the values pushed to
     * MultiProcessDataSource are left as they are. The per-room state below is reset in both
     * cases.
     */
    public void clearRoomInfo() {
        LogUtil.e(LOG_TAG,"clearRoomInfo");
        if(!switchingRoom){
            updateRoomIds(0,0);
        }
        resetRoomState();
    }

    /**
     * Drops state tied to the room being left: the quick chat id, the quick chat list on the
     * message bus, and the closed flag. The cached notice and vote objects are kept; only the room
     * id they carry is set to 0.
     */
    private void resetRoomState() {
        quickChatId = "";
        NiMoMessageBus.getInstance().getObservable("messagebus_living_quick_chat", ArrayList.class).setValue(null);
        if (messageNoticeProperty.getPropertiesValue() != null) {
            messageNoticeProperty.getPropertiesValue().setLRoomId(0);
        }
        if (voteDataProperty.getPropertiesValue() != null && voteDataProperty.getPropertiesValue().getVotedata() != null) {
            voteDataProperty.getPropertiesValue().votedata.lRoomId = 0;
        }
        roomClosed = false;
    }

    /**
     * Never returns a property holding null. An empty RoomBean is stored on the first read.
     */
    public DependencyProperty<RoomBean> getRoomProperty() {
        if(roomProperty.getPropertiesValue() == null){
            roomProperty.setPropertiesValue(new RoomBean());
        }
        return roomProperty;
    }

    public DependencyProperty<Integer> getViewerCountProperty() {
        return viewerCountProperty;
    }

    public void setViewerCount(int viewerCount) {
        viewerCountProperty.setPropertiesValue(viewerCount, true);
    }

    /**
     * The lazy getters create their property on first call without locking. Their starting values
     * differ: followed, online and voteOpen start with no value, while chatOpen, subscribed and
     * guideShown start false.
     */
    public DependencyProperty<Boolean> getFollowedProperty() {
        if (followedProperty == null) {
            followedProperty = DependencyProperty.create();
        }
        return followedProperty;
    }

    public DependencyProperty<Boolean> getLiveStatusProperty() {
        if (liveStatusProperty == null) {
            liveStatusProperty = DependencyProperty.create();
        }
        return liveStatusProperty;
    }


    public DependencyProperty<Boolean> getOnlineProperty() {
        if (onlineProperty == null) {
            onlineProperty = DependencyProperty.create();
        }
        return onlineProperty;
    }

    public DependencyProperty<Integer> getRankProperty() {
        if (rankProperty == null) {
            rankProperty = DependencyProperty.create();
        }
        return rankProperty;
    }

    public DependencyProperty<Boolean> getChatOpenProperty() {
        if (chatOpenProperty == null) {
            chatOpenProperty = DependencyProperty.create();
            chatOpenProperty.setPropertiesValue(false);
        }
        return chatOpenProperty;
    }

    public DependencyProperty<Boolean> getSubscribedProperty() {
        if (subscribedProperty == null) {
            subscribedProperty = DependencyProperty.create();
            subscribedProperty.setPropertiesValue(false);
        }
        return subscribedProperty;
    }

    public DependencyProperty<Boolean> getVoteOpenProperty() {
        if (voteOpenProperty == null) {
            voteOpenProperty = DependencyProperty.create();
        }
        return voteOpenProperty;
    }

    public DependencyProperty<MessageNotice> getMessageNoticeProperty() {
        return messageNoticeProperty;
    }

    public DependencyProperty<LotteryEventData> getLotteryEventProperty() {
        return lotteryEventProperty;
    }

    public DependencyProperty<Boolean> getGuideShownProperty() {
        if (guideShownProperty == null) {
            guideShownProperty = DependencyProperty.create();
            guideShownProperty.setPropertiesValue(false);
        }
        return guideShownProperty;
    }

    public DependencyProperty<Boolean> getDiscountShownProperty() {
        if (discountShownProperty == null) {
            discountShownProperty = DependencyProperty.create();
            discountShownProperty.setPropertiesValue(false);
        }
        return discountShownProperty;
    }

    public DependencyProperty<Boolean> getPkBattleProperty() {
        return pkBattleProperty;
    }

    public DependencyProperty<String> getQuickChatTextProperty() {
        if (quickChatTextProperty == null) {
            quickChatTextProperty = DependencyProperty.create();
            quickChatTextProperty.setPropertiesValue("");
        }
        return quickChatTextProperty;
    }

    public DependencyProperty<LivingFloatInteractBean> getFloatInteractProperty() {
        if (floatInteractProperty == null) {
            floatInteractProperty = DependencyProperty.create();
            LivingFloatInteractBean interactBean = new LivingFloatInteractBean();
            floatInteractProperty.setPropertiesValue(interactBean);
        }
        return floatInteractProperty;
    }

    public DependencyProperty<List<LivingMultiLineBean>> getMultiLineBeansProperty() {
        if(multiLineBeansProperty == null) {
            LogUtil.e(LOG_TAG,"mLivingMultiLineBeans null");
            multiLineBeansProperty = DependencyProperty.create();
        }
        return multiLineBeansProperty;
    }

    public List<? extends AbsNotice<?>> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<LivingRoomMessageEvent<?>> noticeList) {
        this.noticeList = noticeList;
    }

    public HashMap<Long, String> getAnchorNameMap(){
        return anchorNameMap;
    }

    public HashMap<Long, String> getStreamerNameMap(){
        return streamerNameMap;
    }

    public HashMap<Long, String> getRoomNameMap() {
        return roomNameMap;
    }

    /**
     * True only during a room switch while WsSubscriber has no subscribed lcid yet. A null lcid
     * and an empty one both count as not subscribed.
     */
    public boolean isWaitingForLogin() {
        return switchingRoom && TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribedLcid());
    }

    public void setSwitchingRoom(boolean switchingRoom) {
        this.switchingRoom = switchingRoom;
    }

    public boolean isMiniWindow() {
        return miniWindow;
    }

    public void setMiniWindow(boolean miniWindow) {
        this.miniWindow = miniWindow;
    }

    public boolean isFloatingMode() {
        return floatingMode;
    }

    public void setFloatingMode(boolean floatingMode) {
        this.floatingMode = floatingMode;
    }
    public boolean isVoteFinished() {
        // False when there is no vote data or no votedata inside it. Otherwise it is true once
        // bVoteStatus is false.
        return voteDataProperty.getPropertiesValue() != null && voteDataProperty.getPropertiesValue().getVotedata() != null && !voteDataProperty.getPropertiesValue().getVotedata().bVoteStatus;
    }

    /**
     * Resets the old room's state before the ids change, so the reset always runs, even when the
     * new ids equal the old ones. A failure to set the Crashlytics key is caught, so it never
     * stops room setup.
     */
    public synchronized void setRoomInfo(long  roomID, long  anchor) {
        resetRoomState();
        updateRoomIds(roomID,anchor);
        LogUtil.e(LOG_TAG , "setRoomInfo mRoomID="+roomId+"\uff0cmAnchorId "+anchorId);
        try {
            // Records the argument, which equals roomId after updateRoomIds.
            FirebaseCrashlytics.getInstance().setCustomKey("ROOM_ID", roomID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when both ids match the current ones, so repeating a call keeps previousRoomId
     * and skips the cross-process writes. Example: (5, 1) then (7, 1) makes previousRoomId 5. (7,
     * 1) then (7, 2) makes previousRoomId 7, because only the anchor changed.
     */
    private void updateRoomIds(long  roomID, long  anchor) {
        if(roomID != roomId || anchor != anchorId){
            previousRoomId = roomId;
            roomId = roomID;
            anchorId = anchor;
            MultiProcessDataSource.setCurrentRoomId(roomID);
            MultiProcessDataSource.setCurrentAnchorId(anchor);
        }
    }


    public String getQuickChatId() {
        return quickChatId;
    }

    public void setQuickChatId(String quickChatId) {
        this.quickChatId = quickChatId;
    }

    public String getRoomSource() {
        return roomSource;
    }

    /**
     * Any source containing "neighbor_room##", such as "neighbor_room##3", is reported as
     * "neighbor_room". A null source is returned as null.
     */
    public String getNormalizedRoomSource() {
        if (roomSource != null && roomSource.contains("neighbor_room##")) {
            return "neighbor_room";
        }
        return roomSource;
    }

    public void setRoomSource(String roomSource) {
        this.roomSource = roomSource;
    }

    /**
     * Exact, case-sensitive matches. A null roomSource gives false.
     */
    private boolean isRecommendTab() {
        return "home_tab".equals(roomSource)
                || "game_lives_lists".equals(roomSource)
                || "game_recommend".equals(roomSource)
                || "show_recommend".equals(roomSource)
                || "show_slide".equals(roomSource);
    }

    /**
     * The stored sub tab is reported only for the recommend sources above. Any other source,
     * including null, gives "" even if a sub tab was set.
     */
    public String getRoomSourceSubTab() {
        if (isRecommendTab()) {
            return roomSourceSubTab;
        }
        return "";
    }

    public void setRoomSourceSubTab(String roomSourceSubTab) {
        this.roomSourceSubTab = roomSourceSubTab;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isH5Source() {
        return "h5".equals(roomSource);
    }

    /**
     * Exact matches against history, follow and search entry points. A null roomSource gives
     * false.
     */
    public boolean isSearchSource() {
        return "history".equals(roomSource)
                || "follow_lists".equals(roomSource)
                || "follow_most_watch".equals(roomSource)
                || "search_live".equals(roomSource)
                || "search_streamer".equals(roomSource)
                || "search_hot_streamer".equals(roomSource)
                || "search_suggest".equals(roomSource);
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    public int getPageSource() {
        return pageSource;
    }

    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    public int getPendingAction() {
        return pendingAction;
    }

    public void setRoomActive(boolean roomActive) {
        this.roomActive = roomActive;
    }

    public boolean isRoomActive(){
        return roomActive;
    }

    public long getRoomId(){
        return roomId;
    }

    /**
     * On first read, or after setLoginInfo(null), builds a blank bean: all strings empty and both
     * page flags false.
     */
    public UserLoginInfoBean getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = new UserLoginInfoBean();
            loginInfo.setUserPwd("");
            loginInfo.setUserPhone("");
            loginInfo.setRegisterPhone("");
            loginInfo.setForgetPwd("");
            loginInfo.setRegisterPage(false);
            loginInfo.setForgetPwdPage(false);
        }
        return loginInfo;
    }

    public void setLoginInfo(UserLoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public boolean isVoteShown() {
        return voteShown;
    }

    public void setVoteShown(boolean voteShown) {
        this.voteShown = voteShown;
    }

    public void setLivingRoomVisible(boolean livingRoomVisible) {
        this.livingRoomVisible = livingRoomVisible;
    }

    public boolean isLivingRoomVisible() {
        return livingRoomVisible;
    }

    public boolean isRoomClosed() {
        return roomClosed;
    }

    public void setRoomClosed(boolean roomClosed) {
        this.roomClosed = roomClosed;
    }

    public long getPreviousRoomId() {
        return previousRoomId;
    }

    /**
     * The PK state starts at 1, unlike the other counters here, which start at 0.
     */
    public DependencyProperty<Integer> getPkStateProperty() {
        if (pkStateProperty == null) {
            pkStateProperty = DependencyProperty.create();
            pkStateProperty.setPropertiesValue(1);
        }
        return pkStateProperty;
    }

    public DependencyProperty<Integer> getLotteryStateProperty() {
        if (lotteryStateProperty == null) {
            lotteryStateProperty = DependencyProperty.create();
            lotteryStateProperty.setPropertiesValue(0);
        }
        return lotteryStateProperty;
    }

    public DependencyProperty<Integer> getVoteCountProperty() {
        if (voteCountProperty == null) {
            voteCountProperty = DependencyProperty.create();
            voteCountProperty.setPropertiesValue(0);
        }
        return voteCountProperty;
    }

    public DependencyProperty<Integer> getPendingDiamondCountProperty() {
        if (pendingDiamondCountProperty == null) {
            pendingDiamondCountProperty = DependencyProperty.create();
            pendingDiamondCountProperty.setPropertiesValue(0);
        }
        return pendingDiamondCountProperty;
    }

    public DependencyProperty<Integer> getSubscriberCountProperty() {
        if (subscriberCountProperty == null) {
            subscriberCountProperty = DependencyProperty.create();
            subscriberCountProperty.setPropertiesValue(0);
        }
        return subscriberCountProperty;
    }

    public DependencyProperty<Long> getViewerTotalProperty() {
        if (viewerTotalProperty == null) {
            viewerTotalProperty = DependencyProperty.create();
            viewerTotalProperty.setPropertiesValue(0L);
        }
        return viewerTotalProperty;
    }

    public boolean isMinimized() {
        return minimized;
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public GetLiveRoomInfoRsp getRoomInfoRsp() {
        return roomInfoRsp;
    }

    public void setRoomInfoRsp(GetLiveRoomInfoRsp roomInfoRsp) {
        this.roomInfoRsp = roomInfoRsp;
    }

    public String getLastRoomUrl() {
        return lastRoomUrl;
    }

    public void setLastRoomUrl(String lastRoomUrl) {
        this.lastRoomUrl = lastRoomUrl;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isReplay() {
        return replay;
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public boolean isPlayerReady() {
        return playerReady;
    }

    public void setPlayerReady(boolean playerReady) {
        this.playerReady = playerReady;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isGiftShown() {
        return giftShown;
    }

    public void setGiftShown(boolean giftShown) {
        this.giftShown = giftShown;
    }

    public boolean isBannerShown() {
        return bannerShown;
    }

    public void setBannerShown(boolean bannerShown) {
        this.bannerShown = bannerShown;
    }

    public boolean isLoadingRoom() {
        return loadingRoom;
    }

    public void setLoadingRoom(boolean loadingRoom) {
        this.loadingRoom = loadingRoom;
    }

    public PayChatOption getPayChatOption() {
        return payChatOption;
    }

    public void setPayChatOption(PayChatOption payChatOption) {
        this.payChatOption = payChatOption;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public int getPromptCount() {
        return promptCount;
    }

    public void setPromptCount(int promptCount) {
        this.promptCount = promptCount;
    }

    /**
     * The comparison is strictly greater. With a limit of 3, a count of 3 gives false and 4 gives
     * true.
     */
    public boolean isPromptLimitExceeded() {
        return promptCount > ABTestManager.getInstance().getRoomViewerLimit();
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Same rule as getRoomProperty: an empty RoomBean is stored on the first read, so the value is
     * never null.
     */
    public DependencyProperty<RoomBean> getSecondaryRoomProperty() {
        if(secondaryRoomProperty.getPropertiesValue() == null){
            secondaryRoomProperty.setPropertiesValue(new RoomBean());
        }
        return secondaryRoomProperty;
    }

    /**
     * Position of the room in the list it was opened from; -1 when it was not opened from a list.
     */
    private int fromPosition = -1;

    /**
     * The landscape screen lock: while locked the room's controls stay hidden.
     */
    private boolean screenLocked;

    /**
     * The viewer is a manager (admin) of this room.
     */
    private boolean roomManager;

    private GetPullInfoRsp pullInfoRsp;

    /**
     * The keyword barrage of the room's running lottery ("" when none).
     */
    private final DependencyProperty<String> lotteryCommentProperty = DependencyProperty.create();

    private final DependencyProperty<Boolean> lotteryJoinProperty = DependencyProperty.create();

    /**
     * Keep the floating window when the room screen closes.
     */
    private boolean keepFloating;

    private boolean exitingRoom;

    /**
     * What the viewer had typed in the chat input, kept while the input is closed.
     */
    private String inputText = "";

    private boolean showDailyReward;

    public int getFromPosition() {
        return fromPosition;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    public void setScreenLocked(boolean screenLocked) {
        this.screenLocked = screenLocked;
    }

    public boolean isManager() {
        return roomManager;
    }

    public void setRoomManager(boolean roomManager) {
        this.roomManager = roomManager;
    }

    /**
     * The stream package of the room being opened: the one that prePullStream keeps as the room
     * title and pullStream reads back from it.
     */
    public void setStreamPkg(String streamPkg) {
        this.roomTitle = streamPkg;
    }

    public GetPullInfoRsp getPullInfoRsp() {
        return pullInfoRsp;
    }

    public void setPullInfoRsp(GetPullInfoRsp pullInfoRsp) {
        this.pullInfoRsp = pullInfoRsp;
    }

    public DependencyProperty<String> getLotteryCommentProperty() {
        return lotteryCommentProperty;
    }

    public DependencyProperty<Boolean> getLotteryJoinState() {
        return lotteryJoinProperty;
    }

    public void setKeepFloating(boolean keepFloating) {
        this.keepFloating = keepFloating;
    }

    public void setExitingRoom(boolean exitingRoom) {
        this.exitingRoom = exitingRoom;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setShowDailyReward(boolean showDailyReward) {
        this.showDailyReward = showDailyReward;
    }

    /**
     * Whether a vote is running in the room (its data says so, as isVoteFinished reads it), and
     * whether the current user has already voted in it.
     */
    private boolean voted;

    public boolean isVoteOpen() {
        return isVoteFinished();
    }

    public boolean hasVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    private DependencyProperty<Integer> platformIdProperty;
    private DependencyProperty<Integer> subscribeStatusProperty;
    private DependencyProperty<Integer> fansLevelProperty;
    private boolean subscribeTipShowing;

    /**
     * Platform id of the current room; 0 until set.
     */
    public DependencyProperty<Integer> getPlatformIdProperty() {
        if (platformIdProperty == null) {
            platformIdProperty = DependencyProperty.create();
            platformIdProperty.setPropertiesValue(0);
        }
        return platformIdProperty;
    }

    /**
     * Subscribe status of the current user in this room (2 subscribed, 3 vip); 0 until set.
     */
    public DependencyProperty<Integer> getSubscribeStatusProperty() {
        if (subscribeStatusProperty == null) {
            subscribeStatusProperty = DependencyProperty.create();
            subscribeStatusProperty.setPropertiesValue(0);
        }
        return subscribeStatusProperty;
    }

    /**
     * Fans level of the current user for this room's anchor; 0 until set.
     */
    public DependencyProperty<Integer> getFansLevelProperty() {
        if (fansLevelProperty == null) {
            fansLevelProperty = DependencyProperty.create();
            fansLevelProperty.setPropertiesValue(0);
        }
        return fansLevelProperty;
    }

    /**
     * The room's page template as the room info gives it (1 game, 2 show, 3 voice); the floating
     * window hands it back to the room it reopens.
     */
    private int templateType;
    /**
     * Where the room was entered from in discovery lists, for the enter reports.
     */
    private String discoveryFrom;
    private int discoveryPosition;
    private int discoveryReason;
    private String discoveryTraceId;
    private int livingRoomPosition;
    private int sourceLocation;
    private int weekStarActionType;
    private boolean showGameTips;
    private boolean enterFlag;
    private boolean floatBarrageOpen;
    private boolean loginRefreshPending;
    /**
     * Height in px of the soft keyboard when it last opened; it is kept after the keyboard closes.
     */
    public int keyboardHeight;

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setDiscoveryFrom(String discoveryFrom) {
        this.discoveryFrom = discoveryFrom;
    }

    public void setDiscoveryPosition(int discoveryPosition) {
        this.discoveryPosition = discoveryPosition;
    }

    public void setDiscoveryReason(int discoveryReason) {
        this.discoveryReason = discoveryReason;
    }

    public void setDiscoveryTraceId(String discoveryTraceId) {
        this.discoveryTraceId = discoveryTraceId;
    }

    public void setLivingRoomPosition(int livingRoomPosition) {
        this.livingRoomPosition = livingRoomPosition;
    }

    public void setSourceLocation(int sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    public void setWeekStarActionType(int weekStarActionType) {
        this.weekStarActionType = weekStarActionType;
    }

    public void setShowGameTips(boolean showGameTips) {
        this.showGameTips = showGameTips;
    }

    public void setEnterFlag(boolean enterFlag) {
        this.enterFlag = enterFlag;
    }

    public boolean isFloatBarrageOpen() {
        return floatBarrageOpen;
    }

    public void setFloatBarrageOpen(boolean floatBarrageOpen) {
        this.floatBarrageOpen = floatBarrageOpen;
    }

    public void setLoginRefreshPending(boolean loginRefreshPending) {
        this.loginRefreshPending = loginRefreshPending;
    }

    public boolean isSubscribeTipShowing() {
        return subscribeTipShowing;
    }

    public void setSubscribeTipShowing(boolean subscribeTipShowing) {
        this.subscribeTipShowing = subscribeTipShowing;
    }

    /**
     * Whether a lottery is showing in the room; the chat page clears it when a room is entered
     * (except from the floating window) and sets it while a lottery runs.
     */
    private DependencyProperty<Boolean> lotteryShowingProperty;
    /**
     * Id of the gift that buys a fan group ticket in this room, from the room's badge list.
     */
    private DependencyProperty<Integer> ticketGiftIdProperty;
    /**
     * Set while the room is being left, so a new room screen starts as not having left.
     */
    private DependencyProperty<Boolean> leaveStateProperty;
    /**
     * Report keys per anchor id, set by the screen a fan group action starts from and read by the
     * screen that reports its result.
     */
    private final HashMap<Long, String> fansJoinKeyMap = new HashMap<>();
    private final HashMap<Long, String> fansListKeyMap = new HashMap<>();
    private final HashMap<Long, String> fansGroupViewKeyMap = new HashMap<>();
    private final HashMap<Long, String> fansJoinSourceMap = new HashMap<>();
    private final HashMap<Long, String> joinFansSuccessEvents = new HashMap<>();
    private final HashMap<Long, String> joinFansFailEvents = new HashMap<>();

    public DependencyProperty<Boolean> getLotteryShowingProperty() {
        if (lotteryShowingProperty == null) {
            lotteryShowingProperty = DependencyProperty.create();
        }
        return lotteryShowingProperty;
    }

    public DependencyProperty<Integer> getTicketGiftIdProperty() {
        if (ticketGiftIdProperty == null) {
            ticketGiftIdProperty = DependencyProperty.create();
        }
        return ticketGiftIdProperty;
    }

    public DependencyProperty<Boolean> getLeaveStateProperty() {
        if (leaveStateProperty == null) {
            leaveStateProperty = DependencyProperty.create();
        }
        return leaveStateProperty;
    }

    public HashMap<Long, String> getFansJoinKeyMap() {
        return fansJoinKeyMap;
    }

    public HashMap<Long, String> getFansListKeyMap() {
        return fansListKeyMap;
    }

    public HashMap<Long, String> getFansGroupViewKeyMap() {
        return fansGroupViewKeyMap;
    }

    public HashMap<Long, String> getFansJoinSourceMap() {
        return fansJoinSourceMap;
    }

    public HashMap<Long, String> getJoinFansSuccessEvents() {
        return joinFansSuccessEvents;
    }

    public HashMap<Long, String> getJoinFansFailEvents() {
        return joinFansFailEvents;
    }

    /**
     * A chat view that goes away hands its messages back here while a room is bound; the next
     * chat view of the room shows them first. They share the notice list, which the floating
     * window clears when it leaves the room.
     */
    public boolean isCacheEnabled() {
        return getRoomProperty().getPropertiesValue() != null;
    }

    public void cacheMessages(List<LivingRoomMessageEvent> messages) {
        noticeList = messages == null ? null : (List) new ArrayList<>(messages);
    }

    public List<AbsNotice> getCachedMessages() {
        return (List) noticeList;
    }

    /**
     * Whether the room's running lottery has several nodes (false for a normal one); the chat
     * reports it with each keyword barrage that joins a lottery.
     */
    private DependencyProperty<Boolean> multiNodeLotteryProperty;

    public DependencyProperty<Boolean> getMultiNodeState() {
        if (multiNodeLotteryProperty == null) {
            multiNodeLotteryProperty = DependencyProperty.create();
            multiNodeLotteryProperty.setPropertiesValue(false);
        }
        return multiNodeLotteryProperty;
    }

    /**
     * Report keys per anchor id of a charge, gold or other purchase started from the room; the
     * gift panel reports them when a gift fails for want of balance, then clears them.
     */
    private final HashMap<Long, String> chargeEventKeys = new HashMap<>();
    private final HashMap<Long, String> goldEventKeys = new HashMap<>();
    private final HashMap<Long, String> otherEventKeys = new HashMap<>();

    public HashMap<Long, String> getChargeEventKeys() {
        return chargeEventKeys;
    }

    public HashMap<Long, String> getGoldEventKeys() {
        return goldEventKeys;
    }

    public HashMap<Long, String> getOtherEventKeys() {
        return otherEventKeys;
    }

    /**
     * Whether the floating view area shows the game tips; set through setShowGameTips.
     */
    public boolean isShowGameTips() {
        return showGameTips;
    }

    /**
     * Whether the floating view area shows the daily reward; set through setShowDailyReward.
     */
    public boolean isShowDailyReward() {
        return showDailyReward;
    }

    /**
     * True while the room is left for the floating window, which keeps playing it; set through
     * setKeepFloating.
     */
    public boolean isKeepFloating() {
        return keepFloating;
    }

    /**
     * Whether the room screen shows full screen. The room fragments and the gift panels share
     * this one flag; it starts as false.
     */
    private DependencyProperty<Boolean> showFlagProperty;

    public DependencyProperty<Boolean> getShowFlagProperty() {
        if (showFlagProperty == null) {
            showFlagProperty = DependencyProperty.create();
            showFlagProperty.setPropertiesValue(false);
        }
        return showFlagProperty;
    }

    public boolean isFullScreen() {
        Boolean fullScreen = getShowFlagProperty().getPropertiesValue();
        return fullScreen != null && fullScreen;
    }

    /**
     * A request to open the gift dialog of the landscape room: 1 opens it, the landscape bottom bar
     * sets it back to -1 once handled.
     */
    private final DependencyProperty<Integer> giftDialogRequestProperty = new DependencyProperty<>(-1);
    /**
     * Whether the next rank result scrolls the rank list to the user's own rank; cleared after
     * every result.
     */
    private boolean scrollToSelfRank;

    public DependencyProperty<Integer> getGiftDialogRequestProperty() {
        return giftDialogRequestProperty;
    }

    public void setGiftDialogRequest(int request) {
        giftDialogRequestProperty.setPropertiesValue(request);
    }

    public boolean isScrollToSelfRank() {
        return scrollToSelfRank;
    }

    public void setScrollToSelfRank(boolean scrollToSelfRank) {
        this.scrollToSelfRank = scrollToSelfRank;
    }

    /**
     * The business type of the current room (1: game room); 0 while no room is loaded.
     */
    public int getBusinessType() {
        return getRoomProperty().getPropertiesValue().getBusinessType();
    }

    /**
     * While true, the back key of the room screen does nothing.
     */
    private boolean backIntercepted;

    public boolean isBackIntercepted() {
        return backIntercepted;
    }

    public void setBackIntercepted(boolean backIntercepted) {
        this.backIntercepted = backIntercepted;
    }

    /**
     * How the room's ad is shown: "float" shows it as a floating ad.
     */
    private String adDisplayMode;

    public String getAdDisplayMode() {
        return adDisplayMode;
    }

    public void setAdDisplayMode(String adDisplayMode) {
        this.adDisplayMode = adDisplayMode;
    }


    /**
     * Set to ask the room's chat list to scroll to its newest message; the chat page scrolls
     * unless the user is scrolling it or it is hidden.
     */
    private final DependencyProperty<Boolean> scrollBottomProperty = DependencyProperty.create();
    /**
     * Type of the emoticon entrance the chat input shows (1, 2 or 3; 3 means user level
     * emoticons); the emoticon click report sends a rank by it. 0 until set.
     */
    private final DependencyProperty<Integer> emoticonTypeProperty = new DependencyProperty<>(0);
    /**
     * While true the chat page opens no gift panel or recharge dialog by itself. Starts as false.
     */
    private final DependencyProperty<Boolean> popupBlockedProperty = new DependencyProperty<>(false);
    /**
     * Tag names of the current room, as the chat page's presenter last loaded them.
     */
    private List<String> tags;

    public DependencyProperty<Boolean> getScrollBottomProperty() {
        return scrollBottomProperty;
    }

    public DependencyProperty<Integer> getEmoticonTypeProperty() {
        return emoticonTypeProperty;
    }

    public DependencyProperty<Boolean> getPopupBlockedProperty() {
        return popupBlockedProperty;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Position of the current room among the rooms the user can swipe through; 0 is the room
     * entered first.
     */
    private final DependencyProperty<Integer> roomPositionProperty = new DependencyProperty<>(0);

    public DependencyProperty<Integer> getRoomPosition() {
        return roomPositionProperty;
    }


    /**
     * Whether the room's stream plays (true) or is paused (false); it starts as playing. The
     * landscape bottom bar shows its play button from it and the floating window applies it.
     */
    private final DependencyProperty<Boolean> playStateProperty = new DependencyProperty<>(true);
    /**
     * Which rank the emoticon entrance reports: 3 the user level, 2 "0", 1 "no"; 0 (the start)
     * reports none.
     */
    private final DependencyProperty<Integer> emoticonRankTypeProperty = new DependencyProperty<>(0);
    /**
     * Orientation the gift panel opens in: 1 landscape, 0 portrait.
     */
    private int giftPanelOrientation;
    /**
     * Whether the top message box of the chat input is checked.
     */
    private boolean topMessageChecked;
    /**
     * Whether clips of this room use the second clip version; it starts as false (clip1).
     */
    private final DependencyProperty<Boolean> clipVersionProperty = new DependencyProperty<>(false);
    /**
     * Whether the share button of the room may remind the user to share; it starts as false.
     */
    private final DependencyProperty<Boolean> shareRemindSwitch = new DependencyProperty<>(false);
    /**
     * Whether a toast confirms a follow made in the room; it starts as false.
     */
    private final DependencyProperty<Boolean> showFollowToast = new DependencyProperty<>(false);
    /**
     * Set while the recommended room dialog shows.
     */
    private boolean recommendDialogShowing;

    public DependencyProperty<Boolean> getPlayStateProperty() {
        return playStateProperty;
    }

    public DependencyProperty<Integer> getEmoticonRankTypeProperty() {
        return emoticonRankTypeProperty;
    }

    public int getGiftPanelOrientation() {
        return giftPanelOrientation;
    }

    public void setGiftPanelOrientation(int giftPanelOrientation) {
        this.giftPanelOrientation = giftPanelOrientation;
    }

    public boolean isTopMessageChecked() {
        return topMessageChecked;
    }

    public void setTopMessageChecked(boolean topMessageChecked) {
        this.topMessageChecked = topMessageChecked;
    }

    public DependencyProperty<Boolean> getClipVersionProperty() {
        return clipVersionProperty;
    }

    public DependencyProperty<Boolean> getShareRemindSwitch() {
        return shareRemindSwitch;
    }

    public DependencyProperty<Boolean> getShowFollowToast() {
        return showFollowToast;
    }

    public String getDiscoveryFrom() {
        return discoveryFrom;
    }

    public int getDiscoveryPosition() {
        return discoveryPosition;
    }

    public boolean isRecommendDialogShowing() {
        return recommendDialogShowing;
    }

    public void setRecommendDialogShowing(boolean recommendDialogShowing) {
        this.recommendDialogShowing = recommendDialogShowing;
    }

    /**
     * The coin box guide of the show room is showing; a touch on the room pages hides it.
     */
    private boolean coinBoxGuideShowing;

    public boolean isCoinBoxGuideShowing() {
        return coinBoxGuideShowing;
    }

    public void setCoinBoxGuideShowing(boolean coinBoxGuideShowing) {
        this.coinBoxGuideShowing = coinBoxGuideShowing;
    }

    public int getDiscoveryReason() {
        return discoveryReason;
    }

    public String getDiscoveryTraceId() {
        return discoveryTraceId;
    }

    /**
     * The room's barrage switch: true while barrages are shown (the default), false once the
     * viewer turns them off. Barrage views drop incoming notices while it is false.
     */
    private final DependencyProperty<Boolean> barrageEnabledProperty = new DependencyProperty<>(true);

    public DependencyProperty<Boolean> getBarrageEnabledProperty() {
        return barrageEnabledProperty;
    }

    private DependencyProperty<Boolean> loginSuccessProperty;

    /**
     * Raised once a login finished, so that a login page still open closes itself; the page
     * resets it to false when it acts on it. Starts false.
     */
    public DependencyProperty<Boolean> getLoginSuccessProperty() {
        if (loginSuccessProperty == null) {
            loginSuccessProperty = DependencyProperty.create();
            loginSuccessProperty.setPropertiesValue(false);
        }
        return loginSuccessProperty;
    }

    /**
     * The room channel's LivingStatus as its ordinal (0 InValid, 1 Channel_Starting, 2 Channel_Success,
     * 3 Channel_Failed); the status helper keeps it through video states and sets 0 when the channel
     * is left, and views that wait for the channel subscribe to it.
     */
    private final DependencyProperty<Integer> livingStatusProperty = new DependencyProperty<>(0);

    public DependencyProperty<Integer> getLivingStatus() {
        return livingStatusProperty;
    }
}
