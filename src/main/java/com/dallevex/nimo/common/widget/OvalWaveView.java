/*
 * Draws two pulsing rings by inflating a layout into this frame and animating its two text views
 * with looping value animators. startWaves builds a fresh pair of animators and hands each to
 * startWave with its own period: 2000 ms for the first view and 1000 ms for the second, so the two
 * pulses drift out of step. stopWaves cancels the pair and drops them. It only reaches the
 * animators made by the most recent startWaves call, so calls should alternate between start and
 * stop.
 */
package com.dallevex.nimo.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;

public class OvalWaveView extends FrameLayout {

    private FrameLayout rootLayout;
    private TextView waveView, waveView2;
    private ValueAnimator firstWaveAnimator, secondWaveAnimator;

    public OvalWaveView(Context context) {
        this(context, null);
    }

    public OvalWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = inflate(context, R.layout.layout_oval_wave, this);

        rootLayout = view.findViewById(R.id.fl_wv_root);
        waveView = view.findViewById(R.id.bg_wave);
        waveView2 = view.findViewById(R.id.bg_wave2);

    }

    public void startWaves() {
        firstWaveAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        secondWaveAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        startWave(waveView, 2000, firstWaveAnimator);
        startWave(waveView2, 1000, secondWaveAnimator);
    }

    /**
     * Each frame grows the target from scale 1.0 to 1.5 while fading alpha from 1 to 0. At
     * fraction 0.5 the view is at scale 1.25 and alpha 0.5. The linear interpolator keeps that
     * growth even, and the infinite repeat snaps the view back to full size and opacity at the
     * start of every cycle.
     */
    private void startWave(final View target, int dutation, ValueAnimator animator) {

        animator.setDuration(dutation);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                target.setScaleX(1.0f +0.5f *fraction);
                target.setScaleY(1.0f + 0.5f * fraction);
                target.setAlpha(1.0f - fraction* 1.0f);

            }
        });
        animator.start();
    }

    public void stopWaves(){
        if(firstWaveAnimator != null){
            firstWaveAnimator.cancel();
            // The listener is removed as well, so the cancelled animator stops holding the
            // anonymous listener that captures the target view.
            firstWaveAnimator.removeAllUpdateListeners();
            firstWaveAnimator = null;
        }
        if(secondWaveAnimator != null){
            secondWaveAnimator.cancel();
            secondWaveAnimator.removeAllUpdateListeners();
            secondWaveAnimator = null;
        }
    }


}
