/*
 * Takes an AnimationRes and then plays, pauses, stops or releases it as a chain.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

public interface IChainInterface {

    void setAnimationRes(AnimationRes res);

    void playChain();

    void pauseChain();

    void stopChain();

    void  releaseChain();

}
