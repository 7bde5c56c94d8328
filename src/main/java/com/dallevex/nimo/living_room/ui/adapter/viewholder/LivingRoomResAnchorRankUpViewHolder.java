/*
 * Shows an anchor rank-up notice for events of type 25. It builds a spannable in two halves from a
 * localized template. The prefix is the template text before the second placeholder, and an
 * optional fan-badge image fills its first placeholder. The suffix is the rest of the template
 * plus a "[rank]" marker. The nickname and the rank are coloured inside the suffix, and the marker
 * is replaced by a rank icon. The placeholder offsets, prefix and suffix are fields that are
 * recomputed from the template on each bind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.repository.common.bean.TransDownResRankUpRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

public class LivingRoomResAnchorRankUpViewHolder extends BaseLivingRoomViewHolder{

    private int prefixPlaceholderIndex, nickPlaceholderIndex, rankPlaceholderIndex;//占位符的index
    private int firstPlaceholderIndex, secondPlaceholderIndex;
    private String prefixText, suffixText;//前后缀
    private TextView messageView;
    private FansBadgeView fansBadgeView;
    private Bitmap badgeBitmap;
    private ImageSpan badgeSpan;
    private String rankText;

    public LivingRoomResAnchorRankUpViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.tv_res_rank_msg);
        applyTextShadow(messageView);
    }

    @Override
    public void onBindPosition(int colorRes) {
        messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 25) {
            try {
                TransDownResRankUpRsp data = (TransDownResRankUpRsp) event.getData();
                // The badge view, bitmap and span are built only when a fan card is present;
                // otherwise the prefix is added without an image.
                if (data.fanCard != null) {
                    fansBadgeView = new FansBadgeView(context);
                    fansBadgeView.setBadge(data.fanCard.getLevel(), data.fanCard.getBadgeName(), data.fanCard.getBadgeIcon(), 1);
                    badgeBitmap = SystemUI.convertViewToBitmap(fansBadgeView);
                    badgeSpan = new ImageSpan(context, badgeBitmap);
                }

                rankText = String.valueOf(data.rank);

                Bitmap rankBitmap = BitmapFactory.decodeResource(
                        CommonApplication.getContext().getResources(),
                        2131232633);
                ImageSpan rankSpan = new ImageSpan(context, rankBitmap, ImageSpan.ALIGN_BASELINE);

                String template = ResourceUtils.getString(2131755116);
                // The template's arguments are filled with literal "%s" tokens, so the following
                // indexOf calls find each argument as a two-character "%s".
                template = CommonUtil.formatString(template, new Object[]{"%s", "%s", "%s"});
                SpannableStringBuilder builder = new SpannableStringBuilder();

                firstPlaceholderIndex = template.indexOf("%");
                if (firstPlaceholderIndex != -1){
                    secondPlaceholderIndex = template.indexOf("%", firstPlaceholderIndex + 1);
                    if (secondPlaceholderIndex != -1){
                        prefixText = template.substring(0, secondPlaceholderIndex);
                        // The six-character "[rank]" marker is added to the end of the suffix, so
                        // the rank image later covers the last six characters of the formatted
                        // suffix.
                        suffixText = template.substring(secondPlaceholderIndex) + "[rank]";
                    }
                }

                if (!CommonUtil.isNullOrEmpty(prefixText)) {
                    prefixPlaceholderIndex = prefixText.indexOf("%");
                }

                if (!CommonUtil.isNullOrEmpty(suffixText)) {
                    nickPlaceholderIndex = suffixText.indexOf("%");
                    if (nickPlaceholderIndex != -1) {
                        rankPlaceholderIndex = suffixText.indexOf("%", nickPlaceholderIndex + 1);
                    }
                }

                //前缀处理
                if (!CommonUtil.isNullOrEmpty(prefixText) &&
                        prefixPlaceholderIndex != -1 &&
                        data.fanCard != null) {
                    SpannableString prefixSS = new SpannableString(prefixText);
                    // The badge image span runs from the placeholder to the end of the prefix,
                    // hiding the "%s" token and any prefix text after it.
                    prefixSS.setSpan(badgeSpan, prefixPlaceholderIndex, prefixText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(prefixSS);
                } else {
                    builder.append(CommonUtil.formatString(prefixText, new Object[]{""}));
                }

                //后缀处理
                String nickStr = truncateName(data.nickName);
                // Start of the rank in the formatted suffix: the rank placeholder index, minus 2
                // for the "%s" token before it, plus the nickname that replaced that token. For
                // example, nick "%s" at 0, rank "%s" at 5 and nick "Bob" give 5 - 2 + 3 = 6.
                int rankStart = rankPlaceholderIndex - 2 + nickStr.length();
                String suffix = CommonUtil.formatString(suffixText, new Object[]{nickStr, data.rank});

                if (!CommonUtil.isNullOrEmpty(suffixText) &&
                        nickPlaceholderIndex != -1 &&
                        rankPlaceholderIndex != -1 &&
                        rankStart > 0 &&
                        rankText.length() + rankStart <= suffix.length() - 6) {
                    SpannableString suffixSS = new SpannableString(suffix);
                    ForegroundColorSpan nickColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100520));
                    suffixSS.setSpan(nickColorSpan, nickPlaceholderIndex, nickPlaceholderIndex + nickStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan rankColor = new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100460));
                    suffixSS.setSpan(rankColor, rankStart, rankStart + rankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    suffixSS.setSpan(rankSpan, suffix.length() - 6, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    builder.append(suffixSS);
                }

                // If anything above throws, the exception is only logged, setText is skipped, and
                // the view keeps its previous text.
                messageView.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
