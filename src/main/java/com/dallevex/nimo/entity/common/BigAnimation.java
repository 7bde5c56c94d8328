package com.dallevex.nimo.entity.common;

/**
 * The full-screen effect of a public gift: its animation resource, or an MP4 resource with the
 * video's size, and the state of the room it was sent in.
 */
public class BigAnimation {
    public String sResource;
    public String sMP4Resource;
    public int iMP4Width;
    public int iMP4Height;
    public int iRoomStatus;

    public int getiMP4Width() {
        return iMP4Width;
    }

    public int getiMP4Height() {
        return iMP4Height;
    }
}
