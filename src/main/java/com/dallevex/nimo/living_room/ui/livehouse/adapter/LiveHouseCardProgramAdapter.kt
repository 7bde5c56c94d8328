/*
 * Fills program-card rows from a list of LiveHouseShowItemInfo, each row showing the host
 * nickname, a description picked by language, a start–end time range, a live marker, a cover image
 * and a follow button. onCreateViewHolder inflates a row and AnchorInfoViewHolder caches its
 * views. onBindViewHolder fills those views from items[position] and wires clicks to the optional
 * listener. updateFollowStatus changes an item's follow flag in place and rebinds that row, so the
 * button's icon and callback follow the new state.
 */
package com.dallevex.nimo.living_room.ui.livehouse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.NiMoFitScaleImageView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale

class LiveHouseCardProgramAdapter : BaseRcvAdapter<LiveHouseShowItemInfo, RecyclerView.ViewHolder>() {

    /**
     * When null, row and follow-button clicks do nothing.
     */
    var listener: OnCardItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_livehouse_card_program_info_item, parent, false)
        return AnchorInfoViewHolder(itemView)
    }

    /**
     * sComment is expected to hold a JSON object of string keys to strings, e.g.
     * {"1033":"Tonight's show"}. The TypeToken keeps the generic map type that erasure would lose.
     * Malformed JSON throws here, and onBindViewHolder catches it.
     */
    private fun parseData(data: String): Map<String, String> {
        val gson = GsonBuilder().create()
        val type = object : TypeToken<Map<String, String>>() {

        }.type
        return gson.fromJson<Map<String, String>>(data, type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as AnchorInfoViewHolder
        holder.anchorView.text = item.sNickname

        try {
            val map = parseData(item.sComment)
            // The device's system LCID, as a string, is the first key looked up.
            val key = LanguageUtil.getSystemLcid()

            var desc: String? = map[key]
            // no text for the current language: use the "1033" entry instead
            if (desc == null || desc.isEmpty()) {
                desc = map["1033"]
            }
            // If neither key has text, desc is null and the TextView shows empty text.
            holder.descView.text = desc
        } catch (e: Exception) {
            // The field is cleared rather than left alone because a recycled holder may still show
            // the previous item's description.
            holder.descView.text = ""
            e.printStackTrace()
        }

        // Both timestamps are millisecond values formatted as 24-hour time in the default locale,
        // giving text such as "20:00 - 21:30".
        val startTime = TimeUtils.formatMillis(item.lStartTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        val endTime = TimeUtils.formatMillis(item.lEndTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        holder.timeView.text = "$startTime - $endTime"
        // A status of 1 gets the accent circle, the live icon left of the time with dp2 padding,
        // and accent text. Every other status gets grey styling.
        if (item.iLiveStatus == 1) {
            holder.circleView.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_circle_color_622df7)
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.ic_lottie_live), null, null, null)
            holder.timeView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp2)
            holder.timeView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_622df7))
        } else {
            if (position == itemCount - 1) {
                holder.circleView.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_circle_color_e5e5e5)
                // The live icon must be cleared explicitly, since a recycled holder may still
                // carry it from a live item.
                holder.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.timeView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_666666))
            } else {
                holder.circleView.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_circle_color_e5e5e5)
                holder.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.timeView.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_666666))
            }
        }

        // Only 0 counts as not followed; any other value shows the followed icon.
        if (item.iIsFollow == 0) {
            holder.followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
        } else {
            holder.followButton.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
        }
        // The cover loads asynchronously through a URL-rewriting rule, showing the list
        // placeholder while loading and on failure.
        ImageLoadManager.getInstance()
                .with(holder.itemView.context)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getCoverInstance())
                .url(item.sImg)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                .error(com.dallevex.nimo.R.drawable.place_holder_list)
                .into(holder.iconView)
        // Listeners are set again on every bind so they capture this row's item and its position
        // at bind time.
        holder.itemView.setOnClickListener { listener?.onItemClick(item, position, it) }
        holder.followButton.setOnClickListener {
            // The flag is read when the click happens, so after updateFollowStatus changes it, the
            // same lambda calls the other callback.
            if (item.iIsFollow == 0) {
                listener?.onFollowClick(item, position, it)
            } else {
                listener?.onUnfollowClick(item, position, it)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Resolves the child views once per inflated row so binding does not search the view tree each
     * time.
     */
    inner class AnchorInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleView: View = itemView.findViewById(R.id.v_circle)!!
        var timeView: TextView = itemView.findViewById(R.id.tv_time)!!
        var iconView: NiMoFitScaleImageView = itemView.findViewById(R.id.iv_icon)
        var followButton: ImageView = itemView.findViewById(R.id.iv_follow_btn)!!
        var anchorView: TextView = itemView.findViewById(R.id.tv_anchor)!!
        var descView: TextView = itemView.findViewById(R.id.tv_desc)!!
    }

    interface OnCardItemListener {
        fun onItemClick(info: LiveHouseShowItemInfo, position: Int, itemView: View)
        fun onFollowClick(info: LiveHouseShowItemInfo, position: Int, view: View)
        fun onUnfollowClick(info: LiveHouseShowItemInfo, position: Int, view: View)
    }

    /**
     * Only the first item whose lUid matches is changed: iIsFollow becomes 1 for true or 0 for
     * false, and that index is rebound. The return leaves the whole function, and nothing happens
     * if no uid matches.
     */
    fun updateFollowStatus(uid: Long, relation: Boolean){
        items.forEachIndexed { index, liveHouseShowItemInfo ->
            if (uid == liveHouseShowItemInfo.lUid) {
                liveHouseShowItemInfo.iIsFollow = if (relation) 1 else 0
                notifyItemChanged(index)
                return
            }
        }
    }
}
