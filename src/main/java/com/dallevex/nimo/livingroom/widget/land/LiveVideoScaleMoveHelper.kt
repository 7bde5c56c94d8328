/*
 * Scales and pans a video frame layout in response to pinch, double-tap and drag gestures, and
 * keeps drags within bounds taken from the screen size and display mode. Construction measures the
 * screen, reads the barrage and full display flags and works out step sizes. onTouch and
 * onZoomChanged set the view's scale. onMove first refreshes the offsets and thresholds for the
 * current scale through applyScale, then clamps each drag. The scale set on the view is
 * scaleOffset plus the gesture scale, and the translations build up in totalTranslationX/Y so they
 * can be reset together.
 */
package com.dallevex.nimo.livingroom.widget.land

import android.view.View
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper
import com.dallevex.nimo.repository.living_room.bean.TouchInfo
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import kotlin.math.abs

/**
 * 横屏状态下,视频区域的放大缩小移动处理
 *
 */
class LiveVideoScaleMoveHelper(targetView : NiMoAutoAdjustFrameLayout?, isPortrait : Boolean) {

    companion object{
        const val MODE_SCALE  = 1
        const val MODE_MOVE   = 2

        private const val MIN_SCALE = 1f
        private const val ZOOM_SCALE = 1.5f
    }

    private var totalTranslationX = 0f
    private var totalTranslationY = 0f

    /**
     * Extra scale added to every gesture scale; a double-tap zoom sets it to 0.5, and only
     * resetScaleOffset clears it.
     */
    private var scaleOffset = 0f
    private var scaledHeight = 0
    private var horizontalThresholdStep = 0
    private var verticalThresholdStep = 0
    private var isScaling = false
    // 是否锁定。锁定时不能缩放
    private var isLocked = false
    private var isBarrageEnabled = false
    private var isLivingSpFlag = false

    private var thresholdX = 0
    private var thresholdY = 0
    private var offsetX = 0
    private var offsetY = 0

    /**
     * The scale for which offsetX/Y and the thresholds were last worked out; applyScale does
     * nothing while the view's scale still equals it.
     */
    private var lastScale = 0f
    /**
     * The previous pinch ratio, compared with the next one to tell shrinking from growing.
     */
    private var lastPinchScale = 1f

    private var isYLock = false //是否是在正方形状态

    private var frameLayout : NiMoAutoAdjustFrameLayout? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var isPortrait = false

    init {
        frameLayout = targetView
        // Screen sizes, isPortrait, the flags and the steps are set only when a view is given;
        // with null they keep their defaults.
        frameLayout?.let {
            val context = it.context
            screenWidth = DensityUtil.getMinScreenSize(context)
            screenHeight = DensityUtil.getMaxScreenSize(context)

            this.isPortrait = isPortrait
            refreshStatus()
            calculateBounds()
        }
    }


    fun onMove(touchInfo: TouchInfo?) {
        isScaling = false
        touchInfo?.let {
            // A drag applies only when the TouchInfo reports the zoomed state; applyScale then
            // refreshes the bounds for the view's current scale.
            if (it.isZoom && frameLayout != null ){
                var distanceX = (-it.distanceX).toInt()
                var distanceY = (-it.distanceY).toInt()
                val location = IntArray(2)
                frameLayout!!.getLocationInWindow(location)
                val locationX = location[0]
                val locationY = location[1]
                applyScale(frameLayout!!.scaleX)
                LogUtil.debug("dq-move", "locationX=$locationX,thresholdX=$thresholdX,distanceX=$distanceX")
                // Take thresholdX -420 and offsetX 1170. A rightward drag at locationX -400
                // becomes -20, which brings the edge back to -420. A leftward drag at -800 becomes
                // +50, which holds the edge at -750, that is -(thresholdX + offsetX). Other drags
                // pass through unchanged.
                if (locationX >= thresholdX && distanceX >= 0) {
                    // 右边缘不移动
                    distanceX = -abs(thresholdX - locationX)
                } else if (locationX < 0 && distanceX < 0) {
                    // 左边缘不移动
                    val checkDirection = abs(locationX) - (thresholdX + offsetX)
                    if (checkDirection >= 0) {
                        distanceX = checkDirection
                    }
                }
                // 移动控件的 location 不能超过 y上的 ： offsetY + thresholdY
                if (isYLock) {
                    // 如果是弹幕的视频区域属于正方形状态， 禁止上下滚动屏幕
                    totalTranslationY = 0f
                    frameLayout!!.translationY = totalTranslationY
                    distanceY = 0
                } else {
                    // Y is clamped the same way as X, using thresholdY and offsetY; thresholdY is
                    // non-zero only in the barrage layout.
                    if (locationY >= thresholdY && distanceY >= 0) {
                        // 上边缘不移动
                        distanceY = -abs(thresholdY - locationY)
                    } else if (locationY < 0 && distanceY < 0) {
                        val checkDirection = abs(locationY) - (thresholdY + offsetY)
                        // 下边缘不移动
                        if (checkDirection >= 0) {
                            distanceY = checkDirection
                        }
                    }
                }

                totalTranslationX += distanceX
                totalTranslationY += distanceY

                if (frameLayout!!.translationX != totalTranslationX) {
                    frameLayout!!.translationX = totalTranslationX
                }
                if (frameLayout!!.translationY != totalTranslationY) {
                    frameLayout!!.translationY = totalTranslationY
                }

                logViewPosition(frameLayout)
            }
        }
    }

    private fun calculateBounds(){
        // Step sizes at scale 1. For a 1080x2340 screen in landscape, scaledHeight is 1638*9/16 =
        // 921, the vertical step is (1080-921)/3 = 53, scaledWidth is 1920, and the horizontal
        // step is (2340-1920)*2/3 = 280.
        val widthStep = if (isPortrait) 2 else 3

        val tempHeight = screenHeight * 0.7f
        scaledHeight = tempHeight.toInt()
        scaledHeight = (scaledHeight * 9.0f / 16).toInt() //横屏原始高度

        verticalThresholdStep = (screenWidth - scaledHeight) / widthStep  //垂直

        val scaledWidth = (screenWidth * 16.0 / 9).toInt()
        horizontalThresholdStep = (screenHeight - scaledWidth) * 2 / 3
    }

    private fun applyScale(scale : Float){
        if (frameLayout == null){
            return
        }
        if (lastScale != scale){
            lastScale = scale
            val width = frameLayout?.measuredWidth ?: 0
            val height = frameLayout?.measuredHeight ?: 0
            // The offsets measure how far the scale goes past the base of 1 + scaleOffset. At
            // scale 1.5 with scaleOffset 0 and a width of 2340, offsetX is 1170 and thresholdX is
            // -420.
            val offsetScale = scale - getTotalScale()
            offsetX = (width * offsetScale).toInt()
            offsetY = (offsetScale * height).toInt()
            // The thresholds are set to zero first, so each mode sets only the axis it limits; in
            // portrait with the barrage off, both stay 0.
            thresholdX = 0
            thresholdY = 0
            if (!isBarrageEnabled && !isLivingSpFlag
                    && !isPortrait){
                // 移动控件的 location 不能超过 x上的 ：offsetX + thresholdX, thresholdX = -(horizontalThresholdStep * lastScale)
                thresholdX = -(horizontalThresholdStep * scale).toInt()
            }
            if (isBarrageEnabled) {
                // 移动控件的 location 不能超过 y上的 ： offsetY + thresholdY, thresholdY = -(verticalThresholdStep * lastScale)
                thresholdY = -(verticalThresholdStep * scale).toInt()
            }

            // isYLock changes only in barrage mode and otherwise keeps its last value. With
            // scaledHeight 921, scale 1.1 gives 1013 < 1080, which locks Y, and scale 1.5 gives
            // 1381, which unlocks it.
            if (isBarrageEnabled) {
                //是否未超过显示弹幕的临界点
                isYLock = (scaledHeight * lastScale).toInt() < screenWidth
            }
        }
    }

    /**
     * 当前控件的总缩放比例
     */
    private fun getTotalScale(): Float {
        return  MIN_SCALE + scaleOffset
    }


    /**
     * A null event resets translation and pinch state; any other event is handled as a pinch.
     */
    fun onTouch(event: TouchInfo?) {
        if (event == null) {
            resetScale()
        } else {
            onScale(event)
        }
    }

    /**
     * 外部的双击事件
     * 双击放大
     */
    fun onZoomChanged(isZoom: Boolean) {
        // Zooming sets scaleOffset to 0.5 before applying 1.5, so the view ends at 2.0. Unzooming
        // applies at least 1 plus the current scaleOffset; for example, lastPinchScale 1 with
        // scaleOffset 0.5 gives 1.5.
        val scale =
        if (isZoom) ZOOM_SCALE else {
            val lastScale = lastPinchScale - scaleOffset
            MIN_SCALE.coerceAtLeast(lastScale)
        }

        if (isZoom){
            scaleOffset = 0.5f
        }
        applyScaleToView(scale)
    }

    /**
     * 双指手势放大缩小
     */
    private fun onScale(event: TouchInfo?) {
        if (frameLayout != null && event != null && !isLocked) {
            var newScale = event.scaleRatio
            // 缩放比例小于上一次则认为是在缩小
            isScaling = newScale < lastPinchScale

            if (!isScaling) {
                // A growing pinch scales about the touch point. A shrinking one clears the
                // translation instead, so the view goes back to where it was before panning.
                frameLayout!!.pivotX = event.rawX
                frameLayout!!.pivotY = event.rawY
            }

            if (isScaling) {
                resetTranslation()
            }

            applyScaleToView(newScale)
            // This is stored even when applyScaleToView ignored the total, so the next comparison
            // uses the raw ratio.
            lastPinchScale = newScale
        }
    }

    /**
     * 恢复最初初始化的状态
     */
    private fun resetScale() {
        // Applying 1 still adds scaleOffset, so after a double-tap zoom the view stays at 1.5
        // until resetScaleOffset runs.
        resetTranslation()
        lastPinchScale = 1f
        applyScaleToView(1f)
    }

    /**
     * 缩放归重置
     */
    fun resetScaleOffset(){
        scaleOffset = 0f
    }

    private fun resetTranslation() {
        totalTranslationX = 0f
        totalTranslationY = 0f

        frameLayout?.translationX = 0f
        frameLayout?.translationY = 0f
    }

    private fun applyScaleToView(newScale : Float){
        val totalScale = scaleOffset + newScale
        // Totals below 1 are ignored and the previous scale stays; for example, scaleOffset 0 with
        // ratio 0.8 leaves the view as it was.
        if (totalScale >= MIN_SCALE) {
            frameLayout?.scaleX = totalScale
            frameLayout?.scaleY = totalScale
        }
    }

    /**
     * 是否锁定缩放移动功能
     */
    fun setLocked(isLocked : Boolean){
        this.isLocked = isLocked
        // Unlocking reads the mode flags again and sets lastScale to the base scale. The next drag
        // then recomputes the bounds only if the view's scale differs from 1 + scaleOffset.
        if (!isLocked){
            refreshStatus()
            lastScale = getTotalScale()
        }
    }

    private fun refreshStatus(){
        isBarrageEnabled = LandBarrageChatStatusHelper.instance.isSpecialRoomArea()
        isLivingSpFlag = LivingSpHelper.instance.isDisplayModeFull()
    }


    private fun logViewPosition(view : View?){
        view?.also {
            val pointer = FloatArray(2)
            // Mapping the origin through the view's matrix gives where its top-left corner lands
            // after translation and scaling about the pivot, relative to its laid-out position.
            it.matrix.mapPoints(pointer)

            val scaleX = it.scaleX
            val translationX = it.translationX
            val translationY = it.translationY
            val pivotX = it.pivotX
            val pivotY = it.pivotY

            LogUtil.debug("dq-position-info", "locationX=" + pointer[0] + ",locationY=" + pointer[1] + ",translationX=" + translationX + ",translationY=" + translationY + ",pivotX=" + pivotX
                    + ",pivotY=" + pivotY + ",scaleX=" + scaleX)
        }
    }
}
