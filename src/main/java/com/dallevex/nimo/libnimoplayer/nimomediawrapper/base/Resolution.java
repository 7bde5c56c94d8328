package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * One line (clarity) of a stream: its multi-line code, url, size, bitrate and CDN, and whether
 * it is the one being played.
 */
public class Resolution {

    public int multiCode;
    public String url;
    public int width;
    public int height;
    public int bitrate;
    public int frameRate;
    public int cdnType;
    public String name;
    public String extInfo;
    public boolean selected;

    @Override
    public String toString() {
        return "Resolution{multiCode=" + multiCode + ", url='" + url + '\'' + ", width=" + width
                + ", height=" + height + ", bitrate=" + bitrate + ", frameRate=" + frameRate
                + ", cdnType=" + cdnType + ", name='" + name + '\'' + ", selected=" + selected + '}';
    }
}
