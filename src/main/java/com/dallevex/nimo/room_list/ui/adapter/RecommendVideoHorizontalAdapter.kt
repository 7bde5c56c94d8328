/*
 * A section adapter for recommended videos. It has an optional title header and item rows that
 * each hold a list of LiveVideoView, with no footer. The header's contentObject is a Boolean that
 * shows or hides the title text. titleVisible is a separate flag passed to each row's bindVideos.
 * This class does not link the two, so a caller must set each one.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.room_list.R
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalAdapter: SectionDelegateAdapter<Any>() {

    /**
     * Starts false and is read at bind time, so a change affects only rows bound afterwards.
     */
    private var titleVisible = false

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: Any
    ) {
        // The List cast is unchecked. A non-List throws at once, while wrong element types fail
        // only when the elements are used.
        bindVideoList(viewHolder, position, contentObject as List<LiveVideoView>)
    }

    fun setTitleVisible(visible: Boolean){
        this.titleVisible = visible
    }

    fun getTitleVisible(): Boolean {
        return titleVisible
    }



    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(RecommendTitleViewHolder.layoutRes, viewGroup, false)
        return RecommendTitleViewHolder(v)
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val recommendListView = LayoutInflater.from(viewGroup.context).inflate(R.layout.community_video_list_recommend_horizontal_layout, viewGroup, false)
        return RecommendVideoHorizontalViewHolder(recommendListView)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
        // A null or non-Boolean contentObject throws on this cast.
        val visible = contentObject as Boolean
        val titleView= viewHolder.itemView.findViewById<TextView>(R.id.tv_title)
        // The text is set on every bind even when hidden; GONE also removes the space the title
        // takes.
        titleView?.setText(com.dallevex.nimo.R.string.trending_video1)
        titleView?.let {
            if (visible){
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {

    }

    /**
     * The holder must be the RecommendVideoHorizontalViewHolder that createItemViewHolder creates,
     * or the cast throws.
     */
    fun bindVideoList(viewHolder: RecyclerView.ViewHolder, position: Int, contentObject: List<LiveVideoView>) {
        (viewHolder as RecommendVideoHorizontalViewHolder).bindVideos(contentObject, titleVisible)
    }

}
