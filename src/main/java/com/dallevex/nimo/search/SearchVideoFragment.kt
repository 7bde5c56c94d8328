/*
 * Shows paged video search results in a two-column grid, fed by a SearchViewModel shared with the
 * host activity. search() asks the view model for the page held in pageIndex, and the observer
 * registered in initViews() receives the response. The observer hands the videos to
 * LiveVideoAdapter, which replaces its list on page 0 and appends on later pages, then advances
 * pageIndex or sets it to -1 when the server reports no more videos. resetData() puts pageIndex
 * back to 0 so the next search starts again from the first page. initViews() must run before
 * search(), because it is what assigns mSearchViewModel.
 */
package com.dallevex.nimo.search

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.repository.search.bean.AllContentBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.LiveVideoAdapter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.viewmodel.SearchViewModel
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp

/**
 * Uses no presenter, so createPresenter() returns null and all data comes through the view model.
 */
class SearchVideoFragment : SearchBaseFragment<Any, AbsBasePresenter<Any>>() {

    @BindView(R.id.search_room_lly)
    lateinit var searchVideoLly: FrameLayout

    @BindView(R.id.room_rcv)
    lateinit var videoRcv: SnapPlayRecyclerView

    lateinit var mSearchViewModel: SearchViewModel

    var liveVideoAdapter: LiveVideoAdapter? = null

    // -1 means there are no more pages to load
    var pageIndex: Int = 0;

    companion object {
        const val TAG = "SearchVideoFragment"
        fun newInstance(): SearchVideoFragment {
            val args = Bundle()
            val fragment = SearchVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null;
    }

    override fun onNetStateChanged(state: Int) {

    }


    override fun getLayoutId(): Int {
        return R.layout.search_room_layout
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        liveVideoAdapter = LiveVideoAdapter()
        val gridLayoutManager = GridLayoutManager(context, 2)
        videoRcv.layoutManager = gridLayoutManager
        videoRcv.setRecycleViewAdapter(liveVideoAdapter)
        initRecyclerView(videoRcv, true, true, true)
        initLoadMore()
        // The view model is scoped to the activity rather than this fragment, so the same instance
        // is returned to anything else that asks that activity for it; the observer is tied to
        // this fragment's lifecycle.
        mSearchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        mSearchViewModel.getSearchVideoData().observe(this, Observer<SearchVideoRsp> {

            if (it != null) {
                // 417 marks a repeated request
                if (it.code == 417) {
                    LogUtil.e(TAG, "repeat")
                } else if (it.code == 200) {
                    val voList = it.data.result
                    // A null or empty list shows the empty view only on the first page; on later
                    // pages the loaded items stay. In both cases pageIndex is left unchanged.
                    if (voList.videos != null && voList.videos.size > 0) {
                        // updateVideos runs before pageIndex moves, so the adapter sees the index
                        // of the page just loaded. For example, with page 0 the list is replaced
                        // and pageIndex becomes 1; page 1 is then appended and pageIndex becomes
                        // 2, or -1 if moreVideos is not 1.
                        updateVideos(voList.videos)
                        LogUtil.e(TAG, " ${voList.total} resultVideoRsp.moreVideos ${voList.moreVideos}")
                        if (voList.moreVideos == 1) {
                            pageIndex++
                        } else {
                            pageIndex = -1
                        }
                    } else {
                        if (pageIndex == 0) {
                            showEmpty(ResourceUtils.getString5(com.dallevex.nimo.R.string.search_no_result))

                        }
                    }
                } else {
                    // Any code other than 200 or 417 goes to showError, which also clears the
                    // adapter.
                    showError(it.message)
                }
                // Runs for every non-null response, including the 417 case, which changes nothing
                // else.
                onSearchFinished()
            } else {
                onSearchFinished()
                showEmpty(ResourceUtils.getString5(com.dallevex.nimo.R.string.search_no_result))
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // The tab-show report and selected index 4 are only set while this page is visible to the
        // user.
        if (isVisibleToUser) {
            SearchDataReporter.reportTabShow("video")
            SearchManager.getInstance().setSelectedIndex(4)
        }
    }


    override fun resetData() {
        pageIndex = 0;
    }

    fun updateVideos(liveVideoInfoList: List<LiveVideoView>) {
        // Any page after the first appends to the existing items instead of replacing them.
        liveVideoAdapter?.updateVideos(liveVideoInfoList, pageIndex > 0)
    }


    override fun onEventCenter(centerData: EventCenter<*>?) {
    }

    fun initData() {
    }

    override fun showSearchResult(bean: AllContentBean, isRepeat: Boolean) {
    }

    override fun getLoadingTargetView(): View? {
        return searchVideoLly
    }

    fun hideStatusViews() {
        hideLoading()
        showContent()
    }

    /**
     * Does nothing once pageIndex is -1. Only later pages show the load-more footer as loading;
     * page 0 does not.
     */
    override fun search(keyWord: String) {

        if (pageIndex == -1) {
            return
        }
        if (pageIndex != 0) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)
        }
        hideStatusViews()

        LogUtil.e(TAG, "loadData pageIndex $pageIndex")
        mSearchViewModel.searchVideo(keyWord, pageIndex)
    }

    override fun showEmpty(errorMsg: String?) {
        super.showEmptyView(errorMsg)
        // Clears the adapter so that earlier results do not stay behind the empty view.
        liveVideoAdapter?.clearVideos()
    }

    override fun showError(errorMsg: String?) {
        super.showError(errorMsg)
        liveVideoAdapter?.clearVideos()
    }
}
