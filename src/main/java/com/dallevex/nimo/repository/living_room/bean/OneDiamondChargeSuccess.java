/*
 * Records the user, gift and anchor ids of a successful charge as three long values, each 0 until
 * set.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class OneDiamondChargeSuccess {
    private long udbUserId;
    private long giftId;
    private long anchorId;

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
}
