/*
 * Binds a horizontal strip of recommended videos: the holder looks up its
 * RecommendCommunityVideoView once, and each bind passes the video list and append flag straight
 * to that view.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.widget.RecommendCommunityVideoView
import com.calnorel.wup.nimo_buss.LiveVideoView

class RecommendVideoHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val videoView: RecommendCommunityVideoView = itemView.findViewById(R.id.recommend_horizontal_view)!!

    companion object {
        const val layoutId = R.layout.community_video_list_recommend_horizontal_layout
    }

    fun bindVideos(data: List<LiveVideoView>, isAppend: Boolean) {
        videoView.updateVideos(data, isAppend)
    }
}
