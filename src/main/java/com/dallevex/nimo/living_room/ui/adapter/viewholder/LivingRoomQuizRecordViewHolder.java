/*
 * Formats a guess bet record for events of type 22. The bettor's nickname, the chosen bet item and
 * the bet amount go into a three-segment string template, and each segment gets its own colour.
 * The colour pair depends on whether show mode is active. The row's base text colour is set
 * separately through onBindPosition.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.common.bean.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomQuizRecordViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;

    public LivingRoomQuizRecordViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.msg);
        applyTextShadow(messageView);
    }

    @Override
    public void onBindPosition(int colorRes) {
        // If the layout has no msg view, the colour call is skipped instead of failing.
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 22) {
            // The cast is unchecked, so an event of type 22 must carry a
            // TransDownGuessRecordPacketRsp, or this throws.
            TransDownGuessRecordPacketRsp rsp = (TransDownGuessRecordPacketRsp) event.getData();
            String userName = truncateName(rsp.getUserNickName());
            String betItem = rsp.getBetItem();
            String betNumStr = String.valueOf(rsp.getBetNum());
            int textAppearanceRes;
            int textAppearanceRes2;

            // The nickname gets the first colour, and the item and the amount share the second
            // colour in both modes.
            if (isShowMode()) {
                textAppearanceRes = 2131099899;
                textAppearanceRes2 = 2131100525;
            } else {
                textAppearanceRes = 2131100515;
                textAppearanceRes2 = 2131099772;
            }

            SpannableString string = new SpannedStringBuilder()
                    .setContext(context)
                    .setTemplate(context.getString(2131755370))
                    .setFirstText(userName).setFirstColor(textAppearanceRes)
                    .setSecondText(betItem).setSecondColor(textAppearanceRes2)
                    .setThirdText(betNumStr).setThirdColor(textAppearanceRes2)
                    .setSegmentCount(3).build();

            messageView.setText(string);
        }
    }
}
