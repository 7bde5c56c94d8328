/*
 * Moves the show panel sideways. It follows the finger on each scroll event, and on release it
 * animates the panel to one of two resting points. It then publishes the new state on the message
 * bus and tracks the action. When enabled is true the view stays between -moveWidth and 0; when
 * false it stays between 0 and moveWidth. In both cases a closed result ends at 0. The public
 * scroll methods pass the constructor's view to the overridden base methods.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.LogUtil

class NiMoAnimationScrollerHelper(enabled: Boolean, private val scrollerView: FrameLayout?) :
    BaseShowScrollerHelper(enabled) {
    companion object {
        private val TAG = NiMoAnimationScrollerHelper::class.java.simpleName
    }

    /**
     * 执行左右滚动动作
     * @param e1 起始触摸事件
     * @param e2 结束触摸事件
     * @param isLeft 是否左移
     */
    fun scrollHorizontally(e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) =
        onHorizontalScroll(scrollerView, e1, e2, isLeft)

    fun stopHorizontalScroll(distance: Float, isLeft: Boolean): Boolean =
        onStopScroll(scrollerView, distance, isLeft)

    override fun onHorizontalScroll(view: View?, e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        if (view == null) {
            LogUtil.e(TAG, "horizontalScroll() scrollerView is null")
            return
        }
        view.visibility = View.VISIBLE
        val start = e1.rawX
        val end = e2.rawX
        // Measured from the gesture's first event, not the previous one, so each call places the
        // view at an absolute offset. scrollX is positive for a leftward drag.
        val scrollX = start - end
        val translationX = view.translationX
        var toValue: Float = translationX
        // For example, with enabled, moveWidth 300 and a left drag from rawX 500 to 380: scrollX
        // is 120, so toValue is -120. A right drag from -300, going from rawX 100 to 250, gives
        // -300 + 150 = -150, capped at 0.
        if (enabled) {
            if (isLeft) {
                // A drag against the requested direction, or a view already at the limit, leaves
                // the position unchanged.
                if (start < end || translationX <= -moveWidth) {
                    toValue = translationX
                } else {
                    toValue = -scrollX
                }
                if (toValue < -moveWidth) {
                    toValue = -moveWidth
                }
            } else {
                var toX = translationX
                if (start > end || toX >= 0f) {
                    toX = translationX
                } else {
                    toX = -moveWidth - scrollX
                }
                toValue = toX
                if (toX > 0f) {
                    toValue = ZERO_OFFSET
                }
            }
        } else {
            if (!isLeft) {
                toValue = if (start > end || translationX >= moveWidth) {
                    translationX
                } else {
                    -scrollX
                }
                if (toValue > moveWidth) {
                    toValue = moveWidth
                }
            } else {
                toValue = if (start < end || translationX <= 0f) translationX else moveWidth - scrollX
                if (toValue < 0f) {
                    toValue = ZERO_OFFSET
                }
            }
        }
        if (toValue != translationX) {
            view.translationX = toValue
            LogUtil.d(TAG, "$translationX,isLeft=$isLeft,translationX=$toValue,dx=$scrollX")
        }
    }

    /**
     * 多出 distance 水平移动距离，负数表示从右向左，正数表示从左向右
     * @param scrollerView 需要移动的view
     * @param distance 距离触摸事件结束，水平方向的移动距离
     * @param isLeft 是否是左移
     */
    override fun onStopScroll(scrollerView: View?, distance: Float, isLeft: Boolean): Boolean {
        if (scrollerView == null) {
            LogUtil.e(TAG, "onStopHorizontalScroll() scrollerView is null")
            return false
        }
        var isClosed = false
        val translationX = scrollerView.translationX
        // toValue is only the resting point compared against below. The animation target is chosen
        // separately from isClosed.
        var toValue = if (isLeft) ZERO_OFFSET else moveWidth
        // When enabled is false, isClosed is true when distance is at or below the signed
        // threshold. When enabled is true, the test flips. For example, with isLeft,
        // minMoveDistance 50 and distance -80: the check -80 >= -50 is false, so the panel slides
        // to -moveWidth.
        if (distance <= if (isLeft) -1 * minMoveDistance else minMoveDistance) {
            isClosed = true
        }
        if (enabled) {
            isClosed = distance >= if (isLeft) -1 * minMoveDistance else minMoveDistance
            toValue = if (isLeft) -1 * moveWidth else ZERO_OFFSET
        }
        // If the view already sits at the resting point, nothing is animated, published or
        // tracked, but isClosed is still returned.
        if (translationX != toValue) {
            val trackKey = if (isClosed) "starshow_clean_reduce" else "starshow_clean_slip"
            animateTranslation(scrollerView, translationX,
                if (isClosed) ZERO_OFFSET else if (enabled) -moveWidth else moveWidth,
                View.TRANSLATION_X.name, null)
            // Subscribers to this key receive true when the panel ends away from 0 and false when
            // it ends at 0.
            NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean::class.java).setValue(!isClosed)
            DataTrackerManager.getInstance().trackEvent(trackKey, null)
        }
        return isClosed
    }
}
