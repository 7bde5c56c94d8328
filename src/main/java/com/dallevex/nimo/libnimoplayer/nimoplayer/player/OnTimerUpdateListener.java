package com.dallevex.nimo.libnimoplayer.nimoplayer.player;

/**
 * A consumer that implements this hears the play position once a second while the player plays.
 */
public interface OnTimerUpdateListener {

    void onTimerUpdate(int currentDuration, int totalDuration, int bufferPercent);
}
