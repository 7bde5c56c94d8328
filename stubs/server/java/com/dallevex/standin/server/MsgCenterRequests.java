/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the message-center requests that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * WUP nimoui.getSessionHistoryV2 (the user's sessions of users.json, all in one page),
 * markRead (the session's unread count drops to 0), delMsgSession and delMsgSessionBatch (the
 * sessions are removed), changeSessionMuteStatus (1 mutes, 0 unmutes). A guest (uid 0) is refused
 * as the server refuses it; an unknown session of a change is refused with a bad-parameter code.
 */
final class MsgCenterRequests {

    static final String SERVANT = Requests.ROOM_SERVANT;
    static final int CODE_SESSION_NOT_FOUND = 510;

    private final DataStore data;

    private MsgCenterRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        MsgCenterRequests requests = new MsgCenterRequests(data);
        servants.register(SERVANT, "getSessionHistoryV2", SessionHistoryReq.class, requests::history);
        servants.register(SERVANT, "markRead", MarkReadReq.class, requests::markRead);
        servants.register(SERVANT, "delMsgSession", DelSessionReq.class, requests::delete);
        servants.register(SERVANT, "delMsgSessionBatch", DelSessionBatchReq.class, requests::deleteBatch);
        servants.register(SERVANT, "changeSessionMuteStatus", ChangeSessionMuteStatusReq.class, requests::mute);
    }

    private DataStore.User user(UserId userId) throws WupServants.Failure {
        long uid = userId == null ? 0 : userId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.User user = data.user(uid);
        if (user == null) {
            user = new DataStore.User();
            user.uid = uid;
        }
        if (user.sessions == null) {
            user.sessions = new ArrayList<>();
        }
        return user;
    }

    private static DataStore.Session find(DataStore.User user, long id) throws WupServants.Failure {
        for (DataStore.Session session : user.sessions) {
            if (session.id == id) {
                return session;
            }
        }
        throw new WupServants.Failure(CODE_SESSION_NOT_FOUND, "no session " + id, null);
    }

    private SessionHistoryRsp history(SessionHistoryReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        SessionHistoryRsp rsp = new SessionHistoryRsp();
        rsp.vMsgSession = new ArrayList<>();
        synchronized (data) {
            for (DataStore.Session session : user.sessions) {
                MsgSession out = new MsgSession();
                out.lId = session.id;
                out.sTitle = session.title;
                out.iSessionType = session.type;
                out.iDisplayArea = session.displayArea;
                out.iNewMsgCount = session.unread;
                out.iMuteSession = session.muted ? 1 : 0;
                out.vMsgItem = new ArrayList<>();
                if (session.lastMsgId != 0) {
                    MsgItem item = new MsgItem();
                    item.lMsgId = session.lastMsgId;
                    out.vMsgItem.add(item);
                }
                rsp.vMsgSession.add(out);
            }
        }
        rsp.sSyncKey = Integer.toString(rsp.vMsgSession.size());
        rsp.bOver = true;
        return rsp;
    }

    private MarkReadRsp markRead(MarkReadReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            find(user, req.lId).unread = 0;
        }
        return new MarkReadRsp();
    }

    private DelSessionRsp delete(DelSessionReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            user.sessions.remove(find(user, req.lSessionId));
        }
        return new DelSessionRsp();
    }

    private DelSessionBatchRsp deleteBatch(DelSessionBatchReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            if (req.vSessionIds != null) {
                for (Iterator<DataStore.Session> it = user.sessions.iterator(); it.hasNext(); ) {
                    if (req.vSessionIds.contains(it.next().id)) {
                        it.remove();
                    }
                }
            }
        }
        return new DelSessionBatchRsp();
    }

    private ChangeSessionMuteStatusRsp mute(ChangeSessionMuteStatusReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            find(user, req.lSessionId).muted = req.iNewMuteStatus == 1;
        }
        return new ChangeSessionMuteStatusRsp();
    }
}
