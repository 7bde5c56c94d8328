/*
 * Carries one flag for tip visibility. The only constructor always replaces the field's false
 * default.
 */
package com.dallevex.nimo.event;

public class FollowLandTipsEvent {
    private boolean tipsVisible = false;

    public FollowLandTipsEvent(boolean tipsVisible) {
        this.tipsVisible = tipsVisible;
    }

    public boolean getTipsVisible() {
        return tipsVisible;
    }

    public void setTipsVisible(boolean tipsVisible) {
        this.tipsVisible = tipsVisible;
    }
}
