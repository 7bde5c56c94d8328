/*
 * Draws a translucent black layer over a frame layout with a rounded-rectangle hole cut through
 * it. setHole stores the rectangle and radius and posts a redraw. onDraw fills the canvas, then
 * draws the hole with CLEAR mode to erase the overlay there, then resets the paint's mode.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.nimo.commons.views.R

class OverlayWithHoleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * Null until setHole is called; while it is null, onDraw draws no overlay at all.
     */
    private var holeRect: RectF? = null
    private var cornerRadius: Float = 0f

    init {
        // A FrameLayout skips onDraw unless told it draws
        setWillNotDraw(false)
    }

    /**
     * One shared paint whose xfermode onDraw switches for each frame it draws.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.black_transparency_70_percent)
            style = Paint.Style.FILL
        }
    }

    fun setHole(rect: Rect, radius: Float) {
        holeRect = RectF(rect)
        cornerRadius = radius
        // postInvalidate lets setHole be called from any thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景
        holeRect?.let {
            canvas.drawPaint(paint)
            paint.xfermode = clearXfermode
            // CLEAR mode wipes the overlay inside the rounded rect, using the same radius on both
            // axes.
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint)
            // The overlay must be drawn normally on the next pass
            paint.xfermode = null
        }
    }
}
