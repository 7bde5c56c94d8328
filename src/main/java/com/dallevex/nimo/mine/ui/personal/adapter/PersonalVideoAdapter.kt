/*
 * Adapts each AggregateVideoList section item into one PersonalVideoView wrapped in
 * PersonalVideoViewHolder, with no header or footer rows. The adapter keeps a type and a udbId and
 * hands both to each view when it is created. It remembers only the most recently created view.
 * Because type is read at creation, setType must be called before views are built. setUdbId
 * reaches only that last view, while views created later pick up the stored value.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.view.PersonalVideoView
import com.calnorel.wup.nimo_buss.AggregateVideoList

class PersonalVideoAdapter(udbId: Long? = 0) :
    SectionDelegateAdapter<AggregateVideoList>() {

    private var videoView: PersonalVideoView? = null
    private var type: Int = 0
    private var udbId: Long? = udbId

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(viewGroup)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: AggregateVideoList
    ) {
        if (viewHolder is PersonalVideoViewHolder) {
            contentObject?.let {
                viewHolder.videoView?.setmDetailList(it)
            }
        }
    }

    fun setType(type: Int? = 0) {
        this.type = type ?: 0
    }

    fun setUdbId(udbId: Long?) {
        // A null id is stored as 0, the same as the constructor default.
        this.udbId = udbId ?: 0
        videoView?.setUdbId(this.udbId)
    }

    fun createViewHolder(viewGroup: ViewGroup): PersonalVideoViewHolder {
        videoView =
            PersonalVideoView(type, viewGroup.context)

        // Keeps any layout params the view already has and only forces full width and content
        // height; a view without params gets new ones of that shape.
        videoView?.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } ?: run {
            videoView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        videoView?.setUdbId(udbId)
        return PersonalVideoViewHolder(videoView!!)
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?) {

    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?) {
    }

    class PersonalVideoViewHolder(itemView: PersonalVideoView) :
        RecyclerView.ViewHolder(itemView) {
        var videoView: PersonalVideoView? = itemView
    }
}
