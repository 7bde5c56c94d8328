package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image in a line of text (badges, levels, gift icons) that sits centred on the text's height
 * instead of on its baseline; the line grows to hold an image taller than the text.
 */
public class VerticalImageSpan extends ImageSpan {

    private final boolean centerVertical;

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
        this.centerVertical = true;
    }

    /**
     * @param centerVertical centred on the text when true, on the baseline otherwise
     */
    public VerticalImageSpan(Context context, Bitmap bitmap, boolean centerVertical) {
        super(context, bitmap);
        this.centerVertical = centerVertical;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null && centerVertical) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawableHeight = rect.height();
            // The line takes the taller of the text and the image, centred on each other.
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(pfm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        } else if (fm != null) {
            return super.getSize(paint, text, start, end, fm);
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (!centerVertical) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
