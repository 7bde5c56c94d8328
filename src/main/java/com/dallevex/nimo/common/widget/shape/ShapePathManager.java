/*
 * Builds a view's shape outline and renders it into a mask bitmap that is opaque inside the shape
 * and transparent outside it. updatePath replaces the held path with whatever the subclass's
 * createPath returns for a size. createBitmap then fills that path, so it must follow updatePath
 * to match the current size. buildPath picks one of three outline builders by shape code. It reads
 * radii, trapezoid insets and border sizes from the owning NiMoShapeView.
 */
package com.dallevex.nimo.common.widget.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapePathManager implements IShapePath{
    protected final Path path = new Path();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private NiMoShapeView shapeView;

    public ShapePathManager(NiMoShapeView shapeView) {
        this.shapeView = shapeView;
    }

    public void updatePath(int width, int height) {
        // The path is cleared first, so a null result from createPath leaves an empty path and
        // therefore a fully transparent mask.
        path.reset();
        Path newPath = obtainPath(width,height);
        if (newPath != null) {
            path.set(newPath);
        }
    }

    protected final Path obtainPath(int width, int height) {
        return this.createPath(width,height);
    }

    public Bitmap createBitmap(int width, int height) {
        // A new ARGB_8888 bitmap starts fully transparent, and the default paint fills in opaque
        // black, so only pixels inside the path become opaque.
        Bitmap bitmap =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    // 0: circle, 1: round rect, 2: trapezoid
    public void buildPath(Path path, int currentShape, int width, int height){
        // Codes other than 0, 1 and 2 add nothing to the path.
        switch (currentShape) {
            case 0:
                buildCirclePath(path,width,height);
                break;
            case 1:
                RectF rect = new RectF();
                rect.set(0,0,width,height);
                int radius = shapeView.getRadius();
                // A positive uniform radius overrides all four per-corner radii.
                if (shapeView.getRadius() > 0) {
                    buildRoundRectPath(rect,path,radius,radius,radius,radius);
                }else {
                    buildRoundRectPath(rect,path,shapeView.getTopLeftRadius(),shapeView.getTopRightRadius(),shapeView.getBottomRightRadius(),shapeView.getBottomLeftRadius());
                }
                break;
            case 2:
                rect = new RectF();
                rect.set(0,0,width,height);
               buildTrapezoidPath(rect,path,shapeView.getTrapezoidLeft(),shapeView.getTrapezoidRight());
                break;
        }
    }

    @Override
    public void buildCirclePath(Path path,int width, int height) {
        // The circle shrinks by border width plus gap only when a gap is set: 200x100 gives center
        // (100,50) and radius 50, and a border of 4 with a gap of 2 makes the radius 44.
        int gapSize = shapeView.getBorderGap() > 0 ? (shapeView.getBorderWidthPx() + shapeView.getBorderGap()) : 0;
        float centerX = width/2f;
        float centerY = height/2f;
        float radiusX = Math.min(centerX,centerY);
        path.addCircle(centerX,centerY,radiusX - gapSize, Path.Direction.CW);
    }

    @Override
    public void buildRoundRectPath(RectF rectF,Path path, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Negative radii are clamped to zero, which gives a square corner.
        topLeft = topLeft < 0 ? 0 :topLeft;
        topRight = topRight < 0 ? 0 :topRight;
        bottomLeft = bottomLeft < 0 ? 0 :bottomLeft;
        bottomRight = bottomRight < 0 ? 0 :bottomRight;

        // Half the border width is taken with integer division before widening to float, so a 5px
        // border insets every edge by 2.
        float gapSize = shapeView.getBorderWidthPx() / 2;

        float left = rectF.left + gapSize;
        float top = rectF.top + gapSize;
        float right = rectF.right - gapSize;
        float bottom = rectF.bottom - gapSize;

        path.moveTo(left + topLeft, top);
        path.lineTo(right - topRight, top);

        // Each corner is a quadratic curve with the rectangle's corner as its control point,
        // approximating a rounded arc; a zero radius collapses it to a sharp corner.
        path.quadTo(right,top,right,top+topRight);

        path.lineTo(right,bottom - bottomRight);

        path.quadTo(right,bottom,right - bottomRight,bottom);

        path.lineTo(left+bottomLeft,bottom);

        path.quadTo(left,bottom,left,bottom - bottomLeft);

        path.lineTo(left,top + topLeft);

        path.quadTo(left,top,left + topLeft,top);

        path.close();
    }

    @Override
    public void buildTrapezoidPath(RectF rectF,Path path, int topLeft, int topRight) {
        // Only the top edge is inset, by topLeft from the left and topRight from the right, while
        // the bottom spans the full width, so positive values narrow the top.
        path.moveTo(rectF.left + topLeft,rectF.top);

        path.lineTo(rectF.right - topRight,rectF.top);

        path.lineTo(rectF.right,rectF.bottom);

        path.lineTo(rectF.left,rectF.bottom);

        path.close();
    }

}
