/*
 * Immutable record of a room id and a duration, both final.
 */
package com.dallevex.nimo.event;

public class LivingOnLeaveEvent {
    public final long roomId;
    public final long duration;

    public LivingOnLeaveEvent(long roomId, long duration) {
        this.roomId = roomId;
        this.duration = duration;
    }
}
