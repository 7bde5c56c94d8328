/*
 * Packet built on BaseTransDownPacketRsp naming a user in a room, the bet item they chose and what
 * they gained.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownGuessTopPacketRsp extends BaseTransDownPacketRsp {
    /**
     * gain is a string, not a number, so it is passed on as text and any formatting arrives with
     * it; no arithmetic is done on it here.
     */
    private String gain;
    private String betItem;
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

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public String getBetItem() {
        return betItem;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
