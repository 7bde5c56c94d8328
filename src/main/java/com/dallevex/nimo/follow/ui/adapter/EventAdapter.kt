/*
 * Feeds a list of ActivitySubscribeListVo into the shared base adapter and builds an
 * EventViewHolder over the item_follow_event layout for every row; filling each row is left to the
 * base class and the holder.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.follow.R
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class EventAdapter(beans : List<ActivitySubscribeListVo>) : BaseRecycleViewAdapter() {
    init {
        items = beans
    }

    /**
     * viewType is passed along but never read, so every row gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return EventViewHolder(createItemView(parent, R.layout.item_follow_event))
    }


}
