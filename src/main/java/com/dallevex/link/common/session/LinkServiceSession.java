/*
 * Holds one link-mic session's identity and state, and turns each session operation into a remote
 * request. Most operations go through doSessionAction, which builds a LinkMicSessionActionReq from
 * the shared fields, sends it on an IO thread and handles the result on the main thread. Responses
 * update sessionId, position and the heartbeat failure count, then reach the
 * LinkServiceSessionCallback. A heartbeat chain through HeartHandler sends action 10 again 5000 ms
 * after each send. setSessionParams must be called before rejectInvite, updateUserStateWithData or
 * inviteUserWithReason, which dereference userId or clientData.
 */
package com.dallevex.link.common.session;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.link.common.session.api.ILinkServiceSession;
import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchReq;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchRsp;
import com.dallevex.link.common.session.jce.LinkMicInvitedUserInfo;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicUpdatedUserInfo;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataReq;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataRsp;
import com.dallevex.link.common.session.wup.ILinkServiceSessionWup;
import com.dallevex.link.common.session.wup.WupObserver;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Link Service Session Wup 会话类
 * <p>
 * 这个类主要用于Link服务Wup请求过程数据的传递承载以及发送 Wup 请求
 */
public class LinkServiceSession implements ILinkServiceSession {

    private static final String TAG = "LinkServiceSession";

    /**
     * 最大心跳失败次数
     */
    private static final int MAX_HEARTBEAT_FAILURES = MintConfig.getInstance().isVerbose() ? 24 : 4;

    private BizUserId userId;
    private String appId;
    private String lang;
    private Map<String, String> clientData;

    /**
     * Empty means no session yet: setClientData and updateUserStateWithData then skip their
     * request, and rejectInvite defers instead.
     */
    private String sessionId = "";  // 会话ID
    /**
     * Sent as iPos with each heartbeat; set from the response to action 2.
     */
    private int position;           // 会话位置

    /**
     * Counts heartbeat errors since the last successful action 10 response; resetSession also
     * zeroes it.
     */
    private int heartbeatFailCount; // 心跳失败计数

    /**
     * Sent by reference as mLinkMicOption with every doSessionAction request; starts with
     * linkmic_pos_num and grows through setClientData.
     */
    private Map<String, String> linkMicOption;

    private Handler heartHandler;

    private LinkServiceSessionCallback callback;

    /**
     * Rejects queued while no sessionId exists, keyed by position, so a second reject for the same
     * position replaces the earlier opUid; restoreSession replays them.
     */
    private Map<Integer, Long> pendingActions;

    public LinkServiceSession(String sessionId, int linkMicPosNum) {
        this.sessionId = sessionId;
        this.linkMicOption = new HashMap<>();
        linkMicOption.put("linkmic_pos_num", String.valueOf(linkMicPosNum));
    }

    public void setSessionParams(BizUserId userId, String appId, String lang, Map<String, String> clientData) {
        this.userId = userId;
        this.appId = appId;
        this.lang = lang;
        this.clientData = clientData;
    }

    public Map<String, String> getClientData() {
        return clientData;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        // Clears position, failure count and queued rejects before adopting the new id, so no
        // state of the previous session carries over.
        resetSession();
        this.sessionId = sessionId;
    }

    private void resetSession() {
        sessionId = "";
        position = 0;
        heartbeatFailCount = 0;
        if (pendingActions != null) {
            pendingActions.clear();
        }
    }

    public void setCallback(LinkServiceSessionCallback callback) {
        this.callback = callback;
    }

    public void addPendingAction(int pos, long opUid) {
        if (pendingActions == null) {
            pendingActions = new HashMap<>();
        }

        pendingActions.put(pos, opUid);
    }

    public boolean hasNoPendingActions() {
        return pendingActions == null || pendingActions.size() == 0;
    }

    // 踢出主播
    @Override
    public void kickUser(long opUid) {
        // Always sent with position 0; the response to action 7 is what triggers restoreSession.
        doSessionAction(userId, appId, clientData, 7, sessionId, 0, opUid);
    }

    // 接受邀请
    @Override
    public void acceptInvite(int pos, long opUid) {
        doSessionAction(userId, appId, clientData, 8, sessionId, pos, opUid);
        // The request already holds the old sessionId, because doSessionAction copies it into req
        // before returning, so resetting right after does not change what is sent.
        resetSession();
    }

    // 启动会议心跳
    public void startHeartbeat() {
        if (heartHandler == null) {
            // Created lazily on the first heartbeat; the no-argument Handler constructor binds it
            // to the calling thread's Looper, so delayed heartbeats run on that thread.
            heartHandler = new HeartHandler(this);
        }

        long opUid = userId != null ? userId.lUid : 0;
        doSessionAction(userId, appId, clientData, 10, sessionId, position, opUid);

        // When this message arrives, HeartHandler calls startHeartbeat again, which sends the next
        // heartbeat and posts another message, so one call starts a chain that runs until
        // stopHeartbeat.
        heartHandler.sendEmptyMessageDelayed(0, HeartHandler.HEARTBEAT_INTERVAL_MS);
    }

    // 停止会议心跳
    public void stopHeartbeat() {
        if (heartHandler != null) {
            // Removing every pending message breaks the chain; a request already sent still
            // completes and its response is handled.
            heartHandler.removeCallbacksAndMessages(null);
        }
    }

    // 拒绝邀请
    @Override
    public void rejectInvite(int pos, long opUid) {
        // With no session yet the reject cannot be sent, so it is queued and the user kicks itself
        // with action 7; the action 7 response restores the session id and replays the queue.
        // userId must be non-null here.
        if (TextUtils.isEmpty(sessionId)) {
            addPendingAction(pos, opUid);
            kickUser(userId.lUid);
        } else {
            doSessionAction(userId, appId, clientData, 1, sessionId, pos, opUid);
        }
    }

    // 发出邀请
    @Override
    public void inviteUsers(ArrayList<LinkMicInvitedUserInfo> vUserInfo) {
        inviteUserBatch(userId, appId, clientData, vUserInfo, sessionId);
    }

    // 暂挂
    @Override
    public void holdInvite(int pos, long opUid) {
        doSessionAction(userId, appId, clientData, 5, sessionId, pos, opUid);
    }

    @Override
    public void cancelInvite(int pos, long opUid) {
        doSessionAction(userId, appId, clientData, 9, sessionId, pos, opUid);
    }

    @Override
    public void timeoutInvite(int pos, long opUid) {
        doSessionAction(userId, appId, clientData, 11, sessionId, pos, opUid);
        // As in acceptInvite, the old id is already in the request before the session is cleared.
        resetSession();
    }

    // 主播进行连麦操作
    @Override
    public void inviteUser(String sessionId, int pos, long opUid) {
        // Uses the caller's sessionId, not the field; the field is replaced from the response to
        // action 2.
        doSessionAction(userId, appId, clientData, 2, sessionId, pos, opUid);
    }

    // 主播进行连麦操作
    @Override
    public void inviteUserWithReason(String sessionId, int pos, long opUid, String rejectMsg) {
        // clientData must be set first; the key is put on a copy so later requests built from
        // clientData do not carry it.
        Map<String, String> reasonData = new HashMap<>(clientData);
        reasonData.put("reject_msg", rejectMsg);
        doSessionAction(userId, appId, reasonData, 3, sessionId, pos, opUid);
    }

    @Override
    public void setClientData(Map<String, String> map) {
        // Options merge into linkMicOption, not clientData, even with no session, so later
        // requests still carry them.
        linkMicOption.putAll(map);
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        long opUid = userId != null ? userId.lUid : 0;
        // Action 13 sends position 0 and the caller's own uid, or 0 when userId is unset.
        doSessionAction(userId, appId, clientData, 13, sessionId, 0, opUid);
    }

    // 更新主播连麦状态
    @Override
    public void updateUserState(long opUid, int state) {
        doSessionAction(userId, appId, clientData, 14, sessionId, state, opUid);
    }


    @Override
    public void updateUserStateWithData(final long opUid, int state, Map<String, String> updatedClientData) {
        // Updates for the caller's own uid are also merged into clientData, the map passed to
        // setSessionParams, so later requests built from it carry them; userId must be non-null.
        if (opUid == userId.lUid) {
            if (clientData != null) {
                clientData.putAll(updatedClientData);
            }
        }

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        LinkMicUpdatedUserInfo linkMicUpdatedUserInfo = new LinkMicUpdatedUserInfo();
        linkMicUpdatedUserInfo.lOpUid = opUid;
        linkMicUpdatedUserInfo.mpClientData = updatedClientData;
        linkMicUpdatedUserInfo.iUpdateType = 2;

        ArrayList<LinkMicUpdatedUserInfo> volistUpUserInfo = new ArrayList<>(1);
        volistUpUserInfo.add(linkMicUpdatedUserInfo);

        UpdateLinkMicClientDataReq req = new UpdateLinkMicClientDataReq();
        req.tId = userId;
        req.sAppId = appId;
        req.sSessionId = sessionId;
        req.sLang = lang;
        req.vUpdatedUser = volistUpUserInfo;

        Observable<UpdateLinkMicClientDataRsp> objservable =
                NS.get(ILinkServiceSessionWup.class).updateLinkMicClientData(req);

        // Responses are adapted into a LinkMicSessionActionRsp with iAction 15, so the callback
        // handles client-data updates through the same onSessionAction path as session actions.
        objservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<UpdateLinkMicClientDataRsp>() {
            @Override
            public void onNext(UpdateLinkMicClientDataRsp update) {
                handleUpdateRsp(update);

            }

            public void handleUpdateRsp(UpdateLinkMicClientDataRsp rsp) {
                if (callback != null && rsp != null) {
                    LinkMicSessionActionRsp actionRsp = new LinkMicSessionActionRsp();
                    actionRsp.sSessionId = rsp.sSessionId;
                    actionRsp.iAction = 15;
                    actionRsp.lOpUid = opUid;
                    actionRsp.sMsg = rsp.sMsg;
                    callback.onSessionAction(actionRsp, 0, false);
                    MintLog.c(TAG, "updateClientData=" + rsp.sMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Expects a DataException; a WupError carrying an UpdateLinkMicClientDataRsp is
                // forwarded with the server code, any other WupError produces no callback, and
                // other errors are reported with code -1 and their message.
                Throwable wrappedThrowable = NSStatUtil.unwrap((DataException) throwable);
                if (wrappedThrowable instanceof WupError) {
                    WupError error = (WupError) wrappedThrowable;
                    if (error.mResponse instanceof UpdateLinkMicClientDataRsp) {
                        UpdateLinkMicClientDataRsp rsp = (UpdateLinkMicClientDataRsp) error.mResponse;

                        LinkMicSessionActionRsp actionRsp = new LinkMicSessionActionRsp();
                        actionRsp.sSessionId = rsp.sSessionId;
                        actionRsp.iAction = 15;
                        actionRsp.lOpUid = opUid;
                        actionRsp.sMsg = rsp.sMsg;

                        if (callback != null) {
                            callback.onSessionAction(actionRsp, error.mCode, true);
                        }

                        MintLog.e(TAG, "updateClientData ,lOpUid=" + opUid + ",error=" + rsp.sMsg + ",wupErrorCode=" + error.mCode);
                    }
                } else {
                    LinkMicSessionActionRsp actionRsp = new LinkMicSessionActionRsp();
                    actionRsp.sSessionId = req.sSessionId;
                    actionRsp.iAction = 15;
                    actionRsp.lOpUid = opUid;
                    actionRsp.sMsg = throwable.getMessage();

                    if (callback != null) {
                        callback.onSessionAction(actionRsp, -1, true);
                    }

                    MintLog.e(TAG, "updateClientData ,error=" + throwable.getMessage() + ",lOpUid=" + opUid);
                }
            }
        });
    }

    // 执行连麦会话操作
    public void doSessionAction(BizUserId userId,
                                String appId,
                                Map<String, String> clientData,
                                int action,
                                String sessionId,
                                final int posOrState,
                                long opUid) {
        // Every field is copied into the request here, synchronously, so callers may reset session
        // state right after this returns without changing what is sent.
        final LinkMicSessionActionReq req = new LinkMicSessionActionReq();
        req.tId = userId;
        req.sAppId = appId;
        req.mpClientData = clientData;
        req.iAction = action;
        req.sSessionId = sessionId;
        // Holds a position for invite actions and a state for updateUserState (action 14).
        req.iPos = posOrState;
        req.lOpUid = opUid;
        req.sLang = lang;
        req.mLinkMicOption = linkMicOption;

        Observable<LinkMicSessionActionRsp> objservable =
                NS.get(ILinkServiceSessionWup.class).linkMicSessionAction(req);

        objservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<LinkMicSessionActionRsp>() {
            @Override
            public void onNext(LinkMicSessionActionRsp result) {
                handleActionRsp(result);
            }

            public void handleActionRsp(LinkMicSessionActionRsp result) {
                if (result != null) {
                    MintLog.c(TAG, "doSessionAction=" + result);
                    // The session state changes below run only when a callback is set.
                    if (callback != null) {
                        switch (result.iAction) {
                            case 2:
                                // An action 2 response assigns the session id and position;
                                // restarting the heartbeat keeps a single chain instead of adding
                                // a second one.
                                LinkServiceSession.this.sessionId = result.sSessionId;
                                position = result.iPos;
                                stopHeartbeat();
                                startHeartbeat();
                                break;
                            case 10:
                                // A successful heartbeat resets the count, so only consecutive
                                // failures lead to a timeout.
                                heartbeatFailCount = 0;
                                break;
                            case 7:
                                restoreSession(result.sSessionId);
                                break;
                        }
                        callback.onSessionAction(result, 0, false);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

                // A heartbeat failure past the limit reports a timeout instead of the usual error
                // callback; since only a success resets the count, every later failure also
                // reports a timeout.
                if (req.iAction == 10) {
                    heartbeatFailCount++;
                    if (heartbeatFailCount > MAX_HEARTBEAT_FAILURES && callback != null) {
                        MintLog.e(TAG, "发送心跳失败超过心跳时间");
                        callback.onSessionTimeout();
                        return;
                    }
                }

                // 对错误进行处理
                Throwable wrappedThrowable = NSStatUtil.unwrap((DataException) throwable);
                if (wrappedThrowable instanceof WupError) {
                    WupError error = (WupError) wrappedThrowable;
                    // Only a WupError carrying a LinkMicSessionActionRsp is forwarded, with the
                    // server's error code; other responses produce no callback.
                    if (error.mResponse instanceof LinkMicSessionActionRsp) {
                        LinkMicSessionActionRsp rsp = (LinkMicSessionActionRsp) error.mResponse;
                        if (callback != null) {
                            callback.onSessionAction(rsp, error.mCode, true);
                        }

                        MintLog.e(TAG, "doSessionAction action=" + action + ",lOpUid=" + rsp.lOpUid + ",error=" + rsp.sMsg + ",wupErrorCode=" + error.mCode);
                    }
                } else {
                    // A failure that is not a WupError gets a response rebuilt from the request
                    // with code -1, so the callback still learns the action, session and uid.
                    LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
                    rsp.sSessionId = req.sSessionId;
                    rsp.iAction = req.iAction;
                    rsp.lOpUid = req.lOpUid;
                    rsp.sMsg = throwable.getMessage();

                    if (callback != null) {
                        callback.onSessionAction(rsp, -1, true);
                    }

                    MintLog.e(TAG, "doSessionAction action=" + action + ",error=" + throwable.getMessage() + ",lOpUid=" + req.lOpUid);
                }
            }
        });
    }

    // 恢复上一次连麦的数据
    private void restoreSession(String sessionId) {
        // Takes the session id from the action 7 response before replaying queued rejects; when
        // that id is not empty, each reject goes straight to action 1.
        this.sessionId = sessionId;

        if (pendingActions != null) {
            for (Map.Entry<Integer, Long> item : pendingActions.entrySet()) {
                rejectInvite(item.getKey(), item.getValue());
            }

            // Cleared after the loop, so replayed rejects are not sent again on a later restore.
            pendingActions.clear();
        }

        // Restarting rather than only starting avoids running two heartbeat chains.
        stopHeartbeat();
        startHeartbeat();
    }

    // 批量邀请
    public void inviteUserBatch(BizUserId userId, String appId, Map<String, String> clientData, ArrayList<LinkMicInvitedUserInfo> infos, String sessionId) {
        LinkMicInviteUserBatchReq req = new LinkMicInviteUserBatchReq();
        req.tId = userId;
        req.sAppId = appId;
        req.mpClientData = clientData;
        req.sSessionId = sessionId;
        req.vUserInfo = infos;
        req.sLang = lang;

        Observable<LinkMicInviteUserBatchRsp> objservable =
                NS.get(ILinkServiceSessionWup.class).linkMicInviteUserBatch(req);

        objservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<LinkMicInviteUserBatchRsp>() {
            @Override
            public void onNext(LinkMicInviteUserBatchRsp result) {
                handleBatchRsp(result);
            }

            // Batch invites only log their result; no callback is made on success or failure.
            public void handleBatchRsp(LinkMicInviteUserBatchRsp result) {
                if (result != null) {
                    MintLog.c(TAG, "linkMicInviteUserBatch=" + result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 对wup错误进行处理
                Throwable wrappedThrowable = NSStatUtil.unwrap((DataException) throwable);
                if (wrappedThrowable instanceof WupError) {
                    WupError error = (WupError) wrappedThrowable;
                    if (error.mResponse instanceof LinkMicInviteUserBatchRsp) {
                        LinkMicInviteUserBatchRsp rsp = (LinkMicInviteUserBatchRsp) error.mResponse;
                        MintLog.e(TAG, "linkMicInviteUserBatch error=" + rsp.mpFailedMsg);
                    }
                } else {
                    MintLog.e(TAG, "linkMicInviteUserBatch error=" + throwable.getMessage());
                }
            }
        });
    }

    /**
     * Holds the session weakly, so pending delayed heartbeats do not keep it alive; once it is
     * collected, the next message is ignored and the chain ends.
     */
    private static class HeartHandler extends Handler {
        /**
         * Matches the literal 0 that startHeartbeat posts.
         */
        public static final int MSG_HEARTBEAT = 0;
        /**
         * Delay between sending one heartbeat and sending the next.
         */
        public static final int HEARTBEAT_INTERVAL_MS = 5000;

        private WeakReference<LinkServiceSession> sessionRef;

        public HeartHandler(LinkServiceSession session) {
            sessionRef = new WeakReference<>(session);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkServiceSession session = null;
            if (sessionRef != null) {
                session = sessionRef.get();
            }

            if (session == null) {
                return;
            }

            switch (msg.what) {
                case MSG_HEARTBEAT:
                    session.startHeartbeat();
                    break;
            }
        }
    }
}
