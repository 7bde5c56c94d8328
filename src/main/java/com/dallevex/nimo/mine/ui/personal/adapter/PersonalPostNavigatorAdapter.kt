/*
 * Builds the tab strip for the personal post pager, with one scaling title view for each page of
 * the fragment adapter plus a fixed-size line indicator. The page count and titles are read from
 * the PersonalPostFragmentAdapter, so they follow whatever list its setFragments call last
 * installed. Tapping a title moves the NiMoViewPager to that page.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.animation.LinearInterpolator
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.utils.ResourceUtils

class PersonalPostNavigatorAdapter(
    private val context: Context,
    private val tabAdapter: PersonalPostFragmentAdapter,
    private val viewPager: NiMoViewPager
) : CommonNavigatorAdapter() {

    /**
     * Delegates to the fragment adapter so the tab count and the page count both come from the
     * same fragment list.
     */
    override fun getCount(): Int {
        return this.tabAdapter.getCount()
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.setMaxWidth(ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.dp200).toInt())
        // Each title view's id is set to its page index, so the first tab has id 0, the second has
        // id 1, and so on.
        simplePagerTitleView.id = index
        simplePagerTitleView.text = this.tabAdapter.getPageTitle(index)
        simplePagerTitleView.textSize = 14f
        simplePagerTitleView.minScale = 0.15f
        simplePagerTitleView.normalColor = ResourceUtils.getColor(context, R.color.common_text_level2)
        simplePagerTitleView.selectedColor = ResourceUtils.getColor(context, R.color.common_text_level1)
        // The jump passes false for smooth scrolling, so tapping a distant tab switches pages
        // directly without scrolling through the pages in between.
        simplePagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // The indicator sizes use the context this adapter was built with, while the colour below
        // uses the context passed to this method.
        indicator.lineHeight = this.context.resources.getDimension(R.dimen.dp4)
        indicator.lineWidth = this.context.resources.getDimension(R.dimen.dp12)
        indicator.roundRadius = this.context.resources.getDimension(R.dimen.dp3)
        indicator.yOffset = this.context.resources.getDimension(R.dimen.dp4)
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColor(context, R.color.color_622df7))
        return indicator
    }
}
