/*
 * Shows followed voice rooms as list cards. Each Card is drawn by VoiceViewHolder from its first
 * live room, which fills the cover, anchor name, room theme, viewer count, up to three seat
 * avatars and a seat-count badge. onBindViewHolder binds the holder and then installs a click
 * listener that passes the card and its position to the adapter's item click listener. Both paths
 * in bind set the visibility of the avatars and the badge, because RecyclerView reuses holders
 * across cards.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.card.Card

import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager

class FollowVoiceAdapter : BaseRcvAdapter<Card, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.follow_voice_list_item, parent, false)
        return VoiceViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // items comes from BaseRcvAdapter, and getItemCount reports its size, so position indexes
        // that same list.
        val card = items[position]
        (viewHolder as? VoiceViewHolder)?.bind(card, position)
        // The listener is replaced on every bind, so it captures the current card and position
        // rather than those of an earlier card shown in this holder.
        viewHolder.itemView.setOnClickListener {
            dispatchItemClick(card, position, it)
        }
    }

    /**
     * Does nothing when no item click listener is set.
     */
    private fun dispatchItemClick(videoView: Card, position: Int, v: View) {
        onItemClickListener?.onItemClick(v, videoView, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up its views once, at creation. Each lookup uses !!, so a layout missing any of these
     * ids fails when the holder is created. The seat count and seat icon ids come from the
     * com.dallevex.nimo R class rather than the follow module's own R.
     */
    class VoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverView = itemView.findViewById<ImageView>(R.id.cover)!!
        private val nameView = itemView.findViewById<TextView>(R.id.tv_name)!!
        private val roomNameView = itemView.findViewById<TextView>(R.id.tv_room_name)!!
        private val viewerCountView = itemView.findViewById<TextView>(R.id.tv_viewer_count)!!
        private val avatarView1 = itemView.findViewById<AvatarView>(R.id.iv_avatar1)!!
        private val avatarView2 = itemView.findViewById<AvatarView>(R.id.iv_avatar2)!!
        private val avatarView3 = itemView.findViewById<AvatarView>(R.id.iv_avatar3)!!
        private val emptySeatLayout = itemView.findViewById<View>(R.id.lay_empty_seat)!!
        private val seatCountView = itemView.findViewById<TextView>(com.dallevex.nimo.R.id.tv_seat_count)!!
        private val seatIconView = itemView.findViewById<ImageView>(com.dallevex.nimo.R.id.imv_icon)!!

        @SuppressLint("SetTextI18n")
        fun bind(card: Card?, position: Int) {
            // If there is no first live room, bind clears the views and returns.
            if (card?.liveRoomView == null || card.liveRoomView.size <= 0
                || card.liveRoomView[0] == null
            ) {
                coverView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_list)
                nameView.text = ""
                roomNameView.text = ""
                viewerCountView.text = ""
                avatarView1.visibility = View.GONE
                avatarView2.visibility = View.GONE
                avatarView3.visibility = View.GONE
                emptySeatLayout.visibility = View.GONE
                return
            }
            val liveRoomView = card.liveRoomView[0]
            // The cover defaults to the anchor avatar and stays so when no screenshot qualifies.
            var coverUrl: String? = liveRoomView!!.anchorAvatarUrl
            // A screenshot with key 2 replaces the anchor avatar as cover
            if (liveRoomView.roomScreenshots != null && liveRoomView.roomScreenshots.size != 0) {
                // The loop does not stop at the first match. With screenshots keyed 2, 1, 2, the
                // cover becomes the url of the third one.
                for (roomScreenshots in liveRoomView.roomScreenshots) {
                    if (roomScreenshots == null) {
                        continue
                    }
                    val screenshotKey = roomScreenshots.screenshotKey
                    if (screenshotKey == 2) {
                        coverUrl = roomScreenshots.url
                    }
                }
            }
            // An empty or null url, from either source, shows the placeholder without starting a
            // load.
            if (TextUtils.isEmpty(coverUrl)) {
                coverView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_list)
            } else {
                // The same placeholder drawable serves as the loading and the error image, and
                // corners are rounded by the dp4 dimension.
                ImageLoadManager.getInstance().with(itemView.context)
                    .setAnimationType(1)
                    .imageRequestUrlReplace(
                        ListCoverImageRequestUrlReplaceImpl.getCoverInstance() as ImageRequestUrlReplace
                    )
                    .url(coverUrl)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                    .rectRoundCorner(
                        ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp4)
                    )
                    .error(com.dallevex.nimo.R.drawable.place_holder_list).into(coverView)
            }

            nameView.text = liveRoomView.anchorName
            val convertViewers = NumberConvertUtil.formatCountWithSpacedK(liveRoomView.viewerNum)
            viewerCountView.text = convertViewers
            val roomTheme = liveRoomView.roomTheme
            CommonUtil.mirrorViewForRtl(roomNameView)

            roomNameView.text = roomTheme
            // Runs on every bind, so a night mode switch shows up when cards rebind.
            updateSeatStyle()
            // A templateType of 3 shows the badge with a preset text of 8, and other types hide
            // it. The seat loop below can only hide the badge again, never show it. When vSeat has
            // entries, the loop overwrites the 8 with the counted number.
            if (liveRoomView.templateType == 3) {
                emptySeatLayout.visibility = View.VISIBLE
                seatCountView.text = "8"
            } else {
                emptySeatLayout.visibility = View.GONE
            }
            // The cast requires the badge's parent to be a RelativeLayout; with any other parent
            // it throws.
            val params = emptySeatLayout.layoutParams as RelativeLayout.LayoutParams
            if (liveRoomView.meetingInfo == null || liveRoomView.meetingInfo.vSeat == null
                || liveRoomView.meetingInfo.vSeat.size <= 0
            ) {
                // Without seat data, the avatars are hidden while the badge keeps the state set
                // from templateType, and its start margin keeps whatever value an earlier bind
                // gave it.
                avatarView3.visibility = View.GONE
                avatarView2.visibility = View.GONE
                avatarView1.visibility = View.GONE
            } else {
                var count = 0
                var emptySeatCount = 0
                // Entries that are null or have no user info are skipped and add nothing to either
                // count.
                for (i in 0 until liveRoomView.meetingInfo.vSeat.size) {
                    if (liveRoomView.meetingInfo.vSeat[i] == null
                        || liveRoomView.meetingInfo.vSeat[i].tUserInfo == null
                    ) {
                        continue
                    }
                    // The host seat takes the first position when present
                    // tHostSeat is used in place of entry 0 without changing the card's vSeat
                    // list. It applies only when entry 0 itself passed the null checks above.
                    val seat = if (i == 0 && liveRoomView.meetingInfo.tHostSeat != null) {
                        liveRoomView.meetingInfo.tHostSeat
                    } else {
                        liveRoomView.meetingInfo.vSeat[i]
                    }
                    if (seat.tUserInfo == null) {
                        continue
                    }
                    // Seats with iSeatStatus 0 add to emptySeatCount whether or not they have an
                    // avatar.
                    if (seat.iSeatStatus == 0) {
                        emptySeatCount += 1
                    }
                    // Only seats with a non-empty avatar url fill a slot. Because count stops at
                    // 3, a fourth or later seat with an avatar is drawn into avatarView3 again and
                    // replaces the third avatar.
                    if (!TextUtils.isEmpty(seat.tUserInfo.sAvatar)) {
                        val avatarView = when (count) {
                            0 -> avatarView1
                            1 -> avatarView2
                            else -> avatarView3
                        }
                        avatarView.setAvatar(seat.tUserInfo.sAvatar)
                        if (count < 3) {
                            count += 1
                        }
                    }
                }
                // Slots are shown by how many were filled. A count of 2 shows avatarView1 and
                // avatarView2 and hides avatarView3.
                avatarView3.visibility = if (count > 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                avatarView2.visibility =
                    if (count > 1) View.VISIBLE else View.GONE
                avatarView1.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
                // Moves the badge past the avatars. With count 2 the start margin is six times the
                // dp8 size in pixels, and with no avatars it is zero.
                params.marginStart =
                    (ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp8) * count * 3)
                // The badge shows the counted number. A count of zero hides it even for
                // templateType 3.
                seatCountView.text = emptySeatCount.toString()
                if (emptySeatCount == 0) {
                    emptySeatLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the badge background and text colour, and picks the seat icon from the current
         * NightShiftManager mode.
         */
        private fun updateSeatStyle() {
            emptySeatLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_seat_count_follow)
            seatCountView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_level1))
            if (NightShiftManager.getInstance().isNightMode) {
                seatIconView.setImageResource(com.dallevex.nimo.R.drawable.ic_seat_count_cover)
            } else {
                seatIconView.setImageResource(com.dallevex.nimo.R.drawable.ic_seat_count_follow)
            }
        }
    }
}
