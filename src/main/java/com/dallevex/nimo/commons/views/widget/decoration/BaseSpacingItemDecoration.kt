/*
 * Computes item offsets for grid RecyclerViews from four overridable spacing values, all of which
 * default to zero. Items that span every column get no horizontal offset. Other items get top and
 * bottom spacing and horizontal offsets chosen by column position, with the sides mirrored for RTL
 * layouts. Layout managers other than GridLayoutManager fall back to the default offsets.
 */
package com.dallevex.nimo.commons.views.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.CommonUtil

abstract class BaseSpacingItemDecoration : RecyclerView.ItemDecoration() {

    open fun outerSpacing() = 0

    open fun innerSpacing() = 0

    open fun verticalSpacing() = 0

    open fun bottomSpacing() = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = CommonUtil.isRtlLayout()
        val layoutManager = parent.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = lp.spanIndex
            val spanSize = lp.spanSize
            // Full-width items get no top or bottom value here and keep whatever outRect already
            // held.
            if (spanCount != spanSize) {
                outRect.top = verticalSpacing()
                outRect.bottom = bottomSpacing()
            }
            if (spanCount == spanSize) {
                outRect.left = 0
                outRect.right = 0
            } else if (spanIndex == 0) {
                if (isRtl) {
                    outRect.left = outerSpacing()
                    outRect.right = innerSpacing()
                } else {
                    outRect.left = innerSpacing()
                    outRect.right = outerSpacing()
                }

            } else if (spanIndex == spanCount - 1) {
                if (isRtl) {
                    outRect.left = innerSpacing()
                    outRect.right = outerSpacing()
                } else {
                    outRect.left = outerSpacing()
                    outRect.right = innerSpacing()
                }

            } else {
                // Middle columns use outer on both sides in both directions.
                outRect.left = outerSpacing()
                outRect.right = outerSpacing()
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
