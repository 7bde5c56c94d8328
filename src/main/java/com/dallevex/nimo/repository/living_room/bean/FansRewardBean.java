package com.dallevex.nimo.repository.living_room.bean;

public class FansRewardBean {
    private int count;
    private String giftId;
    private String giftName;

    public int getCount() {
        return count;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

}
