/*
 * HeightSpan for static drawables, with the default text size and no callbacks.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Drawable;

/**
 * 支持静态png
 */
public class PngSpan extends HeightSpan
{
    public PngSpan(Drawable drawable)
    {
        super(drawable);
    }
}
