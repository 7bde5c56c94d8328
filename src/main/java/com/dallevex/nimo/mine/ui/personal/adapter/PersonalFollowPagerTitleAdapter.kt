/*
 * Supplies a fixed set of two or three PersonalFollowTitleView tabs for a navigator bound to a
 * ViewPager, plus a line indicator under the selected tab. The title views are built once, in the
 * constructor, and only when a ViewPager is given. They are stored in titleViews in order, so
 * index 0 is the first, 1 the second and 2 the third. getCount mirrors PersonalViewAdapter.
 * getTitleView returns the stored view for an index and wires its click to switch pages, and
 * updateTitle rewrites one tab's text through that same lookup.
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
import com.dallevex.nimo.mine.ui.personal.view.PersonalFollowTitleView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 *@Description 个人主页关注关注页的ViewPager title适配器
 */
class PersonalFollowPagerTitleAdapter : CommonNavigatorAdapter {

    private var viewPager: ViewPager? = null
    private var pageAdapter: PersonalViewAdapter? = null
    /**
     * Tab views in display order. Its size can differ from the page count, and an index past its
     * end makes getTitleView return null.
     */
    private var titleViews: MutableList<PersonalFollowTitleView> = mutableListOf()
    private var firstTitleView: PersonalFollowTitleView? = null
    private var secondTitleView: PersonalFollowTitleView? = null
    private var thirdTitleView: PersonalFollowTitleView? = null

    /**
     * Two-tab form. With a null viewPager no views are built, so every later title lookup yields
     * null.
     */
    constructor(viewPager: ViewPager?, pageAdapter: PersonalViewAdapter?) {
        this.viewPager = viewPager
        this.pageAdapter = pageAdapter
        viewPager?.let {
            try {
                firstTitleView = PersonalFollowTitleView(it.context)
                secondTitleView = PersonalFollowTitleView(it.context)
                titleViews.add(firstTitleView!!)
                titleViews.add(secondTitleView!!)
            } catch (e: Throwable) {
            }
        }
    }

    constructor(viewPager: ViewPager?, pageAdapter: PersonalViewAdapter?, withThirdTitle: Boolean) {
        this.viewPager = viewPager
        this.pageAdapter = pageAdapter
        viewPager?.let {
            try {
                firstTitleView = PersonalFollowTitleView(it.context)
                secondTitleView = PersonalFollowTitleView(it.context)
                titleViews.add(firstTitleView!!)
                titleViews.add(secondTitleView!!)

                // A third page index can resolve to a view only when this flag was true.
                if (withThirdTitle) {
                    thirdTitleView = PersonalFollowTitleView(it.context)
                    titleViews.add(thirdTitleView!!)
                }

            } catch (e: Throwable) {
            }
        }
    }

    override fun getCount(): Int {
        LogUtil.debug("PersonalPagerTitleAdapter", "PersonalPagerTitleAdapter : getCount : ${pageAdapter?.getCount() ?: 0}")
        return pageAdapter?.getCount() ?: 0
    }

    /**
     * 更新标题
     */
    fun updateTitle(title: String?, index: Int) {
        viewPager?.let {
            it.context?.let { context ->
                try {
                    // The index must lie in 0 until the page count. Out-of-range values return
                    // from the lambda and change nothing.
                    if (index < 0) {
                        return@let
                    }

                    if (index >= (pageAdapter?.getCount() ?: 0)) {
                        return@let
                    }

                    getTitleView(context, index)?.apply {
                        // Passes the title and index to setTitleForState. The type check skips any
                        // returned view that is not a PersonalFollowTitleView.
                        if (this is PersonalFollowTitleView) {
                            this.setTitleForState(title, index)
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * The context argument is not used, and the pager's context is only checked for null. Each
     * call resets the stored view's id and replaces its click listener, so calling twice for an
     * index leaves one listener. An out-of-range index is caught and gives null.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        viewPager?.let {
            it.context?.let { _ ->
                try {
                    return titleViews[index].apply {
                        this.setId(index)
                        // Here it is the clicked View, not the ViewPager from the outer let.
                        this.setOnClickListener {
                            onTitleClick(index, it)
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
        return null
    }

    /**
     * 点击title的回调
     */
    private fun onTitleClick(index: Int, v: View?) {
        // Jumps straight to the tapped page without a scroll animation.
        viewPager?.setCurrentItem(index, false)
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        // The indicator line is 2dp tall and 36dp wide, with a 3dp corner radius, a 4dp vertical
        // offset and linear start and end motion.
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
