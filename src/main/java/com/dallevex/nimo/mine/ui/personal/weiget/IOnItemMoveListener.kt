package com.dallevex.nimo.mine.ui.personal.weiget

/**
 * a listener for move item
 */
interface IOnItemMoveListener {
    /**
     * called when an item is moved

     * @param fromPosition the item's from position
     * *
     * @param toPosition   the item's to position
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
