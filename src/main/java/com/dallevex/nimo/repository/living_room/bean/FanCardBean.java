/*
 * A mutable holder for one fan badge: its level as an int and three strings for the name and two
 * icons. Each value has an unchecked get/set pair that stores and returns exactly what it is
 * given.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 榜单上观众佩戴的粉丝牌：等级、牌子名、牌子图标与左侧图标
 */
public class FanCardBean {
    /**
     * level is a plain int with no enforced range, so 0 or negative values are stored as given.
     */
    private int level;
    private String badgeName;
    private String badgeIcon;
    /**
     * leftBadgeIcon is a separate string from badgeIcon; setting one leaves the other unchanged.
     */
    private String leftBadgeIcon;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getLeftBadgeIcon() {
        return leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }
}
