package com.dallevex.nimo.commons.views.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line (ImageSpan aligns it to the bottom or baseline).
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int centerY = fontMetrics.ascent + fontHeight / 2;
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.descent = centerY + drawableHeight / 2;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int fontCenter = y + (fontMetrics.descent + fontMetrics.ascent) / 2;
        int transY = fontCenter - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
