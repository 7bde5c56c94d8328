/*
 * Drives drag reordering of a RecyclerView through ItemTouchHelper. getMovementFlags decides which
 * holders can be picked up and in which directions. onMove checks each hovered target and passes
 * the two adapter positions to the listener given to setMoveListener. Swiping is turned off, so
 * onSwiped has nothing to do.
 */
package com.dallevex.nimo.mine.ui.personal.weiget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PersonalAlbumItemDragCallBack : ItemTouchHelper.Callback() {
    private var moveListener : IOnItemMoveListener? = null

    fun setMoveListener(listener : IOnItemMoveListener?) {
        moveListener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // items of view type 2 can't be dragged
            if (viewHolder.itemViewType == 2) {
                return 0
            }
            // Grid and staggered grid layouts allow dragging in all four directions, and any other
            // layout manager allows only up and down. The swipe flags are 0, so no item can be
            // swiped away.
            return makeMovementFlags(if (recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN else ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return try {
            // A move is refused when the target is type 2 or the two view types differ, and
            // returning false tells ItemTouchHelper that no swap happened.
            if (viewHolder.itemViewType == 2 || target.itemViewType == 2 || viewHolder.itemViewType != target.itemViewType) {
                false
            } else {
                moveListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                true
            }
        } catch (e : Throwable) {false}
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
