/*
 * Packet built on BaseTransDownPacketRsp naming an anchor, a room and a user by id, each read-only
 * here.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownReJoinClubTipPacketRsp extends BaseTransDownPacketRsp {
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
