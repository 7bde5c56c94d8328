/*
 * Mutable holder for one playback-line option in the living room: a layout type, a line code,
 * whether it is the selected line, and the Resolution it plays. toString prints all four fields
 * for logging.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;

/**
 * 直播间多线路实体类
 */
public class LivingMultiLineBean {

    private int mLayoutType;
    private int mMultiCode;
    private boolean mSelected;
    /**
     * Stays null until setResolution is called; toString then prints "null" for it.
     */
    private Resolution resolution;

    public int getLayoutType() {
        return mLayoutType;
    }

    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    public int getMultiCode() {
        return mMultiCode;
    }

    public void setMultiCode(int multiCode) {
        mMultiCode = multiCode;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        return "LivingMultiLineBean{" +
                "mLayoutType=" + mLayoutType +
                ", mMultiCode=" + mMultiCode +
                ", mSelected=" + mSelected +
                ", resolution=" + resolution +
                '}';
    }
}
