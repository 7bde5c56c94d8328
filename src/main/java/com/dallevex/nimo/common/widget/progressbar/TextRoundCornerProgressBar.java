/*
 * Draws three rounded bars over each other in onDraw, each starting at the left padding edge, then
 * an optional centred text on top. The setters clamp a value or store a color and then call
 * invalidate, and onDraw turns each value into a share of the width. Later bars paint over earlier
 * ones, so the progress hides the secondary progress where they overlap, and the background shows
 * only past both. Nothing is drawn while the padded area has no width or height.
 */
package com.dallevex.nimo.common.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar out of a maximum of 100: the background, the secondary progress over it
 * and the progress in front, each a rounded bar from the start as long as its share of the width.
 * Values are clamped to 0..100.
 */
public class TextRoundCornerProgressBar extends View {
    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private float secondaryProgress;
    private int progressBackgroundColor = 0xFFE6E6E6;
    private int progressColor = 0xFF8E6DF9;
    private int secondaryProgressColor = 0xFFC9B8FC;

    public TextRoundCornerProgressBar(Context context) {
        super(context);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static float clamp(float value) {
        // For example, 130 becomes 100 and -5 becomes 0, so a bar never runs past the track.
        return Math.max(0f, Math.min(MAX, value));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        // Independent of progress: nothing keeps it above or below the primary value, so it shows
        // only where it is the longer of the two.
        this.secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height makes both ends of a bar full semicircles.
        float radius = height / 2f;
        // The background is drawn at the full maximum, so it spans the whole padded width.
        drawBar(canvas, width, height, radius, MAX, progressBackgroundColor);
        drawBar(canvas, width, height, radius, secondaryProgress, secondaryProgressColor);
        drawBar(canvas, width, height, radius, progress, progressColor);
        drawProgressText(canvas, width, height);
    }

    private void drawBar(Canvas canvas, float width, float height, float radius, float value, int color) {
        // A zero value or a fully transparent color draws nothing.
        if (value <= 0f || Color.alpha(color) == 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The length is the value's share of the width: 40 of 100 on a 250 px track gives a 100 px
        // bar.
        rect.set(left, top, left + width * value / MAX, top + height);
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    private String progressText;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A text drawn in the middle of the bar (e.g. "15 / 50"), white, sized to the bar's height;
     * null or empty draws none.
     */
    public void setProgressText(String text) {
        this.progressText = text;
        invalidate();
    }

    private void drawProgressText(Canvas canvas, float width, float height) {
        if (progressText == null || progressText.isEmpty()) {
            return;
        }
        textPaint.setColor(Color.WHITE);
        // A 20 px tall bar gets 14 px text.
        textPaint.setTextSize(height * 0.7f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float x = getPaddingLeft() + width / 2f;
        // Ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the glyphs on the bar's centre line.
        float y = getPaddingTop() + height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(progressText, x, y, textPaint);
    }
}
