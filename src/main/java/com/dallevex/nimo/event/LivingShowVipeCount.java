package com.dallevex.nimo.event;

/**
 * The number of royal viewers in the show room's audience list.
 */
public class LivingShowVipeCount {

    public final long count;

    public LivingShowVipeCount(long count) {
        this.count = count;
    }
}
