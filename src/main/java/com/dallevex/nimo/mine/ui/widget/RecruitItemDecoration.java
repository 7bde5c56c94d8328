package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * Spacing of the recruit center's cards: 12dp on the sides and below each card, and 12dp above
 * the first one.
 */
public class RecruitItemDecoration extends RecyclerView.ItemDecoration {

    private final int space = DensityUtil.dip2px(NiMoApplication.getContext(), 12);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.set(space, top, space, space);
    }
}
