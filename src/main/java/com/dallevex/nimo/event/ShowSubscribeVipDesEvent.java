/*
 * Holds one shown flag, false after the no-argument constructor and changeable through setShown.
 */
package com.dallevex.nimo.event;

public class ShowSubscribeVipDesEvent {

    private boolean shown;

    public ShowSubscribeVipDesEvent() {

    }

    public ShowSubscribeVipDesEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

}
