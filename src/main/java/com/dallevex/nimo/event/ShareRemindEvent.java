package com.dallevex.nimo.event;

/**
 * Asks the share buttons to show the share guide.
 */
public class ShareRemindEvent {
    public int type;

    public ShareRemindEvent(int type) {
        this.type = type;
    }

    /**
     * Type 0: no particular share entry.
     */
    public ShareRemindEvent() {
    }
}
