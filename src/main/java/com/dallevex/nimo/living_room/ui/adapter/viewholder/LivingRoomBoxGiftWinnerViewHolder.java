/*
 * Renders a box-gift winner notice (event type 21) as one templated line. Receiver name, award
 * name and sender name fill a three-segment SpannedStringBuilder built from a string resource.
 * Colour resource ids for the segments change in show mode. The award type adjusts layout: type 1
 * outside show mode gets a start drawable, horizontal padding, no top margin and no background.
 * Type 3 reveals the tag view. onBindPosition sets the message view's base text colour separately.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BGWinnerNotice;

public class LivingRoomBoxGiftWinnerViewHolder extends BaseLivingRoomViewHolder {
    private TextView tagText;
    private TextView messageText;

    public LivingRoomBoxGiftWinnerViewHolder(Context context, View convertView, int viewType) {
        super(context, convertView, viewType);
        this.viewType = viewType;
        tagText = convertView.findViewById(R.id.tv_tag);
        messageText = convertView.findViewById(R.id.msg);

        applyTextShadow(tagText);
        applyTextShadow(messageText);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 21) {
            // The RTL check runs on every bind, and direction is set or reset, so a recycled row
            // does not keep a previous direction.
            if (CommonUtil.isRtlLayout())
                CommonUtil.setTextDirectionForLocale(messageText);
            else
                CommonUtil.resetTextDirection(messageText);

            BGWinnerNotice data = (BGWinnerNotice) event.getData();

            String targetName = truncateName(data.getSGeterName());
            String senderName = truncateName(data.getSSenderName());
            int awardType = data.getIAwardType();
            String tag = ResourceUtils.getString(2131755407);
            String giftName = data.getSAwardNameLang();
            boolean showMode = isShowMode();
            // The names use normalColor and the award name uses nameColor. Show mode replaces both
            // resource ids before the line is built.
            int normalColor = 2131100680;
            int nameColor = 2131100396;

            if (showMode) {
                normalColor = 2131100079;
                nameColor = 2131100525;
            }
            // Hiding the tag first stops a recycled row from keeping a tag shown for an earlier
            // type-3 notice.
            tagText.setVisibility(View.GONE);
            if (awardType == 1) {
                // 如果是普通的,并且不是show模式
                if (!showMode) {
                    setStartDrawable(messageText, 2131231316);
                    int padding = (int) ResourceUtils.getDimension(context, 2131165925);
                    messageText.setPadding(padding, 0, padding, 0);

                    // The cast requires the message view's parent to be a RelativeLayout, or it
                    // throws ClassCastException.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
                    layoutParams.topMargin = 0;
                    messageText.setLayoutParams(layoutParams);
                    messageText.setBackground(null);
                }
            } else if (awardType == 3) {
                // The tag is hidden above and shown again only for award type 3.
                tagText.setVisibility(View.VISIBLE);
            }

            // In show mode the background is removed for every award type, after any type-specific
            // changes.
            if (showMode) {
                messageText.setBackgroundResource(0);
            }

            // Segments are filled in order: receiver, award, sender. Colours are passed as
            // resource ids together with the context for resolution.
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(context)
                    .setTemplate(tag).setFirstText(targetName).setFirstColor(normalColor)
                    .setSecondText(giftName).setSecondColor(nameColor)
                    .setThirdText(senderName).setThirdColor(normalColor)
                    .setSegmentCount(3)
                    .build();

            messageText.setText(spannableString);
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        // The value is passed straight to getColor as a colour resource id.
        if (messageText != null)
            messageText.setTextColor(ResourceUtils.getColor(context, colorRes));
    }
}
