/*
 * Holds one child at its natural height and pins the child's bottom to this layout's bottom, so a
 * layout shorter than the child shows only the child's lower part. onMeasure measures the first
 * child with unlimited height, while this layout's own size comes from its measure specs alone.
 * onLayout then shifts the child up by the difference. Any further children are neither measured
 * nor laid out.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RefreshHeaderLayout extends ViewGroup {

    public RefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill both dimensions, and these params carry the margins
        // that layoutChild reads.
        return new RefreshHeaderLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RefreshHeaderLayout.LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RefreshHeaderLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            // UNSPECIFIED lets the child take its full wanted height regardless of this layout's
            // height.
            int parentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChildWithMargins(getChildAt(0), widthMeasureSpec, 0, parentHeightSpec, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChild();
    }

    private void layoutChild() {
        int landingHeight = getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // The cast relies on children carrying MarginLayoutParams, which the generate methods
            // above supply.
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            int left = paddingLeft + params.leftMargin;
            // Example: layout height 60, child 200, no padding or margin give top −140 and bottom
            // 60, so growing the layout reveals the child from its bottom up.
            int top = paddingTop + params.topMargin - (height - landingHeight);
            int right = left + width;
            int bottom = top + height;

            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Margin params, so layout_margin attributes from XML are parsed for the child.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
