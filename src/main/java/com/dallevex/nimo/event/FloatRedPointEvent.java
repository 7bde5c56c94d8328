package com.dallevex.nimo.event;

/**
 * Shows or hides the red point of a floating entry (21 fortune gift, 22 lucky gift).
 */
public class FloatRedPointEvent {

    private int floatingId;
    private boolean show;

    public void setFloatingId(int floatingId) {
        this.floatingId = floatingId;
    }

    public int getType() {
        return floatingId;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
