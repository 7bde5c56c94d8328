/*
 * A read-only description of a video entry: its business type, play count as text, resource id,
 * screenshot and video URL strings, title and update time, plus optional boxed ids and numbers.
 */
package com.dallevex.nimo.repository.home.bean;

public class LiveVideoViewBean {
    private int businessType;
    /**
     * playDuration is a boxed Long, so a missing duration reads null, and unboxing that null into
     * a long throws NullPointerException.
     */
    private Long playDuration;
    /**
     * playNum is a String, not a number, so the count arrives already formatted, or not at all.
     */
    private String playNum;
    private String resourceId;
    private String showScreenshots;
    private String title;
    private long updatedTime;
    private String videoUrl;

    public int getBusinessType() {
        return businessType;
    }

    public Long getPlayDuration() {
        return playDuration;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getShowScreenshots() {
        return showScreenshots;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * These boxed fields read null when absent, unlike the primitive businessType and updatedTime,
     * which read 0.
     */
    private Long anchorId;
    private Integer gameId;
    private Long authorId;
    private Integer lcid;
    private Integer dotType;

    public Long getAnchorId() {
        return anchorId;
    }

    public Integer getGameId() {
        return gameId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public Integer getLcid() {
        return lcid;
    }

    public Integer getDotType() {
        return dotType;
    }

}
