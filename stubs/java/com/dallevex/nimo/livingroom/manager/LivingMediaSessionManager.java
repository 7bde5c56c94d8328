// Stand-in for com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager (living room part,
// still in pending/), with only the members the start path calls: no media channel is joined here.
// Delete when the living-room part brings the real class back.
package com.dallevex.nimo.livingroom.manager;

public class LivingMediaSessionManager {

    private static final LivingMediaSessionManager INSTANCE = new LivingMediaSessionManager();

    private boolean inChannel;

    public static LivingMediaSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void leaveChannel() {
        inChannel = false;
    }

    public synchronized boolean isInChannel() {
        return inChannel;
    }
}
