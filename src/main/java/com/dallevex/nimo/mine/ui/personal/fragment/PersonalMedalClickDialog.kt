/*
 * Sets up a medal dialog window centered on screen, with a strong dim behind it and a width based
 * on the shorter screen side.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Context
import android.view.Gravity
import com.dallevex.nimo.common.widget.usercard.extend.MedalClickDialog
import com.dallevex.nimo.utils.DensityUtil

class PersonalMedalClickDialog(
        context: Context,
        isDismissOnStop: Boolean,
        animStyle: Int
) : MedalClickDialog(context, isDismissOnStop, animStyle) {

    override fun setupWindow() {
        DensityUtil.getMaxScreenSize(getContext())
        val minScreenSize = DensityUtil.getMinScreenSize(getContext()).toFloat()
        val lp = window!!.attributes.apply {
            // Negative widths pass through unchanged. Other values are a fraction of the shorter
            // side, so 0.8 on a 1080-pixel side gives 864.
            width = ((if (getWidth() < 0) getWidth() else minScreenSize * getWidth()).toInt())
            val centerGravity = Gravity.CENTER
            this.gravity = centerGravity
            dimAmount = 0.8f


        }
        onWindowAttributesChanged(lp)
    }
}
