/*
 * Shows the content of a system notice event (types 37 and 43) as plain bold text with a shadow.
 * The colour is set from outside through applyTextColor.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.SystemNoticeChatEvent;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowSystemNoticeViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;

    public LivingRoomShowSystemNoticeViewHolder(Context context, View itemView, int screenStatus) {
        super(context, itemView, screenStatus);

        messageView = (TextView) itemView
                .findViewById(com.dallevex.nimo.living_room.R.id.tv_normal_msg);

        applyTextShadow(messageView);
    }

    @Override
    public void bindMessage(final LivingRoomMessageEvent livingRoomMessageEvent) {
        // Any exception while binding, such as a data object of another class, is printed, and the
        // row keeps whatever text it had.
        try {
            showSystemNotice(livingRoomMessageEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSystemNotice(LivingRoomMessageEvent livingRoomMessageEvent) {
        messageView.getPaint().setFakeBoldText(true);
        if (livingRoomMessageEvent == null) {
            return;
        }
        // Other types leave the text as it was from the previous bind.
        if (livingRoomMessageEvent.type == 37 ||
                livingRoomMessageEvent.type == 43) { //系统消息
            SystemNoticeChatEvent systemNoticeChatEvent = (SystemNoticeChatEvent) livingRoomMessageEvent.getData();
            // Null content clears the text from the previous bind.
            if (systemNoticeChatEvent.content != null) {
                messageView.setText(systemNoticeChatEvent.content);
            } else {
                messageView.setText("");
            }
        }
    }

    @Override
    public void applyTextColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor5(context, color));
        }
    }
}
