/*
 * Shows chat-bot messages in a single text view. The constructor styles that view once.
 * bindMessage acts only on type 36 events: it caches a scaled bubble bitmap, sets a background for
 * the room mode, then builds "nick: message" and lets handleSysMsg decorate it.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;

/**
 * @Description 直播间机器人消息
 */
public class LivingChatBotViewHolder extends BaseLivingRoomViewHolder {

    private final TextView managerMsgView;

    public LivingChatBotViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        managerMsgView = (TextView) itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_room_manager_msg);
        applyTextShadow(managerMsgView);
        CommonUtil.setTextDirectionForLocale(managerMsgView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Other event types leave the view untouched, so a recycled holder keeps showing its
        // previous text.
        if (event.type == 36) {
            Drawable backgroundRes;
            if (isShowMode()) {
                backgroundRes = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.room_chat_ic_manager_for_show);
            } else {
                backgroundRes = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.room_chat_ic_manager);
            }
            // Must run before handleSysMsg, which can use the inherited bitmap field this fills.
            cacheBubbleBitmap(backgroundRes);

            managerMsgView.getPaint().setFakeBoldText(true);
            // Game mode clears the background; otherwise audio view types get the voice background
            // and all other types get the show background.
            if (isGameMode()) {
                managerMsgView.setBackgroundResource(0);
            } else {
                if (viewType == TYPE_AUDIO) {
                    managerMsgView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_voice_chat);
                } else {
                    managerMsgView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_show_chat);
                }
            }

            ChatBotMessageNotice notice = (ChatBotMessageNotice) event.getData();

            // This string is both the text prefix and the source of the icon offset. For nick
            // "Bob" the prefix is "Bob: ", so the icon index is 5, where the message text
            // begins.
            String nickName = truncateName(notice.tUserInfo.sNickName) + ": ";
            String textContent = nickName + notice.sMessage;
            SpannableStringBuilder ssb = new SpannableStringBuilder(textContent);
            handleSysMsg(nickName.length(), ssb);
            managerMsgView.setText(ssb);
        }
    }

    /**
     * Scales the drawable to iconSize only when no usable bitmap is cached, so later binds reuse
     * the first bitmap even if show mode has changed since.
     */
    private void cacheBubbleBitmap(Drawable bg) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(bg), iconSize);
        }
    }

    @Override
    public void applyTextColor(int color) {
        if (managerMsgView != null) {
            // Unlike holders that store the id, this resolves the color resource right away and
            // applies it to the view.
            managerMsgView.setTextColor(ResourceUtils.getColor(context, color));
        }
    }
}
