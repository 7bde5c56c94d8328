/*
 * Shows a confession message: the rich text from the notice, the gift count as "x" plus the
 * number, and the gift icon. Binding does nothing unless the event data is a
 * ConfessionMessageNotice.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice
import huya.com.image.manager.ImageLoadManager
import java.util.Locale

class LivingRoomShowLoveViewHolder(val context: Context, itemView: View, viewType: Int) :
        BaseLivingRoomViewHolder(context, itemView, viewType) {

    private val messageView: TextView = itemView.findViewById(R.id.show_love_msg)!!
    private val giftIconView: ImageView = itemView.findViewById(R.id.gift_icon)!!
    private val giftCountView: TextView = itemView.findViewById(R.id.gift_count)!!

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        val data = event?.data
        // A null event or data of another type gives null here, and the views then keep the
        // previous content.
        val loveMsg = if (data is ConfessionMessageNotice) data else null

        if (loveMsg != null) {
            val message = PushRichTextUtil.getInstance().parseRichText(loveMsg.tMessage)
            messageView.text = message

            // Locale.US keeps the digits ASCII whatever the device locale, so a count of 3 is
            // always shown as "x3".
            val display = String.format(Locale.US, "x%d", loveMsg.iGiftNum)
            giftCountView.text = display

            // The gift-message drawable is shown while the icon loads from sGiftIcon.
            ImageLoadManager.getInstance().with(context)
                    .placeHolder(com.dallevex.nimo.R.drawable.ic_gift_message)
                    .url(loveMsg.sGiftIcon)
                    .into(giftIconView)
        }

    }
}
