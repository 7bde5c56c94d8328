/*
 * Uses a ScheduleListHorizontalView as the whole item view, cast at construction. The holder
 * forwards both the schedule data and the follow listener to that view and does no layout work of
 * its own.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.repository.search.bean.SearchScheduleBean
import com.dallevex.nimo.search.widget.ScheduleListHorizontalView

/**
 *
 * @ClassName:      ScheduleViewHolder
 * @Description:   搜索页赛程直播的ViewHolder
 */
class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var listView: ScheduleListHorizontalView = itemView as ScheduleListHorizontalView

    fun bind(data: SearchScheduleBean) {
        listView.setData(data)
    }

    fun setOnUserFollowListener(onUserFollowListener: ScheduleListHorizontalView.OnUserFollowListener) {
        listView.onUserFollowListener = onUserFollowListener
    }
}
