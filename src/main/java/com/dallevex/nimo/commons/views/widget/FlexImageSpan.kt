/*
 * An image span that sets its line's font metrics and draw position so the bitmap sits centred on
 * the surrounding text's midline. getSize reserves the line height and width, and draw places the
 * image using the paint's metrics plus an offset chosen by verticalAlign.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * Span，设置Image的居中样式，实现SpanText里图片和文字垂直居中对齐
 */
class FlexImageSpan(context: Context,
                    bitmap: Bitmap,
                    private var verticalAlign: Int) : ImageSpan(context, bitmap) {
    var topOffset = 0
        private set
    var bottomOffset = 0
        private set
    private val leftPadding = 4
    private val rightPadding = 4

    companion object {
        const val DEFAULT_ALIGNMENT = 0
    }

    /**
     * This centres the line box on the drawable: a 40px image with 20px font gives ascent -25 and
     * descent 15. The width adds 4px padding on each side of the right edge of the bounds.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.bottom - pfm.top
            val drHeight = rect.bottom - rect.top
            val top = drHeight / 2 - fontHeight / 4
            val bottom = drHeight / 2 + fontHeight / 4
            fm.ascent = -bottom
            fm.top = fm.ascent
            fm.bottom = top
            fm.descent = top
        }
        return leftPadding + rect.right + rightPadding
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val baseline = computeBaselineOffset()
        canvas.save()
        // Centres the image on the text's middle around baseline y, then applies the offset.
        val pfm = paint.fontMetricsInt
        // For y=100, ascent -20 and descent 6, the text midline is 93; a 40px drawable is then
        // shifted to 73 plus the offset.
        val centerY = y + (pfm.descent + pfm.ascent) / 2f
        canvas.translate(x, centerY - drawable.bounds.exactCenterY() + baseline)
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Alignment 0 uses topOffset, 1 their negated average, 2 bottomOffset, and any other value
     * their difference.
     */
    private fun computeBaselineOffset(): Float {
        return when (verticalAlign) {
            0 -> -topOffset.toFloat()
            1 -> (-bottomOffset - topOffset) / 2.toFloat()
            2 -> -bottomOffset.toFloat()
            else -> {
                (-bottomOffset + topOffset).toFloat()
            }
        }
    }

}
