/*
 * Shows a progress bar whose inner process layout is animated to a fraction of a stored reference
 * width. The reference width should be set first, through setParentWidth or
 * setParentWidthAndProgress, because setProgress reads parentWidth when it computes its target.
 * Each setProgress call starts a 200 ms linear ValueAnimator from the bar's current width, capped
 * at parentWidth, and applyAnimatedWidth writes every frame back into that same LayoutParams
 * object. Most failures inside the setters are swallowed by runCatching.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.DensityUtil

/**
 * 每日进度控件--进度
 */
class DailyProcessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var processLayout: FrameLayout? = null

    // DailyProcessView的width
    private var parentWidth = DensityUtil.dpToPx(context, 60.0f)

    init {
        initViews()
    }

    private fun initViews() {
        // Because this frame is passed as root, the layout is attached here and inflate returns
        // this view, so rootView is the DailyProcessView itself.
        rootView = View.inflate(context, R.layout.daily_process_layout, this)
        processLayout = rootView?.findViewById(R.id.process_layout)
    }

    // 设置宽度
    fun setViewWidth(width: Int) {
        // Zero or negative widths are ignored and the current size is kept.
        if (width > 0) {
            val layoutParams = rootView?.layoutParams
            if (layoutParams != null) {
                runCatching {
                    layoutParams.width = width
                    rootView?.layoutParams = layoutParams
                }
            } else {
                // When the view has no LayoutParams yet, new ones are created with the given width
                // and MATCH_PARENT height.
                val containerLayoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                rootView?.layoutParams = containerLayoutParams
            }
        }
    }

    // parentWidth 是 DailyProcessView 的宽度
    fun setParentWidth(parentWidth: Int?) {
        parentWidth?.let {
            runCatching {
                // A null argument leaves the old value unchanged, while zero or a negative width
                // falls back to 60dp.
                this.parentWidth = if (it <= 0) {
                    DensityUtil.dpToPx(context, 60.0f)
                } else {
                    it
                }
            }
        }
    }

    fun setParentWidthAndProgress(parentWidth: Int?, process: Float) {
        parentWidth?.let {
            runCatching {
                this.parentWidth = if (it <= 0) {
                    DensityUtil.dpToPx(context, 60.0f)
                } else {
                    it
                }

                // Progress is applied after the width is stored, so the animation target uses the
                // new width.
                setProgress(process)
            }
        }
    }

    // 进度背景
    fun setProcessBackground(drawable: Drawable?) {
        processLayout?.let {
            runCatching {
                // A null drawable keeps the current background.
                if (drawable != null) {
                    it.background = drawable
                }
            }
        }
    }

    fun setProgress(process: Float) {
        runCatching {
            var progressValue = process
            // The fraction is clamped to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0.
            if (progressValue > 1) {
                progressValue = 1f
            }

            if (progressValue < 0) {
                progressValue = 0f
            }

            val layoutParams = processLayout?.layoutParams
            // A negative width means MATCH_PARENT (-1) or WRAP_CONTENT (-2); it is treated as 0,
            // so the animation grows from empty.
            var curProgressWidth = layoutParams?.width ?: 0
            if (curProgressWidth < 0) {
                curProgressWidth = 0
            }

            // Example: with parentWidth 120 and progress 0.5, toWidth is 60; a current width of
            // 150 gives fromWidth 120.
            val toWidth = parentWidth * progressValue
            val fromWidth = if (curProgressWidth > parentWidth) {
                parentWidth.toFloat()
            } else {
                curProgressWidth.toFloat()
            }
            // Equal start and end widths need no animation.
            if (fromWidth == toWidth) return
            val animator = ValueAnimator.ofFloat(fromWidth, toWidth)
            animator.duration = 200
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                applyAnimatedWidth(layoutParams, it)
            }
            animator.start()
        }
    }

    private fun applyAnimatedWidth(layoutParams: ViewGroup.LayoutParams?, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        if (animatedValue is Float) {
            val widthF = animatedValue
            layoutParams?.let {
                runCatching {
                    // Negative frames are skipped; a frame at 0 empties the bar.
                    if (widthF >= 0f) {
                        // toInt truncates each frame, so 59.8 becomes 59; setting the params again
                        // makes the view lay out with the new width.
                        it.width = widthF.toInt()
                        processLayout?.let {
                            layoutParams?.let { layoutParams ->
                                it.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        }
    }
}
