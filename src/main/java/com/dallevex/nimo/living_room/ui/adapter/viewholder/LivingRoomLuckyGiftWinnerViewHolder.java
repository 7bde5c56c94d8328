/*
 * Builds one spannable line for a type-26 event: the truncated sender name, the gift name looked
 * up by props id, and the award shown as an icon plus a colored "x" count. Award pay types 1003
 * and 1002 each pick their own icon and color; any other type leaves out the icon and the count.
 * In TYPE_SHOW the row also gets a background, a fixed text color, zero padding, a leading icon
 * span, and the separate icon view is hidden.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LuckyWinnerTips;

public class LivingRoomLuckyGiftWinnerViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;
    private TextView iconView;

    public LivingRoomLuckyGiftWinnerViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.txt_msg);
        iconView = itemView.findViewById(R.id.txt_icon);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.type != 26) {
            return;
        }

        // In right-to-left layouts, the game view type sets the message's text direction from the
        // locale.
        if (viewType == TYPE_GAME && CommonUtil.isLayoutRtl()) {
            CommonUtil.setTextDirectionForLocale(messageView);
        }


        LuckyWinnerTips luckyWinnerTips = (LuckyWinnerTips) messageEvent.getData();
        String winName = truncateName(luckyWinnerTips.getSSenderName());
        int awardPayType = luckyWinnerTips.getIAwardPayType();
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(luckyWinnerTips.iPropsId);
        // A props id the manager doesn't know leaves the gift name empty, and the message is still
        // built.
        String giftName = "";
        if (giftItem != null) {
            giftName = giftItem.sGiftName;
        }

        // Leading and trailing spaces are placeholders for the icon spans
        String msg = "  " + winName + "赠送 " + giftName + " 获得  ";
        SpannableStringBuilder spanText = new SpannableStringBuilder(msg);
        if (viewType == TYPE_SHOW) {
            messageView.setBackgroundResource(2131100419);
            messageView.setTextColor(ResourceUtils.getColor(context, 2131100317));
            messageView.setPadding(0, 0, 0, 0);
            iconView.setVisibility(View.GONE);
            Bitmap iconBmp = BitmapFactory.decodeResource(context.getResources(), 2131232405);
            if (iconBmp != null) {
                VerticalImageSpan iconSpan = new VerticalImageSpan(context, iconBmp, true);
                // The leading icon replaces the first leading space, the range [0, 1).
                spanText.setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        int textColor = 0;
        Bitmap iconBmp = null;
        if (awardPayType == 1003) {
            textColor = ResourceUtils.getColor(context, 2131100525);
            iconBmp = BitmapFactory.decodeResource(context.getResources(), 2131232248);
        } else if (awardPayType == 1002) {
            textColor = ResourceUtils.getColor(context, 2131100514);
            iconBmp = BitmapFactory.decodeResource(context.getResources(), 2131232956);
        }

        if (iconBmp != null) {
            VerticalImageSpan iconSpan = new VerticalImageSpan(context, iconBmp, true);
            // The award icon covers the last trailing space, and the count is appended after it.
            // For example, a count of 5 adds "x5", and the color span covers only those two
            // appended characters. If the bitmap fails to decode, the count is left out too.
            spanText.setSpan(iconSpan, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int start = spanText.length();
            spanText.append("x" + luckyWinnerTips.iAwardCount);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            spanText.setSpan(colorSpan, start, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        messageView.setText(spanText);
    }

    @Override
    public void onBindPosition(int colorRes) {
        // Sets the text color of the whole view, but the appended count keeps its own color,
        // because a ForegroundColorSpan takes precedence over the view's color.
        messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
    }
}
