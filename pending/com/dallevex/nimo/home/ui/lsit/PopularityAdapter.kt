package com.dallevex.nimo.home.ui.lsit

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.home.R
import com.dallevex.nimo.repository.home.bean.RoomBean

class PopularityAdapter : BaseRecycleViewAdapter<RoomBean>() {

    private lateinit var holder: PopularityViewHolder
    var style = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The style is copied into each holder when it is created, so changing style later leaves
        // existing holders unchanged. The field keeps only the last holder created.
        holder = PopularityViewHolder(createView(parent, R.layout.item_popularity))
        holder.mode = style
        return holder
    }
}
