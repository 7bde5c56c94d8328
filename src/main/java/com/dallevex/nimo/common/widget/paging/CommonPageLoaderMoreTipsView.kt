/*
 * Adapts a SnapPlayRecyclerView's load-more footer to PageLoadingMoreView. Loading shows the
 * loading state, hiding sets GONE, and reaching the end shows the tips state. If the footer is not
 * a CommonLoaderMoreView, every call does nothing.
 */
package com.dallevex.nimo.common.widget.paging

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

class CommonPageLoaderMoreTipsView(recyclerView: SnapPlayRecyclerView) : PageLoadingMoreView {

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
        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
    }

    override fun showEnd() {
        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
    }
}
