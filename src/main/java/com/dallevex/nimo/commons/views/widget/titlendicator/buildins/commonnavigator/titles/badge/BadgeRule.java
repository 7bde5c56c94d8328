/*
 * Holds a mutable pairing of a BadgeAnchor and an integer offset, set in the constructor and
 * readable or replaceable afterwards through plain getters and setters.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }
}
