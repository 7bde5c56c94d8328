/*
 * Shows one trending-video list, whose type comes from the arguments, in a SnapPlayRecyclerView
 * with pull-to-refresh and load-more. Refresh and load-more each ask VideosViewModel for a page.
 * The videoList observer then appends the rows and stops paging on the last page or on an empty
 * page. page is the shared cursor: refresh resets it to 1, load-more increments it, and the
 * observer compares it with the server's page count. initViews must create the view model and
 * adapter before setupListeners registers the observer.
 */
package com.dallevex.nimo.videos.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.videos.R
import com.dallevex.nimo.videos.adapter.HotVideoListAdapter
import com.dallevex.nimo.videos.viewmodel.VideosViewModel
import com.calnorel.wup.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.LiveVideoView

/**
 * @Desc 热门Video列表
 *
 */

class HotVideosFragment() : BaseViewPagerFragment(), OnLoadMoreListener, OnRefreshListener{

    /**
     * The type is stored in the arguments Bundle, so it survives when Android recreates the
     * fragment through the no-argument constructor.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_TYPE, type) }
    }

    companion object {
        private const val TAG = "HotVideosFragment"

        const val TYPE_FIRST = 0
        const val TYPE_SECOND = 1
        const val TYPE_THIRD = 2
        private const val KEY_TYPE = "type"

        const val PAGE_SIZE = 20
    }

    @BindView(R.id.flt_main)
    lateinit var flt_main: FrameLayout

    @BindView(R.id.layout_empty)
    lateinit var layout_empty: LinearLayout

    @BindView(R.id.rlv_videos)
    lateinit var rlv_videos: SnapPlayRecyclerView

    private lateinit var mViewModel: VideosViewModel
    private lateinit var mAdapterHot: HotVideoListAdapter
    private var loadMoreView: CommonLoaderMoreView? = null
    var totalPages: Int = 0
    var page: Int = 1
    /**
     * Missing arguments fall back to TYPE_FIRST, and getInt also returns 0 (TYPE_FIRST) for an
     * absent key.
     */
    val type: Int get() = arguments?.getInt(KEY_TYPE) ?: TYPE_FIRST
    
    override fun getLayoutId(): Int = R.layout.hot_videos_fragment

    override fun initViews() {
        mViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)

        mAdapterHot = HotVideoListAdapter(ArrayList<LiveVideoView>(), "trending_video_page")
        with(rlv_videos) {
            setLayoutManager(LinearLayoutManager(context))
            setRecycleViewAdapter(mAdapterHot)
            setItemAnimator(null)
            setOnRefreshListener(this@HotVideosFragment)
            setOnLoadMoreListener(this@HotVideosFragment)
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            loadMoreView = loadMoreFooterView as CommonLoaderMoreView?
        }
        setupListeners()
    }

    override fun getLoadingTargetView(): View {
        return flt_main
    }

    override fun onScrollUpdate(firstVisible: Int, visibleCount: Int, isAppear: Boolean) {

    }

    override fun onPositionChanged(position: Int) {
    }

    override fun loadData() {
        super.loadData()
        rlv_videos.setRefreshing(true)
    }

    override fun onRefresh() {
        // While offline, refresh is turned off and the loading view shows a retry action. When
        // Lock.tryAcquire() returns true, that action restores refresh and calls onRefresh again,
        // which repeats this network check.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            rlv_videos.setRefreshEnabled(false)
            rlv_videos.setRefreshing(false)
            toggleLoading(true) { v ->
                if (Lock.tryAcquire()) {
                    toggleLoading(false, "")
                    rlv_videos.setRefreshEnabled(true)
                    rlv_videos.setRefreshing(true)
                    onRefresh()
                }
            }
            return
        }
        rlv_videos.setLoadMoreEnabled(true)
        page = 1
        // The list is cleared before the request, and page is reset to 1 so the observer's
        // empty-state check applies to the result.
        mAdapterHot.clearData()
        mViewModel.loadTrendingVideos(PAGE_SIZE, page, type)
    }

    override fun onLoadMore() {
        // While the footer is LOADING, further calls are ignored, so page advances once per
        // pending request. The observer sets the footer back to GONE when a result arrives.
        if (loadMoreView?.status != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView?.status = CommonLoaderMoreView.Status.LOADING
            ++page
            mViewModel.loadTrendingVideos(PAGE_SIZE, page, type)
        }
    }

    fun setupListeners() {
        // Tapping the empty view hides it and turns the refresh indicator back on.
        layout_empty.setOnClickListener { v ->
            v.visibility = View.GONE
            rlv_videos.setRefreshing(true)
        }

        mViewModel.videoList.observe(this, Observer<LiveVideoListView> { liveVideoListView ->
            if (liveVideoListView != null) {
                rlv_videos.setRefreshing(false)
                // The footer is reset to GONE first and may then be set to TIPS below.
                loadMoreView?.status = CommonLoaderMoreView.Status.GONE
                if (liveVideoListView.pageControlView != null) {
                    totalPages = liveVideoListView.pageControlView.pageCount
                    // For example, with pageCount 3, reaching page 3 shows the TIPS footer and
                    // turns load-more off.
                    if (page == totalPages) {
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                        rlv_videos.setLoadMoreEnabled(false)
                    }
                }
                val list = liveVideoListView.liveVideoViewList
                // An empty result shows the empty view only on page 1, but turns load-more off on
                // any page.
                if (list != null && list.size > 0) {
                    // Rows are appended with refresh false, because onRefresh has already cleared
                    // the adapter.
                    mAdapterHot.addData(list, false)
                } else {
                    if (page == 1) {
                        layout_empty.visibility = View.VISIBLE
                    }
                    rlv_videos.setLoadMoreEnabled(false)
                }
            }
        })
    }
}
