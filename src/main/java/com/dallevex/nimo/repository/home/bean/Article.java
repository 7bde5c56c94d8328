package com.dallevex.nimo.repository.home.bean;

public class Article {
    private String id;
    private String publishTime;
    private boolean showScreenshots;
    private String title;

    public String getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean getShowScreenshots() {
        return showScreenshots;
    }

    public String getTitle() {
        return title;
    }

}
