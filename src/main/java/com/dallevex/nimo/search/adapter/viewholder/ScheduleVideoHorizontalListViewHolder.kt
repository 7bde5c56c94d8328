/*
 * Wraps an item view that must itself be a ScheduleVideoHorizontalListView, because the cast fails
 * at construction for any other view. bind hands the possibly null bean straight to that view.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean
import com.dallevex.nimo.search.widget.ScheduleVideoHorizontalListView

/**
 *
 * @ClassName:      ScheduleVideoHorizontalListViewHolder
 * @Description:     搜索页横向的Holder
 */
class ScheduleVideoHorizontalListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var listView: ScheduleVideoHorizontalListView = itemView as ScheduleVideoHorizontalListView

    fun bind(bean: SearchScheduleVideoBean?) {
        listView.setData(bean)
    }
}
