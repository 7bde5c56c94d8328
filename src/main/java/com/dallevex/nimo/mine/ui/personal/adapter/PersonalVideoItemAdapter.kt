/*
 * Shows a list of LiveVideoView items as common video cards in a RecyclerView and turns card taps
 * into calls on an IPersonalVideoClickListener. updateVideos fills the list and redraws
 * everything. Binding looks up the item by position, wires both click paths and logs a page-show
 * event through VideoReporter. Every report is tagged with "personal_" followed by type, so type 2
 * gives "personal_2" and a null type gives "personal_null". The listener is read at click time, so
 * it should be set before cards are tapped.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalVideoClickListener
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

class PersonalVideoItemAdapter(private var type: Int? = 0, private var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var videos: MutableList<LiveVideoView>? = null
    private var clickListener: IPersonalVideoClickListener? = null

    init {
        LogUtil.debug("PersonalVideoItemAdapter", "jdoe PersonalVideoItemAdapter : init type : $type")
    }

    fun setClickListener(listener: IPersonalVideoClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createVideoCardViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindVideoCardViewHolder(holder as VideoCardViewHolder, position)
    }

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    /**
     * A null list is ignored and the old items stay; otherwise the list is refilled in place and
     * the whole adapter is redrawn. Any exception inside is swallowed by runCatching.
     */
    fun updateVideos(videos: List<LiveVideoView>?) {
        videos?.let {
            runCatching {
                if (this.videos == null) {
                    this.videos = ArrayList()
                }
                this.videos?.run {
                    clear()
                    addAll(videos)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun createVideoCardViewHolder(parent: ViewGroup, viewType: Int): VideoCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_video_card_common_item, parent, false
        )

        return VideoCardViewHolder(view).also {
            it.setShowLabel(true)
        }
    }

    fun bindVideoCardViewHolder(holder: VideoCardViewHolder, position: Int) {
        // runCatching swallows errors here, so an out-of-range position binds nothing and reports
        // nothing.
        videos?.let { videos ->
            runCatching {
                val item = videos[position]
                holder.apply {
                    setItemMargins(
                        0,
                        0,
                        ResourceUtils.getDimensionPixelSize3(R.dimen.dp8),
                        0
                    )
                    bindLiveVideo(item)
                    setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                        override fun onCardClick() {
                            // The play request and its click report, with the last flag false, are
                            // sent only when a listener is set.
                            clickListener?.run {
                                onVideoPlay(
                                    position,
                                    StartPersonalPlayer.Build().withAnchorId(item.anchorId)
                                        .withRoomId(item.roomId)
                                        .withVideoResolution(item.videoResolution)
                                        .withVideoUrl(item.videoUrl)
                                        .withBusinessType(item.businessType.toString())
                                        .withCdnFlag(item.cdnFlag.toString())
                                        .withResourceId(item.resourceId)
                                        .withTitle(item.title)
                                        .build()
                                )

                                VideoReporter.reportLiveVideoPageClick(position, "personal_${type}", item, false)
                            }
                        }

                        // Unlike the card click, this click report, with flag true, is sent even
                        // when no listener is set.
                        override fun onUserClick() {
                            clickListener?.onVideoSelect(item)
                            VideoReporter.reportLiveVideoPageClick(position, "personal_${type}", item, true)
                        }
                    })
                }

                // Runs on every bind, so a card scrolled back into view is reported again.
                VideoReporter.reportLiveVideoPageShow(position, "personal_${type}", item)
            }
        }

    }
}
