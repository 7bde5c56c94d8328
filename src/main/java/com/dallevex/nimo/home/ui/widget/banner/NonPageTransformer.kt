/*
 * Sets only scaleX to 0.999 on every page; its shared instance is the default delegate in
 * BasePageTransformer and ScaleInTransformer.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmField

class NonPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleX = 0.999f
    }

    companion object {

        @JvmField
        val instance: ViewPager.PageTransformer = NonPageTransformer()
    }
}
