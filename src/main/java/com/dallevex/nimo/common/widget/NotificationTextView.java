/*
 * A TextView that draws a small dot next to its text when hasNotification is set. Styled
 * attributes supply the radius (2 dp by default), the gap (4 dp), the colour (red), right
 * alignment, the initial flag and vertical centring. Before drawing the text, onDraw reads the
 * start and end insets from the padding for the layout direction; afterwards it places the dot
 * from the measured text bounds.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class NotificationTextView extends AppCompatTextView {

    private Paint circlePaint;
    private float radius;
    private float gap;
    private int circleColor;
    private int startInset;
    private int endInset = Integer.MIN_VALUE;
    /**
     * When true, the dot sits in the top right corner, whatever the text.
     */
    private boolean alignRight;
    private boolean hasNotification;
    private boolean centerVertical;
    private final Rect textBounds = new Rect();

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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationTextView);
        radius = typedArray.getDimension(4, DensityUtil.dpToPx(context, 2));
        gap = typedArray.getDimension(3, DensityUtil.dpToPx(context, 4));
        circleColor = typedArray.getColor(2, Color.RED);
        alignRight = typedArray.getBoolean(0, false);
        hasNotification = typedArray.getBoolean(5, false);
        centerVertical = typedArray.getBoolean(1, false);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (CommonUtil.isLayoutRtl()) {
            // In RTL layouts the insets come from relative padding, otherwise from left and right
            // padding.
            endInset = getPaddingEnd();
            startInset = getPaddingStart();
        } else {
            endInset = getPaddingRight();
            startInset = getPaddingLeft();
        }
        super.onDraw(canvas);
        if (hasNotification) {
            drawNotificationCircle(canvas);
        }
    }

    private void drawNotificationCircle(Canvas canvas) {
        circlePaint.setColor(circleColor);

        circlePaint.setTextSize(this.getTextSize());
        // Only the text size is copied to circlePaint, so the bounds ignore the view's typeface,
        // and the whole text is measured as one unwrapped line.
        circlePaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);

        int h = textBounds.height();
        int w = textBounds.width();
        int ww = getWidth();
        int hh = getHeight();
        float x;
        float y;
        if (!alignRight) {
            if (CommonUtil.isLayoutRtl()) {
                // If the dot and gap do not fit in the space left beside the text, the dot is
                // pinned to the right edge; otherwise it goes left of the text. e.g. width 100, no
                // insets, text 90, radius 2 and gap 4: 8 is not greater than 10, so x = 100 - 90 -
                // 2 - 4 = 4.
                if ((radius * 2) + gap > ww - startInset - endInset - w) {
                    x = ww - radius;
                } else {
                    x = ww - w - radius - gap;
                }

            } else {
                // e.g. start inset 10, text 50 wide, radius 2 and gap 4 put the centre at 66.
                x = startInset + w + (radius + gap);
            }
        } else {
            x = ww - radius;
        }

        if (!alignRight) {
            if (!centerVertical) {
                // Text taller than the content area, or a gravity that is not vertically centred,
                // puts the dot at the top padding; with vertical centring it goes at (height -
                // text height) / 2.
                if (h > hh - getPaddingTop() - getPaddingBottom()) {
                    y = getPaddingTop() + radius;
                } else {
                    if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.CENTER_VERTICAL) {
                        y = getPaddingTop() + radius;
                    } else {
                        y = (hh - h) / 2f;
                    }
                }
            } else {
                y = hh / 2f;
            }
        } else {
            y = getPaddingTop() + radius;
        }

        // Scroll offsets are added so the dot stays put relative to the visible area when the text
        // is scrolled.
        canvas.drawCircle(x + getScrollX(), y + getScrollY(), radius, circlePaint);
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
    }

    public void setHasNotification(boolean hasNotification) {
        this.hasNotification = hasNotification;
        invalidate();
    }

}
