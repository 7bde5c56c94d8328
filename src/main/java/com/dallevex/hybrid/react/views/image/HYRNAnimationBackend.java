/*
 * Wraps a Fresco AnimationBackend so the loop count of an animated image can be set from outside,
 * while drawing, sizing and frame timing stay with the wrapped backend. The loop count is fixed by
 * the constructor and switched on or off through setCustomFrameCountEnabled, which getLoopCount
 * reads on every call.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

/**
 * Forwards every call to delegate except getLoopCount(), which it answers itself.
 */
public class HYRNAnimationBackend implements AnimationBackend {

    /**
     * With the single-argument constructor, getLoopCount() returns 1 whether or not this is enabled.
     */
    private boolean customFrameCountEnabled = true;
    private AnimationBackend delegate;
    /**
     * Despite the name, getLoopCount returns this value as the loop count; the frame count still
     * comes from delegate.getFrameCount().
     */
    private int customFrameCount = 1;

    HYRNAnimationBackend(AnimationBackend delegate) {
        this.delegate = delegate;
    }

    /**
     * The value is stored without checks, so passing 3 makes getLoopCount return 3 while enabled.
     */
    HYRNAnimationBackend(AnimationBackend delegate, int customFrameCount) {
        this.delegate = delegate;
        this.customFrameCount = customFrameCount;
    }

    /**
     * Can be toggled at any time, since getLoopCount reads the flag on each call rather than
     * caching a result.
     */
    public void setCustomFrameCountEnabled(boolean customFrameCountEnabled) {
        this.customFrameCountEnabled = customFrameCountEnabled;
    }

    @Override public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        return delegate.drawFrame(parent, canvas, frameNumber);
    }

    @Override public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override public void setBounds(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override public int getSizeInBytes() {
        return delegate.getSizeInBytes();
    }

    @Override public void clear() {
        delegate.clear();
    }

    @Override public int getFrameCount() {
        return delegate.getFrameCount();
    }

    @Override public int getFrameDurationMs(int targetRenderTimeMs) {
        return delegate.getFrameDurationMs(targetRenderTimeMs);
    }

    /**
     * The delegate's getLoopCount() is never consulted. This returns customFrameCount while enabled and 1
     * otherwise.
     */
    @Override public int getLoopCount() {
        return customFrameCountEnabled ? customFrameCount : 1;
    }
}
