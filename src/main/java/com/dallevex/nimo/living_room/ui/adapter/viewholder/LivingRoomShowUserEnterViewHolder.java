/*
 * Builds the entry line for a user joining the room (message type 16) as colored text in one
 * TextView. Users ranked 1 to 3 get a rank template with a highlighted " No.N " segment. Other
 * users get a plain template, and when the trace source marks a neighboring room, that source is
 * appended to the name. The name gets a different color when the entering user id matches the
 * logged-in user. Any exception while building is caught and printed, so a bad payload leaves the
 * previous text in place.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class LivingRoomShowUserEnterViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomShowUserEnterViewHolder(Context context, View view, int viewType) {
        super(context , view ,viewType);

        messageView = view.findViewById(R.id.tv_normal_msg);
        applyTextShadow(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {

        // bindMessage only wraps buildEnterMessage. Catching Exception keeps a wrong payload
        // class, or a span range that falls outside the text, from escaping the bind.
        try {
            buildEnterMessage(messageEvent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void buildEnterMessage(LivingRoomMessageEvent data) {
        messageView.getPaint().setFakeBoldText(true);

        if (data == null) { //数据安全性判空
            return;
        }

        // Other event types fall through without setting text, so the view keeps its earlier
        // content.
        if (data.type == 16) {
            NewUserEnterRoomNotice userEnterRoomNotice = (NewUserEnterRoomNotice) data.getData();

            String username = truncateName(userEnterRoomNotice.getSNick());
            username = username + " ";
            if (TextUtils.isEmpty(username)) {
                username = " ";
            }
            long userId = userEnterRoomNotice.getLUserId();
            long currentUserId = UserMgr.getInstance().getUserId();
            boolean isCurrentUser;
            // An id of 0 or below never counts as the current user, even if getUserId() returns
            // the same value.
            if (userId > 0 && userId == currentUserId) {
                isCurrentUser = true;
            } else {
                isCurrentUser = false;
            }

            SpannableString spannableString;
            if (userEnterRoomNotice.iRank <= 3 && userEnterRoomNotice.iRank > 0) {//显示rank
                // Rank 2 gives " No.2 " (6 characters). rankStart is the template's first '%', so
                // the rank placeholder must come first in the template.
                String rank = String.format(" No.%1$s ", String.valueOf(userEnterRoomNotice.getIRank()));
                String showContent = ResourceUtils.getString(2131756601);
                String result = String.format(showContent, rank, username);
                int rankStart = showContent.indexOf("%");
                // 减去占位符"%1$s"的长度，加上替换后的rank长度
                int nameStart = showContent.indexOf("%", rankStart + 1) - 4 + rank.length();
                spannableString = new SpannableString(result);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100464)), rankStart, rankStart + rank.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                if (isCurrentUser) {
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,2131100702)), nameStart, nameStart + username.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,2131100701)), nameStart, nameStart + username.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }


            } else {
                String showContent = ResourceUtils.getString(2131757633);

                //来自相邻直播间时，在昵称后附加来源
                String trackPref = userEnterRoomNotice.getSTraceSource();
                // Only the text after the "neighbor_room##" marker is shown. For example, trace
                // source "neighbor_room##abc" turns "name " into "name (from abc) ".
                if (!TextUtils.isEmpty(trackPref) && trackPref.contains("neighbor_room##")) {
                    String showTrackPref = trackPref.replace("neighbor_room##", "");
                    username = username + "(from " + showTrackPref + ") ";
                }

                String result = String.format(showContent, username);
                // The source suffix is added to username before formatting, so nameEnd covers the
                // name together with its "(from ...)" part, and both get the name color.
                int nameStart = showContent.indexOf("%");

                int textLength = 0;


                spannableString = new SpannableString(result);

                textLength = spannableString.length();

                int nameEnd = nameStart + username.length();

                // The span is set only when the name lies inside the text. A name that ends
                // exactly at the end of the result is still colored.
                if (nameStart < 0 || nameEnd <= nameStart || nameEnd > textLength) ;
                else {
                    if (isCurrentUser) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100702)),
                                nameStart, nameEnd,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100701)),
                                nameStart, nameEnd,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }


            }

            messageView.setText(spannableString);

        }
    }
    @Override
    public void onBindPosition(int colorRes) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context,colorRes));
        }
    }
}
