/*
 * Configures the shared banner container for hot videos: it supplies HotVideoBannerAdapter, sets
 * padding to 0, the indicator margin to 3 and the loop time to 4000, and turns scaling off. The
 * press and release hooks are empty, and the banner reports itself as interactive.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class HotVideoBannerContainer : NormalBannerContainer {

    /**
     * Computed once per instance: 160 dp converted to pixels using the application context.
     */
    private var bannerHeight: Int = DensityUtil.dpToPx(NiMoApplication.getContext(), 160f)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun getBannerAdapter(): BaseBannerAdapter {
        return HotVideoBannerAdapter()
    }

    override fun getIndicatorMarginBottom(): Int {
        return 3
    }

    override fun getDefaultHeight(): Int {
        return bannerHeight
    }

    override fun getReallyHeight(): Int {
        // Half of the shorter screen side minus dp2_half, times 0.56, plus dp28; e.g. with 1080, 4
        // and 84 px: 1076 / 2 = 538, times 0.56 = 301.28, plus 84 = 385.28, which toInt truncates
        // to 385.
        val height = ((DensityUtil.getMinScreenSize(context) - ResourceUtils.getDimensionPixelSize3(R.dimen.dp2_half)) / 2
                * 0.56f + ResourceUtils.getDimensionPixelSize3(R.dimen.dp28))
        return height.toInt()
    }

    override fun isScaleEnabled(): Boolean {
        return false
    }

    override fun getPadding(): Int {
        return 0
    }

    override fun onTouchDown(event: MotionEvent?) {

    }

    override fun onTouchRelease(event: MotionEvent?) {

    }

    override fun getLoopTime(): Int {
        return 4000
    }

    override fun isInteractive(): Boolean {
        return true
    }
}
