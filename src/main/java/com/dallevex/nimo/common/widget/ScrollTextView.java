/*
 * Scrolls a single, non-ellipsized line of text from right to left in a loop, using a linear
 * Scroller. resetScroll places the text just past the right edge and calls startScroll, which sets
 * the scroll distance and makes the view visible. computeScroll restarts from the right edge each
 * time a pass finishes while scrolling is not stopped. stopScroll saves the current position, so a
 * later startScroll resumes from it.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {
    private Scroller scroller;
    private int rndDuration = 1000;
    private int scrollStartX = 0;
    private boolean stopped = true;

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(null);
        // The view stays hidden until the first startScroll has positioned the text.
        setVisibility(View.INVISIBLE);
    }

    public ScrollTextView(Context context) {
        this(context, null);
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Begin scrolling the TextView right to left
     */
    public void resetScroll() {
        // A start x of minus the view width shifts the content fully to the right, so the text
        // begins off screen.
        scrollStartX = getWidth() * -1;
        // stopped is set first so that startScroll's guard lets the restart through.
        stopped = true;
        startScroll();
    }

    public void startScroll() {
        if (!stopped) {
            // already started
            return;
        }

        setHorizontallyScrolling(true);

        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);

        int textWidth = measureTextWidth();

        // The distance runs from scrollStartX to the point where the text has left on the left
        // side. The duration is rndDuration scaled by the share of the full pass that remains.
        // With a view 300 wide and text 500 wide, textWidth is 800. From a reset the scroll covers
        // 800 px in 1000 ms; after stopping at x 100 it covers 400 px in 500 ms.
        int offset = (textWidth - (getWidth() + scrollStartX));
        int duration = new Double(rndDuration * offset * 1.0d / textWidth).intValue();

        setVisibility(View.VISIBLE);
        scroller.startScroll(scrollStartX, 0, offset, 0, duration);
        invalidate();
        stopped = false;
    }

    private int measureTextWidth() {
        TextPaint textPaint = getPaint();
        Rect bounds = new Rect();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Adding the view width makes the total one full pass: the text enters at the right edge
        // and exits on the left.
        return bounds.width() + getWidth();
    }

    /**
     * Stop the scroller
     */
    public void stopScroll() {
        if (null == scroller) {
            // never started
            return;
        }

        if(stopped) {
            // already stopped
            return;
        }

        stopped = true;
        // The current x is kept so the next startScroll continues from here.
        scrollStartX = scroller.getCurrX();
        scroller.abortAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // if there is no scroller, then don't do anything
        if (null == scroller) {
            return;
        }

        // if the scroller is finished and not yet stopped, then restart it
        if (scroller.isFinished() && !stopped) {
            resetScroll();
        }
    }


    public int getRndDuration() {
        return rndDuration;
    }

    public void setRndDuration(int duration) {
        // Milliseconds for one full pass; the new value takes effect at the next startScroll.
        rndDuration = duration;
    }

    public boolean isStopped() {
        return stopped;
    }

}
