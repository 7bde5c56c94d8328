/*
 * A SnapPlayRecyclerView whose height is limited by a styled maximum: onMeasure rewrites the
 * height spec before delegating to the parent class. With a maximum set, the height becomes
 * AT_MOST that size. Without one, an EXACTLY height is loosened to AT_MOST the same size, so the
 * list can measure shorter than the space it was given.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class MaxHeightRecyclerView extends SnapPlayRecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            // Index 0 of the MaxHeightRecyclerView styleable; a missing attribute leaves 0, which
            // means no limit.
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight != 0) {
            // The parent's own height spec is discarded here, so the maximum applies even when the
            // parent offers more or less room.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);//重新计算之后的高度
        } else {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                int expandSpec = MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
                heightMeasureSpec = expandSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
