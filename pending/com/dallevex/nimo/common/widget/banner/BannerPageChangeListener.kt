package com.dallevex.nimo.common.widget.banner

import androidx.viewpager.widget.ViewPager

/**
 * Description: 监听 Banner 滑动状态
 */
open class BannerPageChangeListener : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Starts false, so a pager that has reported no state yet counts as not idle.
     */
    private var idle: Boolean = false

    fun setIdle(idle: Boolean) {
        this.idle = idle
    }

    fun isIdle(): Boolean {
        return idle
    }

    /**
     * Only DRAGGING and IDLE change the flag. SETTLING leaves it unchanged, so after a drag it
     * stays false until the pager comes to rest.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                setIdle(false)
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                setIdle(true)
            }
        }
    }
}
