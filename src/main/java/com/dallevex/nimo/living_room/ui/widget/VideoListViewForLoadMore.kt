/*
 * Shows a horizontal row of recommended videos for a room, grows it page by page, and reports
 * which cards were on screen. setData replaces or appends videos and sets hasMore. While hasMore
 * is true the adapter adds a trailing loading item. When scrolling stops at the end, the scroll
 * listener asks LoadMoreListener for the next page. Exposure reports run through one Handler and
 * one Runnable, so a newer request cancels a pending one. The view hides itself while it holds no
 * videos, and the "more" label opens a web list page built from the room and videoType. setData
 * must run before that tap, because the click reads the lateinit mRoom.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.utils.Constant

class VideoListViewForLoadMore : FrameLayout {
    @BindView(R.id.txt_video_title)
    lateinit var mTvVideoTitle: TextView

    @BindView(R.id.txt_video_more)
    lateinit var mTvVideoMore: TextView

    @BindView(R.id.rv_videos)
    lateinit var mRecyclerView: RecyclerView

    private var adapter: RecommendAdapter? = null

    /**
     * Accumulates pages between refreshes and is read directly by RecommendAdapter and
     * reportVisibleItems.
     */
    private var videos = mutableListOf<LiveVideoView>()
    private lateinit var mRoom: RoomBean
    private var videoType = 0
    /**
     * Controls both the trailing loading item and whether reaching the end asks for more.
     */
    private var hasMore = false
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the view.
     */
    val mHandler: Handler = Handler()
    /**
     * A single instance lets removeCallbacks cancel a report that is still pending.
     */
    val mTrackRunnable: Runnable = Runnable { reportVisibleItems() }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.video_list_layout, this)
        ButterKnife.bind(view)
        if (CommonUtil.isRtlLayout()) {
            CommonUtil.setDrawablesCompat(mTvVideoMore, com.dallevex.nimo.R.drawable.left_guide_click, 0, 0, 0)
        }
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = linearLayoutManager
        adapter = RecommendAdapter()
        mRecyclerView.adapter = adapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Every idle state restarts a 500 ms delay, so visible items are reported
                        // only after the list has been still for half a second.
                        mHandler.removeCallbacks(mTrackRunnable)
                        mHandler.postDelayed(mTrackRunnable, 500)
                        if (!hasMore) {
                            return
                        }
                        val layoutManager = recyclerView.layoutManager
                        // Needs more than one laid-out child and the last item in view. A list
                        // showing only one child never triggers a load.
                        if ((layoutManager?.childCount ?: 0) <= 1 || !isAtBottom(recyclerView)) {
                            return
                        }
                        // Fires again on each idle at the end for as long as hasMore stays true.
                        loadMoreListener?.onLoadMore()
                    }
                    else -> {
                        // do nothing
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, p1: Int, p2: Int) {
            }

        })
        // The title is a fixed string resource here, not a tab name.
        mTvVideoTitle.setText(com.dallevex.nimo.R.string.room_videotab3)
        mTvVideoMore.setOnClickListener {
            val map = HashMap<String, String>()
            map["roomid"] = mRoom.id.toString() + ""
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/room-videolist/more",
                map
            )
            // The query carries the streamer id, the videoType from setData, the title text and a
            // rank chosen from videoType.
            val url = StringBuilder().append(Constant.TAG_VIDEO_URL)
                .append("?_streamerId=")
                .append(mRoom.anchorId)
                .append("&_tabId=")
                .append(videoType)
                .append("&_title=")
                .append(mTvVideoTitle.text)
                .append("&_rank=")
                .append(
                    when (videoType) {
                        3 -> 3
                        1 -> 4
                        else -> 2
                    }
                )
                .append("&_layout=0").toString()
            WebBrowserActivity.startPage(
                context,
                UrlUtil.appendCommonParamsWithClang(url, false),
                ""
            )
        }
    }

    // True when the last item is visible and the list holds more items than are laid out
    fun isAtBottom(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        // Any layout manager other than LinearLayoutManager gives index 0.
        val lastVisibleItemIndex =
            if (layoutManager is LinearLayoutManager) layoutManager.findLastVisibleItemPosition() else 0
        // Example: 10 items, 4 children, last visible 9 gives 9 >= 9 and 10 > 3, so the result is
        // true.
        return layoutManager!!.childCount > 0 && lastVisibleItemIndex >= layoutManager.itemCount - 1 &&
                layoutManager.itemCount > layoutManager.childCount - 1
    }

    /**
     * A null videos list updates only room, type and hasMore. clearHistory true replaces the list
     * instead of appending to it.
     */
    fun setData(
        room: RoomBean,
        videoType: Int,
        videos: ArrayList<LiveVideoView>?,
        hasMore: Boolean,
        clearHistory: Boolean
    ) {
        this.mRoom = room
        this.videoType = videoType
        // A change in hasMore adds or removes the loading item, so the list must refresh even when
        // no videos arrive.
        val hasMoreChanged = this.hasMore != hasMore
        this.hasMore = hasMore
        if (videos != null) {
            if (clearHistory) this.videos.clear()
            this.videos.addAll(videos)
            adapter?.notifyDataSetChanged()
        } else if (hasMoreChanged) {
            adapter?.notifyDataSetChanged()
        }
        // If the list is empty, the view stays hidden even while hasMore is true.
        this.visibility = if (this.videos.isEmpty()) GONE else VISIBLE
        // The show event and the exposure report run only on a refresh, not when a page is
        // appended.
        if (clearHistory) {
            val map = HashMap<String, String>()
            map["videotype"] = videoType.toString()
            map["roomid"] = mRoom.id.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/show/room-videolist",
                map
            )
            scheduleTrack()
        }
    }

    /**
     * Cancels any delayed report and posts one right away. Does nothing while the list is empty.
     */
    fun scheduleTrack() {
        if (videos.isNotEmpty()) {
            mHandler.removeCallbacks(mTrackRunnable)
            mHandler.post(mTrackRunnable)
        }
    }

    /**
     * Reports each visible position that falls inside videos, so the loading item is skipped.
     * Example: visible positions 2 to 5 with 5 videos report 2, 3 and 4.
     */
    private fun reportVisibleItems() {
        val liveVideoViews = videos
        val layoutManager = mRecyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Both positions are -1 when nothing is laid out.
            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                if (liveVideoViews.isEmpty() || firstVisibleItemPosition > lastVisibleItemPosition) {
                    return
                }
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (i < liveVideoViews.size) {
                        VideoReporter.reportLiveVideoPageShow(
                            i,
                            "liveroom_recommend",
                            liveVideoViews[i]
                        )
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending report from running after the view leaves the window.
        mHandler.removeCallbacks(mTrackRunnable)
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }

    private inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 is the trailing loading item shown while more videos can be loaded
            if (viewType == 1) {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(com.dallevex.nimo.R.layout.video_recommend_loading, parent, false)
                return object : RecyclerView.ViewHolder(inflate) {}
            }
            val inflate = LayoutInflater.from(parent.context)
                .inflate(com.dallevex.nimo.R.layout.layout_video_card_small_item, parent, false)
            return VideoCardViewHolder(inflate)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The loading item has nothing to bind.
            if (viewHolder !is VideoCardViewHolder) {
                return
            }
            // Type-0 positions are always below videos.size, because the only extra position is
            // the last one when hasMore is true.
            val liveVideoView: LiveVideoView = videos[position]
            viewHolder.setItemMargins(0, 0, ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp5), 0)
            viewHolder.bindLiveVideo(liveVideoView)
            // Rebinding installs a new listener that holds this bind's position and video.
            viewHolder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onCardClick() {
                    DemandPlayerActivity.startFromLiveView(
                        viewHolder.itemView.context,
                        liveVideoView,
                        "liveroom_recommend"
                    )
                    VideoReporter.reportLiveVideoPageClick(
                        position,
                        "liveroom_recommend",
                        liveVideoView,
                        false
                    )
                }

                override fun onUserClick() {
                    val info = liveVideoView.authorLiveRoomInfo
                    // Requires status 1 and positive room and anchor ids. Anything else falls back
                    // to the author's profile.
                    if (info != null && info.liveStreamStatus == 1 && info.id > 0 && info.anchorId > 0) {
                        // 直播跳直播间
                        LivingFloatingVideoUtil.gotoLivingRoomById(
                            context,
                            info.anchorId,
                            info.id,
                            info.templateType,
                            "videocard_videolist"
                        )
                    } else {
                        // 视频跳主页
                        PersonalUtil.openPersonal(context, liveVideoView.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                    }
                    // The last argument is true for author taps and false for card taps.
                    VideoReporter.reportLiveVideoPageClick(
                        position,
                        "liveroom_recommend",
                        liveVideoView,
                        true
                    )
                }
            })
        }

        override fun getItemCount(): Int {
            // One extra slot for the loading item, e.g. 8 videos with hasMore gives 9 items and
            // the loading item at index 8.
            return videos.size + (if (hasMore) 1 else 0)
        }

        override fun getItemViewType(position: Int): Int {
            val size = itemCount
            // Only the last position is the loading item, and only while hasMore is true.
            return if (hasMore && position == size - 1) {
                1
            } else 0
        }
    }
}
