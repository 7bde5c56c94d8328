/*
 * Builds tab titles and a line indicator for a navigator tied to a ViewPager, making a new
 * PersonPagerTitleView on every getTitleView call. A tap first tells the optional
 * IPageTitleClickListener which tab was tapped and which page was showing. It then switches the
 * pager to the tapped page without animation. The tab count mirrors PersonalViewAdapter's page
 * count, and is 0 when no adapter is set.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.mine.ui.personal.view.PersonPagerTitleView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 *@Description 个人主页的ViewPager title适配器
 */
class PersonalPagerTitleAdapter(
    private var viewPager: ViewPager?,
    private var pageAdapter: PersonalViewAdapter?
) : CommonNavigatorAdapter() {

    /**
     * Optional; with none set, a tap still switches pages.
     */
    private var clickListener: IPageTitleClickListener? = null

    interface IPageTitleClickListener {
        fun onTitleClicked(context: Context?, clickIndex: Int, oldIndex: Int)
    }

    fun setClickListener(clickListener: IPageTitleClickListener?) {
        this.clickListener = clickListener
    }

    override fun getCount(): Int {
        LogUtil.debug("PersonalPagerTitleAdapter", "PersonalPagerTitleAdapter : getCount : ${pageAdapter?.getCount() ?: 0}")
        return pageAdapter?.getCount() ?: 0
    }

    /**
     * The view is built with the pager's context, while the context argument is what a click
     * passes on to the listener. A null pager or a failing constructor gives null.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        viewPager?.let {
            it.context?.let { pagerContext ->
                try {
                    return PersonPagerTitleView(pagerContext).apply {
                        this.setId(index)
                        this.setOnClickListener {
                            onTitleClick(context, index, it)
                        }
                    }
                } catch (e: Throwable) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * 点击title的回调
     */
    private fun onTitleClick(context: Context?, index: Int, v: View?) {
        // Runs before setCurrentItem so that oldIndex is still the page shown before the tap; for
        // example, tapping tab 2 while on page 0 reports (2, 0). With no pager, oldIndex is 0.
        clickListener?.let {
            it.onTitleClicked(context, index, viewPager?.currentItem ?: 0)
        }
        viewPager?.setCurrentItem(index, false)
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return LinePagerIndicator(context).apply {
            this.setMode(2)
            this.setLineHeight(DensityUtil.dpToPx(context, 2f).toFloat())
            this.setLineWidth(DensityUtil.dpToPx(context, 36f).toFloat())
            this.setRoundRadius(DensityUtil.dpToPx(context, 3f).toFloat())
            this.setYOffset(DensityUtil.dpToPx(context, 4f).toFloat())
            this.setStartInterpolator(LinearInterpolator())
            this.setEndInterpolator(LinearInterpolator())
            this.setColors(ResourceUtils.getColor5(context, R.color.common_text_level1))
        }
    }

}
