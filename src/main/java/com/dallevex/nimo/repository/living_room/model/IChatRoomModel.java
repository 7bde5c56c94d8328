package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;

import io.reactivex.Observable;

public interface IChatRoomModel {

    /**
     * getRoomHistoryMsg2 takes only the room id and getScenarizedChat2 only the language id. No
     * paging or time range is passed.
     */
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg2(long roomId);

    Observable<ScenarizedChatRsp> getScenarizedChat2(long lLangId);


}
