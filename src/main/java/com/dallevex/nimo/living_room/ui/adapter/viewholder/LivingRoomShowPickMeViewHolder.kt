/*
 * Renders a chat row for a pick-me notice, and only for events whose type is 2. bindMessage hides
 * the root first, stores the MessageNotice and timestamp, and shows the root again only once a
 * sender and nickname are present. Rejected events therefore leave the row hidden.
 * buildMessageText builds the nickname line in a fixed order (anchor badge, prefix decorations,
 * name, suffix decorations, colon), and updateStyle puts the content in a bubble whose look is
 * chosen by iExtraStyle. Both private methods read messageNotice and eventTime, which bindMessage
 * must set first.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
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
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

class LivingRoomShowPickMeViewHolder(context: Context, itemView: View, position: Int) : BaseLivingRoomViewHolder(context, itemView, position) {
    private val pickMeRoot: View = itemView.findViewById(R.id.show_pick_me_msg_root)!!
    private val msgText: TextView = itemView.findViewById(R.id.tv_msg)!!
    private val pickMeText: TextView = itemView.findViewById(R.id.tv_pick_me_msg)!!
    private val pickMeWrap: View = itemView.findViewById(R.id.wrap_pick_me_msg)!!
    private val pickMeIcon: ImageView = itemView.findViewById(R.id.iv_pick_me_icon)!!

    /**
     * Assigned by bindMessage after the type check; the private builders and the clone step read
     * it, so they run only after that assignment.
     */
    private lateinit var messageNotice: MessageNotice
    /**
     * Set from the position passed to onBindPosition.
     */
    private var textColorRes = 0
    /**
     * Timestamp of the bound event, passed to appendDecorations for the prefix and the suffix
     * decorations.
     */
    private var eventTime: Long = 0

    companion object {
        private const val centerGravity = Gravity.CENTER
    }

    init {
        applyTextShadow(msgText)

        // A tap on the root posts an EventCenter with code 1051 on the event bus.
        pickMeRoot.setOnClickListener {
            EventBusManager.post(EventCenter<Any>(1051))
        }
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>) {
        // Hidden before any check, so every early return below leaves the row collapsed instead of
        // showing a recycled notice.
        pickMeRoot.visibility = View.GONE
        // Any event type other than 2 stops here, with the row hidden.
        if (event.type != 2) {
            return
        }
        // A payload that is not a MessageNotice makes the cast throw; an empty MessageNotice is
        // used, and the null checks below then decide what happens.
        messageNotice = try {
            event.data as MessageNotice
        } catch (e: Exception) {
            MessageNotice()
        }
        eventTime = event.timestamp

        if (messageNotice.tUserInfo == null) {
            return
        }

        if (messageNotice.tUserInfo.sNickName == null) {
            return
        }
        // Shown only after the sender and nickname checks pass, and before the text is built.
        pickMeRoot.visibility = View.VISIBLE
        buildMessageText()

        // Matches the sender against UserMgr.userId; on a match, a clone is stored so the manager
        // holds its own object, not this holder's notice.
        if (messageNotice.getTUserInfo().lUid == UserMgr.getInstance().userId) {
            val messageNotice = messageNotice.clone() as MessageNotice
            LivingRoomManager.getInstance().messageNoticeProperty.setPropertiesValue(messageNotice)
        }

        // Set on the successful path, so the clickable nickname and linkified URLs respond to taps
        // and long presses.
        msgText.movementMethod = LongClickLinkMovementMethod.getInstance()
    }

    override fun onBindPosition(position: Int) {
        this.textColorRes = position
    }

    private fun buildMessageText() {
        val content = if (TextUtils.isEmpty(messageNotice.sContent)) "" else messageNotice.sContent
        val nickName = truncateName(messageNotice.tUserInfo.sNickName)
        val name = if (TextUtils.isEmpty(nickName)) "" else nickName
        val uId = messageNotice.tUserInfo.lUid

        // The default is the self-nickname colour only when logged in and udbUserId equals the
        // sender uid; otherwise it is the highlight colour.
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
        if (messageNotice.bIsVIP) {
            if (messageNotice.tNickNameFormat != null) {
                if (NightShiftManager.getInstance().isNightMode) {
                    // -1 means no VIP override; for example, in day mode with iNormalModeColor -1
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
            // A one-character placeholder covered by the badge image span over ssb.length - 1 to
            // ssb.length.
            ssb.append("0")

            // On a pool miss or a recycled bitmap, the badge is decoded, scaled to iconSize and
            // put into the pool for later rows; if no usable bitmap results, no span is set.
            if (bitmap == null || bitmap.isRecycled) {
                bitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.medal_anchor), iconSize)

                if (bitmap != null && !bitmap.isRecycled) {
                    ssb.setSpan(VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), ssb.length - 1, ssb.length, centerGravity)
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_show", bitmap)
                }
            } else {
                ssb.setSpan(VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), ssb.length - 1, ssb.length, centerGravity)
            }
        }

        if (messageNotice.vDecorationPrefix != null && messageNotice.vDecorationPrefix.size > 0) {
            appendDecorations(messageNotice, eventTime, false, ssb, msgText)
        }

        // start and end bound the name, the suffix decorations and ": "; for example, with no
        // badge or decorations, "Bo" gives start 0 and end 4.
        val start = ssb.length
        ssb.append(name)

        if (messageNotice.vDecorationSuffix != null && messageNotice.vDecorationSuffix.size > 0) {
            appendDecorations(messageNotice, eventTime, true, ssb, msgText)
        }

        ssb.append(": ")

        val end = ssb.length

        // The content goes into the pick-me bubble, not into msgText.
        updateStyle(content)

        appendClickableNickname(name, nameColor, uId, 1, ssb, start, end)

        linkifyUrls(ssb)

        msgText.text = ssb
    }

    /**
     * Makes the bubble visible every time, then picks its background and icon from iExtraStyle.
     */
    private fun updateStyle(content: String) {
        pickMeText.text = content
        pickMeWrap.visibility = View.VISIBLE

        val iExtraStyle = messageNotice.iExtraStyle
        LogUtil.logFormat("dq-pick-me", "iExtraStyle=%s", iExtraStyle)
        // 0 clears both the background and the icon; 1 to 3 select the matching bubble background
        // and likes icon; any other value leaves whatever the view had from an earlier bind.
        when (iExtraStyle) {
            0 -> {
                pickMeWrap.setBackgroundResource(0)
                pickMeIcon.setImageResource(0)
            }
            1 -> {
                pickMeWrap.setBackgroundResource(R.drawable.show_pick_me_gift_bg_1)
                pickMeIcon.setImageResource(R.drawable.show_likes_icon_1)
            }
            2 -> {
                pickMeWrap.setBackgroundResource(R.drawable.show_pick_me_gift_bg_2)
                pickMeIcon.setImageResource(R.drawable.show_likes_icon_2)
            }
            3 -> {
                pickMeWrap.setBackgroundResource(R.drawable.show_pick_me_gift_bg_3)
                pickMeIcon.setImageResource(R.drawable.show_likes_icon_3)
            }
        }
    }
}
