package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

/**
 * Lets a consumer read the player's state: 0 idle, 1 data source set, 2 prepared, 3 playing,
 * 4 paused, 5 stopped, 6 completed, -1 error, -2 released.
 */
public interface PlayerStateGetter {

    int getState();

    /**
     * Whether the player is buffering (between the buffering start and end events).
     */
    boolean isBuffering();
}
