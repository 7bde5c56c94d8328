/*
 * Base for page transformers that first run a delegate transformer and then the subclass's
 * applyTransformation on the same page and position. Because the subclass writes last, its view
 * property values replace any the delegate set.
 */
package com.dallevex.nimo.common.widget.nimo.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BasePageTransformer : ViewPager.PageTransformer {

    protected var delegateTransformer: ViewPager.PageTransformer = NonPageTransformer.IDENTITY

    companion object {
        /**
         * 中心位置比率
         */
        const val CENTER_RATIO = 0.5F
    }

    override fun transformPage(view: View, position: Float) {
        delegateTransformer.transformPage(view, position)
        applyTransformation(view, position)
    }

    /**
     * 封装转换实现
     */
    protected abstract fun applyTransformation(view: View, position: Float)
}
