/*
 * Shows a paged list of families in a pull-to-refresh, load-more recycler, with toolbar links to
 * the family rule page and a button that opens the create-family page. initView wires the toolbar,
 * adapter, listeners and a single LiveData observer. onRefresh resets the page counter to 0 and
 * onLoadMore increments it, and each then asks FamilyViewModel for that page. The observer handles
 * every response: page 0 replaces the adapter's items and reports the show, while later pages are
 * appended. Because the observer reads the shared page counter, the counter must be updated before
 * each request.
 */
package com.dallevex.nimo.mine.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.OnSimpleLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.dallevex.nimo.mine.ui.viewmodel.FamilyViewModel
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.libcommon.utils.Constant

class FamilyActivity : BaseActivityKt(),OnRefreshListener,OnSimpleLoadMoreListener{

    @BindView(R.id.rv)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.lay_create)
    lateinit var layCreateFamily: ShadowFrameLayout

    @BindView(R.id.tv_create_family)
    lateinit var tvCreateFamily: TextView

    private lateinit var mViewModel: FamilyViewModel
    private lateinit var mAdapter: FamilyAdapter
    /**
     * Zero-based index of the last requested page; the observer compares it with 0 to choose
     * between replacing and appending rows.
     */
    private var page = 0//页数

    private lateinit var mLoadMoreView: CommonLoaderMoreView

    @SuppressLint("CutPasteId")
    private fun bindHeaderClicks() {
        // If mToolbar is null, neither the rule button nor the back button gets a listener.
        mToolbar?.let { view ->
            // 规则
            view.findViewById<ImageView>(R.id.btn_family_more).setOnClickListener {
                JsUrlBuilder()
                        .startUrlWithCommonParams(Constant.FAMILY_RULE)
                        .openWebPage(this, "")
            }
            // 返回
            view.findViewById<View>(R.id.btn_back).setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun initView() {

        bindHeaderClicks()

        mViewModel = ViewModelProviders.of(this).get(FamilyViewModel::class.java)

        mAdapter = FamilyAdapter(arrayListOf())

        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.recycleViewAdapter = mAdapter
        // With no item animator, setItems and addItems redraw rows without change animations.
        mRecyclerView.itemAnimator = null
        mRecyclerView.setOnRefreshListener(this::onRefresh)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setRefreshEnabled(true)
        mRecyclerView.setLoadMoreEnabled(true)
        // The cast throws ClassCastException if the footer is not a CommonLoaderMoreView.
        mLoadMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        // 背景颜色资源
        mLoadMoreView.setBackgroundResource(2131100374)

        // Shows the refresh indicator from the start; only the observer clears it.
        mRecyclerView.isRefreshing = true

        tvCreateFamily.setOnClickListener {
            JsUrlBuilder()
                    .startUrlWithCommonParams(Constant.FAMILY_CREATE)
                    .openWebPage(this, "")
        }

        mViewModel.familyListLiveData.observe(this, Observer {
            mRecyclerView.isRefreshing = false
            mLoadMoreView.status = CommonLoaderMoreView.Status.GONE
            // Set before the rows are replaced or appended, so newly bound rows use the current
            // apply id.
            mAdapter.familyKeyword = FamilyViewModel.getApplyFamilyId()
            if (page == 0) {
                mAdapter.setItems(it)
                FamilyReporter.reportFamilyShow(mAdapter)
            } else {
                mAdapter.addItems(it)
            }
            // After the last page the footer stays in TIPS and load-more stays off until onRefresh
            // turns it back on.
            if (FamilyViewModel.isHasNoMore()) {
                mLoadMoreView.status = CommonLoaderMoreView.Status.TIPS
                mRecyclerView.setLoadMoreEnabled(false)
            }
            if (FamilyViewModel.isCanCreateFamily()) {
                layCreateFamily.visibility = View.VISIBLE
            } else {
                layCreateFamily.visibility = View.GONE
            }
            // For example, a response leaving exactly two items whose second has a null or empty
            // sFamilyId hides the footer and stops paging, even if the view model reports more
            // pages.
            if (mAdapter.items.size == 2) {// 空家族
                val familyInfo: WealthFamilyInfo = mAdapter.items[1]
                if (familyInfo.sFamilyId == null || familyInfo.sFamilyId.isEmpty()) {
                    mLoadMoreView.status = CommonLoaderMoreView.Status.GONE
                    mRecyclerView.setLoadMoreEnabled(false)
                }
            }

        })

    }

    override fun getLayoutId() = R.layout.activity_family

    override fun getToolbarLayoutId() = R.layout.toolbar_family

    fun getCustomToolbarView(): View? {
        return null
    }

    override fun onRefresh() {
        mRecyclerView.setLoadMoreEnabled(true)
        // The page is reset before the request, so its response replaces the list instead of
        // appending to it.
        page = 0
        mViewModel.reqFamilyList(page)
    }

    override fun onLoadMore() {
        // A second load-more trigger while a page is in flight is ignored, so page is not
        // incremented twice; only the observer moves the status out of LOADING.
        if (mLoadMoreView.status != CommonLoaderMoreView.Status.LOADING) {
            mLoadMoreView.status = CommonLoaderMoreView.Status.LOADING
            page++
            mViewModel.reqFamilyList(page)
        }

    }

}
