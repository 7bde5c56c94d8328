/*
 * A pivot on one axis of a view, for scaling or rotating it about a chosen point. It is built
 * directly from an axis and a pivot point, or through the X and Y enums. applyTo(View) then sets
 * it on the view. The pivot is worked out from the view's width or height at that moment, so it
 * should be applied after layout.
 */
package com.dallevex.litecard.discover;

import android.view.View;

/**
 * A pivot point of a view on one axis (0 for x, 1 for y): a fixed offset in pixels, or the
 * view's center or far edge as it is laid out when applied.
 */
public class DiscoveryPivot {

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;

    /**
     * These markers are negative so that they cannot clash with the pixel offsets, which are 0 or
     * more; an offset of -1 or -2 would be read as a marker.
     */
    private static final int PIVOT_CENTER = -1;
    private static final int PIVOT_MAX = -2;

    private final int axis;
    private final int pivotPoint;

    public DiscoveryPivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    /**
     * An axis other than AXIS_X or AXIS_Y leaves the view unchanged.
     */
    public void applyTo(View view) {
        if (axis == AXIS_X) {
            view.setPivotX(resolve(view.getWidth()));
        } else if (axis == AXIS_Y) {
            view.setPivotY(resolve(view.getHeight()));
        }
    }

    /**
     * For a view 200 px wide, CENTER gives 100, MAX gives 200 and a fixed offset of 30 stays 30,
     * whatever the size.
     */
    private float resolve(int size) {
        switch (pivotPoint) {
            case PIVOT_CENTER:
                return size * 0.5f;
            case PIVOT_MAX:
                return size;
            default:
                return pivotPoint;
        }
    }

    public int getAxis() {
        return axis;
    }

    /**
     * Each constant builds a new pivot on the x axis; LEFT is the fixed offset 0, RIGHT the far
     * edge.
     */
    public enum X {
        LEFT {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_X, 0);
            }
        },
        CENTER {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_X, PIVOT_CENTER);
            }
        },
        RIGHT {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_X, PIVOT_MAX);
            }
        };

        public abstract DiscoveryPivot create();
    }

    public enum Y {
        TOP {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_Y, 0);
            }
        },
        CENTER {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_Y, PIVOT_CENTER);
            }
        },
        BOTTOM {
            @Override
            public DiscoveryPivot create() {
                return new DiscoveryPivot(AXIS_Y, PIVOT_MAX);
            }
        };

        public abstract DiscoveryPivot create();
    }
}
