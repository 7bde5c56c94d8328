/*
 * Renders upcoming live schedule entries as rows of day, time range and description inside a
 * SectionDelegateAdapter, with no header or footer. Each row formats nextLiveNoticeTimestamp twice
 * in the device locale, once as a weekday and date and once as a start time, and adds an end time
 * only when one is set. The last row hides its connecting line.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp
import java.text.SimpleDateFormat
import java.util.Locale

class PersonalScheduleAdapter : SectionDelegateAdapter<NextLiveNoticeRsp>() {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createScheduleViewHolder(parent!!)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, contentObject: NextLiveNoticeRsp) {
        if (holder is PersonalScheduleViewHolder) {
            val data = items[position]
            holder.dayText.text = TimeUtils.formatMillis(
                data.nextLiveNoticeTimestamp,
                SimpleDateFormat("E, MM-dd", Locale.getDefault())
            )
            val startTime = TimeUtils.formatMillis(
                data.nextLiveNoticeTimestamp,
                SimpleDateFormat("HH:mm", Locale.getDefault())
            )
            // An end time of zero or less counts as unset, so 18:00 shows alone; when an end time
            // is set the row shows 18:00-20:00.
            val endTime: String = if (data.nextLiveNoticeEndTime > 0) {
                "$startTime-${TimeUtils.formatMillis(data.nextLiveNoticeEndTime, SimpleDateFormat("HH:mm", Locale.getDefault()))}"
            } else startTime
            holder.timeText.text = endTime

            // An empty or null desc falls back to the standard preview notice string.
            holder.descText.text = if (TextUtils.isEmpty(data.desc)) ResourceUtils.getString(R.string.live_preview_notice) else data.desc
            // Only the final row hides its divider, and INVISIBLE keeps its space. Because rows
            // are recycled, every other row must set VISIBLE again.
            holder.lineNext.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    fun createScheduleViewHolder(parent: ViewGroup): PersonalScheduleViewHolder {
        return PersonalScheduleViewHolder(LayoutInflater.from(parent.context).inflate(com.dallevex.nimo.mine.R.layout.personal_item_schedule, parent, false))
    }

    /**
     * The header and footer factories both return null and their bind methods do nothing, so this
     * section creates only item rows.
     */
    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
    }

    class PersonalScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayText: TextView = itemView.findViewById(com.dallevex.nimo.mine.R.id.tv_schedule_day)!!
        var timeText: TextView = itemView.findViewById(com.dallevex.nimo.mine.R.id.tv_schedule_time)!!
        var descText: TextView = itemView.findViewById(com.dallevex.nimo.mine.R.id.tv_schedule_desc)!!
        var lineNext: View = itemView.findViewById(com.dallevex.nimo.mine.R.id.line_next)!!
    }
}
