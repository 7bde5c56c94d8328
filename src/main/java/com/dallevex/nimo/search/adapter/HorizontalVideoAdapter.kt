/*
 * Adapter for a horizontal row of small video cards, tagged "search_result_all_personal" in its
 * reports. It keeps the cards in videos, which updateVideos either replaces or extends and
 * clearVideos empties, each followed by the matching RecyclerView notification. onBindViewHolder
 * binds a card, gives it a right-hand gap, and attaches a click listener that opens either the
 * video, a live room, or the author's page. It also sends impression reports on every bind, so an
 * item that is rebound while scrolling is reported again.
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

class HorizontalVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this list directly skips the adapter notifications; updateVideos and clearVideos
     * send them.
     */
    var videos: MutableList<LiveVideoView> = ArrayList<LiveVideoView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_video_card_small_item, parent, false)
        return VideoCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates VideoCardViewHolder.
        val einkHolder: VideoCardViewHolder = holder as VideoCardViewHolder
        val gap = ResourceUtils.getDimensionPixelSize(R.dimen.dp5)
        val liveVideoView: LiveVideoView = videos[position]
        // Only the right margin is set, which spaces neighbouring cards apart in the row.
        einkHolder.setItemMargins(0, 0, gap, 0)

        einkHolder.bindLiveVideo(liveVideoView)
        // A new listener is attached on each bind and captures that bind's position and item.
        einkHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
            override fun onCardClick() {
                DemandPlayerActivity.startWithTitle(
                    einkHolder.itemView.context,
                    liveVideoView.videoUrl,
                    liveVideoView.resourceId,
                    liveVideoView.title,
                    liveVideoView.businessType,
                    liveVideoView.roomId,
                    liveVideoView.anchorId,
                    "search_result_all_personal"
                )

                SearchDataReporter.reportAllVideoClick(
                    position,
                    liveVideoView.anchorName,
                    liveVideoView.dotType,
                    liveVideoView.id,
                    liveVideoView.authorId,
                    liveVideoView.anchorId
                )

                // Prefixing an empty string turns anchorId into the String the reporter takes.
                SearchDataReporter.reportResultClick(
                    "video", "" + liveVideoView.anchorId,
                    SearchManager.getInstance().keyword,
                    SearchManager.getInstance().sourceName
                )

                VideoReporter.reportLiveVideoPageClick(position, "search_result_all_personal", liveVideoView, false)

            }

            override fun onUserClick() {
                var liveRoomView = liveVideoView.authorLiveRoomInfo

                // Opens the live room only when the author is streaming (status 1) and both the
                // room id and the anchor id are positive. Otherwise it opens the author's personal
                // page.
                if (liveRoomView != null && liveRoomView.liveStreamStatus == 1 && liveRoomView.id > 0 && liveRoomView.anchorId > 0) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(
                        einkHolder.itemView.context, liveRoomView.anchorId,
                        liveRoomView.id, liveRoomView.templateType, "videocard_videolist"
                    )
                } else {
                    PersonalUtil.openPersonal(
                        einkHolder.itemView.context, liveVideoView.authorId,
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    )
                }
                // The final true marks a click on the user area; card clicks pass false.
                VideoReporter.reportLiveVideoPageClick(position, "search_result_all_personal", liveVideoView, true)
            }

        })

        // Impressions are reported on each bind, not once per item.
        SearchDataReporter.reportAllVideoShow(
            position,
            liveVideoView.anchorName,
            liveVideoView.dotType,
            liveVideoView.id,
            liveVideoView.authorId,
            liveVideoView.anchorId
        )
        VideoReporter.reportLiveVideoPageShow(position, "search_result_all_personal", liveVideoView)
    }

    override fun getItemCount(): Int {
        return videos.size
    }


    /**
     * A null list changes nothing. When appending, only the new range is notified: with 10 items
     * and 5 new ones, the insert starts at 10 with a count of 5. Otherwise the list is replaced
     * and fully refreshed.
     */
    fun updateVideos(liveVideoList: List<LiveVideoView>?, hasLoadMore: Boolean) {
        liveVideoList?.let {
            if (hasLoadMore) {
                val originSize = videos.size
                videos.addAll(liveVideoList)
                notifyItemRangeInserted(originSize, liveVideoList.size)
            } else {
                videos.clear()
                videos.addAll(liveVideoList)
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Empties the list and refreshes the whole view, leaving an empty row.
     */
    fun clearVideos() {
        videos.clear()
        notifyDataSetChanged()
    }


}
