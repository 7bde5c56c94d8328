/*
 * Holds the source of one playback as a plain serializable bean: the url to play, its id, title
 * and tag, the room and anchor ids, and an https flag. Every field is set through a setter or the
 * url-only constructor and read back as stored; nothing is checked or derived.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import java.io.Serializable;

/**
 * What a player plays: the stream or file url (data), the video's id (sid), title and tag, and
 * the room and anchor it belongs to.
 */
public class DataSource implements Serializable {

    private String data;
    private String sid;
    private String title;
    private String tag;
    private long roomId;
    private long anchorId;
    private boolean useHttps;

    /**
     * Leaves every string null, the ids 0 and useHttps false until the setters run.
     */
    public DataSource() {
    }

    /**
     * Sets only the url; the other fields keep their defaults.
     */
    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    @Override
    public String toString() {
        // The text omits useHttps, so two sources that differ only in that flag print the same.
        return "DataSource{data='" + data + '\'' + ", sid='" + sid + '\'' + ", title='" + title + '\''
                + ", tag='" + tag + '\'' + ", roomId=" + roomId + ", anchorId=" + anchorId + '}';
    }
}
