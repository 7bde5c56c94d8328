/*
 * Centers the inherited gift dialog's window and dims what is behind it at 0.8. A width below zero
 * passes through unscaled. Any other width is a fraction of the shorter screen side; for example,
 * 0.8 on a 1080-pixel side gives 864. The window must exist when setupWindow runs.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Context
import android.view.Gravity
import android.view.Window
import com.dallevex.nimo.common.widget.usercard.extend.GiftClickDialog
import com.dallevex.nimo.utils.DensityUtil

class PersonalGiftClickDialog(context: Context, cancelable: Boolean, themeResId: Int) : GiftClickDialog(context, cancelable, themeResId) {

    override fun setupWindow() {
        val window: Window = window!!
        val windowParams = window.attributes

        val maxScreenSize = DensityUtil.getMaxScreenSize(context)
        val minScreenSize = DensityUtil.getMinScreenSize(context)
        val width = if (width < 0.0f) width else width * minScreenSize

        windowParams.width = width.toInt()
        windowParams.gravity = Gravity.CENTER
        windowParams.dimAmount = 0.8f
        onWindowAttributesChanged(windowParams)
    }
}
