/*
 * Hosts two pages of room lists in a pager whose tabs are drawn by a CommonNavigator attached to
 * the MagicIndicator, with ViewPagerHelper keeping the indicator and the pager in step. A page
 * adapter supplies the pages, and a tab adapter built from the two title strings supplies the
 * tabs. Each page selection is reported through PopularityReport. The companion fields hold
 * mutable values shared across the process: pageIndex chooses the page shown first, and sourceId
 * is read by PopularityFragment when it requests rooms.
 */
package com.dallevex.nimo.home.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.home.R
import com.dallevex.nimo.home.ui.adapter.PopularityPageAdapter
import com.dallevex.nimo.home.ui.adapter.PopularityTabAdapter
import com.dallevex.nimo.home.ui.reporter.PopularityReport
import com.dallevex.nimo.utils.ResourceUtils

class PopularityActivity : BaseActivityKt() {

    @BindView(R.id.tab)
    lateinit var mTabLayout: MagicIndicator

    @BindView(R.id.view_pager)
    lateinit var mViewPager: NimoNoScrollViewPager

    private lateinit var pageAdapter: PopularityPageAdapter

    /**
     * Both strings are resolved when the activity object is created, and their order is the tab
     * order.
     */
    private val titles = arrayOf(ResourceUtils.getString(R.string.popularity_hot_title),
            ResourceUtils.getString(R.string.popularity_newcomers_title))

    private lateinit var commonNavigator: CommonNavigator
    private lateinit var tabAdapter: PopularityTabAdapter

    companion object {
        /**
         * PopularityFragment.loadPage reads this on every request, so a change here affects later
         * requests from both pages.
         */
        var sourceId = 185L

        /**
         * This is read only once, at the end of initView, so changing it afterwards does not move
         * an open pager.
         */
        var pageIndex = 0
    }

    override fun initView() {
        initToolbar()
        pageAdapter = PopularityPageAdapter(supportFragmentManager)
        mViewPager.adapter = pageAdapter
        ViewPagerHelper.bind(mTabLayout, mViewPager)

        tabAdapter = PopularityTabAdapter(this, titles)
        tabAdapter.viewPager = mViewPager

        commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = false
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = tabAdapter
        mTabLayout.navigator = commonNavigator

        // The listener is registered before currentItem is set, so opening on a non-zero pageIndex
        // is also reported as a slide; opening on page 0 is not reported.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PopularityReport.reportSlide(position)
            }
        })
        mViewPager.currentItem = pageIndex
    }

    @SuppressLint("CutPasteId")
    private fun initToolbar() {
        mToolbar?.run {
            setToolbarTitle(ResourceUtils.getString(R.string.popularity_title))

            findViewById<View>(R.id.tv_toolbar_back)!!.setOnClickListener { onBackPressed() }

            findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.textSize = 18.0f
            // Gravity is written into the title's existing params object in place, without
            // replacing it.
            findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.layoutParams.run {
                this as FrameLayout.LayoutParams
                gravity = Gravity.CENTER
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_popularity
    }
}
