/*
 * Scales and fades pages by their offset from the current page. At pos 0 a page is full size and
 * opaque. Toward pos ±1 it shrinks to minScale and fades to minAlpha. Pages beyond ±1 are held at
 * those minimums, with the pivot set at the edge nearest the centered page.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleInTransformer: BasePageTransformer {

    companion object {
        private const val DEFAULT_SCALE = 0.9f
    }

    private val minAlpha = 0.8f
    private var minScale = DEFAULT_SCALE

    constructor()

    @JvmOverloads
    constructor(minScale: Float, pageTransformer: ViewPager.PageTransformer = NonPageTransformer.IDENTITY) {
        delegateTransformer = pageTransformer
        this.minScale = minScale
    }

    public override fun applyTransformation(view: View, pos: Float) {
        val width = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (width / 2).toFloat()
        if (pos < -1f) {
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = width.toFloat()
            view.alpha = minAlpha
        } else if (pos <= 1) {
            if (pos < 0) {
                // Between pos -1 and 0 the scale, alpha and pivot change linearly. For example,
                // with minScale 0.9 and pos -0.5, the scale is 0.95, alpha is 0.9 and pivotX sits
                // at 0.75 of the width.
                val scaleFactor = minScale + (1 - minScale) * (1 + pos)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = width * (CENTER_RATIO + CENTER_RATIO * -pos)
                view.alpha = minAlpha + (1 + pos) * (1.0f - minAlpha)
            } else {
                val scaleFactor = minScale + (1 - minScale) * (1 - pos)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Mirror of the left side. Pos 0.5 puts pivotX at 0.25 of the width, and pos 1
                // puts it at 0, which matches the far-right branch.
                view.pivotX = width * (CENTER_RATIO * (1 - pos))
                view.alpha = minAlpha + (1 - pos) * (1.0f - minAlpha)
            }
        } else {
            view.alpha = minAlpha
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
