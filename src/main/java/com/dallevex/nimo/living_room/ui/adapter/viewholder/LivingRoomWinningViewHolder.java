/*
 * Renders the end-of-lottery broadcast (message type 12) as one styled line naming the winners and
 * the prize. Winner nicknames are truncated and joined with commas. Award type 1000 uses a fixed
 * template colored in full. Any other type fills a two-placeholder template, colors each winner
 * name, and then shows the prize as a 13dp icon (types 1 and 2) or as colored custom text (type
 * 3). Every path ends with handleSysMsg applied after the template's label colon. In game mode the
 * winning icon view is hidden.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.WinnerData;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;

public class LivingRoomWinningViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomWinningViewHolder(Context context, View view, int viewType) {
        super(context , view ,viewType);
        messageView = view.findViewById(R.id.tv_winning_msg);
        ImageView winningIcon = view.findViewById(R.id.iv_winning_icon);
        this.viewType = viewType;
        // The icon view may be missing from the layout, hence the null check. It is hidden once
        // here, not on each bind.
        if (isGameMode() && winningIcon != null) {
            winningIcon.setVisibility(View.GONE);
        }
        applyTextShadow(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {

        if (data.type == 12) {
            boolean isShowStyle = false;
            // The show view type calls applyRtlLayout and switches the name color. This local flag
            // follows viewType, not isGameMode().
            if (viewType == TYPE_SHOW) {
                CommonUtil.applyRtlLayout(itemView, true);
                isShowStyle = true;
            }
            BSLotteryEndBoardcast bsLotteryEndBoardcast = (BSLotteryEndBoardcast) data.getData();
            ArrayList<WinnerData> winnerArr = bsLotteryEndBoardcast.vWinners;
            String[] winnnerArray = null;
            String awardName = "";
            String winnerName = "";
            if (winnerArr != null) {
                // An empty vWinners list gives an empty array, an empty winnerName and no name
                // spans. A null list leaves winnnerArray null and gives the same output.
                winnnerArray = new String[winnerArr.size()];
                for (int i = 0; i < winnerArr.size(); i++) {
                    String nickName = truncateName(winnerArr.get(i).getSNickName());
                    winnnerArray[i] = nickName;
                }
                winnerName = TextUtils.join(",", winnnerArray);
            }

            String showContent;
            SpannableStringBuilder builder;
            int type = bsLotteryEndBoardcast.getIAwardType();
            if (type == 1000) {
                showContent = ResourceUtils.getString(2131756535);
                builder = new SpannableStringBuilder(showContent);
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100215)), 0, showContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                if (type == 1) {
                    // Types 1 and 2 put four spaces and '*' before the amount, so amount 5 gives "
                    // *5". The icon span later covers the first three of those spaces.
                    awardName = "    *" + bsLotteryEndBoardcast.getLAwardAmount();
                } else if (type == 2) {
                    awardName = "    *" + bsLotteryEndBoardcast.getLAwardAmount();
                } else if (type == 3) {
                    awardName = bsLotteryEndBoardcast.getSCustomAwardDesc();
                } else if (type == 4) {
                    awardName = bsLotteryEndBoardcast.getSCustomAwardDesc();
                }

                showContent = ResourceUtils.getString(2131756534);
                String result = String.format(showContent, winnerName, awardName);
                builder = new SpannableStringBuilder(result);

                int nameStart = showContent.indexOf("%");
                // 减去占位符"%1$s"的长度，加上替换后的中奖者名字长度
                int rankStart = showContent.indexOf("%", nameStart + 1) - 4 + winnerName.length();
                int nameColor;
                int giftColor;

                if (winnnerArray != null && winnnerArray.length > 0) {
                    for (int i = 0; i < winnnerArray.length; i++) {
                        String name = winnnerArray[i];
                        nameColor = ResourceUtils.getColor(context, 2131100515);
                        if (isShowStyle) {

                            nameColor = ResourceUtils.getColor(context,2131100317);
                        }
                        builder.setSpan(new ForegroundColorSpan(nameColor), nameStart, nameStart + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // Skips the name plus the comma that TextUtils.join inserted. For "ab,cd",
                        // the first span is 0–2, the next start is 3, and the second span is 3–5.
                        nameStart = nameStart + name.length() + 1;
                    }
                }

                Drawable drawable;
                Bitmap bitmap;
                if (type == 1) {
                    drawable = messageView.getResources().getDrawable(2131231955);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 13.0F), DensityUtil.dip2px(NiMoApplication.getContext(), 13.0F));
                    bitmap = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan imageSpan1 = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                    // The image takes the place of three of awardName's leading spaces, so the
                    // icon appears just before "*amount".
                    builder.setSpan(imageSpan1, rankStart, rankStart + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (type == 2) {
                    drawable = messageView.getResources().getDrawable(2131231953);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 13.0F), DensityUtil.dip2px(NiMoApplication.getContext(), 13.0F));
                    bitmap = BitmapUtils.drawableToBitmap(drawable);
                    VerticalImageSpan imageSpan1 = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                    builder.setSpan(imageSpan1, rankStart, rankStart + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (type == 3) {
                    giftColor = ResourceUtils.getColor(context,2131100520);
                    // Type 3 colors the whole custom description. Type 4 fills the same text but
                    // gets no span.
                    builder.setSpan(new ForegroundColorSpan(giftColor), rankStart, rankStart + awardName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            applySpanAfterLabel(showContent, builder);

            messageView.setText(builder);
        }
    }

    private void applySpanAfterLabel(String showContent, SpannableStringBuilder builder) {
        // Looks for an ASCII colon first and falls back to the full-width '：' when none is found
        // at index 1 or later. If neither exists, index is -1 and handleSysMsg receives 0.
        int index = showContent.indexOf(":");
        if (index <= 0) {
            index = showContent.indexOf("：");
        }
        handleSysMsg(index + 1, builder);
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context,colorRes));
        }
    }
}
