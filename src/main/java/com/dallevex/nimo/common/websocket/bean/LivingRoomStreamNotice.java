package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.event.AbsNotice;

/**
 * A pushed notice about the room's stream: 4 viewer count changed (WS_RoomViewerChange), 5 live
 * ended (LiveEndNotice), 6 live began (LiveBeginNotice), 7 the room's video list changed
 * (NoticeVideoList).
 */
public class LivingRoomStreamNotice<T> extends AbsNotice<T> {

    public LivingRoomStreamNotice(int type, T data) {
        super(type, data);
    }
}
