package com.dallevex.nimo.commons.views.widget;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} whose callbacks do nothing, so a user overrides only the
 * ones it needs.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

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
