/*
 * Playback controls, a listener and an AnimationRes source for one animation view.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

public interface IAnimationInterface {

    void play();
    void pause();
    void stop();
    void recycle();

    void setAnimationListener(IAnimationListener listener);
    void setAnimationRes(AnimationRes res);

}
