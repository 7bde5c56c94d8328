/*
 * Carries one visibility flag, given at construction and changeable through setVisible.
 */
package com.dallevex.nimo.event;

public class FollowLandEvent {
    private boolean visible = false;

    public FollowLandEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
