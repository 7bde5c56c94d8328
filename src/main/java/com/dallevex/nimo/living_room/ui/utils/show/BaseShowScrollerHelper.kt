/*
 * Base for helpers that slide a panel sideways by changing its horizontal translation. A subclass
 * moves the view directly while a finger drags. When the drag stops, the subclass decides where
 * the panel settles. updateMoveDistance supplies the full travel (moveWidth) and the snap
 * threshold (minMoveDistance), which the subclasses' position maths needs. animateTranslation runs
 * the settling slide, with at most one animator running per instance.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator

import com.dallevex.nimo.utils.LogUtil

/**
 * starshow动画
 */
abstract class BaseShowScrollerHelper(var enabled: Boolean) {
    @JvmField
    protected var moveWidth = 0f
    @JvmField
    protected var minMoveDistance = 0f
    private var animator: ObjectAnimator? = null

    companion object {
        /**
         * This lives in the companion object, so it is shared by every instance. Subclasses
         * reassign it right before animating, and the last assignment applies to all helpers.
         */
        var animationDuration = 500
        private val interpolator = Interpolator { input -> input * input * input * input * input + 1 }

        /**
         * 默认横向偏移
         */
        const val ZERO_OFFSET = 0f

        private const val TAG = "BaseShowScrollerHelper-dq-move"
    }

    fun updateMoveDistance(moveW: Float, minMoveDis: Float) {
        this.moveWidth = moveW
        this.minMoveDistance = minMoveDis
        LogUtil.d(TAG, "move with=$moveW,minMoveDis=$minMoveDis")
    }

    /**
     * 执行水平方向横向移动
     * @param e1 起始的触摸事件
     * @param e2 结束的触摸事件
     * @param isLeft 是否左移
     */
    abstract fun onHorizontalScroll(scrollerView: View?, e1: MotionEvent, e2: MotionEvent, isLeft: Boolean)

    /**
     * 多出 distance 水平移动距离，
     * 负数表示从右向左，正数表示从左向右
     *
     * @param distance 距离触摸事件结束，水平方向的移动距离
     */
    abstract fun onStopScroll(scrollerView: View?, distance: Float, isLeft: Boolean): Boolean

    /**
     * 平移动画
     */
    protected fun animateTranslation(
        view: View?,
        from: Float,
        to: Float,
        propertyName: String?,
        listener: TranslationEndListener?
    ) {
        // The previous slide is cancelled first, so two animators never drive the same property at
        // once.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, propertyName, from, to)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                listener?.onAnimationEnd()
                animator?.removeListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The duration is read here at start time, so a later change to animationDuration does not
        // affect a slide that is already running.
        animator?.duration = animationDuration.toLong()
        animator?.start()
    }

    interface TranslationEndListener {
        fun onAnimationEnd()
    }
}
