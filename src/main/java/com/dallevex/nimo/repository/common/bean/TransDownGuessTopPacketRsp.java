package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownGuessTopPacketRsp extends BaseTransDownPacketRsp {
    private String gain;
    private long roomId;
    private String userNickName;

    public String getGain() {
        return gain;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserNickName() {
        return userNickName;
    }

}
