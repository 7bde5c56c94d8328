/*
 * A horizontal scroller that takes its height from its tallest visible child and reports scrolling
 * and layout to two optional listeners. onMeasure measures every visible child first, then sizes
 * its own height from the results. onScrollChanged passes the raw scroll values to the scroll
 * listener. It also gives the expose listener the horizontal step and the visible window in
 * content coordinates. onLayout tells the expose listener the view's bounds, but only when they
 * changed.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.RequiresApi;

public class HomeGameScrollView extends HorizontalScrollView {
    
    public HomeGameScrollView(Context context) {
        super(context);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddings = getPaddingRight() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // A wrap_content child gets an UNSPECIFIED width, so it can grow as wide as its
                // content and scroll past the viewport. Any other width is resolved against the
                // parent spec minus horizontal padding and the child's own margins.
                int childWidthMeasureSpec = lp.width == LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : getChildMeasureSpec(widthMeasureSpec,
                        paddings + lp.leftMargin + lp.rightMargin, lp.width);
                // The height spec is handed through unchanged, without subtracting padding or
                // margins.
                int childHeightMeasureSpec = heightMeasureSpec;
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
        // This pass runs only after every child is measured. For example, a child of 80 with
        // margins 4+4 and a child of 100 with no margins give 100, and vertical padding 8+8 then
        // makes 116.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
        if (childExposeListener != null) {
            // dx is positive when scrolling toward the end. The window runs from the scroll offset
            // across the measured width: scroll x 300 and width 1080 give 300 to 1380.
            childExposeListener.onChildExposed(l - oldl, l, l + getMeasuredWidth());
        }
    }

    private OnScrollChangeListener scrollChangeListener;

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    private OnChildExposeChangeListener childExposeListener;

    public void setOnChildExposeChangeListener(OnChildExposeChangeListener listener) {
        this.childExposeListener = listener;
    }

    public interface OnChildExposeChangeListener {
        void onChildExposed(int dx, int l, int r);

        void onChildLaidOut(int l, int r);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // l and r here are the view's position in its parent, not a scroll offset.
        if (changed && childExposeListener != null) {
            childExposeListener.onChildLaidOut(l, r);
        }
    }
}
