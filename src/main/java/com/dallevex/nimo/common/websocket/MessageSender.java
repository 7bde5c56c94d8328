/*
 * Manages the app's push-group subscriptions and tells the room service when the user enters or
 * leaves a room, keeping a periodic heartbeat going. Group ids are strings of the form
 * "nimo:<type>_..." built from the type constants, the region, the language and room fields. They
 * are passed to NSRegisterApi to register or unregister, and unsubscribing needs exactly the same
 * strings. Enter and exit requests go to RoomManagerServiceNs through sendUserEvent. Each response
 * points the shared heartBeatReq at the room, or clears it, and may change the heartbeat period
 * and restart the timer. Heartbeat responses store tracking fields that the exit report later
 * reads.
 */
package com.dallevex.nimo.common.websocket;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.websocket.bean.TopicStr;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.UserEventReq;
import com.calnorel.wup.nimobase.UserEventRsp;
import com.calnorel.wup.nimobase.UserHeartBeatReq;
import com.calnorel.wup.nimobase.UserHeartBeatRsp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MessageSender {

    private static final String LOG_TAG = "MessageSender_NS";

    // push group types
    private static final int MESSAGE_TYPE_ROOM = 1;
    private static final int MESSAGE_COUNTRY = 2;
    private static final int MESSAGE_TYPE_ANDROID = 3;
    private static final int MESSAGE_TYPE_ALL_MURMUR = 4;
    private static final int MESSAGE_TYPE_IDR_ALL = 5;
    private static final int MESSAGE_TYPE_IDR_ANN = 6;
    private static final int MESSAGE_TYPE_IDR_MURMUR = 7;
    private static final int LCID_ROOM_MESSAGE = 8;
    private static final int ROOM_AND_LCID_MESSAGE = 9;
    private static final int ROOM_TYPE_MESSAGE = 10;
    private static final int ANCHOR_COUNTRY = 11;
    private static final int ANCHOR_COUNTRY_ROOM_TYPE = 12;
    private static final int ANCHOR_IDR_ROOM_MURMUR = 13;
    private static final int ANCHOR_IDR_ROOM_ALL = 14;
    private static final int ANCHOR_IDR_ROOM_AIR_EVENT = 15;
    private static final int ANCHOR_ALL_MURMUR = 17;
    private static final int ANCHOR_IDR_MURMUR = 18;
    private static final int ANCHOR_IDR_ALL = 19;
    private static final int ANCHOR_IDR_AIR_EVENT = 20;

    // user event operations
    private static final int ENTER_ROOM = 1;
    private static final int EXIT_ROOM = 2;

    /**
     * Guards startHeartBeat so that only one interval timer runs at a time. stopHeartBeat clears
     * it.
     */
    private boolean heartBeatRunning;
    /**
     * Heartbeat period in milliseconds. It starts at 20000 and is replaced by the server's
     * iUserHeartBeatInterval in seconds times 1000: a value of 30 gives 30000.
     */
    private int heartBeatInterval = 20000;
    private Disposable heartBeatDisposable;
    /**
     * A single request object is reused for every heartbeat. Its room id and anchor id are set
     * when an enter event gets a response and set to 0 when an exit event does, so a room id of 0
     * means no room.
     */
    private UserHeartBeatReq heartBeatReq;
    /**
     * Keyed by room id. subscribeRoom empties the map before adding, so it holds at most one room.
     */
    private final HashMap<Long, RoomBean> roomBeans;

    /**
     * Wall-clock time in milliseconds when the last enter event was sent, or 0 once an exit has
     * been reported. The exit duration is measured from it.
     */
    private long roomEnterTime;
    /**
     * traceSource, dataSource and categoryId are filled by heartbeat responses while a room is
     * set, and the exit tracking event in sendUserEvent reuses them.
     */
    private String traceSource;
    private String dataSource;
    private long categoryId;

    MessageSender() {
        // The user id in the heartbeat request is set only here, at construction.
        heartBeatReq = new UserHeartBeatReq();
        heartBeatReq.setTUser(RepositoryUtil.buildUserId());
        roomBeans = new HashMap<>();
    }

    void subscribeAppMessage() {
        subscribeAppMessageForLanguage(LanguageUtil.getSystemLcid());
    }

    void subscribeAppMessageForLanguage(String language) {
        final ArrayList<String> groupId = new ArrayList<>();
        // The heartbeat starts before the groups are registered. startHeartBeat ignores the call
        // if a timer is already running.
        startHeartBeat();
        groupId.add("nimo:all");
        // For example "nimo:3_adr". The next id is "nimo:6_" followed by the country, "_", the
        // language and "_adr".
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ANDROID, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", MESSAGE_TYPE_IDR_ANN, RegionProvider.getCountry(), language, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", MESSAGE_TYPE_IDR_MURMUR, language, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ALL_MURMUR, language));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_COUNTRY, RegionProvider.getCountry()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", MESSAGE_TYPE_IDR_ALL, RegionProvider.getCountry(), language));
        // The four anchor groups are added only for a logged-in user whose profile is an anchor.
        if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserInfo().isAnchor()) {
            groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ANCHOR_ALL_MURMUR, language));
            groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_MURMUR, language, "adr"));
            groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ALL, RegionProvider.getCountry(), language));
            groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", ANCHOR_IDR_AIR_EVENT, RegionProvider.getCountry(), language, "adr"));
        }

        registerGroup(groupId);
        LogUtil.e(LOG_TAG, "subAppMessage ids:" + groupId.toString());
    }

    void unsubscribeAppMessage() {
        unsubscribeAppMessageForLanguage(LanguageUtil.getSystemLcid());
    }

    void unsubscribeAppMessageForLanguage(String language) {
        ArrayList<String> groupId = new ArrayList<>();
        // Stops the timer, but the room fields in heartBeatReq keep their values.
        stopHeartBeat();
        // The ids embed the language and country, so the language passed here must be the one used
        // when subscribing, or the strings won't match.
        groupId.add("nimo:all");
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ANDROID, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", MESSAGE_TYPE_IDR_ANN, RegionProvider.getCountry(), language, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", MESSAGE_TYPE_IDR_MURMUR, language, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ALL_MURMUR, language));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_COUNTRY, RegionProvider.getCountry()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", MESSAGE_TYPE_IDR_ALL, RegionProvider.getCountry(), language));
        // The anchor groups are always included, whatever the current login or role, so the list
        // covers everything the subscribe side may have added.
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ANCHOR_ALL_MURMUR, language));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_MURMUR, language, "adr"));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ALL, RegionProvider.getCountry(), language));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", ANCHOR_IDR_AIR_EVENT, RegionProvider.getCountry(), language, "adr"));
        unregisterGroup(groupId);
        LogUtil.e(LOG_TAG, "unSubAppMessage");
    }

    void subscribeH5Topic(List<TopicStr> topicStrList) {
        ArrayList<String> topicIds = buildTopicIds(topicStrList);
        registerGroup(topicIds);
        LogUtil.d(LOG_TAG, "subH5Topic ids:" + topicIds.toString());
    }

    void unsubscribeH5Topic(List<TopicStr> topicStrList) {
        ArrayList<String> topicIds = buildTopicIds(topicStrList);
        unregisterGroup(topicIds);
        LogUtil.d(LOG_TAG, "unSubH5Topic ids:" + topicIds.toString());
    }

    ArrayList<String> buildTopicIds(List<TopicStr> topicStrList) {
        ArrayList<String> topicIds = new ArrayList<>();
        for (TopicStr s : topicStrList) {
            // For a TopicStr with id 5 and subId ["a", "b"], the result is "nimo:5_a_b". An empty
            // subId leaves a trailing "_", as in "nimo:5_".
            String topicId = "nimo:" + s.id + "_";
            topicIds.add(topicId + TextUtils.join("_", s.subId));
        }

        return topicIds;
    }

    void subscribeRoom(RoomBean roomBean, String changed) {
        // Before the new room is subscribed, each previous room gets an exit event and has its
        // groups unregistered with an empty change. It is removed through the iterator so the map
        // isn't modified during iteration.
        if (!roomBeans.isEmpty()) {
            Iterator<RoomBean> iterator = roomBeans.values().iterator();
            while (iterator.hasNext()) {
                RoomBean preRoomBean = iterator.next();
                unsubscribeRoomMessage(preRoomBean, "");
                iterator.remove();
            }
        }
        roomBeans.put(roomBean.getId(), roomBean);
        subscribeRoomMessage(roomBean, changed);
    }

    private void subscribeRoomMessage(RoomBean roomBean, String changed) {
        final ArrayList<String> groupId = new ArrayList<>();
        String change = "";
        // The change becomes a suffix. For room 123 and changed "hd", the first id is
        // "nimo:1_123_hd", and with an empty changed it is "nimo:1_123".
        if (!TextUtils.isEmpty(changed)) {
            change = "_" + changed;
        }
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ROOM, roomBean.getId() + change));
        // The language-id, room-type and anchor-country ids carry no change suffix. Only the ids
        // built from the room id do.
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", LCID_ROOM_MESSAGE, String.valueOf(roomBean.getLcid())));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ROOM_TYPE_MESSAGE, String.valueOf(roomBean.getRoomType())));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ROOM_AND_LCID_MESSAGE, String.valueOf(roomBean.getRoomType()), String.valueOf(roomBean.getLcid())));
        // For room 123 and changed "hd", this gives "nimo:1_123_" followed by the country and
        // "_adr_hd".
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s", MESSAGE_TYPE_ROOM, String.valueOf(roomBean.getId()), RegionProvider.getCountry(), "adr" + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ANCHOR_COUNTRY, roomBean.getAnchorCountryCode()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_COUNTRY_ROOM_TYPE, roomBean.getAnchorCountryCode(), roomBean.getRoomType()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ROOM_MURMUR, String.valueOf(roomBean.getId()), "adr" + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ROOM_ALL, String.valueOf(roomBean.getId()), LanguageUtil.getSystemLcid() + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s_%s", ANCHOR_IDR_ROOM_AIR_EVENT,
                String.valueOf(roomBean.getId()), RegionProvider.getCountry(), LanguageUtil.getSystemLcid(), "adr" + change));

        // The enter event is sent before the groups are registered. Its response, not this call,
        // points the heartbeat at this room.
        UserEventReq userEventReq = new UserEventReq();
        userEventReq.setEOp(ENTER_ROOM);
        userEventReq.setTUser(RepositoryUtil.buildUserId());
        userEventReq.setLRoomId(roomBean.getId());
        userEventReq.setLPid(roomBean.getAnchorId());
        userEventReq.setSTraceSource(LivingRoomManager.getInstance().getRoomSource());
        // The previous room id is sent as text in the trace data.
        userEventReq.setSTraceData(LivingRoomManager.getInstance().getPreviousRoomId() + "");
        sendUserEvent(userEventReq);
        registerGroup(groupId);
        LogUtil.d(LOG_TAG, "subRoomMessage ids:" + groupId.toString());
    }

    void unsubscribeRoom(RoomBean roomBean, String changed) {
        // Removing the room from the map first keeps subscribeRoom from sending a second exit for
        // the same room later.
        roomBeans.remove(roomBean.getId());
        unsubscribeRoomMessage(roomBean, changed);
    }

    private void unsubscribeRoomMessage(RoomBean roomBean, String changed) {
        final ArrayList<String> groupId = new ArrayList<>();
        String change = "";
        if (!TextUtils.isEmpty(changed)) {
            change = "_" + changed;
        }
        // These are the same ids that subscribeRoomMessage builds, in a different order. Each one
        // must match exactly, including the current country and system language, for the
        // unregister to reach the subscribed group.
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", MESSAGE_TYPE_ROOM, roomBean.getId() + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s",
                MESSAGE_TYPE_ROOM, String.valueOf(roomBean.getId()), RegionProvider.getCountry(), "adr" + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", LCID_ROOM_MESSAGE, String.valueOf(roomBean.getLcid())));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ROOM_TYPE_MESSAGE, String.valueOf(roomBean.getRoomType())));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ROOM_AND_LCID_MESSAGE, String.valueOf(roomBean.getRoomType()), String.valueOf(roomBean.getLcid())));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s", ANCHOR_COUNTRY, roomBean.getAnchorCountryCode()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_COUNTRY_ROOM_TYPE, roomBean.getAnchorCountryCode(), roomBean.getRoomType()));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ROOM_MURMUR, String.valueOf(roomBean.getId()), "adr" + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s", ANCHOR_IDR_ROOM_ALL, String.valueOf(roomBean.getId()), LanguageUtil.getSystemLcid() + change));
        groupId.add(String.format(Locale.ENGLISH, "nimo:%d_%s_%s_%s_%s", ANCHOR_IDR_ROOM_AIR_EVENT,
                String.valueOf(roomBean.getId()), RegionProvider.getCountry(), LanguageUtil.getSystemLcid(), "adr" + change));

        // Unlike the enter event, the exit event carries no trace data.
        UserEventReq userEventReq = new UserEventReq();
        userEventReq.setEOp(EXIT_ROOM);
        userEventReq.setTUser(RepositoryUtil.buildUserId());
        userEventReq.setLRoomId(roomBean.getId());
        userEventReq.setLPid(roomBean.getAnchorId());
        userEventReq.setSTraceSource(LivingRoomManager.getInstance().getRoomSource());

        sendUserEvent(userEventReq);
        unregisterGroup(groupId);
        LogUtil.d(LOG_TAG, "unSubRoomMessage :" + roomBean.getId());
    }

    /**
     * Registration is asynchronous. Both outcomes are only logged and nothing is retried; groupId
     * is final so the callbacks can log it.
     */
    private void registerGroup(final ArrayList<String> groupId) {
        NS.get(NSRegisterApi.class)
                .registerPushMsg(groupId, new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo resultInfo) {
                        LogUtil.e(LOG_TAG, String.format("nsRegisterGroup failed groupId:%s", groupId));
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo resultInfo) {
                        LogUtil.e(LOG_TAG, String.format("nsRegisterGroup success groupId:%s", groupId));
                    }
                });
    }

    private void unregisterGroup(final ArrayList<String> groupId) {
        NS.get(NSRegisterApi.class)
                .unregisterPushMsg(groupId, new NSRegisterApi.UnRegisterPushMsgListener() {
                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo resultInfo) {
                        LogUtil.e(LOG_TAG, String.format("nsUnRegisterGroup failed groupId:%s", groupId));
                    }

                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo resultInfo) {
                        LogUtil.e(LOG_TAG, String.format("nsUnRegisterGroup success groupId:%s", groupId));
                    }
                });
    }

    private void startHeartBeat() {
        if (heartBeatRunning) {
            return;
        }
        heartBeatRunning = true;
        // Observable.interval emits its first tick only after one full period, not immediately.
        // The user-event response sends one heartbeat directly to cover that gap. The period is
        // read once here, so a new heartBeatInterval takes effect only after a stop and a restart.
        Observable.interval(heartBeatInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription handle is kept so that stopHeartBeat can dispose it and
                        // the user-event response can check whether a timer is live.
                        heartBeatDisposable = d;
                    }

                    @Override
                    public void onNext(Long t) {
                        onHeartBeatTick(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        stopHeartBeat();
                    }

                    public void onHeartBeatTick(Long tick) {
                        sendHeartBeat();
                    }
                });
    }

    void stopHeartBeat() {
        // Clearing the flag lets the next startHeartBeat create a new timer. The null check covers
        // a stop before any start.
        heartBeatRunning = false;
        if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
            heartBeatDisposable.dispose();
        }
    }

    private void sendHeartBeat() {
        // Each tick sends the shared heartBeatReq on an io thread, with whatever room fields it
        // holds at that moment.
        NS.get(RoomManagerServiceNs.class)
                .onUserHeartBeat(heartBeatReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserHeartBeatRsp>() {
                    @Override
                    public void accept(UserHeartBeatRsp r) throws Exception {
                        handleHeartBeatResponse(r);
                    }

                    public void handleHeartBeatResponse(UserHeartBeatRsp value) throws Exception {
                        long roomId = heartBeatReq.getLRoomId();
                        LogUtil.d(LOG_TAG, "sendHeartBeatReq success, roomId: " + roomId);
                        // Tracking happens only while a room is set. After an exit response sets
                        // the room id to 0, heartbeats still go out but are not tracked.
                        if (roomId > 0L) {
                            // These are stored in fields instead of locals because the exit report
                            // in sendUserEvent reads them.
                            traceSource = LivingRoomManager.getInstance().getNormalizedRoomSource();
                            dataSource = LivingRoomManager.getInstance().getRoomSourceSubTab();
                            categoryId = LivingRoomManager.getInstance().getSessionId();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("category_id", String.valueOf(categoryId));
                            params.put("stream_id", String.valueOf(roomId));
                            params.put("stream_uid", String.valueOf(heartBeatReq.getLPid()));
                            params.put("from", traceSource);
                            params.put("datasource",dataSource);
                            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/live/heartbeat", params);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleHeartBeatError(e);
                    }

                    public void handleHeartBeatError(Throwable value) throws Exception {
                        // A failure is only logged. The timer keeps running, so the next tick
                        // sends again.
                        LogUtil.d(LOG_TAG, "sendHeartBeatReq failed:" + value.getLocalizedMessage());
                    }
                });
    }

    private void sendUserEvent(final UserEventReq userEventReq) {
        // Only an exit reports watch time, and any other op counts as an enter.
        if (userEventReq.eOp == EXIT_ROOM) {
            // If the enter was at time T and the exit at T+5000, the duration is about 5000 and
            // roomEnterTime is reset to 0. An exit within 1000 ms, or one with no recorded enter,
            // tracks nothing and leaves roomEnterTime as it is.
            if (roomEnterTime > 0L && System.currentTimeMillis() - roomEnterTime > 1000L) {
                HashMap<String, String> params = new HashMap<>();
                params.put("category_id", String.valueOf(categoryId));
                params.put("stream_id", String.valueOf(userEventReq.getLRoomId()));
                params.put("stream_uid", String.valueOf(userEventReq.getLPid()));
                params.put("from", traceSource);
                params.put("datasource",dataSource);
                params.put("duration", String.valueOf(System.currentTimeMillis() - roomEnterTime));
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/live/out", params);
                roomEnterTime = 0L;
            }
        } else {
            // The enter time is recorded when the request is sent, before the server answers, and
            // whether or not the call succeeds.
            roomEnterTime = System.currentTimeMillis();
        }
        NS.get(RoomManagerServiceNs.class)
                .onUserEvent(userEventReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserEventRsp>() {
                    @Override
                    public void accept(UserEventRsp r) throws Exception {
                        handleUserEventResponse(r);
                    }

                    public void handleUserEventResponse(UserEventRsp value) throws Exception {
                        LogUtil.e(LOG_TAG, "onUserRoomEvent OP: " + userEventReq.eOp + ", roomId: "
                                + userEventReq.getLRoomId() + ", OutsideRoom: "
                                + LivingRoomManager.getInstance().isRoomActive());
                        // After an enter, the heartbeat is pointed at the room and one heartbeat
                        // is sent at once instead of waiting a full period.
                        if (userEventReq.eOp == ENTER_ROOM) {
                            heartBeatReq.setLRoomId(userEventReq.lRoomId);
                            heartBeatReq.setLPid(userEventReq.lPid);
                            sendHeartBeat();
                        } else {
                            heartBeatReq.setLRoomId(0);
                            heartBeatReq.setLPid(0);
                            // After an exit, a heartbeat with room 0 is sent at once only if the
                            // room manager still reports a room as active.
                            if (LivingRoomManager.getInstance().isRoomActive()) {
                                sendHeartBeat();
                            }
                        }

                        // With a current 20000 and a server value of 30, the period becomes 30000
                        // and the old timer is stopped. A value of 0 or less keeps the current
                        // period.
                        if (value.iUserHeartBeatInterval > 0 && heartBeatInterval != value.iUserHeartBeatInterval * 1000) {
                            heartBeatInterval = value.iUserHeartBeatInterval * 1000;
                            stopHeartBeat();
                        }

                        // This restarts a timer that was just stopped with the new period, and
                        // also starts one if none was ever created.
                        if (heartBeatDisposable == null || heartBeatDisposable.isDisposed()) {
                            startHeartBeat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleUserEventError(e);
                    }

                    public void handleUserEventError(Throwable value) throws Exception {
                        // On failure, heartBeatReq is left unchanged, so heartbeats keep the
                        // previous room fields.
                        LogUtil.e(LOG_TAG, "onUserRoomEvent failed:" + value.getLocalizedMessage());
                    }
                });
    }

}
