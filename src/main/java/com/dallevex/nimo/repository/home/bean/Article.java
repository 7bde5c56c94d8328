/*
 * Holds one article's id, title, screenshot string and publish time, read through getters only;
 * with no setters here, unfilled fields read null or 0.
 */
package com.dallevex.nimo.repository.home.bean;

public class Article {
    private String id;
    private long publishTime;
    private String showScreenshots;
    private String title;

    public String getId() {
        return id;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getShowScreenshots() {
        return showScreenshots;
    }

    public String getTitle() {
        return title;
    }

}
