/*
 * Wraps one ended flag, fixed by the constructor argument and mutable through setEnded afterwards.
 */
package com.dallevex.nimo.event;

public class PickMeEndEvent {
    private boolean ended;

    public PickMeEndEvent(boolean isEnded) {
        ended = isEnded;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }
}
