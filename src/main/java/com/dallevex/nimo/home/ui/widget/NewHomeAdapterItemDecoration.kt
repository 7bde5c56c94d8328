/*
 * Adds spacing to items in grid and staggered-grid lists: half the horizontal spacing on each side
 * and the full vertical spacing below. Any other layout manager gets the default offsets.
 */
package com.dallevex.nimo.home.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NewHomeAdapterItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.layoutManager) {
            is GridLayoutManager -> {
                val manager = parent.layoutManager as GridLayoutManager
                applySpacing(
                        outRect,
                        manager.spanCount,
                        (view.layoutParams as GridLayoutManager.LayoutParams).spanSize,
                        false)
            }
            is StaggeredGridLayoutManager -> {
                val manager = parent.layoutManager as StaggeredGridLayoutManager
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                applySpacing(
                        outRect,
                        manager.spanCount,
                        params.spanIndex,
                        params.isFullSpan)
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * With a horizontalSpacing of 20, each item gets 10 on the left and 10 on the right. Adjacent
     * items end up 20 apart, while the outer columns get 10 at the list edges. Integer division
     * drops 1 from odd values, so 21 also gives 10 per side.
     */
    private fun applySpacing(outRect: Rect, spanIndex: Int, spanSize: Int, isEdge: Boolean) {
        outRect.apply {
            left = horizontalSpacing / 2
            right = horizontalSpacing / 2
            bottom = verticalSpacing
        }

    }
}
