/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the message-center requests that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSendReq;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.MsgSessionReq;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.MsgUserAttribute;
import com.calnorel.wup.msgcenterstruct.RecentContactsReq;
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.nimobase.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WUP nimoui.getSessionHistoryV2 (the user's sessions of users.json, all in one page, each with
 * its last message), markRead (the session's unread count drops to 0), delMsgSession and
 * delMsgSessionBatch (the sessions are removed), markRead also pushes the read notice
 * (uri {@value #URI_MARK_READ}), changeSessionMuteStatus (1 mutes, 0 unmutes),
 * getMsgSession (a session's messages of messages.json, newest first, a page at a time: the sync
 * key is the oldest id answered; a person the user has no chat with yet, of users.json,
 * streamers.json or chats.json, an empty chat titled by the person's nick) and sendMsg (the
 * message joins the sender's session with the receiver, which it starts when there is none, and
 * comes back over the long link as the session's news, uri {@value #URI_MSG_SESSION}). A guest
 * (uid 0) is refused as the server refuses it; an unknown session of a change is refused with a
 * bad-parameter code, a message to no known user or session with the receiver's error.
 *
 * <p>Groups (groups.json: {id, title, describe, owner, joinType, members: uids}): getMsgGroupInfo
 * (the group with its owner and members), getMsgGroupMemberInfoList (its members),
 * exitMsgGroup (a member leaves: out of the members, the user's session of the group removed),
 * createMsgGroup (a new group of its owner and the invited users, with the owner's session of it; a
 * user owning {@value #MAX_OWNED_GROUPS} groups is refused with {@value #CODE_GROUPS_FULL}). A group the server does not have, or one the user is no member of, is
 * refused with {@value #CODE_SESSION_NOT_FOUND}. A group's session id is the group's id.
 * updateMsgGroupInfo (the owner sets the title, description and join type; the members' sessions
 * take the new title), inviteUserJoinMsgGroup (a member adds users, who get the group's session),
 * removeMsgGroupMember (the owner takes members other than itself out, and their sessions of the
 * group). Another member's change is answered with {@value #CODE_NOT_OWNER} and its text in the
 * response (iCode, sErrMsg). An invite, a removal and a member's leaving put a group notice in the
 * group's chat (data type {@value #DATA_GROUP_NOTICE}, a MsgGroupNoticeType: who did it, to whom),
 * sent as the operator's message. A message sent to a group reaches its other members of users.json
 * (their session of the group, started when they have none, counts it unread); a member that the
 * message mentions (the request's at-list) keeps its id among the session's mentions (vAtMsgIds).
 *
 * <p>messages.json: {user, session, id, from, nick, text, time}: a text message of the user's
 * session (for a chat with one person the session id is that person's uid) sent by {@code from};
 * with msgType, an interaction notice (sessions -9 followers, -4 likes, -3 comments, -8 mentions)
 * about the user {@code from}, answered with that user and whether the user follows them.
 * "POST /stand-in/im/receive" ({user, session, text}) makes the session's other side send the user
 * a text: it is kept, counted unread and pushed; with picture (an address) instead of text, a picture.
 * "POST /stand-in/im/recall" ({user, session, id}) recalls a picture of the user's session as
 * illegal, as the server's review does: the picture's status turns 1 (recalled) and the recall
 * notice (uri {@value #URI_PICTURE_RECALL}, the session, the message id and the recalled item) is
 * pushed; a message that is no picture is refused (400).
 *
 * <p>Pictures: HTTP POST /oversea/live/api/v2/amazon/gentS3PreSignedUrlForImImg answers an upload
 * address on the chat picture bucket for the request's objectKey (the picture's file extension:
 * a new key of that extension, its path /im/{key}, signed in its query); PUT /im/{key} keeps the
 * picture (plain status 200, as the bucket answers). A picture message (data type 1, a MsgPicType)
 * whose address is no kept picture is refused as a bad request.
 * <p>The share panel's contacts: getRecentContacts (the user's chats with people and groups of the
 * main area, newest first) and batchSendMsg (the request's message sent as by sendMsg to each of
 * its receivers; a receiver it cannot reach answers the response's iCode and text, the others'
 * messages are kept).
 */
final class MsgCenterRequests {

    static final String SERVANT = Requests.ROOM_SERVANT;
    static final int CODE_SESSION_NOT_FOUND = 510;
    /** The receiver of a message is no user the server knows. */
    static final int CODE_BAD_RECEIVER = 802;
    /** The long-link uri of a session's news (a MsgSession with the new message). */
    static final int URI_MSG_SESSION = 1701;
    /** The long-link uri of a recalled picture (a PictureMsgIllegalRecallNotice). */
    static final int URI_PICTURE_RECALL = 1704;
    /** The long-link uri of a session read (a MsgMarkReadNotify). */
    static final int URI_MARK_READ = 1700;
    static final int PAGE_SIZE = 20;
    /** A user owns at most this many groups; one more is refused with {@value #CODE_GROUPS_FULL}. */
    static final int MAX_OWNED_GROUPS = 5;
    /** The user owns as many groups as one may. */
    static final int CODE_GROUPS_FULL = 813;
    /** A group's change that only its owner makes, asked by another member (in the response). */
    static final int CODE_NOT_OWNER = 812;
    static final String TEXT_NOT_OWNER = "Only the group owner can do this";
    /** A message's data type of a group notice (MsgGroupNoticeType). */
    static final int DATA_GROUP_NOTICE = 3;
    /** A group notice's kinds: a member left, members were removed, members were invited. */
    static final int NOTICE_QUIT = 2;
    static final int NOTICE_REMOVED = 3;
    static final int NOTICE_INVITED = 4;

    static final String PICTURE_BUCKET_HOST = "https://im-bucket.live.example";
    static final String PICTURE_BUCKET_PATH = "/im/";

    /** The chat pictures' bucket. */
    private final Bucket pictures;

    /** A message group of groups.json. */
    static final class Group {
        long id;
        String title = "";
        String describe = "";
        long owner;
        int joinType;
        List<Long> members = new ArrayList<>();
    }

    /** A text message of a session of a user (messages.json, then those sent or received). */
    static final class Message {
        long user;
        long session;
        long id;
        long from;
        String nick = "";
        String text = "";
        long time;
        int dataType;
        byte[] data;
        /** The kind of an interaction notice (274 a new follower, ...); 0 for a plain text. */
        int msgType;
        /** What a comment or like notice is about (previewContent, sourceContent, ...). */
        Map<String, String> bizData;
    }

    private final DataStore data;
    private final LongLinkServer link;
    private final List<Message> messages;
    private final List<Group> groups;

    private MsgCenterRequests(DataStore data, LongLinkServer link) throws IOException {
        this.data = data;
        this.link = link;
        pictures = new Bucket(data, PICTURE_BUCKET_HOST, PICTURE_BUCKET_PATH);
        File file = new File(data.folder(), "messages.json");
        List<Message> list = null;
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                list = DataStore.GSON.fromJson(reader, new TypeToken<List<Message>>() { }.getType());
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
        }
        messages = list == null ? new ArrayList<Message>() : new ArrayList<>(list);
        groups = data.readList("groups.json", new TypeToken<List<Group>>() { }.getType());
    }

    static void register(DataStore data, WupServants servants, HttpApis apis, LongLinkServer link)
            throws IOException {
        MsgCenterRequests requests = new MsgCenterRequests(data, link);
        servants.register(SERVANT, "getMsgSession", MsgSessionReq.class, requests::session);
        servants.register(SERVANT, "sendMsg", MsgSendReq.class, requests::send);
        servants.register(SERVANT, "getRecentContacts", RecentContactsReq.class, requests::recentContacts);
        servants.register(SERVANT, "batchSendMsg", BatchSendMsgReq.class, requests::batchSend);
        apis.registerControl("POST", "/stand-in/im/receive", requests::receive);
        apis.registerControl("POST", "/stand-in/im/recall", requests::recall);
        apis.register("POST", "/oversea/live/api/v2/amazon/gentS3PreSignedUrlForImImg", requests::pictureAddress);
        requests.pictures.register(apis);
        servants.register(SERVANT, "getSessionHistoryV2", SessionHistoryReq.class, requests::history);
        servants.register(SERVANT, "markRead", MarkReadReq.class, requests::markRead);
        servants.register(SERVANT, "delMsgSession", DelSessionReq.class, requests::delete);
        servants.register(SERVANT, "delMsgSessionBatch", DelSessionBatchReq.class, requests::deleteBatch);
        servants.register(SERVANT, "changeSessionMuteStatus", ChangeSessionMuteStatusReq.class, requests::mute);
        servants.register(SERVANT, "getMsgGroupInfo", GetMsgGroupInfoReq.class, requests::groupInfo);
        servants.register(SERVANT, "getMsgGroupMemberInfoList", GetMsgGroupMemberInfoListReq.class, requests::groupMembers);
        servants.register(SERVANT, "exitMsgGroup", ExitMsgGroupReq.class, requests::exitGroup);
        servants.register(SERVANT, "createMsgGroup", CreateMsgGroupReq.class, requests::createGroup);
        servants.register(SERVANT, "updateMsgGroupInfo", UpdateMsgGroupInfoReq.class, requests::updateGroup);
        servants.register(SERVANT, "inviteUserJoinMsgGroup", InviteUserJoinMsgGroupReq.class, requests::inviteToGroup);
        servants.register(SERVANT, "removeMsgGroupMember", RemoveMsgGroupMemberReq.class, requests::removeFromGroup);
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
                out.vAtMsgIds = new ArrayList<>(session.atMsgIds);
                out.vMsgItem = new ArrayList<>();
                Message last = message(user.uid, session.lastMsgId);
                if (last != null) {
                    out.vMsgItem.add(item(last, user.uid));
                } else if (session.lastMsgId != 0) {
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
        // The user's apps learn that the session is read.
        MsgMarkReadNotify notify = new MsgMarkReadNotify();
        notify.lId = req.lId;
        notify.lLatestMsgId = req.lLatestMsgId;
        link.push(URI_MARK_READ, notify, null);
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

    private Message message(long uid, long id) {
        if (id == 0) {
            return null;
        }
        for (Message message : messages) {
            if (message.user == uid && message.id == id) {
                return message;
            }
        }
        return null;
    }

    /** A message as the app reads it: a text's body is a MsgCommType in the item's data. */
    private MsgItem item(Message message, long uid) {
        MsgItem item = new MsgItem();
        item.lMsgId = message.id;
        item.lSndrUid = message.from;
        item.lRcvrUid = message.from == uid ? message.session : uid;
        item.lTime = message.time;
        item.sSenderNick = message.nick;
        item.iDataType = message.dataType;
        if (message.data != null) {
            item.vData = message.data;
        } else {
            MsgCommType body = new MsgCommType();
            body.sBody = message.text;
            if (message.msgType != 0) {
                // An interaction notice names the user it is about and whether the user follows back.
                body.iMsgType = message.msgType;
                MsgGroupMemberInfo sender = member(message.from);
                body.tSrcUser = new UserInfo();
                body.tSrcUser.lUserId = message.from;
                body.tSrcUser.sNickName = sender.sNickName;
                body.tSrcUser.sAvatarUrl = sender.sAvatar;
                body.tSrcUserAttribute = new MsgUserAttribute();
                body.tSrcUserAttribute.iIsFollowSrc = data.follows(uid, message.from) ? 1 : 0;
                body.mBizData = message.bizData;
            }
            JceOutputStream out = new JceOutputStream();
            body.writeTo(out);
            item.vData = out.toByteArray();
        }
        return item;
    }

    private static MsgSession sessionOf(DataStore.Session session) {
        MsgSession out = new MsgSession();
        out.lId = session.id;
        out.sTitle = session.title;
        out.iSessionType = session.type;
        out.iDisplayArea = session.displayArea;
        out.iNewMsgCount = session.unread;
        out.iMuteSession = session.muted ? 1 : 0;
        out.vAtMsgIds = new ArrayList<>(session.atMsgIds);
        out.vMsgItem = new ArrayList<>();
        return out;
    }

    private MsgSessionRsp session(MsgSessionReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        MsgSessionRsp rsp = new MsgSessionRsp();
        synchronized (data) {
            DataStore.Session chat;
            try {
                chat = find(user, req.lId);
            } catch (WupServants.Failure unknown) {
                // A person whom the user has no chat with yet: an empty chat titled by the person.
                chat = newChat(user, req.lId);
                if (chat == null) {
                    throw unknown;
                }
            }
            MsgSession out = sessionOf(chat);
            long before = Long.MAX_VALUE;
            if (req.sSyncKey != null && !req.sSyncKey.isEmpty()) {
                try {
                    before = Long.parseLong(req.sSyncKey);
                } catch (NumberFormatException e) {
                    throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "bad sync key " + req.sSyncKey, null);
                }
            }
            List<Message> older = new ArrayList<>();
            for (Message message : messages) {
                if (message.user == user.uid && message.session == req.lId && message.id < before) {
                    older.add(message);
                }
            }
            older.sort((a, b) -> Long.compare(b.id, a.id));
            for (Message message : older.subList(0, Math.min(PAGE_SIZE, older.size()))) {
                out.vMsgItem.add(item(message, user.uid));
            }
            rsp.tMsgSession = out;
            rsp.bOver = older.size() <= PAGE_SIZE;
            rsp.sSyncKey = out.vMsgItem.isEmpty() ? "" : Long.toString(out.vMsgItem.get(out.vMsgItem.size() - 1).lMsgId);
        }
        return rsp;
    }

    /**
     * A chat of the user with the person of the uid (users.json, streamers.json, or one who chatted
     * in a room, chats.json), titled by the person's nick and not kept; null for no such person or
     * the user itself.
     */
    private DataStore.Session newChat(DataStore.User user, long uid) {
        String title;
        DataStore.User receiver = data.user(uid);
        DataStore.Streamer streamer = data.streamer(uid);
        if (receiver != null) {
            title = receiver.nick;
        } else if (streamer != null) {
            title = streamer.nick;
        } else {
            title = data.chatNick(uid);
        }
        if (title == null || uid == user.uid) {
            return null;
        }
        DataStore.Session session = new DataStore.Session();
        session.id = uid;
        session.title = title;
        session.type = 3;
        return session;
    }

    private long nextId(DataStore.User user) {
        long id = 0;
        for (Message message : messages) {
            id = Math.max(id, message.id);
        }
        for (DataStore.Session session : user.sessions) {
            id = Math.max(id, session.lastMsgId);
        }
        return id + 1;
    }

    /** Keeps a message of the user's session, puts the session on top and pushes its news. */
    private MsgItem add(DataStore.User user, DataStore.Session session, Message message) {
        message.user = user.uid;
        message.session = session.id;
        message.id = nextId(user);
        message.time = System.currentTimeMillis();
        messages.add(message);
        session.lastMsgId = message.id;
        user.sessions.remove(session);
        user.sessions.add(0, session);
        MsgItem item = item(message, user.uid);
        MsgSession news = sessionOf(session);
        news.vMsgItem.add(item);
        link.push(URI_MSG_SESSION, news, null);
        return item;
    }

    private synchronized Object pictureAddress(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        String ext = body.has("objectKey") && !body.get("objectKey").isJsonNull()
                ? body.get("objectKey").getAsString() : "";
        if (ext.isEmpty()) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no objectKey");
        }
        String key = java.util.UUID.randomUUID() + "." + ext;
        return pictures.presigned(key, key);
    }

    /** Whether the address is that of a kept chat picture. */
    private boolean isPicture(String address) {
        return pictures.holds(address);
    }

    private MsgSendRsp send(MsgSendReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        MsgSendRsp rsp = new MsgSendRsp();
        if (req.iDataType == 1) {
            MsgPicType picture = new MsgPicType();
            if (req.vData != null) {
                picture.readFrom(new JceInputStream(req.vData));
            }
            if (!isPicture(picture.sPic)) {
                throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no such picture " + picture.sPic, null);
            }
        }
        synchronized (data) {
            DataStore.Session session = null;
            for (DataStore.Session known : user.sessions) {
                if (known.id == req.lRcvrUid) {
                    session = known;
                }
            }
            if (session == null) {
                // A first message to a user starts the chat with that user.
                session = newChat(user, req.lRcvrUid);
                if (session == null) {
                    throw new WupServants.Failure(CODE_BAD_RECEIVER, "no receiver " + req.lRcvrUid, null);
                }
            }
            Message message = new Message();
            message.from = user.uid;
            message.nick = user.nick;
            message.dataType = req.iDataType;
            message.data = req.vData;
            if (req.iDataType == 0 && req.vData != null) {
                MsgCommType body = new MsgCommType();
                body.readFrom(new JceInputStream(req.vData));
                message.text = body.sBody;
            }
            rsp.tMsgItem = add(user, session, message);
            rsp.tMsgItem.lClientMsgId = req.lClientMsgId;
            if (session.type == 5) {
                toGroupMembers(user, session.id, message, req.vAtUids);
            }
        }
        rsp.lClientMsgId = req.lClientMsgId;
        return rsp;
    }

    private RecentContactsRsp recentContacts(RecentContactsReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        RecentContactsRsp rsp = new RecentContactsRsp();
        rsp.vMsgSessions = new ArrayList<>();
        synchronized (data) {
            for (DataStore.Session session : user.sessions) {
                if (session.id > 0 && session.displayArea == 0) {
                    rsp.vMsgSessions.add(sessionOf(session));
                }
            }
        }
        rsp.bOver = 1;
        return rsp;
    }

    private BatchSendMsgRsp batchSend(BatchSendMsgReq req) throws WupServants.Failure {
        BatchSendMsgRsp rsp = new BatchSendMsgRsp();
        rsp.vMsgSendRsp = new ArrayList<>();
        for (Long receiver : req.vRcvrUids == null ? new ArrayList<Long>() : req.vRcvrUids) {
            MsgSendReq one = new MsgSendReq();
            one.tUserId = req.tMsgReq.tUserId;
            one.lRcvrUid = receiver;
            one.iDataType = req.tMsgReq.iDataType;
            one.vData = req.tMsgReq.vData;
            one.lClientMsgId = req.tMsgReq.lClientMsgId;
            try {
                rsp.vMsgSendRsp.add(send(one));
            } catch (WupServants.Failure failure) {
                if (failure.code == Requests.CODE_NO_LOGIN) {
                    throw failure;
                }
                rsp.iCode = failure.code;
                rsp.sErrMsg = failure.getMessage();
            }
        }
        return rsp;
    }

    /** A sender's group message, kept for each other member of the group of users.json. */
    private void toGroupMembers(DataStore.User sender, long groupId, Message message, List<Long> atUids) {
        for (Group group : groups) {
            if (group.id != groupId) {
                continue;
            }
            for (long uid : group.members) {
                DataStore.User member = data.user(uid);
                if (uid == sender.uid || member == null) {
                    continue;
                }
                if (member.sessions == null) {
                    member.sessions = new ArrayList<>();
                }
                DataStore.Session session = groupSession(member, group.id);
                if (session == null) {
                    session = new DataStore.Session();
                    session.id = group.id;
                    session.title = group.title;
                    session.type = 5;
                }
                Message copy = new Message();
                copy.user = uid;
                copy.session = group.id;
                copy.id = message.id;
                copy.from = message.from;
                copy.nick = message.nick;
                copy.text = message.text;
                copy.time = message.time;
                copy.dataType = message.dataType;
                copy.data = message.data;
                messages.add(copy);
                session.lastMsgId = message.id;
                session.unread++;
                if (atUids != null && atUids.contains(uid)) {
                    session.atMsgIds.add(message.id);
                }
                member.sessions.remove(session);
                member.sessions.add(0, session);
            }
        }
    }

    /**
     * A group notice of the operator about the users, kept as the operator's message: in its own
     * session of the group (on top, its news pushed) when it has one, and in the other members'.
     */
    private void groupNotice(DataStore.User operator, Group group, int type, List<Long> uids) {
        MsgGroupNoticeType notice = new MsgGroupNoticeType();
        notice.iType = type;
        notice.sOpNick = member(operator.uid).sNickName;
        notice.vUids = new ArrayList<>(uids);
        notice.vUserNick = new ArrayList<>();
        for (long uid : uids) {
            notice.vUserNick.add(member(uid).sNickName);
        }
        JceOutputStream out = new JceOutputStream();
        notice.writeTo(out);
        Message message = new Message();
        message.from = operator.uid;
        message.nick = notice.sOpNick;
        message.dataType = DATA_GROUP_NOTICE;
        message.data = out.toByteArray();
        DataStore.Session own = groupSession(operator, group.id);
        if (own != null) {
            add(operator, own, message);
        } else {
            message.id = nextId(operator);
            message.time = System.currentTimeMillis();
        }
        toGroupMembers(operator, group.id, message, null);
    }

    /** The group of the id whose member the user is. */
    private Group group(DataStore.User user, long id) throws WupServants.Failure {
        for (Group group : groups) {
            if (group.id == id && group.members != null && group.members.contains(user.uid)) {
                return group;
            }
        }
        throw new WupServants.Failure(CODE_SESSION_NOT_FOUND, "no group " + id + " of " + user.uid, null);
    }

    /** A member as the app shows it: the nick and avatar of the user or streamer of the uid. */
    private MsgGroupMemberInfo member(long uid) {
        MsgGroupMemberInfo info = new MsgGroupMemberInfo();
        info.lUid = uid;
        info.sNickName = "";
        info.sAvatar = "";
        DataStore.User user = data.user(uid);
        DataStore.Streamer streamer = data.streamer(uid);
        if (user != null) {
            info.sNickName = user.nick;
            info.sAvatar = user.avatar;
        } else if (streamer != null) {
            info.sNickName = streamer.nick;
            info.sAvatar = streamer.avatar;
        }
        return info;
    }

    private ArrayList<MsgGroupMemberInfo> members(Group group) {
        ArrayList<MsgGroupMemberInfo> list = new ArrayList<>();
        for (long uid : group.members) {
            list.add(member(uid));
        }
        return list;
    }

    private GetMsgGroupInfoRsp groupInfo(GetMsgGroupInfoReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        GetMsgGroupInfoRsp rsp = new GetMsgGroupInfoRsp();
        synchronized (data) {
            Group group = group(user, req.lMsgGroupId);
            MsgGroupMemberInfo owner = member(group.owner);
            rsp.lMsgGroupId = group.id;
            rsp.sTitle = group.title;
            rsp.sDescribe = group.describe;
            rsp.lGroupOwnerUid = group.owner;
            rsp.sGroupOwnerNick = owner.sNickName;
            rsp.sGroupOwnerAvatar = owner.sAvatar;
            rsp.iGroupMemberCount = group.members.size();
            rsp.iJoinType = group.joinType;
            rsp.vGroupUserInfo = members(group);
        }
        return rsp;
    }

    private GetMsgGroupMemberInfoListRsp groupMembers(GetMsgGroupMemberInfoListReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        GetMsgGroupMemberInfoListRsp rsp = new GetMsgGroupMemberInfoListRsp();
        synchronized (data) {
            rsp.vMemberList = members(group(user, req.lMsgGroupId));
        }
        return rsp;
    }

    private ExitMsgGroupRsp exitGroup(ExitMsgGroupReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            Group group = group(user, req.lMsgGroupId);
            group.members.remove(user.uid);
            for (Iterator<DataStore.Session> it = user.sessions.iterator(); it.hasNext(); ) {
                if (it.next().id == group.id) {
                    it.remove();
                }
            }
            groupNotice(user, group, NOTICE_QUIT, java.util.Collections.singletonList(user.uid));
        }
        return new ExitMsgGroupRsp();
    }

    private CreateMsgGroupRsp createGroup(CreateMsgGroupReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        if (req.sTitle == null || req.sTitle.trim().isEmpty()) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "a group needs a title", null);
        }
        CreateMsgGroupRsp rsp = new CreateMsgGroupRsp();
        synchronized (data) {
            long id = 50000;
            int owned = 0;
            for (Group known : groups) {
                id = Math.max(id, known.id);
                owned += known.owner == user.uid ? 1 : 0;
            }
            if (owned >= MAX_OWNED_GROUPS) {
                throw new WupServants.Failure(CODE_GROUPS_FULL, "no more groups for " + user.uid, null);
            }
            Group group = new Group();
            group.id = id + 1;
            group.title = req.sTitle;
            group.describe = req.sDescribe == null ? "" : req.sDescribe;
            group.owner = user.uid;
            group.joinType = req.iAuthType;
            group.members.add(user.uid);
            if (req.vUids != null) {
                for (Long uid : req.vUids) {
                    if (uid != null && !group.members.contains(uid)) {
                        group.members.add(uid);
                    }
                }
            }
            groups.add(group);
            // The group's chat is a session of its owner (a group session, type 5).
            DataStore.Session session = new DataStore.Session();
            session.id = group.id;
            session.title = group.title;
            session.type = 5;
            user.sessions.add(0, session);
            rsp.lMsgGroupId = group.id;
        }
        return rsp;
    }

    /** The session of the group of a users.json user, or null. */
    private DataStore.Session groupSession(DataStore.User user, long groupId) {
        if (user != null && user.sessions != null) {
            for (DataStore.Session session : user.sessions) {
                if (session.id == groupId) {
                    return session;
                }
            }
        }
        return null;
    }

    private UpdateMsgGroupInfoRsp updateGroup(UpdateMsgGroupInfoReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        UpdateMsgGroupInfoRsp rsp = new UpdateMsgGroupInfoRsp();
        synchronized (data) {
            Group group = group(user, req.lMsgGroupId);
            if (group.owner != user.uid) {
                rsp.iCode = CODE_NOT_OWNER;
                rsp.sErrMsg = TEXT_NOT_OWNER;
                return rsp;
            }
            if (req.sTitle == null || req.sTitle.trim().isEmpty()) {
                throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "a group needs a title", null);
            }
            group.title = req.sTitle;
            group.describe = req.sDescribe == null ? "" : req.sDescribe;
            group.joinType = req.iJoinType;
            for (long uid : group.members) {
                DataStore.Session session = groupSession(data.user(uid), group.id);
                if (session != null) {
                    session.title = group.title;
                }
            }
        }
        return rsp;
    }

    private InviteUserJoinMsgGroupRsp inviteToGroup(InviteUserJoinMsgGroupReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        synchronized (data) {
            Group group = group(user, req.lMsgGroupId);
            List<Long> added = new ArrayList<>();
            if (req.vInviteUids != null) {
                for (Long uid : req.vInviteUids) {
                    if (uid == null || group.members.contains(uid)) {
                        continue;
                    }
                    if (data.user(uid) == null && data.streamer(uid) == null) {
                        throw new WupServants.Failure(CODE_BAD_RECEIVER, "no user " + uid, null);
                    }
                    group.members.add(uid);
                    added.add(uid);
                    DataStore.User invited = data.user(uid);
                    if (invited != null && groupSession(invited, group.id) == null) {
                        if (invited.sessions == null) {
                            invited.sessions = new ArrayList<>();
                        }
                        DataStore.Session session = new DataStore.Session();
                        session.id = group.id;
                        session.title = group.title;
                        session.type = 5;
                        invited.sessions.add(0, session);
                    }
                }
            }
            if (!added.isEmpty()) {
                groupNotice(user, group, NOTICE_INVITED, added);
            }
        }
        return new InviteUserJoinMsgGroupRsp();
    }

    private RemoveMsgGroupMemberRsp removeFromGroup(RemoveMsgGroupMemberReq req) throws WupServants.Failure {
        DataStore.User user = user(req.tUserId);
        RemoveMsgGroupMemberRsp rsp = new RemoveMsgGroupMemberRsp();
        synchronized (data) {
            Group group = group(user, req.lMsgGroupId);
            if (group.owner != user.uid) {
                rsp.iCode = CODE_NOT_OWNER;
                rsp.sErrMsg = TEXT_NOT_OWNER;
                return rsp;
            }
            List<Long> uids = new ArrayList<>();
            if (req.vRemoveUids != null) {
                uids.addAll(req.vRemoveUids);
            }
            if (req.lRemoveUid != 0) {
                uids.add(req.lRemoveUid);
            }
            List<Long> taken = new ArrayList<>();
            for (Long uid : uids) {
                if (uid == null || uid == group.owner || !group.members.remove(uid)) {
                    continue;
                }
                taken.add(uid);
                DataStore.User removed = data.user(uid);
                DataStore.Session session = groupSession(removed, group.id);
                if (session != null) {
                    removed.sessions.remove(session);
                }
            }
            if (!taken.isEmpty()) {
                groupNotice(user, group, NOTICE_REMOVED, taken);
            }
        }
        return rsp;
    }

    private Object receive(HttpApis.Call call) throws HttpApis.Failure {
        JsonObject json = call.json();
        if (!json.has("user") || !json.has("session") || !json.has("text") && !json.has("picture")) {
            throw new HttpApis.Failure(400, "user, session and text are needed");
        }
        Map<String, Long> answer = new LinkedHashMap<>();
        synchronized (data) {
            DataStore.User user = data.user(json.get("user").getAsLong());
            if (user == null || user.sessions == null) {
                throw new HttpApis.Failure(404, "no user " + json.get("user"));
            }
            DataStore.Session session = null;
            for (DataStore.Session known : user.sessions) {
                if (known.id == json.get("session").getAsLong()) {
                    session = known;
                }
            }
            if (session == null) {
                throw new HttpApis.Failure(404, "no session " + json.get("session"));
            }
            Message message = new Message();
            message.from = session.id;
            message.nick = session.title;
            if (json.has("picture")) {
                MsgPicType picture = new MsgPicType();
                picture.sPic = json.get("picture").getAsString();
                JceOutputStream out = new JceOutputStream();
                picture.writeTo(out);
                message.dataType = 1;
                message.data = out.toByteArray();
            } else {
                message.text = json.get("text").getAsString();
            }
            session.unread++;
            answer.put("id", add(user, session, message).lMsgId);
        }
        return answer;
    }

    private Object recall(HttpApis.Call call) throws HttpApis.Failure {
        JsonObject json = call.json();
        if (!json.has("user") || !json.has("session") || !json.has("id")) {
            throw new HttpApis.Failure(400, "user, session and id are needed");
        }
        PictureMsgIllegalRecallNotice notice = new PictureMsgIllegalRecallNotice();
        synchronized (data) {
            Message recalled = null;
            for (Message message : messages) {
                if (message.user == json.get("user").getAsLong() && message.session == json.get("session").getAsLong()
                        && message.id == json.get("id").getAsLong() && message.dataType == 1) {
                    recalled = message;
                }
            }
            if (recalled == null) {
                throw new HttpApis.Failure(400, "no picture " + json.get("id"));
            }
            MsgPicType picture = new MsgPicType();
            picture.readFrom(new JceInputStream(recalled.data));
            picture.iStatus = 1;
            JceOutputStream out = new JceOutputStream();
            picture.writeTo(out);
            recalled.data = out.toByteArray();
            notice.lSessionId = recalled.session;
            notice.lMsgId = recalled.id;
            notice.tMsgItem = item(recalled, recalled.user);
        }
        link.push(URI_PICTURE_RECALL, notice, null);
        return java.util.Collections.singletonMap("recalled", notice.lMsgId);
    }
}
