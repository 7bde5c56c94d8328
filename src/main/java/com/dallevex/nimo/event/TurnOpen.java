/*
 * Holds an open flag and a duration. The only constructor sets both and always overwrites the
 * field defaults. Each value stays changeable through its setter.
 */
package com.dallevex.nimo.event;

public class TurnOpen {

    private boolean open = false;
    private long duration = 0;

    public TurnOpen(boolean open, long duration) {
        this.open = open;
        this.duration = duration;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
