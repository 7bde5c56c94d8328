/*
 * Adds item spacing in a RecyclerView. Every item gets a fixed bottom gap, and side gaps are split
 * across grid or staggered columns so that every gap between columns and at the edges equals
 * sideSpacing. getItemOffsets picks the strategy from the layout manager type and reads the span
 * data from each item's layout params. In right-to-left layouts, the computed left and right
 * values are swapped.
 */
package com.dallevex.nimo.commons.views.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.utils.CommonUtil;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;
    private int sideSpacing;

    public ItemSpacingDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With no layout manager attached, the superclass supplies the offsets.
        if (manager != null) {
            if (manager instanceof StaggeredGridLayoutManager) {
                int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                        view.getLayoutParams();
                applyStaggeredOffsets(outRect,lp.isFullSpan(),lp.getSpanIndex(), spanCount);
            } else if (manager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) manager).getSpanCount();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                applyGridOffsets(outRect,lp.getSpanIndex(),lp.getSpanSize(), spanCount);
            } else {
                applyLinearOffsets(outRect);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
    private void applyLinearOffsets(Rect outRect) {
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
        outRect.bottom = bottomSpacing;

        if(CommonUtil.isRtlLayout()){
            int temp = outRect.left;
            outRect.left  =  outRect.right;
            outRect.right = temp;
        }
    }
    /**
     * span is true for a full-span item, which gets no side offsets but still gets the bottom gap.
     */
    private void applyStaggeredOffsets(Rect outRect, boolean span, int index,int spanCount) {
        if (span) {
            //FullSpan
            outRect.left = 0;
            outRect.right = 0;
        } else {
            int column = index % spanCount;
            // For example, with sideSpacing 30 and three columns, column 0 gets 30 on the left and
            // 10 on the right, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each inner
            // gap then adds up to 30, the same as the outer edges.
            outRect.left = sideSpacing - column * sideSpacing / spanCount;
            outRect.right = (column + 1) * sideSpacing / spanCount;
            if(CommonUtil.isRtlLayout()){
                int temp = outRect.left;
                outRect.left  =  outRect.right;
                outRect.right = temp;
            }
        }
        outRect.bottom = bottomSpacing;
    }
    private void applyGridOffsets(Rect outRect, int index, int itemSpanSize, int spanCount) {
        // A grid item counts as full-width only when its span size equals the span count. Narrower
        // multi-span items use the column formula based on their start span index.
        if (itemSpanSize == spanCount) {
            //FullSpan
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = bottomSpacing;
        } else {
            int column = index % spanCount;
            outRect.left = sideSpacing - column * sideSpacing / spanCount;
            outRect.right = (column + 1) * sideSpacing / spanCount;
            outRect.bottom = bottomSpacing;
            if(CommonUtil.isRtlLayout()){
                int temp = outRect.left;
                outRect.left  =  outRect.right;
                outRect.right = temp;
            }
        }
    }
}
