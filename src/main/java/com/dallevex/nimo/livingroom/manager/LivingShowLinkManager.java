/*
 * Tracks link-mic and anchor-link state for the current live room in one lazily created instance.
 * It holds the users on mic, the waiting queue, the two linked presenters, the link mode and the
 * PK gift scores. After registerEventBus, server notices arrive on the main thread as
 * LivingShowLinkEvent and LivingShowPkEvent. The handlers update the lists and fields and
 * rebroadcast numbered UI events through EventBusManager and NiMoMessageBus. When the current user
 * joins the queue, or goes on mic while canSpeak is true, a repeating RoomHeartBeatReq timer runs
 * on the io scheduler until stopHeartBeat. setRoom has to run before notices that call
 * room.getId().
 */
package com.dallevex.nimo.livingroom.manager;

import com.calnorel.wup.nimobase.PKGift;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeService;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.NoticeCancelInv;
import com.calnorel.wup.nimobase.NoticeMcReqTimeout;
import com.calnorel.wup.nimobase.NoticePresenterLinkChange;
import com.calnorel.wup.nimobase.NoticePresenterLinkNetworkQua;
import com.calnorel.wup.nimobase.NoticeRoomMcEvent;
import com.calnorel.wup.nimobase.NoticeShowMicBoxChange;
import com.calnorel.wup.nimobase.NoticeUserEvent;
import com.calnorel.wup.nimobase.NoticeWaitUserLeave;
import com.calnorel.wup.nimobase.NoticeWaitUserUpMc;
import com.calnorel.wup.nimobase.PresenterInfo;
import com.calnorel.wup.nimobase.PresenterLinkInfo;
import com.calnorel.wup.nimobase.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;

import huya.com.libagora.HyAgoraProxy;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:管理连麦状态
 **/
public class LivingShowLinkManager {
    private static final String TAG = "LivingShowLinkManager";
    /**
     * Set through setRoom. Presenter ordering, notice room filtering and the heartbeat room id are
     * all taken from it.
     */
    public RoomBean room;
    public GetRoomPushUrlRsp pushUrlInfo;
    public GetRoomMcInfoRsp mcInfo;
    /**
     * Users currently on mic. It is public and mutated in place by the handlers. The type 1 branch
     * keeps uids unique.
     */
    public List<McUser> mcUsers = new ArrayList<>();
    /**
     * Queue of users waiting to go on mic. Type 3 notices append to it without a duplicate check.
     */
    public List<McUser> waitUsers = new ArrayList<>();
    private int seatCount;
    /**
     * 0-非连麦模式
     * 1-连麦模式
     */
    private int linkMode = 0;
    /**
     * After reordering, presenterA is this room's side and presenterB the other side. Values are
     * swapped from the server's A/B order whenever tInfoA carries another room id.
     */
    private PresenterInfo presenterA;
    private PresenterInfo presenterB;
    private boolean linkSession;

    private int seatIndex;
    /**
     * setRoom resets this to true. Code 2006 then sets it from the guid match, and the type 1 join
     * branch reads it.
     */
    private boolean canSpeak = true;
    private boolean linkEnabled = true;

    private Disposable heartBeatDisposable;
    /**
     * Stops startHeartBeat from creating a second timer while one is running. Only stopHeartBeat
     * clears it.
     */
    private boolean heartBeatRunning;
    private RoomHeartBeatReq heartBeatReq;

    /**
     * Period of 10 * 1000 = 10000 ms. Observable.interval emits its first tick after one period,
     * so the first heartbeat goes out 10 s after start.
     */
    private static final int HEARTBEAT_INTERVAL_MS = 10 * 1000;

    private static LivingShowLinkManager instance;

    public static LivingShowLinkManager getInstance() {
        if (instance == null) {
            synchronized (LivingShowLinkManager.class) {
                if (instance == null) {
                    instance = new LivingShowLinkManager();
                }
            }
        }
        return instance;
    }

    private LivingShowLinkManager() {
    }

    public int getLinkMode() {
        return linkMode;
    }

    /**
     * Also publishes the mode on "show_pk_change_giftpub_location". setRoom, code 2013 and destroy
     * write linkMode directly and publish nothing.
     */
    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        NiMoMessageBus.getInstance().with("show_pk_change_giftpub_location", Integer.class).setValue(linkMode);
    }

    public boolean isLinkEnabled() {
        return linkEnabled;
    }

    public void setLinkEnabled(boolean linkEnable) {
        this.linkEnabled = linkEnable;
    }

    public boolean isLinkSession() {
        return linkSession;
    }

    public void setLinkSession(boolean linkSession) {
        this.linkSession = linkSession;
    }

    public PresenterInfo getPresenterA() {
        return presenterA;
    }

    public PresenterInfo getPresenterB() {
        return presenterB;
    }

    /**
     * Skipped when info, info.tInfoA or room is null. A null tInfoB ends up as one of the two
     * presenters.
     */
    public void updatePresenters(PresenterLinkInfo info) {
        if (info == null || info.tInfoA == null) {
            return;
        }
        if (room != null) {
            if (info.tInfoA.lRoomId == room.getId()) {
                presenterA = info.tInfoA;
                presenterB = info.tInfoB;
            } else {
                presenterA = info.tInfoB;
                presenterB = info.tInfoA;
            }
        }
    }

    /**
     * Readiness depends only on pushUrlInfo being non-null.
     */
    public boolean isLinkReady() {
        return hasPushUrlInfo();
    }

    public boolean isCanSpeak() {
        return canSpeak;
    }

    public boolean hasPushUrlInfo() {
        return pushUrlInfo != null;
    }

    /**
     * Compares after an int cast of sStreamKey. Returns the first match in list order, or null.
     */
    public McUser getMcUserByStreamKey(int streamKey) {
        for (McUser user : mcUsers) {
            if ((int) user.sStreamKey == streamKey) {
                return user;
            }
        }
        return null;
    }

    public McUser getMcUserByUid(long uid) {
        for (McUser user : mcUsers) {
            if (user.lUid == uid) {
                return user;
            }
        }
        return null;
    }

    /**
     * The loop breaks right after remove, so the iterator never advances over the modified
     * ArrayList. Only the first entry with the current user's uid is removed, and code 114 is
     * posted with it.
     */
    public void removeSelfFromMcUsers() {
        for (McUser mcUser : mcUsers) {
            if (mcUser.lUid == UserMgr.getInstance().getUserId()) {
                mcUsers.remove(mcUser);
                EventBusManager.post(new LinkWaitListViewEvent(114, mcUser));
                break;
            }
        }
    }

    public int getWaitUserCount() {
        return waitUsers.size();
    }

    public void registerEventBus() {
        EventBusManager.register(this);
    }

    /**
     * The room is replaced when none is set, the id differs, or the current bean has both anchor
     * name and country code empty. && binds tighter than ||, so those last two form one pair. For
     * example, with the same id, name "" and code "", the new bean is taken. With the same id and
     * a name set, nothing is reset. mcUsers and waitUsers are not cleared here.
     */
    public void setRoom(RoomBean room) {
        if (this.room == null || this.room.getId() != room.getId() || CommonUtil.isNullOrEmpty(this.room.getAnchorName()) && CommonUtil.isNullOrEmpty(this.room.getAnchorCountryCode())) {
            this.room = room;
            canSpeak = true;
            stopHeartBeat();
            linkMode = 0;
            pushUrlInfo = null;
            presenterA = null;
            presenterB = null;
            LogUtil.i(TAG, "LivingShowLinkManager setRoom:" + this.room.getId());
        }
    }

    /**
     * Only types 3 and 4 act. Type 4 drops the user from the queue and stops the heartbeat when it
     * is the current user. Type 3 appends to the queue, and for the current user shows a toast
     * with iWaitsNum and starts the heartbeat.
     */
    public void handleRoomMcEvent(NoticeRoomMcEvent noticeRoomMcEvent) {
        if (noticeRoomMcEvent.type == 4) {
            if (noticeRoomMcEvent.tMcUser.lUid == UserMgr.getInstance().getUserId()) {
                stopHeartBeat();
            }
            // Removes at most one entry, then breaks before the iterator touches the changed list.
            for (McUser user : waitUsers) {
                if (noticeRoomMcEvent.tMcUser.lUid == user.lUid) {
                    waitUsers.remove(user);
                    EventBusManager.post(new LinkWaitListViewEvent(112, user));
                    break;
                }
            }
        } else if (noticeRoomMcEvent.type == 3) {
            // Posted for every type 3 notice, before the check for the current user.
            waitUsers.add(noticeRoomMcEvent.tMcUser);
            EventBusManager.post(new LinkWaitListViewEvent(111, noticeRoomMcEvent.tMcUser));
            if (noticeRoomMcEvent.tMcUser.lUid == UserMgr.getInstance().getUserId()) {
                ToastUtil.show(String.format(ResourceUtils.getString(R.string.guestlive_apply_success), noticeRoomMcEvent.iWaitsNum + ""));
                startHeartBeat();
            }
        }
    }

    /**
     * Posts 107 for the first three entries, skipping the current user. The check i >= 2 runs
     * after index 2 is handled, so with 5 users only indices 0, 1 and 2 are visited.
     */
    public void notifyFirstMediaUsers() {
        for (int i = 0; i < mcUsers.size(); i++) {
            McUser info = mcUsers.get(i);
            if (info.lUid != UserMgr.getInstance().getUserId()) {
                EventBusManager.post(new MediaFragmentEvent(107, info));
            }
            if (i >= 2) {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLinkEvent(LivingShowLinkEvent livingShowLinkEvent) {
        int eventType = livingShowLinkEvent.getCode();
        LogUtil.i(TAG, "Notice=========event type:" + eventType);
        // Unlisted codes fall through the switch without effect.
        switch (eventType) {
            // NoticeRoomMcEvent
            case 2001:
                NoticeRoomMcEvent noticeRoomMcEvent = (NoticeRoomMcEvent) livingShowLinkEvent.getData();
                LogUtil.i(TAG, "Notice=========event type:2001, type" + noticeRoomMcEvent.type);
                if (noticeRoomMcEvent.type == 3 || noticeRoomMcEvent.type == 4) {
                    handleRoomMcEvent(noticeRoomMcEvent);
                } else if (noticeRoomMcEvent.type == 1) {
                    // A repeated uid returns from the whole handler, so a duplicate join posts no
                    // events.
                    for (McUser user : mcUsers) {
                        if (user.lUid == noticeRoomMcEvent.tMcUser.lUid) {
                            //不重复添加
                            return;
                        }
                    }
                    mcUsers.add(noticeRoomMcEvent.tMcUser);
                    // The heartbeat starts only for the current user while canSpeak holds. Any
                    // other user, or the current user with canSpeak false, gets a 107 media event
                    // instead.
                    if (noticeRoomMcEvent.tMcUser.lUid == UserMgr.getInstance().getUserId() && canSpeak) {
                        startHeartBeat();
                    } else {
                        EventBusManager.post(new MediaFragmentEvent(107, noticeRoomMcEvent.tMcUser));
                    }
                    EventBusManager.post(new LinkWaitListViewEvent(113, noticeRoomMcEvent.tMcUser));
                } else if (noticeRoomMcEvent.type == 2) {
                    // An uid that is not in mcUsers posts nothing. The break after removal stops
                    // iteration over the changed list.
                    for (McUser user : mcUsers) {
                        if (user.lUid == noticeRoomMcEvent.tMcUser.lUid) {
                            mcUsers.remove(user);
                            if (noticeRoomMcEvent.tMcUser.lUid != UserMgr.getInstance().getUserId()) {
                                EventBusManager.post(new MediaFragmentEvent(108, noticeRoomMcEvent.tMcUser));
                            } else {
                                stopHeartBeat();
                                // iReason 1 shows a kicked-out toast and 0 shows none. Any other
                                // value shows the over-link toast. Every branch posts 109.
                                if (noticeRoomMcEvent.iReason == 1) {
                                    ToastUtil.show(ResourceUtils.getString(R.string.guestlive_talking_kipout));
                                    EventBusManager.post(new LinkFragmentEvent(109, null));
                                } else if (noticeRoomMcEvent.iReason == 0) {
                                    EventBusManager.post(new LinkFragmentEvent(109, null));
                                } else {
                                    ToastUtil.show(ResourceUtils.getString(R.string.starshow_guestlive_overlink));
                                    EventBusManager.post(new LinkFragmentEvent(109, null));
                                }
                            }
                            EventBusManager.post(new LinkWaitListViewEvent(114, noticeRoomMcEvent.tMcUser));
                            break;
                        }
                    }
                }
                break;
            case 2002:
                EventBusManager.post(new MediaFragmentEvent(115, livingShowLinkEvent.getData()));
                break;
            // NoticeMcReqTimeout
            case 2004:
                NoticeMcReqTimeout noticeMcReqTimeout = (NoticeMcReqTimeout) livingShowLinkEvent.getData();
                // Acts only when the timeout is for this room and the answering uid is the current
                // user.
                if (noticeMcReqTimeout.lRoomId == room.getId()
                        && noticeMcReqTimeout.lUidAnswer == UserMgr.getInstance().getUserId()) {
                    EventBusManager.post(new MediaFragmentEvent(117));
                }
                break;
            // NoticeWaitUserUpMc
            case 2006:
                NoticeWaitUserUpMc noticeWaitUserUpMc = (NoticeWaitUserUpMc) livingShowLinkEvent.getData();
                // Matches the notice's sGuid against this client's guid. Any other value, null
                // included, sets canSpeak false. This later routes the user's own type 1 join to
                // the media event instead of the heartbeat.
                if (noticeWaitUserUpMc.sGuid != null && noticeWaitUserUpMc.sGuid.equals(RetrofitManager.getSGUID())) {
                    canSpeak = true;
                    EventBusManager.post(new MediaFragmentEvent(110));
                } else {
                    canSpeak = false;
                }
                break;
            // NoticeCancelInv
            case 2010:
                NoticeCancelInv noticeCancelInv = (NoticeCancelInv) livingShowLinkEvent.getData();
                if (noticeCancelInv.lRoomId == room.getId()) {
                    EventBusManager.post(new MediaFragmentEvent(117));
                    ToastUtil.show(ResourceUtils.getString(R.string.guestlive_streamerinvite_cencel));
                }
                break;
            // NoticeWaitUserLeave
            case 2007:
                Object data = livingShowLinkEvent.getData();
                // The instanceof test also rejects null data before the room comparison.
                if (data instanceof NoticeWaitUserLeave && ((NoticeWaitUserLeave) data).lRoomId == room.getId()) {
                    EventBusManager.post(new MediaFragmentEvent(117));
                }
                break;
            // NoticeUserEvent
            case 2008:
                NoticeUserEvent noticeUserEvent = (NoticeUserEvent) livingShowLinkEvent.getData();
                LogUtil.d("TEST_POS", "type = " + noticeUserEvent.getIType() + ",noticeUserEvent.uid=" + noticeUserEvent.lUid);
                // 125 is posted for every user event, before iType is checked.
                EventBusManager.post(new MediaFragmentEvent(125, noticeUserEvent));
                if (noticeUserEvent.iType == 5) {
                    // Iterating over a copy lets mcUsers shrink inside the loop. For iType 5,
                    // every on-mic user is removed with 108, or 109 for the current user, and 114
                    // is posted. The heartbeat then stops, the queue is cleared and 112 is posted
                    // with an empty McUser.
                    for (McUser mcUser : new ArrayList<>(mcUsers)) {
                        mcUsers.remove(mcUser);
                        if (mcUser.lUid != UserMgr.getInstance().getUserId()) {
                            EventBusManager.post(new MediaFragmentEvent(108, mcUser));
                        } else {
                            EventBusManager.post(new LinkFragmentEvent(109, null));
                        }
                        EventBusManager.post(new LinkWaitListViewEvent(114, mcUser));
                    }
                    stopHeartBeat();
                    waitUsers.clear();
                    EventBusManager.post(new LinkWaitListViewEvent(112, new McUser()));
                }
                break;
            // NoticePresenterLinkChange
            case 2013:
                NoticePresenterLinkChange noticePresenterLinkChange = (NoticePresenterLinkChange) livingShowLinkEvent.getData();
                // iType 0 ends the link: mode 0, presenters cleared, optional line reset, status 1
                // published. iType 1 sets mode 1, reorders the presenters when tInfoA is present
                // and publishes status 2. iType 2 only reorders, with no mode change or publish.
                if (noticePresenterLinkChange.iType == 0) {
                    linkMode = 0;
                    presenterA = null;
                    presenterB = null;
                    if (LivingRoomUtil.needResetMediaSession()) {
                        LivingMediaSessionManager.getInstance().resetLineId();
                    }
                    NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class)
                            .setValue(1);
                } else if (noticePresenterLinkChange.iType == 1) {
                    linkMode = 1;
                    if (noticePresenterLinkChange.tInfoA != null) {
                        if (noticePresenterLinkChange.tInfoA.lRoomId == room.getId()) {
                            presenterA = noticePresenterLinkChange.tInfoA;
                            presenterB = noticePresenterLinkChange.tInfoB;
                        } else {
                            presenterA = noticePresenterLinkChange.tInfoB;
                            presenterB = noticePresenterLinkChange.tInfoA;
                        }
                    }
                    NiMoMessageBus.getInstance().with("showAnchorLinkStatus", Integer.class)
                            .setValue(2);
                } else if (noticePresenterLinkChange.iType == 2 && noticePresenterLinkChange.tInfoA != null) {
                    if (noticePresenterLinkChange.tInfoA.lRoomId == room.getId()) {
                        presenterA = noticePresenterLinkChange.tInfoA;
                        presenterB = noticePresenterLinkChange.tInfoB;
                    } else {
                        presenterA = noticePresenterLinkChange.tInfoB;
                        presenterB = noticePresenterLinkChange.tInfoA;
                    }
                }
                break;
            // NoticePresenterLinkNetworkQua
            case 2015:
                Object dataObj = livingShowLinkEvent.getData();
                if (dataObj instanceof NoticePresenterLinkNetworkQua) {
                    NoticePresenterLinkNetworkQua qua = (NoticePresenterLinkNetworkQua) dataObj;
                    // Forwarded to "show_pk_anchor_network_quality" with no other state change.
                    NiMoMessageBus.getInstance().with("show_pk_anchor_network_quality", NoticePresenterLinkNetworkQua.class).postValue(qua);
                }
                break;
            // NoticeShowMicBoxChange
            case 2016:
                Object boxChangeDataObj = livingShowLinkEvent.getData();
                if (boxChangeDataObj instanceof NoticeShowMicBoxChange) {
                    NoticeShowMicBoxChange micBox = (NoticeShowMicBoxChange) boxChangeDataObj;
                    // The room id comes from the notice, not the current room, so boxes for any
                    // room are stored.
                    LivingMicPosManager.getInstance().updateMicPos(micBox.lRoomId, micBox.vShowMicBox);
                }
                break;
        }
    }

    /**
     * The request is built once per start, from the current room id and user id, and every tick
     * resends that same object. room must be set before this runs.
     */
    public void startHeartBeat() {
        if (heartBeatRunning) {
            return;
        }
        heartBeatRunning = true;

        heartBeatReq = new RoomHeartBeatReq();
        heartBeatReq.setLRoomId(room.getId());
        heartBeatReq.setSUser(RepositoryUtil.buildUserId());
        Observable.interval(HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so stopHeartBeat can cancel the timer.
                        heartBeatDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        sendHeartBeat(heartBeatReq);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        // Observable.interval does not complete on its own, so this runs only if
                        // the sequence is ended some other way.
                        stopHeartBeat();
                    }
                });
    }

    public void stopHeartBeat() {
        // The flag is cleared before disposal, so a later startHeartBeat can run. Repeated calls
        // have no further effect.
        heartBeatRunning = false;
        if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
            heartBeatDisposable.dispose();
        }
    }

    private void sendHeartBeat(RoomHeartBeatReq req) {
        // A switch value of exactly 1 sends through the NS service. Any other value uses the
        // Retrofit service. Responses are only logged and failures logged at debug level. Nothing
        // retries, and the next tick simply sends again.
        if (ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1) {
            NS.get(ShowLinkeServiceNs.class)
                    .RoomHeartBeat(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RoomHeartBeatRsp>() {
                        @Override
                        public void accept(RoomHeartBeatRsp roomHeartBeatRsp) throws Exception {
                            if (roomHeartBeatRsp != null) {
                                LogUtil.i(TAG, "RoomHeartBeatRsp: " + roomHeartBeatRsp.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.d(TAG, "agora RoomHeartBeatRsp fail: " + throwable.getLocalizedMessage());
                        }
                    });
        } else {
            RetrofitManager.get(ShowLinkeService.class)
                    .RoomHeartBeat(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RoomHeartBeatRsp>() {
                        @Override
                        public void accept(RoomHeartBeatRsp roomHeartBeatRsp) throws Exception {
                            if (roomHeartBeatRsp != null) {
                                LogUtil.i(TAG, "RoomHeartBeatRsp: " + roomHeartBeatRsp.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.d(TAG, "agora RoomHeartBeatRsp fail: " + throwable.getLocalizedMessage());
                        }
                    });
        }
    }


    public void destroy() {
        // Order matters: unregistering first stops notices from refilling the lists that the later
        // steps clear. An exception skips the remaining steps and is only printed. room, canSpeak,
        // seat fields and PK scores are left as they were.
        try {
            LogUtil.i(TAG, "LivingShowLinkManager destroy");
            // 直播间销毁时清理Agora接口代理
            HyAgoraProxy.getInstance().clearHyLink();
            EventBusManager.unregister(this);
            stopHeartBeat();
            mcUsers.clear();
            waitUsers.clear();
            linkMode = 0;
            mcInfo = null;
            pushUrlInfo = null;
            presenterA = null;
            presenterB = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    /**
     * Gift totals of the running PK: the left side is this room's anchor, the right side the
     * other anchor. Each gift sync (9733) of the PK replaces them.
     */
    private int leftPkScore;
    private int rightPkScore;

    public int getLeftPkScore() {
        return leftPkScore;
    }

    public int getRightPkScore() {
        return rightPkScore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePkEvent(LivingShowPkEvent livingShowPkEvent) {
        // Other codes, and data that is not SyncPKGifts, are ignored.
        if (livingShowPkEvent.getCode() != 9733 || !(livingShowPkEvent.getData() instanceof SyncPKGifts)) {
            return;
        }
        SyncPKGifts syncPKGifts = (SyncPKGifts) livingShowPkEvent.getData();
        if (syncPKGifts.vGifts == null || room == null) {
            return;
        }
        // The gift whose lUid equals the anchor id goes left, and every other uid goes right. With
        // gifts (anchor, 30) and (other, 45), left becomes 30 and right 45. Several non-anchor
        // entries leave the last one on the right. A sync with no anchor entry keeps the old left
        // score.
        for (PKGift pkGift : syncPKGifts.vGifts) {
            if (pkGift.lUid == room.getAnchorId()) {
                leftPkScore = pkGift.iGift;
            } else {
                rightPkScore = pkGift.iGift;
            }
        }
    }

    public void setLeftPkScore(int leftPkScore) {
        this.leftPkScore = leftPkScore;
    }

    public void setRightPkScore(int rightPkScore) {
        this.rightPkScore = rightPkScore;
    }

}
