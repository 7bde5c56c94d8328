/*
 * Recycler adapter for video tag chips that creates a LivingVideoTagViewHolder for each item from
 * the tag layout.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.repository.living_room.bean.VideoTabBean

class LivingVideoTagAdapter :BaseRecycleViewAdapter(){
    /**
     * Refers only to the most recently created holder, because each onCreateViewHolder call
     * replaces it.
     */
    var viewHolder: LivingVideoTagViewHolder ?= null
    override fun onCreateViewHolder(group: ViewGroup, position: Int): BaseViewHolder<VideoTabBean> {
        val view = createItemView(group, R.layout.item_living_video_tag)
        viewHolder = LivingVideoTagViewHolder(view)
        return viewHolder!!
    }
}
