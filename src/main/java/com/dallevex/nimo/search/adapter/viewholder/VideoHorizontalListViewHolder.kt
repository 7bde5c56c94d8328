/*
 * Shows a horizontal list of LiveVideoView search results inside a VideoCardSmallListView row. The
 * constructor adjusts the inner list's margins once, and bindData hands over the data and installs
 * a new callback object. That callback handles three events. A card click opens the on-demand
 * player and sends three reports, and a card bind sends exposure reports. An author action opens
 * the author's live room if they are streaming, or their personal page otherwise. The itemView
 * must be a VideoCardSmallListView, or construction fails with a ClassCastException.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.OnVideoCardItemListener
import com.dallevex.nimo.common.widget.videocard.VideoCardSmallListView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

class VideoHorizontalListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The holder assumes the inflated row view itself is the list widget.
     */
    var listView =  itemView as VideoCardSmallListView

    init {
        // Margins are adjusted only when the inner recyclerView exists, and the cast assumes its
        // parent uses FrameLayout.LayoutParams.
        listView.recyclerView?.let {
            val params =
                it.layoutParams as FrameLayout.LayoutParams
            params.setMarginStart(ResourceUtils.getDimensionPixelSize3(R.dimen.dp13_half))
            params.bottomMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp10)
        }
    }

    fun bindData(data : List<LiveVideoView>) {
        listView.let {
            it.setData(data)
            // A new listener is installed on each bindData, so the callbacks always act on the
            // latest binding.
            it.onVideoCardItemListener = object : OnVideoCardItemListener {
                override fun onItemClick(
                    view: View,
                    position: Int,
                    videoBean: LiveVideoView
                ) {
                    DemandPlayerActivity.startFromLiveView(
                        view.context,
                        videoBean,
                        "search_result_all_relate"
                    )
                    SearchDataReporter.reportVideoClick(        // 视频结果点击
                        position,
                        "all",
                        videoBean.dotType,
                        videoBean.id,
                        videoBean.authorId,
                        videoBean.anchorId
                    )

                    // The result click is keyed by anchorId rather than by the video id.
                    SearchDataReporter.reportResultClick(
                        "video",

                        videoBean.anchorId.toString(),
                        SearchManager.getInstance().keyword,
                        SearchManager.getInstance().sourceName
                    )
                    // The false flag marks a card click, while onItemAction sends true for the
                    // same report.
                    VideoReporter.reportLiveVideoPageClick(position,
                        "search_result_all_relate",
                        videoBean,
                        false
                    )
                }


                // Called each time an inner card is bound, so both exposure reports can repeat as
                // the inner list scrolls.
                override fun onItemBind(
                    view: View,
                    position: Int,
                    videoBean: LiveVideoView
                ) {
                    SearchDataReporter.reportVideoShow(         // 视频结果曝光
                        position,
                        "all",
                        videoBean.dotType,
                        videoBean.id,
                        videoBean.authorId,
                        videoBean.anchorId
                    )
                    VideoReporter.reportLiveVideoPageShow(position,
                        "search_result_all_relate",
                        videoBean
                    )
                }

                override fun onItemAction(videoData: LiveVideoView) {
                    val liveRoomInfo = videoData.authorLiveRoomInfo
                    liveRoomInfo?.let {
                        // The live room opens only when liveStreamStatus is 1 and both ids are
                        // positive. A room id of 0, for example, falls through to the author's
                        // personal page.
                        if (liveRoomInfo.liveStreamStatus == 1 && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0) {
                            LivingFloatingVideoUtil.gotoLivingRoomById(
                                itemView.context, liveRoomInfo.anchorId,
                                liveRoomInfo.id, liveRoomInfo.templateType, "videocard_videolist"
                            )
                        } else {
                            PersonalUtil.openPersonal(
                                itemView.context,
                                videoData.authorId,
                                PersonalUtil.FromEnum.FROM_OTHER.ordinal
                            )
                        }
                    } ?: kotlin.run {
                        // A missing authorLiveRoomInfo also leads to the personal page.
                        PersonalUtil.openPersonal(itemView.context, videoData.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }

                    // onItemAction receives no inner position, so the report uses this outer
                    // holder's adapterPosition instead.
                    VideoReporter.reportLiveVideoPageClick(this@VideoHorizontalListViewHolder.adapterPosition,
                        "search_result_all_relate",
                        videoData,
                        true
                    )
                }



            }
        }
    }
}
