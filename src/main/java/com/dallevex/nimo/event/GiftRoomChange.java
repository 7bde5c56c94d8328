package com.dallevex.nimo.event;

/**
 * The room the gift panel sends to has changed.
 */
public class GiftRoomChange {

    private final long roomId;

    public GiftRoomChange(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
