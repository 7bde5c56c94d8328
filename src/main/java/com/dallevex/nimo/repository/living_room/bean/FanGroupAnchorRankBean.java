/*
 * Represents one entry of the rank list in FanGroupAnchorRankResponse: rank, score, two user ids,
 * nickname, avatar and avatar box URLs, and a FansGroupBadgeBean.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanGroupAnchorRankBean {

    public String avatarUrl;
    public int rank;
    public long userId;
    public String avatarBoxUrl;
    public FansGroupBadgeBean fanBadgeInfo;
    public String nickName;
    public long score;
    public long udbUserId;
}
