package com.dallevex.nimo.entity.common;

/**
 * The JSON of a subscription upgrade notice: who upgraded (id, nick name, avatar), to which level
 * and level name, and the day count of the subscription.
 */
public class UpgradeInfoBean {
    private long udbId;
    private String nickname;
    private String avatarUrl;
    private int level;
    private String levelName;
    private int day;

    public long getUdbId() {
        return udbId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getDay() {
        return day;
    }
}
