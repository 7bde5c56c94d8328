/*
 * Shows a paged list of match replays for one game in a pull-to-refresh list and opens a player
 * when an item is tapped. The game id comes from the launch extras and is handed to the view model
 * in initViews. onRefresh resets the shared page counter to 1 and onLoadMore increments it, and
 * both request that page. A single LiveData observer receives each page and reads the counter to
 * decide whether to replace or append items. It then decides whether the empty view or the
 * end-of-list tip is shown.
 */
package com.dallevex.nimo.room_list.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.adapter.MatchPlaybackAdapter
import com.dallevex.nimo.room_list.ui.adapter.base.IOnRecycleViewItemClickListener
import com.dallevex.nimo.room_list.ui.viewmodel.MatchReplayReport
import com.dallevex.nimo.room_list.ui.viewmodel.MatchReplayViewModel
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils

class MatchReplayActivity : BaseActivityKt(), OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv)
    lateinit var mRecyclerView: SnapPlayRecyclerView
    @BindView(R.id.layout_empty)
    lateinit var mEmptyView: LinearLayout
    @BindView(R.id.root_main)
    lateinit var mRootView: LinearLayout

    private lateinit var adapter: MatchPlaybackAdapter
    private lateinit var viewModel: MatchReplayViewModel
    private var loadMoreFooter: CommonLoaderMoreView? = null

    /**
     * Stays 0 when no extras are supplied.
     */
    private var gameId = 0L
    private val report = MatchReplayReport()
    /**
     * One-based page counter. The observer reads it to choose replace or append, so it must be
     * updated before loadPage is called.
     */
    private var page = 1

    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        // A null bundle gives 0, and Bundle.getLong also returns 0 when the key is absent.
        gameId = bundle?.getLong(gameIdKey) ?: 0L
    }

    fun getScrollableView(): View {
        return mRecyclerView
    }

    override fun onScrollUpdate(dy: Int, itemH: Int, isScrolledUp: Boolean) {

    }

    override fun onPositionChanged(position: Int) {

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_match_replay
    }


    private fun initToolbar() {
        mToolbar?.apply {
            setToolbarTitle(ResourceUtils.getString(R.string.key_replay))
            findViewById<View>(com.dallevex.nimo.R.id.iv_common_right)!!.visibility = View.GONE
            findViewById<View>(com.dallevex.nimo.R.id.back_btn)!!.setOnClickListener { onBackPressed() }
        }
    }

    override fun initViews() {
        // The view model must exist with gameId set before bindListeners observes listData and
        // before any page is loaded.
        viewModel = ViewModelProviders.of(this).get(MatchReplayViewModel::class.java)
        viewModel.gameId = gameId
        adapter = MatchPlaybackAdapter(ArrayList())
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.getContext())
        mRecyclerView.setRecycleViewAdapter(adapter)
        mRecyclerView.itemAnimator = null
        mRecyclerView.setOnRefreshListener(this)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setRefreshEnabled(true)
        mRecyclerView.setLoadMoreEnabled(true)
        // The footer is cast as nullable, so if it is missing every status update below is
        // skipped.
        loadMoreFooter = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView?
        bindListeners()
        initToolbar()
        mRecyclerView.setRefreshing(true)
        report.trackReplayShow()
    }


    private fun bindListeners() {
        adapter.setOnItemClickListener(object : IOnRecycleViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes the adapter's current list, which holds all pages loaded so
                // far.
                val data = adapter.getItems()[position]
                report.trackReplayClick(position, data.id)
                DemandPlayerActivity.startWithTitle(this@MatchReplayActivity, data.videoUrl, data.resourceId, data.title, data.businessType, 0, 0, "match_replay")
            }
        })
        // Tapping the empty view hides it and puts the list back into the refreshing state to
        // retry.
        mEmptyView.setOnClickListener {
            mEmptyView.visibility = View.GONE
            mRecyclerView.setRefreshing(true)
        }
        viewModel.listData.observe(this, Observer {
            mRecyclerView.setRefreshing(false)
            loadMoreFooter?.status = CommonLoaderMoreView.Status.GONE
            // Page 1 replaces the items, and later pages are appended to the adapter's list in
            // place. For example, a second page of 20 after a first page of 20 gives 40 items.
            if (page == 1) {
                adapter.setItems(it)
            } else {
                adapter.getItems().addAll(it)
            }
            // An empty adapter after this update shows the empty view instead of the end tip.
            if (adapter.getItems().size == 0) {
                mEmptyView.visibility = View.VISIBLE
                mRecyclerView.setLoadMoreEnabled(false)
            } else if (it.isEmpty() || it.size < 20) {
                loadMoreFooter?.status = CommonLoaderMoreView.Status.TIPS
                mRecyclerView.setLoadMoreEnabled(false)
            }
        })
    }

    override fun onRefresh() {
        // Re-enables load-more, which the observer disables after a short or empty page.
        mRecyclerView.setLoadMoreEnabled(true)
        // When offline, refreshing stops and a retry view is shown. Its click restarts the refresh
        // only if Lock.tryAcquire succeeds.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            mRecyclerView.setRefreshEnabled(false)
            mRecyclerView.setRefreshing(false)
            toggleLoading(true, View.OnClickListener {
                if (Lock.tryAcquire()) {
                    toggleLoading(false, "")
                    mRecyclerView.setRefreshEnabled(true)
                    mRecyclerView.setRefreshing(true)
                }

            })
        } else {
            page = 1
            viewModel.loadPage(page)
        }
        LogUtil.d("Xel.onRefresh", "onRefresh")
    }

    override fun onLoadMore() {
        // The LOADING status keeps a second request from starting while one is pending. The
        // observer sets it back to GONE.
        if (loadMoreFooter?.status != CommonLoaderMoreView.Status.LOADING) {
            loadMoreFooter?.status = CommonLoaderMoreView.Status.LOADING
            page += 1
            viewModel.loadPage(page)
        }
    }


    companion object {
        /**
         * Extra key under which the game id is read in initWithExtras.
         */
        const val gameIdKey = "gameId"
    }
}
