/*
 * Spaces and divides watch-history rows whose views carry a HistoryItemBean under the
 * history_tag_view key. Offsets and drawing follow the same cases. Rows of view type 0 get a band
 * above, filled with one colour. Other rows get a line below, inset at the leading edge, unless
 * isChangeType is true. Rows without the tag are left untouched.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 观看历史间隔
 */
public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int dividerHeight = 0; // 分割线的高度
    private int leftInset = 0; // 分割线的左右两边应该预留的位置
    /**
     * Height of the band reserved and filled above view-type-0 rows.
     */
    private int topSpacing = 0;

    public HistoryItemDecoration() {
        super();
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1f);
        leftInset = DensityUtil.dip2px(NiMoApplication.getContext(), 9f);
        topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag(R.id.history_tag_view);
        if (tag != null && tag instanceof HistoryItemBean) {
            HistoryItemBean itemBean = (HistoryItemBean) tag;
            int bottom = 0;
            int top = 0;
            // View type 0 gets only the top band; other types get the bottom line only when
            // isChangeType is false, otherwise zero offsets.
            if (itemBean.getViewType() == 0) {
                top = topSpacing;
            } else if (!itemBean.isChangeType()) {
                bottom = dividerHeight;
            }
            outRect.set(0, top, 0, bottom);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(R.id.history_tag_view);
            if (tag != null && tag instanceof HistoryItemBean) {
                HistoryItemBean itemBean = (HistoryItemBean) tag;
                if (itemBean.getViewType() == 0) {
                    paint.setColor(parent.getContext().getResources().getColor(2131100376));
                    // Fills the reserved band above the child, spanning its left to right edge.
                    canvas.drawRect(child.getLeft(), child.getTop() - topSpacing, child.getRight(), child.getTop(), paint);
                } else if (!itemBean.isChangeType()) {
                    paint.setColor(parent.getContext().getResources().getColor(2131100378));
                    // The inset sits at the leading edge: with right 1080 and inset 27, LTR paints
                    // 27–1080 and RTL paints 0–1053.
                    if (CommonUtil.isLayoutRTL()) {
                        canvas.drawRect(0, child.getBottom(), child.getRight() - leftInset, child.getBottom() + dividerHeight, paint);
                    } else {
                        canvas.drawRect(leftInset, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
                    }
                }
            }
        }
    }
}
