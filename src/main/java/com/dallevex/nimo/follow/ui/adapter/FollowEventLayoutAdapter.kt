/*
 * Provides one section whose single item holds a whole list of events, handed as a group to an
 * EventLayoutViewHolder. The section has no header or footer, since both create methods return
 * null. A top margin set by the caller is pushed onto the holder's root layout on each bind.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.viewholder.EventLayoutViewHolder
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowEventLayoutAdapter : SectionDelegateAdapter<List<ActivitySubscribeListVo>>() {
    /**
     * Read at bind time, so a change shows only on rows bound after it.
     */
    var topMargin : Int = 0

    override fun createItemViewHolder(viewGroup : ViewGroup) : RecyclerView.ViewHolder? {
        return EventLayoutViewHolder(LayoutInflater.from(viewGroup.context).
                inflate(R.layout.item_event_layout, viewGroup, false))
    }

    /**
     * The cast needs the root layout to be laid out by a GridLayoutManager. The margin is set
     * before onBindViewHolder fills in the content.
     */
    override fun bindItemViewHolder(viewHolder : RecyclerView.ViewHolder, position : Int, contentObject : List<ActivitySubscribeListVo>) {
        (viewHolder as EventLayoutViewHolder).apply {
            (getRootLayout().layoutParams as GridLayoutManager.LayoutParams).topMargin = this@FollowEventLayoutAdapter.topMargin
            onBindViewHolder(contentObject)
        }

    }

    override fun createHeaderViewHolder(viewGroup : ViewGroup) : RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(viewHolder : RecyclerView.ViewHolder, o : Any?) {
    }

    override fun createFooterViewHolder(viewGroup : ViewGroup) : RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(viewHolder : RecyclerView.ViewHolder, o : Any?) {
    }
}
