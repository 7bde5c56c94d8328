/*
 * Adds a 16dp gap below each row, converted to pixels once in the constructor with the application
 * context.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

public class DemandVideoInfoItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public DemandVideoInfoItemDecoration() {
        spacing = DensityUtil.dpToPx(NiMoApplication.getContext(), 16f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Object viewTag = view != null ? view.getTag(R.id.tag_recycle_view) : null;

        if(viewTag != null) {
            // A row tagged with Integer.MIN_VALUE gets no gap. An untagged row gets the gap, and
            // so does a row with any other tag, which must be an Integer for the unboxing cast.
            if(((int) viewTag) != Integer.MIN_VALUE) {
                outRect.set(0, 0, 0, spacing);
            }
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
