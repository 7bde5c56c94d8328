/*
 * Renders a paid chat message. After the base class binds the event, it overrides the row's
 * padding, background and watermark according to position.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dallevex.nimo.dp
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import kotlin.LazyThreadSafetyMode

class LivingRoomPayChatViewHolder(context: Context, itemView: View, viewType: Int) : LivingRoomChatViewHolder(context, itemView, viewType) {

    val payContext: Context = context
    /**
     * Looked up on first use only. NONE skips locking, so it must be read on one thread.
     */
    private val watermark by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.imv_watermark)!! }

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        // Runs first, so the padding and background set below replace whatever the base bind
        // applied.
        super.bindMessage(event)

        // 设置背景内边距
        if (position == 3) {
            rootView.setPadding(dp(17f), dp(10f), dp(17f), dp(10f))
        } else {
            rootView.setPadding(dp(7f), 0, dp(4f), 0)
        }

        watermark.visibility = View.VISIBLE
        // Positions 2 and 3 share the bg_mark_item_2 watermark but use different backgrounds. Any
        // other value falls back to the item_1 pair.
        when (position) {
            2 -> {
                rootView.setBackgroundResource(R.drawable.bg_live_room_chat_item_2)
                watermark.setImageResource(R.drawable.bg_mark_item_2)
            }
            3 -> {
                rootView.setBackgroundResource(R.drawable.bg_live_room_chat_item_3)
                watermark.setImageResource(R.drawable.bg_mark_item_2)
            }
            else -> {
                rootView.setBackgroundResource(R.drawable.bg_live_room_chat_item_1)
                watermark.setImageResource(R.drawable.bg_mark_item_1)
            }
        }

    }
}
