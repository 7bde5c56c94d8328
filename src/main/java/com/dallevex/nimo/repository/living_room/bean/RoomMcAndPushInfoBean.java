/*
 * Holds a room's mic info response and its mic waiting-list response together in one object. The
 * constructor stores both as given, with no null check.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;

public class RoomMcAndPushInfoBean {

    public GetRoomMcInfoRsp roomMicInfo;
    public GetRoomMcListRsp roomMicWaitingList;

    public RoomMcAndPushInfoBean(GetRoomMcInfoRsp roomMicInfo,GetRoomMcListRsp roomMicWaitingList) {
        this.roomMicInfo = roomMicInfo;
        this.roomMicWaitingList = roomMicWaitingList;
    }
}
