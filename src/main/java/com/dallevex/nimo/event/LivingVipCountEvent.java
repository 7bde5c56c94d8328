package com.dallevex.nimo.event;

/**
 * The number of VIP (royal) viewers in the room.
 */
public class LivingVipCountEvent {

    private final int count;

    public LivingVipCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
