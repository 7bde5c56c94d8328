/*
 * Base for banner transformers: transformPage first runs the delegate pageTransformer, which
 * defaults to NonPageTransformer.instance, then the subclass's applyTransformation. Where both set
 * the same property, the subclass wins.
 */
package com.dallevex.nimo.home.ui.widget.banner

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmField

abstract class BasePageTransformer : ViewPager.PageTransformer {

    @JvmField
    protected var pageTransformer: ViewPager.PageTransformer = NonPageTransformer.instance

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun transformPage(view: View, position: Float) {
        pageTransformer.transformPage(view, position)
        applyTransformation(view, position)
    }

    protected abstract fun applyTransformation(view: View?, position: Float)

    companion object {
        const val DEFAULT_PIVOT = 0.5f
    }
}
