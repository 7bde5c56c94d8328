/*
 * Holds a recording request's values with plain getters and setters and no checks: unset strings
 * stay null and unset numbers stay 0.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * A recording request: initRecord fills path, source url and type; startRecord fills the video
 * url and the time range.
 */
public class NiMoRecordInfo {
    private String path;
    private String sourceUrl;
    private int recordType;
    private String videoUrl;
    private long startTime;
    /**
     * Nothing here checks the time range, so endTime may be set below startTime.
     */
    private long endTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
