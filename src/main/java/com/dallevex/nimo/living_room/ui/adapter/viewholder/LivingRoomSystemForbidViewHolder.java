/*
 * Renders a chat-ban notice (message type 8) as one system line. TimeUtils builds the text from
 * the banned user's name, a second name taken from the bean's content field, and a duration taken
 * from its uid field. It uses the streamer format when the ban is permanent and the manager format
 * otherwise. That text fills a resource template, and handleSysMsg styles the result starting at
 * the template's first placeholder.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomSystemForbidViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;
    public LivingRoomSystemForbidViewHolder(Context context, View view, int viewType) {
        super(context ,view ,viewType);

        infoView = view.findViewById(R.id.tv_info);
        applyTextShadow(infoView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {
        if (data.type == 8) {
            // The cast happens only after the type check, so a type-8 event must carry a
            // ChatForbidBean. Other types leave the previous text untouched.
            ChatForbidBean chatForbidBean = (ChatForbidBean) data.getData();
            String forbidUserName = truncateName(chatForbidBean.getNickname());
            String chairmanName = truncateName(chatForbidBean.getContent());
            // The long uid is narrowed to int and used as the duration. Values outside the int
            // range wrap around to a different number.
            int time = (int) chatForbidBean.getUid();
            String timeStr = chatForbidBean.isPermanent() ? TimeUtils.formatStreamerBanMessage(Integer.valueOf(time), forbidUserName) : TimeUtils.formatManagerBanMessage(Integer.valueOf(time), forbidUserName, chairmanName);
            String showContent = ResourceUtils.getString(2131757799);
            String result = String.format(showContent, timeStr);
            SpannableStringBuilder builder = new SpannableStringBuilder(result);
            handleSysMsg(showContent.indexOf("%"), builder);
            infoView.setText(builder);
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }
}
