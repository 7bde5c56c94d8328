/*
 * Shows a ranked list of LiveVideoView entries, and VideoItemViewHolder binds each one into a card
 * with a cover, an avatar, counts, a duration and a rank badge. The source string given at
 * construction goes to every new holder, which uses it for the player launch and for the show and
 * click reports. addData appends a page of results, and clearData empties the list before a fresh
 * load. Tapping a row opens DemandPlayerActivity with that entry's stream fields and reports the
 * click with the row position.
 */
package com.dallevex.nimo.videos.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.image.manager.ImageLoadManager

/**
 * @Desc 热门Video列表
 *
 */

class HotVideoListAdapter(list: List<LiveVideoView>, from: String)
    : BaseRecycleViewAdapter() {
    private val tag = "HotVideoListAdapter"
    private var from: String = from

    /**
     * items takes the given list, and if items is still null an empty ArrayList is used so that
     * addData and clearData have a list to work on.
     */
    init {
        this.items = list
        if (this.items == null) {
            this.items = ArrayList()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(viewGroup, i)
    }

    /**
     * Holders copy from when they are created, so a new value reaches only holders created after
     * this call.
     */
    fun setFrom(from: String) {
        this.from = from
    }

    fun getFrom(): String {
        return from
    }

    fun addData(baseDataList: ArrayList<LiveVideoView>, refresh: Boolean) {
        // oldSize is read before the optional clear, so the insert starts at the row count from
        // before this call. For example, 20 rows plus 20 new ones gives
        // notifyItemRangeInserted(20, 20). If the list was empty or the batch is empty, the whole
        // list is redrawn.
        val oldSize = items.size
        val insertSize = baseDataList.size
        if (refresh) {
            items.clear()
        }
        items.addAll(baseDataList)
        if (oldSize > 0 && insertSize > 0) {
            notifyItemRangeInserted(oldSize, insertSize)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemView = createItemView(parent, R.layout.hot_video_item)
        // The holder gets the adapter's from as it is at this moment and keeps it as source.
        return VideoItemViewHolder(itemView, from)
    }

    class VideoItemViewHolder(itemView: View, from: String) : BaseViewHolder<LiveVideoView>(itemView) {

        /**
         * Each lookup is forced non-null with !!, so if hot_video_item lacks any of these ids,
         * building the holder throws.
         */
        var coverImage: ImageView = itemView.findViewById(R.id.iv_clip_cover)!!
        var avatarImage: ImageView = itemView.findViewById(R.id.iv_clip_avatar)!!
        var durationText: TextView = itemView.findViewById(R.id.tv_clip_duration)!!
        var sortText: TextView = itemView.findViewById(R.id.tv_sort)!!
        var titleText: TextView = itemView.findViewById(R.id.tv_clip_title)!!
        var anchorNameText: TextView = itemView.findViewById(R.id.tv_clip_anchor_name)!!
        var playText: TextView = itemView.findViewById(R.id.tv_clip_play)!!
        var likeText: TextView = itemView.findViewById(R.id.tv_clip_like)!!
        var commentText: TextView = itemView.findViewById(R.id.tv_clip_comment)!!
        var source: String = from

        override fun bind(liveVideoView: LiveVideoView?, i: Int) {
            // A null entry leaves the recycled row showing whatever it was last bound to.
            if (liveVideoView == null) return
            // Set cover image
            if (!TextUtils.isEmpty(liveVideoView.showScreenshots)) {
                // The image loads only when the URL is non-empty; otherwise coverImage is not
                // touched here.
                ImageLoadManager.getInstance().with(itemView.context)
                        .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.dp4))
                        .placeHolder(R.drawable.place_holder_list)
                        .url(liveVideoView.showScreenshots)
                        .into(coverImage)
            }

            // Load avatar
            if (!TextUtils.isEmpty(liveVideoView.authorAvatarUrl)) {
                ImageLoadManager.getInstance().with(itemView.context)
                        .asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .url(liveVideoView.authorAvatarUrl)
                        .into(avatarImage)
            }

            // Set other fields
            titleText.text = liveVideoView.title
            anchorNameText.text = liveVideoView.author
            // Play count goes through NumberConvertUtil, while likes and comments are shown as raw
            // numbers.
            playText.text = NumberConvertUtil.formatCountLowerSuffix(liveVideoView.playNum)
            likeText.text = "${liveVideoView.upNum}"
            commentText.text = "${liveVideoView.commentCount}"

            // Format duration
            val pattern = TimeUtil.getTimeFormat(liveVideoView.playDuration * 1000L)
            // playDuration is multiplied by 1000L for both calls, so it is treated as seconds; for
            // example, 90 becomes 90000 ms, and the pattern is picked from that same value.
            durationText.text = TimeUtil.formatTime(pattern, liveVideoView.playDuration * 1000L)

            // Handle sort number layout display and order
            var finalIndex = i
            // A negative position is clamped to 0, so it still shows the NO.1 badge.
            if (i < 0) finalIndex = 0

            // Only positions 0 to 19 show a rank; position 20 and later hide the badge.
            if (finalIndex > 19) {
                sortText.visibility = View.GONE
            } else {
                sortText.visibility = View.VISIBLE
                // Positions 0, 1 and 2 each get their own background, and 3 to 19 share one. The
                // text is position plus 1, so position 4 shows "NO.5".
                when {
                    finalIndex <= 0 -> sortText.setBackgroundResource(R.drawable.icon_sort_num_1)
                    finalIndex == 1 -> sortText.setBackgroundResource(R.drawable.icon_sort_num_2)
                    finalIndex == 2 -> sortText.setBackgroundResource(R.drawable.icon_sort_num_3)
                    else -> sortText.setBackgroundResource(R.drawable.icon_sort_num_)
                }
                sortText.text = "NO.${finalIndex + 1}"
            }

            // The listener is replaced on every bind, so it always refers to the entry and
            // position bound last. It passes the unclamped i.
            itemView.setOnClickListener { v: View ->
                handleItemClick(this, liveVideoView, i, v)
            }
            // A show report is sent on every bind, so a row that is scrolled back into view and
            // rebound is reported again.
            VideoReporter.reportLiveVideoPageShow(i, source, liveVideoView)
        }

        /**
         * 处理item点击事件。
         */
        private fun handleItemClick(holder: VideoItemViewHolder, liveVideoView: LiveVideoView, position: Int, v: View) {
            // holder.source is the from value captured when this holder was created, not the
            // adapter's current value.
            DemandPlayerActivity.startWithCdn(
                    holder.itemView.context,
                    liveVideoView.videoUrl,
                    liveVideoView.resourceId,
                    liveVideoView.title,
                    liveVideoView.businessType,
                    liveVideoView.cdnFlag,
                    liveVideoView.videoResolution,
                    liveVideoView.roomId,
                    liveVideoView.anchorId,
                    holder.source
            )
            // 添加点击上报功能。
            VideoReporter.reportLiveVideoPageClick(position, holder.source, liveVideoView, false)
        }
    }
}
