/*
 * A text view that reports a wider width than the normal measure gives, adding the text size
 * divided by the screen density while keeping the measured height.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldItalicTextView extends AppCompatTextView {
    private float density;

    public BoldItalicTextView(Context context) {
        this(context, null);
    }

    public BoldItalicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth=getMeasuredWidth();
        int measuredHeight=getMeasuredHeight();
        // For a 42 px text size at density 3 the width grows by 14 px; the original measure modes
        // are reused for both dimensions.
        int newWidthSpe=(int) (measuredWidth + getTextSize() / density);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(newWidthSpe, widthMode),
                MeasureSpec.makeMeasureSpec(measuredHeight, heightMode));
    }
}
