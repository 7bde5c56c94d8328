/*
 * Shows a voice room call-up broadcast as one chat row: an icon image, a highlighted name and a
 * room message, and tapping the row posts a LivingAudioAssemblyEvent. bindMessage acts only on
 * events of type 47 whose data is an AudioAssemblyDataBean. Any exception thrown while binding is
 * swallowed, which leaves the row partly bound.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.LivingAudioAssemblyEvent
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyDataBean
import com.dallevex.nimo.utils.DensityUtil

/**
 * 语音召集令广播
 */
class LivingAudioAssemblyViewHolder(context: Context?, view: View?, type: Int) :
    BaseLivingRoomViewHolder(context, view, type) {
    private var messageText: TextView? = null

    private var avatarView: AvatarView? = null

    init {
        messageText = view?.findViewById(com.dallevex.nimo.living_room.R.id.audio_assembly_msg_text)
        avatarView = view?.findViewById(com.dallevex.nimo.living_room.R.id.head_img)
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        try {
            if (event != null && event.type == 47 && event.getData() is AudioAssemblyDataBean) {
                // If messageText was not found, no text is set, but the click listener below is
                // still attached.
                messageText?.let {
                    val name: String = it.context?.resources?.getString(R.string.voiceroom_callup) ?: ""
                    val imageTagStr = ":imageTag:"
                    // The ":imageTag:" placeholder leads the string, and the icon span later draws
                    // over it in place of those characters.
                    val combinedMessage: String = imageTagStr
                        .plus(name)
                        .plus(':')
                        .plus(it.context?.resources?.getString(R.string.voiceroom_callup_room_message) ?: "")
                    val sp = SpannableStringBuilder(
                        combinedMessage
                    )
                    val imageTagIndex = sp.indexOf(imageTagStr)
                    val spTaskIconStart = imageTagIndex
                    val spTaskIconEnd = spTaskIconStart + imageTagStr.length
                    // The placeholder is 10 characters long, so the name normally starts at index
                    // 10 and ends at 10 + name.length.
                    val spNickNameStart = sp.indexOf(name)
                    val spNickNameEnd = spNickNameStart + name.length
                    val drawable = it.resources.getDrawable(R.drawable.living_assembly_chat_icon)
                    // The icon is sized to 19 by 18 dp, converted to pixels for this context.
                    drawable?.setBounds(
                        0,
                        0,
                        DensityUtil.dpToPx(it.context, 19f),
                        DensityUtil.dpToPx(it.context, 18f)
                    )
                    val span = VerticalImageSpan(drawable)
                    val nickNameSpan =
                        ForegroundColorSpan(it.context.resources.getColor(R.color.color_FFE14D))
                    sp.setSpan(span, spTaskIconStart, spTaskIconEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sp.setSpan(nickNameSpan, spNickNameStart, spNickNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.text = sp

                }
                // The listener is set again on every matching bind; onAssemblyClick ignores the
                // view and only posts the event.
                itemView.setOnClickListener(View.OnClickListener {
                    onAssemblyClick(it)
                })
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 点击后发送召集令事件
     */
    private fun onAssemblyClick(view: View) {
        EventBusManager.postIfSubscribed(LivingAudioAssemblyEvent())
    }
}
