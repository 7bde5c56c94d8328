/*
 * Holds the settings for one VOD stream as plain mutable fields on top of HYStreamConfig, each
 * read and written through a getter and setter pair. No method checks or derives a value. Setters
 * store their argument as given and getters hand it back, so the field initializers act as
 * defaults until a caller overrides them. minCacheTimeInMs is public and has no accessors, so code
 * reads and writes it directly. toString builds a one-line summary from a subset of the fields.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class HYVodStreamConfig extends HYStreamConfig {
    /**
     * Public with no getter or setter, unlike every other field here, and defaults to 500 ms.
     */
    public int minCacheTimeInMs = 500;
    /**
     * Starts at -1, and the setter accepts any int, so this class keeps no ordering between it and
     * minCacheTimeInMs.
     */
    private int maxCacheTimeInMs = -1;
    /**
     * Starts as an empty list, not null. setIpList replaces the reference, so passing null makes
     * getIpList return null and toString print "null".
     */
    private List<String> ipList = new ArrayList<>();
    /**
     * Shared the same way as ipList: the getter returns the stored map itself, so a caller's put
     * changes this config.
     */
    private Map<String, String> map = new HashMap<>();
    private String recorderCacheDir="";
    /**
     * 100*1 evaluates to a default of 100 seconds.
     */
    private int max_record_seconds=100*1;
    private int defaultCodeRate=0;
    private long startTime = 0;
    private boolean liveVodMode=false;
    private long seekPosition=0;
    private boolean isForceIpv6 = false;
    private boolean enableVODLogOutput = true;
    private String preloadStr = "";
    private String liveVodDomain="";
    private long videoSourceId = 0;
    private boolean isFreeData = false;
    /**
     * Stays 99999 until setLineId is called.
     */
    private long lineId = 99999;
    private int gameId = 0;
    private String firstTSUrl = "";
    private String firstTSRange = "";

    public void setFirstTSUrl(String firstTSUrl) {
        this.firstTSUrl = firstTSUrl;
    }

    public String getFirstTSUrl() {
        return firstTSUrl;
    }

    public void setFirstTSRange(String firstTSRange) {
        this.firstTSRange = firstTSRange;
    }

    public String getFirstTSRange() {
        return firstTSRange;
    }

    public int getMaxCacheTimeInMs(){
        return maxCacheTimeInMs;
    }

    public void setMaxCacheTimeInMs(int maxCacheTimeInMs) {
        this.maxCacheTimeInMs = maxCacheTimeInMs;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getPreloadStr() {
        return preloadStr;
    }

    public void setPreloadStr(String preloadStr) {
        this.preloadStr = preloadStr;
    }

    public void setEnableVODLogOutput(boolean enable) {
        this.enableVODLogOutput = enable;
    }

    public boolean isEnableVODLogOutput() {
        return this.enableVODLogOutput;
    }

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int defaultCodeRate) {
        this.defaultCodeRate = defaultCodeRate;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds or removes entries changes this
     * config.
     */
    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public int getMaxRecordSeconds() {
        return max_record_seconds;
    }

    /**
     * tsInfo has no initializer, so getTsInfo returns null until this is called.
     */
    public void setTsInfo(HyVodPlayerTsInfo mTsInfo) {
        this.tsInfo = mTsInfo;
    }

    public HyVodPlayerTsInfo getTsInfo() {
        return this.tsInfo;
    }

    public void setLiveVodMode (boolean liveVodMode) {
        this.liveVodMode = liveVodMode;
    }

    public void setVideoSourceId (long videoSourceId) {
        this.videoSourceId = videoSourceId;
    }

    public void setLineId (long lineId) {
        this.lineId = lineId;
    }

    public boolean getLiveVodMode () {
        return this.liveVodMode;
    }

    public void setSeekPosition (long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public long getVideoSourceId () {
        return this.videoSourceId;
    }

    public long getLineId () {
        return this.lineId;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    public void setForceIpv6(boolean isForceIpv6) {
        this.isForceIpv6 = isForceIpv6;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    private HyVodPlayerTsInfo tsInfo;

    public void setLiveVodDomain (String domain) {
        liveVodDomain = domain;
    }

    public String getLiveVodDomain () {
        return liveVodDomain;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    /**
     * The label reads HYVODPlayerConfig, and isForceIpv6 prints as isForIpv6. Fields such as
     * startTime, firstTSUrl, firstTSRange, tsInfo and map are left out, so the result is not a
     * full dump of the config.
     */
    @Override
    public String toString() {
        return "HYVODPlayerConfig{" +
                "minCacheTimeInMs=" + minCacheTimeInMs +
                ", maxCacheTimeInMs=" + maxCacheTimeInMs +
                ", ipList=" + ipList +
                ", isForIpv6=" + isForceIpv6 +
                ", liveVodMode=" + liveVodMode +
                ", seekPosition=" + seekPosition +
                ", liveVodDomain=" + liveVodDomain +
                ", videoSourceId=" + videoSourceId +
                ", isFreeData=" + isFreeData +
                '}';
    }
}
