/*
 * Carries what is needed to start one stream pull as a mutable bean: the urls, the room, anchor
 * and stream ids, the raw stream package, the resolutions and chosen line code, playback flags and
 * the VOD config. Each getter returns the field as stored, and nothing is validated. Unset numbers
 * read 0, unset flags false and unset objects null, except vodConfig, which starts empty.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import java.util.List;

/**
 * A stream to pull: its room, anchor and url, its resolutions and the line chosen, and how to play
 * it (replay or live, muted, start position).
 */
public class NiMoVideoUri {

    /**
     * The url the decoder pulls.
     */
    private String url;
    private long streamId;
    /**
     * The room the stream belongs to.
     */
    private long channelId;
    /**
     * Defaults to 0, like every id field here, when never set.
     */
    private long subChannelId;
    private long anchorId;
    /**
     * The stream package handed to the live engine.
     */
    private byte[] streamPkg;
    /**
     * A replay (true) or a live stream.
     */
    private boolean demand;
    /**
     * audioOnly, regionEnabled and muted all default to false and are read back only through their
     * getters.
     */
    private boolean audioOnly;
    private boolean regionEnabled;
    private boolean muted;
    /**
     * Where a replay starts, in milliseconds.
     */
    private long startPosition;
    /**
     * Null until setResolutions is called.
     */
    private List<Resolution> resolutions;
    /**
     * Whether this pull follows a resolution switch.
     */
    private boolean resolutionSwitched;
    private boolean useHttps;
    /**
     * The line (resolution) code to pull.
     */
    private int multiCode;
    /**
     * streamUrl, streamParams and streamExtra are stored apart from url; nothing in this class
     * builds one from the others.
     */
    private String streamUrl;
    private String streamParams;
    private String streamExtra;
    /**
     * Both record flags default to false.
     */
    private boolean audioRecord;
    private boolean videoRecord;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStreamId() {
        return streamId;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(long subChannelId) {
        this.subChannelId = subChannelId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's package.
     */
    public byte[] getStreamPkg() {
        return streamPkg;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setStreamPkg(byte[] streamPkg) {
        this.streamPkg = streamPkg;
    }

    public boolean isDemand() {
        return demand;
    }

    public void setDemand(boolean demand) {
        this.demand = demand;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public boolean isRegionEnabled() {
        return regionEnabled;
    }

    public void setRegionEnabled(boolean regionEnabled) {
        this.regionEnabled = regionEnabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public long getStartPosition() {
        return startPosition;
    }

    /**
     * Stores the value without a range check, so a negative position is kept as given.
     */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public List<Resolution> getResolutions() {
        return resolutions;
    }

    /**
     * Stores the caller's list without copying it; multiCode and resolutionSwitched are not
     * updated to match the new list.
     */
    public void setResolutions(List<Resolution> resolutions) {
        this.resolutions = resolutions;
    }

    public boolean isResolutionSwitched() {
        return resolutionSwitched;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public int getMultiCode() {
        return multiCode;
    }

    /**
     * Not checked against the codes in resolutions.
     */
    public void setMultiCode(int multiCode) {
        this.multiCode = multiCode;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamParams() {
        return streamParams;
    }

    public void setStreamParams(String streamParams) {
        this.streamParams = streamParams;
    }

    public String getStreamExtra() {
        return streamExtra;
    }

    public void setStreamExtra(String streamExtra) {
        this.streamExtra = streamExtra;
    }

    public boolean isAudioRecord() {
        return audioRecord;
    }

    public void setAudioRecord(boolean audioRecord) {
        this.audioRecord = audioRecord;
    }

    public boolean isVideoRecord() {
        return videoRecord;
    }

    public void setVideoRecord(boolean videoRecord) {
        this.videoRecord = videoRecord;
    }

    /**
     * VOD only: the player's config text and parameter for this video (empty and 0 when the
     * video brings none).
     */
    private String vodConfig = "";
    /**
     * Defaults to 0 when no VOD parameter is set.
     */
    private long vodParam;

    public String getVodConfig() {
        return vodConfig;
    }

    /**
     * Accepts null, which replaces the empty default, so getVodConfig can return null after this
     * call.
     */
    public void setVodConfig(String vodConfig) {
        this.vodConfig = vodConfig;
    }

    public long getVodParam() {
        return vodParam;
    }

    public void setVodParam(long vodParam) {
        this.vodParam = vodParam;
    }
}
