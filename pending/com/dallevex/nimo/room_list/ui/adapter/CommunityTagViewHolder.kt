/*
 * Binds one category tag. It marks the tag selected when its position equals the fragment's last
 * category index and shows the game name. A tap forwards the position to the adapter's item click
 * listener, then reports the tab click with this category's gameId.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityCategory

class CommunityTagViewHolder (itemView: View) : BaseViewHolder<CommunityCategory>(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tv_content)!!
    override fun bind(data: CommunityCategory?, position: Int) {
        // Selection comes from CommunityFragment.getLastCategoryIndex() and is recomputed only on bind.
        // Items must be rebound after the selection changes.
        titleView.isSelected = position == CommunityFragment.getLastCategoryIndex()
        data?.let {
            titleView.text = it.gameName

            // The listener is installed only for non-null data. It calls the adapter callback
            // before sending the report.
            itemView.setDebounceClickListener { v ->
                itemClickListener.onItemClick(v, position)
                CommunityReporter.reportTabClick(it.gameId, position)
            }

        }
    }
}
