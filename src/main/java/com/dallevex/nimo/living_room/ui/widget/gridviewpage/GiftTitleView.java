package com.dallevex.nimo.living_room.ui.widget.gridviewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title of the gift panel: the text in the selected or the normal colour, and a red notice dot
 * at its top end while the notice is {@link View#VISIBLE} (a new package gift, say).
 */
public class GiftTitleView extends SimplePagerTitleView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private int noticeVisibility = View.GONE;

    public GiftTitleView(Context context) {
        super(context);
        dotPaint.setColor(Color.RED);
        dotRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param visibility {@link View#VISIBLE} shows the dot, any other value hides it
     */
    public void setNotice(int visibility) {
        noticeVisibility = visibility;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (noticeVisibility == View.VISIBLE) {
            float x = getContentRight() - getLeft() + dotRadius * 2;
            float y = getContentTop() + dotRadius;
            canvas.drawCircle(Math.min(x, getWidth() - dotRadius), y, dotRadius, dotPaint);
        }
    }
}
