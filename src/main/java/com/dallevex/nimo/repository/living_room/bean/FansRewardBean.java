/*
 * Describes one fan reward as a count of a single gift, given by its id and name, with read-only
 * accessors.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FansRewardBean {
    private int count;
    private int giftId;
    private String giftName;

    public int getCount() {
        return count;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

}
