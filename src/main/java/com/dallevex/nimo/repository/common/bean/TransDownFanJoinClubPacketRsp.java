/*
 * Holds the fan-club join push as plain fields: badge name and icons, the fan's avatar, level, id
 * and type, the anchor and badge ids, a qualification flag and a discount, added to what
 * BaseTransDownPacketRsp carries. Nothing is derived or checked; each getter returns what its
 * setter stored, and unset fields keep Java defaults.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

import java.io.Serializable;

/**
 * 粉丝加入粉丝团推送消息
 */
public class TransDownFanJoinClubPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after changes that
     * Java serialization treats as compatible. Changing the value makes those instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3386330315434235837L;
    /**
     * Leaves every field at its default, so callers fill values through the setters.
     */
    public TransDownFanJoinClubPacketRsp() {
    }


    private String badgeName;
    private String badgeIcon;
    private String avatarUrl;
    private int level; // 粉丝等级
    private long fanId; // 粉丝
    private long anchorId;
    /**
     * Stored apart from badgeName and badgeIcon, and nothing here ties the id to them.
     */
    private long badgeId;
    private int fanType;
    /**
     * The accessors are isQualified() and setQualified(), so the bean property is named qualified,
     * not isQualified.
     */
    private boolean isQualified;
    /**
     * A plain int with no range check; its meaning and scale are left to callers.
     */
    private int discount;
    private String leftBadgeIcon;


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


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }


    public long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public int getFanType() {
        return fanType;
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }

    public boolean isQualified() {
        return isQualified;
    }

    public void setQualified(boolean qualified) {
        isQualified = qualified;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getLeftBadgeIcon() {
        return leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }


}
