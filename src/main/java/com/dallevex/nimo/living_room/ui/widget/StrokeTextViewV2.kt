/*
 * Draws text with an outline by pairing this view with a second, hidden TextView whose paint uses
 * the STROKE style. That inner view receives the same text, size, gravity, layout params, minimum
 * width and visibility through the overridden setters. It is also measured and laid out alongside
 * this view, and drawn onto the same canvas just before the normal fill text. Stroke color and
 * width come from styled attributes at construction, or from setStroke at runtime.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.nimo.R

/**
 * @ClassName: StrokeTextViewV2
 * @Desc:把普通的TextView包装成带描边属性的TextView：内部的TextView负责绘制描边，再在其上绘制文本。
 */
class StrokeTextViewV2 : AppCompatTextView {

    /**
     * These defaults apply only until styling; with no AttributeSet the stroke stays blue and 5 px
     * wide.
     */
    private var strokeColor: Int = Color.BLUE
    private var strokeWidth: Float = 5f
    // TextView用于显示描边的TextView
    private var strokeTextView: TextView? = null

    constructor(context: Context) : super(context) {
        strokeTextView = TextView(context)
        applyStrokeStyle(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing the same attrs lets the stroke view pick up the XML text, size and other
        // TextView attributes of this view.
        strokeTextView = TextView(context, attrs)
        applyStrokeStyle(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        strokeTextView = TextView(context, attrs, defStyleAttr)
        applyStrokeStyle(context, attrs)
    }

    private fun applyStrokeStyle(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)
        strokeTextView?.apply {
            // STROKE style makes the inner view draw glyph outlines, strokeWidth pixels wide, in
            // strokeColor.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            gravity = gravity
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextViewV2)
            // Reads the first two entries of the StrokeTextViewV2 styleable by index: a color
            // defaulting to blue and a dimension in pixels defaulting to 2.
            strokeColor = typedArray.getColor(0, Color.BLUE)
            strokeWidth = typedArray.getDimension(1, 2f)
            typedArray.recycle()
        }
    }
    /**
     * width is in dp, and Color.parseColor throws IllegalArgumentException for a color string it
     * cannot parse.
     */
    fun setStroke(color: String?, width: Float) {
        applyStroke(Color.parseColor(color), width)
    }
    private fun applyStroke(color: Int, width: Float) {
        // Converts dp to pixels; the color goes straight to the stroke view, so the strokeColor
        // field keeps its attribute value.
        strokeWidth = toPixels(context, width).toFloat()
        strokeTextView?.apply {
            setTextColor(color)
            paint.strokeWidth = strokeWidth
            postInvalidate()
        }
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 描边TextView的文本为空或与当前文本不一致时，同步文本并重绘
        val strokeText = strokeTextView?.text
        // Text set while strokeTextView was still null, during the superclass constructor, never
        // reached it, so this copies the current text across before measuring.
        if (strokeText == null || strokeText != text) {
            strokeTextView?.text = super.getText()
            postInvalidate()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeTextView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    // 描边TextView和文本使用同样的位置布局
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Giving the stroke view the same bounds makes its text wrap and align like the fill text.
        strokeTextView?.layout(left, top, right, bottom)
    }
    
    override fun onDraw(canvas: Canvas) {
        // The stroke is drawn first and the fill text over it, so the outline shows around the
        // filled glyphs.
        strokeTextView?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        strokeTextView?.gravity = gravity
    }
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeTextView?.layoutParams = params
    }
    // 设置最小宽度
    override fun setMinimumWidth(minpixels: Int) {
        super.setMinimumWidth(minpixels)
        strokeTextView?.minWidth = minpixels
    }
    override fun setText(text: CharSequence?, type: BufferType) {
        super.setText(text, type)
        strokeTextView?.text = text
    }
    // 设置文本大小
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        strokeTextView?.textSize = size
    }
    // 设置可见性
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        strokeTextView?.visibility = visibility
    }
    companion object {
        private fun toPixels(context: Context, value: Float): Int {
            val metrics = context.resources.displayMetrics
            // Rounds dp to the nearest pixel, e.g. 2.5 dp at density 1.5 gives 3.75 + 0.5 = 4.25,
            // truncated to 4.
            return (value * metrics.density + 0.5f).toInt()
        }
    }
}
