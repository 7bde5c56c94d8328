/*
 * Extends LivingRoomShowGifGameViewHolder with a clickable avatar. The parent's bindMessage runs
 * first and sets the notice; this class then adds avatar listeners that open the sender's nickname
 * action on tap or post an @ event on long press, and loads the avatar with its frame.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.event.LivingPublicAtEvent
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.UidNickName

/**
 * 带头像的通知消息
 */
class LivingRoomVoiceGifGameViewHolder(context: Context? , view: View?
                                       , viewType: Int
) : LivingRoomShowGifGameViewHolder(context,view, viewType) {
    /**
     * Taken from the item view in init; findViewById is forced non-null, so the layout must have
     * an avatar id.
     */
    var avatarView: AvatarView

    /**
     * Runs after the parent constructor, so the name and gif views found here replace the ones the
     * parent set.
     */
    init {
        this.nameView = view!!.findViewById(R.id.txt_name)
        this.gifView = view.findViewById(R.id.imv_gif)
        avatarView = itemView.findViewById(R.id.avatar)!!
        CommonUtil.setTextDirectionForLocale(this.nameView)
    }

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        // The parent bind must run first, because the code below reads the notice it sets.
        super.bindMessage(event)
        // The listeners read notice when tapped, so a recycled holder acts on the message bound
        // last; without a notice or user info a tap does nothing.
        avatarView.setOnClickListener {
            notice?.let {
                if (it.tUserInfo != null) {
                    BaseLivingRoomViewHolder.onNicknameClicked(it.tUserInfo.lUid, 1, isShowMode())
                }
            }
        }

        avatarView.setOnLongClickListener {
            notice?.let {
                if (it.tUserInfo != null) {
                    if (!TextUtils.isEmpty(it.tUserInfo.sNickName)) {
                        val name = UidNickName(it.tUserInfo.lUid, it.tUserInfo.sNickName)
                        EventBusManager.postIfSubscribed(LivingPublicAtEvent(name))
                    }
                }
            }
            // Returning true consumes the long press, even when nothing was posted.
            true
        }

        notice?.let {
            if (it.sAvatar != null) {
                // The frame URL falls back to an empty string when the box or its URL is null; no
                // load is made when sAvatar is null.
                avatarView.loadAvatar(it.sAvatar, if (it.tAvatarBox == null) "" else if (it.tAvatarBox.sAvatarBoxUrl == null) "" else it.tAvatarBox.sAvatarBoxUrl)
            }
        }
    }

}
