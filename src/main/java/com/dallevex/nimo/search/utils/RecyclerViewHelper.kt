/*
 * Reports each row of a SnapPlayRecyclerView that is fully on screen to an
 * OnFindItemVisibilityComplete callback, with its position and its pixel distance to the list's
 * bottom edge. findVisibleItems gets the first and last visible positions from the layout manager.
 * It checks each bound holder in that range with isItemVisible and measures it with
 * distanceToRecyclerBottom, and both compare the screen coordinates of the item and the list. For
 * staggered grids, the smallest first and largest last position across spans form one range.
 */
package com.dallevex.nimo.search.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

import kotlin.jvm.JvmStatic

object RecyclerViewHelper {
    /**
     * Called once per fully visible row; position already has the adapter's header count
     * subtracted, and distance is the list bottom minus the row bottom in pixels.
     */
    interface OnFindItemVisibilityComplete {
        fun onVisibilityComplete(holder: RecyclerView.ViewHolder, position: Int, distance: Int)
    }

    private fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        val lastVisibleItemPosition: Int
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // One slot per span, which the manager fills with that span's last visible position.
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.findLastVisibleItemPositions(positions)
            // the largest position over all spans
            lastVisibleItemPosition = findMaxValue(positions)
        } else {
            // Any manager that is neither a grid nor a staggered grid is treated as a
            // LinearLayoutManager; a manager must be set, which findVisibleItems checks before
            // calling.
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        }
        return lastVisibleItemPosition
    }

    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val firstVisibleItemPosition: Int
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val firstVisibleItemPositions = IntArray(spanCount)
            layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
            // the smallest position over all spans
            var minPosition = firstVisibleItemPositions[0]
            for (p in firstVisibleItemPositions) {
                if (p < minPosition) {
                    minPosition = p
                }
            }
            firstVisibleItemPosition = minPosition
        } else if (layoutManager is GridLayoutManager) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        } else {
            firstVisibleItemPosition = (layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        }
        return firstVisibleItemPosition
    }

    /**
     * Expects a non-empty array, which the span count gives; for [3, 7, 5] it returns 7.
     */
    private fun findMaxValue(x: IntArray): Int {
        var max = x[0]
        for (i in x) {
            if (i > max) {
                max = i
            }
        }
        return max
    }

    @JvmStatic
    fun findVisibleItems(recyclerView: SnapPlayRecyclerView,
                         onFindItemVisibilityComplete: OnFindItemVisibilityComplete) {
        // Without a layout manager no positions can be found, so nothing is reported.
        if (recyclerView.layoutManager == null) {
            return
        }
        // The SnapPlayAdapter cast is needed for its header count, which shifts reported
        // positions.
        val adapter = recyclerView.adapter as SnapPlayAdapter
        val firstVisiblePosition: Int = findFirstVisiblePosition(recyclerView)
        val lastVisiblePosition: Int = findLastVisiblePosition(recyclerView)

        if (firstVisiblePosition <= lastVisiblePosition) {
            var i = firstVisiblePosition
            // Each position in the inclusive range is checked; positions without a bound holder
            // give null and are skipped.
            while (i <= lastVisiblePosition) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                // Rows the layout manager counts as visible but that are only partly shown are
                // dropped by isItemVisible.
                if (viewHolder != null && isItemVisible(viewHolder.itemView, recyclerView)) {
                    // position without the adapter's leading items
                    val adapterPosition = i - adapter.getHeaderCount()
                    // Example: with a header count of 2, list position 5 is reported as 3, along
                    // with how far the row's bottom sits above the list's bottom.
                    onFindItemVisibilityComplete.onVisibilityComplete(viewHolder, adapterPosition, distanceToRecyclerBottom(viewHolder.itemView, recyclerView))
                }
                i++
            }
        }
    }

    /**
     * Both views are measured in screen coordinates, so nesting depth does not matter; an item
     * passes when its top or bottom lies strictly between the list's top and bottom edges and its
     * global visible rect is at least its measured height.
     */
    fun isItemVisible(itemView: View, recyclerView: RecyclerView): Boolean {
        val containerLocation = IntArray(2)
        itemView.getLocationOnScreen(containerLocation)
        val itemViewTop = containerLocation[1]
        val itemViewBottom = itemViewTop + itemView.height
        recyclerView.getLocationOnScreen(containerLocation)
        val recyclerViewTop = containerLocation[1]
        val recyclerViewBottom = recyclerViewTop + recyclerView.height
        val visibleRect = Rect()
        itemView.getGlobalVisibleRect(visibleRect)
        // only an item shown in its full height counts
        val fullyVisible = visibleRect.bottom - visibleRect.top >= itemView.measuredHeight

        // Example: with the list at y 100 to 900, an item at 100 to 300 passes through its bottom
        // 300; an item at 850 to 1000 has its top inside but is clipped to 50 px of its 150, so it
        // fails.
        return (itemViewBottom in (recyclerViewTop + 1) until recyclerViewBottom || itemViewTop in (recyclerViewTop + 1) until recyclerViewBottom) && fullyVisible
    }

    /**
     * Positive when the row ends above the list's bottom edge and negative when it runs past it;
     * list bottom 900 and row bottom 760 give 140.
     */
    fun distanceToRecyclerBottom(itemView: View, recyclerView: RecyclerView): Int {
        val containerLocation = IntArray(2)
        itemView.getLocationOnScreen(containerLocation)
        val itemViewBottom = containerLocation[1] + itemView.height
        recyclerView.getLocationOnScreen(containerLocation)
        val recyclerViewTop = containerLocation[1]
        val recyclerViewBottom = containerLocation[1] + recyclerView.height
        return recyclerViewBottom - itemViewBottom
    }


}
