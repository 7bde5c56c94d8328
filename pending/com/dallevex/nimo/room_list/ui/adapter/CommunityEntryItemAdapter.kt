/*
 * Adapter for the horizontal entrance row. It keeps CommunityEntranceConfig values in the base
 * adapter's items and inflates item_community_entry into a CommunityEntryItemViewHolder for every
 * view type.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.room_list.R
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig

class CommunityEntryItemAdapter(list: List<CommunityEntranceConfig>):BaseRecycleViewAdapter() {

    init {
        // The constructor list becomes the first items; CommunityEntryAdapter passes an empty list
        // and replaces it later with setItems.
        items = list
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): CommunityEntryItemViewHolder {
        val view= createItemView(parent, R.layout.item_community_entry);
        return CommunityEntryItemViewHolder(view);
    }

}
