package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.paychat.SendPayChatRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IBarrageModel {

    /**
     * Sends by room id, while sendPayChat takes a uid. Both carry the mention list as an ArrayList
     * of UidNickName.
     */
    Observable<SendMessageRsp> sendMessage2(long roomId, String content, int modulePriv, ArrayList<UidNickName> uidNickNames);

    /**
     * Answers with SendPayChatRsp from the paychat package, not SendMessageRsp, so callers handle
     * two response types.
     */
    Observable<SendPayChatRsp> sendPayChat(long uid, String content, int modulePriv, ArrayList<UidNickName> uidNickNames);
}
