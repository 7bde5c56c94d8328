/*
 * Shows a type-35 notice as a nickname with a colon, followed by the notice text. The nickname
 * gets a different color when the notice's udb user id matches the app's current one. A
 * constructor flag decides whether the message text gets a fixed highlight color, and
 * onBindPosition leaves the colors unchanged.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimotransdown.ShareRewardNotice;

public class LivingRoomGroupUpViewHolder extends BaseLivingRoomViewHolder {

    private final TextView nickView;
    private final TextView messageView;

    private boolean highlightContent;

    public LivingRoomGroupUpViewHolder(Context context, View itemView, int viewType, boolean highlightContent) {
        super(context, itemView, viewType);
        this.context = context;
        this.highlightContent = highlightContent;

        nickView = itemView.findViewById(R.id.tv_nick);
        messageView = itemView.findViewById(R.id.tv_group_up_msg);

    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {

        if (messageEvent.type != 35) {
            return;
        }

        ShareRewardNotice shareRewardNotice = (ShareRewardNotice) messageEvent.getData();

        long udbUserId = shareRewardNotice.getUdbUserId();

        int nameColor;
        // The positive check keeps an id of 0 on both sides from counting as a match.
        if (udbUserId > 0 && udbUserId == AppProvider.getUdbUserId()) {
            nameColor = ResourceUtils.getColor(context, 2131100702);
        } else {
            nameColor = ResourceUtils.getColor(context, 2131100680);
        }

        nickView.setTextColor(nameColor);
        nickView.setText(shareRewardNotice.getNickName() + ":");

        // When the flag is false the message color is never set here, so the view keeps whatever
        // color it already had.
        if (highlightContent) {
            messageView.setTextColor(ResourceUtils.getColor(context, 2131100116));
        }

        messageView.setText(shareRewardNotice.getNoticeContent());
    }

    @Override
    public void onBindPosition(int colorRes) {

    }
}
