/*
 * Callbacks for loading more items, scroll progress with item height, and position changes.
 */
package com.dallevex.nimo.commons.views.widget;

/**
 * <p>Desc: 下拉加载更多接口
 */


public interface OnLoadMoreListener {
    void onLoadMore();

    void onScrollUpdate(int dy, int itemH, boolean isScrolledUp);

    void onPositionChanged(int position);

    }
