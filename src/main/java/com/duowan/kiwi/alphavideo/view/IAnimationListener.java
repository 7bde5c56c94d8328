/*
 * Callbacks for playback events: prepared, error, start, stop and end.
 */
package com.duowan.kiwi.alphavideo.view;

public interface IAnimationListener  {

    void onPrepared();
    void onError(Exception e);
    void onStart();
    void onStop();
    void onEnd();
}
