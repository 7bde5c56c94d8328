/*
 * Stacks its visible children vertically from the bottom edge upward, each one pinned to the left
 * padding, with a fixed gap from the xxvi dimension between neighbours. onMeasure sizes the
 * container to the widest child and to the summed child heights plus the gaps. onLayout then
 * places child index 0 lowest and each later child above it. The layout-params overrides give
 * every child margin params, which both passes cast to.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;

public class FloatingLayoutContainer extends ViewGroup {
    /**
     * Vertical gap in pixels between two adjacent visible children. It is fixed at construction
     * and is never added above the top child or below the bottom one.
     */
    private int spacing;

    public FloatingLayoutContainer(Context context) {
        this(context, null);
    }

    public FloatingLayoutContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FloatingLayoutContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.xxvi);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest child, height is the sum of all visible children plus the spacing between them.
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        int childState = 0;
        int totalSpaceV = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec with zero used space, so a
            // child's available height does not shrink as siblings take up height.
            measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) childAt.getLayoutParams();
            childState = combineMeasuredStates(childState, childAt.getMeasuredState());
            width = Math.max(width, childAt.getMeasuredWidth() + getPaddingLeft() +
                    getPaddingRight() + params.leftMargin + params.rightMargin);
            height += childAt.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Adds one gap per visible child. One gap is removed after the loop because n children
            // need only n-1 gaps.
            totalSpaceV += spacing;
        }
        // With no visible children totalSpaceV is 0, and max keeps the subtraction from going
        // negative. Example: children 40 and 60 tall, spacing 10, no margins or padding give
        // 40+60+(20-10)=110.
        height += Math.max(0, (totalSpaceV - spacing));
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, childState),
                resolveSizeAndState(height, heightMeasureSpec, childState)
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked from the bottom up, separated by the spacing.
        int currentH = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) childAt.getLayoutParams();
            int startX = getPaddingLeft() + params.leftMargin;
            int startY = currentH - (childAt.getMeasuredHeight() + params.bottomMargin);

            childAt.layout(startX, startY, startX + childAt.getMeasuredWidth(), startY + childAt.getMeasuredHeight());
            currentH = startY - (spacing + params.topMargin);
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converting any incoming params to MarginLayoutParams keeps the casts in onMeasure and
        // onLayout from failing.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

}
