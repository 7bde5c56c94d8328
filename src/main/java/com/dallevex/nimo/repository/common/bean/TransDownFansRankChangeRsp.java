package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownFansRankChangeRsp extends BaseTransDownPacketRsp {
    private boolean ranks;
    private long roomId;

    public boolean getRanks() {
        return ranks;
    }

    public long getRoomId() {
        return roomId;
    }

}
