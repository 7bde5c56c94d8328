/*
 * Announces a top-ranked user entering the room, for events of type 16. The rank label and the
 * nickname are formatted into a localized template. The span covering the second argument is
 * coloured. onBindPosition sets the base text colour.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class LivingRoomRankTopEnterRoomViewHolder extends BaseLivingRoomViewHolder{
    private TextView rankMessageView;

    public LivingRoomRankTopEnterRoomViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        rankMessageView = itemView.findViewById(R.id.tv_rank_msg);
    }

    @Override
    public void onBindPosition(int colorRes) {
        rankMessageView.setTextColor(ResourceUtils.getColor(context, colorRes));
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 16) {
            NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) event.getData();
            // Only ranks 1 to 3 are shown. For 0, a negative rank or a rank above 3, the method
            // returns before setText, so the view keeps whatever it showed before.
            if(data.iRank > 3 || data.iRank <= 0)return;

            // The trailing space is part of nick, so the coloured span set below also covers that
            // space.
            String nick = truncateName(data.getSNick()) + " ";
            String rank = "No." + data.getIRank();
            String template = ResourceUtils.getString(2131756601);
            String content = String.format(template, rank, nick);
            int rankStart = template.indexOf("%");
            // This finds where the second argument starts in content: the second % index, minus 4
            // for the first placeholder token, plus the rank text that replaced it. For example, a
            // four-character first token at 0, the second at 5 and rank "No.2" give 5 - 4 + 4 = 5.
            rankStart = template.indexOf("%", rankStart + 1) - 4 + rank.length();

            SpannableString ssMsg = new SpannableString(content);
            int color = ResourceUtils.getColor(context, 2131100680);
            ForegroundColorSpan rankColor  = new ForegroundColorSpan(color);
            ssMsg.setSpan(rankColor, rankStart, rankStart + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            rankMessageView.setText(ssMsg);
        }
    }
}
