/*
 * Shows the hot video pages from HotVideosPageAdapter in a ViewPager with a tab strip above it.
 * initViews builds the pager first, then the navigator adapter, which reads titles and the page
 * count from that pager adapter, and finally attaches the navigator to the indicator. Selecting a
 * page reports a tab name together with the caller's from extra, tapping a title jumps to its
 * page, and the back button finishes the activity. The base-class overrides turn off the toolbar,
 * native title and stats, and use the root frame as the loading target.
 */
package com.dallevex.nimo.videos

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.videos.adapter.HotVideosPageAdapter

class HotVideosActivity : BaseActivityKt() {
    /**
     * Created in initViews before the navigator adapter, whose count and title calls use !! and
     * would throw if it were still null.
     */
    private var pageAdapter: HotVideosPageAdapter? = null

    /**
     * Bound by ButterKnife; reading any of these lateinit views before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.vp_videos)
    lateinit var vp_videos: NiMoViewPager

    @BindView(R.id.tab_videos)
    lateinit var tab_videos: MagicIndicator

    @BindView(R.id.flt_videos_root)
    lateinit var flt_videos_root: FrameLayout

    @BindView(R.id.imv_back_btn)
    lateinit var imv_back_btn: ImageView

    override fun getLayoutId(): Int {
        return R.layout.hot_videos_layout
    }

    companion object{
        private const val TAG = "HotVideosActivity"
    }

    override fun getToolbarLayoutId(): Int {
        return 0
    }

    override fun getLoadingTargetView(): View {
        return flt_videos_root
    }

    override fun isNativeTitleEnabled(): Boolean {
        return false;
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    override fun isStatEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        StatusBarUtil.setTranslucent(this,0f)
        // A missing extra becomes an empty string, and the value is captured by the listener so
        // every tab report carries it.
        var from = intent?.getStringExtra("from") ?: ""
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        vp_videos.setOffscreenPageLimit(3)
        pageAdapter = HotVideosPageAdapter(supportFragmentManager)
        vp_videos.setAdapter(pageAdapter)
        vp_videos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Only positions 0 to 2 have a report name; any other selected page is not
                // reported.
                when (position) {
                    0 -> {
                        VideoReporter.reportVideoTab( "all",from)
                    }
                    1 -> {
                        VideoReporter.reportVideoTab( "streamer_video",from)
                    }
                    2 -> {
                        VideoReporter.reportVideoTab( "clips",from)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        ViewPagerHelper.bind(tab_videos, vp_videos)
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // Tab count follows the pager adapter, so titles and pages stay in step.
            override fun getCount(): Int {
                return pageAdapter!!.getCount()
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(this@HotVideosActivity)
                // The view id is the page index; titles are built with the activity as context
                // while colors use the context passed in.
                simplePagerTitleView.id = index
                simplePagerTitleView.text = pageAdapter!!.getPageTitle(index)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.minScale = 0.2f
                simplePagerTitleView.normalColor = ResourceUtils.getColor5(context,R.color.common_text_level2)
                simplePagerTitleView.selectedColor = ResourceUtils.getColor5(context,R.color.common_text_level1)
                simplePagerTitleView.setOnClickListener {
                    onTitleClick(this@HotVideosActivity,index, it)
                }
                return simplePagerTitleView
            }

            private fun onTitleClick(activity: HotVideosActivity, position: Int, view: View) {
                // false switches pages without a smooth scroll animation.
                activity.vp_videos?.setCurrentItem(position,false)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // Line size, corner radius and vertical offset are read in pixels from dimension
                // resources.
                indicator.lineHeight = resources.getDimension(R.dimen.dp4)
                indicator.lineWidth = resources.getDimension(R.dimen.dp12)
                indicator.roundRadius = resources.getDimension(R.dimen.dp3)
                indicator.yOffset = resources.getDimension(R.dimen.dp4)
                indicator.startInterpolator = LinearInterpolator()
                indicator.endInterpolator = LinearInterpolator()
                // The indicator uses the same color as selected titles.
                indicator.setColors(ResourceUtils.getColor5(context,R.color.common_text_level1))
                return indicator
            }
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = false
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = commonNavigatorAdapter

        // Set only after the navigator has its adapter.
        tab_videos.navigator = commonNavigator

        imv_back_btn.setOnClickListener {
            onBackClick(this@HotVideosActivity,it)
        }
    }

    /**
     * Closes the activity passed in, here always this one.
     */
    private fun onBackClick(activity: HotVideosActivity, view: View?) {
        activity.finish()
    }

}
