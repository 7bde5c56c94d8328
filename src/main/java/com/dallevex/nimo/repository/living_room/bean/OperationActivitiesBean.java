/*
 * Groups a room's operation activities into three slots: one exclusive activity, one gift activity
 * and a list of normal ones. Each stays null until filled, since nothing here gives them a value.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class OperationActivitiesBean {
    private ActivityBean exclusiveActivity;
    private ActivityBean giftActivity;
    private List<ActivityBean> normalActivityList;

    public ActivityBean getExclusiveActivity() {
        return exclusiveActivity;
    }

    public ActivityBean getGiftActivity() {
        return giftActivity;
    }

    public List<ActivityBean> getNormalActivityList() {
        return normalActivityList;
    }

}
