/*
 * Sets spacing for list rows from the ItemDataBean stored as each view's tag. For enabled beans
 * with the divider flag, the content key picks one of three layouts: a top gap plus a bottom
 * divider, no offset, or a bottom divider only. Keys outside the switch get zero offsets whatever
 * the flag, and disabled beans and other tags keep the zero offsets from super.getItemOffsets.
 * onDraw walks the visible rows with a similar key list, and drawDivider paints a bottom band in
 * one resource color, mirrored for RTL.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class MineItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();

    /**
     * Sizes are computed once per instance from 0, 16 and 8 through DensityUtil.dip2px.
     */
    private int dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 0);
    private int sideInset = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
    private int topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Resets outRect to zero, so every path below that sets nothing ends with zero offsets.
        super.getItemOffsets(outRect, view, parent, state);

        Object obj = view.getTag();
        if (obj instanceof ItemDataBean) {
            ItemDataBean dataBean = (ItemDataBean) obj;
            // getContent() must not be null here, since a switch on a null String throws
            // NullPointerException.
            if (dataBean.isEnable()) {
                switch (dataBean.getContent()) {
                    case "me_invite_entercode":
                    case "me_title":
                    case "me_streamer_center":
                    case "mine_setting":
                    case "subscription_mysubscription": {
                        // Without the divider flag these keys keep the zero offsets instead of
                        // getting the top gap.
                        if (dataBean.isDivider()) {
                            outRect.set(0, topSpacing, 0, dividerHeight);
                        }
                        break;
                    }
                    case "app_clip_myvideo":
                        if (dataBean.isDivider()) {
                            outRect.set(0, 0, 0, 0);
                        }
                        break;
                    case "list_enter":
                    case "faq_text":
                    case "feedback_2":
                    case "streamer_invite_superdaw":
                    case "me_mygift_medalwall":
                    case "me_streamer_recruit":
                    case "me_anchor_invite_entercode":
                    case "clan_recruitment":
                    case "mine_whatsapp":
                    case "segments_task":
                    case "leaderboard":
                    case "me_rate_tag":
                    case "me_famehall":
                        if (dataBean.isDivider()) {
                            outRect.set(0, 0, 0, dividerHeight);
                        }
                        break;
                        // Unlisted keys are zeroed even without the divider flag.
                        default: {
                            outRect.set(0, 0, 0, 0);
                            break;
                        }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i ++) {
            View childView = parent.getChildAt(i);
            Object obj = childView.getTag();
            if (obj instanceof ItemDataBean) {
                ItemDataBean dataBean = (ItemDataBean) obj;
                // Reads every bean regardless of isEnable, so the non-null content rule applies to
                // disabled beans here too.
                switch (dataBean.getContent()) {
                    case "me_invite_entercode":
                    case "list_enter":
                    case "me_title":
                    case "faq_text":
                    case "feedback_2":
                    case "me_streamer_recruit":
                    case "me_streamer_center":
                    case "me_anchor_invite_entercode":
                    case "mine_whatsapp":
                    case "leaderboard":
                    case "me_rate_tag":
                    case "mine_setting":
                    case "app_clip_myvideo":
                    case "subscription_mysubscription":
                        dataBean.isDivider();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Both rectangles use the same color. In LTR they cover 0 to sideInset and sideInset to the
     * right edge, and in RTL the mirror of that, so together they make one continuous band below
     * the view.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View view) {
        int left = sideInset;
        int right = view.getRight();
        if(CommonUtil.isRtl()) {
            left = 0;
            right = view.getRight() - sideInset;
            paint.setColor(parent.getContext().getResources().getColor(2131100380));
            c.drawRect(right, view.getBottom(), view.getRight(), view.getBottom()+ dividerHeight, paint);
        } else {
            paint.setColor(parent.getContext().getResources().getColor(2131100380));
            c.drawRect(0, view.getBottom(), sideInset, view.getBottom()+ dividerHeight, paint);
        }
        c.drawRect(left, view.getBottom(), right, view.getBottom()+ dividerHeight, paint);
    }

}
