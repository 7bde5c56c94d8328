/*
 * Binds one RoomBean into a grid cell. It first sets column margins from the position. When the
 * room is present, it then sets the click listener, viewer count, event tag, cover image, title
 * and rank badge. Margin and tag height are read once per holder; mode comes from the adapter that
 * created the holder.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.tagview.EventTagLayout
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.home.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil

import huya.com.image.manager.ImageLoadManager

class PopularityViewHolder(itemView: View) : BaseViewHolder<RoomBean>(itemView) {

    private val coverView: ImageView = itemView.findViewById(R.id.cover)!!

    private val roomNameView: TextView = itemView.findViewById(R.id.room_name)!!

    private val viewerCountView: TextView = itemView.findViewById(R.id.viewer_count)!!

    private val eventTagLayout: EventTagLayout = itemView.findViewById(R.id.etl_event_tag)!!

    private val rankImage: ImageView = itemView.findViewById(R.id.img_no)!!

    /**
     * The full margin goes under each cell. Half of it, by integer division (3 gives 1), goes on
     * the inner side of each column.
     */
    private val margin = NiMoApplication.getContext().resources.getDimension(R.dimen.loadingDimen2dp).toInt()

    private val tagHeight = NiMoApplication.getContext().resources.getDimension(R.dimen.loadingDimen22dp)

    var mode = 1

    override fun bind(room: RoomBean?, position: Int) {
        // Two-column grid: even positions are the start column, odd ones the end column
        val even = position % 2 == 0
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        val startMargin = if (even) 0 else margin / 2
        val endMargin = if (even) margin / 2 else 0
        if (!CommonUtil.isLayoutRTL()) {
            // setMargins takes left, top, right, bottom, so the RTL branch swaps the sides. With
            // margin 4, an even cell gets left 0 and right 2 in LTR, left 2 and right 0 in RTL,
            // and bottom 4 in both.
            layoutParams.setMargins(startMargin, 0, endMargin, margin)
        } else {
            layoutParams.setMargins(endMargin, 0, startMargin, margin)
        }

        // For a null room only the margins are set. The listener, texts, image and badge are left
        // untouched.
        room?.run {
            itemView.setOnClickListener {
                // Forwards the clicked view and the position passed to this bind call to the base
                // class's itemClickListener.
                itemClickListener.onItemClick(it, position)
            }

            viewerCountView.text = NumberConvertUtil.formatCountUpperSuffix(room.viewerNum)
            eventTagLayout.clear().setTextWithType(room.superscriptText, room.superscriptType).setCornerRadius(tagHeight, 1006).setImageScaleType(ImageView.ScaleType.FIT_START).setActivityLabel(room.labelView).apply()
            // Only the first screenshot whose key is 2 is loaded. If none matches, no cover
            // request is made.
            for (screenshot in room.roomScreenshots) {
                if (screenshot.key == 2) {
                    ImageLoadManager.getInstance().with(coverView.context).setAnimationType(3).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(screenshot.url)
                            .placeHolder(R.drawable.ic_item_placeholder)
                            .into(coverView)
                    break
                }
            }
            roomNameView.text = room.roomTheme

            // Badges appear only in mode 1 and only at positions 0 to 2. Every other case sets the
            // badge to GONE, so a reused holder drops an earlier badge.
            if (mode == 1) {
                rankImage.visibility = View.VISIBLE
                when (position) {
                    0 -> rankImage.setImageResource(R.drawable.nimo_icon_rank1)
                    1 -> rankImage.setImageResource(R.drawable.nimo_icon_rank2)
                    2 -> rankImage.setImageResource(R.drawable.nimo_icon_rank3)
                    else -> {
                        rankImage.visibility = View.GONE
                    }
                }
            } else {
                rankImage.visibility = View.GONE
            }
        }
    }
}
