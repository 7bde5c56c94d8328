/*
 * Shows on-demand video entries in a RecyclerView and picks each row kind from the entry's
 * businessType. Three reserved values give a recommend header or an empty layout, and every other
 * value gets a video card inflated from layoutResId. Binding a card sets its margins and wires
 * card and author clicks to the player, a live room or a profile. It also sends show and click
 * reports tagged with fromPage and videoType. addVideos appends to videoList in place and chooses
 * a range notification or a full one.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils

class VideoAdapter(private val layoutResId: Int, from: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are reserved view types. getItemViewType returns an entry's businessType unchanged, so
     * an entry that carries one of these values gets the matching non-card layout.
     */
    companion object {
        const val VIEW_TYPE_RECOMMEND = 0x1FFFFFFF
        const val VIEW_TYPE_EMPTY = 0x20000000
        const val VIEW_TYPE_PLACEHOLDER = 0x20000001
    }

    /**
     * This is set only when a card holder is created and is read by the click handlers, so it
     * stays null until the first card row is inflated.
     */
    private var context: Context? = null

    var videoList:List<DemandVideoInfoBean> = ArrayList()

    var fromPage: String

    /**
     * This value is sent in click tracking and in the room recommend and tab reports. The adapter
     * never changes it itself.
     */
    var videoType: Int = 0

    init {
        fromPage = from
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RECOMMEND -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_video_tab_recommend, viewGroup, false)
                EmptyViewHolder(view)
            }
            VIEW_TYPE_EMPTY, VIEW_TYPE_PLACEHOLDER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(com.dallevex.nimo.R.layout.common_layout_empty, viewGroup, false)
                EmptyViewHolder(view)
            }
            else -> {
                context = viewGroup.context
                val view = LayoutInflater.from(viewGroup.context).inflate(layoutResId, viewGroup, false)
                VideoCardViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val videoData: DemandVideoInfoBean = videoList.get(position)
        if (viewHolder is VideoCardViewHolder) {
            viewHolder.bindDemandVideo(videoData)
            // The default margin is only a dp5 on the right. The block below replaces it for the
            // common card layout whenever the page is not the room video tab.
            viewHolder.setItemMargins(0, 0, ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp5), 0)
            if (layoutResId == com.dallevex.nimo.R.layout.layout_video_card_common_item && fromPage != "room_video_tab") {
                // Margins follow position parity. Position 0 gets dp12 on the left and dp3_half on
                // the right, position 1 gets them mirrored, and both get a dp8 top margin.
                val mLeft = if (position % 2 == 0) ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp12) else ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp3_half)
                val mRight = if (position % 2 == 0) ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp3_half) else ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp12)
                viewHolder.setItemMargins(mLeft, ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp8), mRight, 0)
            }

            viewHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener{
                override fun onCardClick() {
                    DemandPlayerActivity.startWithTitle(context, videoData.videoUrl, videoData.resourceId,
                            videoData.title, videoData.businessType, videoData.roomId, videoData.anchorId, fromPage)

                    val params = HashMap<String, String>()
                    // The tracked position is 1-based, so the first row reports "1".
                    params["position"] = "${position + 1}"
                    params["videotype"] = "${videoType}"
                    params["roomid"] = "${LivingRoomManager.getInstance().roomId}"
                    params["vid"] = "${videoData.resourceId}"
                    DataTrackerManager.getInstance().trackEvent("usr/click/room-videolist", params)

                    VideoReporter.reportDemandVideoPageClick(position, fromPage, videoData, false)
                    // Entries with viewType 1 report as recommendations from any page. Other
                    // entries report as tab clicks only when fromPage is room_video_tab; otherwise
                    // only the page click above is sent.
                    if (videoData.viewType == 1) {
                        VideoReporter.reportRoomVideoRecommendClick(position, videoType,
                                LivingRoomManager.getInstance().pendingCount, fromPage, videoData)
                    } else {
                        if (fromPage == "room_video_tab") {
                            VideoReporter.reportRoomVideoTabClick(position, videoType,
                                    LivingRoomManager.getInstance().pendingCount, fromPage, videoData)
                        }
                    }
                }

                override fun onUserClick() {
                    val liveRoomInfo = videoData.authorLiveRoomInfo
                    // This goes to the author's live room only when the room info exists,
                    // liveStreamStatus is 1 and both ids are positive. Any other case opens the
                    // author's personal page.
                    if (liveRoomInfo != null && liveRoomInfo.liveStreamStatus == 1 && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0) {
                        LivingFloatingVideoUtil.gotoLivingRoomById(context, liveRoomInfo.anchorId,
                                liveRoomInfo.id, liveRoomInfo.templateType, "videocard_videolist")
                    } else {
                        PersonalUtil.openPersonal(context, videoData.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }
                    VideoReporter.reportDemandVideoPageClick(position, fromPage, videoData, true)
                }
            })

            // Show reports fire on every bind, so a row that scrolls away and is bound again
            // reports again.
            VideoReporter.reportDemandVideoPageShow(position, fromPage, videoData)
            if (videoData.viewType == 1) {
                VideoReporter.reportRoomVideoRecommendShow(position, videoType,
                        LivingRoomManager.getInstance().pendingCount, fromPage, videoData)
            } else {
                if (fromPage == "room_video_tab") {
                    VideoReporter.reportRoomVideoTabShow(position, videoType,
                            LivingRoomManager.getInstance().pendingCount, fromPage, videoData)
                }
            }

        } else if (viewHolder is EmptyViewHolder) {
            // Recommend and empty rows both use EmptyViewHolder, which gets the entry through
            // bindVideo.
            viewHolder.bindVideo(videoData)
        }
    }


    override fun getItemCount() = videoList.size

    override fun getItemViewType(position: Int) = videoList[position].businessType

    /**
     * A null list is ignored. With 10 rows and 5 new ones, notifyItemRangeInserted(10, 5) is used;
     * if the list was empty or nothing was added, the whole set is refreshed.
     */
    fun addVideos(videos: List<DemandVideoInfoBean>?) {
        if (videos == null) return
        val start = videoList.size
        val count = videos.size
        (videoList as MutableList).addAll(videos)

        if (start > 0 && count > 0) {
            notifyItemRangeInserted(start, count)
        }else {
            notifyDataSetChanged()
        }
    }
}
