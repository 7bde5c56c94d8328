package com.dallevex.nimo.commons.views.widget.shadowlayout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewTreeObserver

/**
 * 阴影包装
 */
class ShadowWrapper(
        // 阴影所作用的视图（阴影所附着的视图）
        private val shadowView: View) {
    private val paint: Paint


    // 阴影颜色
    var shadowColor: Int = 0
    // 阴影模糊度
    var shadowEffectBlur: Float = 0.toFloat()

    // 所有圆角大小
    var cornerRadius: Float = 0.toFloat()
    var topLeftRadius: Float = 0.toFloat()
    var topRightRadius: Float = 0.toFloat()
    var bottomLeftRadius: Float = 0.toFloat()
    var bottomRightRadius: Float = 0.toFloat()

    //阴影X轴方向的偏移量
    var dx: Float = 0.toFloat()
    //阴影Y轴方向的偏移量
    var dy: Float = 0.toFloat()
    //背景颜色
    var backgroundColor: Int = 0

    var hideLeftShadow: Boolean = false
    var hideRightShadow: Boolean = false
    var hideTopShadow: Boolean = false
    var hideBottomShadow: Boolean = false


    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * 等待布局完成再做某事
     * @param view 视图
     * @param function 调用的方法
     */
    private fun waitForLayout(view: View, function: () -> Unit) {
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                function.invoke()
            }
        })
    }

    /**
     * 布局完成后设定阴影背景
     */
    private fun setBackgroundCompat() {
        // Drawing waits for the next global layout so width and height are final. The listener
        // removes itself on its first call with a nonzero size, and each applyBackground adds a
        // new one. Width and height must be positive, as Bitmap.createBitmap rejects zero.
        val viewTreeObserverShadowView = shadowView.viewTreeObserver

        viewTreeObserverShadowView.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (shadowView.width <= 0 || shadowView.height <= 0) return
                if (shadowView.viewTreeObserver.isAlive) {
                    shadowView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // 在这里，调用相关获取宽高的方法
                val width = shadowView.width
                val height = shadowView.height
                val bitmap = drawShadowBitmap(this@ShadowWrapper, width, height, cornerRadius, shadowEffectBlur, dx, dy, shadowColor)
                val bitmapDrawable = BitmapDrawable(shadowView.resources, bitmap)
                shadowView.background = bitmapDrawable
            }
        })
    }

    /**
     * 更新 padding
     */
    private fun updatePadding() {
        // These are the same truncated sums as in measuring: blur 8, dx 4 and dy 6 give 12 left
        // and right, 14 top and bottom. They are added to the current padding, so repeated calls
        // accumulate.
        val shadowWidthSum = (shadowEffectBlur + Math.abs(dx)).toInt()
        val shadowHeightSum = (shadowEffectBlur + Math.abs(dy)).toInt()

        shadowView.setPadding(
                if (hideLeftShadow) shadowView.paddingLeft else shadowView.paddingLeft + shadowWidthSum,
                if (hideTopShadow) shadowView.paddingTop else shadowView.paddingTop + shadowHeightSum,
                if (hideRightShadow) shadowView.paddingRight else shadowView.paddingRight + shadowWidthSum,
                if (hideBottomShadow) shadowView.paddingBottom else shadowView.paddingBottom + shadowHeightSum
        )
    }

    /**
     * 创建阴影
     * @param width 阴影宽度
     * @param height 阴影高度
     * @param cornerRadius 圆角
     * @param shadowBlur 阴影模糊度
     * @param dx 水平偏移量（ 影响阴影左右弥漫范围 ）
     * @param dy 垂直偏移量（ 影响阴影上下弥漫范围 ）
     * @param shadowColor 阴影颜色
     */
    private fun createShadowBitmap(
            width: Int,
            height: Int,
            cornerRadius: Float,
            shadowBlur: Float,
            dx: Float,
            dy: Float,
            shadowColor: Int
    ): Bitmap {

        // A new ARGB_8888 bitmap starts fully transparent, so only the rectangle and its shadow
        // show. Drawing into a bitmap canvas runs in software, where setShadowLayer applies to
        // shapes, not just text.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val shadowRect = computeShadowRect(width, height, shadowBlur, dx, dy)
        // The paint is shared between draws, so its color and shadow layer are set again each
        // time. The fill uses backgroundColor; the blurred copy is offset by dx and dy in
        // shadowColor.
        paint.color = backgroundColor
        paint.setShadowLayer(shadowBlur, dx, dy, shadowColor)
        // Per-corner radii win when any of them is nonzero; cornerRadius is used only when all
        // four are zero.
        if (topLeftRadius == 0f && topRightRadius == 0f && bottomLeftRadius == 0f && bottomRightRadius == 0f) {
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint)
        } else {
            // Path.addRoundRect reads x,y pairs clockwise from top-left, so bottom-right comes
            // before bottom-left, unlike the setRadii argument order.
            val radii = floatArrayOf(topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius)
            val path = Path()
            path.addRoundRect(shadowRect, radii, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
        return output
    }

    /**
     * 计算阴影区域
     * @param width 宽度
     * @param height 高度
     * @param shadowWidth 阴影宽度
     * @param dx 水平偏移量（ 影响阴影左右弥漫范围 ）
     * @param dy 垂直偏移量（ 影响阴影上下弥漫范围 ）
     * @return 阴影区域
     */
    private fun computeShadowRect(width: Int, height: Int, shadowWidth: Float, dx: Float, dy: Float): RectF {
        // Each visible side is inset by the blur plus the absolute offset, and hidden sides stay
        // on the edge. Example: width 124, blur 8 and dx 4 on both sides give left 12 and right
        // 112, a 100 px body inside 12 px of padding. These insets are not truncated, so they can
        // exceed the padding by less than a pixel.
        val shadowRect = RectF(
                if (hideLeftShadow) 0f else shadowWidth,
                if (hideTopShadow) 0f else shadowWidth,
                if (hideRightShadow) width.toFloat() else (width - shadowWidth),
                if (hideBottomShadow) height.toFloat() else (height - shadowWidth)
        )

        // The offset is taken as absolute and applied to both sides, so room is left whichever way
        // the shadow is shifted.
        if (!hideBottomShadow) {
            shadowRect.bottom -= Math.abs(dy)
        }
        if (!hideTopShadow) {
            shadowRect.top += Math.abs(dy)
        }

        if (!hideLeftShadow) {
            shadowRect.left += Math.abs(dx)
        }
        if (!hideRightShadow) {
            shadowRect.right -= Math.abs(dx)
        }

        return shadowRect
    }

    /**
     * These private helpers let Builder reach the wrapper's private members.
     */
    companion object {

        /**
         * 绘制阴影图
         * @param mShadowWrapper 阴影包装类
         * @param width 宽度
         * @param height 高度
         * @param cornerRadius 所有圆角
         * @param shadowBlur 阴影模糊度
         * @param dx 水平偏移量（ 影响阴影左右弥漫范围 ）
         * @param dy 垂直偏移量（ 影响阴影上下弥漫范围 ）
         * @param shadowColor 阴影颜色
         * @return 阴影图
         */
        private fun drawShadowBitmap(
                mShadowWrapper: ShadowWrapper,
                width: Int,
                height: Int,
                cornerRadius: Float,
                shadowBlur: Float,
                dx: Float,
                dy: Float,
                shadowColor: Int
        ): Bitmap {
            return mShadowWrapper.createShadowBitmap(width, height, cornerRadius, shadowBlur, dx, dy, shadowColor)
        }

        /**
         * 更新内边距
         * @param mShadowWrapper 阴影包装
         */
        private fun updatePaddingFor(mShadowWrapper: ShadowWrapper) {
            mShadowWrapper.updatePadding()
        }

        /**
         * 设置背景
         * @param mShadowWrapper 阴影包装
         */
        private fun setBackgroundCompatFor(mShadowWrapper: ShadowWrapper) {
            mShadowWrapper.setBackgroundCompat()
        }

        /**
         * 获取阴影要作用的视图
         * @param mShadowWrapper 阴影包装
         * @return 视图
         */
        private fun getShadowView(mShadowWrapper: ShadowWrapper): View {
            return mShadowWrapper.shadowView
        }

    }

    /**
     * Setters only store values. Nothing is redrawn until applyBackground, and padding changes
     * only on applyPadding.
     */
    class Builder(shadowView: View) {

        private val wrapper: ShadowWrapper = ShadowWrapper(shadowView)

        /**
         * 设置背景颜色
         * @param backgroundColor 背景颜色
         * @return 构造器
         */
        fun setBackgroundColor(backgroundColor: Int): Builder {

            wrapper.backgroundColor = backgroundColor
            return this
        }

        /**
         * 设置阴影颜色
         * @param shadowColor 阴影颜色
         * @return 构造器
         */
        fun setShadowColor(shadowColor: Int): Builder {

            wrapper.shadowColor = shadowColor
            return this
        }

        /**
         * 设置阴影模糊度
         * @param shadowEffectBlur 阴影模糊度
         * @return 构造器
         */
        fun setShadowEffectBlur(shadowEffectBlur: Float): Builder {

            // This also resets dx and dy to zero.
            setShadowOffset(shadowEffectBlur, 0f, 0f)
            return this
        }

        /**
         * 设置偏移量
         * @param shadowEffectBlur 阴影模糊度或阴影宽度
         * @param dx 水平偏移量（ 影响阴影左右弥漫范围 ）
         * @param dy 垂直偏移量（ 影响阴影上下弥漫范围 ）
         * @return 构造器
         */
        fun setShadowOffset(shadowEffectBlur: Float, dx: Float, dy: Float): Builder {

            wrapper.shadowEffectBlur = shadowEffectBlur
            wrapper.dx = dx
            wrapper.dy = dy
            return this
        }

        /**
         * 设置阴影圆角
         * @param cornerRadius 所有圆角
         * @return 构造器
         */
        fun setCornerRadius(cornerRadius: Float): Builder {
            wrapper.cornerRadius = cornerRadius
            return this
        }

        /**
         * 设置每个 item 的圆角
         * @param topLeft 左上角 radius
         * @param topRight 右上角 radius
         * @param bottomLeft 左下角 radius
         * @param bottomRight 右下角 radius
         * @return 构造器
         */
        fun setRadii(
                topLeft: Float,
                topRight: Float,
                bottomLeft: Float,
                bottomRight: Float
        ): Builder {
            wrapper.topLeftRadius = topLeft
            wrapper.topRightRadius = topRight
            wrapper.bottomLeftRadius = bottomLeft
            wrapper.bottomRightRadius = bottomRight
            return this
        }

        /**
         * 隐藏左边阴影
         * @param hide 是否隐藏
         */
        fun setHideLeftShadow(hide: Boolean): Builder {
            wrapper.hideLeftShadow = hide
            return this
        }

        /**
         * 隐藏右边阴影
         * @param hide 是否隐藏
         */
        fun setHideRightShadow(hide: Boolean): Builder {
            wrapper.hideRightShadow = hide
            return this
        }

        /**
         * 隐藏顶部阴影
         * @param hide 是否隐藏
         */
        fun setHideTopShadow(hide: Boolean): Builder {
            wrapper.hideTopShadow = hide
            return this
        }

        /**
         * 隐藏底部阴影
         * @param hide 是否隐藏
         */
        fun setHideBottomShadow(hide: Boolean): Builder {
            wrapper.hideBottomShadow = hide
            return this
        }

        /**
         * 应用 Padding（使阴影占据 Padding 区域）
         * 设定阴影区域，使阴影位于 padding 区域范围
         * @return 构造器
         */
        fun applyPadding(): Builder {
            updatePaddingFor(wrapper)
            return this
        }

        /**
         * 应用背景
         */
        fun applyBackground() {
            // This only schedules the drawing for the next layout pass and returns Unit, so it
            // ends a chain.
            setBackgroundCompatFor(wrapper)
        }
    }

}
