/*
 * Builds the tab strip for a CommonNavigator: one ScaleTransitionPagerTitleView per string in
 * mTabList, plus a single rounded line indicator. Tapping a title moves the ViewPager given
 * through setViewPager to that page without animation, but only if the pager's adapter has that
 * many pages. Every title view created is also kept in titleViews so callers can reach it
 * afterwards.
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

/**
 * 标签适配器
 */
class LivingAudioPageTabAdapter(private val mContext: Context,
                                private val mTabList: Array<String>) :
        CommonNavigatorAdapter() {

    /**
     * Grows on each getTitleView call and is never cleared here, so it holds every view the
     * navigator has requested, in creation order.
     */
    private val titleViews = arrayListOf<ScaleTransitionPagerTitleView>()

    private var viewPager: ViewPager? = null

    fun getTitleViews(): ArrayList<ScaleTransitionPagerTitleView> {
        return titleViews
    }

    fun setViewPager(vp: ViewPager?) {
        viewPager =vp
    }

    fun getViewPager(): ViewPager? {
        return viewPager
    }

    override fun getCount(): Int {
        return mTabList.size
    }

    /**
     * The view is built with the adapter's own mContext, while the colours are read through the
     * context passed in.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(mContext)
        colorTransitionPagerTitleView.maxWidth = ResourceUtils.getDimension3(NiMoApplication.getContext(), R.dimen.dp160).toInt()
        // The tab index doubles as the view id.
        colorTransitionPagerTitleView.id = index
        if (index in 0 until count) {
            colorTransitionPagerTitleView.text = mTabList[index]
        }
        colorTransitionPagerTitleView.setTextSize(14f)
        colorTransitionPagerTitleView.setMinScale(0.1666f)
        colorTransitionPagerTitleView.gravity = Gravity.CENTER
        //修改选中时和未选中时的颜色
        colorTransitionPagerTitleView.setNormalColor(ResourceUtils.getColor5(context, R.color.common_text_level3))
        colorTransitionPagerTitleView.setSelectedColor(ResourceUtils.getColor5(context, R.color.common_text_level1))
        colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
        colorTransitionPagerTitleView.setOnClickListener {
            // With no pager set, or no adapter on it, the upper bound is 0 and a tap does nothing.
            if (index in 0 until (viewPager?.adapter?.count ?: 0)) {
                viewPager?.setCurrentItem(index, false)
            }
        }
        titleViews.add(colorTransitionPagerTitleView)
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = DensityUtil.dpToPx(context, 4f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(context, 12f).toFloat()
        indicator.roundRadius = DensityUtil.dpToPx(context, 3f).toFloat()
        indicator.yOffset = DensityUtil.dpToPx(context, 5f).toFloat()
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColor5(context, R.color.common_text_level1))
        return indicator
    }
}
