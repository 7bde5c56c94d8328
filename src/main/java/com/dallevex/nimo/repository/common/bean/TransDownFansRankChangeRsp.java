package com.dallevex.nimo.repository.common.bean;

public class TransDownFansRankChangeRsp {
    private boolean ranks;
    private long roomId;

    public boolean getRanks() {
        return ranks;
    }

    public long getRoomId() {
        return roomId;
    }

}
