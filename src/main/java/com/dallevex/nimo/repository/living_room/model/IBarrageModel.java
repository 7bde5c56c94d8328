package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.paychat.SendPayChatRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IBarrageModel {

    /**
     * Both this and sendPayChat carry the mention list as an ArrayList of UidNickName.
     */
    Observable<SendMessageRsp> sendMessage2(long lRoomId, String content, int msgCategory, ArrayList<UidNickName> atUserIds);

    /**
     * Answers with SendPayChatRsp from the paychat package, not SendMessageRsp, so callers handle
     * two response types.
     */
    Observable<SendPayChatRsp> sendPayChat(long lRoomId, String content, int springId, ArrayList<UidNickName> atUserIds);
}
