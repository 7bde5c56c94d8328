/*
 * Shows "user entered the room" rows for type 16 events when the holder is not in bubble mode, and
 * hides the item in every other case. For ranks 1 to 3, it fills a two-placeholder welcome string
 * and colors the rank and the nickname. Otherwise, it fills an enter string; users at level 10 or
 * above also get a level icon, a colored bubble background and changed padding. The default
 * background and padding are captured in the constructor and restored at the start of every bind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

/**
 * @Description 用户进入房间消息
 */
public class LivingRoomGameUserEnterViewHolder extends BaseLivingRoomViewHolder {

    private final TextView messageView;
    /**
     * When true, bindMessage hides every item, whatever the event.
     */
    private boolean bubbleMode;
    protected View rootView;
    /**
     * The message view's own padding from the layout, which the level bubble scales.
     */
    private final int paddingHorizontal;
    private final int paddingVertical;
    /**
     * Saved so each bind can restore the plain look after an earlier bind applied a level bubble.
     */
    private final Drawable defaultBackground;

    public LivingRoomGameUserEnterViewHolder(Context context, View itemView, int mType, boolean bubbleMode) {
        super(context, itemView, mType);
        rootView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.game_chat_item_root);
        messageView = (TextView) itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_msg);
        this.bubbleMode = bubbleMode;
        paddingHorizontal = messageView.getPaddingLeft();
        paddingVertical = messageView.getPaddingTop();
        defaultBackground = messageView.getBackground();
        try {
            CommonUtil.setTextDirectionForLocale(messageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 16 && !bubbleMode) {
            NewUserEnterRoomNotice info = (NewUserEnterRoomNotice) event.getData();
            if (info != null) {
                itemView.setVisibility(View.VISIBLE);
                bindEnterMessage(event);
            } else {
                // A type 16 event without data hides the row instead of leaving stale text
                // visible.
                itemView.setVisibility(View.GONE);
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    private void bindEnterMessage(LivingRoomMessageEvent<?> message) {
        if (message.type == 16) {
            NewUserEnterRoomNotice info = (NewUserEnterRoomNotice) message.getData();
            // The trailing space is part of the nickname, so it is counted in the span lengths
            // below.
            String nickName = truncateName(info.getSNick()) + " ";
            if (TextUtils.isEmpty(nickName)) {
                nickName = " ";
            }
            String content;
            int startIndex;
            SpannableStringBuilder spannableStringBuilder;
            messageView.setTextColor(bubbleMode ? ResourceUtils.getAppColor(com.dallevex.nimo.R.color.liveroom_game_bubblemode_comment_text)
                                                : ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text));
            // Resetting the background and padding here undoes any level bubble a recycled holder
            // still carries.
            messageView.setBackground(defaultBackground);
            messageView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            if (info.iRank <= 3 && info.iRank > 0) {
                // For example, rank 2 gives " No.2 ", six characters, which is the length of the
                // gold span.
                String isInModuleNo = " No." + String.valueOf(info.getIRank()) + " ";

                String format = ResourceUtils.getString(com.dallevex.nimo.R.string.live_rank_welcome);
                content = String.format(format, isInModuleNo, nickName);
                spannableStringBuilder = new SpannableStringBuilder(content);
                startIndex = format.indexOf("%");
                int secondIndex = format.indexOf("%", startIndex + 1);
                // The nickname span starts at the second % of the format, minus 4, plus the rank
                // text length. For example, with secondIndex 20 and " No.2 " (6 characters), it
                // starts at 22.
                int nickNameIndex = secondIndex - 4 + isInModuleNo.length();
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ResourceUtils.getColor(context,
                                com.dallevex.nimo.R.color.common_color_ffc000)), startIndex,
                        startIndex + isInModuleNo.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //玩家昵称带颜色
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ResourceUtils.getColor(context,
                                com.dallevex.nimo.R.color.liveroom_game_nickname_text)), nickNameIndex,
                        nickNameIndex + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                messageView.setText(spannableStringBuilder);
            } else {
                String format = ResourceUtils.getString(com.dallevex.nimo.R.string.starshow_talkarea_enter);
                spannableStringBuilder = new SpannableStringBuilder();
                // Levels of 10 and above halve the horizontal padding and double the vertical
                // padding; for example, 12 and 6 px become 6 and 12 px. The format also gains a
                // leading space after the icon.
                if (info.iUserLevel >= 10) {
                    appendLevelIcon(spannableStringBuilder, info.iUserLevel);
                    messageView.setBackgroundResource(
                            getBubbleBackground(info.iUserLevel));
                    messageView.setPadding(paddingHorizontal / 2, paddingVertical * 2, paddingHorizontal / 2, paddingVertical * 2);
                    format = " " + format;
                }
                String traceSource = info.getSTraceSource();

                if (!TextUtils.isEmpty(traceSource)
                        && traceSource.contains("neighbor_room##")) {
                    // For example, a trace source of "neighbor_room##abc" turns nickname "Bob "
                    // into "Bob (from abc) ", and the colored span grows to match.
                    nickName += "(from " + traceSource.replace("neighbor_room##", "") + ") ";
                }
                content = String.format(format, nickName);
                // The offset is taken from the format string, and the span is placed at that
                // offset in the builder, which may already hold the level icon.
                startIndex = format.indexOf("%");
                spannableStringBuilder.append(content);
                int endLength = spannableStringBuilder.length();
                if (startIndex >= 0) {
                    int endIndex = startIndex + nickName.length();
                    // The span needs a non-empty nickname that ends before the text does. With
                    // format "%s" alone, endIndex equals the length, so no color is applied.
                    if (endIndex > startIndex && endIndex < endLength) {
                        spannableStringBuilder.setSpan(
                                new ForegroundColorSpan(ResourceUtils.getColor(context,
                                        com.dallevex.nimo.R.color.liveroom_game_nickname_text)), startIndex,
                                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                messageView.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Maps the level to a background in bands of ten: for example, level 35 gives the 46c0ec
     * background, and 80 or above gives 9a61ff.
     */
    private int getBubbleBackground(int level) {
        if (level < 10) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_de917d;
        } else if (level < 20) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_94cf15;
        } else if (level < 30) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_39cd8f;
        } else if (level < 40) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_46c0ec;
        } else if (level < 50) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_5d83ff;
        } else if (level < 60) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_f45656;
        } else if (level < 70) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_ff51bd;
        } else if (level < 80) {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_c060fe;
        } else {
            return com.dallevex.nimo.living_room.R.drawable.bg_corner2_9a61ff;
        }
    }
}
