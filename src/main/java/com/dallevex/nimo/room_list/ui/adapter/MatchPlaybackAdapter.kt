/*
 * Adapts a list of replay videos for a recycler view; every row is inflated from one layout into a
 * MatchPlaybackViewHolder.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * 赛事回放adapter
 */
class MatchPlaybackAdapter(list: List<LiveVideoView>) : BaseRecycleViewAdapter<LiveVideoView>() {

    init {
        items = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MatchPlaybackViewHolder(inflateItemView(parent, R.layout.item_match_replay))
    }

    override fun getItemViewType(viewType: Int): Int {
        // Always returns 0, so all rows share one holder type whatever their position.
        return 0
    }
}
