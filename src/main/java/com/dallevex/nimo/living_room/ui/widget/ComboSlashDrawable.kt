/*
 * Draws a base drawable with an overlay revealed from the left up to a slanted edge whose position
 * follows the drawable level, from 0 to 10000. At full level the overlay, if set, is drawn alone
 * and unclipped, otherwise the base. Below full level the base is drawn, a highlight drawable is
 * centred on the edge, and the overlay is clipped to a shape whose bottom corner sits half the
 * highlight width left of the top corner. Both child drawables follow this drawable's bounds, and
 * each level change redraws.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils

import kotlin.math.max

/** 按 level 以斜切边显示 overlay 的 Drawable */
class ComboSlashDrawable(overlay: Drawable?) : Drawable() {
    companion object {
        private const val MAX_LEVEL = 10000
    }

    private var baseDrawable: Drawable? = null
    private var overlayDrawable: Drawable? = null

    private val clipPath = Path()

    private var edgeDrawable  = ResourceUtils.getDrawable(R.drawable.bg_gift_banner_light)

    private var edgeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp52)

    init {
        setOverlayDrawable(overlay)
    }

    fun setOverlayDrawable(drawable: Drawable?){
        baseDrawable = null
        overlayDrawable = drawable
        drawable?.bounds = bounds
        // Resets the level to full so a newly set overlay shows completely; setDrawables leaves
        // the level unchanged.
        level = MAX_LEVEL
    }


    fun setDrawables(base: Drawable?, overlay: Drawable?){
        baseDrawable = base
        overlayDrawable = overlay
        base?.bounds = bounds
        overlayDrawable?.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        val level = level
        val width = bounds.width()
        val height = bounds.height()
        // Edge x in pixels, computed in integers with the multiplication first: width 1000 at
        // level 2500 gives 1000 - 7500*1000/10000 = 250.
        val edge = width - (MAX_LEVEL - level) * width / MAX_LEVEL
        val drawable = overlayDrawable
        if (level == MAX_LEVEL && drawable == null) {
            //直接绘制baseDrawable
            baseDrawable?.draw(canvas)
        } else if (level < MAX_LEVEL){
            baseDrawable?.draw(canvas)
            if (level > 0) {
                // The highlight is centred on the edge and spans the full height.
                edgeDrawable.setBounds(edge - edgeWidth / 2, 0, edge + edgeWidth / 2, bounds.bottom)
                edgeDrawable.draw(canvas)
            }
        }
        // At level 0 only the base is drawn.
        val o = if (level > 0) overlayDrawable else null
        if (o != null){
            // This drawable's level decides whether the overlay is drawn without
            // clipping.
            if (level == MAX_LEVEL){
                o.draw(canvas)
            } else {
                canvas.save()
                clipPath.reset()
                clipPath.moveTo(0f, 0f)
                clipPath.lineTo(edge.toFloat(), 0f)
                // The bottom corner sits half the highlight width left of the top one, which gives
                // the slant: with edge 250 and edgeWidth 52 the bottom ends at 224.
                clipPath.lineTo((edge - edgeWidth / 2).toFloat(), height.toFloat())
                clipPath.lineTo(0f, height.toFloat())
                clipPath.close()
                canvas.clipPath(clipPath)
                o.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        // Reports the base's opacity when there is a base, otherwise the overlay's, otherwise
        // translucent.
        return baseDrawable?.opacity ?: overlayDrawable?.opacity ?: PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        val w1 = baseDrawable?.intrinsicWidth ?: 0
        val w2 = overlayDrawable?.intrinsicWidth ?: 0
        return max(w1, w2)
    }

    override fun getIntrinsicHeight(): Int {
        val h1 = baseDrawable?.intrinsicHeight ?: 0
        val h2 = overlayDrawable?.intrinsicHeight ?: 0
        return max(h1, h2)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        baseDrawable?.bounds = bounds
        overlayDrawable?.bounds = bounds
        // draw sets the highlight bounds again before each use.
        edgeDrawable.setBounds(0, 0,edgeWidth, bounds.bottom)
    }

}
