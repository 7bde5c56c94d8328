package com.dallevex.nimo.commons.views.widget.slideLayout

import android.view.View

/**
 * Callbacks for a slide layout's pages. Only onPageSelected may receive a null currentView; the
 * other callbacks always get non-null views.
 */
interface OnPageChangeListener {
    /**
     * page selected
     * @param prevView previous view
     * @param currentView current view
     * @param nextView next view
     * @param direction slide direction
     */
    fun onPageSelected(prevView: View, currentView: View?, nextView: View, direction: SlideDirection)

    /**
     * page slide
     * @param prevView previous view
     * @param currentView current view
     * @param nextView next view
     * @param direction slide direction
     * @param offset offset
     * @param total total offset
     */
    fun onPageScrolled(prevView: View, currentView: View, nextView: View, direction: SlideDirection, offset: Float, total: Int)

    /**
     * slide direction changed
     * @param direction current direction
     */
    fun onPageDirectionChanged(direction: SlideDirection)

    /**
     * deselect the pages
     * @param prevView previous view
     * @param currentView current view
     * @param nextView next view
     * @param direction slide direction
     */
    fun onPageDeselected(prevView: View, currentView: View, nextView: View, direction: SlideDirection)
}
