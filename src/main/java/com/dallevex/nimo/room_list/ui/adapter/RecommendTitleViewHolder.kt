/*
 * A plain holder for the recommend title row. layoutRes is the layout that
 * RecommendVideoHorizontalAdapter inflates before constructing it.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.room_list.R

class RecommendTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val layoutRes = R.layout.live_recommend_horizontal_list_title
    }
}
