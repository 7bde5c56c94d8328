/*
 * Carries a follow state with an optional room id and int source.
 */
package com.dallevex.nimo.event;

public class LivingFollowStatusEvent {
    public boolean followed;
    public long roomId;
    /**
     * The shorter constructors leave roomId and source at 0, so a real 0 cannot be told apart from
     * a value that was never given.
     */
    public int source;

    public LivingFollowStatusEvent(boolean followed) {
        this.followed = followed;
    }

    public LivingFollowStatusEvent(boolean followed, long roomId,int source) {
        this.followed = followed;
        this.roomId = roomId;
        this.source = source;
    }

    public LivingFollowStatusEvent(boolean followed, long roomId) {
        this.followed = followed;
        this.roomId = roomId;
    }
}
