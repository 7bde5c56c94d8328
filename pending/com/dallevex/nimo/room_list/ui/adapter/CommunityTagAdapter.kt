/*
 * Adapter for the row of community category tags. The constructor list becomes the base adapter's
 * items. Every view type inflates item_community_tag into a CommunityTagViewHolder, which does the
 * binding.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.room_list.R
import com.calnorel.wup.nimo_buss.CommunityCategory

class CommunityTagAdapter(list: List<CommunityCategory>):BaseRecycleViewAdapter() {

    init {
        items = list
    }

    public fun createItemViewHolder(parent: ViewGroup, viewType: Int): CommunityTagViewHolder {
        val view= createItemView(parent, R.layout.item_community_tag);
        return CommunityTagViewHolder(view);
    }

    /**
     * viewType is ignored because every row in this adapter is a tag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType);
    }
}
