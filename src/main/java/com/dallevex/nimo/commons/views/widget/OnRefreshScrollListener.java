package com.dallevex.nimo.commons.views.widget;

/**
 * 下拉刷新滑动监听，回调滑动偏移量
 */

public interface OnRefreshScrollListener {

    /**
     * 该接口会回调滚动偏移
     * @param scrollY   滚动的偏移量
     */
    void onScrollOffset(int scrollY);
}
