/*
 * Text view that paints a filled, round-cornered quadrilateral across its full size behind its
 * text, optionally slanting the left or right edge. Shape, corner radius, slant and colour come
 * from the RadiusButton attributes or the setters, and onDraw rebuilds the paint and path on every
 * draw.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.R;

public class RadiusButton extends AppCompatTextView  {

    public static final int DIRECTION_START = 1;
    public static final int DIRECTION_END = 2;

    private int direction;
    private float slantRatio;
    private float radius;
    private int color;

    /**
     * Skips readAttributes, so direction, slant and radius stay 0 and color stays 0, which is
     * fully transparent, until the setters are used.
     */
    public RadiusButton(Context context) {
        super(context);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices into the RadiusButton styleable array: 0 colour, 1 direction, 2 slant ratio, 3
        // radius in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusButton);
        radius = typedArray.getDimensionPixelSize(3, 0);
        direction = typedArray.getInt(1, 0);
        slantRatio = typedArray.getFloat(2, 0);
        color = typedArray.getColor(0, getContext().getResources().getColor(2131100241));
        typedArray.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The setters do not invalidate, so a change shows only on the next redraw.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(radius));

        int leftTopX = 0;
        int leftTopY = 0;
        int leftBottomX = 0;
        int leftBottomY = getMeasuredHeight();
        int rightBottomX = getMeasuredWidth();
        int rightBottomY = getMeasuredHeight();
        int rightTopX = getMeasuredWidth();
        int rightTopY = 0;


        Point p1 = new Point(leftTopX, leftTopY);
        Point p2 = new Point(leftBottomX, leftBottomY);
        Point p3 = new Point(rightBottomX, rightBottomY);
        Point p4 = new Point(rightTopX, rightTopY);

        // START moves the top-left corner right: width 200 with slantRatio 0.25 puts it at x = 50.
        // END moves the bottom-right corner left to width * (1 - ratio), 150 in that case. Any
        // other direction leaves a rectangle.
        if (direction == RadiusButton.DIRECTION_START) {
            p1.set((int) (leftTopX+getMeasuredWidth()*slantRatio), leftTopY);
        } else if (direction == RadiusButton.DIRECTION_END) {
            p3.set((int) (getMeasuredWidth() * (1.0F - slantRatio)), rightBottomY);
        }

        // Starting mid-edge instead of at a corner makes every corner a join between two segments,
        // so CornerPathEffect rounds all four.
        Point p5 = new Point(getMeasuredWidth()/2, 0);


        Path path = new Path();
        path.setFillType(Path.FillType.WINDING);
        // start at the middle of the top edge
        path.moveTo(p5.x, p5.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p1.x, p1.y);
        path.close();

        // The shape is drawn before super.onDraw so the text lands on top of it.
        canvas.drawPath(path, paint);
        canvas.save();

        super.onDraw(canvas);


    }

}
