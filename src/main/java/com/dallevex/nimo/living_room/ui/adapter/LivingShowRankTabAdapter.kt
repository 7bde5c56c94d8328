/*
 * Builds the tab strip for the rank pager, with one scaling title per string in tabList and a
 * single rounded line indicator. Tapping a title jumps the pager straight to that index, so
 * viewPager must be assigned before any tap. Every title view that is built is kept in titleViews
 * for later access.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.animation.LinearInterpolator

import androidx.viewpager.widget.ViewPager

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import java.util.ArrayList

class LivingShowRankTabAdapter(
        private var context: Context,
        private var tabList: Array<String>
) : CommonNavigatorAdapter() {

    /**
     * Assigned from outside; a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    /**
     * Appended to by getTitleView in the order the titles are built, and nothing here removes
     * entries.
     */
    val titleViews = ArrayList<ScaleTransitionPagerTitleView>()

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The view is built with the adapter's own context rather than the parameter, while its
        // colors come from the parameter context.
        return ScaleTransitionPagerTitleView(this.context).apply {
            maxWidth = ResourceUtils.getDimension3(NiMoApplication.getContext(), R.dimen.dp160).toInt()
            id = index
            text = tabList[index]
            textSize = 14F
            minScale = 0.1666F
            gravity = Gravity.CENTER
            normalColor = ResourceUtils.getColor5(context, R.color.common_text_level3)
            selectedColor = ResourceUtils.getColor5(context, R.color.common_text_level1)
            typeface = Typeface.DEFAULT_BOLD
            setOnClickListener {
                // Passing false switches pages without the smooth scroll animation.
                viewPager.setCurrentItem(index, false)
            }
            titleViews.add(this)
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 2
            // Sizes are given in dp and converted to pixels for the current screen density.
            lineHeight = DensityUtil.dpToPx(context, 4F).toFloat()
            lineWidth = DensityUtil.dpToPx(context, 12F).toFloat()
            roundRadius = DensityUtil.dpToPx(context, 3F).toFloat()
            yOffset = DensityUtil.dpToPx(context, 5F).toFloat()
            startInterpolator = LinearInterpolator()
            endInterpolator = LinearInterpolator()
            setColors(ResourceUtils.getColor5(context, R.color.common_text_level1))
        }
    }
}
