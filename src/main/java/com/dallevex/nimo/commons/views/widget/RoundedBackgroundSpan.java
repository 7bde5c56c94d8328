/*
 * Replaces a text range with the same text drawn over a rounded-corner background. The constructor
 * resolves the background from the given colour resource, plus a fixed text colour and a corner
 * radius from a dimension. getSize reports the range's width, and draw fills a path the full line
 * height behind the text.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dallevex.nimo.commons.views.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private int   backgroundColor  = 0;
    private int   textColor        = 0;
    private Path  path;
    /**
     * Eight values: an x and a y radius for each of the four corners, all equal.
     */
    private float radii[];

    public RoundedBackgroundSpan(Context context, int resId) {
        super();
        backgroundColor = context.getResources().getColor(resId);
        textColor = context.getResources().getColor(R.color.color_ffffffff);
        float radius = context.getResources().getDimension(R.dimen.dp16);
        path = new Path();
        radii = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        };
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The box spans the whole line from top to bottom and exactly the text's width, unrounded
        // here.
        RectF rect = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        // drop the rectangle of the previous draw
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The passed paint keeps the text colour after drawing.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left unchanged, so the span does not alter line height.
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
