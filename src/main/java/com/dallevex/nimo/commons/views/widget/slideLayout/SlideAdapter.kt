package com.dallevex.nimo.commons.views.widget.slideLayout

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Supplies the three views of a slide layout and the switches that decide whether the prev and
 * next pages can be reached.
 */
interface SlideAdapter {
    /**
     * create prev view
     */
    fun createPrevView(context: Context, parent: ViewGroup): View
    /**
     * enable prev view or not
     */
    fun isPrevEnabled(): Boolean
    /**
     * create next view
     */
    fun createNextView(context: Context, parent: ViewGroup): View
    /**
     * enable next view or not
     */
    fun isNextEnabled(): Boolean

    /**
     * create current view
     */
    fun createCurrentView(context: Context, parent: ViewGroup): View

    fun isLoopEnabled(): Boolean
    fun isSlideEnabled(): Boolean
}
