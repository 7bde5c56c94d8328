package com.dallevex.nimo.repository.home.bean;

public class LiveVideoViewBean {
    private int businessType;
    private String playDuration;
    private String playNum;
    private long resourceId;
    private boolean showScreenshots;
    private String title;
    private String updatedTime;
    private String videoUrl;

    public int getBusinessType() {
        return businessType;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public String getPlayNum() {
        return playNum;
    }

    public long getResourceId() {
        return resourceId;
    }

    public boolean getShowScreenshots() {
        return showScreenshots;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
