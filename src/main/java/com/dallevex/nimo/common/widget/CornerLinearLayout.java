/*
 * Draws a LinearLayout clipped to a rectangle with rounded top corners and square bottom corners.
 * onMeasure records the measured size, and onDraw builds a rounded path of that size and clips the
 * canvas to it before drawing. The radius comes from an XML attribute in pixels, defaulting to 25
 * px, or from setCornerRadius.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

public class CornerLinearLayout extends LinearLayout {

    public static final int DEFAULT_RADIUS = 25;

    private int measuredHeight;
    private int measuredWidth;

    private Context context;
    private Path clipPath;
    private int cornerRadius = DEFAULT_RADIUS;
    /**
     * Eight values as x and y radius pairs, clockwise from top-left, the order Path.addRoundRect
     * expects.
     */
    private float[] cornerRadii = new float[]{0f, 0f, 0f, 0f, 0, 0, 0, 0};

    public CornerLinearLayout(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerLinearLayout);
            // The default of 25 is used directly as pixels, not converted from dp.
            cornerRadius = a.getDimensionPixelSize(0, DEFAULT_RADIUS);
            a.recycle();
        }
        setCornerRadii(cornerRadius, cornerRadius, 0, 0);
        // A layout with no background would skip onDraw, and with it the clip.
        setWillNotDraw(false);
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        setCornerRadii(cornerRadius, cornerRadius, 0, 0);
        // invalidate makes onDraw rebuild the clip with the new radii.
        invalidate();
    }

    private void setCornerRadii(float topLeftRadius,
                                float topRightRadius,
                                float bottomRightRadius,
                                float bottomLeftRadius) {
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;
    }

    private int offsetX;
    private int offsetY;

    @Override
    protected void onDraw(Canvas canvas) {
        offsetX = 0;
        offsetY = 0;
        Path path = new Path();
        // offsetX and offsetY are reset to 0, so the rectangle is always the full measured size:
        // at 300 by 200 with radius 25, the path covers 0,0 to 300,200 with 25 px top corners.
        RectF rectF = new RectF(0f, offsetY, offsetX + measuredWidth, offsetY + measuredHeight);
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        // The clip is set before super.onDraw, so drawing after this point on this canvas is
        // limited to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

}
