/*
 * Draws one audience member in a voice-room invite list. The row shows name, gender icon, role
 * badge, noble and level marks, and avatar. It also sets an invite button whose state depends on
 * whether the user is the current user and whether they are on a seat. `bind` fills the views from
 * `RoomListUserInfo` and draws the button with `canInvite` set to true. A tap forwards to the base
 * holder's `itemClickListener` and then redraws the button with `canInvite` set to false. Seat
 * state is read from `LivingAudioManager` each time the button is drawn, so the row reflects the
 * seats as they are at bind or click time.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.utils.setNobleVipImage
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.RoomListUserInfo

class InviteUserViewHolder(itemView: View) : BaseViewHolder<RoomListUserInfo>(itemView) {
    var avatarView: AvatarView = itemView.findViewById(R.id.avatar)!!
    var roleView: ImageView = itemView.findViewById(R.id.iv_role)!!
    var royalView: ImageView = itemView.findViewById(R.id.iv_royal)!!
    var userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)!!
    var sexView: ImageView = itemView.findViewById(R.id.iv_sex)!!
    var nameView: TextView = itemView.findViewById(R.id.tv_name)!!
    var inviteButton: TextView = itemView.findViewById(R.id.btn_invite)!!
    var micView: ImageView = itemView.findViewById(R.id.iv_mic)!!

    /**
     * A null info leaves every view as the recycled row had it.
     */
    override fun bind(info: RoomListUserInfo?, position: Int) {
        info?.let {

            nameView.text = info.sNickName

            // 1 maps to the male icon, 2 to the female icon, and any other value to the other
            // icon.
            if (info.iSex == 1) {
                sexView.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_male)
            } else if (info.iSex == 2) {
                sexView.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_female)
            } else {
                sexView.setImageResource(com.dallevex.nimo.R.drawable.icon_sex_other)
            }

            // The anchor check comes first, so an anchor who is also the current user gets the
            // anchor badge, not the admin badge.
            if (LivingRoomManager.getInstance().anchorId == info.lUserId) {
                roleView.setImageResource(com.dallevex.nimo.R.drawable.icon_audio_role_anchor)
                roleView.visibility = View.VISIBLE
            } else if (info.lUserId == UserMgr.getInstance().udbUserId && LivingRoomManager.getInstance().isMiniWindow) {
                roleView.setImageResource(com.dallevex.nimo.R.drawable.icon_audio_role_admin)
                roleView.visibility = View.VISIBLE
            } else {
                roleView.visibility = View.GONE
            }

            royalView.setNobleVipImage(info.iRoyalLevel)
            userLevelView.updateLevel(info.iUserLevel)

            avatarView.loadAvatar(info.sAvatarUrl, info.sDynamicAvatarBoxUrl)

            // Each bind starts the button as invitable; only a tap switches it to the invited
            // state.
            updateInviteButton(micView, inviteButton, info.lUserId, true)

            inviteButton.setOnClickListener {
                // The click is reported before the button is redrawn. For another user, the redraw
                // with false gives the disabled invited state at once, without waiting for the
                // seat state to change.
                itemClickListener.onItemClick(it, position)
                updateInviteButton(micView, inviteButton, info.lUserId, false)
            }
        }
    }

    /**
     * There are four outcomes. For the current user on a seat, it shows the mic icon and an
     * enabled, empty button. For the current user off a seat, it shows an enabled button with the
     * `fan_activity_2531` text, and `canInvite` is ignored in both of these cases. For another
     * user who is off a seat with `canInvite` true, it shows an enabled invite button. For every
     * other case it shows a disabled, gray invited button.
     */
    private fun updateInviteButton(micView: ImageView, inviteButton: TextView, userId: Long, canInvite: Boolean) {
        // Hidden first so a recycled row never keeps the mic icon; only the current-user-on-seat
        // case turns it back on.
        micView.visibility = View.GONE
        if (UserMgr.getInstance().udbUserId == userId) {
            if (LivingAudioManager.getInstance().isUidOnSeat(userId)) {
                micView.visibility = View.VISIBLE
                inviteButton.isEnabled = true
                inviteButton.text = ""
                inviteButton.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_887dff_radius4)
            } else {
                inviteButton.isEnabled = true
                inviteButton.text = ResourceUtils.getString(com.dallevex.nimo.R.string.fan_activity_2531)
                inviteButton.setBackgroundResource(com.dallevex.nimo.R.drawable.send_btn_bg)
            }
        } else {
            // For example, an unseated user shows "invite" at bind time and then a disabled
            // "invited" once tapped, because the tap passes false.
            if (!LivingAudioManager.getInstance().isUidOnSeat(userId) && canInvite) {
                inviteButton.isEnabled = true
                inviteButton.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voice_admin_invite)
                inviteButton.setBackgroundResource(com.dallevex.nimo.R.drawable.send_btn_bg)
            } else {
                inviteButton.isEnabled = false
                inviteButton.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voice_admin_invited)
                inviteButton.setBackgroundResource(com.dallevex.nimo.R.drawable.button_gray_unenable)
            }
        }

    }
}
