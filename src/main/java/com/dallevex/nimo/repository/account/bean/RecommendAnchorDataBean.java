/*
 * One anchor's card data: an id, a picture, a name, a label and a fan count, exposed only through
 * getters.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecommendAnchorDataBean {
    private long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    private String anchorImage;
    private String anchorName;
    /**
     * The label under the name, e.g. the game the anchor streams.
     */
    private String typeLabel;
    /**
     * Kept as a long, so a fan count past the int range is held without overflow.
     */
    private long fanCount;

    public String getAnchorImage() {
        return anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public long getFanCount() {
        return fanCount;
    }
}
