/*
 * Configures the album banner with a fixed loop time, no padding or scaling, touch interaction on,
 * and PersonalAlumBannerAdapter as its page source. init stores the requested default height and
 * uses reflection to install a PersonalAlbumViewPagerScroller, whose duration is raised to 800 on
 * touch down.
 */
package com.dallevex.nimo.mine.ui.personal.banner

import android.content.Context
import android.view.MotionEvent

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer
import com.dallevex.nimo.mine.ui.personal.weiget.PersonalAlbumViewPagerScroller
import com.dallevex.nimo.utils.DensityUtil

class PersonalAlumBannerContainer(context: Context, defaultHeight :Int) : NormalBannerContainer(context) {
    /**
     * init replaces the 100dp value with the constructor argument, so after construction
     * getDefaultHeight returns that argument.
     */
    private var defaultHeight: Int = DensityUtil.dip2px(NiMoApplication.getContext(), 100f)
    private var viewPagerScroller: PersonalAlbumViewPagerScroller? = null
    override fun getLoopTime(): Int = 5000
    override fun getPadding(): Int = 0
    override fun getIndicatorMarginBottom(): Int = 15
    override fun getBannerAdapter(): BaseBannerAdapter = PersonalAlumBannerAdapter()
    override fun isScaleEnabled(): Boolean = false
    override fun getDefaultHeight(): Int = defaultHeight
    override fun isInteractive(): Boolean = true
    override fun onTouchDown(event: MotionEvent?) {
        // onTouchRelease leaves the duration as set here, so it stays at 800 for later scrolls
        // too.
        viewPagerScroller?.mDuration = 800
    }

    override fun onTouchRelease(event: MotionEvent?) {
    }

    init {
        this.defaultHeight = defaultHeight
        // Swap in a custom scroller through ViewPager's private mScroller field
        try {
            val clazz = Class.forName("androidx.viewpager.widget.ViewPager")
            val field = clazz.getDeclaredField("mScroller")
            viewPagerScroller = PersonalAlbumViewPagerScroller(context)
            field.isAccessible = true
            // The set succeeds only if this container is a ViewPager instance. On any failure the
            // stack trace is printed, but viewPagerScroller is already non-null, so onTouchDown
            // still changes its duration.
            field.set(this, viewPagerScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
