/*
 * Seek bar that slides in from its left and back out by animating translationX over 150 ms,
 * between minus its measured width and zero. slideOut hides the bar when the animation ends and
 * then reports true to an optional callback.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import io.reactivex.functions.Consumer;

public class MusicSoundSeekBar extends AppCompatSeekBar {

    public MusicSoundSeekBar(Context context) {
        super(context);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void slideIn() {
        // Made visible before animating so it is drawn while moving. If the bar has not been
        // measured yet, the width is 0 and it simply appears.
        setVisibility(View.VISIBLE);

        // Starts one full width to the left; a 300 px bar, for example, runs from -300 to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(-getMeasuredWidth(), 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Applies each frame's value as the view's X translation.
                View.TRANSLATION_X.set(MusicSoundSeekBar.this, value);
            }
        });
        animator.start();
    }

    public void slideOut(final Consumer<Boolean> onEnd) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, -getMeasuredWidth());
        animator.setDuration(150);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE also releases the bar's layout space, and the callback runs after that, so
                // it sees the bar hidden.
                setVisibility(View.GONE);
                if (onEnd != null) {
                    try {
                        onEnd.accept(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View.TRANSLATION_X.set(MusicSoundSeekBar.this, value);
            }
        });
        animator.start();
    }
}
