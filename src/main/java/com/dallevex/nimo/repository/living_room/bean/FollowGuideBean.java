/*
 * The constructor sets all four public fields in parameter order, and getAvatarUrl returns the
 * same avatarUrl field that callers can also read directly.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 聊天区的关注引导：房间、主播、主播头像与当前关注关系（0 为未关注）
 */
public class FollowGuideBean {
    public long roomId;
    public long udbUserId;
    public String avatarUrl;
    public int relationship;

    public FollowGuideBean(long roomId, long udbUserId, String avatarUrl, int relationship) {
        this.roomId = roomId;
        this.udbUserId = udbUserId;
        this.avatarUrl = avatarUrl;
        this.relationship = relationship;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
