package com.dallevex.nimo.event;

/**
 * Asks to open a streamer's room.
 */
public class JumpToLivingRoomEvent {
    public long roomId;
    public long anchorId;

    public JumpToLivingRoomEvent(long roomId, long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }
}
