/*
 * Supplies the header and item views for a sectioned list of recommended anchors by overriding the
 * base adapter's create and bind hooks. A header inflates the recommend title layout. Each item
 * inflates and binds an online-anchor row, and gets a click that opens the living room and reports
 * the click. A show event is reported on every item bind, and no footer view is created.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean

class RecommendFollowVerticalAdapter : SectionDelegateAdapter<AnchorInfoBean>() {

    override fun createHeaderViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(group.context).inflate(RecommendTitleViewHolder.LIST_TITLE_LAYOUT,
                group, false)
        return RecommendTitleViewHolder(itemView)
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return OnlineAnchorViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(OnlineAnchorViewHolder.layoutId, viewGroup, false))
    }

    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        // tag 1 marks a title item
        holder.itemView.tag = 1
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int, data: AnchorInfoBean) {
        (holder as OnlineAnchorViewHolder).apply {
            // tag 3 marks a content item
            itemView.tag = 3
            // Marks this holder as not recyclable, so RecyclerView will not reuse it for another
            // position while the flag is set.
            setIsRecyclable(false)
            bind(data)
            itemView.setOnClickListener {
                FollowPageHelper.openLivingRoom(it.context, data)
                // The index i passed to bind is the one reported, so the click report uses the
                // same position as the show report below.
                FollowReporter.reportRecommendClick(i, data)
            }

            // Runs on every bind of the item, so rebinding the same position reports another show.
            FollowReporter.reportRecommendShow(i, data)
        }
    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
    }

}
