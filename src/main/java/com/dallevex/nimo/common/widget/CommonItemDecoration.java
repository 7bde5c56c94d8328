/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, set in the constructor.
 */
package com.dallevex.nimo.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    int left;
    int right;
    int top;
    int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are per item, so facing sides add up: top 8 and bottom 8 leave 16 between
        // stacked items.
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }

    public CommonItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
