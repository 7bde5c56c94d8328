/*
 * Extends the shared user profile with link-mic state: session, seat and render position, owner
 * and landscape flags, stream name, decoded video size and bitrate, placement and crop rectangles,
 * and volume. copyData fills one instance from another, first through the parent's field copy and
 * then through these fields, so a caller can refresh an object it holds without replacing it.
 */
package com.dallevex.link.bean;

import android.graphics.Rect;

public class LinkUser extends UserInfo {

    // 连麦session ID
    private String sessionId;
    // 用户状态
    private int status = 0;
    // 用户所在麦位位置
    private int pos;
    /**
     * Copied by copyData but not printed by toString.
     */
    private boolean owner;
    private boolean isLangScape;
    // 决定渲染哪个Link View
    private int renderPos;

    private String streamName;
    /**
     * Package-private, unlike its neighbors, so other classes in this package can read and write
     * it directly.
     */
    int aspectRatioType;
    private int videoBitrate;
    // 实际解码上来的视频宽高
    private int videoWidth;
    /**
     * Both decoded dimensions stay 0 until a setter or copyData supplies them.
     */
    private int videoHeight;
    private Rect putRect;
    private Rect cropRect;
    // 用户音量
    private int volume = 100;

    /**
     * Does nothing for a null source. Strings and pkRankInfo are shared by reference, while each
     * non-null rectangle is copied into a new Rect, so later edits to the source's rectangles do
     * not reach this object. A null rectangle in the source leaves this object's current one in
     * place rather than clearing it.
     */
    public void copyData(LinkUser o) {
        if (o == null) {
            return;
        }
        super.copyData(o);
        this.sessionId = o.sessionId;
        this.status = o.status;
        this.pos = o.pos;
        this.owner = o.owner;
        this.volume = o.volume;
        this.isLangScape = o.isLangScape;
        this.renderPos = o.renderPos;
        this.aspectRatioType = o.aspectRatioType;
        this.streamName = o.streamName;
        this.videoBitrate = o.videoBitrate;
        this.videoWidth = o.videoWidth;
        this.videoHeight = o.videoHeight;
        this.pkRankInfo = o.pkRankInfo;
        if (o.putRect != null) {
            this.putRect = new Rect(o.putRect);
        }
        if (o.cropRect != null) {
            this.cropRect = new Rect(o.cropRect);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isLangScape() {
        return isLangScape;
    }

    public void setLangScape(boolean linkScape) {
        isLangScape = linkScape;
    }

    public int getRenderPos() {
        return renderPos;
    }

    public void setRenderPos(int renderPos) {
        this.renderPos = renderPos;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getAspectRatioType() {
        return aspectRatioType;
    }

    public void setAspectRatioType(int aspectRatioType) {
        this.aspectRatioType = aspectRatioType;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public Rect getPutRect() {
        return putRect;
    }

    /**
     * Stores the given Rect itself, so later changes by the caller show through; only copyData
     * makes its own copies.
     */
    public void setPutRect(Rect putRect) {
        this.putRect = putRect;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Leaves out status, owner, renderPos, aspectRatioType and the parent's friend, anchor, source
     * type and rank fields.
     */
    @Override
    public String toString() {
        return "LinkUser{" +
                "sessionId='" + sessionId + '\'' +
                ", pos=" + pos +
                ", isLangScape=" + isLangScape +
                ", streamName='" + streamName + '\'' +
                ", videoBitrate=" + videoBitrate +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", putRect=" + putRect +
                ", cropRect=" + cropRect +
                ", volume=" + volume +
                ", uid=" + uid +
                ", roomID=" + roomID +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", deviceType=" + deviceType +
                ", royalLevel=" + royalLevel +
                ", callingCode=" + callingCode +
                ", followCnt=" + followCnt +
                '}';
    }
}
