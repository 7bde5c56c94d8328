package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

/**
 * Requests that consumers send to the player (through their consumer event); the player's
 * {@link OnAssistPlayEventHandler} carries them out. Page codes (DemandBusinessConstant.UiEvent)
 * extend this and keep clear of these values.
 */
public interface InterEvent {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    int CODE_REQUEST_SEEK = -66005;
    int CODE_REQUEST_STOP = -66007;
    int CODE_REQUEST_RESET = -66009;
    int CODE_REQUEST_RETRY = -66011;
    int CODE_REQUEST_REPLAY = -66013;
    int CODE_REQUEST_PLAY_DATA_SOURCE = -66014;
}
