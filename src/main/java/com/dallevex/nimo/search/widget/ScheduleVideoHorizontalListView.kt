/*
 * A vertical block showing a title, a "more" link and a horizontal scrolling row of small video
 * cards for a schedule search result. setData copies the bean's video list into a list owned by
 * this view, which the inner adapter reads by position, then refreshes the row and the title.
 * Tapping "more" builds a web page URL from the bean's user id and tab id and opens it in the web
 * browser page. Each bound card reports an impression and wires a card tap to the video player and
 * an author tap to a live room or profile, with matching click reports.
 */
package com.dallevex.nimo.search.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.utils.Constant

class ScheduleVideoHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * These views are assigned in initView, which runs from init, so they exist before setData or
     * any click can use them.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvMore: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Holds the last non-null bean given to setData; onMoreClick reads it, so tapping "more"
     * before any data is set does nothing.
     */
    private var searchVideoBean: SearchScheduleVideoBean? = null

    /**
     * The adapter's only data source; setData refills it in place, so the adapter always reads the
     * current list through the same reference.
     */
    private val liveVideoViews = mutableListOf<LiveVideoView>()

    init {
        initView()
    }

    private fun initView() {
        // Orientation is set before inflating so the inflated children are laid out one above
        // another from the start.
        orientation = LinearLayout.VERTICAL

        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below find them on the returned root.
        val rootView = View.inflate(context, R.layout.schedule_video_horizontal_list_view, this)
        tvTitle = rootView.findViewById<TextView>(R.id.tv_title)!!
        tvMore = rootView.findViewById<TextView>(R.id.tv_more)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.rlv_video_list)!!

        val linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.layoutManager = linearLayoutManager
        videoAdapter = VideoAdapter()
        recyclerView.adapter = videoAdapter

        tvMore.setOnClickListener { onMoreClick() }
    }

    /**
     * A null bean, or a bean without a video list, leaves the current cards and title unchanged;
     * an empty tab name also keeps the previous title.
     */
    fun setData(searchVideoBean: SearchScheduleVideoBean?) {
        if (searchVideoBean != null) {
            this.searchVideoBean = searchVideoBean
            val videoListBean = searchVideoBean.videoListBean
            if (videoListBean != null) {
                // The list is cleared and refilled as a whole, and notifyDataSetChanged rebinds
                // every visible card, so no stale cards from the previous data remain.
                liveVideoViews.clear()
                liveVideoViews.addAll(videoListBean.liveVideoViewList)
                videoAdapter.notifyDataSetChanged()
                if (!videoListBean.tabName.isNullOrEmpty()) {
                    tvTitle.setText(videoListBean.tabName)
                }
            }
        }
    }



    /**
     * For userId 42 and tabId 7 the URL is the person video base followed by "42?tabId=7", and the
     * theme parameter is then appended.
     */
    private fun onMoreClick() {
        val videoBean = searchVideoBean
        if (videoBean != null) {
            val videoListBean = videoBean.videoListBean
            if (videoListBean != null) {
                var url = Constant.PERSON_VIDEO_URL +
                        "${videoBean.userId}?" +
                        "tabId=${videoListBean.tabId}"

                url = UrlUtil.appendThemeParam(url, false)
                // The emptiness check runs on the URL after appendThemeParam has processed it.
                if (!TextUtils.isEmpty(url)) {
                    WebBrowserActivity.startPage(context, url, "")
                }
            }
        }


    }

    /**
     * Declared inner so it can read liveVideoViews of the enclosing view directly.
     */
    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                com.dallevex.nimo.R.layout.layout_video_card_small_item,
                parent,
                false
            )
            return VideoCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as VideoCardViewHolder
            // Only a right margin is set, so the cards are spaced apart horizontally.
            val margin = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp5)

            // The item and position are captured here, so both click listeners act on the values
            // from this bind.
            val data = liveVideoViews[position]
            viewHolder.setItemMargins(0,0, margin, 0)
            viewHolder.bindLiveVideo(data)

            viewHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener{
                override fun onCardClick() {

                    DemandPlayerActivity.startFromLiveView(
                        holder.itemView.context,
                        data,
                        "search_result_all_videotag"
                    )



                    //上报点击数据
                    SearchDataReporter.reportVideoClick(
                        position,
                        "all",
                        data.dotType,
                        data.id,
                        data.authorId,
                        data.anchorId
                    )

                    // The result click uses the anchor id as its query id, not the video id.
                    val queryId = data.anchorId.toString()

                    val queryKey = SearchManager.getInstance().keyword
                    val searchType = SearchManager.getInstance().sourceName
                    SearchDataReporter.reportResultClick(
                            "video",
                            queryId,
                            queryKey,
                            searchType)

                    VideoReporter.reportLiveVideoPageClick(
                        position,
                        "search_result_all_videotag",
                        data,
                        false
                    )
                }

                override fun onUserClick() {
                    val userInfo = data.authorLiveRoomInfo
                    // The live room opens only when the author room info is present, its
                    // liveStreamStatus is 1 and both ids are positive; in every other case the
                    // author's profile opens by authorId.
                    if (userInfo != null && userInfo.liveStreamStatus == 1
                        && userInfo.id > 0
                        && userInfo.anchorId > 0
                    ) {
                        LivingFloatingVideoUtil.gotoLivingRoomById(
                            holder.itemView.context,
                            userInfo.anchorId,
                            userInfo.id,
                            userInfo.templateType,
                            "videocard_videolist"
                        )

                    } else {
                        PersonalUtil.openPersonal(
                            holder.itemView.context,
                            data.authorId,
                            PersonalUtil.FromEnum.FROM_OTHER.ordinal
                        )
                    }

                    // The final argument is true for an author tap and false for a card tap,
                    // separating the two in the same report.
                    VideoReporter.reportLiveVideoPageClick(
                        position,
                        "search_result_all_videotag",
                        data,
                        true
                    )
                }
            })

            //数据上报
            SearchDataReporter.reportVideoShow(
                position,
                "all",
                data.dotType,
                data.id,
                data.authorId,
                data.anchorId
            )

            // Show reports are sent on every bind, so a card scrolled out and back into view is
            // reported again.
            VideoReporter.reportLiveVideoPageShow(
                position,
                "search_result_all_videotag",
                data
            )

        }

        /**
         * The count follows liveVideoViews, which setData keeps in step with notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            return liveVideoViews.size
        }
    }
}
