package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.view.animation.Interpolator;

/**
 * A blink: the animated value runs to its end at half time and comes back to its start at the
 * end (sin of pi times the input), e.g. an alpha of 0.8 to 0 fades out and in again.
 */
public class FlashInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
