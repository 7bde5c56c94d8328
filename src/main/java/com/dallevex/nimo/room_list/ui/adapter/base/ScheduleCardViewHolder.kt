/*
 * Holder for a row whose root view must itself be a ScheduleCardListView, since the property casts
 * it; binding forwards the schedule data to setData.
 */
package com.dallevex.nimo.room_list.ui.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.room_list.ui.widget.ScheduleCardListView
import com.calnorel.wup.nimo_buss.ScheduleListView

class ScheduleCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var cardView: ScheduleCardListView = itemView as ScheduleCardListView

    fun bindSchedule(data: ScheduleListView) {
        cardView.setData(data)
    }
}
