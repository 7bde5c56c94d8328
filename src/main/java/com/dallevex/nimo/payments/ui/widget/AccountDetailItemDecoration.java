/*
 * Spaces and paints the rows of a RecyclerView. The first adapter item gets a gap above it, filled
 * with the category background colour. Every other item gets a gap one divider high below it,
 * where a two-colour divider is drawn. getItemOffsets reserves the space and onDraw paints into
 * it, so both must agree on topSpacing and dividerHeight. A row can skip its divider through an
 * integer tag.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class AccountDetailItemDecoration extends RecyclerView.ItemDecoration
{

    private int topSpacing;
    private int dividerHeight;
    private Paint paint;
    private int sideWidth;

    /**
     * Sizes are converted from dp to pixels once here: a 12 dp top gap, a 16 dp side segment and a
     * 1 dp divider. The second constructor takes the top gap in dp.
     */
    public AccountDetailItemDecoration(Context context)
    {
        paint = new Paint();
        topSpacing = DensityUtil.dpToPx(NiMoApplication.getContext(), 12);
        sideWidth = DensityUtil.dpToPx(NiMoApplication.getContext(), 16);
        dividerHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 1);
    }

    public AccountDetailItemDecoration(Context context, int topSpacing)
    {
        paint = new Paint();
        this.topSpacing = DensityUtil.dpToPx(NiMoApplication.getContext(), topSpacing);
        sideWidth = DensityUtil.dpToPx(NiMoApplication.getContext(), 16);
        dividerHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // The first item gets only top space, so no divider gap sits under it, and onDraw draws
        // none there either.
        if(parent.getChildAdapterPosition(view) == 0)
        {
            outRect.set(0, topSpacing, 0, 0);
        }
        else
        {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas outRect, RecyclerView view, RecyclerView.State state)
    {
        super.onDraw(outRect, view, state);
        int childCount = view.getChildCount();
        for(int i = 0; i < childCount; i++)
        {
            View child = view.getChildAt(i);
            if(view.getChildAdapterPosition(child) == 0)
            {
                paint.setColor(view.getContext().getResources().getColor(R.color.category_bg));
                outRect.drawRect(0, child.getTop() - topSpacing, child.getRight(), child.getTop(), paint);
            }
            else
            {
                Object lastView = child.getTag(R.id.account_detail_last_item);
                if(null != lastView)
                {
                    // The tag must be an Integer, since any other value fails this cast.
                    int pos = (int)lastView;
                    // Items tagged with these marker values draw no divider
                    if(pos == Integer.MAX_VALUE || pos == Integer.MAX_VALUE - 1)
                    {
                        continue;
                    }
                }
                drawItemDivider(outRect, view, child);
            }
        }

    }

    /**
     * Splits the divider into a segment in the line colour, sideWidth wide at the start edge, and
     * a main_text2 segment for the rest, mirrored for RTL. With right at 400 px and sideWidth at
     * 48 px, LTR paints 0–48 in line and 48–400 in main_text2. RTL paints 352–400 in line and
     * 0–352 in main_text2.
     */
    private void drawItemDivider(Canvas outRect, RecyclerView view, View child)
    {

        int startX = sideWidth;
        int endX = child.getRight();

        if(CommonUtil.isRtl())
        {
            startX = 0;
            endX = child.getRight() - sideWidth;
            paint.setColor(view.getContext().getResources().getColor(R.color.line));
            outRect.drawRect(endX, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        }
        else
        {
            paint.setColor(view.getContext().getResources().getColor(R.color.line));
            outRect.drawRect(0, child.getBottom(), sideWidth, child.getBottom() + dividerHeight, paint);
        }

        paint.setColor(view.getContext().getResources().getColor(R.color.main_text2));
        outRect.drawRect(startX, child.getBottom(), endX, child.getBottom() + dividerHeight, paint);

    }
}
