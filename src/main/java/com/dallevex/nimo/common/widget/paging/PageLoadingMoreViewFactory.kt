/*
 * Chooses the footer adapter for a recycler view. The end-tips type gives
 * CommonPageLoaderMoreTipsView. The end-hide type, through the else branch, gives
 * CommonPageLoaderMoreView.
 */
package com.dallevex.nimo.common.widget.paging

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

object PageLoadingMoreViewFactory {

    enum class LoadingMoreViewType {
        COMMON_PAGE_LOADER_MORE_WITH_END_HIDE,
        COMMON_PAGE_LOADER_MORE_WITH_END_TIPS
    }

    fun createView(recyclerView: SnapPlayRecyclerView, viewType: LoadingMoreViewType): PageLoadingMoreView {
        return when (viewType) {
            LoadingMoreViewType.COMMON_PAGE_LOADER_MORE_WITH_END_TIPS -> {
                CommonPageLoaderMoreTipsView(recyclerView)
            }
            else -> {
                CommonPageLoaderMoreView(recyclerView)
            }
        }
    }
}
