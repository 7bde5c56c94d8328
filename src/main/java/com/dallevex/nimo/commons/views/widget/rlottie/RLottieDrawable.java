package com.dallevex.nimo.commons.views.widget.rlottie;

import android.graphics.drawable.Drawable;

/**
 * A drawable that plays a Lottie animation with the native renderer (library "jlottie", loaded by
 * RLottie). Only the listener types that its options carry are declared so far; the drawable
 * itself comes with the views that show it.
 */
public abstract class RLottieDrawable extends Drawable {

    /** Told when the animation's json has loaded, or failed to. */
    public interface OnLottieLoaderListener {
        void onLoadSuccess(RLottieDrawable drawable);

        void onLoadError(RLottieDrawable drawable, Throwable t);
    }

    /** Told when the animation moves to another frame. */
    public interface OnFrameChangedListener {
        void onFrameChanged(RLottieDrawable drawable, int frame);
    }

    /** Told when a frame has been rendered. */
    public interface OnFrameRenderListener {
        void onFrameRendered(RLottieDrawable drawable, int frame);
    }
}
