/*
 * Wraps one RecommendAnchorDataBean with two view flags, follow state and selection, that the
 * caller sets and reads back.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecommendAnchorItem {
    private RecommendAnchorDataBean anchorData;
    /**
     * Both flags start false until a setter runs, so a fresh item reads as not followed and not
     * selected.
     */
    private boolean hasFollow;
    private boolean hasSelected;

    public RecommendAnchorDataBean getAnchorData() {
        return anchorData;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setAnchorData(RecommendAnchorDataBean anchorData) {
        this.anchorData = anchorData;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

}
