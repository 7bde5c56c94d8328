/*
 * Renders type-13 notices in one TextView. bindMessage picks a builder by mode: in game mode
 * showManagerNotice formats the text and passes the placeholder offset to handleSysMsg for
 * styling; otherwise showOperatorNotice colors the user name itself. In both builders, operation
 * type 1 fills a format string with a user name. Any other type shows one of two fixed strings,
 * chosen by whether the notice's uid is the current user's.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.RoomManagerNotice;

public class LivingRoomManagerViewHolder extends BaseLivingRoomViewHolder {
    private TextView managerMessageView;

    public LivingRoomManagerViewHolder(Context context, View parent, int viewType) {
        super(context, parent, viewType);
        managerMessageView = parent.findViewById(R.id.tv_room_manager_msg);
        applyTextShadow(managerMessageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.type != 13) {
            return;
        }


        RoomManagerNotice roomManagerNotice = (RoomManagerNotice) messageEvent.getData();
        if (isGameMode()) {
            showManagerNotice(roomManagerNotice);
        } else {
            showOperatorNotice(roomManagerNotice);
        }
    }

    private void showManagerNotice(RoomManagerNotice roomManagerNotice) {
        applyTextShadow(managerMessageView);
        int optType = roomManagerNotice.getIOperType();
        String contentFormat = ResourceUtils.getString(2131757799);
        String fullMsg;
        if (optType == 1) {
            String action = ResourceUtils.getString(2131756583);
            // Two-step formatting: the action is inserted into the content format, and the result,
            // which must itself contain a placeholder, is formatted again with the truncated user
            // name.
            action = String.format(contentFormat, action);
            fullMsg = String.format(action, truncateName(roomManagerNotice.sUserName));
        } else {
            long operatorUid = roomManagerNotice.getLUid();
            if (operatorUid == UserMgr.getInstance().getUserId()) {
                String action = ResourceUtils.getString(2131756578);
                fullMsg = String.format(contentFormat, action);
            } else {
                fullMsg = ResourceUtils.getString(2131757675);
            }
        }
        SpannableStringBuilder spanText = new SpannableStringBuilder(fullMsg);
        // The offset of the first "%" in the unformatted content format is taken as where the
        // inserted text starts; it is -1 when there is none.
        int contentStart = contentFormat.indexOf("%");
        handleSysMsg(contentStart, spanText);
        managerMessageView.setText(spanText);

    }

    private void showOperatorNotice(RoomManagerNotice roomManagerNotice) {
        applyTextShadow(managerMessageView);
        int optType = roomManagerNotice.getIOperType();
        String contentFormat = ResourceUtils.getString(2131757799);
        if (optType == 1) {
            String action = ResourceUtils.getString(2131756583);
            String fullMsg = String.format(contentFormat, action);
            String userName = roomManagerNotice.sUserName;
            // The name is not truncated here, so its full length sets the end of the span.
            fullMsg = String.format(fullMsg, userName);
            SpannableStringBuilder spanText = new SpannableStringBuilder(fullMsg);
            int start = contentFormat.indexOf("%");
            int end = start + userName.length();
            // If the name would start at offset 0 or earlier (-1 when there is no "%"), or would
            // reach the end of the text, the method returns without calling setText, and the view
            // keeps its previous text. For example, a start of 5 and a 4-character name give an
            // end of 9, so the text must be longer than 9 characters.
            if (start <= 0 || end >= spanText.length()) {
                return;
            }

            // The default name color; show mode replaces it with one color for the current user
            // and another for everyone else.
            int color = ResourceUtils.getColor(context, 2131100517);
            if (isShowMode()) {
                if (UserMgr.getInstance().getUserId() == roomManagerNotice.lUid) {
                    color = ResourceUtils.getColor(context, 2131099975);
                } else {
                    color = ResourceUtils.getColor(context, 2131099899);
                }
            }

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spanText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            managerMessageView.setText(spanText);
        } else {
            if (roomManagerNotice.getLUid() == UserMgr.getInstance().getUserId()) {
                managerMessageView.setText(ResourceUtils.getString(2131756578));
            } else {
                managerMessageView.setText(ResourceUtils.getString(2131757675));
            }
            // Only this branch sets the whole view's text color; in the type-1 branch the span
            // colors just the name.
            managerMessageView.setTextColor(ResourceUtils.getColor(context, 2131100523));
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (managerMessageView != null) {
            managerMessageView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }

}
