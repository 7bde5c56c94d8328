/*
 * Spaces the rows of a RecyclerView list by one divider height at the bottom of each row. It adds
 * an extra top gap before the first adapter item unless the constructor flag turns that off, and
 * draws a one-color line into each bottom gap. The line starts textStartInset from the leading
 * edge and flips sides when CommonUtil.isRtl() is true.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 类LanguageItemDecoratio的职责： 语言选择界面的分割线
 *
 */
public class LanguageItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private boolean noFirstItemTopInset;
    private int textStartInset;
    private int dividerHeight;
    private int firstItemTopInset;

    /**
     * All sizes are computed once here with DensityUtil.dip2px from 12, 1 and 16.
     */
    public LanguageItemDecoration(boolean noFirstItemTopInset) {
        this.noFirstItemTopInset = noFirstItemTopInset;
        textStartInset = DensityUtil.dip2px(NiMoApplication.getContext(), 12);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
        firstItemTopInset = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0 && !noFirstItemTopInset) {
            outRect.set(0, firstItemTopInset, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int left = 0;

        paint.setColor(parent.getResources().getColor(2131100378));
        // Stops one short of the child count, so the last visible child gets no line even though
        // it has the bottom offset.
        for (int i = 0; i < count - 1; i++) {
            View view = parent.getChildAt(i);
            if(CommonUtil.isRtl()) {
                // In RTL the inset is taken from the right end, so the line runs from 0 to
                // view.getRight() minus the inset.
                c.drawRect(left, view.getBottom(), view.getRight() - textStartInset, view.getBottom()+dividerHeight, paint);
            } else {
                c.drawRect(textStartInset, view.getBottom(), view.getRight(), view.getBottom()+dividerHeight, paint);
            }
        }
    }

}
