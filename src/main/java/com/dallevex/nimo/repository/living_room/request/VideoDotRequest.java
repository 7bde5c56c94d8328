/*
 * A clip report request: setters fill the clip id, duration and referer, matching the parameters
 * of reportClipFinish2. keyType can only be read.
 */
package com.dallevex.nimo.repository.living_room.request;

public class VideoDotRequest {
    private long clipId;
    private long duration;
    private int keyType;
    private String referer;

    public int getKeyType() {
        return keyType;
    }

    public void setClipId(long clipId) {
        this.clipId = clipId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

}
