package com.dallevex.nimo.commons.views.widget;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded rectangle background: filled with a colour, or outlined with a stroke of a colour and
 * width; the corners are one radius, four radii (one per corner) or eight radii (x, y for top-left,
 * top-right, bottom-right, bottom-left).
 */
public class CornersDrawable extends GradientDrawable {

    public CornersDrawable() {
        super();
        setShape(RECTANGLE);
    }

    public CornersDrawable(int color, float radius) {
        this();
        setColor(color);
        setCornerRadius(radius);
    }

    public CornersDrawable(int color, float[] radii) {
        this();
        setColor(color);
        if (radii.length == 4) {
            radii = new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
        }
        setCornerRadii(radii);
    }

    public CornersDrawable(int strokeColor, int strokeWidth, float radius) {
        this();
        setColor(0);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(radius);
    }

    /** Filled with a gradient of the colours along the orientation, the corners of one radius. */
    public CornersDrawable(Orientation orientation, int[] colors, float radius) {
        super(orientation, colors);
        setShape(RECTANGLE);
        setCornerRadius(radius);
    }
}
