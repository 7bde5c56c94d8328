/*
 * Lists program anchors as a timeline, with one row per LiveHouseShowItemInfo held in the base
 * adapter's items. Each bind fills avatar, name and bio, prints the start–end time, styles the row
 * as live or not live, and hides the connector line above the first row and below the last. The
 * follow button picks the follow or unfollow callback from the item's flag at click time.
 * updateFollowStatus writes a new flag into the matching item and rebinds that row, which changes
 * both its icon and what its next click does.
 */
package com.dallevex.nimo.living_room.ui.livehouse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo
import java.text.SimpleDateFormat
import java.util.Locale

class LiveHouseCardAnchorAdapter : BaseRcvAdapter<LiveHouseShowItemInfo, RecyclerView.ViewHolder>() {

    /**
     * Receives row and follow-button clicks. When it is null, clicks do nothing.
     */
    var listener : OnCardItemListener? = null

    interface OnCardItemListener{
        fun onItemClick(info: LiveHouseShowItemInfo, position: Int, v: View)
        fun onFollowClick(info: LiveHouseShowItemInfo, position: Int, v: View)
        fun onUnfollowClick(info: LiveHouseShowItemInfo, position: Int, v: View)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnchorInfoViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_livehouse_card_anchor_info_item, viewGroup, false))
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        with(baseViewHolder as AnchorInfoViewHolder){
            avatarView.setAvatar(info.sAvatar)
            nameView.text = info.sNickname
            descView.text = info.sBio

            // Both ends use the HH:mm pattern in the default locale, so a row reads like "20:00 -
            // 21:30".
            val timeStart = TimeUtils.formatMillis(info.lStartTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
            val timeEnd = TimeUtils.formatMillis(info.lEndTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
            timeView.text = "$timeStart - $timeEnd"

            // Only iLiveStatus 1 counts as live and gets purple text, the live icon and a purple
            // dot. Any other value gets grey text, no icon and a light dot. Both branches set
            // every styled property, so recycled holders do not keep the previous row's look.
            if (info.iLiveStatus == 1) {
                timeView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622df7))
                timeView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_lottie_live), null, null, null)
                timeView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp2)
                circle.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_circle_color_622df7)
            } else {
                timeView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_666666))
                timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                circle.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_circle_color_e5e5e5)
            }

            // INVISIBLE keeps the lines' space so the dots stay aligned. With a single item, both
            // lines are hidden.
            lineUp.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            lineDown.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

            // Only 0 shows the follow icon. Any other value shows the already-followed icon.
            if (info.iIsFollow == 0){
                followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
            }else{
                followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
            }

            // These lambdas capture this bind's info and position, and each rebind replaces them.
            itemView.setOnClickListener { v->
                listener?.onItemClick(info, position, v)
            }
            followButton.setOnClickListener {v ->
                if (info.iIsFollow==0){
                    listener?.onFollowClick(info, position, v)
                }else{
                    listener?.onUnfollowClick(info, position, v)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Stops at the first item whose lUid matches. If the same anchor fills two slots, only the
     * earlier row is updated. A uid with no match changes nothing.
     */
    fun updateFollowStatus(uid: Long, isFollow: Boolean) {
        val size = items.size
        if (size <= 0) return
        for (index in 0 until size) {
            val card = items[index]
            if (uid == card.lUid) {
                card.iIsFollow = if (isFollow) 1 else 0
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Looks up each row view once per holder, and onBindViewHolder reuses them on every bind.
     */
    inner class AnchorInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lineUp: View = itemView.findViewById(R.id.v_line_up)!!
        var circle: View = itemView.findViewById(R.id.v_circle)!!
        var lineDown: View = itemView.findViewById(R.id.v_line_down)!!
        var timeView: TextView = itemView.findViewById(R.id.tv_time)!!
        var avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!
        var followButton: ImageView = itemView.findViewById(R.id.iv_follow_btn)!!
        var nameView: TextView = itemView.findViewById(R.id.tv_anchor)!!
        var descView: TextView = itemView.findViewById(R.id.tv_desc)!!

    }

}
