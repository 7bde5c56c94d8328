/*
 * Footer adapter variant in which reaching the end hides the footer instead of showing tips, and
 * hideLoadMore leaves the status unchanged. If the footer is not a CommonLoaderMoreView, every
 * call does nothing.
 */
package com.dallevex.nimo.common.widget.paging

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

class CommonPageLoaderMoreView(recyclerView: SnapPlayRecyclerView) : PageLoadingMoreView {

    private var loadMoreView: CommonLoaderMoreView? = null

    init {
        if (recyclerView.getLoadMoreFooterView() is CommonLoaderMoreView) {
            loadMoreView = recyclerView.getLoadMoreFooterView() as CommonLoaderMoreView
        }
    }

    override fun showLoading() {
        loadMoreView?.status = CommonLoaderMoreView.Status.LOADING
    }

    override fun hideLoadMore() {

    }

    override fun showEnd() {
        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
    }
}
