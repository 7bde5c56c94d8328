/*
 * Supplies a recommended-video section with a title header and one item row. The row passes a list
 * of LiveVideoView, together with the adapter's expanded flag, to a
 * RecommendVideoHorizontalViewHolder. No footer is created, and footer binding does nothing.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendVideoHorizontalViewHolder
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalAdapter : SectionDelegateAdapter<Any?>() {

    /**
     * Read only when the item row binds. setExpanded does not trigger a rebind, so a change takes
     * effect the next time the row is bound.
     */
    private var expanded: Boolean = false

    fun setExpanded(expand: Boolean) {
        expanded = expand
    }

    fun getExpanded(): Boolean {
        return expanded
    }

    /**
     * contentObject is cast to List<LiveVideoView>. Only the List type is checked at runtime.
     */
    override fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: Any?
    ) {
        bindVideoList(holder, position, contentObject as List<LiveVideoView>)
    }

    /**
     * Sets tag 1 on the header's itemView. If the layout has a tv_title view, it gets the
     * recommended-video title; the nullable lookup lets a layout without that view pass.
     */
    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, headerObject: Any?) {
        holder.itemView.tag = 1
        val title = holder.itemView.findViewById<TextView?>(R.id.tv_title)
        title?.setText(com.dallevex.nimo.R.string.follow_video_recomanded)

    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.follow_recommend_horizontal_list_title,
            parent,
            false
        )
        return RecommendTitleViewHolder(
            view
        )
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }


    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, footerObject: Any?) {

    }


    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.video_list_recommend_horizontal_layout,
            parent,
            false
        )
        return RecommendVideoHorizontalViewHolder(view)
    }

    fun bindVideoList(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: List<LiveVideoView>
    ) {
        (holder as RecommendVideoHorizontalViewHolder).bindData(contentObject, expanded)
    }

}
