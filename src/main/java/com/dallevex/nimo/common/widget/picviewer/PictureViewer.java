/*
 * Zooms and pans by changing the view's own scale and translation, so the image is laid out
 * normally and then the whole view is transformed. Each touch event goes first to a pinch detector
 * and a double-tap detector, which both end in setScale, and then to a switch that pans a zoomed
 * view by the raw finger movement. setScale and keepInBounds share one rule: translation is zero
 * at the minimum scale and bounded above it. onTouchEvent also tells the parent to stop
 * intercepting while the picture is zoomed.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the picture viewers that zooms: pinch scales the picture between
 * {@link #getMinScale()} and {@link #getMaxScale()}, a double tap switches between the minimum
 * and twice it, and a zoomed picture follows the finger.
 */
public class PictureViewer extends AppCompatImageView {

    private static final float DOUBLE_TAP_SCALE = 2f;

    private float minScale = 1f;
    private float maxScale = 3f;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PictureViewer(Context context) {
        this(context, null);
    }

    public PictureViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the detector's factor for this event, so a pinch compounds:
                // starting at 1.5, factors 1.2 then 1.1 give 1.98. setScale clamps each step.
                setScale(getScale() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the minimum goes back to it. Otherwise the scale goes to twice
                // the minimum, e.g. 1 to 2, which setScale caps at maxScale if that is lower.
                setScale(getScale() > minScale ? minScale : minScale * DOUBLE_TAP_SCALE);
                return true;
            }
        });
    }

    public float getScale() {
        // setScale always sets the X and Y scale together, so one axis stands for both.
        return getScaleX();
    }

    /**
     * Clamps the scale to [minScale, maxScale]; back at the minimum the picture is centred again.
     */
    public void setScale(float scale) {
        float clamped = Math.max(minScale, Math.min(maxScale, scale));
        setScaleX(clamped);
        setScaleY(clamped);
        if (clamped <= minScale) {
            setTranslationX(0f);
            setTranslationY(0f);
        } else {
            keepInBounds();
        }
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        // Reapplies the current scale so that it is clamped to the new limit, with the translation
        // reset or bounded again.
        setScale(getScale());
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        setScale(getScale());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger, outside a pinch, while zoomed, and only when lastX
                // holds a real position.
                if (!scaleDetector.isInProgress() && getScale() > minScale && event.getPointerCount() == 1
                        && !Float.isNaN(lastX)) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                    keepInBounds();
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the remaining pointer is somewhere else. Marking the
                // position unknown makes the next move only record a new start, so the picture
                // does not jump by that distance.
                lastX = Float.NaN;
                lastY = Float.NaN;
                break;
            default:
                break;
        }
        // A zoomed picture keeps its parent (the pager) from taking the moves.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > minScale);
        }
        // Always consumes the event, so this view receives the whole gesture, including the MOVE
        // and UP events the detectors need.
        return true;
    }

    /** A zoomed picture is moved at most half its grown size each way. */
    private void keepInBounds() {
        // With the default centre pivot, the view grows past each side by width*(scale-1)/2. A 400
        // px wide view at 2x extends 200 px, so it may move at most 200 px each way and never
        // uncovers its own bounds.
        float maxX = getWidth() * (getScale() - 1f) / 2f;
        float maxY = getHeight() * (getScale() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX())));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY())));
    }
}
