/*
 * Shows a landscape pick-me chat message as plain text in a bubble whose background and icon
 * follow the message's iExtraStyle. Tapping the row root posts an event on the shared event bus.
 * The base class drives rendering through appendExpressionText, which hands the text to
 * updateMessage.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LogUtil

/**
 * - 横屏选机消息
 */
class LivingRoomPickMeViewHolder(context: Context?, itemView: View, viewType: Int) :
    LivingRoomChatViewHolder(context, itemView, viewType) {
    private val tvPickMeMsg: TextView = itemView.findViewById(R.id.tv_pick_me_msg)!!
    private val wrapPickMeMsg: View = itemView.findViewById(R.id.wrap_pick_me_msg)!!
    private val ivPickMeIcon: ImageView = itemView.findViewById(R.id.iv_pick_me_icon)!!

    init {
        // Attached to game_chat_item_root rather than itemView. Each tap posts an EventCenter with
        // code 1051.
        itemView.findViewById<View>(R.id.game_chat_item_root)!!.setOnClickListener {
            EventBusManager.post(EventCenter<Any>(1051))
        }
    }

    override fun appendExpressionText(msg: String, spannableString: SpannableStringBuilder) {
        // The spannable is not used; only the raw text is shown.
        updateMessage(msg)
    }

    private fun updateMessage(message: String) {
        tvPickMeMsg.text = message
        tvPickMeMsg.setTextColor(getChatTextColor())
        wrapPickMeMsg.visibility = View.VISIBLE
        // Reads the holder's bound message property, not the text parameter. A null message gives
        // style 0.
        val iExtraStyle = this.message?.iExtraStyle ?: 0
        LogUtil.logFormat("dq-pick-me", "iExtraStyle=%s", iExtraStyle)

        // Style 0 clears the background and icon by passing resource 0, and styles 1 to 3 pick
        // their matching drawables. Any other value sets neither, so a recycled row keeps its
        // previous background and icon.
        when (iExtraStyle) {
            0 -> {
                wrapPickMeMsg.setBackgroundResource(0)
                ivPickMeIcon.setImageResource(0)
            }
            1 -> {
                wrapPickMeMsg.setBackgroundResource(R.drawable.inter_gift_bg)
                ivPickMeIcon.setImageResource(R.drawable.live_room_host_comment_pick_icon1)
            }
            2 -> {
                wrapPickMeMsg.setBackgroundResource(R.drawable.inter_gift_2_bg)
                ivPickMeIcon.setImageResource(R.drawable.live_room_host_comment_pick_icon2)
            }
            3 -> {
                wrapPickMeMsg.setBackgroundResource(R.drawable.inter_gift_3_bg)
                ivPickMeIcon.setImageResource(R.drawable.live_room_host_comment_pick_icon3)
            }
        }
    }
}
