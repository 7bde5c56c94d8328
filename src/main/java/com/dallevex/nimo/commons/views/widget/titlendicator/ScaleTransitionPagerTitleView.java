package com.dallevex.nimo.commons.views.widget.titlendicator;

import android.content.Context;
import android.util.TypedValue;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A color-blending text title whose text grows from the size the screen gave it by minScale (0.4286
 * makes a 14sp title 20sp) as its page is entered, and shrinks back as it is left; the screens give
 * the growth, as FitWidthScaleTransitionPagerTitleView takes it. The text itself grows, so the title
 * is measured at its size and neither its neighbours nor the row's edge cut it.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;
    /**
     * The text size in px that the screen set, read at the first page change.
     */
    private float baseTextSize;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        grow(enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        grow(1.0f - leavePercent);
    }

    private void grow(float fraction) {
        if (baseTextSize == 0) {
            baseTextSize = getTextSize();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * (1.0f + mMinScale * fraction));
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
