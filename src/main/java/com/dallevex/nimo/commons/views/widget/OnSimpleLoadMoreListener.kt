/*
 * Gives empty default bodies for onScrollUpdate and onPositionChanged, so implementers need not
 * write them.
 */
package com.dallevex.nimo.commons.views.widget

interface OnSimpleLoadMoreListener : OnLoadMoreListener {

    override fun onScrollUpdate(firstVisibleItem: Int, visibleItemCount: Int, hasMore: Boolean) {
    }

    override fun onPositionChanged(position: Int) {
    }

}
