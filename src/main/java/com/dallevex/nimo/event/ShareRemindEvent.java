package com.dallevex.nimo.event;

/**
 * The viewer shared the room (type 1) or the share reminder is over: the reminder stops.
 */
public class ShareRemindEvent {

    public int type;

    public ShareRemindEvent() {
    }

    public ShareRemindEvent(int type) {
        this.type = type;
    }
}
