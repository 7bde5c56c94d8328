/*
 * Slides a recommendation panel sideways and adds showPanel and hidePanel for programmatic open
 * and close. When enabled is true the view stays between -moveWidth and 0; otherwise it stays
 * between 0 and moveWidth. Each entry point sets the shared animationDuration before animating:
 * 500 for drags, a value scaled to the release distance on stop, and 400 for show and hide. Every
 * animation here passes endListener, so whatever was given to setEndListener is told when each
 * slide ends.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.dallevex.nimo.utils.LogUtil

import kotlin.math.abs

class ShowRecommendScrollerHelper(
    enable: Boolean,
    private val scrollerView: FrameLayout?
) : BaseShowScrollerHelper(enable) {

    private var endListener: TranslationEndListener? = null

    companion object {
        private val TAG = ShowRecommendScrollerHelper::class.java.simpleName
    }

    fun setEndListener(listener: TranslationEndListener?) {
        endListener = listener
    }

    fun scrollHorizontally(e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) =
        onHorizontalScroll(scrollerView, e1, e2, isLeft)

    fun stopHorizontalScroll(distance: Float, isLeft: Boolean) =
        onStopScroll(scrollerView, distance, isLeft)

    override fun onHorizontalScroll(view: View?, e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        val scrollerView = view
        if (scrollerView != null) {
            scrollerView.visibility = View.VISIBLE
            // Restores the shared duration that onStopScroll may have shortened.
            animationDuration = 500
            val screenX1 = e1.rawX
            val screenX2 = e2.rawX
            // dx is measured from the gesture start and is positive for a leftward drag, so it
            // yields an absolute position. For example, with enabled false, a right drag from rawX
            // 100 to 220 and moveWidth 300 sets toX to 120.
            val dx = screenX1 - screenX2
            val translationX = scrollerView.translationX
            var toX = translationX
            if (!enabled) {
                if (!isLeft) {
                    toX = if (screenX1 > screenX2 || translationX >= moveWidth) {
                        translationX
                    } else {
                        -dx
                    }
                    if (toX > moveWidth) {
                        toX = moveWidth
                    }
                } else {
                    // A left drag from the open side places the view at moveWidth - dx. For
                    // example, 300 - 80 = 220, with a floor of 0.
                    toX = if (screenX1 < screenX2 || translationX <= 0f) translationX else moveWidth - dx
                    if (toX < 0f) {
                        toX = ZERO_OFFSET
                    }
                }
            } else if (isLeft) {
                toX = if (screenX1 < screenX2 || translationX <= -moveWidth) {
                    translationX
                } else {
                    -dx
                }
                if (toX < -moveWidth) {
                    toX = -moveWidth
                }
            } else {
                toX = translationX
                if (screenX1 > screenX2 || toX >= 0f) {
                    toX = translationX
                } else {
                    toX = -moveWidth - dx
                }
                if (toX > 0f) {
                    toX = 0f
                }
            }
            if (toX != translationX) {
                scrollerView.translationX = toX
            }
            LogUtil.d(TAG, "$translationX,isLeft=$isLeft,dx=$dx,translationX=$toX,viewTranslationX=$translationX")
        }
    }

    override fun onStopScroll(view: View?, distance: Float, isLeft: Boolean): Boolean {
        val scrollerView = view
        // A release with zero distance is ignored and leaves the view where the drag put it.
        if (scrollerView == null || distance == 0f) {
            return false
        }
        // The release distance is first truncated to whole pixels. Below moveWidth, the duration
        // is scaled by the fraction of the full width: distance -150 with moveWidth 300 gives 0.5,
        // which is 250 ms. At or beyond moveWidth, the duration keeps its last value.
        var offset = abs(distance).toInt().toFloat()
        if (offset < moveWidth) {
            offset = offset * 1.0f / moveWidth
            animationDuration = (500 * offset).toInt()
        }
        var isClosed = false
        val translationX = scrollerView.translationX
        var toValue = if (isLeft) 0f else moveWidth
        // When enabled is false, isClosed is true at or below the signed threshold; when enabled
        // is true, it is true at or above it. A closed result animates to 0.
        if (distance <= if (isLeft) -1 * minMoveDistance else minMoveDistance) {
            isClosed = true
        }
        if (enabled) {
            isClosed = distance >= if (isLeft) -1 * minMoveDistance else minMoveDistance
            toValue = if (!isLeft) 0f else -moveWidth
        }
        // The result reports whether a slide started, not whether the panel closed.
        return if (translationX == toValue) {
            false
        } else {
            animateTranslation(scrollerView, translationX,
                if (isClosed) 0f else if (enabled) -moveWidth else moveWidth,
                View.TRANSLATION_X.name, this@ShowRecommendScrollerHelper.endListener)
            true
        }
    }

    fun showPanel(): Boolean {
        val scrollerView = this.scrollerView ?: return false
        animationDuration = 400
        // The view always starts from the full offset on the hidden side and slides to 0, whatever
        // its current translation.
        val fromValue = if (enabled) -moveWidth else moveWidth
        scrollerView.visibility = View.VISIBLE
        animateTranslation(scrollerView, fromValue, ZERO_OFFSET, View.TRANSLATION_X.name, this@ShowRecommendScrollerHelper.endListener)
        return true
    }

    fun hidePanel(): Boolean {
        val scrollerView = this.scrollerView ?: return false
        val toValue = if (enabled) -moveWidth else moveWidth
        // The hide is skipped only when the view sits exactly at the hidden offset. Otherwise the
        // slide starts from 0, not from the current translation.
        val canHide = scrollerView.translationX != toValue
        if (canHide) {
            animationDuration = 400
            animateTranslation(scrollerView, ZERO_OFFSET, toValue, View.TRANSLATION_X.name, this@ShowRecommendScrollerHelper.endListener)
        }

        LogUtil.info(TAG, "dq-rec5 canHide=%b", canHide)
        return canHide
    }
}
