package com.dallevex.nimo.event;

/**
 * The end of a clip recording in a room (bus "messagebus_clip_video_finish"): the player status
 * views fill it from the recorder's result and the room it was cut from; the room screen opens the
 * share dialog for it when it came from the room itself (shareFrom 0) and has a positive duration.
 */
public class ClipVideoEvent {

    private int status;
    private boolean manual;
    private long anchorId;
    private long roomId;
    private int businessType;
    private String roomTypeName;
    private String anchorName;
    private int resultCode;
    private int duration;
    private boolean success;
    private int shareFrom;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The recorder's result gives the clip's length (int_arg1); the game room's status view sets
     * it under this name, the show room's as the duration.
     */
    public int getCacheDuration() {
        return duration;
    }

    public void setCacheDuration(int cacheDuration) {
        this.duration = cacheDuration;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The clip's length, the same value as the cache duration.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(int shareFrom) {
        this.shareFrom = shareFrom;
    }
}
