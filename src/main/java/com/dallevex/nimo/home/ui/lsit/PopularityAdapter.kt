/*
 * Creates every row of the list as a PopularityViewHolder over item_popularity and copies the
 * current style onto it.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.home.R

class PopularityAdapter : BaseRecycleViewAdapter() {

    private lateinit var holder: PopularityViewHolder
    /**
     * Read only in onCreateViewHolder, so a change reaches holders created afterwards but not ones
     * already made.
     */
    var style = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        holder = PopularityViewHolder(createItemView(parent, R.layout.item_popularity))
        holder.mode = style
        return holder
    }
}
