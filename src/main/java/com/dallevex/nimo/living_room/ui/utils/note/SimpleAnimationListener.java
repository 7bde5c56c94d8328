package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;

/**
 * An Animator listener whose callbacks do nothing, so that the notes' show/hide animations
 * override only the ones they need.
 */
public abstract class SimpleAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
