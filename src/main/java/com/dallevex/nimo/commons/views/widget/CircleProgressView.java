package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with a progress given as the share done, 0 to 1 (e.g.
 * the bytes of a download, a countdown).
 */
public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF8E6DF9);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..1; NaN (a download of unknown size) counts as 0.
     */
    public void setProgress(float progress) {
        float clamped = Float.isNaN(progress) ? 0f : Math.max(0f, Math.min(1f, progress));
        if (this.progress != clamped) {
            this.progress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (oval.width() <= 0 || oval.height() <= 0) {
            return;
        }
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * progress, false, progressPaint);
    }
}
