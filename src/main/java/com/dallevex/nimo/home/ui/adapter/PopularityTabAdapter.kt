/*
 * Builds the header for a CommonNavigatorAdapter: one scaling title view for each string in
 * tabList, plus a single line indicator under them. Tapping a title switches viewPager to the same
 * index. Titles, pager pages and tabList therefore have to share one order.
 */
package com.dallevex.nimo.home.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.animation.LinearInterpolator

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.home.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class PopularityTabAdapter(private val context: Context, private val tabList: Array<String>) : CommonNavigatorAdapter() {

    /**
     * Has no default value. The click listeners read it directly, so it must be assigned before
     * any title is tapped, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: NimoNoScrollViewPager

    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * Called for each index below getCount. The view is built with the adapter's own context, its
     * colors come from the passed context, and its maximum width comes from the application
     * context.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(this.context)
        titleView.maxWidth = ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.loadingDimen128dp).toInt()
        // Sets the view id to the tab index, so ids run from 0 to tabList.size - 1.
        titleView.id = index
        titleView.text = tabList[index]
        titleView.textSize = 12f
        titleView.minScale = 0.1666f
        titleView.gravity = Gravity.CENTER
        titleView.normalColor = ResourceUtils.getColor(context, R.color.nm_lux_fc)
        titleView.selectedColor = ResourceUtils.getColor(context, R.color.nm_white)
        titleView.typeface = Typeface.DEFAULT_BOLD
        // Each listener captures its own index. Passing false to ViewPager.setCurrentItem switches
        // pages without a smooth scroll.
        titleView.setOnClickListener {
            viewPager.setCurrentItem(index, false)
        }
        return titleView
    }

    /**
     * One indicator serves all tabs. Each size passes its dp figure through DensityUtil.dip2px and
     * is then turned into a Float. Linear interpolators move both ends of the line at the same
     * rate.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = DensityUtil.dip2px(context, 4.0f).toFloat()
        indicator.lineWidth = DensityUtil.dip2px(context, 24.0f).toFloat()
        indicator.roundRadius = DensityUtil.dip2px(context, 3.0f).toFloat()
        indicator.yOffset = DensityUtil.dip2px(context, 5.0f).toFloat()
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColor(context, R.color.nm_white))
        return indicator
    }
}
