/*
 * Represents one row of the rank list in FanGroupUserRankRsp: a FanCardBean, avatar, rank, both
 * user ids, nickname, score and royal level.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanGroupUserRankBean {

    public FanCardBean fanCard;
    public String avatarUrl;
    public int rank;
    public long udbUserId;
    public long userId;
    public String nickName;
    public long score;
    public int royalLevel;
}
