/*
 * Adds spacing and painted dividers to RecyclerView rows whose item view carries an
 * AnchorCenterItemDataBean as its tag. getItemOffsets reserves space by the bean's content key: a
 * gap above, a divider strip below, or both. onDraw then paints into exactly that reserved space
 * using the same key groups, so the two switches must stay in step. Rows without such a tag, rows
 * whose bean is disabled and rows with an unlisted key get no space and no painting.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class AnchorCenterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by every draw call; each rectangle below sets its own colour right before drawing, so
     * no colour carries over between rows.
     */
    private Paint paint = new Paint();
    /**
     * Length of the leading-edge segment of a bottom divider, which is painted in a separate
     * colour from the rest of the line.
     */
    private int dividerLength;
    /**
     * Thickness of the bottom divider, used both as the bottom offset and as the painted strip
     * height.
     */
    private int dividerHeight;
    /**
     * Height of the band reserved and filled above rows that start a section.
     */
    private int sectionGap;

    public AnchorCenterItemDecoration(Context context) {
        super();
        paint.setColor(context.getResources().getColor(2131100507));
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 0.5f);
        sectionGap = DensityUtil.dip2px(NiMoApplication.getContext(), 8f);
        dividerLength = DensityUtil.dip2px(NiMoApplication.getContext(), 16f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag();
        // Views without a bean tag keep the zero rect left by super.
        if (tag instanceof AnchorCenterItemDataBean) {
            AnchorCenterItemDataBean dataBean = (AnchorCenterItemDataBean) tag;
            if (!dataBean.isEnable()) {
                return;
            }
            // getContent must not be null, because switching on a null String throws
            // NullPointerException.
            switch (dataBean.getContent()) {
                case "streamer_center_live_room":
                    // A section-start row with its own divider gets the gap above and the strip
                    // below.
                    outRect.set(0, sectionGap, 0, dividerHeight);
                    break;
                case "clan_info":
                case "streamer_center_live_record":
                case "live_preview":
                case "streamer_center_manager_button":
                case "me_sensitive_words":
                case "liveroom_gift_record_title":
                case "mine_commission":
                case "my_fan":
                case "mine_announcement_name":
                case "mine_subscriber":
                case "mine_gemstone":
                case "mine_fans":
                case "home_language_choice":
                case "streamer_duration_task":
                case "level_title_mylv":
                    // Ordinary rows only get the divider strip below.
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
                case "nimotv_for_streamer":
                    // This row gets only the gap above and no divider.
                    outRect.set(0, sectionGap, 0, 0);
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag();
            if (tag == null || !(tag instanceof AnchorCenterItemDataBean)) {
                continue;
            }
            AnchorCenterItemDataBean anchorCenterItem = (AnchorCenterItemDataBean) tag;
            // A disabled row has no reserved space, so nothing is painted for it.
            if (!anchorCenterItem.isEnable()) {
                continue;
            }
            switch (anchorCenterItem.getContent()) {
                case "streamer_center_live_room":
                    paint.setColor(parent.getResources().getColor(2131100376));
                    // Fills the sectionGap band directly above the child, from x 0 to the child's
                    // right edge, matching the top offset reserved for it.
                    canvas.drawRect(0, child.getTop() - sectionGap, child.getRight(), child.getTop(), paint);
                    drawBottomDivider(canvas, parent, child);
                    break;
                case "clan_info":
                case "streamer_center_live_record":
                case "live_preview":
                case "streamer_center_manager_button":
                case "me_sensitive_words":
                case "liveroom_gift_record_title":
                case "mine_commission":
                case "my_fan":
                case "mine_announcement_name":
                case "mine_subscriber":
                case "mine_gemstone":
                case "mine_fans":
                case "home_language_choice":
                case "streamer_duration_task":
                case "level_title_mylv":
                    drawBottomDivider(canvas, parent, child);
                    break;
                case "nimotv_for_streamer":
                    paint.setColor(parent.getResources().getColor(2131100376));
                    canvas.drawRect(0, child.getTop() - sectionGap, child.getRight(), child.getTop(), paint);
                    break;
            }
        }
    }

    /**
     * Paints the dividerHeight strip under the child in two colours: a dividerLength segment at
     * the leading edge and the remainder in the main divider colour. With right 1080 and
     * dividerLength 48, LTR paints 0–48 then 48–1080, while RTL paints 1032–1080 then 0–1032.
     */
    private void drawBottomDivider(Canvas canvas, RecyclerView parent, View child) {
        int start = dividerLength;
        int end = child.getRight();
        if (CommonUtil.isLayoutRTL()) {
            start = 0;
            end = child.getRight() - dividerLength;
            paint.setColor(parent.getContext().getResources().getColor(2131100374));
            canvas.drawRect(end, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        } else {
            paint.setColor(parent.getContext().getResources().getColor(2131100374));
            canvas.drawRect(0, child.getBottom(), dividerLength, child.getBottom() + dividerHeight, paint);
        }
        // start and end were already chosen for the layout direction, so this single call draws
        // the main segment in both cases.
        paint.setColor(parent.getContext().getResources().getColor(2131100378));
        canvas.drawRect(start, child.getBottom(), end, child.getBottom() + dividerHeight, paint);
    }

}
