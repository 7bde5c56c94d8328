package com.dallevex.nimo.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The drawable UrlImageParser hands to Html before an image has loaded: it draws whatever
 * drawable it currently wraps (a placeholder first, the loaded image once it arrives) over its
 * own bounds, so the text can be laid out at once and repainted when the image is in.
 */
public class UrlDrawable extends BitmapDrawable {

    /**
     * The drawable painted now; replace it and call invalidateSelf to show another image.
     */
    public Drawable drawable;

    public UrlDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Wraps an image already in memory (a cached bitmap).
     */
    public UrlDrawable(Bitmap bitmap) {
        this(new BitmapDrawable(bitmap));
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }
    }
}
