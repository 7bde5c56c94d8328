/*
 * Default delegate for BasePageTransformer. For every page and position it only sets scaleX to
 * 0.999 and leaves all other view properties as they are.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

class NonPageTransformer : ViewPager.PageTransformer {

    companion object {
        @JvmField
        val IDENTITY: ViewPager.PageTransformer = NonPageTransformer()
    }

    override fun transformPage(page: View, position: Float) {
        page.scaleX = 0.999f
    }
}
