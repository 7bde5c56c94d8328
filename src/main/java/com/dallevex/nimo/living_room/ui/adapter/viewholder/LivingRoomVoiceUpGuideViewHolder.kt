/*
 * Shows a guide line in the voice room chat; tapping it asks to go up on the mic. Each tap logs a
 * click event, then sends a viewer who is not logged in to the login screen and posts a
 * LivingVoiceFragmentEvent for a logged-in one.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.event.LivingVoiceFragmentEvent
import com.dallevex.nimo.login.manager.UserMgr
import java.util.HashMap

class LivingRoomVoiceUpGuideViewHolder(context: Context?, view: View?
                                       , viewType: Int
) : BaseLivingRoomViewHolder(context,view, viewType) {

    /**
     * The event is not read; binding only sets the click listener on the whole item.
     */
    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        itemView.setOnClickListener(View.OnClickListener {
            //点击上麦
            var map: MutableMap<String, String> = HashMap()
            map.put("way", "chat")
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/on_mic", map)

            if (!UserMgr.getInstance().isLoggedIn()) {
                // The bundle passes the source "audio_link" and template type 3 to the login
                // screen.
                val bundle = Bundle()
                bundle.putString("from", "audio_link")
                bundle.putInt("templateType", 3)
                LoginUtil.launchLogin(context, bundle)
            } else {
                // Code 130 goes to whatever handler subscribes to LivingVoiceFragmentEvent;
                // nothing is sent when nothing is subscribed.
                EventBusManager.postIfSubscribed(LivingVoiceFragmentEvent<Any>(130))
            }

        })
    }


}
