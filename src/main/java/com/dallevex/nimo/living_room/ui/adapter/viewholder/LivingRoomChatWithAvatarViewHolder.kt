/*
 * Extends the show chat row with a sender avatar that can be hidden for all rows at once through a
 * shared companion flag. bindMessage first lets the parent bind, then records the two text lines'
 * original left margins on first use. On each bind it either hides the avatar and zeroes both
 * margins, or shows it, restores the margins, wires tap and long-press handlers and loads the
 * avatar with its box. A tap goes to the shared nickname-click handling, and a long press posts an
 * @ mention event.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.event.LivingPublicAtEvent
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.UidNickName

open class LivingRoomChatWithAvatarViewHolder(context: Context?, view: View?, type: Int) :
    LivingRoomShowChatViewHolder(context, view, type) {

    var avatarView: AvatarView

    private var firstLineLeftMargin: Int? = null
    private var secondLineLeftMargin: Int? = null

    companion object {
        /**
         * Shared by every instance; a change shows on a row only when that row is next bound.
         */
        private var avatarHidden = false

        fun isAvatarHidden(): Boolean {
            return avatarHidden
        }

        fun setAvatarHidden(avatarHidden: Boolean) {
            LivingRoomChatWithAvatarViewHolder.avatarHidden = avatarHidden
        }

        /**
         * 头像点击
         *
         * @param liveShowViewHolder holder
         * @param view               view
         */
        private fun onAvatarClick(liveShowViewHolder: LivingRoomChatWithAvatarViewHolder, view: View) {
            // Reads the holder's current messageNotice, so the tap acts on whichever message was
            // bound last.
            if (liveShowViewHolder.messageNotice.tUserInfo != null) {
                BaseLivingRoomViewHolder.onNicknameClicked(liveShowViewHolder.messageNotice.tUserInfo.lUid, 1, liveShowViewHolder.isShowMode())
            }
        }

        /**
         * 头像longClick
         *
         * @param liveShowViewHolder holder
         * @param view               view
         */
        private fun onAvatarLongClick(liveShowViewHolder: LivingRoomChatWithAvatarViewHolder, view: View): Boolean {
            // Needs both user info and a non-empty nickname, yet the long press is consumed by
            // returning true even when nothing is posted.
            if (liveShowViewHolder.messageNotice.tUserInfo != null && !TextUtils.isEmpty(liveShowViewHolder.messageNotice.tUserInfo.sNickName)) {
                EventBusManager.postIfSubscribed(
                    LivingPublicAtEvent(
                        UidNickName(
                            liveShowViewHolder.messageNotice.tUserInfo.lUid,
                            liveShowViewHolder.messageNotice.tUserInfo.sNickName
                        )
                    )
                )// 发送@信息
            }
            return true
        }
    }

    /**
     * 直播间聊天 带头像
     *
     * @param context 上下文
     * @param view    view
     * @param type    消息
     */
    init {
        // The view must be non-null and contain the avatar id, or construction throws.
        avatarView = view!!.findViewById(R.id.avatar)!!
        CommonUtil.applyRtlLayout(view, true)
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        super.bindMessage(event)
        // Margins are captured once, on the first bind, so later binds can restore them after
        // hiding has set them to 0.
        if (firstLineLeftMargin == null) {
            firstLineLeftMargin = (firstLineView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
            secondLineLeftMargin = (secondLineView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
        if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden()) {
            avatarView.visibility = View.GONE
            var layoutParams = firstLineView.layoutParams
            (layoutParams  as ViewGroup.MarginLayoutParams).leftMargin = 0
            // Setting the params again makes the view apply the changed margin.
            firstLineView.layoutParams = layoutParams

            layoutParams = secondLineView.layoutParams
            (layoutParams  as ViewGroup.MarginLayoutParams).leftMargin = 0
            secondLineView.layoutParams = layoutParams

        } else {
            avatarView.visibility = View.VISIBLE
            var layoutParams = firstLineView.layoutParams
            (layoutParams  as ViewGroup.MarginLayoutParams).leftMargin = firstLineLeftMargin ?: 0
            firstLineView.layoutParams = layoutParams

            layoutParams = secondLineView.layoutParams
            (layoutParams  as ViewGroup.MarginLayoutParams).leftMargin = secondLineLeftMargin ?: 0
            secondLineView.layoutParams = layoutParams

            // Listeners are attached only on visible binds, so a hidden row keeps whatever
            // listeners an earlier bind set on its gone avatar.
            avatarView.setOnClickListener { LivingRoomChatWithAvatarViewHolder.onAvatarClick(this, it) }

            avatarView.setOnLongClickListener { LivingRoomChatWithAvatarViewHolder.onAvatarLongClick(this, it) }

            // A missing avatar or avatar box falls back to an empty URL.
            if (messageNotice != null && messageNotice.sAvatar != null) {
                avatarView.loadAvatar(messageNotice.sAvatar, messageNotice?.tAvatarBox?.sAvatarBoxUrl ?: "")
            } else {
                avatarView.loadAvatar("", messageNotice?.tAvatarBox?.sAvatarBoxUrl ?: "")
            }
        }

    }
}
