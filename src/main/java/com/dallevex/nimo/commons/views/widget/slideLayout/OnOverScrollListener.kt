package com.dallevex.nimo.commons.views.widget.slideLayout

interface OnOverScrollListener {
    /**
     * start (of over-scroll)
     */
    fun onOverScrollStart()

    /**
     * Same as onOverScrollStart, but also receives the page position.
     */
    fun onOverScrollStartAt(position: Int)

    /**
     * end (of over-scroll)
     */
    fun onOverScrollEnd()

    /**
     * end (of over-scroll)
     * @param position page position
     */
    fun onOverScrollEndAt(position: Int)
}
