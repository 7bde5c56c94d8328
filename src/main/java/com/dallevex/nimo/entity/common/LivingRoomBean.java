/*
 * Mutable holder of one live room's ids, two display flags, the anchor's name and avatar, and
 * viewer and fan counts. Every member is a plain getter or setter, with no checks.
 */
package com.dallevex.nimo.entity.common;

public class LivingRoomBean {
    /**
     * Both ids stay 0 until set, and no setter rejects 0 or negative values.
     */
    private long roomId;
    private long anchorId;
    /**
     * A bare boolean read through isOrientation; nothing in this class says which orientation true
     * stands for.
     */
    private boolean orientation;
    private boolean isFloat;//是否浮层
    private String anchorName;//主播名字
    private String anchorUrl;//主播头像
    /**
     * Both counts are long and are stored as given, with no clamping.
     */
    private long viewNum;//观看人数
    private long fanCount;//粉丝数

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isOrientation() {
        return orientation;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public boolean isFloat() {
        return isFloat;
    }

    /**
     * The parameter is named aFloat because float is a Java keyword; the getter returns the same
     * field as isFloat().
     */
    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorUrl() {
        return anchorUrl;
    }

    public void setAnchorUrl(String anchorUrl) {
        this.anchorUrl = anchorUrl;
    }

    public long getViewNum() {
        return viewNum;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }
}
