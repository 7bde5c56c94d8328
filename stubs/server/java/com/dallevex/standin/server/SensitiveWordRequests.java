/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): a streamer's room sensitive words that
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WUP nimoui.getRoomSensitiveWordList / addRoomSensitiveWord / removeRoomSensitiveWord: the words a
 * streamer keeps out of its room's chat, by room (lRoomId: the app sends the streamer's uid), kept
 * in memory for the run, in the order added. Each answer holds the room's words after the change;
 * a word already there is refused with 1200 (the app's "duplicate"). The caller (tUser) must have a
 * session (else 1001) and own the room (else 403).
 */
final class SensitiveWordRequests {

    static final int CODE_NOT_OWNER = 403;
    static final int CODE_DUPLICATE = 1200;

    private final DataStore data;
    private final Map<Long, List<String>> words = new LinkedHashMap<>();

    private SensitiveWordRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        SensitiveWordRequests requests = new SensitiveWordRequests(data);
        servants.register(Requests.ROOM_SERVANT, "getRoomSensitiveWordList", GetSensitiveWordListReq.class,
                req -> {
                    GetSensitiveWordListRsp rsp = new GetSensitiveWordListRsp();
                    rsp.lRoomId = req.lRoomId;
                    rsp.vSensitiveWord = requests.change(req.tUser, req.lRoomId, null, false);
                    return rsp;
                });
        servants.register(Requests.ROOM_SERVANT, "addRoomSensitiveWord", AddSensitiveWordReq.class,
                req -> {
                    AddSensitiveWordRsp rsp = new AddSensitiveWordRsp();
                    rsp.lRoomId = req.lRoomId;
                    rsp.vSensitiveWord = requests.change(req.tUser, req.lRoomId, req.sSensitiveWord, true);
                    return rsp;
                });
        servants.register(Requests.ROOM_SERVANT, "removeRoomSensitiveWord", RemoveSensitiveWordReq.class,
                req -> {
                    RemoveSensitiveWordRsp rsp = new RemoveSensitiveWordRsp();
                    rsp.lRoomId = req.lRoomId;
                    rsp.vSensitiveWord = requests.change(req.tUser, req.lRoomId, req.sSensitiveWord, false);
                    return rsp;
                });
    }

    /** Adds or removes the word (null: neither) and answers the room's words. */
    private synchronized ArrayList<String> change(UserId user, long roomId, String word, boolean add)
            throws WupServants.Failure {
        if (user == null || !data.sessionValid(user.lUid, user.sToken)) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        if (user.lUid != roomId) {
            throw new WupServants.Failure(CODE_NOT_OWNER, "not the room's streamer", null);
        }
        List<String> list = words.computeIfAbsent(roomId, id -> new ArrayList<>());
        if (word != null && add) {
            if (list.contains(word)) {
                throw new WupServants.Failure(CODE_DUPLICATE, "already there", null);
            }
            list.add(word);
        } else if (word != null) {
            list.remove(word);
        }
        return new ArrayList<>(list);
    }
}
