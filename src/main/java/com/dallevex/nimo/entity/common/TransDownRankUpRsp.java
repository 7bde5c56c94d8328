package com.dallevex.nimo.entity.common;

/**
 * Down packet telling a room that a viewer moved up in its rank: who (nick name, avatar), the new
 * rank, the room, and the kind of rank (type 1 is shown in the barrage).
 */
public class TransDownRankUpRsp extends BaseTransDownPacketRsp {
    private long roomId;
    private int rank;
    private int type;
    private String nickName;
    private String avatarUrl;

    public long getRoomId() {
        return roomId;
    }

    public int getRank() {
        return rank;
    }

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public TransDownRankUpRsp() {
    }

    public TransDownRankUpRsp(long roomId, String nickName, int rank) {
        this.roomId = roomId;
        this.nickName = nickName;
        this.rank = rank;
    }
}
