/*
 * Hosts a RecommendFollowHorizontalView inside a list row, and bindData passes the whole anchor
 * list to that view.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.widget.RecommendFollowHorizontalView
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean

class RecommendFollowHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val LAYOUT = R.layout.follow_list_recommend_horizontal_layout
    }

    var horizontalView: RecommendFollowHorizontalView = itemView.findViewById(R.id.recommend_horizontal_view)!!


    /**
     * The list is handed over unchanged, and the view's setData decides how it renders the
     * anchors.
     */
    fun bindData(data: List<AnchorInfoBean>) {
        horizontalView.setData(data)
    }
}
