package com.dallevex.hybrid.react.views.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

/**
 * Forwards every call to delegate except f(), which it answers itself.
 */
public class HYRNAnimationBackend implements AnimationBackend {

    /**
     * With the single-argument constructor, f() returns 1 whether or not this is enabled.
     */
    private boolean customFrameCountEnabled = true;
    private AnimationBackend delegate;
    private int customFrameCount = 1;

    HYRNAnimationBackend(AnimationBackend delegate) {
        this.delegate = delegate;
    }

    HYRNAnimationBackend(AnimationBackend delegate, int customFrameCount) {
        this.delegate = delegate;
        this.customFrameCount = customFrameCount;
    }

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

    @Override public int a() {
        return delegate.a();
    }

    @Override public int b() {
        return delegate.b();
    }

    @Override public int c() {
        return delegate.c();
    }

    @Override public void d() {
        delegate.d();
    }

    @Override public int e() {
        return delegate.e();
    }

    @Override public int getFrameDurationMs(int targetRenderTimeMs) {
        return delegate.getFrameDurationMs(targetRenderTimeMs);
    }

    /**
     * The delegate's f() is never consulted. This returns customFrameCount while enabled and 1
     * otherwise.
     */
    @Override public int f() {
        return customFrameCountEnabled ? customFrameCount : 1;
    }
}
