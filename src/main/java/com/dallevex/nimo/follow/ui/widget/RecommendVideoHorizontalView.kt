/*
 * A horizontal RecyclerView is built in code and added to this FrameLayout at full width. setData
 * stores the videos and a play flag and refreshes the whole adapter, and the inner adapter reads
 * both at bind time. Each card is inflated from layout_video_card_small_item and bound by
 * VideoCardViewHolder. A tap on either the card or its user area starts DemandPlayerActivity for
 * that video, with the source tag in FROM.
 */
package com.dallevex.nimo.follow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * One horizontal row of recommended video cards on the follow page; a tap opens the video.
 * While playState is set (a video plays above the row) the cards are drawn highlighted.
 */
class RecommendVideoHorizontalView : FrameLayout {
    private lateinit var recyclerView: RecyclerView
    private val adapter = VideoAdapter()
    private var videos: List<LiveVideoView> = emptyList()
    /**
     * One flag for the whole row, not one per card, so setData changes it for every card at once.
     */
    private var playState: Boolean = false

    constructor(context: Context) : super(context) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize3(R.dimen.dp2_half)))
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Both values are stored before the refresh, so every rebound card sees the new list and the
     * new flag together. Changing only the flag still means passing the list again.
     */
    fun setData(data: List<LiveVideoView>, playState: Boolean) {
        videos = data
        this.playState = playState
        adapter.notifyDataSetChanged()
    }

    private inner class VideoAdapter : RecyclerView.Adapter<VideoCardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_card_small_item, parent, false)
            return VideoCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: VideoCardViewHolder, position: Int) {
            val video = videos[position]
            holder.bindLiveVideoHighlighted(video, playState)
            // Card taps and user taps do the same thing here. The listener is replaced at each
            // bind, so a recycled holder opens its current video.
            holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onCardClick() {
                    DemandPlayerActivity.startFromLiveView(holder.itemView.context, video, FROM)
                }

                override fun onUserClick() {
                    DemandPlayerActivity.startFromLiveView(holder.itemView.context, video, FROM)
                }
            })
        }

        override fun getItemCount() = videos.size
    }

    companion object {
        private const val FROM = "follow_recommend_video"
    }
}
