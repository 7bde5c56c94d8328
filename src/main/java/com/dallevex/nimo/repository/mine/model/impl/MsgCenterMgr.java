/*
 * Groups static message-center calls for session history, read marks, single and batch session
 * deletion, mute status and the IM notification switch. All of these except getImNotifySwitch go
 * through the NS MsgCenterServiceNs proxy with a request carrying RepositoryUtil.buildUserId().
 * getImNotifySwitch instead uses a Retrofit service. The class holds no state, so its methods have
 * no required call order.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.util.Log;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.account.bean.GetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.api.PushMessageSwitchStatusService;
import com.dallevex.nimo.repository.mine.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Static wrappers for message-center session calls. Each request is built with the current user id
 * when the method is called. The Observable sends it only once subscribed, on Schedulers.io(), with
 * results on the main thread.
 */
public class MsgCenterMgr {

    public static Observable<SessionHistoryRsp> getSessionHistory(String sSyncKey) {
        SessionHistoryReq req = new SessionHistoryReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setSSyncKey(sSyncKey);
        // Logging happens at build time, so a log entry does not mean the request was sent.
        LogUtil.debug("MsgCenterMgr", "NS getSesstionHistory sSyncKey: " + sSyncKey);
        return NS.get(MsgCenterServiceNs.class)
                .getSesstionHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MarkReadRsp> markRead2(long lSessionId, long latestMsgId) {
        MarkReadReq req = new MarkReadReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        // The session id goes into setLId, the same field MessageCenterModelImpl.getMsgSession2
        // uses for its session id.
        req.setLId(lSessionId);
        req.setLLatestMsgId(latestMsgId);
        return NS.get(MsgCenterServiceNs.class)
                .markRead(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<DelSessionRsp> deleteSession(long sessionId) {
        DelSessionReq req = new DelSessionReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        // This matches MessageCenterModelImpl.deleteSession. deleteSessionBatch below sends
        // several ids in one request instead.
        req.setLSessionId(sessionId);
        return NS.get(MsgCenterServiceNs.class)
                .delMsgSession(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<DelSessionBatchRsp> deleteSessionBatch(ArrayList<Long> vSessionIds) {
        DelSessionBatchReq req = new DelSessionBatchReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        // The whole id list goes out in one request. Nothing here checks its size, so an empty
        // list is still sent.
        req.setVSessionIds(vSessionIds);
        return NS.get(MsgCenterServiceNs.class)
                .delMsgSessionBatch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GetImNotifiSwitchRsp> getImNotifySwitch() {
        GetImNotifiSwitchReq req = new GetImNotifiSwitchReq();
        // platform is fixed to 1 and no user id is set, unlike every other request in this class.
        req.platform = 1;
        return RetrofitManager
                .get(PushMessageSwitchStatusService.class)
                .getImNotifiSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ChangeSessionMuteStatusRsp> changeSessionMuteStatus2(long sessionId, int iNewMuteStatus) {
        ChangeSessionMuteStatusReq req = new ChangeSessionMuteStatusReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLSessionId(sessionId);
        req.setINewMuteStatus(iNewMuteStatus);
        // The whole request is logged via toString at info level under the tag
        // MsgCenterNotifyManager rather than this class's name, so filter on that tag when tracing
        // mute changes.
        Log.i("MsgCenterNotifyManager", "changeSessionMuteStatus ChangeSessionMuteStatusReq " + req.toString());
        return NS.get(MsgCenterServiceNs.class)
                .changeSessionMuteStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
