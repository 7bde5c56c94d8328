/*
 * Shows a list of followed events that arrives as a serialized list in the launching intent, and
 * opens the matching event page when a row is tapped. initWithExtras stores the list, then
 * initViews hands that same list to FollowEvent2ndAdapter, wires the toolbar and the row click
 * handler and reports one exposure per item, so the list has to be read before the views are set
 * up. Pull-to-refresh and load-more are switched off during setup. onRefresh and onLoadMore only
 * change view state and show a retry view when the network is down; they request no data.
 */
package com.dallevex.nimo.follow.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.FollowEvent2ndAdapter
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import huya.com.libcommon.utils.Constant

/**
 * 关注页活动列表
 */

class FollowEvent2ndActivity : BaseActivityKt(), OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * Intent key under which FollowPageHelper.openEventList puts the event list; the value has
         * to be an ArrayList of ActivitySubscribeListVo for the cast in initWithExtras to succeed.
         */
        const val EXTRA_LIST = "list"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_event
    }

    @BindView(R.id.rv)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.root_main)
    lateinit var mRootView: LinearLayout

    private lateinit var adapter: FollowEvent2ndAdapter

    private var loadMoreView: CommonLoaderMoreView? = null

    /**
     * Starts empty and is replaced from the intent; both the adapter and the click handler read
     * this list, so adapter positions index it directly.
     */
    private var subscribeList: ArrayList<ActivitySubscribeListVo> = ArrayList()

    fun getScrollView(): View {
        return mRecyclerView
    }

    override fun initWithExtras(savedInstanceState: Bundle?) {
        super.initWithExtras(savedInstanceState)
        // The cast targets a non-null type, so a missing extra throws here instead of leaving the
        // list empty.
        subscribeList = intent?.getSerializableExtra(EXTRA_LIST) as ArrayList<ActivitySubscribeListVo>
    }

    @SuppressLint("CutPasteId")
    private fun initToolbar() {
        if (mToolbar != null) {
            setToolbarTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.nimoshow_follow_events))
            // The same right-hand toolbar text view is looked up three times and turned into an
            // "all" link that opens the general events web page and reports the click.
            mToolbar.findViewById<TextView>(com.dallevex.nimo.R.id.tv_common_right)!!.visibility = View.VISIBLE
            mToolbar.findViewById<TextView>(com.dallevex.nimo.R.id.tv_common_right)!!.text = ResourceUtils.getString(com.dallevex.nimo.R.string.all)
            mToolbar.findViewById<TextView>(com.dallevex.nimo.R.id.tv_common_right)!!.setOnClickListener({
                WebBrowserActivity.startPage(this, Constant.ACTIVITYS_URL, "")
                FollowReporter.clickFollowActivityListMore()
            })

            mToolbar.findViewById<View>(com.dallevex.nimo.R.id.back_btn)!!.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun initViews() {
        adapter = FollowEvent2ndAdapter(subscribeList)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.setRecycleViewAdapter(adapter)
        // With no item animator, adapter updates redraw rows without change animations.
        mRecyclerView.itemAnimator = null
        mRecyclerView.setOnRefreshListener(this)
        mRecyclerView.setOnLoadMoreListener(this)
        // Refresh and load-more both start disabled; onRefresh turns load-more back on if a
        // refresh is ever triggered.
        mRecyclerView.setRefreshEnabled(false)
        mRecyclerView.setLoadMoreEnabled(false)
        // The footer is cast to CommonLoaderMoreView, and onLoadMore reads and writes its status
        // through this reference; a footer of another type throws here.
        loadMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        initItemClickListener()
        initToolbar()
        // Sends one exposure report per event, all at setup time rather than as rows scroll into
        // view.
        subscribeList.forEach {
            FollowReporter.showFollowActivityList(it)
        }
    }


    private fun initItemClickListener() {
        (adapter as BaseRecycleViewAdapter).setOnItemClickListener { view, position ->
            val item = subscribeList[position]
            FollowPageHelper.openActivityPage(view.context, item)
            FollowReporter.clickFollowActivityList(item)
        }
    }


    override fun onRefresh() {
        mRecyclerView.setLoadMoreEnabled(true)
        // When offline, the spinner is stopped, further pulls are blocked and the loading view is
        // shown with a retry handler.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            mRecyclerView.setRefreshEnabled(false)
            mRecyclerView.setRefreshing(false)
            toggleLoading(true, object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // Only when Lock.tryAcquire succeeds does the tap hide the retry view and
                    // re-enable and show refreshing.
                    if (Lock.tryAcquire()) {
                        toggleLoading(false, "")
                        mRecyclerView.setRefreshEnabled(true)
                        mRecyclerView.setRefreshing(true)
                    }
                }

            })
        }
        LogUtil.d("Xel.onRefresh", "onRefresh")
    }

    override fun onLoadMore() {
        // The footer moves into LOADING only once, and repeated callbacks while it is already
        // loading leave it as it is. No data is requested here.
        if (loadMoreView?.status != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView?.status = CommonLoaderMoreView.Status.LOADING
        }
    }

    override fun onScrollUpdate(dy: Int, itemH: Int, isScrolledUp: Boolean) {
    }

    override fun onPositionChanged(position: Int) {
    }
}
