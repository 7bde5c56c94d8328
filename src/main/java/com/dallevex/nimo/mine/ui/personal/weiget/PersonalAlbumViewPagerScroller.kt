package com.dallevex.nimo.mine.ui.personal.weiget

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that always scrolls with [mDuration] and resets it to 2000 after each scroll.
 */
class PersonalAlbumViewPagerScroller : Scroller {
    var mDuration = 2000

    constructor(context: Context) : super(context) {}
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator) {}
    constructor(context: Context, interpolator: Interpolator,
                flywheel: Boolean) : super(context, interpolator, flywheel) {
    }


    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
        mDuration = 2000
    }

    /**
     * The passed duration is ignored. mDuration applies to this one scroll and then reverts to
     * 2000, so a custom value must be set again before every scroll.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int,
                             duration: Int) { // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration)
        mDuration = 2000
    }
}
