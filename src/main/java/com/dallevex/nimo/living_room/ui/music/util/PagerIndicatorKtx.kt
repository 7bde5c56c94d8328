/*
 * Extends MagicIndicator with a one-call binding to a ViewPager. It links paging through
 * ViewPagerHelper and installs a CommonNavigator backed by a NavigatorAdapter. It also keeps that
 * adapter's data source matched to whatever PagerAdapter the pager holds now or receives later.
 * Any non-null pager adapter must implement NavigatorDataSource.
 */
package com.dallevex.nimo.living_room.ui.music.util

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator

fun MagicIndicator.bindIndicator(context: Context, viewPager: ViewPager) {
    ViewPagerHelper.bind(this, viewPager)

    // The same NavigatorAdapter instance is given to both the navigator and the adapter-change
    // listener, so later adapter swaps update the titles shown.
    val navigatorAdapter = NavigatorAdapter(viewPager)
    val commonNavigator = CommonNavigator(context)
    commonNavigator.setHorizontalPadding(0, 26)
    commonNavigator.adapter = navigatorAdapter
    this.navigator = commonNavigator

    // attach the adapter already set on the pager, if any
    viewPager.adapter?.let { attachDataSource(navigatorAdapter, it) }

    // observe PagerAdapter change
    viewPager.addOnAdapterChangeListener { vp, old, new ->
        onPagerAdapterChanged(navigatorAdapter, vp, old, new)
    }
}

private fun onPagerAdapterChanged(navigatorAdapter: NavigatorAdapter,
                                  pager: ViewPager,
                                  oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
    // Points the navigator at the new adapter, which is null when the pager's adapter is removed.
    attachDataSource(navigatorAdapter, newAdapter)
}

private fun attachDataSource(adapter: NavigatorAdapter, pagerAdapter: PagerAdapter?) {
    // Null is accepted and clears the source, so getCount returns 0. Any other adapter that does
    // not implement NavigatorDataSource throws IllegalArgumentException before the source changes.
    if (pagerAdapter != null && pagerAdapter !is NavigatorDataSource) {
        throw IllegalArgumentException("attached to magic MagicIndicator's adapter must implement NavigatorDataSource")
    }
    adapter.dataSource = pagerAdapter as? NavigatorDataSource
}
