/*
 * Shows the text of system notice events of type 37 or 43 in one text view; any exception while
 * binding is printed and swallowed.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.SystemNoticeChatEvent;

public class LivingRoomGameSystemNoticeViewHolder extends BaseLivingRoomViewHolder{
    private TextView messageView;
    public LivingRoomGameSystemNoticeViewHolder(Context context, View itemView, int mType) {
        super(context, itemView, mType);
        messageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_info);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        try {
            showSystemNotice(event);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showSystemNotice(LivingRoomMessageEvent event) {
        if (event == null) {
            return;
        }
        // Other event types, and a null content, leave the previous text in place on a recycled
        // holder.
        if (event.type == 37 ||
                event.type == 43) {
            SystemNoticeChatEvent tSystemNoticeChat = (SystemNoticeChatEvent) event.getData();
            if (tSystemNoticeChat.content != null) {
                messageView.setText(tSystemNoticeChat.content);
            }
        }
    }
}
