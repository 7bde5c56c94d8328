/*
 * Holds a title row with no bound data; one holder class serves both title layouts.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.R

class RecommendTitleViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView){
    
    /**
     * The adapter can inflate either layout id and wrap the result in this same holder.
     */
    companion object {
        @JvmField
        val LIST_TITLE_LAYOUT = R.layout.follow_recommend_list_title
        @JvmField
        val HORIZONTAL_TITLE_LAYOUT = R.layout.follow_recommend_horizontal_list_title
    }
}
