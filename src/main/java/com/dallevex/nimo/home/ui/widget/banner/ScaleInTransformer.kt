/*
 * Scales and fades banner pages by their distance from centre. The centred page is full size and
 * opaque, and pages a position or more away shrink to scale with alpha 0.8. The constructor stores
 * the delegate into the base field, which runs before applyTransformation.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmOverloads

class ScaleInTransformer @JvmOverloads constructor(
    /**
     * Defines how much the child will be scaled in when it is showed in transition.
     */
    private var scale: Float = DEFAULT_SCALE,
    /**
     * Page transformer applied before the scale-in transition.
     */
    pageTransformer: ViewPager.PageTransformer = NonPageTransformer.instance
) : BasePageTransformer() {
    private val sideAlpha = 0.8f
    init {
        this.pageTransformer = pageTransformer
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public override fun applyTransformation(view: View?, position: Float) {
        // Throws if a direct caller passes null; the base transformPage forwards its non-null
        // view.
        view!!
        val pageWidth = view.width
        // Centre pivot by default; every branch except the last overrides pivotX.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) {
            view.scaleX = scale
            view.scaleY = scale
            // Pivot at the right edge, matching the left-side branch at position -1.
            view.pivotX = pageWidth.toFloat()
            view.alpha = sideAlpha
        } else if (position <= 1) {
            if (position < 0) {
                // Left side, position in [-1, 0): scale rises linearly from scale to 1. With the
                // default 0.9 and position -0.5, this gives scale 0.95, pivotX at 0.75 of the
                // width and alpha 0.9.
                val scaleFactor = (1 + position) * (1 - scale) + scale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (0.5f + 0.5f * -position)
                view.alpha = sideAlpha + (1 + position) * (1 - sideAlpha)
            } else {
                // Right side mirrors the left: position 0.5 gives scale 0.95, pivotX at 0.25 of
                // the width and alpha 0.9. At 1, pivotX reaches 0.
                val scaleFactor2 = (1 - position) * (1 - scale) + scale
                view.scaleX = scaleFactor2
                view.scaleY = scaleFactor2
                view.pivotX = pageWidth * (0.5f * (1 - position))
                view.alpha = sideAlpha + (1 - position) * (1 - sideAlpha)
            }
        } else {
            // Pages beyond position 1 match the right side's end state: pivot at the left edge,
            // minimum scale and side alpha.
            view.alpha = sideAlpha
            view.pivotX = 0.0f
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    companion object {
        private const val DEFAULT_SCALE = 0.9f
    }
}
