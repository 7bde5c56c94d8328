package com.dallevex.nimo.repository.account.bean;

public class RecruitActivityItemBean {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** Cover picture, introduction text and state (0 and 1 have their own labels) of the activity. */
    private String cover;
    private String introduction;
    private int activityStatus;

    public String getCover() {
        return cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getActivityStatus() {
        return activityStatus;
    }
}
