/*
 * Provides a section made of a title header and one item whose content is a whole list of
 * AnchorInfoBean, passed in full to a RecommendFollowHorizontalViewHolder. The section has no
 * footer.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendFollowHorizontalViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean

class RecommendFollowHorizontalAdapter : SectionDelegateAdapter<List<AnchorInfoBean>>(){
    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return RecommendTitleViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.follow_recommend_horizontal_list_title, viewGroup, false))
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return RecommendFollowHorizontalViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.follow_list_recommend_horizontal_layout, viewGroup, false))
    }

    /**
     * Tags the header's root view with the integer 1 on every bind; the o argument is not read.
     */
    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, o: Any?) {
        val view = viewHolder.itemView
        view.tag = 1
    }

    /**
     * The whole list goes to one holder, so this section shows all the anchors as a single item
     * rather than one item per anchor.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, contentObject: List<AnchorInfoBean>) {
        val viewHolder = viewHolder as RecommendFollowHorizontalViewHolder
        viewHolder.bindData(contentObject)
    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, o: Any?) {
    }

}
