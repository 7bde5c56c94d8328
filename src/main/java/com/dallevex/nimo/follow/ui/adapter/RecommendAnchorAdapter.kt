/*
 * Provides a section of recommended anchors, with one RecommendAnchorViewHolder per
 * RecommendAnchorItem and no header or footer. Each bind fills the holder and wires two click
 * targets to one optional listener. The select area flips the item's selection flag and redraws it
 * before reporting, while the follow area only reports. The listener tells the two apart by the
 * view it is given.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendAnchorViewHolder
import com.dallevex.nimo.repository.account.bean.RecommendAnchorItem

class RecommendAnchorAdapter : SectionDelegateAdapter<RecommendAnchorItem>() {
    /**
     * Stays null until setOnItemClickListener is called. With no listener, select taps still
     * toggle and redraw the item.
     */
    private var itemClickListener : OnItemClickListener<RecommendAnchorItem>? = null

    fun setOnItemClickListener(itemClickListener: OnItemClickListener<RecommendAnchorItem>) {
        this.itemClickListener = itemClickListener
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
    }

    override fun createItemViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return RecommendAnchorViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.follow_list_item_recommend_anchor, viewGroup, false))
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, contentObject: RecommendAnchorItem) {
        val holder = viewHolder as RecommendAnchorViewHolder
        holder.bindData(contentObject)

        // The flag is stored on the item object itself, so the selection survives a rebind. For
        // example, an item with false becomes true, is redrawn, and is then reported with the
        // bound position.
        holder.followSelectLayout.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                contentObject.isHasSelected = !contentObject.isHasSelected
                holder.updateSelectState(contentObject)
                itemClickListener?.onItemClick(p0, contentObject, position)
            }
        })

        holder.followLayout.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                itemClickListener?.onItemClick(p0, contentObject, position)
            }
        })
    }

    override fun createFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, contentObject: Any?) {
    }

    /**
     * Callback shared by both click targets; it receives the clicked view, the item and its
     * position.
     */
    interface OnItemClickListener<T>{
        fun onItemClick(view: View?, item:T, position : Int)
    }
}
