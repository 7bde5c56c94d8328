package com.dallevex.nimo.demand.manager;

/**
 * Told of each engine player event of the demand player, by its event id.
 */
public interface OnPlayStateListener {

    void onPlayState(int type);
}
