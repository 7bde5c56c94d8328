/*
 * Shows a daily task entry with two modes: a task mode that shows only the description and
 * progress bar, and a countdown mode that also shows a time text over a different background.
 * setTimeText enters countdown mode. hideTimeText and updateCircleLevel leave it by hiding the
 * time text. status reports the mode from that text's visibility alone. All child views are looked
 * up as nullable, so a missing id turns the matching calls into no-ops instead of crashing.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class DailyCircleTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var dailyTaskLayout: ConstraintLayout? = null
    private var taskLayout: ConstraintLayout? = null
    private var taskIcon: ImageView? = null
    private var taskText: TextView? = null
    private var timeText: TextView? = null
    private var processView: DailyProcessView? = null

    init {
        initViews()
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.daily_task_time_layout, this)
        dailyTaskLayout = rootView?.findViewById(R.id.daily_task_layout)
        taskLayout = rootView?.findViewById(R.id.task_layout)
        taskIcon = rootView?.findViewById(R.id.task_icon)
        taskText = rootView?.findViewById(R.id.task_text)
        timeText = rootView?.findViewById(R.id.time_text)
        processView = rootView?.findViewById(R.id.daily_process_view)

        processView?.let {
            // The progress view is given a fixed 95dp, converted to pixels, rather than a measured
            // width.
            it.setParentWidth(DensityUtil.dpToPx(context, 95f))
            it.setProcessBackground(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.daily_circle_time_bg))
        }

        dailyTaskLayout?.setRoundCorners(DensityUtil.dpToPx(context, 10f))
        // The view starts in task mode with a transparent container; setTimeText later swaps in a
        // drawable background.
        dailyTaskLayout?.setBackgroundColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))

        taskLayout?.setRoundCorners(DensityUtil.dpToPx(context, 10f))
    }

    /**
     * 设置时间文本
     *
     * @param time 时间
     */
    fun setTimeText(time: String?) {
        // The background is replaced only on the transition into countdown mode; later calls just
        // update the text.
        if (timeText?.visibility != VISIBLE) {
            timeText?.visibility = VISIBLE
            dailyTaskLayout?.background =
                ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_70_white_4_radius)
        }
        // A null time shows as an empty string, and runCatching swallows any exception from
        // setting the text.
        runCatching {
            timeText?.text = time ?: ""
        }
    }

    /**
     * 隐藏时间文本
     */
    fun hideTimeText() {
        dailyTaskLayout?.setBackgroundColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent))
        if (timeText?.visibility != GONE) {
            timeText?.visibility = GONE
        }
    }

    /**
     * 返回当前状态
     *
     * @return task 或 countdown
     */
    val status: String
        get() {
            // Only VISIBLE counts as countdown; GONE, INVISIBLE or a missing time view all give
            // "task".
            return if (timeText?.visibility == VISIBLE) {
                "countdown"
            } else {
                "task"
            }
        }


    /**
     * Logs each call at error level with the description and progress, then hides the time text,
     * which switches status back to "task".
     */
    fun updateCircleLevel(desc: String?, process: Float) {
        LogUtil.e(
            "DailyCircleTimeView",
            "DailyCircleTimeView : updateCircleLevel desc : " + (desc ?: "null") + ", process: " + process
        )

        taskText?.text = desc ?: ""

        if (timeText?.visibility != GONE) {
            timeText?.visibility = GONE
        }

        // runCatching keeps any exception from setProgress from escaping this method.
        processView?.let {
            runCatching {
                it.setProgress(process)
            }
        }
    }
}
