/*
 * Draws a small filled circle beside a TextView's text when hasNotification is set. XML attributes
 * give the radius, gap, colour and placement flags. onDraw records the horizontal padding for the
 * current layout direction and lets the TextView draw. drawNotification then measures the text at
 * the view's text size and picks the circle centre. Horizontally the circle sits at the right edge
 * or next to the text; vertically it sits at the top, at the centre, or level with vertically
 * centred text.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class NotificationTextView extends AppCompatTextView {
    private float circleRadius;
    private float circleMarginLeft;
    private int   circleColor;
    private       boolean circleAlignBorder;
    private       boolean circleCenterVertical;
    private Paint paint;
    private Rect textBounds = new Rect();
    private boolean hasNotification;
    /**
     * Overwritten with the real padding at the start of every onDraw, before drawNotification
     * reads it.
     */
    private int     endPadding   = Integer.MIN_VALUE;
    private int     startPadding = 0;

    public NotificationTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NotificationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults apply when an attribute is missing: a 2 dp radius, a 4 dp gap, red, and every
        // flag false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NotificationTextView);

        // 初始化值
        circleRadius = array.getDimension(R.styleable.NotificationTextView_circleRadius, DensityUtil.dpToPx(context, 2));
        circleMarginLeft = array.getDimension(R.styleable.NotificationTextView_circleMarginLeft, DensityUtil.dpToPx(context, 4));
        circleColor = array.getColor(R.styleable.NotificationTextView_circleColor, Color.RED);
        circleAlignBorder = array.getBoolean(R.styleable.NotificationTextView_circleAlignBorder, false);
        hasNotification = array.getBoolean(R.styleable.NotificationTextView_hasNotification, false);
        circleCenterVertical = array.getBoolean(R.styleable.NotificationTextView_circleCenterVertical, false);
        array.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In RTL the start and end paddings are used, otherwise left and right, so both fields
        // follow the reading direction.
        if (CommonUtil.isRtlLayout()) {
            endPadding = getPaddingEnd();
            startPadding = getPaddingStart();
        } else {
            endPadding = getPaddingRight();
            startPadding = getPaddingLeft();
        }

        super.onDraw(canvas);

        if (hasNotification) {
            drawNotification(canvas);
        }
    }

    private void drawNotification(Canvas canvas) {
        // The colour is applied on every draw, so setCircleColor only needs to update the field
        // and invalidate.
        paint.setColor(circleColor);
        paint.setTextSize(getTextSize());

        // Only the text bounds are needed: the width places the circle horizontally and the height
        // decides between top and centred placement.
        paint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int fontH = textBounds.height();
        int fontW = textBounds.width();
        int width = getWidth();
        int height = getHeight();

        float cx;
        float cy;

        if (circleAlignBorder) {
            cx = width - circleRadius;
        } else {
            if (CommonUtil.isRtlLayout()) {
                // In RTL the circle goes left of the text when the free content width fits the
                // diameter plus gap. Example: width 200, paddings 10 and 10, text 100, radius 4,
                // gap 8 give 80 ≥ 16, so cx = 200 − 100 − 4 − 8 = 88. Otherwise the circle sits at
                // the right edge.
                if (width - startPadding - endPadding - fontW >= circleRadius * 2 + circleMarginLeft) {
                    cx = width - fontW - circleRadius - circleMarginLeft;
                } else {
                    cx = width - circleRadius;
                }
            } else {
                // Left to right, the centre lies text width plus gap plus radius from the view's
                // left edge, e.g. 100 + 8 + 4 = 112.
                cx = fontW + circleRadius + circleMarginLeft;
            }
        }

        if (!circleAlignBorder) {
            if (circleCenterVertical) {
                cy = height / 2;
            } else if (fontH > height - getPaddingTop() - getPaddingBottom()) {
                cy = circleRadius + getPaddingTop();
            } else {
                if ((getGravity() & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
                    // Integer division: height 49 and text height 20 give cy 14.
                    cy = (height - fontH) / 2;
                } else {
                    cy = circleRadius + getPaddingTop();
                }
            }
        } else {
            cy = circleRadius + getPaddingTop();
        }

        // The scroll offsets are added so the circle keeps the same visible spot when the text
        // content is scrolled.
        canvas.drawCircle(cx + getScrollX(), cy + getScrollY(), circleRadius, paint);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        invalidate();
    }
}
