/*
 * Formats a guess-winner notice for events of type 23. The winner's nickname and the amount gained
 * fill a two-segment template, with the nickname and the amount coloured separately. Both colours
 * are chosen by show mode. onBindPosition sets the row's base text colour independently of the
 * event.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.common.bean.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomQuizWinnerViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;

    public LivingRoomQuizWinnerViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        // Sets viewType again after the super call, so this holder's field matches the constructor
        // argument.
        this.viewType = viewType;
        messageView = itemView.findViewById(R.id.msg);
        applyTextShadow(messageView);
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 23) {
            // The cast is unchecked, so type 23 events must carry a TransDownGuessTopPacketRsp.
            TransDownGuessTopPacketRsp rsp = (TransDownGuessTopPacketRsp) event.getData();
            String userName = truncateName(rsp.getUserNickName());
            // The gain is turned into plain text with no grouping or units, so 1500 is shown as
            // "1500".
            String winnerNum = String.valueOf(rsp.getGain());
            int textAppearanceRes;
            int textAppearanceRes2;

            if (isShowMode()) {
                textAppearanceRes = 2131099899;
                textAppearanceRes2 = 2131100525;
            } else {
                textAppearanceRes = 2131100515;
                textAppearanceRes2 = 2131099772;
            }

            SpannableString string = new SpannedStringBuilder()
                    .setContext(context)
                    .setTemplate(context.getString(2131755388))
                    .setFirstText(userName).setFirstColor(textAppearanceRes)
                    .setSecondText(winnerNum).setSecondColor(textAppearanceRes2)
                    .setSegmentCount(2).build();

            messageView.setText(string);
        }
    }
}
