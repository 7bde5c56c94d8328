package com.dallevex.nimo.entity.common;

/**
 * An activity subscription asked for while logged out; kept until a page can send it after login.
 */
public class ActivitySubscribeBean {
    private String title;
    private long startTime;
    private long endTime;
    private long activityId;

    public ActivitySubscribeBean(String title, long startTime, long endTime, long activityId) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getActivityId() {
        return activityId;
    }
}
