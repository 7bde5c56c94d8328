/*
 * Draws a filled, outlined rounded box behind its ConstraintLayout children, with an optional
 * small arrow on the top edge. The arrow position comes from indicatorX, which can be set directly
 * or through indicatorXPercent, and each change triggers a redraw. onDraw builds a fresh path and
 * fresh paints from the current colours on every call, so colour changes apply at the next draw.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils

open class LabelViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    var strokeColor = 0
    var contentColor = 0
    private val strokeWidth = ResourceUtils.getDimension3(context, R.dimen.dp1)
    /**
     * Half the stroke width keeps the outline inside the view's bounds, since a stroke is centred
     * on the path.
     */
    private val contentInset = strokeWidth / 2
    /**
     * The box's top edge sits three stroke widths down, leaving room above it for the arrow.
     */
    private val arrowHeight = strokeWidth * 3
    var indicatorX = 0f
        set(value) {
            field = value
            invalidate()
        }
    var indicatorXPercent: Float = 0f
        set(value) {
            field = value
            // Uses the current measuredWidth, which is 0 before the first measure, so a percent
            // set that early gives indicatorX 0 and no arrow. Example: stroke 2px and width 200
            // with percent 0.5 gives 0.5 * (200 - 1) = 99.5.
            indicatorX = value * (measuredWidth - contentInset)
        }

    init {
        strokeColor = Color.parseColor("#F6F6FE")
        contentColor = Color.parseColor("#F6F6FE")
    }

    private val strokePaint: Paint
        private get() {
            val strokePaint = Paint()
            strokePaint.color = strokeColor
            strokePaint.isAntiAlias = true
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = strokeWidth
            strokePaint.pathEffect = CornerPathEffect(ResourceUtils.getDimension3(context, R.dimen.dp8))
            return strokePaint
        }
    private val contentPaint: Paint
        private get() {
            val contentPaint = Paint()
            contentPaint.color = contentColor
            contentPaint.isAntiAlias = true
            contentPaint.style = Paint.Style.FILL
            contentPaint.pathEffect = CornerPathEffect(ResourceUtils.getDimension3(context, R.dimen.dp8))
            return contentPaint
        }
    private val path: Path
        private get() {
            val path = Path()
            path.moveTo(contentInset, arrowHeight)
            //画上边小箭头
            if (indicatorX > 0) {
                path.lineTo(indicatorX - 2 * strokeWidth, arrowHeight)
                path.lineTo(indicatorX, contentInset / 6)
                path.lineTo(indicatorX + 2 * strokeWidth, arrowHeight)
            }
            path.lineTo(measuredWidth - contentInset, arrowHeight)
            path.lineTo(measuredWidth - contentInset, measuredHeight - contentInset)
            path.lineTo(contentInset, measuredHeight - contentInset)

            //闭合矩形
            path.close()
            return path
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn first and the outline second, so the stroke stays visible on top.
        canvas.drawPath(path, contentPaint)
        canvas.drawPath(path, strokePaint)
    }
}
