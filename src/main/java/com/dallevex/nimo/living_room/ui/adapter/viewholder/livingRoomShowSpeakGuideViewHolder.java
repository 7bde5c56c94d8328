/*
 * Chat-list item that invites the viewer to chat. bindMessage fills a bold prompt with the current
 * room's anchor name. A click anywhere on the item records two tracking events and opens the chat
 * input dialog.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

public class livingRoomShowSpeakGuideViewHolder extends BaseLivingRoomViewHolder
    implements View.OnClickListener {

    private TextView speakText;

    public livingRoomShowSpeakGuideViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        itemView.setOnClickListener(this);
        speakText = itemView.findViewById(R.id.tv_speak);
    }

    @Override
    public void onClick(View view) {
        // Both events are sent on every click, before the dialog opens.
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHOW_SPEAK_GUIDE_CLICK, null);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("way", "starshow");
        hashMap.put("method", "starshowguide");
        DataTrackerManager.getInstance().trackEvent("live_talk_enter", hashMap);
        // Casts context to FragmentActivity to reach its fragment manager, so this holder must be
        // built with one.
        LivingInputBarManager.getInstance().showInputDialog(((FragmentActivity) context).getSupportFragmentManager(), 2, false);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        speakText.getPaint().setFakeBoldText(true);
        String string = ResourceUtils.getString(2131757632);
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // With no room data the format gets a single space in place of the anchor name.
        string = String.format(string, roomBean != null ? roomBean.getAnchorName() : " ");
        speakText.setText(string);
    }
}
