/*
 * Root frame layout that can swallow the finger-lift of a vertical swipe made on one side of a
 * configured x line. dispatchTouchEvent passes each event through shouldInterceptTouch. That
 * method records the down position and classifies the gesture on ACTION_UP. When the gesture is a
 * qualifying vertical swipe, the lift is never dispatched to children.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.dallevex.nimo.utils.LogUtil

/**
 * Nimo Show 根布局
 */
class NimoShowTouchLayout : FrameLayout {

    companion object {
        /**
         * Because this lives in the companion, one flag is shared by every instance; it is cleared
         * on each ACTION_DOWN and set when an ACTION_UP is swallowed.
         */
        @JvmField
        var intercepted = false
    }

    /**
     * When true, vertical swipes are never swallowed, whatever the swipe line says.
     */
    private var forceIntercept = false
    //滑动分割线开始x
    private var lineStart: Int = 0
    //滑动分割线结束x
    private var lineEnd: Int = 0
    //从右开始判断 true for right
    private var fromRight: Boolean = false


    //一次完整ACTION_DOWN-ACTION_UP过程中对应的按下时的坐标
    private var downRawX: Float = 0F
    private var downRawY: Float = 0F

    //经过一次完整ACTION_DOWN-ACTION_UP过程后的滑动状态
    private var isHorizontalSwipe: Boolean = false
    private var isVerticalSwipe: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    //强制触摸拦截事件
    fun setForceInterceptTouchEvent(forceIntercept: Boolean) {
        this.forceIntercept = forceIntercept
    }

    //触摸分割线
    fun setSwipeLine(lineStart: Int, lineEnd: Int, fromRight: Boolean) {
        this.lineStart = lineStart;
        this.lineEnd = lineEnd
        this.fromRight = fromRight
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A swallowed event is not passed to children, and the layout reports it as unhandled.
        if (shouldInterceptTouch(ev)) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 拦截事件
     */
    private fun shouldInterceptTouch(ev: MotionEvent): Boolean {
        val action = ev.action
        val eventRawX = ev.rawX
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                intercepted = false
                isVerticalSwipe = false
                isHorizontalSwipe = false

                downRawX = ev.rawX
                downRawY = ev.rawY
            }

            MotionEvent.ACTION_UP -> {
                var dx = Math.abs(eventRawX - downRawX)
                var dy = Math.abs(ev.rawY - downRawY)
                // The dominant axis must move more than 10 px: dx 30 with dy 5 is horizontal, dx
                // 12 with dy 40 is vertical, and dx 8 with dy 8 is neither.
                isHorizontalSwipe = dx > 10 && dx > dy
                isVerticalSwipe = dy > 10 && dy > dx

                if (isVerticalSwipe && !forceIntercept) {
                    // The left-side threshold is lineStart minus lineEnd: with 1080 and 400 it is
                    // 680, so a lift at x 700 is swallowed and one at 600 is dispatched. The
                    // right-side branch compares against lineEnd directly.
                    var xLine = lineStart - lineEnd
                    if (fromRight) {
                        //右侧大区域拦截竖向滑动
                        if (eventRawX <= lineEnd) {
                            LogUtil.logFormat("dq-touch", "eventRawX1=%f,xLine=%d", eventRawX, xLine)
                            intercepted = true
                            return true
                        }
                    } else {
                        //左侧大区域拦截竖向滑动
                        if (eventRawX >= xLine) {
                            intercepted = true
                            LogUtil.logFormat("dq-touch", "eventRawX2=%f,xLine=%d", eventRawX, xLine)
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
