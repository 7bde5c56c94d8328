/*
 * Reports a splash ad download state together with its image URL, display duration and Ad
 * structure. It extends the raw EventCenter type, so its inherited payload is untyped and the
 * state lives in its own type field. Three constructors set the code and state, and optionally the
 * image and ad. Only the five-argument constructor sets duration.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.adxserver.Ad;

public class SplashAdDownloadSuccess extends EventCenter {

    /**
     * 下载中
     */
    public static final int STATE_DOWNLOADING = 1;
    /**
     * 下载成功
     */
    public static final int STATE_SUCCESS = 2;
    /**
     * 下载失败
     */
    public static final int STATE_FAILED = 3;
    /**
     * 下载取消
     */
    public static final int STATE_CANCELED = 4;

    /**
     * 安装完成
     */
    public static final int STATE_INSTALLED = 5;

    /**
     * 准备阶段
     */
    public static final int STATE_READY = 6;


    /**
     * Meant to hold one of the STATE_ constants; it starts as STATE_DOWNLOADING, but every
     * constructor overwrites it.
     */
    public int type = STATE_DOWNLOADING;
    public String imageUrl = "";

    /**
     * 开屏展示时长
     */
    public long duration = 0;

    /**
     * AD结构体
     */
    public Ad ad;

    /**
     * Leaves imageUrl empty, duration 0 and ad null.
     */
    public SplashAdDownloadSuccess(int code, int type) {
        super(code);
        this.type = type;
    }


    public SplashAdDownloadSuccess(int code, int type, String imageUrl, long duration, Ad ad) {
        super(code);
        this.type = type;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.ad = ad;
    }

    /**
     * Sets everything except duration, which stays 0.
     */
    public SplashAdDownloadSuccess(int code, int type, String imageUrl, Ad ad) {
        super(code);
        this.type = type;
        this.imageUrl = imageUrl;
        this.ad = ad;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }
}
