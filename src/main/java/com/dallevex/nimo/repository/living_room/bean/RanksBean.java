/*
 * Holds one ranked user's entry: ids, avatar and frame links, nickname, gender, rank, consumption,
 * royal level, a fan-card badge and a user level. All fields are set and read through plain
 * accessors.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class RanksBean implements Serializable {

    //用户ID
    private long userId;
    /**
     * A second long user id, kept apart from userId and set through its own accessor.
     */
    private long udbUserId;
    //头像地址
    private String avatarUrl;
    //用户昵称
    private String nickName;
    //用户性别
    private int gender;
    //用户排名
    private int rank;
    //用户消费
    private long consumption;
    //用户皇家等级
    private int royalLevel;
    //铭牌
    private FanCardBean fanCard;
    //头像框
    private String avatarBoxUrl;

    /**
     * Held alongside avatarBoxUrl. Neither link is derived from the other.
     */
    private String dynamicAvatarBoxUrl;

    //用户等级
    public UserLevelInfo userLevelInfo;

    public long getUserId() {
        return userId;
    }

    /**
     * The int argument is widened into the long field.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getConsumption() {
        return consumption;
    }

    /**
     * The int argument is widened into the long consumption field.
     */
    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public FanCardBean getFanCard() {
        return fanCard;
    }

    public void setFanCard(FanCardBean fanCard) {
        this.fanCard = fanCard;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * A non-static inner class, so every FanCardBean instance is tied to an enclosing RanksBean
     * instance and must be created through one.
     */
    public class FanCardBean implements Serializable{
        //铭牌地址
        private String badgeIcon;
        //铭牌名
        private String badgeName;

        /**
         * An int level held on the badge, separate from royalLevel and userLevelInfo on the outer
         * entry.
         */
        private int level;

        /**
         * Stored next to badgeIcon as its own link. Neither is computed from the other.
         */
        private String leftBadgeIcon;

        public String getLeftBadgeIcon() {
            return leftBadgeIcon;
        }

        public void setLeftBadgeIcon(String leftBadgeIcon) {
            this.leftBadgeIcon = leftBadgeIcon;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public String getBadgeIcon() {
            return badgeIcon;
        }

        public void setBadgeIcon(String badgeIcon) {
            this.badgeIcon = badgeIcon;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

    }
}
