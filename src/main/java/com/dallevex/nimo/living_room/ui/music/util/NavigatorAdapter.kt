/*
 * Feeds a title navigator from an optional NavigatorDataSource, so that clicking a title moves the
 * given ViewPager to the page with the same index.
 */
package com.dallevex.nimo.living_room.ui.music.util

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NavigatorAdapter(private val viewPager: ViewPager) : CommonNavigatorAdapter() {

    /**
     * Setting this, including to null, calls notifyDataSetChanged so the navigator rebuilds from
     * the new source.
     */
    var dataSource: NavigatorDataSource? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        // Reports zero titles while no source is set.
        return dataSource?.getCount() ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The !! requires a source here; without one, getCount reports no titles.
        val titleView = dataSource!!.getTitleView(context, index)
        // Only titles that are Android Views get a click listener, and each one captures its own
        // index.
        if (titleView is View) {
            titleView.setOnClickListener {
                onTitleClick(index, it)
            }
        }
        return titleView
    }

    private fun onTitleClick(index: Int, view: View) {
        viewPager.currentItem = index
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val source = dataSource
        // Falls back to a plain LinePagerIndicator when no source is set.
        return if (source == null) LinePagerIndicator(context) else source.getIndicator(context)
    }

}
