/*
 * Shows a paid chat notice as one line of rich text starting with the sender's nickname in a
 * colour of its own. Notices that do not fit the expected source or carry no rich text hide the
 * line, and applyTextColor lets the base class change the text colour.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRichTextNotice

class LivingRoomShowPayChatViewHolder(val context: Context, itemView: View, viewType: Int) :
        BaseLivingRoomViewHolder(context, itemView, viewType) {

    /**
     * Nullable because findViewById may not find the id, so each use below goes through a safe
     * call.
     */
    private var messageView: TextView? = itemView.findViewById(R.id.tv_normal_msg)

    /**
     * Shadow and text direction are set once per holder, not on each bind.
     */
    init {
        applyTextShadow(messageView)
        CommonUtil.setTextDirectionForLocale(messageView)
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        messageView?.paint?.isFakeBoldText = true
        val data = event?.data
        val chatMsg = if (data is PayChatRichTextNotice) data else null

        if (chatMsg != null) {
            // Only a notice with iSource 2 and a non-null rich text item is shown; any other
            // notice hides the view.
            if (chatMsg.iSource != 2 || chatMsg.tRichTextItem == null) {
                messageView?.visibility = View.GONE
            } else {
                val message = PushRichTextUtil.getInstance().parseRichText(chatMsg.tRichTextItem.tContent)
                // When parsing gives null, the view keeps its previous text and visibility.
                if (message != null) {
                    // The nickname gets a trailing space and is inserted before the parsed text.
                    // For example, "Kai" becomes "Kai " and the colour span covers 0 to 4, the
                    // space included, so the rest of the text keeps the parsed styling.
                    val nickname = chatMsg.sNickName + " "
                    message.insert(0, nickname)
                    val NICKNAME_START = 0
                    val NICKNAME_LEN = nickname.length
                    val NICKNAME_COLOR = ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text)
                    message.setSpan(ForegroundColorSpan(NICKNAME_COLOR), NICKNAME_START, NICKNAME_LEN, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    messageView?.text = message
                    messageView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The argument is a colour resource id, resolved against the context before it is applied.
     */
    override fun applyTextColor(color: Int) {
        messageView?.setTextColor(ResourceUtils.getColor5(context, color))
    }
}
