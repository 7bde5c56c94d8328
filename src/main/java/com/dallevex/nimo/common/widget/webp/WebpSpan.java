/*
 * HeightSpan for animated WebP drawables that registers itself as the drawable's callback, so each
 * new frame invalidates the TextView passed to bindView. Until bindView runs, frame invalidations
 * are ignored. release stops the animation and detaches the callback.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

/**
 * 支持webp gif
 */
public class WebpSpan extends HeightSpan implements Drawable.Callback
{

    View hostView;

    public WebpSpan(WebpDrawable drawable)
    {
        super(drawable);

        drawable.setCallback(this);
    }

    public WebpSpan(WebpDrawable drawable, int textSize)
    {
        super(drawable, textSize);
        drawable.setCallback(this);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who)
    {
        if (hostView != null)
        {
            hostView.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when)
    {}

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what)
    {}

    @Override
    public void bindView(TextView textView)
    {
        this.hostView = textView;
    }

    @Override
    public void release()
    {
        // Only a WebpDrawable is stopped and unhooked; any other drawable is left as it is.
        if (getDrawable() instanceof WebpDrawable)
        {
            ((WebpDrawable) getDrawable()).stop();
            getDrawable().setCallback(null);
        }
    }
}
