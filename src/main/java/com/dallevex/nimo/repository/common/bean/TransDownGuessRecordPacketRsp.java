/*
 * Packet built on BaseTransDownPacketRsp that records one bet in a room: the user's nickname, the
 * item bet on and the amount.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownGuessRecordPacketRsp extends BaseTransDownPacketRsp {
    private String betItem;
    /**
     * betNum is an int, so an amount above 2147483647 cannot be held here.
     */
    private int betNum;
    /**
     * roomId is a long, unlike betNum, so room ids past the int range fit.
     */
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

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public void setBetNum(int betNum) {
        this.betNum = betNum;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
