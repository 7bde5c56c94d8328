/*
 * An ImageSpan that centres its drawable vertically on the line and grows the line to fit a taller
 * drawable. getSize reads the drawable through a weakly held cache and rewrites the font metrics.
 * draw fetches the drawable afresh and translates the canvas to centre it. savedDescent and
 * savedOffset carry metrics from the last call where the drawable was at least as tall as the
 * text.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;
    private int savedDescent = 0;
    private int savedOffset = 0;

    public CenterImageSpan(final Context context, final Bitmap b) {
        super(context, b);
    }

    public CenterImageSpan(final Drawable b, final int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenterImageSpan(final Drawable b) {
        this(b, ImageSpan.ALIGN_BOTTOM);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {
        final Drawable b = getDrawable();
        // Draws at x, centred vertically between the line's top and bottom.
        canvas.save();
        // Example: top 0, bottom 60 and a drawable 40 high give transY 10.
        final int transY = top + ((bottom - top) - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        final Drawable d = getCachedDrawable();
        final Rect rect = d.getBounds();

        if (fm != null) {

            /*
             * If the drawable doesn't fit in between the already
			 * reserved line space, increase the line space.
             */

            if ((rect.bottom - (fm.descent - fm.ascent)) >= 0) {
                // The extra height beyond the text is stored so it can be split evenly above and
                // below.
                savedDescent = fm.descent;
                savedOffset = rect.bottom - (fm.descent - fm.ascent);
            }

            fm.descent = savedDescent + (savedOffset / 2);
            fm.bottom = fm.descent;
            fm.ascent = -rect.bottom + fm.descent;
            fm.top = fm.ascent;
        }

        // The advance width is the drawable's right bound.
        return rect.right;
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // The drawable is reused until the weak reference is cleared.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
