/*
 * Shows a rank-up notice for events of type 11. The nickname and a rank label fill one of two
 * templates, chosen by whether the rank is in the top three. The name and the label are then
 * coloured and made bold, with colours that depend on whether the holder is the game or show
 * variant. The rank label is chosen by threshold: "No.N" for ranks up to 3, "Top 10" for ranks up
 * to 10, and "Top 20" above that.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomRankUpGuestViewHolder extends BaseLivingRoomViewHolder{
    private TextView rankMessageView;

    public LivingRoomRankUpGuestViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        rankMessageView = itemView.findViewById(R.id.tv_rank_msg);
        applyTextShadow(rankMessageView);
    }

    @Override
    public void onBindPosition(int colorRes) {
        rankMessageView.setTextColor(ResourceUtils.getColor(context, colorRes));
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 11) {
            TransDownRankUpRsp data = (TransDownRankUpRsp) event.getData();
            String rank = String.valueOf(data.getRank());
            String name = truncateName(data.getNickName());
            String template;
            String level = "";
            int color = 0;

            // Ranks 3 and below, including 0 or negative values, take the "No." label. For
            // example, rank 2 gives "No.2", rank 7 gives "Top 10" and rank 15 gives "Top 20".
            if (data.getRank() <= 3) {
                template = ResourceUtils.getString(2131756598);
                color = ResourceUtils.getColor(context, 2131100699);
                level = "No." + rank;
            } else {
                template = ResourceUtils.getString(2131756597);
                // Only the outer-tier label colour depends on the variant; the top-three colour is
                // the same for both.
                if (viewType == TYPE_GAME) {
                    color = ResourceUtils.getColor(context, 2131100514);
                } else {
                    color = ResourceUtils.getColor(context, 2131100699);
                }
                if (data.getRank() > 10) {
                    level = "Top 20";
                } else {
                    level = "Top 10";
                }
            }
            String content = String.format(template, name, level);
            int nameStart = template.indexOf("%");
            // Offset of the level text in content: the second % index, minus 4 for the first
            // placeholder token, plus the name that replaced it. This assumes the name comes first
            // in the template and that its token is four characters long. For example, a token at
            // 0, the second at 6 and the name "Ann" give 6 - 4 + 3 = 5.
            int levelStart = template.indexOf("%", nameStart + 1) - 4 + name.length();
            SpannableString ssMsg = new SpannableString(content);
            // A viewType that is neither TYPE_GAME nor TYPE_SHOW gets no name colour, only the
            // bold span below.
            if (viewType == TYPE_GAME) {
                ForegroundColorSpan nameColor  = new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100515));
                ssMsg.setSpan(nameColor, nameStart, nameStart + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (viewType == TYPE_SHOW) {
                ForegroundColorSpan nameColor  = new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100703));
                ssMsg.setSpan(nameColor, nameStart, nameStart + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Fake bold is set on the TextView's paint, not on a span, so it affects the whole
                // line and stays on the view after this bind.
                rankMessageView.getPaint().setFakeBoldText(true);
            }
            StyleSpan nameSpan = new StyleSpan(Typeface.BOLD);
            ssMsg.setSpan(nameSpan, nameStart, nameStart + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan levelColor  = new ForegroundColorSpan(color);
            ssMsg.setSpan(levelColor, levelStart, levelStart + level.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            StyleSpan colorSpan = new StyleSpan(Typeface.BOLD);
            ssMsg.setSpan(colorSpan, levelStart, levelStart + level.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Text direction is set again on every bind, just before the text, for the current
            // locale.
            CommonUtil.setTextDirectionForLocale(rankMessageView);
            rankMessageView.setText(ssMsg);
        }
    }
}
