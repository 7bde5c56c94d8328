/*
 * A view that draws a user level as a tier icon overlapping a background strip, with the level
 * number centred to the right of the icon. Setting level looks up the tier's drawables, stores
 * their aspect ratios, and then relayouts or redraws. onMeasure turns those ratios into a width
 * for the given height. onDraw fetches the drawables again and lays out the icon, background and
 * text from the measured height. The companion draws an off-screen instance into a Bitmap for use
 * outside a layout.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.dallevex.nimo.commons.views.R
import kotlin.math.min

/**
 * 用户等级View
 */
open class NiMoUserLevelView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnPreDrawListener {

    /**
     * Levels 60 and up, and negatives, all use the last tier; only the drawing in onDraw skips
     * negatives.
     */
    var level = 0

        set(value) {
            // A changed value requests a layout, because the tier's aspect ratios can change the
            // width; the same value only redraws.
            val requestLayoutNeed = value != field
            field = value

            getResource().first?.let {
                iconAspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            }

            getResource().third?.let {
                bgAspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            }

            if (requestLayoutNeed) {
                requestLayout()//重新布局和绘制
            } else {
                invalidate()//只是重新绘制
            }
        }

    /**
     * This holds the height from the last onLayout; once it is positive, onMeasure uses it instead
     * of heightMeasureSpec.
     */
    private var layoutHeight = -1
    private var iconAspectRatio = 1f

    private var iconRect = Rect()
    private var textRect = Rect()
    private var bgRect = Rect()
    /**
     * This and iconAspectRatio keep their defaults until level is first assigned.
     */
    private var bgAspectRatio = DEFAULT_RATIO

    private val textPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            color = Color.WHITE
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            style = Paint.Style.FILL
        }
    }
    private var offset = 0f

    companion object {
        const val TAG = "NiMoUserLevelView"

        /**
         * 默认宽高比 10:12
         */
        const val DEFAULT_RATIO = 10f / 12

        const val TEXT_SIZE_RATIO = 0.4f

        const val MAX_LEVEL = 60
        /**
         * 获取当前User level对应的Bitmap
         * @param height 期望的高度
         * @param level 用户等级，最大取MAX_LEVEL
         */
        fun createLevelBitmap(context: Context, height: Int, level: Int): Bitmap? {
            // Returns null for a negative level or a height of 0 or less; larger levels are capped
            // at MAX_LEVEL before drawing.
            val bitmap : Bitmap? = if (level < 0 || height <= 0) {
                null
            } else {
                NiMoUserLevelView(context).apply {
                    isDrawingCacheEnabled = true
                    this.level = min(level, MAX_LEVEL)
                    measure(View.MeasureSpec.AT_MOST,
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                    layout(0, 0, measuredWidth, measuredHeight)
                }.run {
                    if (drawingCache != null && !drawingCache.isRecycled) {
                        // The bitmap is built before the drawing cache is turned off, because
                        // disabling the cache releases it.
                        Bitmap.createBitmap(drawingCache).also {
                            isDrawingCacheEnabled = false
                        }
                    } else {
                        null
                    }
                }
            }

            return bitmap
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height : Int = if (layoutHeight > 0) {
            layoutHeight
        } else {
            val defaultMinimumHeight = suggestedMinimumHeight
            View.getDefaultSize(defaultMinimumHeight, heightMeasureSpec)
        }

        // The icon adds only half its width, because the background starts at the icon's centre;
        // for example, height 24 with ratios 1 and 10/12 gives 12 + 20 = 32.
        var ratio = bgAspectRatio
        val iconW = height * iconAspectRatio / 2
        val bgW = height * ratio

        val width = (iconW + bgW).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutHeight = bottom - top
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (level < 0) {
            return
        }

        canvas ?: return

        val iconDr = getResource().first

        val layoutHeight = measuredHeight
        val iconOffset = offset

        // The icon is vertically centred in the actual height and spans layoutHeight ×
        // iconAspectRatio across.
        iconRect.set(iconOffset.toInt(),
                (height - layoutHeight) / 2,
                (layoutHeight * iconAspectRatio).toInt(),
                (height + layoutHeight) / 2)

        iconDr?.bounds = iconRect

        val bgDr = getResource().third

        // 背景从图标中间开始绘制
        val bgW = ((layoutHeight) * bgAspectRatio).toInt()
        bgRect.set(iconRect.width()/2 ,
                (height - layoutHeight) / 2,
                bgW + iconRect.width()/2,
                (height + layoutHeight) / 2)

        bgDr?.bounds = bgRect

        // The background is drawn first so the icon covers its left end.
        bgDr?.draw(canvas)
        iconDr?.draw(canvas)

        val levelStr = level.toString()

        // For a height of 30, this gives 12px text.
        val textSize = TEXT_SIZE_RATIO * layoutHeight

        textPaint.textSize = textSize
        // 获取文字实际占用的Rect区域
        textPaint.getTextBounds(levelStr, 0, levelStr.length, textRect)

        //获取绘制文字的baseline：取View测量高度的一半，再加上上下偏移量
        val textBaseLine = layoutHeight/2f + Math.abs(textPaint.ascent() + textPaint.descent())/2

        // 文字在图标右侧的剩余区域内水平居中
        val alignTextStartX = iconRect.right + (measuredWidth - iconRect.width() - textRect.width())/2 - layoutHeight/16

        // The shadow uses the tier colour, the second element of the Triple.
        textPaint.setShadowLayer(2f, 0f, 3f, getResource().second)

        canvas.drawText(level.toString(), alignTextStartX.toFloat(), textBaseLine, textPaint)
    }

    /**
     * Returns the icon, the shadow colour and the background for the level's tier.
     */
    private fun getResource(): Triple<Drawable?, Int, Drawable?> = when (level) {
        in 0..4 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_1),
                ContextCompat.getColor(context, R.color.user_level_1),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_1))
        in 5..9 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_2),
                ContextCompat.getColor(context, R.color.user_level_2),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_2))
        in 10..19 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_3),
                ContextCompat.getColor(context, R.color.user_level_3),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_3))
        in 20..29 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_4),
                ContextCompat.getColor(context, R.color.user_level_4),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_4))
        in 30..39 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_5),
                ContextCompat.getColor(context, R.color.user_level_5),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_5))
        in 40..49 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_6),
                ContextCompat.getColor(context, R.color.user_level_6),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_6))
        in 50..59 -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_7),
                ContextCompat.getColor(context, R.color.user_level_7),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_7))
        else -> Triple(ContextCompat.getDrawable(context, R.drawable.ic_user_level_8),
                ContextCompat.getColor(context, R.color.user_level_8),
                ContextCompat.getDrawable(context, R.drawable.bg_user_level_8))
    }

    /**
     * Lets drawing proceed until the view has been laid out; after that it requests a layout and
     * cancels the current frame.
     */
    override fun onPreDraw(): Boolean {
        if (layoutHeight == -1) {
            return true
        }
        requestLayout()
        return false
    }

    /**
     * 无level的情况隐藏，并手动更新level调用
     */
    fun updateLevel(newLevel: Int) {
        // A negative level hides the view and leaves level unchanged; 75 becomes 60.
        if (newLevel >= 0) {
            setVisibility(View.VISIBLE)
            level = min(newLevel, MAX_LEVEL)
        } else {
            setVisibility(View.GONE)
        }
    }

}
