package com.dallevex.nimo.living_room.ui.widget.animation;

/**
 * Playback events of an animation view of this package (lottie, alpha video, or the view that
 * switches between them). onReady comes once the player can take a source; onEnd also follows a
 * failed start of a lottie file.
 */
public interface IAnimationListener {

    void onReady();

    void onStart();

    void onEnd();

    void onCancel();

    void onRepeat();

    void onError();

    /**
     * The playing animation was paused. Listeners that don't care need not implement it.
     */
    default void onPause() {
    }
}
