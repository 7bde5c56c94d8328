package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width: with a scale rate set (e.g. 1.8 for a tall web
 * panel), it is measured as width x rate; without one (0) it measures as a plain FrameLayout.
 */
public class NiMoAutoAdjustFrameLayout extends FrameLayout {
    private float scaleRate;

    public NiMoAutoAdjustFrameLayout(Context context) {
        super(context);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleRate(float scaleRate) {
        if (this.scaleRate != scaleRate) {
            this.scaleRate = scaleRate;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleRate > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * scaleRate);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
