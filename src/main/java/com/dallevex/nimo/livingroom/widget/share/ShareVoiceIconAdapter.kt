/*
 * Lists ShareItem icons, each in an item_common_icon row that ShareVoiceIconViewHolder binds and
 * that reports clicks.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder

class ShareVoiceIconAdapter constructor(
    allShareList: MutableList<ShareItem>
) : BaseRecycleViewAdapter() {

    init {
        this.items = allShareList as List<Any>
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(viewGroup, i)
    }

    /**
     * viewType is ignored, so every row gets the same layout and holder.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShareItem> {
        return ShareVoiceIconViewHolder(
            createItemView(parent,
            R.layout.item_common_icon)
        )
    }
}
