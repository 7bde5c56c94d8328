package com.dallevex.nimo.event;

/**
 * The viewer booked (1) or unbooked (0) the next live of a room.
 */
public class LivingScheduleStatusEvent {

    public final long roomId;
    public final int status;

    public LivingScheduleStatusEvent(long roomId, int status) {
        this.roomId = roomId;
        this.status = status;
    }
}
