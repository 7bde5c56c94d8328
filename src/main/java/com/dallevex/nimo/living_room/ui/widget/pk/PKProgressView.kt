/*
 * Draws a shape outline as a progress track, overlays the leading part of that same outline in a
 * second colour, and centres a text label inside it. The constructor reads styled attributes into
 * paints and fields. onMeasure then derives the centre, text baseline, short side and bounds that
 * onDraw needs, so drawing depends on a prior measure pass. Each onDraw rebuilds the outline,
 * measures its length with PathMeasure and extracts a segment proportional to progressRatio.
 * setProgress normalises the value, rewrites the label as a percentage and invalidates the view.
 */
package com.dallevex.nimo.living_room.ui.widget.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.dallevex.nimo.R

class PKProgressView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private lateinit var path: Path
    private lateinit var firstPaint: Paint
    private lateinit var secondPaint: Paint
    /**
     * Clamped copy of progress in 0..1 and the only value onDraw uses to size the overlay segment.
     */
    private var progressRatio = 0f
    private var textPaint: TextPaint
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val segmentPath = Path()
    private val pathMeasure = PathMeasure()
    private var text = ""
    private var textSize = 0f
    private var textWidth = 0f
    private var textColor = Color.WHITE
    private var firstColor = Color.parseColor("#33FFFFFF")
    private var secondColor = Color.WHITE
    private var strokeWidth = 5f
    private var progress = 0f
    private var shapeType = 0
    private var fontMetrics: Paint.FontMetrics? = null
    private var textBaseline = 0f
    private val cornerRadiusScale = 8f
    private var bounds = RectF()

    init {
        textPaint = TextPaint()
        applyAttributes(attrs, defStyle)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        val attributes = getContext().obtainStyledAttributes(
            attrs, R.styleable.PKProgressView, defStyle, 0
        )
        // With a zero progress attribute this string stays as the label; a nonzero one replaces it
        // with a percentage below.
        text = attributes.getString(7) ?: ""
        textColor = attributes.getColor(5, textColor)
        firstColor = attributes.getColor(0, firstColor)
        secondColor = attributes.getColor(3, secondColor)
        strokeWidth = attributes.getDimension(4, strokeWidth)
        textSize = attributes.getDimension(6, textSize)
        progress = attributes.getFloat(1, progress)
        shapeType = attributes.getInteger(2, shapeType)
        attributes.recycle()

        path = Path()
        firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = firstColor
            strokeWidth = this@PKProgressView.strokeWidth
            style = Paint.Style.STROKE
        }
        secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = secondColor
            strokeWidth = this@PKProgressView.strokeWidth
            style = Paint.Style.STROKE
        }
        textPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
        applyTextStyle()
        fontMetrics = textPaint.fontMetrics
        // This runs before any measure pass, so centerY is 0 here; onMeasure recomputes the
        // baseline later.
        if (progress != 0f) {
            updateProgress()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
        textWidth = textPaint.measureText(text)
        // Ascent is negative, so this centres the glyph box vertically: ascent -30 and descent 10
        // give 20 - 10 = 10, placing the baseline at centerY + 10.
        fontMetrics?.let { fm ->
            textBaseline = centerY + ((fm.descent - fm.ascent) / 2 - fm.descent)
        }
        // Despite its name, this holds the shorter side: a 200x100 view gives centerX 100, centerY
        // 50 and radius 100.
        radius = if (centerX > centerY) centerY * 2 else centerX * 2
        when (shapeType) {
            SHAPE_CIRCLE -> {}
            SHAPE_ROUNDED_SQUARE -> {
                // Indexed assignment calls RectF.set(left, top, right, bottom), insetting each
                // edge by strokeWidth so the stroke stays inside the view.
                bounds[strokeWidth, strokeWidth, centerX * 2 - strokeWidth] = centerY * 2 - strokeWidth
            }

            SHAPE_ROUNDED_RECT -> {
                bounds[strokeWidth, strokeWidth, centerX * 2 - strokeWidth] = centerY * 2 - strokeWidth
            }

            SHAPE_OVAL -> {
                bounds[strokeWidth, strokeWidth, centerX * 2 - strokeWidth] = centerY * 2 - strokeWidth
            }

            SHAPE_SQUARE -> {
                // A square of side radius - 2 * strokeWidth centred in the view, so it fits the
                // shorter dimension.
                bounds[centerX - radius / 2 + strokeWidth, centerY - radius / 2 + strokeWidth, centerX + radius / 2 - strokeWidth] =
                    centerY + radius / 2 - strokeWidth
            }
        }
    }

    private fun applyTextStyle() {
        textPaint.textSize = textSize
        textPaint.color = textColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // A shapeType outside the companion constants adds nothing, leaving an empty path, so only
        // the label is drawn.
        when (shapeType) {
            SHAPE_CIRCLE -> path.addCircle(
                centerX, centerY, radius / 2 - strokeWidth, Path.Direction.CW
            )

            // Unlike the other shapes, this outline runs counter-clockwise, so the overlay grows
            // in the opposite sense.
            SHAPE_ROUNDED_SQUARE -> path.addRoundRect(
                bounds, radius / 1f, radius / 1f, Path.Direction.CCW
            )

            SHAPE_ROUNDED_RECT -> path.addRoundRect(
                bounds, radius / cornerRadiusScale, radius / cornerRadiusScale, Path.Direction.CW
            )

            SHAPE_OVAL -> {
                path.addOval(bounds, Path.Direction.CW)
            }

            SHAPE_SQUARE -> path.addRoundRect(
                bounds, radius / cornerRadiusScale, radius / cornerRadiusScale, Path.Direction.CW
            )
        }
        if (!TextUtils.isEmpty(text)) {
            val textX = centerX - textWidth / 2 + strokeWidth
            canvas.drawText(text, textX, textBaseline, textPaint)
        }
        canvas.drawPath(path, firstPaint)
        // The path is measured again on every draw because the shape is rebuilt each frame.
        pathMeasure.setPath(path, false)
        val length = pathMeasure.length
        segmentPath.reset()
        segmentPath.lineTo(0f, 0f)
        // For example, a progressRatio of 0.25 on an outline of length 400 stops the segment at
        // 100, measured from the path's start point.
        val stop = progressRatio * length
        pathMeasure.getSegment(0f, stop, segmentPath, true)
        canvas.drawPath(segmentPath, secondPaint)
    }

    private fun updateProgress() {
        // For example, -5 becomes 0, 0.4 stays 0.4, and 40 becomes 0.4; 250 becomes 2.5, which
        // leaves progress at 2.5 but clamps progressRatio to 1.
        if (progress < 0) {
            progress = 0f
        }
        // values above 1 are treated as percentages
        progress = if (progress > 1) progress / 100 else progress
        progressRatio = progress
        if (progressRatio > 1) {
            progressRatio = 1f
        }

        // A ratio of 0.4 gives the label "40 %", with the fraction truncated by toInt.
        text = "${(progressRatio * 100).toInt()} %"
        textWidth = textPaint.measureText(text)
        fontMetrics?.let { fm ->
            textBaseline = centerY + ((fm.descent - fm.ascent) / 2 - fm.descent)
        }
        invalidate()
    }

    /**
     * May be called at any time, but the outline only has a size once the view has been measured.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        updateProgress()
    }

    companion object {
        /**
         * These values are matched against the integer read into shapeType.
         */
        const val SHAPE_CIRCLE = 0
        const val SHAPE_ROUNDED_RECT = 1
        const val SHAPE_OVAL = 2
        const val SHAPE_SQUARE = 3
        const val SHAPE_ROUNDED_SQUARE = 4
    }
}
