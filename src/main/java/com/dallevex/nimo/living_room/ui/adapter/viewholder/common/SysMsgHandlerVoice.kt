/*
 * Gives the system notice shown in a room's chat its own style and message text, replacing the
 * parent handler's icon, color and header hooks.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common

import android.content.Context
import com.dallevex.nimo.R
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

class SysMsgHandlerVoice(context: Context): SysMsgHandler(context) {
    override fun initStyle() {
        icon = ResourceUtils.getDrawable4(R.drawable.room_chat_ic_system_msg_for_show)
        primaryColor =  ResourceUtils.getColor5(context, R.color.color_FFE14D)
        secondaryColor = ResourceUtils.getColor5(context, R.color.color_FFE14D)
        titleBackgroundColor = ResourceUtils.getColor5(context, R.color.color_CBD7FF)
        contentBackgroundColor = ResourceUtils.getColor5(context, R.color.color_CBD7FF)
    }



    override fun getMessageText(event: LivingRoomMessageEvent<*>?): String {
        // Expects a non-null event whose data is a MessageNotice; a null event or other data type
        // throws instead of returning text.
        val msg = event!!.getData() as MessageNotice
        val msgContent = msg.sContent
        return String.format(ResourceUtils.getString(R.string.liveroom_system_message), msgContent)
    }

    override fun shouldHideHeader(): Boolean {
        return false
    }
}
