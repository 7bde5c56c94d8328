/*
 * Adds spacing around RecyclerView items and leaves the first two adapter positions without any
 * offset.
 */
package com.dallevex.nimo.homepage.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.CommonUtil;

public class LivingPortraitRecommendItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;
    private int sideSpacing;//左右间距

    public LivingPortraitRecommendItemDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Counting from adapter position 2, every item gets bottomSpacing; even counts have no
        // left gap and odd counts get sideSpacing, so position 3 is indented and position 4 is
        // not. A view with no adapter position also falls below zero and gets no offset.
        int position = parent.getChildAdapterPosition(view) - 2;
        if (position < 0) return;
        outRect.left = sideSpacing;
        outRect.bottom = bottomSpacing;
        outRect.right = 0;

        if (position % 2 == 0) {
            outRect.left = 0;
        }

        // In right-to-left layouts the left and right values swap, so the side gap lands on the
        // right.
        if (CommonUtil.isRtlLayout()) {
            int temp = outRect.left;
            outRect.left = outRect.right;
            outRect.right = temp;
        }

    }
}
