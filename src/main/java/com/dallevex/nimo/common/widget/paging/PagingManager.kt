/*
 * Drives page-by-page loading for a SnapPlayRecyclerView. It registers itself as the view's
 * refresh and load-more listener and asks an OnPageLoadingListener for the next page. The caller
 * reports each outcome through pageLoadResult. The status moves from LOADING_REFRESH or
 * LOADING_MORE to LOADED, or to END when no data remains. Status decides whether the view's
 * load-more is enabled, which footer state is shown, and whether scroll-driven preloading may call
 * onLoadMore.
 */
package com.dallevex.nimo.common.widget.paging

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

class PagingManager(private val recyclerView: SnapPlayRecyclerView)
    : OnLoadMoreListener, OnRefreshListener {

    private val TAG = "PagingManager"

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }

    enum class PagingStatus {
        LOADING_REFRESH,
        LOADING_MORE,
        LOADED,
        END
    }

    interface OnPageLoadingListener {
        fun loadPage(page: Int, pageSize: Int)
    }

    var pageSize = DEFAULT_PAGE_SIZE
    /**
     * 从第几页开始分页
     */
    private var startPage = 1
    /**
     * 当前加载好的页码
     */
    var currentPage = 0
        private set
    /**
     * 加载好的Item Count
     */
    private var loadedCount = 0
    /**
     * 列表总条目数量
     */
    private var totalCount = 0
    /**
     * 总页数
     */
    var totalPages = 0
    /**
     * 是否开启预加载
     */
    var preLoadEnabled = false

    private var status = PagingStatus.LOADED

    private var loadingMoreView: PageLoadingMoreView? = null

    private var pageLoadingListener: OnPageLoadingListener? = null

    /**
     * 是否正在加载
     */
    val isLoading: Boolean
        get() = status == PagingStatus.LOADING_MORE || status == PagingStatus.LOADING_REFRESH

    abstract class PageLoadResult {

        /**
         * 按页加载
         *
         * @param page 当前成功加载的页码
         * @param pageCount 可变参数，总页数
         */
        abstract fun onPageLoaded(page: Int, vararg pageCount: Int)

        /**
         * 按加载的条目数量
         *
         * @param count 当前成功加载的条目数
         * @param totalSize 可变参数，总条目数
         */
        abstract fun onItemsLoaded(count: Int, vararg totalSize: Int)

        /**
         * 加载到最后一页
         *
         * @param isEnd 参数，是否加载完毕
         */
        abstract fun onLoadComplete(isEnd: Boolean)

        /**
         * 加载失败
         */
        abstract fun onLoadFailed()
    }

    /**
     * Callers report finished requests here. Every success path ends in updateLoadState, which
     * stops a pending refresh indicator, sets load-more and the footer, and sets status to LOADED
     * or END.
     */
    val pageLoadResult = object : PageLoadResult() {
        override fun onPageLoaded(page: Int, vararg pageCount: Int) {
            // Totals change only when given and positive. For example, page 3 with pageCount 3
            // gives END, while page 2 with no count after totalPages 5 gives LOADED. If no
            // positive total was ever given, totalPages is 0 and any page reaches END.
            if (pageCount.isNotEmpty() && pageCount[0] > 0) {
                totalPages = pageCount[0]
            }
            if (page >= 0) {
                currentPage = page
            }
            updateLoadState(currentPage >= totalPages)
        }

        override fun onItemsLoaded(count: Int, vararg totalSize: Int) {
            if (totalSize.isNotEmpty() && totalSize[0] > 0) {
                totalCount = totalSize[0]
            }
            // Counts add up across calls and reset only in onRefresh. With totalSize 50 and pages
            // of 20, loadedCount goes 20, 40, 60, and the third call ends paging. A count of 0
            // leaves the page unchanged.
            if (count > 0) {
                loadedCount += count
                currentPage++
            }
            updateLoadState(loadedCount >= totalCount)
        }

        override fun onLoadComplete(isEnd: Boolean) {
            currentPage++
            updateLoadState(isEnd)
        }

        private fun updateLoadState(isEnd: Boolean) {
            if (status == PagingStatus.LOADING_REFRESH) {
                // Only a request started by refresh stops the pull-to-refresh indicator, and only
                // while the view's getStatus returns 3.
                if (recyclerView.getStatus() == 3) {
                    recyclerView.setRefreshing(false)
                }
            }

            if (!isEnd) {
                recyclerView.setLoadMoreEnabled(true)
                loadingMoreView?.hideLoadMore()
                status = PagingStatus.LOADED
            } else {
                recyclerView.setLoadMoreEnabled(false)
                loadingMoreView?.showEnd()
                status = PagingStatus.END
            }
        }

        override fun onLoadFailed() {
            if (status == PagingStatus.LOADING_REFRESH) {
                if (recyclerView.getStatus() == 3) {
                    recyclerView.setRefreshing(false)
                }
                status = PagingStatus.LOADED
            }

            // A failed load-more moves to END, so preloading stops; after a failed refresh the
            // status returns to LOADED and isLoading becomes false.
            if (status == PagingStatus.LOADING_MORE) {
                status = PagingStatus.END
            }

            // Both failure paths disable the view's load-more and hide the footer. After a failed
            // load-more, preloading also stays off until a later result sets LOADED.
            recyclerView.setLoadMoreEnabled(false)
            loadingMoreView?.hideLoadMore()
        }
    }

    init {
        initView()
    }

    /**
     * Constructing the manager replaces the view's refresh and load-more listeners and installs
     * the end-tips footer adapter. setLoadingMoreView can swap that adapter later.
     */
    private fun initView() {
        recyclerView.setOnRefreshListener(this)
        recyclerView.setOnLoadMoreListener(this)
        loadingMoreView = PageLoadingMoreViewFactory.createView(recyclerView, PageLoadingMoreViewFactory.LoadingMoreViewType.COMMON_PAGE_LOADER_MORE_WITH_END_TIPS)
    }

    /**
     * For example, setStartPage(0) makes currentPage -1, so the next request asks for page 0.
     */
    fun setStartPage(page: Int) {
        this.startPage = page
        currentPage = startPage - 1
    }

    fun setOnPageLoadingListener(onPageLoadingListener: OnPageLoadingListener) {
        this.pageLoadingListener = onPageLoadingListener
    }

    fun setLoadingMoreView(pageLoadingMoreView: PageLoadingMoreView) {
        this.loadingMoreView = pageLoadingMoreView
    }

    override fun onRefresh() {
        // With the default start page 1, currentPage becomes 0 and page 1 is requested. totalCount
        // and totalPages keep their last values until a result supplies new positive totals.
        currentPage = startPage - 1
        loadedCount = 0
        status = PagingStatus.LOADING_REFRESH
        pageLoadingListener?.loadPage(currentPage + 1, pageSize)
    }

    override fun onLoadMore() {
        // Only an outstanding load-more blocks a new request. From any other status the next page
        // is requested and load-more stays disabled until a result arrives.
        if (status != PagingStatus.LOADING_MORE) {
            loadingMoreView?.showLoading()
            recyclerView.setLoadMoreEnabled(false)
            status = PagingStatus.LOADING_MORE
            pageLoadingListener?.loadPage(currentPage + 1, pageSize)
        }
    }

    override fun onPositionChanged(position: Int) {}

    override fun onScrollUpdate(dx: Int, dy: Int, isUserInput: Boolean) {
        // Preloading needs both the flag and a finished, non-end load, so it never fires during a
        // request or after END.
        if (preLoadEnabled && status == PagingStatus.LOADED) {
            if (shouldPreLoad(recyclerView)) {
                Log.i(TAG, "onScroll TriggerPreLoad")
                onLoadMore()
            }
        }
    }

    /**
     * Returns true when childCount plus the last visible position, minus the adapter's span count
     * (1 unless the adapter is a SnapPlayAdapter), reaches the item count. For example, 8
     * children, last visible 15, span 2 and 20 items gives 21 ≥ 20. With no layout manager it
     * returns false.
     */
    private fun shouldPreLoad(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager ?: return false
        val firstCompletelyPos = layoutManager.childCount
        val lastVisiblePos = getLastVisiblePosition(view)
        val itemCount = layoutManager.itemCount
        val spanCount = (view.adapter as? SnapPlayAdapter)?.getSpanCount() ?: 1
        val loadMoreViewShowing = firstCompletelyPos > 0 && itemCount > layoutManager.childCount - 1
        return loadMoreViewShowing && lastVisiblePos > -1 && firstCompletelyPos + lastVisiblePos - spanCount >= itemCount
    }

    private fun getLastVisiblePosition(cView: RecyclerView): Int {
        val layoutManager = cView.layoutManager
        val lastVisibleItemPosition: Int
        // A staggered grid reports one last visible position per span, and the largest of them is
        // used. Grid and linear managers report a single position.
        if (cView.layoutManager is GridLayoutManager) {
            val rclGrid = cView.layoutManager as GridLayoutManager
            lastVisibleItemPosition = rclGrid.findLastVisibleItemPosition()
        } else if (cView.layoutManager is StaggeredGridLayoutManager) {
            val rclStaggeredGrid = cView.layoutManager as StaggeredGridLayoutManager
            val lastVisibleItemPositions = IntArray(rclStaggeredGrid.spanCount)
            rclStaggeredGrid.findLastVisibleItemPositions(lastVisibleItemPositions)
            lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions)
        } else {
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        }
        return lastVisibleItemPosition
    }

    /**
     * Reads array[0] before looping, so the array needs at least one element. The staggered array
     * has spanCount entries.
     */
    private fun findMaxValue(array: IntArray): Int {
        var max = array[0]
        for (anArray in array) {
            if (anArray > max) {
                max = anArray
            }
        }
        return max
    }
}
