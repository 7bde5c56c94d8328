/*
 * HeightSpan for an animated WebP drawable that registers itself as the drawable's callback, so
 * each frame invalidation redraws the TextView given to attachView; release stops the animation
 * and unhooks the callback.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public class WebpSpan extends HeightSpan implements Drawable.Callback{

    View view;
    public WebpSpan(WebpDrawable b) {
        super(b);
        b.setCallback(this);
    }

    public WebpSpan(WebpDrawable b, int size) {
        super(b, size);
        b.setCallback(this);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Before attachView runs, frame invalidations are dropped.
        if(view != null){
            view.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

    }

    @Override
    public void attachView(TextView view) {
        this.view = view;
    }

    @Override
    public void release() {
        if(getDrawable() instanceof WebpDrawable){
            ((WebpDrawable) getDrawable()).stop();
            // Clearing the callback stops further invalidations from reaching the view.
            getDrawable().setCallback(null);
        }

    }
}
