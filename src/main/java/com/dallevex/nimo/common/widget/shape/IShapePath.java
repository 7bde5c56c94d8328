/*
 * Contract for writing outlines into a supplied Path: a circle, a rounded rectangle with a radius
 * per corner, a trapezoid, and createPath for a whole shape at a given size.
 */
package com.dallevex.nimo.common.widget.shape;

import android.graphics.Path;
import android.graphics.RectF;

public interface IShapePath {

    void buildCirclePath(Path path, int width, int height);

    void buildRoundRectPath(RectF rectF, Path path, float topLeft, float topRight, float bottomRight, float bottomLeft);

    void buildTrapezoidPath(RectF rectF, Path path, int topLeft, int topRight);

    Path createPath(int width, int height);

}
