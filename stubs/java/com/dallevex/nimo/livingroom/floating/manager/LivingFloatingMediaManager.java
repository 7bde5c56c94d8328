// Stand-in for com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager (living
// room part, still in pending/), with only the members the start path calls: the floating
// player's state; no player runs here. Delete when the living-room part brings the real class back.
package com.dallevex.nimo.livingroom.floating.manager;

public class LivingFloatingMediaManager {

    private static final LivingFloatingMediaManager INSTANCE = new LivingFloatingMediaManager();

    private boolean active;
    private boolean floatingShowing;

    public static LivingFloatingMediaManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized boolean isFloatingShowing() {
        return floatingShowing;
    }

    public synchronized void closeFloating(boolean stopMedia) {
        floatingShowing = false;
        if (stopMedia) {
            active = false;
        }
    }

    public synchronized void stop(boolean needQuitChannelAndMedia) {
        floatingShowing = false;
        active = false;
    }
}
