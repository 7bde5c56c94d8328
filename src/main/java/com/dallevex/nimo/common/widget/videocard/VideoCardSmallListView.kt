/*
 * Shows a horizontally scrolling row of small live video cards in one RecyclerView built in code.
 * setData copies the given list into items and refreshes the adapter. The adapter binds each entry
 * through VideoCardViewHolder and forwards clicks and binds to onVideoCardItemListener when one is
 * set.
 */
package com.dallevex.nimo.common.widget.videocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * description：直播 卡片样式
 */

class VideoCardSmallListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned during init, so it is ready right after construction.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var mVideoAdapter: VideoAdapter
    /**
     * Owned by this view; setData copies into it, so later edits to the caller's list do not reach
     * the adapter.
     */
    private val items = mutableListOf<LiveVideoView>()

    var onVideoCardItemListener: OnVideoCardItemListener? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        recyclerView = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mVideoAdapter = VideoAdapter()
            it.adapter = mVideoAdapter
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // cards.
        addView(recyclerView, LayoutParams(-1, -2))
    }

    fun setData(data: List<LiveVideoView>) {
        items.clear()
        items.addAll(data)
        // Rebinds every card, so onItemBind fires again for each one that is bound.
        mVideoAdapter.notifyDataSetChanged()
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VideoCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_video_card_small_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as VideoCardViewHolder).also {
                val space: Int = ResourceUtils.getDimensionPixelSize3(R.dimen.dp5)
                val item = items[position]
                // A dp5 right margin on every card spaces the cards apart, including after the
                // last one.
                it.setItemMargins(0, 0, space, 0)
                it.bindLiveVideo(item)
                // A new listener is set on each bind and captures this item and position, so
                // clicks report the values from the latest bind.
                it.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                    override fun onUserClick() {
                        onVideoCardItemListener?.onItemAction(item)
                    }

                    override fun onCardClick() {
                        onVideoCardItemListener?.onItemClick(it.itemView, position, item)
                    }
                })
                onVideoCardItemListener?.onItemBind(it.itemView, position, item)
            }
        }
    }
}
