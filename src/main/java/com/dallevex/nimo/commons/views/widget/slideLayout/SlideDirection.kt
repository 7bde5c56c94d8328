/*
 * Names the direction of a page slide: previous page, next page, or unknown.
 */
package com.dallevex.nimo.commons.views.widget.slideLayout

enum class SlideDirection {
    /**
     * 前一页面
     */
    PREV,

    /**
     * 后一页面
     */
    NEXT,

    /**
     * 方向未知
     */
    NONE
}
