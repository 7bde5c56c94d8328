/*
 * Describes one splash-screen config. It holds picture strings for Android and iOS, each in a
 * normal and a full version, along with content, title, url and skip type, and the country code,
 * language and terminal type it is aimed at. It also holds a start and end time, a show count, a
 * flash id and a status.
 */
package com.dallevex.nimo.repository.home.bean;

/**
 * Each setter stores its argument as is, so a config copied field by field keeps any nulls and
 * zeros.
 */
public class SplashConfigBean {
    private String androidFullPicture;
    private String androidPicture;
    private String content;
    /**
     * countryCode and language are free strings; nothing in this class compares them with
     * anything.
     */
    private String countryCode;
    /**
     * endTime and startTime are longs with no check on their unit or order, so an end before the
     * start is stored as given.
     */
    private long endTime;
    private int flashId;
    private String iosFullPicture;
    private String iosPicture;
    private String language;
    /**
     * showTimes is a plain int; nothing here counts displays against it or caps it.
     */
    private int showTimes;
    private String skipType;
    private long startTime;
    /**
     * status is a raw int stored without interpretation.
     */
    private int status;
    private String terminalType;
    private String title;
    private String url;

    public String getAndroidFullPicture() {
        return androidFullPicture;
    }

    public String getAndroidPicture() {
        return androidPicture;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFlashId() {
        return flashId;
    }

    public String getLanguage() {
        return language;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setAndroidFullPicture(String androidFullPicture) {
        this.androidFullPicture = androidFullPicture;
    }

    public void setAndroidPicture(String androidPicture) {
        this.androidPicture = androidPicture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFlashId(int flashId) {
        this.flashId = flashId;
    }

    public void setIosFullPicture(String iosFullPicture) {
        this.iosFullPicture = iosFullPicture;
    }

    public void setIosPicture(String iosPicture) {
        this.iosPicture = iosPicture;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
