/*
 * Shows a floating icon with a fill level and a stroked countdown label. setProgress clamps a
 * percentage and turns it into a ClipDrawable level on the progress image's background.
 * setCountdownText(Long) turns milliseconds into whole seconds and formats them. It shows a blank
 * label for a positive time that formats as zero, and a loading string for time at or below zero.
 * updateState only records the enabled flag and stage.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 组队玩法的图标
 */
class GroupUpLayout : FrameLayout {

    private var rootView: View? = null
    private var countDownText: StorkeTextView? = null
    private var progressBg: ImageView? = null
    private var iconView: View? = null

    private var enabled = false
    private var stage = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.nm_room_group_up_floating_view, this)
        rootView = findViewById(R.id.group_up_root_view)
        countDownText = findViewById(R.id.tv_group_up_count_down)
        iconView = findViewById(R.id.tv_group_up_icon)
        progressBg = findViewById(R.id.iv_progress_bg)

        // The icon background is set in code here, not taken from the layout.
        iconView?.setBackgroundResource(R.drawable.group_up_bg_icon)
        // The stroke is applied once at construction, so every later countdown text uses it.
        countDownText?.setStroke("#E05959", "#E05959", "#FFFFFFFF", 2F, 5)
    }

    /**
     * A ClipDrawable level runs from 0 to 10000, so the clamped percent is multiplied by 100: 45
     * gives 4500, and 150 is clamped to 100, giving 10000 (full).
     */
    fun setProgress(progress: Int) {
        var p = progress
        if (p < 0) p = 0
        if (p > 100) p = 100

        // iv_progress_bg must have a ClipDrawable background, otherwise this cast throws.
        progressBg?.let {
            (it.background as ClipDrawable).level = 100 * p
        }
    }

    private fun setCountdownText(info: String) {
        countDownText?.text = info
    }

    fun setCountdownText(time: Long) {
        // Integer division drops the sub-second part: 1999 ms becomes 1 second and 999 ms becomes
        // 0.
        var text = TimeUtils.formatDuration(time / 1000)
        // A positive time that formats as "00:00" shows a blank label rather than a zero time.
        if (("00:00" == text) && (time > 0)) text = ""

        // Zero or negative time overrides the formatted text with the loading string.
        if (time <= 0) {
            text = ResourceUtils.getString(R.string.group_show_progress_loading)
        }
        setCountdownText(text)
    }

    /**
     * Stored only. Nothing here redraws the view.
     */
    fun updateState(state: Boolean, stage: Int) {
        enabled = state
        this.stage = stage
    }
}
