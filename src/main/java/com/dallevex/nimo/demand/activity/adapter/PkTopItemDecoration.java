/*
 * Gives every row the same top offset passed to the constructor, with no left, right or bottom
 * offset.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PkTopItemDecoration extends RecyclerView.ItemDecoration {
    private int topOffset;

    public PkTopItemDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, topOffset, 0, 0);
    }
}
