package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Keeps a view at a height/width ratio (the scale, 9/16 by default): adjustMeasureSpec turns the
 * parent's width into an exact width and a height of width * scale, read back through
 * getWidthMeasureSpec and getHeightMeasureSpec.
 */
public class NiMoAutoAdjustUtil {
    public static final float DEFAULT_SCALE = 9f / 16f;

    private float scale = DEFAULT_SCALE;
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    /**
     * A "scale" attribute of the view (a float in the layout) replaces the default ratio.
     */
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            float value = attrs.getAttributeFloatValue(null, "scale", DEFAULT_SCALE);
            if (value > 0) {
                scale = value;
            }
        }
    }

    /**
     * A ratio of 0 or less is ignored.
     */
    public void setScale(float scale) {
        if (scale > 0) {
            this.scale = scale;
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScaleRate(float scale) {
        setScale(scale);
    }

    public float getScaleRate() {
        return getScale();
    }

    /**
     * The width stays as the parent gives it (exactly); the height becomes width * scale,
     * rounded.
     */
    public void adjustMeasureSpec(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = (int) (width * scale + 0.5f);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    /**
     * Offset of a child of childSize inside parentSize for one axis of a gravity: 0 for start/top,
     * the whole difference for end/bottom, half of it when centered.
     */
    public int getGravityOffset(int parentSize, int childSize, int gravity) {
        int diff = parentSize - childSize;
        switch (gravity) {
            case Gravity.RIGHT:
            case Gravity.END:
            case Gravity.BOTTOM:
                return diff;
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER_VERTICAL:
                return diff / 2;
            default:
                return 0;
        }
    }
}
