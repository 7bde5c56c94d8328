/*
 * Lays out a RecyclerView list with a colored band above the first adapter item and a divider
 * below every other item. getItemOffsets reserves topSpacing above position 0 and dividerHeight
 * below the rest. onDraw fills those reserved areas, but skips rows whose tag under a fixed key
 * holds one of two marker values. Each divider is drawn in two colors: one for the sideInset
 * segment at the leading edge and one for the remainder, mirrored for RTL.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class ManagementItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int topSpacing;
    private int sideInset;
    private int dividerHeight;

    public ManagementItemDecoration(Context context) {
        topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 12);
        sideInset = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
    }

    /**
     * topSpacing here is given in the same units as the default of 12 and converted the same way.
     */
    public ManagementItemDecoration(Context context, int topSpacing) {
        this.topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), topSpacing);
        sideInset = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets no bottom offset, so there is no divider space below the first item.
        if(parent.getChildAdapterPosition(view) == 0) {
            // 第一个有一个顶部间隔
            outRect.set(0, topSpacing, 0, 0);
        } else {
            // 否则就有个分割线
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i ++) {
            View childView = parent.getChildAt(i);
            // Fills exactly the gap reserved by getItemOffsets, from the top of the first child up
            // by topSpacing.
            if(parent.getChildAdapterPosition(childView) == 0) {
                paint.setColor(parent.getContext().getResources().getColor(2131100376));
                c.drawRect(0, childView.getTop() - topSpacing, childView.getRight(), childView.getTop(), paint);
            } else {
                // The tag under this key must be an Integer or null; any other type makes the cast
                // throw ClassCastException.
                Object lastObject = childView.getTag(2131296953);
                if(lastObject != null) {
                    int lastMessage = (Integer) lastObject;
                    // Rows with these two values keep their reserved space but get no divider
                    // painted.
                    if(lastMessage == Integer.MAX_VALUE || lastMessage == Integer.MAX_VALUE - 1) {
                        continue;
                    }
                }
                drawDivider(c, parent, childView);
            }
        }
    }

    /**
     * Example in LTR with right = 1080 and sideInset = 48: 0–48 is painted in the first color and
     * 48–1080 in the second. In RTL, 1032–1080 gets the first color and 0–1032 the second.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View view) {
        int left = sideInset;
        int right = view.getRight();
        if(CommonUtil.isRtl()) {
            left = 0;
            right = view.getRight() - sideInset;
            paint.setColor(parent.getContext().getResources().getColor(2131100374));
            c.drawRect(right, view.getBottom(), view.getRight(), view.getBottom()+dividerHeight, paint);
        } else {
            paint.setColor(parent.getContext().getResources().getColor(2131100374));
            c.drawRect(0, view.getBottom(), sideInset, view.getBottom()+dividerHeight, paint);
        }
        paint.setColor(parent.getContext().getResources().getColor(2131100378));
        c.drawRect(left, view.getBottom(), right, view.getBottom()+dividerHeight, paint);
    }

}
