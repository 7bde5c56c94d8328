/*
 * Receives AnimationPlayer events: first video size, decoder or stall errors, and normal
 * completion.
 */
package com.duowan.kiwi.alphavideo.player;

public interface IStateListener {

    void onStart();

    void onError(Exception e);

    void onComplete();
}
