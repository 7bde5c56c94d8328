/*
 * Binds banner pages that each hold up to two hot-video cards, a top one and a bottom one, from
 * HotVideoBannerData items. createItemView takes a page from the given pool or inflates a new one,
 * attaches it to the group, then fills each card's cover, play count, title and rank badge and
 * sends a show report. Each card's click listener calls navigateToVideo or navigateToBottomVideo,
 * which open DemandPlayerActivity for that video and send a click report. ViewHolder, kept in the
 * page's tag, caches the child views so reused pages skip the lookups.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import java.util.LinkedList

class HotVideoBannerAdapter : BaseBannerAdapter() {
    /**
     * The list is a pool of detached pages; a null list becomes an empty one, so a fresh page is
     * inflated. A null group returns null before anything is inflated or taken from the pool.
     */
    override fun createItemView(list: LinkedList<View>?, location: Boolean, group: ViewGroup?, position: Int): View? {
        var views = list
        if (views == null) {
            views = LinkedList<View>()
        }

        var view: View? = null
        var viewHolder: ViewHolder? = null
        if (group == null) return null

        // Inflating with attachToRoot false and then calling addView attaches the page once, the
        // same as the reuse branch below. The holder goes into the tag so a later reuse can bind
        // without findViewById.
        if (views.size == 0) {
            view = LayoutInflater.from(group.context)
                .inflate(R.layout.hot_video_card_item, group, false)
            group.addView(view)
            viewHolder = ViewHolder()
            viewHolder.videoLayout = view.findViewById(R.id.rlt_video)
            viewHolder.cover = view.findViewById(R.id.iv_clip_cover)
            viewHolder.playCountView = view.findViewById(R.id.tv_clip_play)
            viewHolder.sortLabel = view.findViewById(R.id.tv_sort)
            viewHolder.titleView = view.findViewById(R.id.tv_clip_title)
            viewHolder.videoLayoutB = view.findViewById(R.id.rlt_video_b)
            viewHolder.coverB = view.findViewById(R.id.iv_clip_cover_b)
            viewHolder.playCountViewB = view.findViewById(R.id.tv_clip_play_b)
            viewHolder.sortLabelB = view.findViewById(R.id.tv_sort_b)
            viewHolder.titleViewB = view.findViewById(R.id.tv_clip_title_b)
            view.tag = viewHolder
        } else {
            // Reuse takes the first pooled page; if that entry is null, viewHolder stays null,
            // every ?. call below does nothing and null is returned.
            view = views.removeFirst()
            if (view != null) {
                group.addView(view)
                viewHolder = view.tag as ViewHolder
            }
        }

        val data = getItem(position)

        var clipBannerData: HotVideoBannerData? = null
        // An item of any other non-null type skips all binding, so a reused page keeps whatever it
        // showed last.
        if (data == null || data is HotVideoBannerData) {
            clipBannerData = data as HotVideoBannerData?
            if (clipBannerData == null) {
                // Without data both cards are hidden
                viewHolder?.videoLayout?.setVisibility(View.GONE)
                viewHolder?.videoLayoutB?.setVisibility(View.GONE)
                return view
            }
            if (clipBannerData.topVideo == null) {
                viewHolder?.videoLayout?.setVisibility(View.GONE)
            } else {
                viewHolder?.videoLayout?.setVisibility(View.VISIBLE)
                // The listener captures clipBannerData, which is non-null at this point, so the !!
                // in navigateToVideo holds.
                val listener = View.OnClickListener { v -> navigateToVideo(group, clipBannerData, v) }
                ImageLoadManager.getInstance().with(group.context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp5))
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                    .url(clipBannerData.topVideo.showScreenshots).into(viewHolder?.cover)
                viewHolder?.playCountView?.setText(clipBannerData.topVideo.playNum.toString())
                viewHolder?.titleView?.setText(clipBannerData.topVideo.title)
                viewHolder?.videoLayout?.setOnClickListener(listener)

                // A badge shows for ranks below 11, and a rank of 0 or less also passes this test.
                // Ranks 1, 2 and 3 each get their own background and any other such rank gets the
                // shared one; e.g. rank 7 gives the shared background with the text NO.7. Rank 11
                // or higher hides the badge.
                if (clipBannerData.rank < 11) {
                    viewHolder?.sortLabel?.setVisibility(View.VISIBLE)
                    if (clipBannerData.rank == 1) {
                        viewHolder?.sortLabel?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_1)
                    } else if (clipBannerData.rank == 2) {
                        viewHolder?.sortLabel?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_2)
                    } else if (clipBannerData.rank == 3) {
                        viewHolder?.sortLabel?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_3)
                    } else {
                        viewHolder?.sortLabel?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_)
                    }
                    viewHolder?.sortLabel?.setText("NO." + clipBannerData.rank)
                } else {
                    viewHolder?.sortLabel?.setVisibility(View.GONE)
                }

                // Runs on every bind of this page, not once per item, so each rebind sends another
                // show report; rank 1 is reported as position 0.
                VideoReporter.reportLiveVideoPageShow(
                    clipBannerData.rank - 1,
                    "trending_video_discover",
                    clipBannerData.topVideo
                )
            }

            // The bottom card is optional; when it is absent its layout is hidden and no report is
            // sent for it.
            if (clipBannerData.bottomVideo == null) {
                viewHolder?.videoLayoutB?.setVisibility(View.GONE)
            } else {
                viewHolder?.videoLayoutB?.setVisibility(View.VISIBLE)
                val listener = View.OnClickListener { v -> navigateToBottomVideo(group, clipBannerData, v) }
                ImageLoadManager.getInstance().with(group.context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp5))
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                    .url(clipBannerData.bottomVideo!!.showScreenshots).into(viewHolder?.coverB)
                viewHolder?.playCountViewB?.setText(clipBannerData.bottomVideo!!.playNum.toString())
                viewHolder?.titleViewB?.setText(clipBannerData.bottomVideo!!.title)
                viewHolder?.videoLayoutB?.setOnClickListener(listener)
                if (clipBannerData.bottomRank < 11) {
                    viewHolder?.sortLabelB?.setVisibility(View.VISIBLE)
                    if (clipBannerData.bottomRank == 1) {
                        viewHolder?.sortLabelB?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_1)
                    } else if (clipBannerData.bottomRank == 2) {
                        viewHolder?.sortLabelB?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_2)
                    } else if (clipBannerData.bottomRank == 3) {
                        viewHolder?.sortLabelB?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_3)
                    } else {
                        viewHolder?.sortLabelB?.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_sort_num_)
                    }
                    viewHolder?.sortLabelB?.setText("NO." + clipBannerData.bottomRank)
                } else {
                    viewHolder?.sortLabelB?.setVisibility(View.GONE)
                }

                // The bottom card reports bottomRank minus 2, e.g. bottomRank 4 is reported as 2,
                // while the top card subtracts 1.
                VideoReporter.reportLiveVideoPageShow(
                    clipBannerData.bottomRank - 2,
                    "trending_video_discover",
                    clipBannerData.bottomVideo!!
                )
            }
        }
        return view
    }

    /**
     * Opens the player for the top video with its CDN details and the same source tag the reports
     * use, then reports the click with rank minus 1 and false as the last argument. The listener
     * that calls this always passes non-null data.
     */
    private fun navigateToVideo(group: ViewGroup, data: HotVideoBannerData?, v: View?) {
        DemandPlayerActivity.startWithCdn(
            group.context,
            data!!.topVideo.videoUrl,
            data.topVideo.resourceId,
            data.topVideo.title,
            data.topVideo.businessType,
            data.topVideo.cdnFlag,
            data.topVideo.videoResolution,
            data.topVideo.roomId,
            data.topVideo.anchorId,
            "trending_video_discover"
        )

        VideoReporter.reportLiveVideoPageClick(
            data.rank - 1,
            "trending_video_discover",
            data.topVideo,
            false
        )
    }

    /**
     * Works like navigateToVideo for the bottom video. The listener is set only when bottomVideo
     * is non-null, which the !! calls rely on. The click report uses bottomRank minus 2, matching
     * the show report.
     */
    private fun navigateToBottomVideo(group: ViewGroup, data: HotVideoBannerData?, v: View?) {
        DemandPlayerActivity.startWithCdn(
            group.context,
            data!!.bottomVideo!!.videoUrl,
            data.bottomVideo!!.resourceId,
            data.bottomVideo!!.title,
            data.bottomVideo!!.businessType,
            data.bottomVideo!!.cdnFlag,
            data.bottomVideo!!.videoResolution,
            data.bottomVideo!!.roomId,
            data.bottomVideo!!.anchorId,
            "trending_video_discover"
        )

        VideoReporter.reportLiveVideoPageClick(
            data.bottomRank - 2,
            "trending_video_discover",
            data.bottomVideo!!,
            false
        )
    }

    /**
     * Fields ending in B belong to the bottom card and the rest to the top card; all stay null
     * until createItemView fills them after inflating a page.
     */
    class ViewHolder {
        var videoLayout: RelativeLayout? = null
        var cover: ImageView? = null
        var playCountView: TextView? = null
        var sortLabel: TextView? = null
        var titleView: TextView? = null
        var videoLayoutB: RelativeLayout? = null
        var coverB: ImageView? = null
        var playCountViewB: TextView? = null
        var sortLabelB: TextView? = null
        var titleViewB: TextView? = null
    }
}
