package com.dallevex.nimo.repository.common.bean;

public class TransDownGuessTopPacketRsp {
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
