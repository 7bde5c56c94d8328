package com.dallevex.nimo.common.widget.nimo.banner

import androidx.viewpager.widget.ViewPager

/**
 * Tracks whether the pager last settled after a drag; callers read it through isIdle() and may
 * also force it with setIdle().
 */
class BannerPageChangeListener : ViewPager.SimpleOnPageChangeListener() {

    private var idle = false

    fun setIdle(idle: Boolean) {
        this.idle = idle
    }

    fun isIdle(): Boolean {
        return idle
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Only DRAGGING and IDLE change the flag, so any other state leaves the previous value.
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                idle = false
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                idle = true
            }
        }
    }

}
