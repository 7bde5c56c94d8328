/*
 * Shows a floating icon with a fill level and a stroked countdown label. Its root background
 * depends on the enabled flag and the stage. setProgress clamps a percentage into a ClipDrawable
 * level on the progress image's background. setCountdownText(Long) formats the raw time, blanks a
 * positive value that formats as zero and shows a loading string for time at or below zero.
 * updateState both stores the flag and stage and redraws the background and stroke.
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
 * 点播玩法的图标
 */
class PickMeLayout : FrameLayout {
    private var rootView: View? = null
    private var countDownText: StorkeTextView? = null
    private var progressBg: ImageView? = null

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
        // Attaches the layout to this FrameLayout before the lookups below.
        inflate(context, R.layout.nm_room_pick_me_floating_view, this)
        countDownText = findViewById(R.id.tv_pick_me_count_down)
        progressBg = findViewById(R.id.iv_progress_bg)
        rootView = findViewById(R.id.pick_me_root_view)
    }


    /**
     * Clamped to 0–100 and scaled into the 0–10000 level range: 120 becomes 100 and fills fully,
     * and -5 becomes 0 and shows nothing.
     */
    fun setProgress(progress: Int) {
        var p = progress
        if (p < 0) p = 0
        if (p > 100) p = 100

        progressBg?.let {
            (it.background as ClipDrawable).level = 100 * p
        }
    }

    private fun setCountdownText(info: String) {
        countDownText?.text = info
    }

    fun setCountdownText(time: Long) {
        // The raw value goes straight to the formatter, unlike GroupUpLayout, which divides by
        // 1000 first.
        var text = TimeUtils.formatMinutesSeconds(time)
        // A positive time that still formats as "00:00" shows a blank label.
        if (("00:00" == text) && (time > 0)) text = ""

        // Zero or negative time replaces the text with the loading string.
        if (time <= 0) {
            text = ResourceUtils.getString(R.string.group_show_progress_loading)
        }
        setCountdownText(text)
    }

    fun updateState(state: Boolean, stage: Int) {
        enabled = state
        this.stage = stage
        // 根据状态和阶段切换背景
        if (enabled || stage == 2) {
            // The first test wins: enabled with stage 3 gets this selector, not the voice one.
            // Disabled with stage 3 gets the voice selector, and any other disabled stage gets the
            // unchecked selector.
            rootView?.setBackgroundResource(R.drawable.nm_room_fn_btn_bg_selector)
        } else {
            if (stage == 3) {
                rootView?.setBackgroundResource(R.drawable.voice_view_bg_selector)
            } else {
                rootView?.setBackgroundResource(R.drawable.nm_room_fn_btn_unchecked_bg_selector)
            }

        }
        // The stroke is applied only here, so the countdown has no stroke from this class until
        // updateState is first called.
        countDownText?.setStroke(
            "#E05959", "#E05959",
            "#FFFFFFFF", 2F, 5
        )
    }
}
