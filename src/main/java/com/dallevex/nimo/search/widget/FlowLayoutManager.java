package com.dallevex.nimo.search.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the search tags out like words in a paragraph: left to right, wrapping to a new line when
 * the next tag does not fit. While the line limit is enabled, tags beyond maxLines lines are not
 * laid out.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final int maxLines;
    private final Context context;
    private boolean enabled;

    public FlowLayoutManager(int maxLines, Context context) {
        this.maxLines = maxLines;
        this.context = context;
    }

    /**
     * Turns the maxLines limit on or off.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        requestLayout();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int lineHeight = 0;
        int line = 1;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (left + width > right && left > getPaddingLeft()) {
                // wrap to the next line
                line++;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            if (enabled && line > maxLines) {
                removeAndRecycleView(child, recycler);
                break;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }

    public Context getContext() {
        return context;
    }
}
