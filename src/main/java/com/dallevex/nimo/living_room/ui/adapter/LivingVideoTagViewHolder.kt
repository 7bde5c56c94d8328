/*
 * Shows one video tag: its name and selected state go on a text view, and a tap on the row is
 * forwarded to the item click listener.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.TextView

import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.repository.living_room.bean.VideoTabBean

class LivingVideoTagViewHolder(itemView: View) : BaseViewHolder<VideoTabBean>(itemView) {
    private val tagText = itemView.findViewById<TextView>(R.id.tv_tag)

    override fun bind(bean: VideoTabBean?, position: Int) {
        bean?.let {
            tagText.text = it.tabName
            tagText.isSelected = it.isSelected
        }
        // Set even when bean is null, and it reports the position captured at bind time.
        itemView.setOnClickListener {
            itemClickListener.onItemClick(it, position)
        }
    }
}
