package com.dallevex.nimo.repository.common.bean;

public class TransDownReJoinClubTipPacketRsp {
    private long anchorId;
    private long roomId;
    private long udbUserId;

    public long getAnchorId() {
        return anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

}
