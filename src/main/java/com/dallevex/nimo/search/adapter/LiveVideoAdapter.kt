/*
 * Adapter for the two-column video grid in SearchVideoFragment, tagged "search_result_video" in
 * its reports. Cards come from the common card layout with labels enabled, and they are held in
 * videos, which updateVideos replaces or extends and clearVideos empties. Each bind chooses
 * margins by column, then wires clicks to the player, a live room, or the author's page. It also
 * sends impression reports, once per bind rather than once per item.
 */
package com.dallevex.nimo.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

class LiveVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var videos: MutableList<LiveVideoView> = ArrayList<LiveVideoView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_video_card_common_item, parent, false)
        // The label flag is set once, when the holder is created, and not again on rebind.
        return VideoCardViewHolder(v).also {
            it.setShowLabel(true)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val einkHolder: VideoCardViewHolder = holder as VideoCardViewHolder
        val liveVideoView: LiveVideoView = videos[position]
        einkHolder.bindLiveVideo(liveVideoView)
        var rightGap = 0
        var leftGap = 0
        // In a two-span grid, even positions sit in the left column and odd ones in the right.
        // Each card gets half a gap on its inner side, so the two halves meet in the middle and
        // the outer edges get none. For example, position 3 is odd and gets a left gap of
        // dp2_half.
        if (position % 2 == 0) {
            leftGap = 0
            rightGap = ResourceUtils.getDimensionPixelSize(R.dimen.dp2_half)

        } else {
            rightGap = 0
            leftGap = ResourceUtils.getDimensionPixelSize(R.dimen.dp2_half)
        }
        // The bottom margin of dp10 separates the rows.
        einkHolder.setItemMargins(
            leftGap, 0, rightGap,
            ResourceUtils.getDimensionPixelSize(R.dimen.dp10)
        )

        einkHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
            override fun onCardClick() {
                // Passes the whole item to the player instead of its separate fields.
                DemandPlayerActivity.startFromLiveView(einkHolder.itemView.context, liveVideoView, "search_result_video")
                SearchDataReporter.reportVideoClick(
                    position, "video",
                    liveVideoView.dotType,
                    liveVideoView.id, liveVideoView.authorId, liveVideoView.anchorId
                )
                SearchDataReporter.reportResultClick(
                    "video", "" + liveVideoView.anchorId,
                    SearchManager.getInstance().keyword,
                    SearchManager.getInstance().sourceName
                )
                VideoReporter.reportLiveVideoPageClick(position, "search_result_video", liveVideoView, false)
            }

            override fun onUserClick() {
                var liveRoomView = liveVideoView.authorLiveRoomInfo

                // Goes to the live room only when the author is streaming (status 1) and both ids
                // are positive; otherwise it opens the author's personal page.
                if (liveRoomView != null && liveRoomView.liveStreamStatus == 1 && liveRoomView.id > 0 && liveRoomView.anchorId > 0) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(
                        einkHolder.itemView.context, liveRoomView.anchorId,
                        liveRoomView.id, liveRoomView.templateType, "videocard_videolist"
                    )
                } else {
                    PersonalUtil.openPersonal(
                        einkHolder.itemView.context, liveVideoView.authorId,
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    );
                }
                // True marks the user-area click, false the card click.
                VideoReporter.reportLiveVideoPageClick(position, "search_result_video", liveVideoView, true)
            }

        })
        SearchDataReporter.reportVideoShow(
            position,
            "video",
            liveVideoView.dotType,
            liveVideoView.id,
            liveVideoView.authorId,
            liveVideoView.anchorId
        )
        VideoReporter.reportLiveVideoPageShow(position, "search_result_video", liveVideoView)
    }

    override fun getItemCount(): Int {
        return videos.size
    }


    /**
     * A null list is ignored. When appending, diff is the number of new items: with 20 existing
     * and 10 new, positions 20 to 29 are notified as inserted. Otherwise the list is replaced and
     * fully refreshed.
     */
    fun updateVideos(liveVideoList: List<LiveVideoView>?, hasLoadMore: Boolean) {
        liveVideoList?.let {
            if (hasLoadMore) {
                val originSize = videos.size
                val diff = it.size
                videos.addAll(it)
                notifyItemRangeInserted(originSize, diff)
            } else {
                videos.clear()
                videos.addAll(it)
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Used by the fragment's empty and error states to drop every card.
     */
    fun clearVideos() {
        videos.clear()
        notifyDataSetChanged()
    }

}
