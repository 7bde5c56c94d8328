/*
 * Shows a gift chat message as plain text in its own bubble, in the chat text color. Tapping the
 * row posts an event on the shared event bus.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R

/**
 * @desc: 礼物消息
 */
class LivingRoomInterGiftViewHolder(context: Context, itemView: View, viewType: Int) : LivingRoomChatViewHolder(context, itemView, viewType) {
    private val tvInterGiftMsg: TextView = itemView.findViewById(R.id.tv_inter_gift_msg)!!
    private val wrapInterGiftMsg: View = itemView.findViewById(R.id.wrap_inter_gift_msg)!!

    init {
        // Posts an EventCenter with code 1057 each time the whole row is tapped.
        itemView.setOnClickListener {
            EventBusManager.post(EventCenter<Any>(1057))
        }
    }

    /**
     * Overrides the base chat rendering: the spannable is ignored and only the raw message text is
     * shown.
     */
    override fun appendExpressionText(msg: String, spannableString: SpannableStringBuilder) {
        tvInterGiftMsg.text = msg
        tvInterGiftMsg.setTextColor(getChatTextColor())
        wrapInterGiftMsg.visibility = View.VISIBLE
        wrapInterGiftMsg.setBackgroundResource(R.drawable.inter_gift_bg)
    }
}
