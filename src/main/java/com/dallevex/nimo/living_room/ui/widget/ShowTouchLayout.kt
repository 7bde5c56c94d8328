/*
 * Decides who owns a touch gesture between this layout, its children and its parent. Horizontal
 * swipes past the paging slop are intercepted, and the parent is told not to intercept. Vertical
 * drags are left to the children for the rest of the gesture. Events this layout handles go to a
 * GestureDetector built from the NiMoShowLiveGesture callback, which also receives onTouchEnd.
 * Until setGestureCallBack is called, touches get plain FrameLayout handling.
 * forceInterceptTouchEvent takes every event.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture

import kotlin.math.abs

class ShowTouchLayout : FrameLayout {
    private var gestureDetector: GestureDetector? = null
    /**
     * The platform's paging slop in pixels is the minimum travel before a drag direction is
     * decided.
     */
    private val pagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    var forceInterceptTouchEvent = false

    private var offsetX = 0

    private var offsetY = 0

    private var offsetEnabled = false

    private var downRawX = 0f
    private var downRawY = 0f
    private var gestureConsumed = false
    private var isDragging = false

    private var gestureCallback: NiMoShowLiveGesture? = null

    constructor(context: Context) : super(context)

    /** Inflates [ShowTouchLayout] from XML.  */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Inflates [ShowTouchLayout] from XML and applies a class-specific base style.  */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 设置手势监听类
     *
     * @param gestureCallback
     */
    fun setGestureCallBack(gestureCallback: NiMoShowLiveGesture) {
        this.gestureCallback = gestureCallback
        // The callback must also implement GestureDetector.OnGestureListener, otherwise this cast
        // throws ClassCastException.
        this.gestureDetector = GestureDetector(getContext(), gestureCallback as GestureDetector.OnGestureListener)
    }

    /**
     * 设置偏移量参数
     */
    fun setOffsets(offsetX: Int, offsetY: Int, enabled: Boolean) {
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.offsetEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (forceInterceptTouchEvent) {
            return true
        }
        when (ev.action) {
            // A down resets direction tracking and is never intercepted, so children still receive
            // it.
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                isDragging = false
                gestureConsumed = false
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a vertical drag is detected, the gesture stays with the children until the
                // next down.
                if (isDragging) {
                    return false
                }
                // Raw screen coordinates keep the distance unaffected by this view moving during
                // the drag.
                val deltaY = abs(ev.rawY - downRawY)
                val deltaX = abs(ev.rawX - downRawX)
                isDragging = isVerticalDrag(deltaX, deltaY)
                // With a slop of 16px, dx 40 and dy 10 intercept as horizontal, and dy 40 with dx
                // 10 counts as vertical. dx 30 with dy 20 is neither and is checked again on the
                // next move.
                if (isHorizontalDrag(deltaX, deltaY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // The down is fed to the detector here because interception returns false on down, and
            // a child may consume it before onTouchEvent runs; the detector needs it as a baseline
            // for later events.
            gestureDetector?.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (null != gestureDetector) {
            // The end callback fires before the detector sees the final event.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                gestureCallback?.onTouchEnd(ev)
            }
            // 如果通过手势监听消耗
            return gestureDetector!!.onTouchEvent(ev)
        }
        return super.onTouchEvent(ev)
    }

    private fun isVerticalDrag(deltaX: Float, deltaY: Float): Boolean {
        return deltaY > pagingTouchSlop && deltaY > deltaX * 2
    }

    private fun isHorizontalDrag(deltaX: Float, deltaY: Float): Boolean {
        return deltaX > pagingTouchSlop && deltaY * 2 < deltaX
    }
}
