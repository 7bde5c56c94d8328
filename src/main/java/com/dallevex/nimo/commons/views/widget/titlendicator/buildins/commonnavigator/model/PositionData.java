package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model;

/**
 * The bounds of one title within the navigator, and of its content.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
