/*
 * Feeds a list of ActivitySubscribeListVo into the base adapter and shows each item in a
 * FollowEventViewHolder over the item_big_follow_event layout.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.follow.R
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowEvent2ndAdapter(list: List<ActivitySubscribeListVo>)
    : BaseRecycleViewAdapter() {
    init {
        items = list
    }

    /**
     * Every position reports type 0, so all rows share one holder type and one recycle pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return FollowEventViewHolder(createItemView(parent, R.layout.item_big_follow_event))
    }
}
