package com.dallevex.nimo.common.widget.paging

/**
 * The footer of a paged list as PagingManager drives it: loading the next page, idle, or at the
 * end of the list.
 */
interface PageLoadingMoreView {
    fun showLoading()

    fun hideLoadMore()

    fun showEnd()
}
