/*
 * Draws a thin divider under RecyclerView items and skips any item whose view has
 * Integer.MIN_VALUE as its R.id.tag_recycle_view tag. getItemOffsets reserves dividerHeight pixels
 * under each item. onDraw paints into that strip, inset by dividerPadding on the leading side for
 * both RTL and LTR layouts.
 */
package com.dallevex.nimo.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class NormalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both sizes are read through NiMoApplication.getContext() when the object is built, so that
     * context must already exist.
     */
    private int dividerHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 1f);
    private int dividerPadding = DensityUtil.dpToPx(NiMoApplication.getContext(), 16f);
    private Paint dividerPaint = new Paint();
    private int dividerColor;

    public NormalItemDecoration() {
        dividerColor = ResourceUtils.getColor4(R.color.common_bg_divider);
    }

    public NormalItemDecoration(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //bottom
        Object tag = null;
        if (view != null) {
            tag = view.getTag(R.id.tag_recycle_view);
        }
        // An untagged view always gets the space; a tagged one gets it unless the tag equals
        // Integer.MIN_VALUE, which leaves outRect untouched.
        if (tag != null) {
            if ((int)tag != Integer.MIN_VALUE) {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取item的个数
        int childCount = parent.getChildCount();
        dividerPaint.setColor(dividerColor);
        // The loop stops one short of childCount, so the last attached child gets no line drawn
        // even though space was reserved under it.
        for (int i = 0; i < childCount - 1; i++) {
            View childView = parent.getChildAt(i);
            Object tag = childView.getTag(R.id.tag_recycle_view);
            if (tag != null && (int)tag == Integer.MIN_VALUE) {
                //不需要绘制
            } else {
                //需要绘制
                if (CommonUtil.isRtlLayout()) {
                    c.drawRect(0f, childView.getBottom(),
                            childView.getRight() - dividerPadding,
                            childView.getBottom() + dividerHeight, dividerPaint);
                } else {
                    c.drawRect(dividerPadding, childView.getBottom(),
                            childView.getRight(),
                            childView.getBottom() + dividerHeight, dividerPaint);
                }
            }
        }
    }
}
