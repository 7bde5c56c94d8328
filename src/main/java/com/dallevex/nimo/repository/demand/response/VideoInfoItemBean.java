/*
 * A video's display data: title, clip author, dot type, play count, up count and update time, with
 * every value except dotType held as a string.
 */
package com.dallevex.nimo.repository.demand.response;

public class VideoInfoItemBean {
    private String clipAuthorName;
    private int dotType;
    /**
     * Counts are strings, so they are shown as given and nothing here does arithmetic on them.
     */
    private String playNum;
    private String upNum;
    private String updatedTime;
    private String videoTitle;

    public String getClipAuthorName() {
        return clipAuthorName;
    }

    public int getDotType() {
        return dotType;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getUpNum() {
        return upNum;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

}
