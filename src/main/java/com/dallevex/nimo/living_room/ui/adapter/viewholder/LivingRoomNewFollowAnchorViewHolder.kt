/*
 * Shows a line in the live room chat saying another user followed the anchor, with that follower's
 * avatar and a tappable follow prompt. bindMessage stores the follow data, builds the text through
 * refreshGuideText, and shows or hides the avatar according to the shared avatar setting. When
 * chatOpenProperty is not true, the text gains a follow link whose click goes through
 * onFollowGuideClick. That method either follows the anchor and rebuilds the text, or sends the
 * user to login. Click listeners read the stored follow field when tapped, so they act on the most
 * recently bound message.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingPublicAtEvent
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.TransDownUserFollow
import com.calnorel.wup.nimobase.UidNickName

/**
 * [其他人关注了主播] 的时候类型布局
 */
class LivingRoomNewFollowAnchorViewHolder(
    context: Context?,
    itemView: View,
    viewType: Int
) : BaseLivingRoomViewHolder(context, itemView, viewType) {

    private var follow: TransDownUserFollow? = null
    private var eventTime: Long = 0
    private val avatarView: AvatarView =  itemView.findViewById(R.id.avatar)!!
    private val chatTextView: TextView =  itemView.findViewById(R.id.tv_show_chat_msg)!!
    /**
     * Captured once from the inflated layout so the margin can be restored after a bind that hid
     * the avatar and zeroed it.
     */
    private val chatTextLeftMargin: Int = (chatTextView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin

    init {
        CommonUtil.applyRtlLayout(itemView, true)
    }

    override fun bindMessage(messageEvent: LivingRoomMessageEvent<*>) {
        // Assigned before the null check, so non-follow data clears the previous follow while the
        // view keeps its earlier contents.
        follow = messageEvent.data as? TransDownUserFollow
        eventTime = messageEvent.timestamp

        if (follow == null) {
            return
        }

        chatTextView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_show_chat)
        refreshGuideText()


        // A hidden avatar also drops the text's left margin to 0. The else branch restores the
        // original margin because a recycled holder may have been zeroed.
        if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden()) {
            avatarView.visibility = View.GONE
            val lps: ViewGroup.MarginLayoutParams = chatTextView.layoutParams as ViewGroup.MarginLayoutParams
            lps.leftMargin = 0
            chatTextView.layoutParams = lps
        } else {
            avatarView.visibility = View.VISIBLE
            val lps: ViewGroup.MarginLayoutParams = chatTextView.layoutParams as ViewGroup.MarginLayoutParams
            lps.leftMargin = chatTextLeftMargin
            chatTextView.layoutParams = lps
            avatarView.setOnClickListener {
                // Attached only after follow was checked non-null, and read at tap time rather
                // than captured at bind time.
                val follow = this.follow!!
                onNicknameClicked(follow.fansId, 1, isShowMode())
            }

            avatarView.setOnLongClickListener {
                val follow = this.follow!!
                // Long press posts an @-mention event for the follower, and is skipped when the
                // name is empty.
                if (!TextUtils.isEmpty(follow.fansName)) {
                    EventBusManager.postIfSubscribed(LivingPublicAtEvent(UidNickName(follow.fansId, follow.fansName)))
                }
                true
            }

            follow?.let {
                // The avatar is loaded only when a URL exists, so a recycled view may keep the
                // previous image otherwise.
                if (it.fansAvatarUrl != null) {
                    avatarView.loadAvatar(it.fansAvatarUrl , it.fansAvatarBoxUrl)
                }
            }

        }

        // The shown event is tracked under the same condition that adds the follow link to the
        // text.
        if (LivingRoomManager.getInstance().chatOpenProperty.propertiesValue != true) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/others_follow_guide",
                null)
        }
    }


    private fun refreshGuideText() {
        val follow = this.follow!!
        var nickName = truncateName(follow.fansName)
        if (TextUtils.isEmpty(nickName)) {
            nickName = ""
        }
        val fansId = follow.fansId
        // The builder starts empty, so length is 0 and the nickname span runs from 0 to
        // nickName.length over the "name: guide " prefix.
        val stringBuilder = SpannableStringBuilder("")
        var length = stringBuilder.length
        // A 20-character name becomes its first 16 characters plus "...", 19 characters in all,
        // and the clickable span covers 0 to 19.
        if (nickName.length > 16) {
            nickName = nickName.substring(0, 16) + "..."
        }
        stringBuilder.append(nickName)
        stringBuilder.append(": ")
        stringBuilder.append(ResourceUtils.getString5(com.dallevex.nimo.R.string.othersfollow_guide_text1))
        stringBuilder.append(" ")

        appendClickableNickname(nickName, ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.liveroom_liveshow_nickname_text), fansId, 3, stringBuilder, length, length + nickName.length)


        // True when the property value is false or null; only then is the yellow link with a
        // trailing "+" appended.
        val isChatOpened = LivingRoomManager.getInstance().chatOpenProperty.propertiesValue != true
        if (isChatOpened) {
            length = stringBuilder.length
            val follow2 = ResourceUtils.getString5(com.dallevex.nimo.R.string.othersfollow_guide_text2) + "+"
            stringBuilder.append(follow2)
            stringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        onFollowGuideClick()
                    }

                    // Not calling super leaves the link with only the fixed yellow color, without
                    // the default underline.
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_FFE14D)
                    }
                },
                length, follow2.length + length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        chatTextView.text = stringBuilder
        // Needed so the clickable spans receive taps and long presses.
        chatTextView.movementMethod = LongClickLinkMovementMethod.getInstance()
    }

    fun onFollowGuideClick() {
        val propertiesValue = LivingRoomManager.getInstance().chatOpenProperty.propertiesValue
        // Returns when the property is true, the same case in which the link is never added to the
        // text.
        if (propertiesValue as Boolean) {
            return
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/others_follow_guide", null)
        if (UserMgr.getInstance().isLoggedIn()) {
            LivingRoomUtil.followAnchorWithReport(
                LivingRoomManager.getInstance().anchorId,
                LivingRoomManager.getInstance().roomId,
                LivingRoomUtil.ContentType.LIVE,
                "others_follow_guide"
            ) { followResult ->
                if (followResult.isSuccess) {
                    // Rebuilds the text from whatever follow is stored at the moment the follow
                    // request succeeds.
                    refreshGuideText()
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.othersfollow_guide_text3)
                }
            }
        } else {
            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "show_follow_anchor")
            // Request code 4001 and the "from" extra are passed to launchLogin. The context must
            // be an Activity here.
            LoginUtil.launchLogin(context as Activity, 4001, bundle)
        }
    }

}
