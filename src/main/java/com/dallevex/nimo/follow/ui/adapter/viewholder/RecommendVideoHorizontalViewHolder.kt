/*
 * Wraps the RecommendVideoHorizontalView found in the layout named by layoutRes; bindData passes
 * the video list and the play-state flag to it unchanged.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.widget.RecommendVideoHorizontalView
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * 关注列表视频-推荐视频
 */

class RecommendVideoHorizontalViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView){

    companion object {
        /**
         * JvmField lets Java code read layoutRes as a plain static field.
         */
        @JvmField
        val layoutRes = R.layout.video_list_recommend_horizontal_layout
    }
    private var horizontalView : RecommendVideoHorizontalView = itemView.findViewById(R.id.recommend_horizontal_view)!!

    fun bindData(data : List<LiveVideoView>,playState: Boolean){
        horizontalView.setData(data,playState)
    }
}
