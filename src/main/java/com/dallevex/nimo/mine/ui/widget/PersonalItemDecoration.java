/*
 * Offsets and drawing work as a pair: getItemOffsets reserves dividerHeight below each row and
 * onDraw paints a rect into exactly that gap, both skipping the adapter's last position so gap and
 * line stay in step.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * Divider of the personal info list: a 1dp line under every row but the last, inset 16dp on both
 * sides.
 */
public class PersonalItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int dividerHeight;
    private final int inset;

    public PersonalItemDecoration(Context context) {
        dividerHeight = DensityUtil.dip2px(context, 1);
        inset = DensityUtil.dip2px(context, 16);
        paint.setColor(ContextCompat.getColor(context, R.color.common_splitline));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter no row counts as last, so each one gets the gap.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // -1 without an adapter, a value no bound row's adapter position has.
        int lastPosition = adapter == null ? -1 : adapter.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == lastPosition) {
                continue;
            }
            // The line spans the parent's inner width less inset on each side: width 1080, no
            // padding and an inset of 48px give x from 48 to 1032, from the row's bottom down by
            // dividerHeight.
            c.drawRect(parent.getPaddingLeft() + inset, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - inset, child.getBottom() + dividerHeight, paint);
        }
    }
}
