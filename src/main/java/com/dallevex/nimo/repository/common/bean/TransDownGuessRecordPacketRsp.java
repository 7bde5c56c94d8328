package com.dallevex.nimo.repository.common.bean;

public class TransDownGuessRecordPacketRsp {
    private String betItem;
    private int betNum;
    private long roomId;
    private String userNickName;

    public String getBetItem() {
        return betItem;
    }

    public int getBetNum() {
        return betNum;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserNickName() {
        return userNickName;
    }

}
