/*
 * Draws the separators of an area-code list from a list of AreaCode.Data, where isKey marks
 * section header rows. getItemOffsets reserves space and onDraw paints into exactly that space.
 * Each key row after position 0 gets a headerHeight band above it, and each plain row followed by
 * another plain row gets a dividerHeight line below it. Until a list is supplied through the
 * constructor or setAreaCodes, both methods fall back to the default ItemDecoration behaviour.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;

/**
 * 区号列表分割线装饰
 */
public class AreaCodeItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int sectionPadding; //区号、地区的行内分割线距离左侧左右两侧间隔
    private int dividerHeight;

    /**
     * Indexed by adapter position, so it must hold the same rows, in the same order, as the
     * adapter being decorated.
     */
    private List<AreaCode.Data> areaCodes;

    private int headerHeight;

    public AreaCodeItemDecoration(Context context) {
        initResources(context);
    }

    public AreaCodeItemDecoration(Context context, List<AreaCode.Data> areaCodes) {
        initResources(context);
        this.areaCodes = areaCodes;
    }

    /**
     * Passes 1, 16 and 12 to DensityUtil.dip2px using the application context; the context
     * argument is not read here.
     */
    private void initResources(Context context) {
        paint = new Paint();
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
        sectionPadding = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
        headerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 12);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (areaCodes == null) {
            super.onDraw(c, parent, state);
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i ++){
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            int left = view.getLeft();
            // Example with the isKey pattern true, false, false, true, false. Row 0 lands here and
            // gets nothing. Row 1 gets a divider. Row 2 gets none because row 3 is a key. Row 3
            // takes the else branch and gets a band. Row 4 is last and gets none.
            if (position == 0 || !areaCodes.get(position).isKey)
                if (isPlainItem(position))
                    drawDivider(c, parent, view);
                else
                    continue;
            else {
                paint.setColor(parent.getContext().getResources().getColor(2131100376));
                // The band fills the offset that getItemOffsets reserved above the row, from
                // view.getTop() - headerHeight up to view.getTop().
                c.drawRect(left, view.getTop() - headerHeight, view.getRight(), view.getTop(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (areaCodes == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // This test must match the branch test in onDraw, so that every band and divider lands in
        // space reserved here.
        if (position == 0 || !areaCodes.get(position).isKey) {
            if (isPlainItem(position))
                outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    /**
     * 判断是否是普通的item项，而不是标题等
     */
    private boolean isPlainItem(int position) {
        // Row 0 and the last row never count as plain, and neither does a key row or a row
        // directly above a key.
        int nextPosition = position + 1;
        if (position > 0 && nextPosition < areaCodes.size()) {
            boolean currPosKey = areaCodes.get(position).isKey;
            boolean nextPosKey = areaCodes.get(nextPosition).isKey;
            return !(currPosKey || nextPosKey);
        }
        return false;
    }

    private void drawDivider(Canvas canvas, RecyclerView recyclerView, View child) {
        int side_0 = sectionPadding;
        int side_1 = child.getRight();

        // In a left-to-right layout the first sectionPadding pixels of the strip get the gap color
        // and the rest get the line color; under RTL the gap moves to the right end, so the inset
        // stays on the leading side.
        if (CommonUtil.isLayoutRTL()) {
            side_0 = 0;
            side_1 = child.getRight() - sectionPadding;
            //前空出来的间隙
            paint.setColor(recyclerView.getContext().getResources().getColor(2131100374));
            canvas.drawRect(side_1, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        } else {
            //前空出来的间隙
            paint.setColor(recyclerView.getContext().getResources().getColor(2131100374));
            canvas.drawRect(0, child.getBottom(), sectionPadding, child.getBottom() + dividerHeight, paint);
        }
        //分隔线
        paint.setColor(recyclerView.getContext().getResources().getColor(2131100378));
        canvas.drawRect(side_0, child.getBottom(), side_1, child.getBottom() + dividerHeight, paint);
    }

    /**
     * Used from the next offset or draw pass onward; passing null returns both methods to the
     * default behaviour.
     */
    public void setAreaCodes(List<AreaCode.Data> areaCodes) {
        this.areaCodes = areaCodes;
    }
}
