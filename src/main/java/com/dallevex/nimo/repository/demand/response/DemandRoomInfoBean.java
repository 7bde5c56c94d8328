/*
 * Serializable holder for a live room tied to a video. DemandVideoInfoBean uses it both for the
 * anchor's current room and for the creator's room. It has only plain fields with getters and
 * setters and no logic; numeric fields left unset read as 0 and strings as null.
 */
package com.dallevex.nimo.repository.demand.response;

import java.io.Serializable;

public class DemandRoomInfoBean implements Serializable {
    /**
     * Fixed so serialized copies stay readable after fields change; changing this value makes
     * older serialized data fail to load.
     */
    private static final long serialVersionUID = 3984059003230458049L;

    private long id;
    private String roomTheme;
    private long roomType;
    private String roomTypeName;
    private int liveStreamStatus;
    private long anchorId;
    private String anchorAvatarUrl;
    /**
     * fansCount is an int while the ids are long, so a count above Integer.MAX_VALUE cannot be
     * held.
     */
    private int fansCount;
    /**
     * Holds the room's own template type, kept apart from the video's templateType in
     * DemandVideoInfoBean.
     */
    private int templateType;//1-动态2-无背景低延时

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
