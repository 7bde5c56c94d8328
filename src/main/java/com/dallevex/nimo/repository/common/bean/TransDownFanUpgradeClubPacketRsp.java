/*
 * Holds the data of a pushed fan-club upgrade packet as plain fields with a getter and setter
 * each, on top of what BaseTransDownPacketRsp holds. The fields come in pairs: oldLevel with
 * nowLevel, and "now" and "next" values for barrage colour, emoticon level and emoticon list. No
 * setter checks or links its value to another field, so keeping the pairs consistent is up to the
 * code that fills the object.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;
import com.dallevex.nimo.repository.living_room.bean.FansEmoticonView;

import java.io.Serializable;
import java.util.List;

public class TransDownFanUpgradeClubPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    /**
     * The fixed serialVersionUID lets serialized instances be read back after the class changes;
     * changing this value makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 3386330315434235837L;
    private long fanId;
    private long anchorId;
    private String badgeName;
    private String badgeIcon;
    /**
     * Set separately from nowLevel and nextLevel; nothing here derives one level from another or
     * checks that they are in order.
     */
    private int oldLevel;
    private int nowLevel;
    private int nowGetBarrageColor;
    private int nextGetBarrageColor;
    private int nowGetFansEmoticonLevel;
    private int nextGetFansEmoticonLevel;
    /**
     * Starts as null until set, so readers of either emoticon list must handle null as well as
     * empty.
     */
    private List<FansEmoticonView> nowGetFansEmoticons;
    private List<FansEmoticonView> nextGetFansEmoticons;
    private int nextLevel;
    private String leftBadgeIcon;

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

    public int getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public int getNowLevel() {
        return nowLevel;
    }

    public void setNowLevel(int nowLevel) {
        this.nowLevel = nowLevel;
    }

    public int getNowGetBarrageColor() {
        return nowGetBarrageColor;
    }

    public void setNowGetBarrageColor(int nowGetBarrageColor) {
        this.nowGetBarrageColor = nowGetBarrageColor;
    }

    public int getNextGetBarrageColor() {
        return nextGetBarrageColor;
    }

    public void setNextGetBarrageColor(int nextGetBarrageColor) {
        this.nextGetBarrageColor = nextGetBarrageColor;
    }

    public int getNowGetFansEmoticonLevel() {
        return nowGetFansEmoticonLevel;
    }

    public void setNowGetFansEmoticonLevel(int nowGetFansEmoticonLevel) {
        this.nowGetFansEmoticonLevel = nowGetFansEmoticonLevel;
    }

    public int getNextGetFansEmoticonLevel() {
        return nextGetFansEmoticonLevel;
    }

    public void setNextGetFansEmoticonLevel(int nextGetFansEmoticonLevel) {
        this.nextGetFansEmoticonLevel = nextGetFansEmoticonLevel;
    }

    public List<FansEmoticonView> getNowGetFansEmoticons() {
        return nowGetFansEmoticons;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setNowGetFansEmoticons(List<FansEmoticonView> nowGetFansEmoticons) {
        this.nowGetFansEmoticons = nowGetFansEmoticons;
    }

    public List<FansEmoticonView> getNextGetFansEmoticons() {
        return nextGetFansEmoticons;
    }

    /**
     * Same as the current list: the reference is kept as given, not copied.
     */
    public void setNextGetFansEmoticons(List<FansEmoticonView> nextGetFansEmoticons) {
        this.nextGetFansEmoticons = nextGetFansEmoticons;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getLeftBadgeIcon() {
        return leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }
}
