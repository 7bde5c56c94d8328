/*
 * Maps x to a three-cycle sine damped by e^(8x), starting at 0 and decaying back toward 0.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.view.animation.Interpolator;

/**
 * 衰减振荡插值器
 */
public class SpringInterpolator implements Interpolator {


    @Override
    public float getInterpolation(float x) {
        return (float) (30f*x*.358*Math.sin(3*x*2f*Math.PI)/Math.exp(x*8.));
    }
}
