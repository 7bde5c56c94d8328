/*
 * Holds the settings for starting playback of one video: title, video URL, business type, resource
 * id, CDN flag, resolution, and room and anchor ids. Callers fill a nested Build through chained
 * with* calls, then call build(), which copies every value into a new instance. After that, each
 * field can still be changed through its setter. The class is Serializable, so an instance can go
 * through Java serialization with all its String and long fields.
 */
package com.dallevex.nimo.mine.ui.personal.bean;

import java.io.Serializable;

public class StartPersonalPlayer implements Serializable {
    private String title;
    private String videoUrl;
    private String businessType;
    private String resourceId;
    private String cdnFlag;
    private String videoResolution;

    private long roomId;

    private long anchorId;

    /**
     * The constructor is private, so Build.build() is the only way to create an instance. A null
     * builder leaves every String null and both ids at 0.
     */
    private StartPersonalPlayer(Build b) {
        if (null != b) {
            this.title = b.title;
            this.videoUrl = b.videoUrl;
            this.businessType = b.businessType;
            this.resourceId = b.resourceId;
            this.cdnFlag = b.cdnFlag;
            this.videoResolution = b.videoResolution;
            this.roomId = b.roomId;
            this.anchorId = b.anchorId;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCdnFlag() {
        return cdnFlag;
    }

    public void setCdnFlag(String cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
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

    /**
     * Each with* method sets one field and returns this builder, so calls chain. Fields never set
     * stay null, or 0 for the two ids. The fields are package-private so the outer constructor can
     * read them directly.
     */
    public static class Build {

        String title;
        String videoUrl;
        String businessType;
        String resourceId;
        String cdnFlag;
        String videoResolution;

        long roomId;

        long anchorId;

        public Build withTitle(String title) {
            this.title = title;
            return this;
        }

        public Build withVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Build withBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public Build withResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Build withCdnFlag(String cdnFlag) {
            this.cdnFlag = cdnFlag;
            return this;
        }

        public Build withVideoResolution(String videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public Build withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public Build withAnchorId(long anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        /**
         * Each call makes a separate instance from the builder's current values. Changing the
         * builder afterwards does not alter instances already built, because the fields are
         * immutable Strings and primitive longs.
         */
        public StartPersonalPlayer build() {
            return new StartPersonalPlayer(this);
        }
    }
}
