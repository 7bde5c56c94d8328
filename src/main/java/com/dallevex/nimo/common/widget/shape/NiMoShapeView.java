/*
 * Gives the base shape view its outline through an anonymous ShapePathManager, whose createPath
 * builds a new Path for the requested size from the current shape code. The view then draws its
 * border rings itself, after the children. Shape and radius are read once from XML attributes in
 * the constructor, where the border width and gap are also fixed at 2 dp and 1 dp. The rings are
 * drawn only for the circle shape, as two concentric strokes kept inside the padded area: the
 * border at the edge and the gap ring just inside it.
 */
package com.dallevex.nimo.common.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dallevex.nimo.R;

/**
 * A shape view (circle by default; round rect or trapezoid, as its nsv_shape and nsv_radius
 * attributes say) whose content is cut to the shape and which draws a border around it: the outer
 * border in the border color and, when there is a gap between border and content, the gap in the
 * second border color (e.g. a white ring between a colored border and an avatar). A transparent
 * color draws nothing.
 */
public class NiMoShapeView extends BaseShapeView {
    /**
     * 0 circle, 1 round rect, 2 trapezoid (see {@link ShapePathManager#buildPath}).
     */
    private int shape = 0;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int trapezoidLeft;
    private int trapezoidRight;
    private int borderWidthPx;
    private int borderGap;
    private int borderColor = Color.TRANSPARENT;
    private int secondBorderColor = Color.TRANSPARENT;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiMoShapeView(Context context) {
        this(context, null);
    }

    public NiMoShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read with the caller's defStyleAttr and no default style resource. The
        // array is recycled once both values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiMoShapeView, defStyleAttr, 0);
        shape = a.getInt(R.styleable.NiMoShapeView_nsv_shape, 0);
        // Read in pixels from the dimension; 0 when the attribute is absent.
        radius = a.getDimensionPixelSize(R.styleable.NiMoShapeView_nsv_radius, 0);
        a.recycle();
        borderWidthPx = dp(2);
        borderGap = dp(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        setShapePathManager(new ShapePathManager(this) {
            @Override
            public Path createPath(int width, int height) {
                // A new Path for each call, built from the shape field as it is at that moment, so
                // the outline follows the current shape and size.
                Path shapePath = new Path();
                buildPath(shapePath, shape, width, height);
                return shapePath;
            }
        });
    }

    private int dp(int value) {
        // The cast truncates: 1 dp at density 1.5 is 1.5 px and becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the rings lie on top of the edge of the content.
        super.dispatchDraw(canvas);
        if (shape != 0 || borderWidthPx <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // The radius of the largest circle that fits the padded area. In a view that is not
        // square, the centred rings touch only the shorter sides.
        float outer = Math.min(width, height) / 2f;
        if (Color.alpha(borderColor) != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidthPx);
            // A stroke is centred on its path, so pulling the radius in by half the stroke width
            // keeps it inside. At density 2, a 48 px view has a 4 px border stroked at radius 22,
            // covering 20 to 24.
            canvas.drawCircle(centerX, centerY, outer - borderWidthPx / 2f, borderPaint);
        }
        if (borderGap > 0 && Color.alpha(secondBorderColor) != 0) {
            borderPaint.setColor(secondBorderColor);
            borderPaint.setStrokeWidth(borderGap);
            // The gap ring starts where the border ends. In the same example, the 2 px gap is
            // stroked at radius 19, covering 18 to 20.
            canvas.drawCircle(centerX, centerY, outer - borderWidthPx - borderGap / 2f, borderPaint);
        }
    }

    public void setBorderColor(int color) {
        // Redraws only when the color actually changes.
        if (borderColor != color) {
            borderColor = color;
            invalidate();
        }
    }

    public void setSecondBorderColor(int color) {
        if (secondBorderColor != color) {
            secondBorderColor = color;
            invalidate();
        }
    }

    public int getRadius() {
        return radius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public int getTrapezoidLeft() {
        return trapezoidLeft;
    }

    public int getTrapezoidRight() {
        return trapezoidRight;
    }

    public int getBorderWidthPx() {
        return borderWidthPx;
    }

    public int getBorderGap() {
        return borderGap;
    }
}
