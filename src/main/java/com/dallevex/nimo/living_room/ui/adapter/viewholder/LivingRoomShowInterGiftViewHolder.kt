/*
 * Renders one chat row for an interactive gift notice: bindMessage copies the event's
 * MessageNotice and timestamp into fields, then buildMessageText writes the nickname line into
 * msgText and puts the notice content into a separate gift bubble. The nickname line is built in a
 * SpannableStringBuilder in a fixed order: anchor badge, prefix decorations, name, suffix
 * decorations, then a colon. Helpers from BaseLivingRoomViewHolder then style and link it.
 * buildMessageText reads messageNotice and eventTime, so bindMessage must set both before calling
 * it. When the sender is the current user, a clone of the notice is also stored in
 * LivingRoomManager.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

class LivingRoomShowInterGiftViewHolder(context: Context, itemView: View, position: Int) : BaseLivingRoomViewHolder(context, itemView, position) {
    private val gravity: Int = Gravity.CENTER

    /**
     * Assigned on every bindMessage call; buildMessageText and the clone step read it, so neither
     * may run before a bind.
     */
    private lateinit var messageNotice: MessageNotice

    private val msgText: TextView = itemView.findViewById(R.id.tv_msg)!!
    private val giftText: TextView = itemView.findViewById(R.id.tv_inter_gift_msg)!!
    private val giftWrap: View = itemView.findViewById(R.id.wrap_inter_gift_msg)!!

    /**
     * Timestamp of the bound event, passed to appendDecorations for both the prefix and the suffix
     * decorations.
     */
    private var eventTime: Long = 0

    init {
        applyTextShadow(msgText)

        // A tap anywhere on the row posts an EventCenter with code 1057 on the event bus; the
        // holder does nothing else with the tap.
        itemView.setOnClickListener {
            EventBusManager.post(EventCenter<Any>(1057))
        }
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>) {
        // If the payload is not a MessageNotice, the cast throws and an empty MessageNotice is
        // used, so the checks below decide whether anything is drawn.
        messageNotice = try {
            event.data as MessageNotice
        } catch (e: Exception) {
            MessageNotice()
        }
        eventTime = event.timestamp

        // With no user or nickname, msgText is not rebuilt, so the row keeps whatever text it
        // showed before.
        if (messageNotice.tUserInfo == null) {
            return
        }

        if (messageNotice.tUserInfo.sNickName == null) {
            return
        }

        buildMessageText()

        // This compares against UserMgr.userId, whereas the name colour compares against the
        // logged-in user's udbUserId.
        if (messageNotice.getTUserInfo().lUid == UserMgr.getInstance().userId) {
            // Stores a clone, so the manager's property holds its own object rather than the one
            // this holder keeps.
            val messageNotice = messageNotice.clone() as MessageNotice
            LivingRoomManager.getInstance().messageNoticeProperty.setPropertiesValue(messageNotice)
        }

        // Set on the path that builds the text, so the clickable nickname and linkified URLs
        // respond to taps and long presses.
        msgText.movementMethod = LongClickLinkMovementMethod.getInstance()
    }

    private fun buildMessageText() {
        val content = if (TextUtils.isEmpty(messageNotice.sContent)) "" else messageNotice.sContent
        val nickName = truncateName(messageNotice.tUserInfo.sNickName)
        val name = if (TextUtils.isEmpty(nickName)) "" else nickName
        val uId = messageNotice.tUserInfo.lUid

        // The default is the self-nickname colour only when the user is logged in and udbUserId
        // equals the sender uid; otherwise it is the highlight colour.
        var nameColor: Int
        if (UserMgr.getInstance().isLogin) {
            val user = UserMgr.getInstance().userInfo
            val udbUserId = user.udbUserId

            if (udbUserId != null && udbUserId == uId) {
                nameColor = ResourceUtils.getColor(context, R.color.color_self_nickname_in_chat)
            } else {
                nameColor = ResourceUtils.getColor(context, R.color.color_high_light)
            }
        } else {
            nameColor = ResourceUtils.getColor(context, R.color.color_high_light)
        }

        // 如果是VIP，优先VIP颜色处理
        if(messageNotice.bIsVIP) {
            if (messageNotice.tNickNameFormat != null) {
                if (NightShiftManager.getInstance().isNightMode) {
                    // -1 means no VIP override; for example, in night mode with iNightModeColor -1
                    // the colour from the login check stays.
                    nameColor = if (messageNotice.tNickNameFormat.iNightModeColor != -1) {
                        messageNotice.tNickNameFormat.iNightModeColor
                    } else {
                        nameColor
                    }
                } else {
                    nameColor = if (messageNotice.tNickNameFormat.iNormalModeColor != -1) {
                        messageNotice.tNickNameFormat.iNormalModeColor
                    } else {
                        nameColor
                    }
                }
            }
        }

        val ssb = SpannableStringBuilder("")
        val anchorModelID = LivingRoomManager.getInstance().anchorId

        // 主播发言时在昵称前加主播标识
        if (anchorModelID == messageNotice.tUserInfo.lUid) {
            var bitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_show")
            // A one-character placeholder that the badge image span covers, over the range
            // ssb.length - 1 to ssb.length.
            ssb.append("0")

            // On a pool miss or a recycled bitmap, the badge is decoded, scaled to iconSize and
            // put into the pool so later rows reuse it; if no usable bitmap results, no span is
            // set.
            if (bitmap == null || bitmap.isRecycled) {
                bitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.medal_anchor), iconSize)

                if (bitmap != null && !bitmap.isRecycled) {
                    ssb.setSpan(VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), ssb.length - 1, ssb.length, gravity)
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_show", bitmap)
                }
            } else {
                ssb.setSpan(VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), ssb.length - 1, ssb.length, gravity)
            }
        }

        if (messageNotice.vDecorationPrefix != null && messageNotice.vDecorationPrefix.size > 0) {
            appendDecorations(messageNotice, eventTime,  false, ssb, msgText)
        }

        // start and end cover the name, any suffix decorations and ": "; for example, badge plus
        // name "Ann" gives start 1 and end 6.
        val start = ssb.length
        ssb.append(name)

        if (messageNotice.vDecorationSuffix != null && messageNotice.vDecorationSuffix.size > 0) {
            appendDecorations(messageNotice, eventTime,  true, ssb, msgText)
        }

        ssb.append(": ")

        val end = ssb.length

        // The notice content goes into the separate gift bubble, not into msgText.
        showGiftTip(content)

        appendClickableNickname(name, nameColor, uId, 1, ssb, start, end)

        linkifyUrls(ssb)

        msgText.text = ssb
    }

    /**
     * Shows the bubble with the same background every time, even when the tip is empty.
     */
    private fun showGiftTip(tip: String) {
        giftText.text = tip
        giftWrap.visibility = View.VISIBLE
        giftWrap.setBackgroundResource(R.drawable.show_pick_me_gift_bg_1)
    }

}
