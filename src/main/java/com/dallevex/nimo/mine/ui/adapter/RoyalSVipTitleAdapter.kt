/*
 * Builds the tab strip above the Royal/SVip pager. It asks RoyalSVipAdapter for the page count and
 * each title, and creates one scaling title view per page. Clicking a title jumps the ViewPager
 * straight to that page, and a single line indicator marks the current one. Both the pager and its
 * adapter are nullable; with no adapter the strip shows zero tabs and titles are null.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.utils.ResourceUtils

class RoyalSVipTitleAdapter(private val viewPager: ViewPager?, private val pagerAdapter: RoyalSVipAdapter?) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return pagerAdapter?.count ?: 0
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // Throws if the navigator passes a null context.
        val commonPagerTitleView = ScaleTransitionPagerTitleView(context!!)
        // The width cap is resolved from the application context, while the colors below use the
        // passed context.
        commonPagerTitleView.maxWidth = ResourceUtils.getDimension3(NiMoApplication.getContext(), R.dimen.dp160).toInt()
        // The view id is set to its page index, so each tab's id matches its page position.
        commonPagerTitleView.id = index
        val name: CharSequence? = pagerAdapter?.getPageTitle(index)

        commonPagerTitleView.text = name
        commonPagerTitleView.textSize = 14f
        commonPagerTitleView.minScale = 0.4286f
        commonPagerTitleView.normalColor = ResourceUtils.getColor5(context, R.color.common_text_level2)
        commonPagerTitleView.selectedColor = ResourceUtils.getColor5(context, R.color.common_text_level1)
        // Passing false switches pages without a smooth-scroll animation, and a null pager makes
        // the click do nothing.
        commonPagerTitleView.setOnClickListener { v ->
            viewPager?.setCurrentItem(index, false)
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // Line size, offset, rounding, interpolators and color are applied only when a context is
        // given; otherwise the indicator keeps its defaults.
        context?.apply {
            indicator.mode = 2
            indicator.lineHeight = resources.getDimension(R.dimen.dp4)
            indicator.lineWidth = resources.getDimension(R.dimen.dp12)
            indicator.roundRadius = resources.getDimension(R.dimen.dp3)
            indicator.yOffset = resources.getDimension(R.dimen.dp4)
            indicator.startInterpolator = LinearInterpolator()
            indicator.endInterpolator = LinearInterpolator()
            indicator.setColors(ResourceUtils.getColor5(this, R.color.common_text_level1))

        }
        return indicator
    }


}
