/*
 * Holds a value object of an anchor id, an enter time and a force flag. The constructor fills all
 * three, and setters can change them afterwards.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape and adding or removing a field changes it.
 */
public class AnchorTime implements Serializable {

    private long anchorId;  // 主播Id
    private long enterTime; // 进入直播间的时间
    private boolean isForce; // 是否强制邀请

    public AnchorTime(long mAnchorId, long mEnterTime, boolean mForce) {
        this.anchorId = mAnchorId;
        this.enterTime = mEnterTime;
        this.isForce = mForce;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

}
