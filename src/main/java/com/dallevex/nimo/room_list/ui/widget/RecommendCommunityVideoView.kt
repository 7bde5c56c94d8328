/*
 * Shows a horizontal, scrollable row of recommended video cards and asks for more items when the
 * user scrolls to the end. updateVideos replaces the shared videoList and hasMore, redraws the
 * adapter and schedules a delayed run of mTrackRunnable. The inner adapter reads that same state,
 * so it adds one loading-footer item whenever hasMore is true. When scrolling settles on the last
 * item and hasMore is true, a FollowVideoLoadMoreEvent is posted. Each scroll stop or data update
 * cancels and re-posts the tracking runnable on mHandler, and detaching from the window cancels
 * it.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.event.FollowVideoLoadMoreEvent
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendCommunityVideoView : FrameLayout {
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter reads this list directly, so a video's index here matches its adapter position,
     * and the footer is always one past the end.
     */
    private var videoList: MutableList<LiveVideoView> = ArrayList()
    /**
     * When true, the adapter adds a footer item and the scroll listener may request more videos.
     */
    private var hasMore: Boolean = false
    private lateinit var adapter: RecommendAdapter


    /**
     * Every constructor ends in initViews, so recyclerView and adapter are set before any other
     * method can reach them.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize3(R.dimen.dp2_half)))
        adapter = RecommendAdapter()
        recyclerView.adapter = adapter

        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Elvis binds tighter than the comparison, so a missing layout manager counts as 0
                // children and blocks loading more. Loading needs more than one child on screen
                // and a scroll that has come to rest.
                val loadMore = hasMore && recyclerView.layoutManager?.childCount?:0 > 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemVisible(recyclerView)
                if (loadMore) {
                    // The event carries no data; new items come in only through updateVideos,
                    // which replaces the whole list.
                    EventBusManager.postIfSubscribed(FollowVideoLoadMoreEvent())
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing the pending run before posting keeps at most one run queued, so
                    // repeated scroll stops trigger tracking only 500 ms after the last one.
                    mHandler.removeCallbacks(mTrackRunnable)
                    mHandler.postDelayed(mTrackRunnable, 500)
                }
            }
        })
    }

    /**
     * Example: 5 videos plus the footer give itemCount 6, and a last visible position of 5 meets 5
     * >= 6 - 1. A manager that is not a LinearLayoutManager reports position 0, which only passes
     * when itemCount is 1 or less.
     */
    fun isLastItemVisible(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        val lastVisibleItemPosition = if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            0
        }
        // The !! throws if the RecyclerView has no layout manager.
        return layoutManager!!.childCount > 0
                && lastVisibleItemPosition >= layoutManager.itemCount - 1
                && layoutManager.itemCount > layoutManager.childCount - 1
    }

    fun updateVideos(data: List<LiveVideoView>, hasMore: Boolean) {
        // Clearing and refilling the existing list keeps the adapter pointing at the same
        // instance.
        videoList.clear()
        videoList.addAll(data)
        this.hasMore = hasMore
        // A full refresh is needed because the footer may appear or vanish along with hasMore,
        // which changes the item count.
        adapter?.notifyDataSetChanged()

        // A longer delay than after scrolling gives the refreshed rows time to lay out first.
        mHandler.removeCallbacks(mTrackRunnable)
        mHandler.postDelayed(mTrackRunnable, 1000)
    }

    val mTrackRunnable: Runnable = Runnable {
        trackVisibleItems(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops tracking from running after the view has left the window.
        mHandler.removeCallbacks(mTrackRunnable)
    }

    private fun trackVisibleItems(view: RecommendCommunityVideoView) {
        val videoList = view.videoList
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let { manager ->
            val firstPos = manager.findFirstVisibleItemPosition()
            val lastPos = manager.findLastVisibleItemPosition()
            // Find-visible calls return -1 when nothing is laid out, so tracking stops early.
            if (firstPos < 0 || lastPos < 0 || videoList.isEmpty()) {
                return@let
            }

            for (i in firstPos..lastPos) {
                if (i < videoList.size) {
                }
            }
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds this view.
     */
    val mHandler: Handler = Handler()

    private inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 1 is a plain holder with no binding, which onBindViewHolder skips.
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context).inflate(com.dallevex.nimo.room_list.R.layout.community_video_recommend_loading, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            } else {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_card_small_item, parent, false)
                return VideoCardViewHolder(inflate)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only card holders index videoList, so the footer position, equal to videoList.size,
            // is never read.
            if (holder is VideoCardViewHolder) {
                val video = videoList[position]
                val padding = ResourceUtils.getDimensionPixelSize3(R.dimen.dp5)
                holder.setItemMargins(0, 0, padding, 0)
                holder.bindLiveVideo(video)
                holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                    override fun onCardClick() {
                        DemandPlayerActivity.startFromLiveView(holder.itemView.context, video, "comunities_trending_video")
                        VideoReporter.reportLiveVideoPageClick(position, "comunities_trending_video", video, false)
                    }

                    override fun onUserClick() {
                        val liveRoomInfo = video.authorLiveRoomInfo
                        // The avatar opens the author's live room only when the stream status is 1
                        // and both ids are positive; otherwise it opens the author's personal
                        // page.
                        if (liveRoomInfo != null && liveRoomInfo.liveStreamStatus == 1
                            && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0
                        ) {
                            LivingFloatingVideoUtil.gotoLivingRoomById(context, liveRoomInfo.anchorId, liveRoomInfo.id, liveRoomInfo.templateType, "videocard_trendingvideo")
                        } else {
                            PersonalUtil.openPersonal(context, video.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                        }
                        VideoReporter.reportLiveVideoPageClick(position, "comunities_trending_video", video, true)
                    }
                })

                // This runs on every bind, so a card that scrolls out and back is reported again.
                VideoReporter.reportLiveVideoPageShow(position, "comunities_trending_video", video)
            }
        }

        override fun getItemCount(): Int {
            // For example, 8 videos with hasMore give 9 items, and position 8 is the footer.
            val loadMoreCount = if (hasMore) 1 else 0
            return videoList.size + loadMoreCount
        }

        override fun getItemViewType(position: Int): Int {
            // view type 1 is the loading footer shown as the last item while more videos can be loaded
            return if (hasMore && position == itemCount - 1) {
                1
            } else {
                0
            }
        }
    }

}
