package com.dallevex.nimo.repository.living_room.bean;

public class OperationActivitiesBean {
    private boolean exclusiveActivity;
    private boolean giftActivity;
    private boolean normalActivityList;

    public boolean getExclusiveActivity() {
        return exclusiveActivity;
    }

    public boolean getGiftActivity() {
        return giftActivity;
    }

    public boolean getNormalActivityList() {
        return normalActivityList;
    }

}
