/*
 * Lays out and paints the gaps in a grid RecyclerView, deciding each child's treatment from an int
 * stored as its view tag. getItemOffsets reserves space: a top gap over headers, half the
 * horizontal spacing on each side of the split between two columns plus vertical spacing below
 * items, and a bottom gap under footers. onDraw then fills header and item gaps with the
 * background color and draws a base-colored line under footers. spanCount is shared:
 * getItemOffsets refreshes it from the GridLayoutManager, and onDraw reuses it. Untagged children
 * get neither offsets nor painting.
 */
package com.dallevex.nimo.follow.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class FollowListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These values are matched against view tags that are unboxed with an (int) cast, so any tag
     * set on a child must be an Integer.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;
    public static final int TYPE_GRID_ITEM = 4;
    public static final int TYPE_FOOTER = 5;

    /**
     * Starts at 2 and is replaced by the real span count each time getItemOffsets runs under a
     * GridLayoutManager; onDraw reads whatever value was stored last.
     */
    private int spanCount = 2;
    private int dividerHeight;

    private int headerSpacing;
    private int sideInset;
    private int footerSpacing;

    private int verticalSpacing;
    private int horizontalSpacing;

    private Paint dividerPaint;

    public FollowListItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;

        dividerPaint = new Paint();

        headerSpacing = DensityUtil.dpToPx(NiMoApplication.getContext(), 3.0f);
        sideInset = DensityUtil.dpToPx(NiMoApplication.getContext(), 16.0f);
        footerSpacing = DensityUtil.dpToPx(NiMoApplication.getContext(), 1.0f);
        // The footer line is as tall as the 1dp gap reserved under a footer, so the line exactly
        // fills that gap.
        dividerHeight = footerSpacing;
    }

    /**
     * 获取Item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Offsets depend on span indices, so only grid layouts get them.
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

            if (view.getTag() != null) {
                int type = (int) view.getTag();
                switch (type) {
                    case TYPE_HEADER:
                        // The header at adapter position 1 gets no top gap; every other header
                        // gets headerSpacing, which onDraw later fills.
                        if (parent.getChildAdapterPosition(view) != 1) {
                            outRect.top = headerSpacing;
                        } else {
                            outRect.top = 0;
                        }
                        break;
                    case TYPE_ITEM:
                    case TYPE_GRID_ITEM:
                        // Only columns 0 and 1 receive horizontal offsets. With horizontalSpacing
                        // 20, column 0 gets right 10 and column 1 gets left 10, giving a 20px gap
                        // between them. With more than two spans, columns 2 and above keep left
                        // and right at 0.
                        int column = layoutParams.getSpanIndex() % spanCount;

                        if (column == 0) {
                            outRect.left = 0;
                            outRect.right = horizontalSpacing / 2;
                        }
                        if (column == 1) {
                            outRect.left = horizontalSpacing / 2;
                            outRect.right = 0;
                        }

                        // Every item, in either column, reserves verticalSpacing below itself.
                        outRect.bottom = verticalSpacing;
                        break;
                    case TYPE_FOOTER:
                        outRect.bottom = footerSpacing;
                        break;
                }
            }
        } else {
            // 不是GridLayoutManager的情况, 使用默认偏移
            super.getItemOffsets(outRect, view, parent, state);
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * 绘制Item
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            // Falls back to adapter position modulo spanCount when the child is not using grid
            // layout params.
            int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                    ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % spanCount
                    : parent.getChildAdapterPosition(view) % spanCount;                        //获取Item处于网格中的位置

            if (view.getTag() == null) continue;

            // 根据不同的类型的Item 设置ItemDecoration 测量的空间的颜色及位置
            int type = (int) view.getTag();
            switch (type) {
                case TYPE_HEADER:
                    // Uses the same position-1 rule as getItemOffsets and paints the headerSpacing
                    // strip directly above the header.
                    if (parent.getChildAdapterPosition(view) != 1) {
                        dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.main_bg_color));

                        c.drawRect(
                                view.getLeft(),
                                view.getTop() - headerSpacing,
                                view.getRight(),
                                view.getTop(),
                                dividerPaint);
                    }
                    break;
                case TYPE_TITLE:
                    break;
                case TYPE_ITEM:
                case TYPE_GRID_ITEM:
                    dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.main_bg_color));
                    // The rectangle covers the item and its surrounding gaps. With spanCount 2 and
                    // horizontalSpacing 20, column 0 spans left-20 to right+10, and column 1 spans
                    // left-10 to right+20. The bottom edge extends by verticalSpacing.
                    c.drawRect(
                            view.getLeft() - horizontalSpacing + horizontalSpacing * column / spanCount,
                            view.getTop(),
                            view.getRight() + horizontalSpacing * (column + 1) / spanCount,
                            view.getBottom() + verticalSpacing,
                            dividerPaint);
                    break;
                case TYPE_FOOTER:
                    dividerPaint.setColor(parent.getResources().getColor(R.color.base_color));
                    // In right-to-left layouts the line runs from 0 to right minus sideInset;
                    // otherwise it runs from sideInset to the view's right edge.
                    if (CommonUtil.isRtl()) {
                        c.drawRect(
                                0,
                                view.getBottom(),
                                view.getRight() - sideInset,
                                view.getBottom() + dividerHeight,
                                dividerPaint);
                    } else {
                        c.drawRect(
                                sideInset,
                                view.getBottom(),
                                view.getRight(),
                                view.getBottom() + dividerHeight,
                                dividerPaint);
                    }
                    break;
            }
        }
    }
}
