/*
 * A pager title that keeps the parent's colour transition and also scales its text between 1 and 1
 * + minScale as the page is entered or left. It switches to a bold typeface once the scale reaches
 * 1.1.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator

import android.content.Context
import android.graphics.Typeface

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class FitWidthScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale: Float = 0.5f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        updateScale(1f + minScale * enterPercent)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        updateScale(1f + minScale * (1 - leavePercent))
    }

    /**
     * Does nothing when the scale is unchanged; with minScale 0.5, an enterPercent of 0.2 gives
     * 1.1, the first bold value.
     */
    private fun updateScale(scale: Float) {
        if (scaleX != scale) {
            typeface = if (scale < 1.1f) {
                Typeface.DEFAULT
            } else {
                Typeface.DEFAULT_BOLD
            }
            scaleX = scale
            scaleY = scale
        }
    }
}
