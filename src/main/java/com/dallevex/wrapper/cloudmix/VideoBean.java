/*
 * Holds video encoding settings for a cloud-mix output: size, codec name, frame rate and bitrate.
 * They are set-only and unchecked, with numbers at 0 until set.
 */
package com.dallevex.wrapper.cloudmix;

public class VideoBean {

    private int width;
    private int height;
    private String codec;
    private int fps;
    private int bitrate;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
