package com.dallevex.nimo.livingroom.floating.manager

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams

/**
 * Turns the floating window's params into the layout of a view placed inside an activity's
 * content: a top-left anchored frame child with the params' size, moved by its margins.
 */
class InsideViewAdapter {
    companion object {

        @JvmStatic
        fun toLayoutParams(params: IFloatParams): FrameLayout.LayoutParams {
            val width = if (params.getWidth() > 0) params.getWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = if (params.getHeight() > 0) params.getHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
            val lp = FrameLayout.LayoutParams(width, height)
            lp.gravity = Gravity.LEFT or Gravity.TOP
            lp.leftMargin = params.getX()
            lp.topMargin = params.getY()
            return lp
        }

        /**
         * Gives the view the params' position and size, if it sits in a frame.
         */
        @JvmStatic
        fun applyParams(view: View?, params: IFloatParams) {
            if (view == null || view.parent !is FrameLayout) {
                return
            }
            view.layoutParams = toLayoutParams(params)
        }

        @JvmStatic
        fun requestLayout(view: View?) {
            view?.requestLayout()
        }
    }
}
